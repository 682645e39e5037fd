package net.soldanor.csfoundation.Blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Lantern that can stand or hang, can be switched on and off, and can be waterlogged.
 */
public class CSLanternBlock extends Block {
    /**
     * LIT is a new property named "lit" and is not shared with any vanilla property.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public static final BooleanProperty HANGING = BlockStateProperties.f_61435_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Sizes are in sixteenths of a block. The standing body is 6 wide and 7 tall from the floor,
     * with a 4 by 2 cap on top. The hanging shapes are the same, raised by 4.
     */
    protected static final VoxelShape AABB = Shapes.m_83110_(m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D), m_49796_(6.0D, 7.0D, 6.0D, 10.0D, 9.0D, 10.0D));
    protected static final VoxelShape HANGING_AABB = Shapes.m_83110_(m_49796_(5.0D, 4.0D, 5.0D, 11.0D, 11.0D, 11.0D), m_49796_(6.0D, 11.0D, 6.0D, 10.0D, 13.0D, 10.0D));

    public CSLanternBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Defaults are standing, lit and dry.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HANGING, false).m_61124_(LIT, true)
                .m_61124_(WATERLOGGED, false));
    }

    protected static Direction getConnectedDirection(BlockState pState) {
        // A hanging lantern reports DOWN and a standing one reports UP. The survival check flips
        // this to find the supporting neighbour: the ceiling for hanging, the floor for standing.
        return pState.m_61143_(HANGING) ? Direction.DOWN : Direction.UP;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidstate = pContext.m_43725_().m_6425_(pContext.m_8083_());

        // Directions come in the context's preferred order, and only vertical ones are tried. The
        // first that can survive wins, and UP yields a hanging lantern.
        for(Direction direction : pContext.m_6232_()) {
            if (direction.m_122434_() == Direction.Axis.Y) {
                BlockState blockstate = this.m_49966_().m_61124_(HANGING, Boolean.valueOf(direction == Direction.UP));
                if (blockstate.m_60710_(pContext.m_43725_(), pContext.m_8083_())) {
                    // Waterlogged only when the fluid already at the spot is water.
                    return blockstate.m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_));
                }
            }
        }

        // Null cancels placement when neither the floor nor the ceiling can hold the lantern.
        return null;
    }

    /**
     * Toggles the lantern on main-hand use.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()) {
            if(pHand == InteractionHand.MAIN_HAND) {
                // Only the main hand toggles, because the use call can fire once per hand and
                // would otherwise switch it twice. Flag 3 notifies neighbours and clients.
                pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
            }
        }
        super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        // Always SUCCESS, on both sides and for either hand.
        return InteractionResult.SUCCESS;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{LIT, HANGING, WATERLOGGED});
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return pState.m_61143_(HANGING) ? HANGING_AABB : AABB;
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        Direction direction = getConnectedDirection(pState).m_122424_();
        return m_49863_(pLevel, pPos.m_121945_(direction), direction.m_122424_());
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // Schedules a water tick so that water next to a waterlogged lantern keeps flowing.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        // The lantern turns into air only when the changed neighbour is on its supporting side and
        // it can no longer survive.
        return getConnectedDirection(pState).m_122424_() == pDirection && !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    public FluidState m_5888_(BlockState pState) {
        // A waterlogged lantern reports still source water.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }
}
