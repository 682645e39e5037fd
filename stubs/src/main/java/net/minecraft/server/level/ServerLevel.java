// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

/**
 * Chunks passed to unload are kept as NBT in an in-memory map rather than written to region files,
 * and hasChunk reports them absent until getChunk reads them back.
 */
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
    private final Map<Long, CompoundTag> savedChunks = new HashMap<>();
    private boolean readFromSave;
    @Override public boolean hasChunk(int x, int z) { return super.hasChunk(x, z) && !savedChunks.containsKey(ChunkPos.asLong(x, z)); }
    /**
     * ChunkEvent.Load reports a new chunk only when readChunk found no saved NBT for it, whereas
     * the real flag marks freshly generated chunks.
     */
    @Override protected void chunkLoaded(LevelChunk chunk) { NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, this, !readFromSave)); }
    /** Unloads a chunk as the chunk map does: fires ChunkEvent.Unload, saves its blocks, block entities and attachments, then drops it and its block entities. getChunk reads it back and fires ChunkEvent.Load. */
    public void unload(LevelChunk chunk) {
        NeoForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk, this));
        CompoundTag tag = new CompoundTag();
        ListTag blocks = new ListTag(), blockEntities = new ListTag();
        ChunkPos cp = chunk.getPos();
        for (BlockPos pos : BlockPos.betweenClosed(cp.getMinBlockX(), getMinBuildHeight(), cp.getMinBlockZ(), cp.getMaxBlockX(), getMaxBuildHeight() - 1, cp.getMaxBlockZ())) {
            BlockState state = chunk.getBlockState(pos);
            if (state.isAir()) continue;
            CompoundTag block = NbtUtils.writeBlockState(state);
            block.putLong("pos", pos.asLong());
            blocks.add(block);
        }
        for (BlockEntity be : chunk.getBlockEntities().values()) blockEntities.add(be.saveWithFullMetadata(registryAccess()));
        tag.put("blocks", blocks);
        tag.put("block_entities", blockEntities);
        CompoundTag attachments = chunk.serializeAttachments(registryAccess());
        if (attachments != null) tag.put(AttachmentHolder.ATTACHMENTS_NBT_KEY, attachments);
        savedChunks.put(cp.toLong(), tag);
        loadedChunks().remove(chunk);
        chunk.clearAllBlockEntities();
    }
    @Override protected LevelChunk readChunk(ChunkPos pos) {
        LevelChunk chunk = super.readChunk(pos);
        CompoundTag tag = savedChunks.remove(pos.toLong());
        readFromSave = tag != null;
        if (tag == null) return chunk;
        for (Tag t : tag.getList("blocks", Tag.TAG_COMPOUND)) {
            BlockPos p = BlockPos.of(((CompoundTag) t).getLong("pos"));
            chunk.getSection(getSectionIndex(p.getY())).setBlockState(p.getX() & 15, p.getY() & 15, p.getZ() & 15, NbtUtils.readBlockState(registryAccess().lookupOrThrow(Registries.BLOCK), (CompoundTag) t));
        }
        for (Tag t : tag.getList("block_entities", Tag.TAG_COMPOUND)) {
            BlockPos p = BlockEntity.getPosFromTag((CompoundTag) t);
            BlockEntity be = BlockEntity.loadStatic(p, chunk.getBlockState(p), (CompoundTag) t, registryAccess());
            if (be != null) chunk.addAndRegisterBlockEntity(be);
        }
        if (tag.contains(AttachmentHolder.ATTACHMENTS_NBT_KEY)) chunk.readAttachmentsFromNBT(registryAccess(), tag.getCompound(AttachmentHolder.ATTACHMENTS_NBT_KEY));
        return chunk;
    }
    private BlockPos spawnPos = new BlockPos(0, 64, 0); private float spawnAngle;
    public BlockPos getSharedSpawnPos() { return spawnPos; }
    public float getSharedSpawnAngle() { return spawnAngle; }
    public void setDefaultSpawnPos(BlockPos pos, float angle) { spawnPos = pos.immutable(); spawnAngle = angle; }

    public void tick(BooleanSupplier hasTimeLeft) {
        // Every player, spectators included, must be sleeping long enough, whereas the real level
        // leaves spectators out, counts sleepers against the playersSleepingPercentage rule and
        // honours doDaylightCycle.
        if (!players.isEmpty() && players.stream().allMatch(ServerPlayer::isSleepingLongEnough)) {
            long next = dayTime + 24000L; setDayTime(next - next % 24000L);
            for (ServerPlayer p : List.copyOf(players)) if (p.isSleeping()) p.stopSleepInBed(false, false);
        }
        gameTime++; dayTime++;
        runScheduledTicks();
        // Fixed at 3, the default of the randomTickSpeed game rule, which the real level reads
        // from its game rules.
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
    /**
     * Always returns true, whereas the real method can return false, for example when an entity
     * with the same UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) { super.addFreshEntity(entity); if (entity instanceof ServerPlayer p && !players.contains(p)) players.add(p); return true; }
    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }
    /**
     * The reason is ignored and the player is not marked removed, whereas the real method removes
     * the player with that reason.
     */
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) { players.remove(player); entities.remove(player); }
    @Nullable public Entity getEntity(UUID uuid) { for (Entity e : entities) if (uuid.equals(e.getUUID())) return e; return null; }
    @Nullable public ServerPlayer getRandomPlayer() { return players.isEmpty() ? null : players.get(random.nextInt(players.size())); }
    /**
     * No packets are sent and 0 is returned, whereas the real method sends particles to nearby
     * players and returns how many it reached.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T particle, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return false; }
    @Override public String toString() { return "ServerLevel[" + dimension().location() + "]"; }
}
