// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.common.MutableDataComponentHolder;

public final class ItemStack implements MutableDataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack((Void) null);
    private int count;
    @Nullable private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(Holder<Item> item) { this(item.value(), 1); }
    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }
    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem(); this.count = count;
        this.components = new LinkedHashMap<>(this.item.defaultComponents());
    }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) { this.item = item; this.count = count; this.components = new LinkedHashMap<>(components); }
    private ItemStack(@Nullable Void unused) { this.item = null; this.count = 0; this.components = new LinkedHashMap<>(); }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Holder<Item> getItemHolder() { return getItem().builtInRegistryHolder(); }
    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
    public boolean is(Item item) { return getItem() == item; }
    public boolean is(Predicate<Holder<Item>> predicate) { return predicate.test(getItemHolder()); }
    public boolean is(Holder<Item> item) { return getItem() == item.value(); }
    public boolean is(HolderSet<Item> items) { return items.contains(getItemHolder()); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void limitSize(int max) { if (!isEmpty() && getCount() > max) setCount(max); }
    public void grow(int increment) { setCount(getCount() + increment); }
    public void shrink(int decrement) { grow(-decrement); }
    public void consume(int amount, @Nullable LivingEntity entity) { if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount); }
    public ItemStack consumeAndReturn(int amount, @Nullable LivingEntity entity) { ItemStack s = copyWithCount(amount); consume(amount, entity); return s; }
    public ItemStack split(int amount) { int i = Math.min(amount, getCount()); ItemStack s = copyWithCount(i); shrink(i); return s; }
    public ItemStack copyAndClear() { if (isEmpty()) return EMPTY; ItemStack s = copy(); setCount(0); return s; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }
    public ItemStack copyWithCount(int count) { if (isEmpty()) return EMPTY; ItemStack s = copy(); s.setCount(count); return s; }

    @Override @SuppressWarnings("unchecked") @Nullable public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { T t = get(type); return t != null ? t : defaultValue; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @Override @SuppressWarnings("unchecked") @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) return null;
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }
    @SuppressWarnings("unchecked") @Nullable public <T> T remove(DataComponentType<? extends T> type) { return this == EMPTY ? null : (T) components.remove(type); }
    @Nullable public <T, U> T update(DataComponentType<T> type, T defaultValue, U extra, BiFunction<T, U, T> updater) { return set(type, updater.apply(getOrDefault(type, defaultValue), extra)); }
    @Nullable public <T> T update(DataComponentType<T> type, T defaultValue, UnaryOperator<T> updater) { return set(type, updater.apply(getOrDefault(type, defaultValue))); }
    @Nullable public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
    public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) { return getOrDefault(type.get(), defaultValue); }
    public boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }
    @Nullable public <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) { return set(type.get(), value); }
    @Nullable public <T> T remove(Supplier<? extends DataComponentType<? extends T>> type) { return remove(type.get()); }
    @Nullable public <T> T update(Supplier<? extends DataComponentType<T>> type, T defaultValue, UnaryOperator<T> updater) { return update(type.get(), defaultValue, updater); }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE); }
    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getDamageValue() { return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage())); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isBroken() { return isDamageableItem() && getDamageValue() >= getMaxDamage(); }
    public boolean nextDamageWillBreak() { return isDamageableItem() && getDamageValue() >= getMaxDamage() - 1; }
    public void hurtAndBreak(int damage, @Nullable ServerLevel level, @Nullable LivingEntity entity, Consumer<Item> onBreak) {
        if (!isDamageableItem() || entity != null && entity.hasInfiniteMaterials() || damage <= 0) return;
        // Damage is applied exactly as passed: unlike Minecraft, enchantments such as Unbreaking
        // never reduce it here, and no durability-change advancement trigger fires.
        int i = getDamageValue() + damage;
        setDamageValue(i);
        if (i >= getMaxDamage()) { Item it = getItem(); shrink(1); onBreak.accept(it); }
    }
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel serverLevel) hurtAndBreak(amount, serverLevel, entity, it -> entity.onEquippedItemBroken(it, slot));
    }

    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // A player who may not build always gets PASS in this stub; Minecraft still lets the use
        // through when the stack's can-place-on rule matches the clicked block, and awards the
        // item-used statistic after a use.
        if (player != null && !player.getAbilities().mayBuild) return InteractionResult.PASS;
        return getItem().useOn(context);
    }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (count > 0) getItem().inventoryTick(this, level, entity, slot, selected); }
    /**
     * amount is ignored and no crafted-item statistic is awarded, unlike Minecraft.
     */
    public void onCraftedBy(Level level, Player player, int amount) { getItem().onCraftedBy(this, level, player); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public boolean useOnRelease() { return getItem().useOnRelease(this); }
    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
    public boolean hurtEnemy(LivingEntity target, Player attacker) { return getItem().hurtEnemy(this, target, attacker); }
    public void postHurtEnemy(LivingEntity target, Player attacker) { getItem().postHurtEnemy(this, target, attacker); }
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) { getItem().mineBlock(this, level, state, pos, player); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand hand) { return getItem().interactLivingEntity(this, player, entity, hand); }
    public boolean isBarVisible() { return getItem().isBarVisible(this); }
    public int getBarWidth() { return getItem().getBarWidth(this); }
    public int getBarColor() { return getItem().getBarColor(this); }
    public boolean isFoil() { Boolean b = get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE); return b != null ? b : getItem().isFoil(this); }
    /**
     * Returns the stored rarity even for enchanted stacks; Minecraft raises common and uncommon to
     * rare and rare to epic when the stack is enchanted.
     */
    public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }

    /**
     * Only CUSTOM_NAME overrides the item's own name here; Minecraft also checks the ITEM_NAME
     * component before falling back to the item.
     */
    public Component getHoverName() { Component c = get(DataComponents.CUSTOM_NAME); return c != null ? c : getItem().getName(this); }
    public String getDescriptionId() { return getItem().getDescriptionId(this); }
    /**
     * A stack lacking the ENCHANTMENTS component can pass here, whereas Minecraft reports such a
     * stack as not enchantable.
     */
    public boolean isEnchantable() { return getItem().isEnchantable(this) && !isEnchanted(); }
    public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }
    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public ItemEnchantments getTagEnchantments() { return getEnchantments(); }
    public ItemEnchantments getAllEnchantments(HolderLookup.RegistryLookup<Enchantment> lookup) { return getItem().getAllEnchantments(this, lookup); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return getItem().getEnchantmentLevel(this, enchantment); }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        // Always writes ENCHANTMENTS, even on an enchanted book; Minecraft updates
        // STORED_ENCHANTMENTS for books.
        ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getEnchantments());
        m.upgrade(enchantment, level);
        set(DataComponents.ENCHANTMENTS, m.toImmutable());
    }
    public ItemAttributeModifiers getAttributeModifiers() {
        ItemAttributeModifiers mods = getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        return mods.modifiers().isEmpty() ? getItem().getDefaultAttributeModifiers() : mods;
    }
    public void forEachModifier(EquipmentSlotGroup group, BiConsumer<Holder<Attribute>, AttributeModifier> action) { getAttributeModifiers().forEach(group, action); }
    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) { getAttributeModifiers().forEach(slot, action); }

    public ItemStack getCraftingRemainingItem() { return getItem().getCraftingRemainingItem(this); }
    public boolean hasCraftingRemainingItem() { return getItem().hasCraftingRemainingItem(this); }
    @Nullable public EquipmentSlot getEquipmentSlot() { return getItem().getEquipmentSlot(this); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return getItem().getFoodProperties(this, entity); }
    public boolean isRepairable() { return getItem().isRepairable(this); }
    public boolean doesSneakBypassUse(net.minecraft.world.level.LevelReader level, BlockPos pos, Player player) { return isEmpty() || getItem().doesSneakBypassUse(this, level, pos, player); }
    public boolean onBlockStartBreak(BlockPos pos, Player player) { return !isEmpty() && getItem().onBlockStartBreak(this, pos, player); }

    @Nullable public <T> T getCapability(ItemCapability<T, Void> capability) { return capability.getCapability(this, null); }
    @Nullable public <T, C> T getCapability(ItemCapability<T, C> capability, C context) { return capability.getCapability(this, context); }

    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
    }
    public static int hashItemAndComponents(@Nullable ItemStack stack) { return stack == null ? 0 : 31 * stack.getItem().hashCode() + stack.components.hashCode(); }

    public Tag save(HolderLookup.Provider registries, Tag prefix) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        CompoundTag tag = prefix instanceof CompoundTag c ? c : new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", getCount());
        CompoundTag comps = new CompoundTag();
        Map<DataComponentType<?>, Object> defaults = getItem().defaultComponents();
        // Only number, boolean, string, text, CustomData and CompoundTag values are written; any
        // other changed component is dropped without notice and text keeps only its plain string,
        // whereas Minecraft encodes every persisted component with that type's codec.
        for (Map.Entry<DataComponentType<?>, Object> e : components.entrySet()) {
            if (Objects.equals(defaults.get(e.getKey()), e.getValue())) continue;
            ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
            if (key == null) continue;
            Object v = e.getValue();
            if (v instanceof Integer i) comps.putInt(key.toString(), i);
            else if (v instanceof Long l) comps.putLong(key.toString(), l);
            else if (v instanceof Float f) comps.putFloat(key.toString(), f);
            else if (v instanceof Double d) comps.putDouble(key.toString(), d);
            else if (v instanceof Boolean b) comps.putBoolean(key.toString(), b);
            else if (v instanceof String s) comps.putString(key.toString(), s);
            else if (v instanceof Component c) comps.putString(key.toString(), c.getString());
            else if (v instanceof CustomData cd) comps.put(key.toString(), cd.copyTag());
            else if (v instanceof CompoundTag ct) comps.put(key.toString(), ct.copy());
        }
        for (DataComponentType<?> t : defaults.keySet()) {
            if (!components.containsKey(t)) { ResourceLocation key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(t); if (key != null) comps.put("!" + key, new CompoundTag()); }
        }
        if (!comps.isEmpty()) tag.put("components", comps);
        return tag;
    }
    public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }
    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries, new CompoundTag()); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag c) || !c.contains("id")) return Optional.empty();
        ResourceLocation id = ResourceLocation.tryParse(c.getString("id"));
        if (id == null) return Optional.empty();
        Optional<Item> item = BuiltInRegistries.ITEM.getOptional(id);
        if (item.isEmpty()) return Optional.empty();
        ItemStack stack = new ItemStack(item.get(), c.contains("count") ? c.getInt("count") : 1);
        if (c.contains("components")) {
            CompoundTag comps = c.getCompound("components");
            for (String k : comps.getAllKeys()) {
                boolean removed = k.startsWith("!");
                ResourceLocation key = ResourceLocation.tryParse(removed ? k.substring(1) : k);
                DataComponentType type = key == null ? null : BuiltInRegistries.DATA_COMPONENT_TYPE.get(key);
                if (type == null) continue;
                if (removed) { stack.components.remove(type); continue; }
                Tag v = comps.get(k); Object def = stack.components.get(type);
                // Values are rebuilt from the tag type alone: a string becomes literal text unless
                // the current value is a String, a byte always becomes a boolean, and other tag
                // types are skipped; Minecraft decodes each component with its own codec.
                Object val = switch (v.getId()) {
                    case Tag.TAG_INT -> comps.getInt(k); case Tag.TAG_LONG -> comps.getLong(k); case Tag.TAG_FLOAT -> comps.getFloat(k);
                    case Tag.TAG_DOUBLE -> comps.getDouble(k); case Tag.TAG_BYTE -> comps.getBoolean(k);
                    case Tag.TAG_STRING -> def instanceof String ? (Object) comps.getString(k) : Component.literal(comps.getString(k));
                    case Tag.TAG_COMPOUND -> type == DataComponents.CUSTOM_DATA || type == DataComponents.BLOCK_ENTITY_DATA ? CustomData.of(comps.getCompound(k)) : comps.getCompound(k);
                    default -> null;
                };
                if (val != null) stack.components.put(type, val);
            }
        }
        return Optional.of(stack);
    }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
