// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Set<AttributeInstance> attributesToSync = new HashSet<>();
    private final AttributeSupplier supplier;
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    private void onAttributeModified(AttributeInstance instance) { if (instance.getAttribute().value().isClientSyncable()) attributesToSync.add(instance); }
    public Set<AttributeInstance> getAttributesToSync() { return attributesToSync; }
    public Collection<AttributeInstance> getSyncableAttributes() { return attributes.values().stream().filter(a -> a.getAttribute().value().isClientSyncable()).toList(); }
    @Nullable
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        AttributeInstance i = attributes.get(attribute);
        if (i == null) { i = supplier.createInstance(this::onAttributeModified, attribute); if (i != null) attributes.put(attribute, i); }
        return i;
    }
    public boolean hasAttribute(Holder<Attribute> attribute) { return attributes.get(attribute) != null || supplier.hasAttribute(attribute); }
    public boolean hasModifier(Holder<Attribute> attribute, ResourceLocation id) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getModifier(id) != null : supplier.hasModifier(attribute, id); }
    public double getValue(Holder<Attribute> attribute) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getValue() : supplier.getValue(attribute); }
    public double getBaseValue(Holder<Attribute> attribute) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getBaseValue() : supplier.getBaseValue(attribute); }
    public double getModifierValue(Holder<Attribute> attribute, ResourceLocation id) { AttributeInstance i = attributes.get(attribute); return i != null ? i.getModifier(id).amount() : supplier.getModifierValue(attribute, id); }
    public void addTransientAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.forEach((attr, mod) -> { AttributeInstance i = getInstance(attr); if (i != null) { i.removeModifier(mod.id()); i.addTransientModifier(mod); } });
    }
    public void removeAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attr, mods) -> { AttributeInstance i = attributes.get(attr); if (i != null) mods.forEach(m -> i.removeModifier(m.id())); });
    }
    public void assignAllValues(AttributeMap other) { other.attributes.values().forEach(a -> { AttributeInstance i = getInstance(a.getAttribute()); if (i != null) i.replaceFrom(a); }); }
}
