// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;

public class RotatedPillarBlock extends Block {
    public static final MapCodec<RotatedPillarBlock> CODEC = simpleCodec(RotatedPillarBlock::new);
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    public RotatedPillarBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y)); }
    @Override public MapCodec<? extends RotatedPillarBlock> codec() { return CODEC; }
    @Override protected BlockState rotate(BlockState s, Rotation r) { return rotatePillar(s, r); }
    public static BlockState rotatePillar(BlockState s, Rotation r) {
        if (r == Rotation.COUNTERCLOCKWISE_90 || r == Rotation.CLOCKWISE_90) { Direction.Axis a = s.getValue(AXIS); if (a == Direction.Axis.X) return s.setValue(AXIS, Direction.Axis.Z); if (a == Direction.Axis.Z) return s.setValue(AXIS, Direction.Axis.X); }
        return s;
    }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(AXIS); }
    @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState().setValue(AXIS, ctx.getClickedFace().getAxis()); }
}
