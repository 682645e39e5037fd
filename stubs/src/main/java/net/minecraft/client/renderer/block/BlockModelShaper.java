// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
    /**
     * Always null here; the game returns the block's model, or the missing model.
     */
    public BakedModel getBlockModel(BlockState state) { return null; }
}
