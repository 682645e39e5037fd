// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.RecordBuilder;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Component description, Enchantment.EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet, DataComponentMap effects) {
    public static final int MAX_LEVEL = 255;
    /**
     * Unlike Minecraft's codec, this one never reads or writes the effects field, so every decoded
     * enchantment carries DataComponentMap.EMPTY.
     */
    public static final Codec<Enchantment> DIRECT_CODEC = new Codec<>() {
        /** Reads what encode writes; an exclusive set is read as a tag only. */
        @Override public <T> DataResult<Pair<Enchantment, T>> decode(DynamicOps<T> ops, T input) {
            try {
                JsonObject o = (ops instanceof JsonOps ? (JsonElement) input : ops.convertTo(JsonOps.INSTANCE, input)).getAsJsonObject(), d = o.getAsJsonObject("description");
                // Only a translation key or plain text is read here, and encode writes only these,
                // while Minecraft's component codec keeps style, arguments and siblings.
                Component description = d.has("translate") ? Component.translatable(d.get("translate").getAsString()) : Component.literal(d.get("text").getAsString());
                List<EquipmentSlotGroup> slots = o.getAsJsonArray("slots").asList().stream().map(s -> java.util.Arrays.stream(EquipmentSlotGroup.values()).filter(g -> g.getSerializedName().equals(s.getAsString())).findFirst().orElseThrow()).toList();
                EnchantmentDefinition def = new EnchantmentDefinition(items(o.get("supported_items")), Optional.ofNullable(o.get("primary_items")).map(p -> items(p)), o.get("weight").getAsInt(), o.get("max_level").getAsInt(),
                        cost(o.getAsJsonObject("min_cost")), cost(o.getAsJsonObject("max_cost")), o.get("anvil_cost").getAsInt(), slots);
                // Minecraft also accepts a list of enchantment ids for exclusive_set.
                HolderSet<Enchantment> exclusive = o.has("exclusive_set") ? new HolderSet.Named<>(null, TagKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(o.get("exclusive_set").getAsString().substring(1)))) : HolderSet.empty();
                return DataResult.success(Pair.of(new Enchantment(description, def, exclusive, DataComponentMap.EMPTY), ops.empty()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not an enchantment: " + e);
            }
        }
        private static Cost cost(JsonObject c) { return new Cost(c.get("base").getAsInt(), c.get("per_level_above_first").getAsInt()); }
        private static HolderSet<Item> items(JsonElement e) {
            if (e.isJsonPrimitive() && e.getAsString().startsWith("#")) return BuiltInRegistries.ITEM.getOrCreateTag(TagKey.create(Registries.ITEM, ResourceLocation.parse(e.getAsString().substring(1))));
            return HolderSet.direct((e.isJsonArray() ? e.getAsJsonArray().asList() : List.of(e)).stream().map(i -> BuiltInRegistries.ITEM.getHolder(ResourceLocation.parse(i.getAsString())).orElseThrow()).toList());
        }
        @Override public <T> DataResult<T> encode(Enchantment e, DynamicOps<T> ops, T prefix) {
            RecordBuilder<T> b = ops.mapBuilder();
            Component d = e.description();
            b.add("description", d instanceof MutableComponent m && m.getKey() != null ? ops.createMap(java.util.Map.of(ops.createString("translate"), ops.createString(m.getKey()))) : ops.createMap(java.util.Map.of(ops.createString("text"), ops.createString(d.getString()))));
            EnchantmentDefinition def = e.definition();
            b.add("supported_items", holderSet(ops, def.supportedItems()));
            def.primaryItems().ifPresent(p -> b.add("primary_items", holderSet(ops, p)));
            b.add("weight", ops.createInt(def.weight()));
            b.add("max_level", ops.createInt(def.maxLevel()));
            b.add("min_cost", cost(ops, def.minCost()));
            b.add("max_cost", cost(ops, def.maxCost()));
            b.add("anvil_cost", ops.createInt(def.anvilCost()));
            b.add("slots", ops.createList(def.slots().stream().map(g -> ops.createString(g.getSerializedName()))));
            if (e.exclusiveSet().size() > 0 || e.exclusiveSet().unwrapKey().isPresent()) b.add("exclusive_set", holderSet(ops, e.exclusiveSet()));
            return b.build(prefix);
        }
        private <T> T cost(DynamicOps<T> ops, Cost c) { return ops.createMap(java.util.Map.of(ops.createString("base"), ops.createInt(c.base()), ops.createString("per_level_above_first"), ops.createInt(c.perLevelAboveFirst()))); }
        private <T, E> T holderSet(DynamicOps<T> ops, HolderSet<E> set) {
            if (set.unwrapKey().isPresent()) return ops.createString("#" + set.unwrapKey().get().location());
            List<T> names = set.stream().map(h -> ops.createString(h.getRegisteredName())).toList();
            return names.size() == 1 ? names.get(0) : ops.createList(names.stream());
        }
    };
    public static Cost constantCost(int cost) { return new Cost(cost, 0); }
    public static Cost dynamicCost(int base, int perLevel) { return new Cost(base, perLevel); }
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, HolderSet<Item> primaryItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.of(primaryItems), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }
    public boolean matchingSlot(EquipmentSlot slot) { return definition.slots().stream().anyMatch(g -> g.test(slot)); }
    public boolean isPrimaryItem(ItemStack stack) { return isSupportedItem(stack) && (definition.primaryItems().isEmpty() || stack.is(definition.primaryItems().get())); }
    public boolean isSupportedItem(ItemStack stack) { return stack.is(definition.supportedItems()); }
    public int getWeight() { return definition.weight(); }
    public int getAnvilCost() { return definition.anvilCost(); }
    public int getMinLevel() { return 1; }
    public int getMaxLevel() { return definition.maxLevel(); }
    public int getMinCost(int level) { return definition.minCost().calculate(level); }
    public int getMaxCost(int level) { return definition.maxCost().calculate(level); }
    public HolderSet<Item> getSupportedItems() { return definition.supportedItems(); }
    public boolean canEnchant(ItemStack stack) { return definition.supportedItems().contains(stack.getItemHolder()); }
    public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) { return !a.equals(b) && !a.value().exclusiveSet.contains(b) && !b.value().exclusiveSet.contains(a); }
    /**
     * Unlike Minecraft, this gives the name no color; Minecraft shows curses in red and other
     * enchantments in gray.
     */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        Component c = enchantment.value().description();
        return level != 1 || enchantment.value().getMaxLevel() != 1 ? Component.empty().append(c).append(" ").append(Component.translatable("enchantment.level." + level)) : c;
    }
    @Override public String toString() { return "Enchantment " + description.getString(); }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {}
    public record Cost(int base, int perLevelAboveFirst) { public int calculate(int level) { return base + perLevelAboveFirst * (level - 1); } }
}
