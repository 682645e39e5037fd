// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import java.util.Set;
import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>(), true);
    final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;
    final boolean showInTooltip;
    /**
     * There is no range check here, unlike Minecraft, whose constructor throws
     * IllegalArgumentException for any level outside 0 to 255; Mutable still caps levels at 255
     * and removes levels of zero or less.
     */
    ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments, boolean showInTooltip) { this.enchantments = enchantments; this.showInTooltip = showInTooltip; }
    public ItemEnchantments withTooltip(boolean show) { return new ItemEnchantments(enchantments, show); }
    public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getInt(enchantment); }
    public Set<Holder<Enchantment>> keySet() { return java.util.Collections.unmodifiableSet(enchantments.keySet()); }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return java.util.Collections.unmodifiableSet(enchantments.object2IntEntrySet()); }
    public int size() { return enchantments.size(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    @Override public boolean equals(Object o) { return this == o || o instanceof ItemEnchantments e && showInTooltip == e.showInTooltip && enchantments.equals(e.enchantments); }
    @Override public int hashCode() { return enchantments.hashCode() * 31 + (showInTooltip ? 1 : 0); }
    @Override public String toString() { return "ItemEnchantments{enchantments=" + enchantments + ", showInTooltip=" + showInTooltip + "}"; }

    public static class Mutable {
        private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntOpenHashMap<>();
        private final boolean showInTooltip;
        public Mutable(ItemEnchantments base) { enchantments.putAll(base.enchantments); showInTooltip = base.showInTooltip; }
        public void set(Holder<Enchantment> enchantment, int level) { if (level <= 0) enchantments.removeInt(enchantment); else enchantments.put(enchantment, Math.min(level, 255)); }
        public void upgrade(Holder<Enchantment> enchantment, int level) { if (level > 0) enchantments.merge(enchantment, Math.min(level, 255), Integer::max); }
        public void removeIf(java.util.function.Predicate<Holder<Enchantment>> p) { enchantments.keySet().removeIf(p); }
        public int getLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
        public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new Object2IntOpenHashMap<>(enchantments), showInTooltip); }
    }
}
