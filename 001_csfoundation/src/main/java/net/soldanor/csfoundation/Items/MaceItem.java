/*
 * Defines a heavy melee item whose hits deal extra damage scaled by the attacker's fall distance
 * and push nearby living entities away from the target. Item properties, m_6473_, repair and
 * main-hand damage all draw on the Tier given at construction. On each hit m_7579_ wears the stack
 * by one. If the attacker is a server player passing canSmashAttack, it applies the bonus damage,
 * plays a sound, runs performKnockback, spawns particles, sets the player's vertical speed to 0.1
 * and syncs it, then calls m_183634_. Every step before that final call reads the fall distance
 * field f_19789_.
 */
package net.soldanor.csfoundation.Items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class MaceItem extends Item {
   /**
    * Added to the holder's f_22283_ attribute while the item is in the main hand.
    */
   private static final float ATTACK_SPEED = -3.4F;
   private static final float SMASH_FALL_THRESHOLD = 1.5F;
   private static final float HEAVY_FALL_THRESHOLD = 5.0F;
   private static final float KNOCKBACK_RADIUS = 3.5F;
   private static final float KNOCKBACK_POWER = 0.7F;
   private static final float BOUNCE_UP = 0.1F;
   /**
    * Fixed UUIDs give the two main-hand modifiers the same identity on every call.
    */
   private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
   private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
   private final Tier tier;

   public MaceItem(Tier tier, Item.Properties properties) {
      super(properties.m_41499_(tier.m_6609_()));
      this.tier = tier;
   }

   /**
    * Piecewise and continuous: 4 per block up to 3 (12 at 3), then 2 per block up to 8 (22 at 8),
    * then 1 per block. A fall of 5 gives 12 + 2 × 2 = 16; a fall of 10 gives 22 + 2 = 24.
    */
   private static float computeBonusDamage(float fallDistance) {
      if (fallDistance <= 3.0F) return 4.0F * fallDistance;
      if (fallDistance <= 8.0F) return 12.0F + 2.0F * (fallDistance - 3.0F);
      return 22.0F + (fallDistance - 8.0F);
   }

   private static void performKnockback(Level level, Player player, Entity target) {
      level.m_46796_(2013, target.m_20183_(), 750);
      // The box around the target is grown by 3.5 on each side; the predicate then cuts it to a
      // sphere of radius 3.5 around the target.
      level.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(3.5D),
            knockbackPredicate(player, target)).forEach(entity -> {
         // The offset points from the target to the entity, so the push moves entities away from
         // the target.
         Vec3 offset = entity.m_20182_().m_82546_(target.m_20182_());
         double power = getKnockbackPower(player, entity, offset);
         // Entities at or beyond 3.5 blocks, or with the resistance attribute at 1 or more, get
         // zero or negative power and are left alone.
         if (power > 0.0D) {
            Vec3 push = offset.m_82541_().m_82490_(power);
            // The horizontal push is the unit offset scaled by power, while the vertical part is
            // always 0.7 regardless of distance.
            entity.m_5997_(push.f_82479_, 0.7D, push.f_82481_);
            // Server players get their motion sent explicitly so their client applies the push.
            if (entity instanceof ServerPlayer sp) sp.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(sp));
         }
      });
   }

   private static Predicate<LivingEntity> knockbackPredicate(Player player, Entity target) {
      return entity -> {
         // Excluded: entities with m_5833_ true, the attacker, the hit target, any entity the
         // player's m_7307_ accepts, tamed animals owned by the attacker's UUID, and armor stands
         // with m_31677_ true.
         if (entity.m_5833_()) return false;
         if (entity == player || entity == target) return false;
         if (player.m_7307_(entity)) return false;
         if (entity instanceof TamableAnimal tamed && tamed.m_21824_() && player.m_20148_().equals(tamed.m_21805_())) return false;
         if (entity instanceof ArmorStand stand && stand.m_31677_()) return false;
         // Compares squared distances to avoid a square root: 3.5 × 3.5 = 12.25.
         return target.m_20280_(entity) <= (double)(KNOCKBACK_RADIUS * KNOCKBACK_RADIUS);
      };
   }

   private static double getKnockbackPower(Player player, LivingEntity entity, Vec3 offset) {
      // Power = (3.5 − distance) × 0.7 × (2 when the player has fallen more than 5, else 1) × (1 −
      // the entity's f_22278_ value). Example: distance 1.5, fall 6, attribute 0 gives 2 × 0.7 × 2
      // = 2.8.
      return (3.5D - offset.m_82553_()) * 0.7F * (double)(player.f_19789_ > 5.0F ? 2.0F : 1.0F) * (1.0D - entity.m_21133_(Attributes.f_22278_));
   }

   public static boolean canSmashAttack(LivingEntity entity) {
      // The fall distance must be strictly above 1.5, so the smallest bonus from
      // computeBonusDamage is just over 6.
      return entity.f_19789_ > 1.5F && !entity.m_21255_();
   }

   public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
      // Returns true whenever the player's m_7500_ is false.
      return !player.m_7500_();
   }

   public int m_6473_() {
      return this.tier.m_6601_();
   }

   @Override
   public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
      return this.tier.m_6282_().test(repairCandidate) || super.m_6832_(stack, repairCandidate);
   }

   @Override
   public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
      // Other slots keep the base item's modifiers; only the main hand gets the tier damage and
      // attack speed.
      if (slot != EquipmentSlot.MAINHAND) return super.getAttributeModifiers(slot, stack);
      ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
      builder.put(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier",
            (double)this.tier.m_6631_(), AttributeModifier.Operation.ADDITION));
      builder.put(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier",
            ATTACK_SPEED, AttributeModifier.Operation.ADDITION));
      return builder.build();
   }

   public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      // Wear applies on every hit, smash or not; the callback hands MAINHAND to m_21166_.
      stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
      if (attacker instanceof ServerPlayer player && canSmashAttack(player)) {
         ServerLevel serverLevel = (ServerLevel) player.m_9236_();
         float bonus = computeBonusDamage(player.f_19789_);
         if (bonus > 0.0F) {
            // f_19802_ is cleared right before the bonus hit, which is a separate m_6469_ call
            // credited to the player through the target's damage sources.
            target.f_19802_ = 0;
            target.m_6469_(target.m_269291_().m_269075_(player), bonus);
         }
         if (target.m_20096_()) {
            // For a target with m_20096_ true, the sound is picked by whether the fall exceeds 5,
            // with pitch randomised between 1.4 and 1.6; otherwise a fixed sound plays at volume
            // 1.0, pitch 0.8.
            serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                  player.f_19789_ > 5.0F ? SoundEvents.f_11668_ : SoundEvents.f_11667_,
                  SoundSource.PLAYERS, 0.5F, 1.4F + player.m_217043_().m_188501_() * 0.2F);
         } else {
            serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                  SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 0.8F);
         }
         performKnockback(serverLevel, player, target);
         // 20 particles at the target's mid-height, spread 0.4, 0.2 and 0.4, speed 0.1.
         serverLevel.m_8767_(ParticleTypes.f_123815_, target.m_20185_(),
               target.m_20186_() + (double)target.m_20206_() * 0.5D,
               target.m_20189_(), 20, 0.4D, 0.2D, 0.4D, 0.1D);
         // Keeps horizontal velocity and replaces vertical with 0.1; f_19864_ and the packet push
         // that change to the player's client.
         player.m_20334_(player.m_20184_().f_82479_, (double)0.1F, player.m_20184_().f_82481_);
         player.f_19864_ = true;
         player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
         // Must stay last, because the sound choice and the knockback power above both read
         // f_19789_.
         player.m_183634_();
         return true;
      }
      // Hits that are not smashes still report true after the durability cost.
      return true;
   }
}
