// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.effect;

import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.EffectCure;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;
    @Nullable private MobEffectInstance hiddenEffect;
    private final Set<EffectCure> cures = new HashSet<>();

    public MobEffectInstance(Holder<MobEffect> effect) { this(effect, 0, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier, ambient, visible, showIcon, null); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon, @Nullable MobEffectInstance hiddenEffect) {
        this.effect = effect; this.duration = duration; this.amplifier = Math.max(0, Math.min(amplifier, 255));
        this.ambient = ambient; this.visible = visible; this.showIcon = showIcon; this.hiddenEffect = hiddenEffect;
        effect.value().fillEffectCures(cures, this);
    }
    public MobEffectInstance(MobEffectInstance other) { this.effect = other.effect; setDetailsFrom(other); }

    public Set<EffectCure> getCures() { return cures; }
    public net.minecraft.nbt.Tag save() {
        net.minecraft.nbt.CompoundTag t = new net.minecraft.nbt.CompoundTag();
        // Writes neither the hidden effect nor the cures, unlike the game's codec-based save,
        // which also encodes the hidden effect.
        t.putString("id", effect.getRegisteredName()); t.putByte("amplifier", (byte) amplifier); t.putInt("duration", duration);
        t.putBoolean("ambient", ambient); t.putBoolean("show_particles", visible); t.putBoolean("show_icon", showIcon);
        return t;
    }
    @Nullable public static MobEffectInstance load(net.minecraft.nbt.CompoundTag nbt) {
        return net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.getHolder(net.minecraft.resources.ResourceLocation.parse(nbt.getString("id")))
            .map(h -> new MobEffectInstance(h, nbt.getInt("duration"), nbt.getByte("amplifier") & 255, nbt.getBoolean("ambient"), nbt.getBoolean("show_particles"), nbt.getBoolean("show_icon"))).orElse(null);
    }
    /**
     * Empty in this stub; the game copies the other instance's blend state, which this class does
     * not keep and tick does not advance.
     */
    public void copyBlendState(MobEffectInstance other) {}
    private void setDetailsFrom(MobEffectInstance o) {
        duration = o.duration; amplifier = o.amplifier; ambient = o.ambient; visible = o.visible; showIcon = o.showIcon;
        cures.clear(); cures.addAll(o.cures);
    }
    public boolean update(MobEffectInstance other) {
        // A different effect returns false with no change here; the game's update only logs a
        // warning and merges anyway.
        if (!effect.equals(other.effect)) return false;
        boolean changed = false;
        if (other.amplifier > amplifier) {
            if (other.isShorterDurationThan(this)) { MobEffectInstance old = hiddenEffect; hiddenEffect = new MobEffectInstance(this); hiddenEffect.hiddenEffect = old; }
            amplifier = other.amplifier; duration = other.duration; changed = true;
        } else if (isShorterDurationThan(other)) {
            if (other.amplifier == amplifier) { duration = other.duration; changed = true; }
            else if (hiddenEffect == null) hiddenEffect = new MobEffectInstance(other);
            else hiddenEffect.update(other);
        }
        if (!other.ambient && ambient || changed) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }
    private boolean isShorterDurationThan(MobEffectInstance other) { return !isInfiniteDuration() && (duration < other.duration || other.isInfiniteDuration()); }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    public boolean endsWithin(int ticks) { return !isInfiniteDuration() && duration <= ticks; }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }
    public boolean showIcon() { return showIcon; }
    public boolean is(Holder<MobEffect> effect) { return this.effect.equals(effect); }
    private boolean hasRemainingDuration() { return isInfiniteDuration() || duration > 0; }
    public boolean tick(LivingEntity entity, Runnable onExpirationRunnable) {
        if (hasRemainingDuration()) {
            int i = isInfiniteDuration() ? entity.tickCount : duration;
            if (effect.value().shouldApplyEffectTickThisTick(i, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) entity.removeEffect(effect);
            tickDownDuration();
            if (duration == 0 && hiddenEffect != null) { setDetailsFrom(hiddenEffect); hiddenEffect = hiddenEffect.hiddenEffect; onExpirationRunnable.run(); }
        }
        return hasRemainingDuration();
    }
    private void tickDownDuration() { if (hiddenEffect != null) hiddenEffect.tickDownDuration(); if (!isInfiniteDuration()) duration--; }
    public void onEffectStarted(LivingEntity entity) { effect.value().onEffectStarted(entity, amplifier); }
    public void onEffectAdded(LivingEntity entity) { effect.value().onEffectAdded(entity, amplifier); }
    public String getDescriptionId() { return effect.value().getDescriptionId(); }
    @Override public String toString() { return getDescriptionId() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
    @Override public boolean equals(Object o) { return this == o || o instanceof MobEffectInstance m && duration == m.duration && amplifier == m.amplifier && ambient == m.ambient && visible == m.visible && showIcon == m.showIcon && effect.equals(m.effect); }
    @Override public int hashCode() { int h = effect.hashCode(); h = 31 * h + duration; h = 31 * h + amplifier; return 31 * h + (ambient ? 1 : 0); }
    /**
     * Compares only durations or ambient flags; the game's ordering also weighs infinite duration
     * and effect color, so sorted lists can differ.
     */
    @Override public int compareTo(MobEffectInstance o) { return (duration > 32147 || o.duration > 32147) && ambient == o.ambient ? Boolean.compare(o.ambient, ambient) : Integer.compare(duration, o.duration); }
}
