// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.component;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<ItemAttributeModifiers.Entry> modifiers, boolean showInTooltip) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of(), true);
    public ItemAttributeModifiers withTooltip(boolean show) { return new ItemAttributeModifiers(modifiers, show); }
    public static Builder builder() { return new Builder(); }
    public ItemAttributeModifiers withModifierAdded(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        ImmutableList.Builder<Entry> b = ImmutableList.builderWithExpectedSize(modifiers.size() + 1);
        for (Entry e : modifiers) if (!e.matches(attribute, modifier.id())) b.add(e);
        b.add(new Entry(attribute, modifier, slot));
        return new ItemAttributeModifiers(b.build(), showInTooltip);
    }
    public void forEach(EquipmentSlotGroup group, BiConsumer<Holder<Attribute>, AttributeModifier> action) { for (Entry e : modifiers) if (e.slot == group) action.accept(e.attribute, e.modifier); }
    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) { for (Entry e : modifiers) if (e.slot.test(slot)) action.accept(e.attribute, e.modifier); }
    public double compute(double base, EquipmentSlot slot) {
        double d = base;
        for (Entry e : modifiers) if (e.slot.test(slot)) {
            double a = e.modifier.amount();
            d += switch (e.modifier.operation()) { case ADD_VALUE -> a; case ADD_MULTIPLIED_BASE -> a * base; case ADD_MULTIPLIED_TOTAL -> a * d; };
        }
        return d;
    }
    public static class Builder {
        private final ImmutableList.Builder<Entry> entries = ImmutableList.builder();
        Builder() {}
        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new Entry(attribute, modifier, slot)); return this; }
        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(entries.build(), true); }
    }
    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        public boolean matches(Holder<Attribute> attribute, ResourceLocation id) { return attribute.equals(this.attribute) && modifier.is(id); }
    }
}
