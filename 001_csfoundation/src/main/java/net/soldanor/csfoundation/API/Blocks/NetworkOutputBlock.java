package net.soldanor.csfoundation.API.Blocks;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.BlockEntities.NetworkOutputBlockEntity;
import net.soldanor.csfoundation.Network.LibNetwork;
import net.soldanor.csfoundation.Network.Packets.S2COpenRelayScreenPacket;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csfoundation.Utility.ActionbarUtil;
import net.soldanor.csfoundation.World.NetworkChannelData;
import net.soldanor.csfoundation.World.NetworkCopycatValidator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PacketDistributor;

/**
 * Base block for a network output: it gives off the channel's signal as redstone power held in
 * POWER.
 */
public abstract class NetworkOutputBlock extends BaseEntityBlock {
    public static final IntegerProperty POWER = BlockStateProperties.f_61426_;
    
    protected NetworkOutputBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWER, 0));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{POWER});
    }
    
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
    
    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }
    
    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        // Weak and strong power match, so a block next to an output passes the same level on.
        return state.m_61143_(POWER);
    }
    
    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(POWER);
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        boolean hasConfigTool = held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS);
        boolean isCreative = player.m_7500_();
        boolean isClearGesture = player.m_6144_() && (hasConfigTool || (isCreative && held.m_41619_()));

        if (level.m_5776_()) {
            if (held.m_41720_() instanceof BlockItem &&
                    (!(level.m_7702_(pos) instanceof NetworkOutputBlockEntity be) || be.hasMimic())) {
                return InteractionResult.PASS;
            }

            return InteractionResult.m_19078_(true);
        }

        if (level.m_7702_(pos) instanceof NetworkOutputBlockEntity be) {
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
                // A mimic already in place is kept; the clear gesture is the only way to remove
                // it.
                if (be.hasMimic()) return InteractionResult.PASS;

                be.setMimicState(candidate);
                level.m_5594_(null, pos, blockItem.m_40614_().m_49962_(candidate).m_56777_(), SoundSource.BLOCKS, 1.0f, 1.0f);
                ActionbarUtil.send(player, "message.csfoundation.network_relay.mimic_applied");
                return InteractionResult.SUCCESS;
            }

            // Opens the relay screen only for the player who clicked, sending the current channel
            // and lockdown flag.
            if (hasConfigTool || (isCreative && held.m_41619_())) {
                LibNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                        new S2COpenRelayScreenPacket(pos, be.getChannel(), be.isLockdownMode()));
                return InteractionResult.SUCCESS;
            }

            return InteractionResult.PASS;
        }
        
        return InteractionResult.FAIL;
    }
    
    @Override
    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);
    
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        if (level.m_5776_()) return;
        
        if (level.m_7702_(pos) instanceof NetworkOutputBlockEntity be) {
            // Outputs with no channel do not register and stay at power 0.
            if (be.getChannel().isEmpty()) return;
            
            ServerLevel sl = (ServerLevel) level;
            be.registerWithNetwork(sl, pos);
            // Sets POWER from the channel's stored signal at once instead of waiting for the next
            // network update.
            be.applyPowerToBlockState(sl, NetworkChannelData.get(sl).getSignal(be.getChannel()));
        }
    }
    
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Unlike the input, this removal takes no network step here before the super call.
        if (!isMoving && !state.m_60713_(newState.m_60734_())) super.m_6810_(state, level, pos, newState, isMoving);
    }
}
