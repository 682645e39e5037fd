// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { super(dimension, false, server.registryAccess()); this.server = server; this.seed = seed; }
    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    @Override public long getSeed() { return seed; }
    @Override public ServerChunkCache getChunkSource() { return chunkSource; }
    @Override public List<ServerPlayer> players() { return players; }
    @Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    public void setDayTime(long time) { dayTime = time; }
    private final java.util.Map<Long, net.minecraft.nbt.CompoundTag> savedChunks = new java.util.HashMap<>();
    private boolean readFromSave;
    @Override public boolean hasChunk(int x, int z) { return super.hasChunk(x, z) && !savedChunks.containsKey(net.minecraft.world.level.ChunkPos.asLong(x, z)); }
    @Override protected void chunkLoaded(LevelChunk chunk) { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ChunkEvent.Load(chunk, this, !readFromSave)); }
    /** Unloads a chunk as the chunk map does: fires ChunkEvent.Unload, saves its blocks, block entities and attachments, then drops it and its block entities. getChunk reads it back and fires ChunkEvent.Load. */
    public void unload(LevelChunk chunk) {
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ChunkEvent.Unload(chunk, this));
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        net.minecraft.nbt.ListTag blocks = new net.minecraft.nbt.ListTag(), blockEntities = new net.minecraft.nbt.ListTag();
        for (BlockPos pos : BlockPos.betweenClosed(chunk.getPos().getMinBlockX(), getMinBuildHeight(), chunk.getPos().getMinBlockZ(), chunk.getPos().getMaxBlockX(), getMaxBuildHeight() - 1, chunk.getPos().getMaxBlockZ())) {
            BlockState state = chunk.getBlockState(pos);
            if (state.isAir()) continue;
            net.minecraft.nbt.CompoundTag block = net.minecraft.nbt.NbtUtils.writeBlockState(state);
            block.putLong("pos", pos.asLong());
            blocks.add(block);
        }
        for (net.minecraft.world.level.block.entity.BlockEntity be : chunk.getBlockEntities().values()) blockEntities.add(be.saveWithFullMetadata(registryAccess()));
        tag.put("blocks", blocks); tag.put("block_entities", blockEntities);
        net.minecraft.nbt.CompoundTag attachments = chunk.serializeAttachments(registryAccess());
        if (attachments != null) tag.put(net.neoforged.neoforge.attachment.AttachmentHolder.ATTACHMENTS_NBT_KEY, attachments);
        savedChunks.put(chunk.getPos().toLong(), tag);
        loadedChunks().remove(chunk);
        chunk.clearAllBlockEntities();
    }
    @Override protected LevelChunk readChunk(net.minecraft.world.level.ChunkPos pos) {
        LevelChunk chunk = super.readChunk(pos);
        net.minecraft.nbt.CompoundTag tag = savedChunks.remove(pos.toLong());
        readFromSave = tag != null;
        if (tag == null) return chunk;
        for (net.minecraft.nbt.Tag t : tag.getList("blocks", 10)) {
            BlockPos p = BlockPos.of(((net.minecraft.nbt.CompoundTag) t).getLong("pos"));
            chunk.getSection(getSectionIndex(p.getY())).setBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15, net.minecraft.nbt.NbtUtils.readBlockState(registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.BLOCK), (net.minecraft.nbt.CompoundTag) t));
        }
        for (net.minecraft.nbt.Tag t : tag.getList("block_entities", 10)) {
            BlockPos p = net.minecraft.world.level.block.entity.BlockEntity.getPosFromTag((net.minecraft.nbt.CompoundTag) t);
            net.minecraft.world.level.block.entity.BlockEntity be = net.minecraft.world.level.block.entity.BlockEntity.loadStatic(p, chunk.getBlockState(p), (net.minecraft.nbt.CompoundTag) t, registryAccess());
            if (be != null) chunk.addAndRegisterBlockEntity(be);
        }
        if (tag.contains(net.neoforged.neoforge.attachment.AttachmentHolder.ATTACHMENTS_NBT_KEY)) chunk.readAttachmentsFromNBT(registryAccess(), tag.getCompound(net.neoforged.neoforge.attachment.AttachmentHolder.ATTACHMENTS_NBT_KEY));
        return chunk;
    }
    private BlockPos spawnPos = new BlockPos(0, 64, 0); private float spawnAngle;
    public BlockPos getSharedSpawnPos() { return spawnPos; }
    public float getSharedSpawnAngle() { return spawnAngle; }
    public void setDefaultSpawnPos(BlockPos pos, float angle) { spawnPos = pos.immutable(); spawnAngle = angle; }

    public void tick(BooleanSupplier hasTimeLeft) {
        if (!players.isEmpty() && players.stream().allMatch(ServerPlayer::isSleepingLongEnough)) {
            long next = dayTime + 24000L; setDayTime(next - next % 24000L);
            for (ServerPlayer p : List.copyOf(players)) if (p.isSleeping()) p.stopSleepInBed(false, false);
        }
        gameTime++; dayTime++;
        runScheduledTicks();
        int speed = 3;
        for (LevelChunk chunk : List.copyOf(loadedChunks())) tickChunk(chunk, speed);
        tickBlockEntities();
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved()) { entities.remove(e); if (e instanceof ServerPlayer p) players.remove(p); continue; }
            if (e.isPassenger()) continue;
            e.tickCount++; e.tick();
        }
    }
    public void tickChunk(LevelChunk chunk, int randomTickSpeed) {
        if (randomTickSpeed <= 0) return;
        LevelChunkSection[] sections = chunk.getSections();
        for (int i = 0; i < sections.length; i++) {
            LevelChunkSection s = sections[i];
            if (!s.isRandomlyTicking()) continue;
            int minY = (getMinBuildHeight() >> 4 << 4) + i * 16;
            for (int k = 0; k < randomTickSpeed; k++) {
                int x = random.nextInt(16), y = random.nextInt(16), z = random.nextInt(16);
                BlockState state = s.getBlockState(x, y, z);
                if (state.isRandomlyTicking()) state.randomTick(this, new BlockPos(chunk.getPos().getMinBlockX() + x, minY + y, chunk.getPos().getMinBlockZ() + z), random);
            }
        }
    }
    public boolean addFreshEntity(Entity entity) { super.addFreshEntity(entity); if (entity instanceof ServerPlayer p && !players.contains(p)) players.add(p); return true; }
    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) { players.remove(player); entities.remove(player); }
    @Nullable public Entity getEntity(UUID uuid) { for (Entity e : entities) if (uuid.equals(e.getUUID())) return e; return null; }
    @Nullable public ServerPlayer getRandomPlayer() { return players.isEmpty() ? null : players.get(random.nextInt(players.size())); }
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T particle, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return false; }
    @Override public String toString() { return "ServerLevel[" + dimension().location() + "]"; }
}
