// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Level extends AttachmentHolder implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int MAX_LEVEL_SIZE = 30000000, TICKS_PER_DAY = 24000;
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    @Nullable private final RegistryAccess registryAccess;
    protected long gameTime, dayTime;
    protected Difficulty difficulty = Difficulty.NORMAL;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<TickingBlockEntity> blockEntityTickers = new ArrayList<>();
    private final List<TickingBlockEntity> pendingBlockEntityTickers = new ArrayList<>();
    private final List<BlockEntity> freshBlockEntities = new ArrayList<>();
    private boolean tickingBlockEntities;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long subTickCount;
    private final Deque<Runnable> neighborUpdates = new ArrayDeque<>();
    private int neighborUpdateDepth;
    private Holder<Biome> biome;
    private ChunkSource chunkSource;
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, @Nullable RegistryAccess registryAccess) { this.dimension = dimension; this.isClientSide = isClientSide; this.registryAccess = registryAccess; }
    protected Level() { this(OVERWORLD, true, null); }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Nullable @Override public MinecraftServer getServer() { return null; }
    @Override public RandomSource getRandom() { return random; }
    @Override public Difficulty getDifficulty() { return difficulty; }
    public long getGameTime() { return gameTime; }
    /**
     * Inhabited time and moon brightness are fixed at zero here, while Minecraft takes them from
     * the chunk and the moon phase.
     */
    public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new net.minecraft.world.DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F); }
    public long getDayTime() { return dayTime; }
    @Override public long dayTime() { return dayTime; }
    @Override public long nextSubTickCount() { return subTickCount++; }
    /**
     * This is a two-step version of Minecraft's smooth sky darkening, and rain and thunder are
     * ignored. It gives 11 for day-time ticks 12501 to 23499 of each day and 0 otherwise; for
     * example, day time 30000 gives 6000, so 0.
     */
    @Override public int getSkyDarken() { long t = dayTime % TICKS_PER_DAY; return t > 12500 && t < 23500 ? 11 : 0; }
    public boolean isDay() { return getSkyDarken() < 4; }
    public boolean isNight() { return !isDay(); }
    public boolean isRaining() { return false; }
    public boolean isThundering() { return false; }
    @Override public int getSeaLevel() { return 63; }
    /**
     * These are fixed bounds of -64 up to 320 exclusive for every dimension, while Minecraft takes
     * them from the dimension type.
     */
    @Override public int getMinBuildHeight() { return -64; }
    @Override public int getHeight() { return 384; }
    @Nullable public RecipeManager getRecipeManager() { return null; }
    public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(registryAccess()); return damageSources; }
    @Override public Holder<Biome> getUncachedNoiseBiome(int x, int y, int z) {
        // One built biome is shared by every position and dimension, instead of the biome source
        // that Minecraft samples.
        if (biome == null) biome = Holder.direct(new Biome.BiomeBuilder().hasPrecipitation(true).temperature(0.8F).downfall(0.4F).build());
        return biome;
    }
    public boolean isInWorldBounds(BlockPos pos) { return !isOutsideBuildHeight(pos) && pos.getX() >= -MAX_LEVEL_SIZE && pos.getZ() >= -MAX_LEVEL_SIZE && pos.getX() < MAX_LEVEL_SIZE && pos.getZ() < MAX_LEVEL_SIZE; }
    public boolean isLoaded(BlockPos pos) { return isInWorldBounds(pos) && hasChunk(pos.getX() >> 4, pos.getZ() >> 4); }

    /**
     * A chunk is made on first request through readChunk and then kept in the map, since nothing
     * here removes it, unlike Minecraft's chunk source, which loads, generates and drops chunks.
     */
    public LevelChunk getChunk(int x, int z) {
        LevelChunk c = chunks.get(ChunkPos.asLong(x, z));
        if (c == null) { c = readChunk(new ChunkPos(x, z)); chunks.put(ChunkPos.asLong(x, z), c); chunkLoaded(c); }
        return c;
    }
    /** A chunk coming into the level: a new one here; ServerLevel reads back one it saved. */
    protected LevelChunk readChunk(ChunkPos pos) { return new LevelChunk(this, pos); }
    protected void chunkLoaded(LevelChunk chunk) {}
    public LevelChunk getChunkAt(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    protected Collection<LevelChunk> loadedChunks() { return chunks.values(); }
    /**
     * True for any chunk in range, loaded or not, while Minecraft asks whether the chunk is
     * loaded, so isLoaded is true for any in-bounds position.
     */
    @Override public boolean hasChunk(int x, int z) { return x >= -1875000 && z >= -1875000 && x < 1875000 && z < 1875000; }
    @Override public ChunkSource getChunkSource() {
        if (chunkSource == null) chunkSource = new ChunkSource() { @Override public BlockGetter getLevel() { return Level.this; } };
        return chunkSource;
    }

    /**
     * A chunk not yet in the map reads as air and is not created, while setBlock and getChunk do
     * create it; Minecraft loads the chunk for the read instead.
     */
    @Override public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        LevelChunk c = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        return c == null ? Blocks.AIR.defaultBlockState() : c.getBlockState(pos);
    }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        LevelChunk chunk = getChunkAt(pos);
        BlockState old = chunk.setBlockState(pos, state, (flags & Block.UPDATE_MOVE_BY_PISTON) != 0);
        if (old == null) return false;
        markAndNotifyBlock(pos, chunk, old, state, flags, recursionLeft);
        return true;
    }
    public void markAndNotifyBlock(BlockPos pos, @Nullable LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
        BlockState now = getBlockState(pos);
        if (now != newState) return;
        if ((flags & Block.UPDATE_CLIENTS) != 0 && (!isClientSide || (flags & Block.UPDATE_INVISIBLE) == 0)) sendBlockUpdated(pos, oldState, newState, flags);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) { blockUpdated(pos, oldState.getBlock()); if (!isClientSide && newState.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(pos, newState.getBlock()); }
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int f = flags & -34;
            oldState.updateIndirectNeighbourShapes(this, pos, f, recursionLeft - 1);
            newState.updateNeighbourShapes(this, pos, f, recursionLeft - 1);
            newState.updateIndirectNeighbourShapes(this, pos, f, recursionLeft - 1);
        }
        onBlockStateChange(pos, oldState, now);
    }
    public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {}
    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0)); }
    @Override public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        FluidState fluid = getFluidState(pos);
        levelEvent(2001, pos, Block.getId(state));
        if (dropBlock) { BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null; Block.dropResources(state, this, pos, be, entity, ItemStack.EMPTY); }
        boolean done = setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
        if (done) gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(entity, state));
        return done;
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void setBlocksDirty(BlockPos pos, BlockState oldState, BlockState newState) {}
    @Override public void blockUpdated(BlockPos pos, Block block) { updateNeighborsAt(pos, block); }
    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH}) neighborChanged(pos.relative(d), block, pos);
    }
    public void updateNeighborsAtExceptFromFacing(BlockPos pos, Block block, Direction skip) {
        for (Direction d : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH}) if (d != skip) neighborChanged(pos.relative(d), block, pos);
    }
    public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
        runNeighborUpdate(() -> getBlockState(pos).handleNeighborChanged(this, pos, block, fromPos, false));
    }
    public void neighborChanged(BlockState state, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        runNeighborUpdate(() -> state.handleNeighborChanged(this, pos, block, fromPos, isMoving));
    }
    /**
     * Updates run first in, first out, and a nested call only enqueues, so the outermost call
     * drains them all; unlike Minecraft's collecting updater, there is no cap on chained updates.
     */
    private void runNeighborUpdate(Runnable update) {
        neighborUpdates.add(update);
        if (neighborUpdateDepth > 0) return;
        neighborUpdateDepth++;
        try { Runnable r; while ((r = neighborUpdates.poll()) != null) r.run(); } finally { neighborUpdateDepth--; }
    }
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
        for (Direction d : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            BlockPos p = pos.relative(d);
            BlockState s = getBlockState(p);
            if (s.hasAnalogOutputSignal()) neighborChanged(s, p, block, pos, false);
        }
    }
    public void blockEntityChanged(BlockPos pos) { if (hasChunkAt(pos)) getChunkAt(pos).setUnsaved(true); }

    @Nullable @Override public BlockEntity getBlockEntity(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return null;
        LevelChunk c = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        return c == null ? null : c.getBlockEntity(pos);
    }
    public void setBlockEntity(BlockEntity be) { if (!isOutsideBuildHeight(be.getBlockPos())) getChunkAt(be.getBlockPos()).addAndRegisterBlockEntity(be); }
    public void removeBlockEntity(BlockPos pos) { if (!isOutsideBuildHeight(pos)) getChunkAt(pos).removeBlockEntity(pos); }
    public void addBlockEntityTicker(TickingBlockEntity ticker) { (tickingBlockEntities ? pendingBlockEntityTickers : blockEntityTickers).add(ticker); }
    public void addFreshBlockEntities(Collection<BlockEntity> beList) { freshBlockEntities.addAll(beList); }
    protected void tickBlockEntities() {
        if (!freshBlockEntities.isEmpty()) { List<BlockEntity> fresh = new ArrayList<>(freshBlockEntities); freshBlockEntities.clear(); for (BlockEntity be : fresh) if (!be.isRemoved()) be.onLoad(); }
        tickingBlockEntities = true;
        if (!pendingBlockEntityTickers.isEmpty()) { blockEntityTickers.addAll(pendingBlockEntityTickers); pendingBlockEntityTickers.clear(); }
        Iterator<TickingBlockEntity> it = blockEntityTickers.iterator();
        while (it.hasNext()) { TickingBlockEntity t = it.next(); if (t.isRemoved()) it.remove(); else t.tick(); }
        tickingBlockEntities = false;
    }

    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { schedule(pos, block, delay); }
    @Override public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { schedule(pos, fluid, delay); }
    private void schedule(BlockPos pos, Object type, int delay) {
        BlockPos p = pos.immutable();
        for (ScheduledTick t : scheduledTicks) if (t.type == type && t.pos.equals(p)) return;
        scheduledTicks.add(new ScheduledTick(type, p, gameTime + delay, nextSubTickCount()));
    }
    public boolean hasScheduledTick(BlockPos pos, Object type) { for (ScheduledTick t : scheduledTicks) if (t.type == type && t.pos.equals(pos)) return true; return false; }
    protected void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) { ScheduledTick t = it.next(); if (t.triggerTick <= gameTime) { due.add(t); it.remove(); } }
        // Due ticks are ordered by trigger tick and then by sub-tick, while Minecraft also sorts
        // by tick priority, which these ticks do not carry.
        due.sort((a, b) -> a.triggerTick != b.triggerTick ? Long.compare(a.triggerTick, b.triggerTick) : Long.compare(a.subTick, b.subTick));
        for (ScheduledTick t : due) {
            BlockState s = getBlockState(t.pos);
            if (t.type instanceof Block b && s.is(b) && this instanceof ServerLevel sl) s.tick(sl, t.pos, random);
            else if (t.type instanceof Fluid f && getFluidState(t.pos).is(f)) getFluidState(t.pos).tick(this, t.pos);
        }
    }
    private record ScheduledTick(Object type, BlockPos pos, long triggerTick, long subTick) {}

    /**
     * Always reports success, even for an entity already added, while Minecraft's server level
     * refuses an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) entities.add(entity); return true; }
    @Nullable public Entity getEntity(int id) { for (Entity e : entities) if (e.getId() == id) return e; return null; }
    @Override public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) out.add(e);
        return out;
    }
    @Override public List<? extends Player> players() { List<Player> out = new ArrayList<>(); for (Entity e : entities) if (e instanceof Player p) out.add(p); return out; }
    public boolean mayInteract(Player player, BlockPos pos) { return true; }

    /**
     * Sounds, particles, level events and game events do nothing here, while Minecraft plays them
     * or sends them to players.
     */
    @Override public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void addParticle(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}
    public void addAlwaysVisibleParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    @Override public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}
    @Override public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context ctx) {}
    public void broadcastEntityEvent(Entity entity, byte state) {}
    public void blockEvent(BlockPos pos, Block block, int id, int param) { getBlockState(pos).triggerEvent(this, pos, id, param); }
    @Override public void close() {}
}
