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
    private BlockPos spawnPos = new BlockPos(0, 64, 0); private float spawnAngle;
    public BlockPos getSharedSpawnPos() { return spawnPos; }
    public float getSharedSpawnAngle() { return spawnAngle; }
    public void setDefaultSpawnPos(BlockPos pos, float angle) { spawnPos = pos.immutable(); spawnAngle = angle; }

    public void tick(BooleanSupplier hasTimeLeft) {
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
