// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Cut-down imitation of Minecraft's block behaviour: Block subclasses override these defaults, and
 * BlockStateBase forwards each state query to its owner block with itself as the state. Unlike
 * Minecraft, no per-state values are cached when states are built. Shape, solidity, light and flag
 * queries re-read owner.properties on every call, so changing a Properties object after its block
 * exists changes later answers here.
 */
public abstract class BlockBehaviour {
    protected static final Direction[] UPDATE_SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};
    protected final boolean hasCollision;
    protected final float explosionResistance;
    protected final boolean isRandomlyTicking;
    protected final SoundType soundType;
    protected final float friction, speedFactor, jumpFactor;
    protected final boolean dynamicShape;
    protected final BlockBehaviour.Properties properties;

    public BlockBehaviour(BlockBehaviour.Properties p) {
        hasCollision = p.hasCollision; explosionResistance = p.explosionResistance; isRandomlyTicking = p.isRandomlyTicking; soundType = p.soundType;
        friction = p.friction; speedFactor = p.speedFactor; jumpFactor = p.jumpFactor; dynamicShape = p.dynamicShape; properties = p;
    }
    public BlockBehaviour.Properties properties() { return properties; }
    protected abstract MapCodec<? extends Block> codec();
    protected static <B extends Block> RecordCodecBuilder<B, BlockBehaviour.Properties> propertiesCodec() { return BlockBehaviour.Properties.CODEC.fieldOf("properties").forGetter(BlockBehaviour::properties); }
    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) { return RecordCodecBuilder.mapCodec(i -> i.group(propertiesCodec()).apply(i, factory)); }

    protected void updateIndirectNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {}
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // WATER compares the state's fluid with Fluids.WATER rather than testing the water fluid
        // tag as Minecraft does, so flowing water may not count as pathfindable water in this
        // stub.
        return switch (type) { case LAND -> !state.isCollisionShapeFullBlock(EmptyBlockGetter.INSTANCE, BlockPos.ZERO); case WATER -> state.getFluidState().is(Fluids.WATER); case AIR -> !state.isCollisionShapeFullBlock(EmptyBlockGetter.INSTANCE, BlockPos.ZERO); };
    }
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected boolean skipRendering(BlockState state, BlockState adjacent, Direction direction) { return false; }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && (!state.is(newState.getBlock()) || !newState.hasBlockEntity())) level.removeBlockEntity(pos);
    }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected boolean useShapeForLightOcclusion(BlockState state) { return false; }
    protected boolean isSignalSource(BlockState state) { return false; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
    public float getMaxHorizontalOffset() { return 0.25F; }
    public float getMaxVerticalOffset() { return 0.2F; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) { return state.canBeReplaced() && (ctx.getItemInHand().isEmpty() || !ctx.getItemInHand().is(asItem())); }
    protected boolean canBeReplaced(BlockState state, Fluid fluid) { return state.canBeReplaced() || !state.isSolid(); }
    protected long getSeed(BlockState state, BlockPos pos) { long l = (long) (pos.getX() * 3129871) ^ (long) pos.getZ() * 116129781L ^ (long) pos.getY(); l = l * l * 42317861L + l * 11L; return l >> 16; }
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) { return state.getShape(level, pos); }
    protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) { return getCollisionShape(state, level, pos, CollisionContext.empty()); }
    protected VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }
    protected int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) { return state.isSolidRender(level, pos) ? 15 : state.propagatesSkylightDown(level, pos) ? 0 : 1; }
    @Nullable protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return state.isCollisionShapeFullBlock(level, pos) ? 0.2F : 1.0F; }
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return hasCollision ? state.getShape(level, pos) : Shapes.empty(); }
    protected boolean isCollisionShapeFullBlock(BlockState state, BlockGetter level, BlockPos pos) { return Block.isShapeFullBlock(state.getCollisionShape(level, pos)); }
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return getCollisionShape(state, level, pos, ctx); }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {}
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return !Block.isShapeFullBlock(state.getShape(level, pos)) && state.getFluidState().isEmpty(); }
    protected boolean isRandomlyTicking(BlockState state) { return isRandomlyTicking; }
    public abstract Item asItem();
    protected abstract Block asBlock();
    public MapColor defaultMapColor() { return properties.mapColor.apply(asBlock().defaultBlockState()); }
    public float defaultDestroyTime() { return properties.destroyTime; }
    private static final ResourceKey<LootTable> EMPTY_LOOT = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("empty"));
    public final ResourceKey<LootTable> getLootTable() {
        if (properties.noLootTable) return EMPTY_LOOT;
        return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(properties.drops != null ? properties.drops : asBlock()).withPrefix("blocks/"));
    }
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        if (getLootTable() == EMPTY_LOOT) return List.of();
        LootParams p = params.withParameter(LootContextParams.BLOCK_STATE, state).create(LootContextParamSets.BLOCK);
        return p.getLevel().getServer().reloadableRegistries().getLootTable(getLootTable()).getRandomItems(p);
    }

    public enum OffsetType { NONE, XZ, XYZ }
    @FunctionalInterface public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }
    @FunctionalInterface public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg); }

    public static class Properties {
        /**
         * Codec.unit is given one ready-made Properties, so every decode returns that same shared
         * instance. The builder methods below mutate and return this, so chaining on a decoded
         * Properties alters it for all later decodes. Minecraft passes a supplier, giving a fresh
         * Properties per decode.
         */
        public static final Codec<BlockBehaviour.Properties> CODEC = Codec.unit(BlockBehaviour.Properties.of());
        Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
        boolean hasCollision = true;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance, destroyTime;
        boolean requiresCorrectToolForDrops, isRandomlyTicking;
        float friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        boolean canOcclude = true, isAir, ignitedByLava, liquid, forceSolidOff, forceSolidOn, dynamicShape, replaceable, spawnTerrainParticles = true, noLootTable;
        PushReaction pushReaction = PushReaction.NORMAL;
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, e) -> s.isFaceSturdy(l, p, Direction.UP) && s.getLightEmission() < 14;
        StatePredicate isRedstoneConductor = (s, l, p) -> s.isCollisionShapeFullBlock(l, p);
        StatePredicate isSuffocating = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
        StatePredicate isViewBlocking = isSuffocating;
        StatePredicate hasPostProcess = (s, l, p) -> false, emissiveRendering = (s, l, p) -> false;
        BlockBehaviour.OffsetType offsetType = BlockBehaviour.OffsetType.NONE;
        @Nullable Block drops;
        private Properties() {}
        public static BlockBehaviour.Properties of() { return new BlockBehaviour.Properties(); }
        /**
         * Neither copy carries the dropsLike block, so a copy built here uses its own registry key
         * for its loot table. Minecraft's full copy does carry the drops setting over.
         */
        public static BlockBehaviour.Properties ofFullCopy(BlockBehaviour b) {
            BlockBehaviour.Properties p = ofLegacyCopy(b);
            Properties o = b.properties; p.lightEmission = o.lightEmission; p.replaceable = o.replaceable; p.forceSolidOn = o.forceSolidOn; p.forceSolidOff = o.forceSolidOff;
            p.pushReaction = o.pushReaction; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.offsetType = o.offsetType; p.spawnTerrainParticles = o.spawnTerrainParticles; p.emissiveRendering = o.emissiveRendering;
            return p;
        }
        /**
         * This legacy copy already takes jumpFactor and the isRedstoneConductor, isValidSpawn,
         * isSuffocating, isViewBlocking and hasPostProcess predicates. In Minecraft those are
         * copied only by ofFullCopy, so here the two copies differ only in fields both assign
         * anyway.
         */
        public static BlockBehaviour.Properties ofLegacyCopy(BlockBehaviour b) {
            BlockBehaviour.Properties p = new BlockBehaviour.Properties(), o = b.properties;
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.hasCollision = o.hasCollision; p.isRandomlyTicking = o.isRandomlyTicking; p.lightEmission = o.lightEmission;
            p.mapColor = o.mapColor; p.soundType = o.soundType; p.friction = o.friction; p.speedFactor = o.speedFactor; p.dynamicShape = o.dynamicShape; p.canOcclude = o.canOcclude; p.isAir = o.isAir;
            p.ignitedByLava = o.ignitedByLava; p.liquid = o.liquid; p.forceSolidOff = o.forceSolidOff; p.forceSolidOn = o.forceSolidOn; p.pushReaction = o.pushReaction; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.offsetType = o.offsetType; p.spawnTerrainParticles = o.spawnTerrainParticles; p.isRedstoneConductor = o.isRedstoneConductor; p.isValidSpawn = o.isValidSpawn; p.isSuffocating = o.isSuffocating; p.isViewBlocking = o.isViewBlocking;
            p.hasPostProcess = o.hasPostProcess; p.emissiveRendering = o.emissiveRendering; p.jumpFactor = o.jumpFactor; p.replaceable = o.replaceable;
            return p;
        }
        public BlockBehaviour.Properties mapColor(DyeColor color) { mapColor = s -> color.getMapColor(); return this; }
        public BlockBehaviour.Properties mapColor(MapColor color) { mapColor = s -> color; return this; }
        public BlockBehaviour.Properties mapColor(Function<BlockState, MapColor> fn) { mapColor = fn; return this; }
        public BlockBehaviour.Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public BlockBehaviour.Properties noOcclusion() { canOcclude = false; return this; }
        public BlockBehaviour.Properties friction(float f) { friction = f; return this; }
        public BlockBehaviour.Properties speedFactor(float f) { speedFactor = f; return this; }
        public BlockBehaviour.Properties jumpFactor(float f) { jumpFactor = f; return this; }
        public BlockBehaviour.Properties sound(SoundType s) { soundType = s; return this; }
        public BlockBehaviour.Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public BlockBehaviour.Properties strength(float destroy, float resist) { return destroyTime(destroy).explosionResistance(resist); }
        public BlockBehaviour.Properties instabreak() { return strength(0.0F); }
        public BlockBehaviour.Properties strength(float s) { return strength(s, s); }
        public BlockBehaviour.Properties randomTicks() { isRandomlyTicking = true; return this; }
        public BlockBehaviour.Properties dynamicShape() { dynamicShape = true; return this; }
        public BlockBehaviour.Properties noLootTable() { noLootTable = true; return this; }
        public BlockBehaviour.Properties dropsLike(Block b) { drops = b; return this; }
        public BlockBehaviour.Properties ignitedByLava() { ignitedByLava = true; return this; }
        public BlockBehaviour.Properties liquid() { liquid = true; return this; }
        public BlockBehaviour.Properties forceSolidOn() { forceSolidOn = true; return this; }
        public BlockBehaviour.Properties forceSolidOff() { forceSolidOff = true; return this; }
        public BlockBehaviour.Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        public BlockBehaviour.Properties air() { isAir = true; return this; }
        public BlockBehaviour.Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
        public BlockBehaviour.Properties isRedstoneConductor(StatePredicate p) { isRedstoneConductor = p; return this; }
        public BlockBehaviour.Properties isSuffocating(StatePredicate p) { isSuffocating = p; return this; }
        public BlockBehaviour.Properties isViewBlocking(StatePredicate p) { isViewBlocking = p; return this; }
        public BlockBehaviour.Properties hasPostProcess(StatePredicate p) { hasPostProcess = p; return this; }
        public BlockBehaviour.Properties emissiveRendering(StatePredicate p) { emissiveRendering = p; return this; }
        public BlockBehaviour.Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public BlockBehaviour.Properties destroyTime(float t) { destroyTime = t; return this; }
        public BlockBehaviour.Properties explosionResistance(float r) { explosionResistance = Math.max(0.0F, r); return this; }
        public BlockBehaviour.Properties offsetType(BlockBehaviour.OffsetType t) { offsetType = t; return this; }
        public BlockBehaviour.Properties noTerrainParticles() { spawnTerrainParticles = false; return this; }
        public BlockBehaviour.Properties replaceable() { replaceable = true; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<BlockState> codec) { super(owner, values, codec); }
        protected abstract BlockState asState();
        public Block getBlock() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
        public boolean is(HolderSet<Block> holders) { return holders.contains(owner.builtInRegistryHolder()); }
        public boolean is(Holder<Block> holder) { return holder.is(owner.builtInRegistryHolder()); }
        public Holder<Block> getBlockHolder() { return owner.builtInRegistryHolder(); }
        public boolean isAir() { return owner.properties.isAir; }
        public FluidState getFluidState() { return owner.getFluidState(asState()); }
        public boolean isRandomlyTicking() { return owner.isRandomlyTicking(asState()); }
        public SoundType getSoundType() { return owner.getSoundType(asState()); }
        public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(asState()); }
        public MapColor getMapColor(BlockGetter level, BlockPos pos) { return owner.properties.mapColor.apply(asState()); }
        public BlockState rotate(Rotation rotation) { return owner.rotate(asState(), rotation); }
        public BlockState mirror(Mirror mirror) { return owner.mirror(asState(), mirror); }
        public RenderShape getRenderShape() { return owner.getRenderShape(asState()); }
        public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return owner.properties.isRedstoneConductor.test(asState(), level, pos); }
        public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) { return owner.properties.isValidSpawn.test(asState(), level, pos, type); }
        public boolean isSuffocating(BlockGetter level, BlockPos pos) { return owner.properties.isSuffocating.test(asState(), level, pos); }
        public boolean isSignalSource() { return owner.isSignalSource(asState()); }
        public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getSignal(asState(), level, pos, dir); }
        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction dir) { return owner.getDirectSignal(asState(), level, pos, dir); }
        public boolean hasAnalogOutputSignal() { return owner.hasAnalogOutputSignal(asState()); }
        public int getAnalogOutputSignal(Level level, BlockPos pos) { return owner.getAnalogOutputSignal(asState(), level, pos); }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }
        public boolean requiresCorrectToolForDrops() { return owner.properties.requiresCorrectToolForDrops; }
        public boolean canOcclude() { return owner.properties.canOcclude; }
        public boolean isSolidRender(BlockGetter level, BlockPos pos) { return canOcclude() && Block.isShapeFullBlock(getOcclusionShape(level, pos)); }
        public VoxelShape getOcclusionShape(BlockGetter level, BlockPos pos) { return owner.getOcclusionShape(asState(), level, pos); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getShape(asState(), level, pos, ctx); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getCollisionShape(asState(), level, pos, ctx); }
        public VoxelShape getBlockSupportShape(BlockGetter level, BlockPos pos) { return owner.getBlockSupportShape(asState(), level, pos); }
        public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getVisualShape(asState(), level, pos, ctx); }
        public VoxelShape getInteractionShape(BlockGetter level, BlockPos pos) { return owner.getInteractionShape(asState(), level, pos); }
        public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return owner.isCollisionShapeFullBlock(asState(), level, pos); }
        /**
         * The entity argument is ignored: this asks for a sturdy full up face with an empty
         * collision context. Minecraft instead checks that the up face of the collision shape,
         * taken in that entity's collision context, is full.
         */
        public boolean entityCanStandOn(BlockGetter level, BlockPos pos, Entity entity) { return isFaceSturdy(level, pos, Direction.UP); }
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction dir) { return isFaceSturdy(level, pos, dir, SupportType.FULL); }
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction dir, SupportType type) { return type.isSupporting(asState(), level, pos, dir); }
        public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) { return owner.propagatesSkylightDown(asState(), level, pos); }
        public int getLightBlock(BlockGetter level, BlockPos pos) { return owner.getLightBlock(asState(), level, pos); }
        public float getShadeBrightness(BlockGetter level, BlockPos pos) { return owner.getShadeBrightness(asState(), level, pos); }
        public Vec3 getOffset(BlockGetter level, BlockPos pos) {
            BlockBehaviour.OffsetType t = owner.properties.offsetType;
            if (t == BlockBehaviour.OffsetType.NONE) return Vec3.ZERO;
            long seed = owner.getSeed(asState(), pos); float h = owner.getMaxHorizontalOffset();
            // The seed comes from owner.getSeed with the full position, Y included. Minecraft
            // seeds offsets with Y set to 0, so plants stacked in one column share an offset there
            // but usually differ in this stub.
            double x = Math.max(-h, Math.min(h, ((seed & 15L) / 15.0F - 0.5) * 0.5)), z = Math.max(-h, Math.min(h, ((seed >> 8 & 15L) / 15.0F - 0.5) * 0.5));
            double y = t == BlockBehaviour.OffsetType.XYZ ? ((seed >> 4 & 15L) / 15.0F - 1.0) * owner.getMaxVerticalOffset() : 0.0;
            return new Vec3(x, y, z);
        }
        public boolean hasOffsetFunction() { return owner.properties.offsetType != BlockBehaviour.OffsetType.NONE; }
        public long getSeed(BlockPos pos) { return owner.getSeed(asState(), pos); }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        @Nullable public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) { return owner instanceof EntityBlock eb ? eb.getTicker(level, asState(), type) : null; }
        public boolean isSolid() {
            if (owner.properties.forceSolidOn) return true;
            if (owner.properties.forceSolidOff) return false;
            VoxelShape s = getCollisionShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
            if (s.isEmpty()) return false;
            // Here the box's volume (the product of its sizes) is compared with 0.729..., whereas
            // Minecraft compares the mean of the three sizes. For a bottom slab, 1 x 0.5 x 1 gives
            // a product of 0.5 and a height below 1, so it is not solid here. Minecraft's mean is
            // about 0.83, so it counts as solid there. Minecraft also answers false at once for a
            // block without collision. Here that case reaches the same result through the empty
            // collision shape.
            AABB b = s.bounds(); return b.getXsize() * b.getYsize() * b.getZsize() >= 0.7291666666666666 || b.getYsize() >= 1.0;
        }
        public boolean liquid() { return owner.properties.liquid; }
        public boolean ignitedByLava() { return owner.properties.ignitedByLava; }
        /**
         * Minecraft excludes cobweb and bamboo sapling from blocking motion even when solid. This
         * stub has no such exception.
         */
        public boolean blocksMotion() { return isSolid(); }
        public PushReaction getPistonPushReaction() { return owner.properties.pushReaction; }
        public boolean canBeReplaced() { return owner.properties.replaceable; }
        public boolean canBeReplaced(BlockPlaceContext ctx) { return owner.canBeReplaced(asState(), ctx); }
        public boolean canBeReplaced(Fluid fluid) { return owner.canBeReplaced(asState(), fluid); }
        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(asState(), level, pos); }
        public boolean isPathfindable(PathComputationType type) { return owner.isPathfindable(asState(), type); }
        public BlockState updateShape(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.updateShape(asState(), dir, neighbor, level, pos, neighborPos); }
        public final void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) { updateNeighbourShapes(level, pos, flags, Block.UPDATE_LIMIT); }
        public final void updateNeighbourShapes(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
            for (Direction d : UPDATE_SHAPE_ORDER) { BlockPos n = pos.relative(d); level.neighborShapeChanged(d.getOpposite(), asState(), n, pos, flags, recursionLeft); }
        }
        public final void updateIndirectNeighbourShapes(LevelAccessor level, BlockPos pos, int flags) { updateIndirectNeighbourShapes(level, pos, flags, Block.UPDATE_LIMIT); }
        public void updateIndirectNeighbourShapes(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) { owner.updateIndirectNeighbourShapes(asState(), level, pos, flags, recursionLeft); }
        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moved) { owner.onPlace(asState(), level, pos, oldState, moved); }
        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.onRemove(asState(), level, pos, newState, moved); }
        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moved) { owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, moved); }
        public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(asState(), level, pos, random); }
        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(asState(), level, pos, random); }
        public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(asState(), level, pos, entity); }
        public List<ItemStack> getDrops(LootParams.Builder params) { return owner.getDrops(asState(), params); }
        public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropXp) { owner.spawnAfterBreak(asState(), level, pos, tool, dropXp); }
        public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit); }
        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit); }
        public void attack(Level level, BlockPos pos, Player player) { owner.attack(asState(), level, pos, player); }
        public boolean triggerEvent(Level level, BlockPos pos, int id, int param) { return owner.triggerEvent(asState(), level, pos, id, param); }
        @Nullable public MenuProvider getMenuProvider(Level level, BlockPos pos) { return owner.getMenuProvider(asState(), level, pos); }
        public boolean useShapeForLightOcclusion() { return owner.useShapeForLightOcclusion(asState()); }
        public boolean emissiveRendering(BlockGetter level, BlockPos pos) { return owner.properties.emissiveRendering.test(asState(), level, pos); }
    }
}
