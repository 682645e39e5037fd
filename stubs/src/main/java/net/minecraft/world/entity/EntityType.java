// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

/**
 * Registers a handful of vanilla entity types. Unlike Minecraft, ten types that the game can
 * construct, such as the allay and the blaze, get a factory that returns null here, so create and
 * spawn give null for them. No type sets an eye height, so each one defaults to 0.85 of its
 * height: the player gets 1.8 × 0.85 = 1.53 instead of Minecraft's 1.62.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Mob> ALLAY = register("allay", Builder.<Mob>createNothing(MobCategory.CREATURE).sized(0.35F, 0.6F));
    public static final EntityType<LivingEntity> ARMOR_STAND = register("armor_stand", Builder.<LivingEntity>createNothing(MobCategory.MISC).sized(0.5F, 1.975F));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<Monster> BLAZE = register("blaze", Builder.<Monster>createNothing(MobCategory.MONSTER).fireImmune().sized(0.6F, 1.8F));
    public static final EntityType<Entity> BLOCK_DISPLAY = register("block_display", Builder.<Entity>createNothing(MobCategory.MISC).sized(0.0F, 0.0F));
    public static final EntityType<Drowned> DROWNED = register("drowned", Builder.<Drowned>of(Drowned::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Mob> IRON_GOLEM = register("iron_golem", Builder.<Mob>createNothing(MobCategory.MISC).sized(1.4F, 2.7F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Monster> MAGMA_CUBE = register("magma_cube", Builder.<Monster>createNothing(MobCategory.MONSTER).fireImmune().sized(0.52F, 0.52F));
    public static final EntityType<Mob> SLIME = register("slime", Builder.<Mob>createNothing(MobCategory.MONSTER).sized(0.52F, 0.52F));
    public static final EntityType<Mob> SNOW_GOLEM = register("snow_golem", Builder.<Mob>createNothing(MobCategory.MISC).sized(0.7F, 1.9F));
    public static final EntityType<Monster> VEX = register("vex", Builder.<Monster>createNothing(MobCategory.MONSTER).fireImmune().sized(0.4F, 0.8F));
    public static final EntityType<Monster> WARDEN = register("warden", Builder.<Monster>createNothing(MobCategory.MONSTER).fireImmune().sized(0.9F, 2.9F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.monster.Shulker> SHULKER = register("shulker", Builder.<net.minecraft.world.entity.monster.Shulker>of(net.minecraft.world.entity.monster.Shulker::new, MobCategory.MONSTER).fireImmune().sized(1.0F, 1.0F));
    public static final EntityType<net.minecraft.world.entity.npc.Villager> VILLAGER = register("villager", Builder.<net.minecraft.world.entity.npc.Villager>of(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).noSave().noSummon().sized(0.6F, 1.8F));

    private final Holder.Reference<EntityType<?>> builtInRegistryHolder = BuiltInRegistries.ENTITY_TYPE.createIntrusiveHolder(this);
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean serialize, summon, fireImmune;
    private final EntityDimensions dimensions;
    @Nullable private String descriptionId;

    private static <T extends Entity> EntityType<T> register(String key, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(key), builder.build(key));
    }

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune, EntityDimensions dimensions) {
        this.factory = factory; this.category = category; this.serialize = serialize; this.summon = summon; this.fireImmune = fireImmune; this.dimensions = dimensions;
    }

    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    public static Optional<EntityType<?>> byString(String key) { return BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.tryParse(key)); }
    @Nullable public T create(Level level) { return factory.create(this, level); }
    /**
     * Ignores the item stack, the player and both offset flags and forwards to the short form,
     * unlike Minecraft, which can apply the stack's name and data and raise the spawn height.
     */
    @Nullable public T spawn(net.minecraft.server.level.ServerLevel level, @Nullable net.minecraft.world.item.ItemStack stack, @Nullable Player player, net.minecraft.core.BlockPos pos, MobSpawnType spawnType, boolean shouldOffsetY, boolean shouldOffsetYMore) { return spawn(level, pos, spawnType); }
    @Nullable public T spawn(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos, MobSpawnType spawnType) {
        T t = create(level);
        if (t == null) return null;
        t.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.random.nextFloat() * 360.0F - 180.0F, 0.0F);
        if (t instanceof Mob mob) { mob.yHeadRot = mob.yBodyRot = mob.getYRot(); mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), spawnType, null); }
        level.addFreshEntityWithPassengers(t);
        return t;
    }
    public Holder.Reference<EntityType<?>> builtInRegistryHolder() { return builtInRegistryHolder; }
    public boolean is(TagKey<EntityType<?>> tag) { return builtInRegistryHolder.is(tag); }
    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float getWidth() { return dimensions.width(); }
    public float getHeight() { return dimensions.height(); }
    public boolean fireImmune() { return fireImmune; }
    public boolean canSerialize() { return serialize; }
    public boolean canSummon() { return summon; }
    public String getDescriptionId() {
        if (descriptionId == null) { ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this); descriptionId = "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
        return descriptionId;
    }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public String toShortString() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).getPath(); }
    @Override public String toString() { return getDescriptionId(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory; private final MobCategory category;
        private boolean serialize = true, summon = true, fireImmune;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((t, l) -> null, category); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> eyeHeight(float eyeHeight) { dimensions = dimensions.withEyeHeight(eyeHeight); return this; }
        public Builder<T> noSummon() { summon = false; return this; }
        public Builder<T> noSave() { serialize = false; return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        /**
         * Both ignore their argument, unlike Minecraft, which keeps the tracking range and update
         * interval on the built type.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String key) { return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions); }
    }
}
