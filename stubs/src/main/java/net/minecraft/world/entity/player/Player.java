// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns;
    private final GameProfile gameProfile;
    public int experienceLevel, totalExperience;
    public float experienceProgress;
    private int sleepCounter;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.setUUID(gameProfile.getId());
        this.gameProfile = gameProfile;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
        this.containerMenu = inventoryMenu;
        this.cooldowns = createItemCooldowns();
        this.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1F).add(Attributes.ATTACK_SPEED)
            .add(Attributes.LUCK).add(Attributes.BLOCK_INTERACTION_RANGE, 4.5).add(Attributes.ENTITY_INTERACTION_RANGE, 3.0).add(Attributes.BLOCK_BREAK_SPEED);
    }
    protected ItemCooldowns createItemCooldowns() { return new ItemCooldowns(); }

    public abstract boolean isSpectator();
    public abstract boolean isCreative();
    /**
     * Vanilla reads the instabuild ability here, not the creative check.
     */
    public boolean hasInfiniteMaterials() { return isCreative(); }
    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean mayBuild() { return abilities.mayBuild; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public void displayClientMessage(Component message, boolean actionBar) {}
    public void closeContainer() { containerMenu = inventoryMenu; }
    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }
    public void causeFoodExhaustion(float exhaustion) { if (!abilities.invulnerable && !level().isClientSide) foodData.addExhaustion(exhaustion); }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    public String getScoreboardName() { return gameProfile.getName(); }

    @Override
    public void tick() {
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Pre(this));
        if (isSleeping()) { if (++sleepCounter > 100) sleepCounter = 100; if (!level().isClientSide && level().isDay()) stopSleepInBed(false, true); }
        else if (sleepCounter > 0 && ++sleepCounter >= 110) sleepCounter = 0;
        super.tick();
        // Vanilla also closes a container menu that is no longer valid during this server-side
        // step; this stub never does.
        if (!level().isClientSide) { foodData.tick(this); cooldowns.tick(); }
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(this));
    }
    /**
     * Vanilla also picks up nearby items and heals on peaceful difficulty here; this stub only
     * ticks the inventory.
     */
    @Override public void aiStep() { super.aiStep(); inventory.tick(); }
    public void attack(net.minecraft.world.entity.Entity target) {
        if (!target.isAttackable() || level().isClientSide) return;
        ItemStack weapon = getMainHandItem();
        // Flat attribute damage only: no critical hits, sweeps, knockback, enchantment bonus or
        // attack-cooldown scaling as in vanilla.
        if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living && !weapon.isEmpty() && weapon.hurtEnemy(living, this)) weapon.postHurtEnemy(living, this);
    }
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Unlike vanilla, the drowning, fall, fire and freeze damage game rules are not consulted.
        return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(DamageTypes.FELL_OUT_OF_WORLD) && !source.is(DamageTypes.GENERIC_KILL);
    }
    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        foodData.eat(foodProperties);
        return super.eat(level, food, foodProperties);
    }

    @Nullable public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        if (level().isClientSide) { swing(net.minecraft.world.InteractionHand.MAIN_HAND); return null; }
        // The item gets no throw velocity and no thrower, so includeThrowerName is ignored;
        // vanilla sets both.
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3F, getZ(), stack);
        e.setPickUpDelay(40);
        level().addFreshEntity(e);
        return e;
    }

    @Override public Iterable<ItemStack> getArmorSlots() { return inventory.armor; }
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.getSelected();
        if (slot == EquipmentSlot.OFFHAND) return inventory.offhand.get(0);
        return slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR ? inventory.armor.get(slot.getIndex()) : ItemStack.EMPTY;
    }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // Sets the slot directly; vanilla also runs its equip handling, such as the equip sound.
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) inventory.armor.set(slot.getIndex(), stack);
    }
    public com.mojang.datafixers.util.Either<BedSleepingProblem, net.minecraft.util.Unit> startSleepInBed(BlockPos pos) { startSleeping(pos); sleepCounter = 0; return com.mojang.datafixers.util.Either.right(net.minecraft.util.Unit.INSTANCE); }
    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
        super.stopSleeping();
        sleepCounter = wakeImmediately ? 0 : 100;
    }
    public net.minecraft.world.InteractionResult interactOn(net.minecraft.world.entity.Entity target, net.minecraft.world.InteractionHand hand) {
        if (isSpectator()) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.InteractionResult cancel = net.neoforged.neoforge.common.CommonHooks.onInteractEntity(this, target, hand);
        if (cancel != null) return cancel;
        ItemStack stack = getItemInHand(hand);
        net.minecraft.world.InteractionResult r = target.interact(this, hand);
        if (r.consumesAction()) return r;
        // Vanilla restores or copies a creative player's stack so the interaction costs nothing;
        // here the stack is used up.
        if (!stack.isEmpty() && target instanceof LivingEntity living) {
            r = stack.interactLivingEntity(this, living, hand);
            if (r.consumesAction()) { if (stack.isEmpty() && !hasInfiniteMaterials()) setItemInHand(hand, ItemStack.EMPTY); return r; }
        }
        return net.minecraft.world.InteractionResult.PASS;
    }
    public boolean isSleepingLongEnough() { return isSleeping() && sleepCounter >= 100; }
    /**
     * Fixed right arm; vanilla reads the synced main-hand choice.
     */
    @Override public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    /**
     * Only the selected slot and food are saved; vanilla also saves the inventory, experience and
     * abilities.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("SelectedItemSlot", inventory.selected); foodData.addAdditionalSaveData(tag); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); inventory.selected = tag.getInt("SelectedItemSlot"); foodData.readAdditionalSaveData(tag); }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW(Component.translatable("block.minecraft.bed.no_sleep")), TOO_FAR_AWAY(Component.translatable("block.minecraft.bed.too_far_away")),
        OBSTRUCTED(Component.translatable("block.minecraft.bed.obstructed")), OTHER_PROBLEM, NOT_SAFE(Component.translatable("block.minecraft.bed.not_safe"));
        @Nullable private final Component message;
        BedSleepingProblem() { this.message = null; }
        BedSleepingProblem(Component message) { this.message = message; }
        @Nullable public Component getMessage() { return message; }
    }
}
