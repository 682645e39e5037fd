/*
 * Defines a directional block that owns a FermenterBlockEntity and carries a single FACING
 * property. Placement sets FACING from the placement context, and rotation and mirroring adjust
 * it. When m_5776_() is false, use opens the block entity's screen through NetworkHooks, and a
 * ticker forwards ticks to the entity's tick method. Switching the position to a different block
 * calls the entity's drops() before the superclass logic.
 */
package net.soldanor.csfoundation.Blocks;

import net.soldanor.csfoundation.Blocks.BlockEntities.FermenterBlockEntity;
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FermenterBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FermenterBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        pState.m_61143_(FACING);
        // The same box from 0 to 16 on each axis is returned for every state, whatever FACING
        // holds.
        return m_49796_(0, 0, 0, 16, 16, 16);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different m_60734_() value calls drops(); a new state of the same
        // block keeps the contents in place.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof FermenterBlockEntity) {
                ((FermenterBlockEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    /**
     * This is our Use() for the Block.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The block entity is looked up and the screen opened only when m_5776_() is false, which
        // is the branch where casting pPlayer to ServerPlayer is done.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof FermenterBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (FermenterBlockEntity)entity, pPos);
            }else {
                // Anything other than a FermenterBlockEntity at pPos, including no entity, ends in
                // this exception.
                throw new IllegalStateException("[CS] Library Fermenter Container Provider is Missing");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * Places the block facing the player.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from applying m_122424_ to the context's m_8125_() direction; no other
        // property is set because this block has none.
        Direction direction = pContext.m_8125_().m_122424_();
        return (BlockState)this.m_49966_().m_61124_(FACING, direction);
    }

    /**
     * Defining BE for Fermenter
     */
    @Nullable
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new FermenterBlockEntity(blockPos, blockState);
    }

    /**
     * No ticker on the client; the server ticks the block entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        if (pLevel.m_5776_()) {
            return null;
        }
        // The lambda casts each entity passed in to FermenterBlockEntity and calls its tick with
        // the level, position and state; the ticker is built against the registered FERMENTER_BE
        // type.
        return m_152132_(pBlockEntityType, LibBlockEntities.FERMENTER_BE.get(), (pLevel1, pBlockPos, pBlockState, pBlockEntity) -> ((FermenterBlockEntity)pBlockEntity).tick(pLevel1, pBlockPos, pBlockState));
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Rotation rewrites FACING with the rotated direction and leaves the rest of the state as
        // it was.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only FACING is registered, so the state holds no LIT, and code here can set FACING
        // alone.
        builder.m_61104_(new Property[]{FACING});
    }
}
