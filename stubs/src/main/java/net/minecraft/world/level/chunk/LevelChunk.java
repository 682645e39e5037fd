// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    final Level level;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, TickingBlockEntity> tickersInLevel = new HashMap<>();
    public LevelChunk(Level level, ChunkPos pos) { super(pos, level); this.level = level; }
    public Level getLevel() { return level; }
    private LevelChunkSection sectionFor(BlockPos pos) { int i = level.getSectionIndex(pos.getY()); return i >= 0 && i < sections.length ? sections[i] : null; }
    @Override public BlockState getBlockState(BlockPos pos) {
        LevelChunkSection s = sectionFor(pos);
        return s == null ? Blocks.VOID_AIR.defaultBlockState() : s.getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
    }
    @Nullable @Override public BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) {
        LevelChunkSection section = sectionFor(pos);
        if (section == null) return null;
        BlockState old = section.setBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, state);
        if (old == state) return null;
        Block block = state.getBlock();
        if (!level.isClientSide) old.onRemove(level, pos, state, isMoving);
        else if (!old.is(block) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!getBlockState(pos).is(block)) return null;
        if (!level.isClientSide) state.onPlace(level, pos, old, isMoving);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || be.isRemoved()) {
                be = ((EntityBlock) block).newBlockEntity(pos.immutable(), state);
                if (be != null) addAndRegisterBlockEntity(be);
            } else { be.setBlockState(state); updateBlockEntityTicker(be); }
        }
        setUnsaved(true);
        return old;
    }
    /**
     * A removed entity is only hidden here and stays in the map, unlike Minecraft, which also
     * deletes it from the map; no entity is created on demand here either.
     */
    @Nullable @Override public BlockEntity getBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.get(pos); return be != null && be.isRemoved() ? null : be; }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
    @Override public Set<BlockPos> getBlockEntitiesPos() { return blockEntities.keySet(); }
    public void addAndRegisterBlockEntity(BlockEntity be) {
        setBlockEntity(be);
        level.addFreshBlockEntities(java.util.List.of(be));
        updateBlockEntityTicker(be);
    }
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> void updateBlockEntityTicker(T be) {
        BlockState state = be.getBlockState();
        BlockEntityTicker<T> ticker = state.getTicker(level, (BlockEntityType<T>) be.getType());
        if (ticker == null) { removeBlockEntityTicker(be.getBlockPos()); return; }
        BlockPos pos = be.getBlockPos().immutable();
        TickingBlockEntity t = new TickingBlockEntity() {
            public void tick() { if (!be.isRemoved() && be.hasLevel() && getBlockEntity(pos) == be) { BlockState s = getBlockState(pos); if (be.getType().isValid(s)) ticker.tick(level, pos, s, be); } }
            public boolean isRemoved() { return be.isRemoved() || tickersInLevel.get(pos) != this; }
            public BlockPos getPos() { return pos; }
            public String getType() { return String.valueOf(BlockEntityType.getKey(be.getType())); }
        };
        // Each call registers a fresh ticker with the level and replaces the map entry, so an
        // earlier ticker for this position reports isRemoved through the check above; Minecraft
        // instead rebinds the existing wrapper and adds it to the level only once.
        tickersInLevel.put(pos, t);
        level.addBlockEntityTicker(t);
    }
    private void removeBlockEntityTicker(BlockPos pos) { tickersInLevel.remove(pos); }
    @Override public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.getBlockPos();
        // A position whose state has no block entity is skipped silently, where Minecraft logs a
        // warning; unlike Minecraft, the entity's own state is neither checked against the block's
        // state nor set to it.
        if (!getBlockState(pos).hasBlockEntity()) return;
        be.setLevel(level); be.clearRemoved();
        BlockEntity old = blockEntities.put(pos.immutable(), be);
        if (old != null && old != be) old.setRemoved();
    }
    @Override public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) { be.setRemoved(); removeBlockEntityTicker(pos); }
    }
    public void clearAllBlockEntities() { blockEntities.values().forEach(BlockEntity::onChunkUnloaded); blockEntities.values().forEach(BlockEntity::setRemoved); blockEntities.clear(); tickersInLevel.clear(); }
    @Override public int getHeight() { return level.getHeight(); }
    @Override public int getMinBuildHeight() { return level.getMinBuildHeight(); }
}
