// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public abstract class MobEffectEvent extends LivingEvent {
    protected final MobEffectInstance effectInstance;
    protected MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) { super(living); this.effectInstance = effectInstance; }
    public MobEffectInstance getEffectInstance() { return effectInstance; }
    public static class Applicable extends MobEffectEvent {
        public enum Result { APPLY, DO_NOT_APPLY, DEFAULT }
        private Result result = Result.DEFAULT;
        public Applicable(LivingEntity living, MobEffectInstance effectInstance) { super(living, effectInstance); }
        public void setResult(Result result) { this.result = result; }
        public Result getResult() { return result; }
        public boolean getApplicationResult() { return result == Result.APPLY || (result == Result.DEFAULT && getEntity().canBeAffected(effectInstance)); }
    }
}
