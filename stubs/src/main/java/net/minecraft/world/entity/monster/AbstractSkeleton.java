// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> entityType, Level level) { super(entityType, level); }
    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25); }
    protected abstract SoundEvent getStepSound();
    public boolean isShaking() { return isFullyFrozen(); }
    /**
     * Fixed false here; Minecraft compares frozen ticks with the freeze threshold.
     */
    public boolean isFullyFrozen() { return false; }
    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ItemStack weapon = getMainHandItem();
        AbstractArrow arrow = getArrow(new ItemStack(net.minecraft.world.item.Items.ARROW), velocity, weapon);
        double dx = target.getX() - getX(), dy = target.getY(0.3333333333333333) - arrow.getY(), dz = target.getZ() - getZ();
        arrow.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2F, dz, 1.6F, 14 - level().getDifficulty().getId() * 4);
        level().addFreshEntity(arrow);
    }
    protected AbstractArrow getArrow(ItemStack arrow, float velocity, @Nullable ItemStack weapon) { return new Arrow(level(), this, arrow.copyWithCount(1), weapon); }
}
