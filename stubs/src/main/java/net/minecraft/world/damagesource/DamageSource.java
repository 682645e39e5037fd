// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity causingEntity, directEntity;
    @Nullable private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 damageSourcePosition) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; this.damageSourcePosition = damageSourcePosition;
    }
    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this(type, directEntity, causingEntity, null); }
    public DamageSource(Holder<DamageType> type, Vec3 damageSourcePosition) { this(type, null, null, damageSourcePosition); }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null, null); }

    public boolean isDirect() { return causingEntity == directEntity; }
    @Nullable public Entity getDirectEntity() { return directEntity; }
    @Nullable public Entity getEntity() { return causingEntity; }
    /**
     * Always null in this stub; the game returns the direct entity's weapon item when there is a
     * direct entity.
     */
    @Nullable public net.minecraft.world.item.ItemStack getWeaponItem() { return null; }
    /**
     * The game also uses kill credit for a ".player" message and a custom-named held item for an
     * ".item" message; this stub never adds either suffix.
     */
    public Component getLocalizedDeathMessage(LivingEntity victim) {
        String s = "death.attack." + type().msgId();
        if (causingEntity == null && directEntity == null) return Component.translatable(s, victim.getDisplayName());
        Component c = causingEntity == null ? directEntity.getDisplayName() : causingEntity.getDisplayName();
        return Component.translatable(s, victim.getDisplayName(), c);
    }
    public String getMsgId() { return type().msgId(); }
    public boolean scalesWithDifficulty() {
        return switch (type().scaling()) { case NEVER -> false; case WHEN_CAUSED_BY_LIVING_NON_PLAYER -> causingEntity instanceof LivingEntity && !(causingEntity instanceof Player); case ALWAYS -> true; };
    }
    public boolean isCreativePlayer() { return getEntity() instanceof Player p && p.getAbilities().instabuild; }
    @Nullable public Vec3 getSourcePosition() { return damageSourcePosition != null ? damageSourcePosition : (directEntity != null ? directEntity.position() : null); }
    @Nullable public Vec3 sourcePositionRaw() { return damageSourcePosition; }
    public float getFoodExhaustion() { return type().exhaustion(); }
    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
    public DamageType type() { return type.value(); }
    public Holder<DamageType> typeHolder() { return type; }
    @Override public String toString() { return "DamageSource (" + type().msgId() + ")"; }
}
