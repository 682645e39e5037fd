// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    protected final DamageSource source;
    protected LivingDamageEvent(LivingEntity entity, DamageSource source) { super(entity); this.source = source; }
    public DamageSource getSource() { return source; }
    public static class Pre extends LivingDamageEvent {
        /**
         * Damage is kept in the event's own fields here; in NeoForge, Pre and Post read and write
         * the damage through a DamageContainer.
         */
        private final float originalDamage; private float newDamage;
        public Pre(LivingEntity entity, DamageSource source, float damage) { super(entity, source); this.originalDamage = damage; this.newDamage = damage; }
        public float getOriginalDamage() { return originalDamage; }
        public float getNewDamage() { return newDamage; }
        public void setNewDamage(float newDamage) { this.newDamage = Math.max(0, newDamage); }
    }
    public static class Post extends LivingDamageEvent {
        private final float originalDamage, newDamage;
        public Post(LivingEntity entity, DamageSource source, float originalDamage, float newDamage) { super(entity, source); this.originalDamage = originalDamage; this.newDamage = newDamage; }
        public float getOriginalDamage() { return originalDamage; }
        public float getNewDamage() { return newDamage; }
    }
}
