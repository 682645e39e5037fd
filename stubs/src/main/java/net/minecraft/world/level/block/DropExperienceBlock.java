// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    /**
     * Unlike Minecraft's codec, this one reads no experience range and always gives zero.
     */
    public static final MapCodec<DropExperienceBlock> CODEC = simpleCodec(p -> new DropExperienceBlock(net.minecraft.util.valueproviders.ConstantInt.of(0), p));
    private final net.minecraft.util.valueproviders.IntProvider xpRange;
    public DropExperienceBlock(net.minecraft.util.valueproviders.IntProvider xpRange, BlockBehaviour.Properties p) { super(p); this.xpRange = xpRange; }
    @Override public MapCodec<? extends DropExperienceBlock> codec() { return CODEC; }
}
