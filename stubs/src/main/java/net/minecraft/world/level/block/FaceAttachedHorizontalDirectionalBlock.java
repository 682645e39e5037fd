// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;
    protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties p) { super(p); }
    @Override protected abstract MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec();
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) { return canAttach(level, pos, getConnectedDirection(s).getOpposite()); }
    public static boolean canAttach(LevelReader level, BlockPos pos, Direction dir) { BlockPos p = pos.relative(dir); return level.getBlockState(p).isFaceSturdy(level, p, dir.getOpposite()); }
    @Nullable @Override public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        for (Direction d : ctx.getNearestLookingDirections()) {
            BlockState s = d.getAxis() == Direction.Axis.Y
                ? defaultBlockState().setValue(FACE, d == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).setValue(FACING, ctx.getHorizontalDirection())
                : defaultBlockState().setValue(FACE, AttachFace.WALL).setValue(FACING, d.getOpposite());
            if (s.canSurvive(ctx.getLevel(), ctx.getClickedPos())) return s;
        }
        return null;
    }
    @Override protected BlockState updateShape(BlockState s, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) { return getConnectedDirection(s).getOpposite() == dir && !s.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(s, dir, n, level, pos, np); }
    protected static Direction getConnectedDirection(BlockState s) { return switch (s.getValue(FACE)) { case CEILING -> Direction.DOWN; case FLOOR -> Direction.UP; default -> s.getValue(FACING); }; }
}
