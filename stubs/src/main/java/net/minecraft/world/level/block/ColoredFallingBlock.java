// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ColoredFallingBlock extends FallingBlock {
    /**
     * Unlike Minecraft's codec, this one ignores any dust colour and always uses a fixed one.
     */
    public static final MapCodec<ColoredFallingBlock> CODEC = simpleCodec(p -> new ColoredFallingBlock(new net.minecraft.util.ColorRGBA(-16777216), p));
    protected final net.minecraft.util.ColorRGBA dustColor;
    public ColoredFallingBlock(net.minecraft.util.ColorRGBA dustColor, BlockBehaviour.Properties p) { super(p); this.dustColor = dustColor; }
    @Override public MapCodec<? extends ColoredFallingBlock> codec() { return CODEC; }
    @Override public int getDustColor(BlockState s, BlockGetter level, BlockPos pos) { return dustColor.rgba(); }
}
