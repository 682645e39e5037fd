package net.soldanor.csfoundation.API.Blocks;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.BlockEntities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.Network.LibNetwork;
import net.soldanor.csfoundation.Network.Packets.S2COpenRelayScreenPacket;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csfoundation.Utility.ActionbarUtil;
import net.soldanor.csfoundation.World.NetworkCopycatValidator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PacketDistributor;

/**
 * Base block for a network input: it reads redstone from its neighbours into its block entity and
 * can take on the look of another block.
 */
public abstract class NetworkInputBlock extends BaseEntityBlock {
    protected NetworkInputBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        boolean hasConfigTool = held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS);
        boolean isCreative = player.m_7500_();
        // A sneaking use with a configuration tool, or in creative with an empty hand, clears the
        // mimic.
        boolean isClearGesture = player.m_6144_() && (hasConfigTool || (isCreative && held.m_41619_()));

        if (level.m_5776_()) {
            // The client passes on block items when the block already has a mimic or the block
            // entity is missing, so the item can be placed normally; the server makes the same
            // choice.
            if (held.m_41720_() instanceof BlockItem &&
                    (!(level.m_7702_(pos) instanceof NetworkInputBlockEntity be) || be.hasMimic())) {
                return InteractionResult.PASS;
            }

            return InteractionResult.m_19078_(true);
        }
        
        if (level.m_7702_(pos) instanceof NetworkInputBlockEntity be) {
            if (isClearGesture) {
                if (be.hasMimic()) {
                    be.setMimicState(null);
                    ActionbarUtil.send(player, "message.csfoundation.network_relay.mimic_cleared");
                }
                return InteractionResult.SUCCESS;
            }
            
            if (held.m_41720_() instanceof BlockItem blockItem) {
                BlockState candidate = blockItem.m_40614_().m_49966_();
                if (!NetworkCopycatValidator.isValidMimic(candidate)) return InteractionResult.FAIL;
                // A relay with a mimic already in place keeps it; clearing it first is the only
                // way to change it.
                if (be.hasMimic()) return InteractionResult.PASS;
                
                be.setMimicState(candidate);
                level.m_5594_(null, pos, blockItem.m_40614_().m_49962_(candidate).m_56777_(), SoundSource.BLOCKS, 1.0f, 1.0f);
                ActionbarUtil.send(player, "message.csfoundation.network_relay.mimic_applied");
                return InteractionResult.SUCCESS;
            }
            
            if (hasConfigTool || (isCreative && held.m_41619_())) {
                LibNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                    new S2COpenRelayScreenPacket(pos, be.getChannel(), be.isLockdownMode()));
                return InteractionResult.SUCCESS;
            }

            return InteractionResult.PASS;
        }
        
        // FAIL when the block entity is missing or of another type.
        return InteractionResult.FAIL;
    }
    
    @Override
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);
    
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (level.m_5776_()) return;
        
        if (level.m_7702_(pos) instanceof NetworkInputBlockEntity be) {
            // A placed relay that already has a channel and a stored signal sends it out again at
            // once.
            if (!be.getChannel().isEmpty() && be.getCurrentSignal() > 0) be.applySignal(be.getCurrentSignal());
        }
    }
    
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (level.m_5776_()) return;
        
        if (level.m_7702_(pos) instanceof NetworkInputBlockEntity be) {
            int signal = 0;
            for (Direction dir : Direction.values()) {
                BlockPos neighborPos = pos.m_121945_(dir);
                BlockState neighborState = level.m_8055_(neighborPos);
                
                // Other relay blocks are skipped, so an output's power is never read back into an
                // input, which would keep the signal alive by itself.
                if (!(neighborState.m_60734_() instanceof NetworkInputBlock) && !(neighborState.m_60734_() instanceof NetworkOutputBlock)) {
                    // The direction is turned round so the neighbour is asked for the power it
                    // sends toward this block.
                    signal = Math.max(signal, neighborState.m_60746_(level, neighborPos, dir.m_122424_()));
                }
            }
            
            be.applySignal(signal);
        }
    }
    
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Network clean-up and the super call run only when the block is really removed, not moved
        // or changed to another state of itself.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (!level.m_5776_() && level.m_7702_(pos) instanceof NetworkInputBlockEntity be) be.removeFromNetwork();
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }
}
