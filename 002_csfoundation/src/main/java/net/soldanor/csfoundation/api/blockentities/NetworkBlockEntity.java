/*
 * Base for block entities that take part in a channel network. Each holds a channel name, a
 * lockdown flag and an optional mimic block state that is passed to the model for rendering. All
 * three are saved in NBT and sent to clients through the update tag and packet. On the server,
 * when the channel or lockdown flag changes, the subclass is told through onConfigurationChanged.
 * On load the entity takes its settings from the node stored in NetworkChunkState, and when
 * removed it drops its position through NetworkHandler.
 */
package net.soldanor.csfoundation.api.blockentities;

import net.soldanor.csfoundation.world.NetworkChunkState;
import net.soldanor.csfoundation.world.NetworkHandler;
import net.soldanor.csfoundation.world.NetworkNode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.Nullable;

public abstract class NetworkBlockEntity extends BlockEntity {
    /**
     * Key under which getModelData exposes the mimic state, so a model can draw the disguise block
     * instead of its own.
     */
    public static final ModelProperty<BlockState> MIMIC_STATE = new ModelProperty<>();

    /**
     * Never null: setChannel turns null into "", and loading reads "" when the tag has no channel.
     */
    private String channel = "";
    private boolean lockdownMode;
    @Nullable
    private BlockState mimicState;

    protected NetworkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public String getChannel() {
        return channel;
    }

    public boolean isLockdownMode() {
        return lockdownMode;
    }

    public void setChannel(String newChannel) {
        // Trims the name, so " main " and "main" count as the same channel. The equality check
        // skips the network push and the dirty mark when nothing changed.
        String normalized = newChannel == null ? "" : newChannel.trim();
        if (channel.equals(normalized)) {
            return;
        }
        channel = normalized;
        onConfigurationChanged();
        setChanged();
    }

    public void setLockdownMode(boolean newMode) {
        // Same guard as setChannel: setting the mode it already has pushes nothing to the network.
        if (lockdownMode == newMode) {
            return;
        }
        lockdownMode = newMode;
        onConfigurationChanged();
        setChanged();
    }

    public boolean hasMimic() {
        return mimicState != null;
    }

    @Nullable
    public BlockState getMimicState() {
        return mimicState;
    }

    /**
     * Has no equality guard, so each call marks the entity dirty and, on the server, sends a block
     * update. Clients then get the new mimic through getUpdatePacket. The model data request
     * refreshes rendering on whichever side made the call.
     */
    public void setMimicState(@Nullable BlockState state) {
        mimicState = state;
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
        requestModelDataUpdate();
    }

    @Override
    public ModelData getModelData() {
        var builder = ModelData.builder();
        if (mimicState != null) {
            builder.with(MIMIC_STATE, mimicState);
        }
        return builder.build();
    }

    @Override
    public void onLoad() {
        refreshModel();
        if (level instanceof ServerLevel serverLevel) {
            // A stored node takes precedence over the values read from NBT. They are written
            // straight into the fields rather than through the setters, so no
            // onConfigurationChanged or setChanged fires here. onLoaded then lets the subclass
            // push the final state once.
            NetworkNode node = NetworkChunkState.get(serverLevel, worldPosition).get(worldPosition);
            if (node != null) {
                channel = node.channel();
                lockdownMode = node.lockdown();
            }
            onLoaded(serverLevel);
        }
    }

    @Override
    public void setRemoved() {
        if (level instanceof ServerLevel serverLevel) {
            // Drops this position from the network before the base removal runs, so a broken block
            // stops acting as a node.
            NetworkHandler.remove(serverLevel, worldPosition);
        }
        super.setRemoved();
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, including channel, lockdown and mimic, so a client that loads
        // the chunk can render the mimic right away.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) builds the packet from getUpdateTag, so chunk loads and later updates carry
        // the same fields.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        loadWithComponents(tag, registries);
        refreshModel();
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        if (tag != null) {
            loadWithComponents(tag, registries);
        }
        refreshModel();
    }

    private void refreshModel() {
        requestModelDataUpdate();
        // Only on the client, this re-render call makes a changed or newly arrived mimic show
        // without waiting for some other block update.
        if (level != null && level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(),
                    Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS | Block.UPDATE_IMMEDIATE);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("Channel", channel);
        tag.putBoolean("LockdownMode", lockdownMode);
        if (mimicState != null) {
            tag.put("MimicState", NbtUtils.writeBlockState(mimicState));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as "" and false, the same as a freshly placed entity.
        channel = tag.getString("Channel");
        lockdownMode = tag.getBoolean("LockdownMode");
        if (tag.contains("MimicState")) {
            BlockState loaded = NbtUtils.readBlockState(registries.lookupOrThrow(Registries.BLOCK), tag.getCompound("MimicState"));
            // An air state is treated as having no mimic, so hasMimic stays false and the block
            // renders as itself.
            mimicState = loaded.isAir() ? null : loaded;
        } else {
            mimicState = null;
        }
        // Only server loads notify the subclass. Clients also run this path for update packets,
        // and they must not touch the network.
        if (level instanceof ServerLevel) {
            onConfigurationChanged();
        }
    }

    /**
     * Called once per server-side load, after the channel and lockdown have been taken from the
     * stored node.
     */
    protected abstract void onLoaded(ServerLevel level);

    /**
     * Called after the channel or lockdown mode really changes, and after a server-side NBT load.
     */
    protected abstract void onConfigurationChanged();
}
