// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Nothing here changes MOISTURE; Minecraft's farmland also dries, rehydrates, gets trampled and
 * turns to dirt.
 */
public class FarmBlock extends Block {
    public static final MapCodec<FarmBlock> CODEC = simpleCodec(FarmBlock::new);
    public static final IntegerProperty MOISTURE = BlockStateProperties.MOISTURE;
    public FarmBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(MOISTURE, 0)); }
    @Override public MapCodec<FarmBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Block.box(0, 0, 0, 16, 15, 16); }
    @Override protected boolean useShapeForLightOcclusion(BlockState s) { return true; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(MOISTURE); }
}
