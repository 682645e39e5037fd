// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.client.model.data.ModelData;

public abstract class BlockEntity extends AttachmentHolder {
    private final BlockEntityType<?> type;
    @Nullable protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;
    @Nullable private CompoundTag customPersistentData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos.immutable(); this.blockState = state; }
    /**
     * Exceptions from the factory or from loading propagate here, whereas the game catches them,
     * logs them and returns null.
     */
    @Nullable public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider registries) {
        BlockEntityType<?> type = net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("id")));
        BlockEntity be = type == null ? null : type.create(pos, state);
        if (be != null) be.loadWithComponents(tag, registries);
        return be;
    }
    public static BlockPos getPosFromTag(CompoundTag tag) { return new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z")); }
    @Nullable public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean hasLevel() { return level != null; }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { if (tag.contains("NeoForgeData")) customPersistentData = tag.getCompound("NeoForgeData"); }
    /**
     * Only loadAdditional runs; the game also decodes stored data components from the tag.
     */
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
    public final void loadCustomOnly(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { if (customPersistentData != null) tag.put("NeoForgeData", customPersistentData.copy()); }
    public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) { CompoundTag t = saveWithoutMetadata(registries); saveMetadata(t); return t; }
    public final CompoundTag saveWithId(HolderLookup.Provider registries) { CompoundTag t = saveWithoutMetadata(registries); saveId(t); return t; }
    /**
     * Writes only what saveAdditional puts in; the game also encodes the block entity's data
     * components into the tag.
     */
    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag t = new CompoundTag(); saveAdditional(t, registries); return t; }
    public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) { CompoundTag t = new CompoundTag(); saveAdditional(t, registries); return t; }
    private void saveId(CompoundTag tag) { ResourceLocation id = BlockEntityType.getKey(getType()); if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!"); tag.putString("id", id.toString()); }
    private void saveMetadata(CompoundTag tag) { saveId(tag); tag.putInt("x", worldPosition.getX()); tag.putInt("y", worldPosition.getY()); tag.putInt("z", worldPosition.getZ()); }
    public void setChanged() { if (level != null) setChanged(level, worldPosition, blockState); }
    protected static void setChanged(Level level, BlockPos pos, BlockState state) { level.blockEntityChanged(pos); if (!state.isAir()) level.updateNeighbourForOutputSignal(pos, state.getBlock()); }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    @Deprecated public void setBlockState(BlockState state) { blockState = state; }
    @Nullable public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    public void clearRemoved() { remove = false; }
    public boolean triggerEvent(int id, int type) { return false; }
    public BlockEntityType<?> getType() { return type; }
    public boolean onlyOpCanSetNbt() { return false; }
    public void onLoad() {}
    public void onChunkUnloaded() {}
    public void requestModelDataUpdate() {}
    public ModelData getModelData() { return ModelData.EMPTY; }
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) { loadWithComponents(tag, registries); }
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) { CompoundTag t = pkt.getTag(); if (!t.isEmpty()) loadWithComponents(t, registries); }
    public CompoundTag getPersistentData() { if (customPersistentData == null) customPersistentData = new CompoundTag(); return customPersistentData; }
    /**
     * Empty here; NeoForge's version tells the level to invalidate the capabilities cached for
     * this position.
     */
    public void invalidateCapabilities() {}
}
