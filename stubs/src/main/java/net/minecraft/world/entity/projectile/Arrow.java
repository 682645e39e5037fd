// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final Set<MobEffectInstance> effects = new HashSet<>();
    public Arrow(EntityType<? extends Arrow> entityType, Level level) { super(entityType, level); }
    public Arrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) { super(EntityType.ARROW, owner, level, pickupItemStack, firedFromWeapon); }
    /**
     * Effects live only in this set and are not saved; vanilla keeps them in the arrow's potion
     * contents.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public Set<MobEffectInstance> getEffects() { return effects; }
    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        for (MobEffectInstance e : effects) target.addEffect(new MobEffectInstance(e.getEffect(), Math.max(e.getDuration() / 8, 1), e.getAmplifier(), e.isAmbient(), e.isVisible()), getOwner());
    }
}
