// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.neoforge.common.EffectCure;

public class MobEffect {
    private final Map<Holder<Attribute>, AttributeTemplate> attributeModifiers = new HashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private int blendDurationTicks;
    @Nullable private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public int getBlendDurationTicks() { return blendDurationTicks; }
    public MobEffect setBlendDuration(int ticks) { blendDurationTicks = ticks; return this; }
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
    public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) { applyEffectTick(entity, amplifier); }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public void onEffectStarted(LivingEntity entity, int amplifier) {}
    public void onEffectAdded(LivingEntity entity, int amplifier) {}
    public boolean isInstantenous() { return false; }
    protected String getOrCreateDescriptionId() {
        // An unregistered effect gets "effect.unregistered" here; the game's description id for
        // that case is "effect.unregistered_sadface".
        if (descriptionId == null) { ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this); descriptionId = id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
        return descriptionId;
    }
    public String getDescriptionId() { return getOrCreateDescriptionId(); }
    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeTemplate(id, amount, operation)); return this;
    }
    public void createModifiers(int amplifier, BiConsumer<Holder<Attribute>, AttributeModifier> output) { attributeModifiers.forEach((a, t) -> output.accept(a, t.create(amplifier))); }
    public void removeAttributeModifiers(AttributeMap map) {
        attributeModifiers.forEach((a, t) -> { AttributeInstance i = map.getInstance(a); if (i != null) i.removeModifier(t.id()); });
    }
    public void addAttributeModifiers(AttributeMap map, int amplifier) {
        attributeModifiers.forEach((a, t) -> { AttributeInstance i = map.getInstance(a); if (i != null) { i.removeModifier(t.id()); i.addPermanentModifier(t.create(amplifier)); } });
    }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }
    /**
     * Adds only the milk and totem cures; NeoForge also adds the honey cure when the effect is
     * poison.
     */
    public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance) { cures.add(EffectCure.get("milk")); cures.add(EffectCure.get("protected_by_totem")); }

    record AttributeTemplate(ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        public AttributeModifier create(int level) { return new AttributeModifier(id, amount * (level + 1), operation); }
    }
}
