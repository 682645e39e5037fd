/*
 * Defines a directional furnace block that owns an AlloyingFurnaceBlockEntity and keeps two state
 * properties, FACING and LIT. Placement sets FACING from the placement context and sets LIT to
 * false, and rotation and mirroring adjust FACING. When m_5776_() is false, use opens the block
 * entity's screen through NetworkHooks, and a ticker forwards ticks to the entity's tick method.
 * When the state at the position changes to a different block, the entity's drops() runs before
 * the superclass logic.
 */
package net.soldanor.csfoundation.Blocks;

import net.soldanor.csfoundation.Blocks.BlockEntities.AlloyingFurnaceBlockEntity;
import net.soldanor.csfoundation.Registry.LibBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class AlloyingFurnaceBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public AlloyingFurnaceBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state is FACING NORTH with LIT false; both values can only be set because
        // m_7926_ registers these two properties.
        this.m_49959_((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH)
                .m_61124_(LIT, false));
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        pState.m_61143_(FACING);
        // Every state gets the same box, from 0 to 16 on each axis, so FACING never changes the
        // shape.
        return m_49796_(0, 0, 0, 16, 16, 16);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing m_60734_() of the old and new state means a change that keeps that value equal
        // does not spill the inventory; only a switch to a different block reaches drops().
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof AlloyingFurnaceBlockEntity) {
                ((AlloyingFurnaceBlockEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen is opened only when m_5776_() is false, and the cast of pPlayer to
        // ServerPlayer relies on being inside that branch.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof AlloyingFurnaceBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (AlloyingFurnaceBlockEntity)entity, pPos);
            }else {
                // A missing block entity, or one of another type at pPos, is reported by throwing
                // rather than by ignoring the click.
                throw new IllegalStateException("[CS] Library Alloying Furnace Container Provider is Missing");
            }
        }
        // The same m_5776_() flag is passed to m_19078_, so each side returns its result from one
        // call.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * Places this furnace unlit, facing the player.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from applying m_122424_ to the context's m_8125_() direction.
        Direction direction = pContext.m_8125_().m_122424_();
        // LIT is set to false explicitly, so a freshly placed furnace starts unlit whatever the
        // default state holds.
        return (BlockState)((BlockState)this.m_49966_().m_61124_(FACING, direction)).m_61124_(LIT, false);
    }

    /**
     * Defining BE for Alloying Furnace
     */
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new AlloyingFurnaceBlockEntity(blockPos, blockState);
    }

    /**
     * Server-side ticker driving the Alloying Furnace's block entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Returning null here gives no ticker when m_5776_() is true, so tick logic runs only in
        // the other case.
        if (pLevel.m_5776_()) {
            return null;
        }
        // m_152132_ receives both the requested type and the registered ALLOYING_FURNACE_BE type;
        // the lambda casts each entity it gets to AlloyingFurnaceBlockEntity and passes the level,
        // position and state on to its tick method.
        return m_152132_(pBlockEntityType, LibBlockEntities.ALLOYING_FURNACE_BE.get(), (pLevel1,
                                                                                        pBlockPos,
                                                                                        pBlockState,
                                                                                        pBlockEntity) -> ((AlloyingFurnaceBlockEntity)pBlockEntity).tick(pLevel1, pBlockPos, pBlockState));
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is replaced, with the rotated direction; LIT is carried over from pState
        // unchanged.
        return (BlockState)pState.m_61124_(FACING, pRotation.m_55954_((Direction)pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_((Direction)pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and LIT are registered together; every m_61124_ call on either property in this
        // class depends on this list.
        builder.m_61104_(new Property[]{FACING, LIT});
    }

}
