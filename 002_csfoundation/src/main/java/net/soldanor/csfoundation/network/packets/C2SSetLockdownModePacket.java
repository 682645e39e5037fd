/*
 * Handles a client request to switch lockdown mode on a network block entity, sent as a block
 * position and a boolean. On the server the handler runs on the game thread and drops requests
 * from players too far from the block. It then applies the flag to an input block entity or,
 * failing that, to an output one. Turning lockdown on also sends the player an action-bar message
 * naming which kind was locked.
 */
package net.soldanor.csfoundation.network.packets;

import net.soldanor.csfoundation.api.blockentities.NetworkInputBlockEntity;
import net.soldanor.csfoundation.api.blockentities.NetworkOutputBlockEntity;
import net.soldanor.csfoundation.utility.ActionbarUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record C2SSetLockdownModePacket(BlockPos pos, boolean lockdownMode) implements CustomPacketPayload {
    public static final Type<C2SSetLockdownModePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("csfoundation", "c2s_set_lockdown_mode"));
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SSetLockdownModePacket> STREAM_CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, C2SSetLockdownModePacket::pos, ByteBufCodecs.BOOL, C2SSetLockdownModePacket::lockdownMode, C2SSetLockdownModePacket::new);

    /**
     * This squared-distance limit is compared with distSqr, so no square root is needed. 64 means
     * 8 blocks: a player offset by (6, 0, 6) gives 36 + 36 = 72 and is ignored.
     */
    private static final double MAX_INTERACTION_DISTANCE_SQUARED = 64D;

    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                if (player.blockPosition().distSqr(this.pos) > MAX_INTERACTION_DISTANCE_SQUARED) return;
                BlockEntity blockEntity = player.level().getBlockEntity(this.pos);
                // An input match returns early. A block entity that is both an input and an output
                // therefore gets only the input update and the input message.
                if (blockEntity instanceof NetworkInputBlockEntity input) {
                    input.setLockdownMode(this.lockdownMode);
                    // Only enabling lockdown produces a message; turning it off is silent.
                    if (this.lockdownMode) {
                        ActionbarUtil.send(player, "message.csfoundation.network_relay.lockdown_input");
                    }
                    return;
                }

                // This point is reached only when the block entity at the position is not an
                // input. Any other type of block entity leaves the request without effect.
                BlockEntity output = player.level().getBlockEntity(this.pos);
                if (output instanceof NetworkOutputBlockEntity networkOutput) {
                    networkOutput.setLockdownMode(this.lockdownMode);
                    if (this.lockdownMode) {
                        ActionbarUtil.send(player, "message.csfoundation.network_relay.lockdown_output");
                    }
                }
            }
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
