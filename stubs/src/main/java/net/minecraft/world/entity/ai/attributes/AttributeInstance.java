// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<AttributeModifier.Operation, Map<ResourceLocation, AttributeModifier>> modifiersByOperation = new EnumMap<>(AttributeModifier.Operation.class);
    private final Map<ResourceLocation, AttributeModifier> modifierById = new LinkedHashMap<>();
    private final Map<ResourceLocation, AttributeModifier> permanentModifiers = new HashMap<>();
    private double baseValue;
    private boolean dirty = true;
    private double cachedValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Holder<Attribute> attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute; this.onDirty = onDirty; this.baseValue = attribute.value().getDefaultValue();
    }
    public Holder<Attribute> getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double value) { if (value != baseValue) { baseValue = value; setDirty(); } }
    Map<ResourceLocation, AttributeModifier> getModifiers(AttributeModifier.Operation op) { return modifiersByOperation.computeIfAbsent(op, o -> new HashMap<>()); }
    public Set<AttributeModifier> getModifiers() { return Set.copyOf(modifierById.values()); }
    @Nullable public AttributeModifier getModifier(ResourceLocation id) { return modifierById.get(id); }
    public boolean hasModifier(ResourceLocation id) { return modifierById.containsKey(id); }
    private void addModifier(AttributeModifier m) {
        AttributeModifier old = modifierById.putIfAbsent(m.id(), m);
        if (old != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        getModifiers(m.operation()).put(m.id(), m); setDirty();
    }
    public void addOrUpdateTransientModifier(AttributeModifier m) {
        AttributeModifier old = modifierById.put(m.id(), m);
        if (m != old) { if (old != null) getModifiers(old.operation()).remove(old.id()); getModifiers(m.operation()).put(m.id(), m); setDirty(); }
    }
    public void addTransientModifier(AttributeModifier m) { addModifier(m); }
    public void addPermanentModifier(AttributeModifier m) { addModifier(m); permanentModifiers.put(m.id(), m); }
    public void addOrReplacePermanentModifier(AttributeModifier m) { removeModifier(m.id()); addPermanentModifier(m); }
    public void removeModifier(AttributeModifier m) { removeModifier(m.id()); }
    public boolean removeModifier(ResourceLocation id) {
        AttributeModifier m = modifierById.remove(id);
        if (m == null) return false;
        getModifiers(m.operation()).remove(id); permanentModifiers.remove(id); setDirty();
        return true;
    }
    public void removeModifiers() { for (AttributeModifier m : getModifiers()) removeModifier(m.id()); }
    public Collection<AttributeModifier> getPermanentModifiers() { return permanentModifiers.values(); }
    protected void setDirty() { dirty = true; onDirty.accept(this); }
    public double getValue() { if (dirty) { cachedValue = calculateValue(); dirty = false; } return cachedValue; }
    private double calculateValue() {
        double base = getBaseValue();
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_VALUE).values()) base += m.amount();
        double total = base;
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_MULTIPLIED_BASE).values()) total += base * m.amount();
        for (AttributeModifier m : getModifiers(AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL).values()) total *= 1.0 + m.amount();
        return attribute.value().sanitizeValue(total);
    }
    /**
     * Each copied modifier goes through addModifier, so onDirty fires once per modifier and once
     * more at the end, whereas Minecraft's replaceFrom copies the maps directly and fires onDirty
     * once.
     */
    public void replaceFrom(AttributeInstance other) {
        baseValue = other.baseValue; modifierById.clear(); permanentModifiers.clear(); modifiersByOperation.clear();
        for (AttributeModifier m : other.modifierById.values()) addModifier(m);
        permanentModifiers.putAll(other.permanentModifiers); setDirty();
    }
    Set<ResourceLocation> modifierIds() { return modifierById.keySet().stream().collect(Collectors.toSet()); }
}
