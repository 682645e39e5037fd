// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HalfTransparentBlock extends Block {
    public static final MapCodec<HalfTransparentBlock> CODEC = simpleCodec(HalfTransparentBlock::new);
    public HalfTransparentBlock(BlockBehaviour.Properties p) { super(p); }
    @Override protected MapCodec<? extends HalfTransparentBlock> codec() { return CODEC; }
    @Override protected boolean skipRendering(BlockState s, BlockState adj, Direction d) { return adj.is(this) || super.skipRendering(s, adj, d); }
}
