// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, AttributeInstance> instances;
    AttributeSupplier(Map<Holder<Attribute>, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }
    private AttributeInstance getAttributeInstance(Holder<Attribute> attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
        return i;
    }
    public double getValue(Holder<Attribute> attribute) { return getAttributeInstance(attribute).getValue(); }
    public double getBaseValue(Holder<Attribute> attribute) { return getAttributeInstance(attribute).getBaseValue(); }
    public double getModifierValue(Holder<Attribute> attribute, ResourceLocation id) {
        AttributeModifier m = getAttributeInstance(attribute).getModifier(id);
        if (m == null) throw new IllegalArgumentException("Can't find modifier " + id + " on attribute " + attribute.getRegisteredName());
        return m.amount();
    }
    @Nullable
    public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Holder<Attribute> attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) return null;
        AttributeInstance copy = new AttributeInstance(attribute, onDirty);
        copy.replaceFrom(i);
        return copy;
    }
    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute); }
    public boolean hasModifier(Holder<Attribute> attribute, ResourceLocation id) { AttributeInstance i = instances.get(attribute); return i != null && i.getModifier(id) != null; }
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Holder<Attribute>, AttributeInstance> builder = new HashMap<>();
        private boolean instanceFrozen;
        public Builder() {}
        public Builder(AttributeSupplier base) { builder.putAll(base.instances); }
        private AttributeInstance create(Holder<Attribute> attribute) {
            AttributeInstance i = new AttributeInstance(attribute, a -> { if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute.getRegisteredName()); });
            builder.put(attribute, i);
            return i;
        }
        public Builder add(Holder<Attribute> attribute) { create(attribute); return this; }
        public Builder add(Holder<Attribute> attribute, double value) { create(attribute).setBaseValue(value); return this; }
        public boolean hasAttribute(Holder<Attribute> attribute) { return builder.containsKey(attribute); }
        public AttributeSupplier build() { instanceFrozen = true; return new AttributeSupplier(builder); }
    }
}
