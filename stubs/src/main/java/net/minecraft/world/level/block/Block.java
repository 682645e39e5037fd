// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_INVISIBLE = 4, UPDATE_IMMEDIATE = 8, UPDATE_KNOWN_SHAPE = 16, UPDATE_SUPPRESS_DROPS = 32,
            UPDATE_MOVE_BY_PISTON = 64, UPDATE_SKIP_SHAPE_UPDATE_ON_WIRE = 128, UPDATE_NONE = 4, UPDATE_ALL = 3, UPDATE_ALL_IMMEDIATE = 11, UPDATE_LIMIT = 512;
    public static final float INDESTRUCTIBLE = -1.0F, INSTANT = 0.0F;
    private static final List<BlockState> STATES_BY_ID = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
    private final Holder.Reference<Block> builtInRegistryHolder = BuiltInRegistries.BLOCK.createIntrusiveHolder(this);
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    @Nullable private String descriptionId;
    @Nullable private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(Block::defaultBlockState, BlockState::new);
        registerDefaultState(stateDefinition.any());
        // Numbers each state as its block is constructed; Minecraft numbers states from the block
        // registry once Blocks is initialised.
        synchronized (STATES_BY_ID) { for (BlockState s : stateDefinition.getPossibleStates()) { IDS.put(s, STATES_BY_ID.size()); STATES_BY_ID.add(s); } }
    }
    @Override protected MapCodec<? extends Block> codec() { return CODEC; }
    /**
     * An unknown state gives -1 here; Minecraft gives 0.
     */
    public static int getId(@Nullable BlockState state) { if (state == null) return 0; Integer i = IDS.get(state); return i == null ? -1 : i; }
    public static BlockState stateById(int id) { return id >= 0 && id < STATES_BY_ID.size() ? STATES_BY_ID.get(id) : Blocks.AIR.defaultBlockState(); }
    public static Block byItem(@Nullable Item item) { return item instanceof BlockItem bi ? bi.getBlock() : Blocks.AIR; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0); }
    public static boolean isShapeFullBlock(VoxelShape shape) {
        // True if any one box spans the unit cube; Minecraft needs the whole shape to equal the
        // full cube.
        for (AABB b : shape.toAabbs()) if (b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1) return true;
        return false;
    }
    public static boolean isFaceFull(VoxelShape shape, Direction face) {
        return SupportType.covers(shape, face, 0.0);
    }
    public static boolean canSupportRigidBlock(BlockGetter level, BlockPos pos) { return level.getBlockState(pos).isFaceSturdy(level, pos, Direction.UP, SupportType.RIGID); }
    /**
     * Rejects air below where Minecraft instead checks the unstable-bottom-center tag for DOWN.
     */
    public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction dir) { BlockState s = level.getBlockState(pos); return (dir != Direction.DOWN || !s.isAir()) && s.isFaceSturdy(level, pos, dir, SupportType.CENTER); }
    public static BlockState updateFromNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos) {
        BlockState s = state;
        for (Direction d : UPDATE_SHAPE_ORDER) { BlockPos n = pos.relative(d); s = s.updateShape(d, level.getBlockState(n), level, pos, n); }
        return s;
    }
    public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags) { updateOrDestroy(oldState, newState, level, pos, flags, UPDATE_LIMIT); }
    public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (newState == oldState) return;
        if (newState.isAir()) { if (!level.isClientSide()) level.destroyBlock(pos, (flags & UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft); }
        else level.setBlock(pos, newState, flags & -33, recursionLeft);
    }
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity be) { return getDrops(state, level, pos, be, null, ItemStack.EMPTY); }
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) {
        // Leaves the block entity out of the loot parameters, which Minecraft adds as an optional
        // one.
        return state.getDrops(new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, net.minecraft.world.phys.Vec3.atCenterOf(pos)).withParameter(LootContextParams.TOOL, tool).withOptionalParameter(LootContextParams.THIS_ENTITY, entity));
    }
    public static void dropResources(BlockState state, Level level, BlockPos pos) { if (level instanceof ServerLevel sl) { getDrops(state, sl, pos, null).forEach(s -> popResource(level, pos, s)); state.spawnAfterBreak(sl, pos, ItemStack.EMPTY, true); } }
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity be) { if (level instanceof ServerLevel sl) { getDrops(state, sl, pos, be).forEach(s -> popResource(sl, pos, s)); state.spawnAfterBreak(sl, pos, ItemStack.EMPTY, true); } }
    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel sl) { getDrops(state, sl, pos, be, entity, tool).forEach(s -> popResource(level, pos, s)); state.spawnAfterBreak(sl, pos, tool, true); }
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Ignores the doTileDrops game rule that Minecraft checks before spawning the item.
        if (level.isClientSide || stack.isEmpty()) return;
        double h = 0.25 / 2.0;
        double x = pos.getX() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5, y = pos.getY() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5 - h, z = pos.getZ() + 0.5 + (level.random.nextDouble() - 0.5) * 0.5;
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        e.setDefaultPickUpDelay();
        level.addFreshEntity(e);
    }

    public boolean isPossibleToRespawnInThis(BlockState state) { return !state.isSolid() && !state.liquid(); }
    @Nullable public BlockState getStateForPlacement(BlockPlaceContext ctx) { return defaultBlockState(); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
    /**
     * Only returns the state; Minecraft also spawns break particles, angers piglins for guarded
     * blocks and sends a game event.
     */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
    /**
     * Only drops resources; Minecraft also awards the mined stat and adds food exhaustion.
     */
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) { dropResources(state, level, pos, be, player, tool); }
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {}
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    /**
     * Empty here; Minecraft applies fall damage to the entity.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {}
    /**
     * Empty here; Minecraft zeroes the entity's vertical motion.
     */
    public void updateEntityAfterFallOn(BlockGetter level, Entity entity) {}
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }
    public String getDescriptionId() { if (descriptionId == null) descriptionId = Util.makeDescriptionId("block", BuiltInRegistries.BLOCK.getKey(this)); return descriptionId; }
    public float getExplosionResistance() { return explosionResistance; }
    public float getFriction() { return friction; }
    public float getSpeedFactor() { return speedFactor; }
    public float getJumpFactor() { return jumpFactor; }
    public boolean hasDynamicShape() { return dynamicShape; }
    public SoundType getSoundType(BlockState state) { return soundType; }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final BlockState withPropertiesOf(BlockState from) {
        BlockState s = defaultBlockState();
        for (Property<?> p : from.getBlock().getStateDefinition().getProperties()) if (s.hasProperty(p)) s = s.setValue((Property) p, (Comparable) from.getValue(p));
        return s;
    }
    public Holder.Reference<Block> builtInRegistryHolder() { return builtInRegistryHolder; }
    @Override public Item asItem() { if (item == null) item = Item.byBlock(this); return item; }
    @Override protected Block asBlock() { return this; }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
