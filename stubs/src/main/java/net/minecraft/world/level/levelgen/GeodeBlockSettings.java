// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class GeodeBlockSettings {
    public final BlockStateProvider fillingProvider, innerLayerProvider, alternateInnerLayerProvider, middleLayerProvider, outerLayerProvider;
    public final List<BlockState> innerPlacements;
    public final TagKey<Block> cannotReplace, invalidBlocks;
    /**
     * This stub has no codec, unlike the real class, so it can't be read from data.
     */
    public GeodeBlockSettings(BlockStateProvider fillingProvider, BlockStateProvider innerLayerProvider, BlockStateProvider alternateInnerLayerProvider, BlockStateProvider middleLayerProvider, BlockStateProvider outerLayerProvider, List<BlockState> innerPlacements, TagKey<Block> cannotReplace, TagKey<Block> invalidBlocks) {
        this.fillingProvider = fillingProvider; this.innerLayerProvider = innerLayerProvider; this.alternateInnerLayerProvider = alternateInnerLayerProvider; this.middleLayerProvider = middleLayerProvider; this.outerLayerProvider = outerLayerProvider;
        this.innerPlacements = innerPlacements; this.cannotReplace = cannotReplace; this.invalidBlocks = invalidBlocks;
    }
}
