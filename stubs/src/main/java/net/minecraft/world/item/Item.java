// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements FeatureElement, ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    public static final int DEFAULT_MAX_STACK_SIZE = 64, ABSOLUTE_MAX_STACK_SIZE = 99, MAX_BAR_WIDTH = 13;
    private final Holder.Reference<Item> builtInRegistryHolder = BuiltInRegistries.ITEM.createIntrusiveHolder(this);
    private final Map<DataComponentType<?>, Object> components;
    @Nullable private final Item craftingRemainingItem;
    @Nullable private String descriptionId;
    private final FeatureFlagSet requiredFeatures;
    private final boolean canRepair;

    public static int getId(Item item) { return item == null ? 0 : BuiltInRegistries.ITEM.getId(item); }
    public static Item byId(int id) { return BuiltInRegistries.ITEM.byId(id); }
    @Deprecated public static Item byBlock(Block block) { Item i = BY_BLOCK.get(block); return i == null ? Items.AIR : i; }

    public Item(Item.Properties properties) {
        // Components are copied without checks here, whereas Minecraft throws an
        // IllegalStateException when properties give both a DAMAGE component and a max stack size
        // above 1.
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.requiredFeatures = properties.requiredFeatures;
        this.canRepair = properties.canRepair;
    }

    public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }
    public Map<DataComponentType<?>, Object> defaultComponents() { return components; }
    public int getDefaultMaxStackSize() { Object o = components.get(DataComponents.MAX_STACK_SIZE); return o instanceof Integer i ? i : 1; }
    @Override public Item asItem() { return this; }
    @Override public FeatureFlagSet requiredFeatures() { return requiredFeatures; }

    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {}
    public void verifyComponentsAfterLoad(ItemStack stack) {}
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) { return true; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { Tool tool = stack.get(DataComponents.TOOL); return tool != null ? tool.getMiningSpeed(state) : 1.0F; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = stack.getFoodProperties(player);
        if (food != null) {
            if (player.canEat(food.canAlwaysEat())) { player.startUsingItem(hand); return InteractionResultHolder.consume(stack); }
            return InteractionResultHolder.fail(stack);
        }
        return InteractionResultHolder.pass(stack);
    }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        FoodProperties food = stack.getFoodProperties(livingEntity);
        return food != null ? livingEntity.eat(level, stack, food) : stack;
    }
    public boolean isBarVisible(ItemStack stack) { return stack.isDamaged(); }
    public int getBarWidth(ItemStack stack) { return Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage()); }
    public int getBarColor(ItemStack stack) {
        float f = Math.max(0.0F, ((float) stack.getMaxDamage() - (float) stack.getDamageValue()) / (float) stack.getMaxDamage());
        float h = f / 3.0F * 6.0F; int i = (int) h % 6; float fr = h - (int) h, q = 1.0F - fr;
        float r = i == 0 ? 1 : i == 1 ? q : i == 4 ? fr : i == 5 ? 1 : 0, g = i == 0 ? fr : i == 1 || i == 2 ? 1 : i == 3 ? q : 0, b = i == 2 ? fr : i == 3 || i == 4 ? 1 : i == 5 ? q : 0;
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        Tool tool = stack.get(DataComponents.TOOL);
        if (tool == null) return false;
        if (!level.isClientSide && state.getDestroySpeed(level, pos) != 0.0F && tool.damagePerBlock() > 0) stack.hurtAndBreak(tool.damagePerBlock(), miningEntity, EquipmentSlot.MAINHAND);
        return true;
    }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { Tool tool = stack.get(DataComponents.TOOL); return tool != null && tool.isCorrectForDrops(state); }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    protected String getOrCreateDescriptionId() {
        if (descriptionId == null) { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); descriptionId = "item." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
        return descriptionId;
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
    @Nullable @Deprecated public final Item getCraftingRemainingItem() { return craftingRemainingItem; }
    @Deprecated public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
    public void onCraftedBy(ItemStack stack, Level level, Player player) { onCraftedPostProcess(stack, level); }
    public void onCraftedPostProcess(ItemStack stack, Level level) {}
    public boolean isComplex() { return false; }
    public UseAnim getUseAnimation(ItemStack stack) { return stack.has(DataComponents.FOOD) ? UseAnim.EAT : UseAnim.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { FoodProperties food = stack.get(DataComponents.FOOD); return food != null ? food.eatDurationTicks() : 0; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {}
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }
    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }
    public boolean isEnchantable(ItemStack stack) { return stack.getMaxStackSize() == 1 && stack.has(DataComponents.MAX_DAMAGE); }
    @Deprecated public int getEnchantmentValue() { return 0; }
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }
    @Deprecated public ItemAttributeModifiers getDefaultAttributeModifiers() { return ItemAttributeModifiers.EMPTY; }
    public boolean useOnRelease(ItemStack stack) { return false; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public SoundEvent getDrinkingSound() { return SoundEvents.GENERIC_DRINK; }
    public SoundEvent getEatingSound() { return SoundEvents.GENERIC_EAT; }
    public SoundEvent getBreakingSound() { return SoundEvents.ITEM_BREAK; }
    public boolean canFitInsideContainerItems() { return true; }
    @Override public String toString() { return BuiltInRegistries.ITEM.wrapAsHolder(this).getRegisteredName(); }

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return hasCraftingRemainingItem(stack) ? new ItemStack(craftingRemainingItem) : ItemStack.EMPTY; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return hasCraftingRemainingItem(); }
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) { return false; }
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, Player player) { return false; }
    @Nullable public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    public boolean isRepairable(ItemStack stack) { return canRepair && stack.isDamageableItem(); }
    public int getEnchantmentValue(ItemStack stack) { return getEnchantmentValue(); }
    public int getEnchantmentLevel(ItemStack stack, Holder<Enchantment> enchantment) { return stack.getTagEnchantments().getLevel(enchantment); }
    public ItemEnchantments getAllEnchantments(ItemStack stack, HolderLookup.RegistryLookup<Enchantment> lookup) { return stack.getTagEnchantments(); }
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) { return stack.is(net.minecraft.world.item.Items.ENCHANTED_BOOK) || enchantment.value().isSupportedItem(stack); }
    public boolean isPrimaryItemFor(ItemStack stack, Holder<Enchantment> enchantment) { return stack.is(net.minecraft.world.item.Items.ENCHANTED_BOOK) || enchantment.value().isPrimaryItem(stack); }
    public boolean isDamageable(ItemStack stack) { return stack.has(DataComponents.MAX_DAMAGE); }
    @Nullable public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) { return stack.get(DataComponents.FOOD); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
            @Nullable @Override public HolderLookup.Provider registries() { return null; }
            @Override public float tickRate() { return 20.0F; }
        };
        @Nullable HolderLookup.Provider registries();
        float tickRate();
        static TooltipContext of(@Nullable Level level) {
            return level == null ? EMPTY : new TooltipContext() {
                @Override public HolderLookup.Provider registries() { return level.registryAccess(); }
                // Fixed at 20 in this stub, whereas Minecraft reports the level's current tick
                // rate from its tick rate manager.
                @Override public float tickRate() { return 20.0F; }
            };
        }
        static TooltipContext of(HolderLookup.Provider registries) {
            return new TooltipContext() {
                @Override public HolderLookup.Provider registries() { return registries; }
                @Override public float tickRate() { return 20.0F; }
            };
        }
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        @Nullable Item craftingRemainingItem;
        FeatureFlagSet requiredFeatures = FeatureFlags.VANILLA_SET;
        private boolean canRepair = true;
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.LORE, ItemLore.EMPTY);
            components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            components.put(DataComponents.REPAIR_COST, 0);
            components.put(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }
        public Item.Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Item.Properties stacksTo(int maxStackSize) { return component(DataComponents.MAX_STACK_SIZE, maxStackSize); }
        public Item.Properties durability(int maxDamage) { component(DataComponents.MAX_DAMAGE, maxDamage); component(DataComponents.MAX_STACK_SIZE, 1); return component(DataComponents.DAMAGE, 0); }
        public Item.Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
        public Item.Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
        public Item.Properties fireResistant() { return component(DataComponents.FIRE_RESISTANT, Unit.INSTANCE); }
        public Item.Properties setNoRepair() { canRepair = false; return this; }
        /**
         * This stub adds the given flags to the vanilla set; Minecraft replaces the set with only
         * the given flags.
         */
        public Item.Properties requiredFeatures(FeatureFlag... flags) { requiredFeatures = FeatureFlags.VANILLA_SET.join(FeatureFlagSet.of(flags)); return this; }
        public <T> Item.Properties component(DataComponentType<T> type, T value) {
            if (value == null) components.remove(type); else components.put(type, value);
            return this;
        }
        public <T> Item.Properties component(Supplier<? extends DataComponentType<T>> type, T value) { return component(type.get(), value); }
        public Item.Properties attributes(ItemAttributeModifiers attributes) { return component(DataComponents.ATTRIBUTE_MODIFIERS, attributes); }
    }
}
