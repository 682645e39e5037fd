/*
 * A block backed by a NetworkBlockEntity that players reconfigure by clicking it. The held-item
 * path and the bare-hand path both feed one interact routine. That routine either clears the
 * stored mimic on a sneaking configure click, applies a held block's default state as the mimic,
 * or has the server send a packet that opens the relay screen with the channel and lockdown flag.
 * State changes only on the server, while the client returns the same result so the hand swings.
 */
package net.soldanor.csfoundation.api.blocks;

import com.mojang.serialization.MapCodec;

import net.soldanor.csfoundation.api.blockentities.NetworkBlockEntity;
import net.soldanor.csfoundation.network.packets.S2COpenRelayScreenPacket;
import net.soldanor.csfoundation.registry.LibTags;
import net.soldanor.csfoundation.utility.ActionbarUtil;
import net.soldanor.csfoundation.world.NetworkCopycatValidator;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

public abstract class NetworkBlock extends BaseEntityBlock {
    protected NetworkBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected abstract MapCodec<? extends BaseEntityBlock> codec();

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand is left to useWithoutItem, which checks the main hand itself.
        if (stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        InteractionResult result = interact(stack, level, pos, player);
        if (result == InteractionResult.SUCCESS) {
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        if (result == InteractionResult.FAIL) {
            // CONSUME ends the use here so the held item's own use does not run afterwards.
            return ItemInteractionResult.CONSUME;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // A passed item use also arrives here; this check keeps a held main-hand item from
        // counting as a bare-hand click.
        if (!player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        return interact(ItemStack.EMPTY, level, pos, player);
    }

    private InteractionResult interact(ItemStack held, Level level, BlockPos pos, Player player) {
        // Without the expected block entity, nothing is handled and default behaviour continues.
        if (!(level.getBlockEntity(pos) instanceof NetworkBlockEntity node)) {
            return InteractionResult.PASS;
        }

        boolean configTool = held.is(LibTags.Items.CONFIGURATION_TOOLS);
        // An empty hand can configure only in creative; any item in the configuration tools tag
        // works in any game mode.
        boolean canConfigure = configTool || (player.isCreative() && held.isEmpty());

        // This is checked before the block item branch, so sneaking with a configure item clears
        // the mimic instead of opening the screen.
        if (player.isShiftKeyDown() && canConfigure) {
            if (!node.hasMimic()) {
                return InteractionResult.PASS;
            }
            if (!level.isClientSide) {
                node.setMimicState(null);
                ActionbarUtil.send(player, "message.csfoundation.network_relay.mimic_cleared");
            }
            return InteractionResult.SUCCESS;
        }

        if (held.getItem() instanceof BlockItem blockItem) {
            // An existing mimic must be cleared first; passing lets the held item's own use run,
            // such as placing it.
            if (node.hasMimic()) {
                return InteractionResult.PASS;
            }
            // The block's default state is used, so no placement-dependent properties are carried
            // over.
            BlockState candidate = blockItem.getBlock().defaultBlockState();
            if (!NetworkCopycatValidator.isValidMimic(candidate)) {
                return InteractionResult.FAIL;
            }
            if (!level.isClientSide) {
                node.setMimicState(candidate);
                // A null player makes the sound play for every nearby player, including the one
                // clicking.
                level.playSound(null, pos, candidate.getSoundType().getPlaceSound(), SoundSource.BLOCKS, 1.0f, 1.0f);
                ActionbarUtil.send(player, "message.csfoundation.network_relay.mimic_applied");
            }
            return InteractionResult.SUCCESS;
        }

        if (canConfigure) {
            if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer,
                        new S2COpenRelayScreenPacket(pos, node.getChannel(), node.isLockdownMode()));
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
