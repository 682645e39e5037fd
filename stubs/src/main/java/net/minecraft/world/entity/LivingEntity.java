// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.common.EffectCure;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingHealEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorptionAmount;
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO, attackAnim, oAttackAnim;
    public int hurtTime, hurtDuration, deathTime, swingTime;
    public boolean swinging;
    public InteractionHand swingingArm;
    protected boolean dead;
    protected float lastHurt;
    protected int noActionTime;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    @Nullable private InteractionHand usedHand;
    @Nullable private DamageSource lastDamageSource;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(entityType));
        this.health = getMaxHealth();
        this.yBodyRot = this.yHeadRot = (float) (Math.random() * (Math.PI * 2.0));
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
            .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.MAX_ABSORPTION).add(Attributes.JUMP_STRENGTH).add(Attributes.STEP_HEIGHT)
            .add(Attributes.SCALE).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER);
    }

    /**
     * Registers no synched data, unlike Minecraft, which keeps health and the living-entity flags
     * there; here health is a plain field that clients never receive.
     */
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    /**
     * Saves only health and absorption, where Minecraft also saves effects, attributes and the
     * hurt and death timers.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", getHealth()); tag.putFloat("AbsorptionAmount", getAbsorptionAmount()); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) setHealth(tag.getFloat("Health")); setAbsorptionAmount(tag.getFloat("AbsorptionAmount")); }

    public AttributeMap getAttributes() { return attributes; }
    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }
    public int getArmorValue() { return (int) Math.floor(getAttributeValue(Attributes.ARMOR)); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return absorptionAmount; }
    public void setAbsorptionAmount(float amount) { absorptionAmount = Math.max(0.0F, Math.min(amount, getMaxAbsorption())); }
    public float getMaxAbsorption() { return attributes.hasAttribute(Attributes.MAX_ABSORPTION) ? (float) getAttributeValue(Attributes.MAX_ABSORPTION) : 0.0F; }
    public void heal(float amount) {
        LivingHealEvent ev = NeoForge.EVENT_BUS.post(new LivingHealEvent(this, amount));
        amount = ev.isCanceled() ? 0.0F : ev.getAmount();
        if (amount <= 0.0F) return;
        float f = getHealth(); if (f > 0.0F) setHealth(f + amount);
    }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }
    public boolean isBaby() { return false; }
    public boolean hasInfiniteMaterials() { return false; }
    public float getScale() { return attributes.hasAttribute(Attributes.SCALE) ? (float) getAttributeValue(Attributes.SCALE) : 1.0F; }
    @Override public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Skips parts of Minecraft's hurt: the fire-resistance check, the incoming-damage event,
        // shield blocking, knockback, sounds and the hurt broadcast.
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        noActionTime = 0;
        if (amount < 0.0F) amount = 0.0F;
        // Tests two damage types where Minecraft tests the bypasses-cooldown tag.
        if (invulnerableTime > 10.0F && !source.is(DamageTypes.GENERIC_KILL) && !source.is(DamageTypes.FELL_OUT_OF_WORLD)) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount; invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtDuration = 10; hurtTime = hurtDuration;
        }
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        lastDamageSource = source;
        if (isDeadOrDying() && !checkTotemDeathProtection(source)) die(source);
        return true;
    }
    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        amount = getDamageAfterArmorAbsorb(source, amount);
        amount = getDamageAfterMagicAbsorb(source, amount);
        float f = Math.max(amount - getAbsorptionAmount(), 0.0F);
        setAbsorptionAmount(getAbsorptionAmount() - (amount - f));
        float dealt = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, f)).getNewDamage();
        // Records nothing in a combat tracker and emits no damage game event, unlike Minecraft.
        if (dealt != 0.0F) setHealth(getHealth() - dealt);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, f, dealt));
    }
    protected boolean checkTotemDeathProtection(DamageSource source) {
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD)) return false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack held = getItemInHand(hand);
            if (held.is(net.minecraft.world.item.Items.TOTEM_OF_UNDYING) && !NeoForge.EVENT_BUS.post(new LivingUseTotemEvent(this, source, held, hand)).isCanceled()) {
                held.shrink(1);
                setHealth(1.0F); removeAllEffects();
                // Minecraft's totem grants regeneration, absorption and fire resistance and plays
                // its animation; this stub grants damage resistance instead of the other two and
                // shows nothing.
                addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 1));
                return true;
            }
        }
        return false;
    }
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        // Never wears armor down, and tests two damage types where Minecraft tests the
        // bypasses-armor tag.
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD) || getArmorValue() == 0) return amount;
        return CombatRules.getDamageAfterAbsorb(this, amount, source, getArmorValue(), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
    }
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        // Applies only the resistance effect, while Minecraft also lowers damage by enchantment
        // protection.
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.FELL_OUT_OF_WORLD)) return amount;
        MobEffectInstance res = getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (res != null) amount = Math.max(amount * (25 - (res.getAmplifier() + 1) * 5) / 25.0F, 0.0F);
        return amount;
    }
    public void die(DamageSource source) {
        // Only drops loot, while Minecraft also posts the death event, awards kill credit and
        // drops equipment and experience.
        if (!isRemoved() && !dead) { dead = true; lastDamageSource = source; if (level() instanceof ServerLevel sl) dropFromLootTable(sl, source); }
    }
    /** Rolls the entity type's loot table (entities/<name>) where the entity died and drops what it gives. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source) {
        // Takes the last-damage player from this source, with no luck bonus, where Minecraft uses
        // the player that hurt it recently.
        LootParams params = new LootParams.Builder(level).withParameter(LootContextParams.THIS_ENTITY, this).withParameter(LootContextParams.ORIGIN, position())
                .withOptionalParameter(LootContextParams.ATTACKING_ENTITY, source.getEntity()).withOptionalParameter(LootContextParams.DIRECT_ATTACKING_ENTITY, source.getDirectEntity())
                .withOptionalParameter(LootContextParams.LAST_DAMAGE_PLAYER, source.getEntity() instanceof net.minecraft.world.entity.player.Player p ? p : null).create(LootContextParamSets.ENTITY);
        ResourceLocation id = EntityType.getKey(getType());
        level.getServer().reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, id.withPrefix("entities/"))).getRandomItems(params).forEach(this::spawnAtLocation);
    }
    /**
     * Removes the entity without the death-poof event Minecraft broadcasts, and runs from tick
     * here instead of baseTick.
     */
    protected void tickDeath() { if (++deathTime >= 20 && !level().isClientSide && !isRemoved()) remove(Entity.RemovalReason.KILLED); }
    @Nullable public DamageSource getLastDamageSource() { return lastDamageSource; }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(@Nullable LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = tickCount; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public boolean doHurtTarget(Entity target) { return false; }
    @Override public void stopRiding() { Entity v = getVehicle(); super.stopRiding(); if (v != null && v != getVehicle() && !level().isClientSide) dismountVehicle(v); }
    public void dismountVehicle(Entity vehicle) { net.minecraft.world.phys.Vec3 v = isRemoved() ? position() : vehicle.getDismountLocationForPassenger(this); teleportTo(v.x, v.y, v.z); }
    public boolean canDrownInFluidType(FluidType type) { return true; }
    /**
     * Returns null where Minecraft returns the generic hurt and death sounds.
     */
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) detectEquipmentUpdates();
        updatingUsingItem();
        aiStep();
        yBodyRotO = yBodyRot; yHeadRotO = yHeadRot;
        if (isDeadOrDying()) tickDeath();
    }
    /**
     * Has no air supply, drowning or in-wall suffocation, unlike Minecraft.
     */
    @Override public void baseTick() { super.baseTick(); if (hurtTime > 0) hurtTime--; if (invulnerableTime > 0) invulnerableTime--; tickEffects(); }
    /**
     * Only counts idle ticks, whereas Minecraft's aiStep also applies movement, jumping and entity
     * pushing.
     */
    public void aiStep() { noActionTime++; }

    /**
     * Posts no equipment-change event and sends no equipment packet, unlike NeoForge.
     */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
            if (!ItemStack.matches(old, now)) {
                if (!old.isEmpty()) old.forEachModifier(slot, (attr, mod) -> { AttributeInstance ai = attributes.getInstance(attr); if (ai != null) ai.removeModifier(mod); });
                if (!now.isEmpty()) now.forEachModifier(slot, (attr, mod) -> { AttributeInstance ai = attributes.getInstance(attr); if (ai != null) { ai.removeModifier(mod.id()); ai.addTransientModifier(mod); } });
                lastEquipment.put(slot, now.copy());
            }
        }
    }

    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (!NeoForge.EVENT_BUS.post(new MobEffectEvent.Applicable(this, instance)).getApplicationResult()) return false;
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        boolean changed = false;
        if (old == null) { activeEffects.put(instance.getEffect(), instance); onEffectAdded(instance, source); changed = true; instance.onEffectAdded(this); }
        else if (old.update(instance)) { onEffectUpdated(old, true, source); changed = true; }
        instance.onEffectStarted(this);
        return changed;
    }
    public void forceAddEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (canBeAffected(instance)) {
            MobEffectInstance old = activeEffects.put(instance.getEffect(), instance);
            if (old == null) onEffectAdded(instance, source); else { instance.copyBlendState(old); onEffectUpdated(instance, true, source); }
        }
    }
    public boolean canBeAffected(MobEffectInstance instance) { return true; }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }
    @Nullable public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) { return activeEffects.remove(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance inst = removeEffectNoUpdate(effect);
        if (inst != null) { onEffectRemoved(inst); return true; }
        return false;
    }
    public boolean removeAllEffects() {
        if (level().isClientSide) return false;
        boolean any = false;
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) { activeEffects.remove(inst.getEffect()); onEffectRemoved(inst); any = true; }
        return any;
    }
    public boolean removeEffectsCuredBy(EffectCure cure) {
        if (level().isClientSide) return false;
        boolean any = false;
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (inst.getCures().contains(cure)) { activeEffects.remove(inst.getEffect()); onEffectRemoved(inst); any = true; }
        }
        return any;
    }
    /**
     * Spawns no effect particles and updates no invisibility or glowing, unlike Minecraft.
     */
    protected void tickEffects() {
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            Holder<MobEffect> effect = inst.getEffect();
            if (!inst.tick(this, () -> onEffectUpdated(inst, true, null))) {
                if (!level().isClientSide && activeEffects.remove(effect, inst)) onEffectRemoved(inst);
            } else if (inst.getDuration() % 600 == 0) onEffectUpdated(inst, false, null);
        }
    }
    protected void onEffectAdded(MobEffectInstance instance, @Nullable Entity source) {
        if (!level().isClientSide) instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
    }
    protected void onEffectUpdated(MobEffectInstance instance, boolean forced, @Nullable Entity source) {
        if (forced && !level().isClientSide) {
            MobEffect e = instance.getEffect().value();
            e.removeAttributeModifiers(attributes); e.addAttributeModifiers(attributes, instance.getAmplifier());
        }
    }
    protected void onEffectRemoved(MobEffectInstance instance) {
        if (!level().isClientSide) instance.getEffect().value().removeAttributeModifiers(attributes);
    }

    public abstract Iterable<ItemStack> getArmorSlots();
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm getMainArm();
    public boolean hasItemInSlot(EquipmentSlot slot) { return !getItemBySlot(slot).isEmpty(); }
    public ItemStack getItemInHand(InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND) return getItemBySlot(EquipmentSlot.MAINHAND);
        if (hand == InteractionHand.OFF_HAND) return getItemBySlot(EquipmentSlot.OFFHAND);
        throw new IllegalArgumentException("Invalid hand " + hand);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) setItemSlot(EquipmentSlot.MAINHAND, stack);
        else if (hand == InteractionHand.OFF_HAND) setItemSlot(EquipmentSlot.OFFHAND, stack);
        else throw new IllegalArgumentException("Invalid hand " + hand);
    }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public boolean isHolding(Item item) { return getMainHandItem().is(item) || getOffhandItem().is(item); }
    /**
     * Does nothing here, where Minecraft broadcasts the slot's break effect.
     */
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {}
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        EquipmentSlot slot = stack.getEquipmentSlot();
        if (slot != null) return slot;
        // Skips Minecraft's check that the entity can use the equipable's slot.
        net.minecraft.world.item.Equipable eq = net.minecraft.world.item.Equipable.get(stack);
        return eq != null ? eq.getEquipmentSlot() : EquipmentSlot.MAINHAND;
    }

    public void swing(InteractionHand hand) { swing(hand, false); }
    /**
     * Ignores updateSelf and sends nothing to clients, and unlike Minecraft never restarts a swing
     * that is past half its duration.
     */
    public void swing(InteractionHand hand, boolean updateSelf) { if (!swinging || swingTime < 0) { swingTime = -1; swinging = true; swingingArm = hand; } }

    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    @Nullable public InteractionHand getUsedItemHand() { return usedHand; }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        // Posts no use-start event, so the duration cannot be changed or the use cancelled as in
        // NeoForge.
        if (!stack.isEmpty() && !isUsingItem()) { useItem = stack; useItemRemaining = stack.getUseDuration(this); usedHand = hand; }
    }
    protected void updatingUsingItem() {
        if (isUsingItem()) {
            if (ItemStack.isSameItem(getItemInHand(usedHand), useItem)) {
                useItem = getItemInHand(usedHand);
                useItem.onUseTick(level(), this, useItemRemaining);
                if (--useItemRemaining == 0 && !level().isClientSide && !useItem.useOnRelease()) completeUsingItem();
            } else stopUsingItem();
        }
    }
    protected void completeUsingItem() {
        if (!useItem.isEmpty() && isUsingItem()) {
            ItemStack copy = useItem.copy();
            ItemStack result = useItem.finishUsingItem(level(), this);
            result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, copy, useItemRemaining, result)).getResultStack();
            if (result != useItem) setItemInHand(usedHand, result);
            stopUsingItem();
        }
    }
    public void releaseUsingItem() { if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining); stopUsingItem(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; usedHand = null; }

    /**
     * Plays no eating sound and emits no eat game event, unlike Minecraft.
     */
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        if (!level.isClientSide) {
            for (FoodProperties.PossibleEffect e : foodProperties.effects()) if (random.nextFloat() < e.probability()) addEffect(e.effect());
        }
        food.consume(1, this);
        return food;
    }
    public ItemStack eat(Level level, ItemStack food) { FoodProperties fp = food.getFoodProperties(this); return fp != null ? eat(level, food, fp) : food; }

    @Override public void setYBodyRot(float rot) { yBodyRot = rot; }
    @Override public void setYHeadRot(float rot) { yHeadRot = rot; }
    @Override public float getYHeadRot() { return yHeadRot; }
    /**
     * Fixed values where Minecraft reads entity flags, pose and swim progress.
     */
    public boolean isFallFlying() { return false; }
    public int getFallFlyingTicks() { return 0; }
    public boolean isAutoSpinAttack() { return false; }
    public boolean isVisuallySwimming() { return false; }
    public float getSwimAmount(float partialTick) { return 0.0F; }
    private java.util.Optional<net.minecraft.core.BlockPos> sleepingPos = java.util.Optional.empty();
    public java.util.Optional<net.minecraft.core.BlockPos> getSleepingPos() { return sleepingPos; }
    public boolean isSleeping() { return sleepingPos.isPresent(); }
    /**
     * Only stores the position and stops motion; Minecraft also sets the sleeping pose, moves onto
     * the bed and marks it occupied.
     */
    public void startSleeping(net.minecraft.core.BlockPos pos) { if (isPassenger()) stopRiding(); sleepingPos = java.util.Optional.of(pos.immutable()); setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO); }
    public void stopSleeping() { sleepingPos = java.util.Optional.empty(); }
    public boolean isInvisibleTo(net.minecraft.world.entity.player.Player player) { return isInvisible(); }
    public net.minecraft.world.phys.Vec3 getDeltaMovementLerped(float partialTick) { return getDeltaMovement(); }
}
