/*
 * Tests for the four radioactive mob types and the chair entity, each run on a shared test server
 * from TestHost. Every test builds its own blocks at its own coordinates in the overworld, then
 * drives the real game code: spawn placement and spawn rules, spawn-egg use, server ticks, melee
 * and ranged attacks, and riding. The ground helper is shared by the spawn-rule tests. Calling it
 * a second time at the same spot turns that spot from dark to bright without touching the floor.
 */
package net.soldanor.csfoundation.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.entities.ChairEntity;
import net.soldanor.csfoundation.entities.RadioactiveDrowned;
import net.soldanor.csfoundation.entities.RadioactiveZombie;
import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibItems;
import org.junit.jupiter.api.Test;

/** The radioactive mobs' attributes, spawn rules, eggs and attacks, and the chair. */
class RadioactiveMobsTest {

    /** A floor of stone at y-1 under pos and, when dark, a stone roof two blocks above it. */
    private static void ground(ServerLevel level, BlockPos pos, boolean dark) {
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        // Passing dark as false writes air rather than skipping the roof. This is what lets a
        // second call at the same pos remove the roof placed by the first call.
        level.setBlockAndUpdate(pos.above(3), dark ? Blocks.STONE.defaultBlockState() : Blocks.AIR.defaultBlockState());
    }

    @Test
    void aRadioactiveZombieFromItsTypeHasItsAttributesAndSpawnRule() {
        ServerLevel level = TestHost.server().overworld();
        EntityType<RadioactiveZombie> type = LibEntities.RADIOACTIVE_ZOMBIE.get();
        // Creating the entity straight from its type, without adding it to the level, is enough to
        // read the attribute values registered for that type.
        RadioactiveZombie zombie = type.create(level);
        assertEquals(32.0, zombie.getAttributeValue(Attributes.FOLLOW_RANGE));
        // The expected value is a float widened to double, so the comparison needs a small
        // tolerance. The other attributes here are whole numbers that compare exactly.
        assertEquals(0.28F, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(3.0, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(2.0, zombie.getAttributeValue(Attributes.ARMOR));
        // A fresh entity starts at its maximum health, so this also pins the max health at 20.
        assertEquals(20.0F, zombie.getHealth());

        BlockPos pos = new BlockPos(100, 64, 100);
        ground(level, pos, true);
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(type));
        assertTrue(SpawnPlacements.isSpawnPositionOk(type, level, pos));
        assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        ground(level, pos, false);
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random), "too bright");
    }

    @Test
    void theDrownedAndPiglinUseTheirOwnSpawnChecks() {
        ServerLevel level = TestHost.server().overworld();
        var drowned = LibEntities.RADIOACTIVE_DROWNED.get();
        var piglin = LibEntities.RADIOACTIVE_PIGLIN.get();
        assertSame(SpawnPlacementTypes.IN_WATER, SpawnPlacements.getPlacementType(drowned));
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(piglin));
        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(LibEntities.RADIOACTIVE_SKELETON.get()));

        // Water column at y 50..61 under a stone roof: deep (y < 58) positions pass 1 roll in 40.
        for (int y = 50; y <= 61; y++) level.setBlockAndUpdate(new BlockPos(200, y, 200), Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(200, 62, 200), Blocks.STONE.defaultBlockState());
        // A fixed seed makes the pass counts repeatable from run to run. The deep and shallow
        // checks take turns drawing from this same generator.
        RandomSource random = RandomSource.create(7);
        int deep = 0, shallow = 0;
        for (int i = 0; i < 400; i++) {
            if (SpawnPlacements.checkSpawnRules(drowned, level, MobSpawnType.NATURAL, new BlockPos(200, 52, 200), random)) deep++;
            if (SpawnPlacements.checkSpawnRules(drowned, level, MobSpawnType.NATURAL, new BlockPos(200, 59, 200), random)) shallow++;
        }
        assertTrue(deep > 0);
        // At 1 in 40, 400 tries at y 52 should pass about 10 times. So deep being above 0 is all
        // but certain with this seed, while y 59 is above the depth cut-off and must pass 0 times.
        assertEquals(0, shallow);
        assertTrue(SpawnPlacements.isSpawnPositionOk(drowned, level, new BlockPos(200, 52, 200)));
        // No water below: never.
        BlockPos dry = new BlockPos(210, 52, 210);
        ground(level, dry, true);
        // With stone underfoot and no water, the check fails even with the SPAWNER reason, and it
        // fails on every one of 100 draws.
        for (int i = 0; i < 100; i++) assertFalse(SpawnPlacements.checkSpawnRules(drowned, level, MobSpawnType.SPAWNER, dry, random));

        BlockPos pos = new BlockPos(300, 64, 300);
        ground(level, pos, false);
        assertTrue(SpawnPlacements.checkSpawnRules(piglin, level, MobSpawnType.NATURAL, pos, random), "piglins ignore light");
        level.setBlockAndUpdate(pos.below(), Blocks.NETHER_WART_BLOCK.defaultBlockState());
        // Only the floor block changed from stone to nether wart block, so the piglin's rule
        // rejects that floor.
        assertFalse(SpawnPlacements.checkSpawnRules(piglin, level, MobSpawnType.NATURAL, pos, random));
    }

    @Test
    void eachSpawnEggSpawnsItsMobWhichThenTicks() {
        var server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        List<Supplier<? extends EntityType<?>>> types = List.of(LibEntities.RADIOACTIVE_ZOMBIE, LibEntities.RADIOACTIVE_DROWNED,
                LibEntities.RADIOACTIVE_PIGLIN, LibEntities.RADIOACTIVE_SKELETON);
        List<ItemStack> eggs = List.of(new ItemStack(LibItems.RADIOACTIVE_ZOMBIE_SPAWN_EGG.get()), new ItemStack(LibItems.RADIOACTIVE_DROWNED_SPAWN_EGG.get()),
                new ItemStack(LibItems.RADIOACTIVE_PIGLIN_SPAWN_EGG.get()), new ItemStack(LibItems.RADIOACTIVE_SKELETON_SPAWN_EGG.get()));
        for (int i = 0; i < 4; i++) {
            // Floors sit 4 blocks apart on x, from x 20 to x 32. Each one-block box above a floor
            // therefore only sees the mob from that floor's egg.
            BlockPos floor = new BlockPos(20 + 4 * i, 63, 20);
            level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
            player.setItemInHand(InteractionHand.MAIN_HAND, eggs.get(i));
            InteractionResult result = eggs.get(i).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false)));
            // The server-side use reports CONSUME, and the single egg in the stack is used up.
            assertEquals(InteractionResult.CONSUME, result);
            assertTrue(eggs.get(i).isEmpty());
            List<Mob> found = level.getEntitiesOfClass(Mob.class, new AABB(floor.above()));
            assertEquals(1, found.size());
            assertSame(types.get(i).get(), found.get(0).getType());
        }
        for (int t = 0; t < 40; t++) server.tick();
        // After 40 ticks each type must still have exactly one living mob in a box that covers all
        // four floors. This shows none of them despawned, died or turned into something else
        // within that time.
        for (var type : types) assertEquals(1, level.getEntitiesOfClass(Mob.class, new AABB(-100, -64, -100, 100, 320, 100), e -> e.getType() == type.get() && e.isAlive()).size());
        assertTrue(LibEntities.RADIOACTIVE_PIGLIN.get().create(level).fireImmune());
    }

    @Test
    void aRadioactiveZombieHeldUnderWaterBecomesARadioactiveDrowned() {
        var server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos pos = new BlockPos(60, 64, 60);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(pos.above(), Blocks.WATER.defaultBlockState());
        Zombie zombie = LibEntities.RADIOACTIVE_ZOMBIE.get().create(level);
        zombie.moveTo(Vec3.atBottomCenterOf(pos));
        // The zombie has to be added to the level for the server ticks below to update it.
        level.addFreshEntity(zombie);
        // The stone floor and the two water blocks keep the zombie's head under water for the
        // whole run.
        for (int t = 0; t < 600; t++) server.tick();
        assertTrue(zombie.isUnderWaterConverting());
        for (int t = 0; t < 300; t++) server.tick();
        assertFalse(zombie.isRemoved());
        server.tick();
        assertTrue(zombie.isRemoved());
        // The new drowned is found in the zombie's own block, so the conversion kept its position.
        assertEquals(1, level.getEntitiesOfClass(RadioactiveDrowned.class, new AABB(pos)).size());
    }

    @Test
    void unarmedHitsAndSkeletonArrowsCarryRadiationWhichTheMobsThemselvesRefuse() {
        var server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        Mob zombie = LibEntities.RADIOACTIVE_ZOMBIE.get().create(level), drowned = LibEntities.RADIOACTIVE_DROWNED.get().create(level),
                piglin = LibEntities.RADIOACTIVE_PIGLIN.get().create(level), skeleton = LibEntities.RADIOACTIVE_SKELETON.get().create(level);
        for (Mob mob : List.of(zombie, drowned, piglin, skeleton)) {
            assertFalse(mob.addEffect(new MobEffectInstance(LibEffects.RADIATION_POISONING, 100)));
            // Bleeding is still accepted, which shows the refusal is specific to radiation and
            // does not block every effect.
            assertTrue(mob.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 100)));
        }

        for (Mob mob : List.of(zombie, drowned, piglin)) {
            // Effects and hurt immunity are reset before each hit. Without this, the last mob's
            // hit would be blocked by the hurt immunity from the previous hit, and the duration
            // check could see an older radiation effect.
            player.removeAllEffects();
            player.invulnerableTime = 0;
            float before = player.getHealth();
            assertTrue(mob.doHurtTarget(player));
            assertTrue(player.getHealth() < before);
            MobEffectInstance radiation = player.getEffect(LibEffects.RADIATION_POISONING);
            assertNotNull(radiation, mob.toString());
            // An unarmed melee hit gives 120 ticks of radiation at amplifier 1, which shows in
            // game as level II.
            assertEquals(120, radiation.getDuration());
            assertEquals(1, radiation.getAmplifier());
        }
        player.removeAllEffects();
        player.invulnerableTime = 0;
        zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        assertTrue(zombie.doHurtTarget(player));
        // Hurt immunity was reset just above, so the sword hit does land. The missing effect
        // therefore comes from the held weapon.
        assertNull(player.getEffect(LibEffects.RADIATION_POISONING), "armed hits carry no radiation");

        skeleton.moveTo(50, 64, 50);
        // The player is placed 10 blocks south of the skeleton on z. The arrow search box extends
        // 10 blocks around the skeleton on each axis, so it covers the spot where the shot starts.
        player.moveTo(50, 64, 60);
        ((RangedAttackMob) skeleton).performRangedAttack(player, 1.0F);
        List<Arrow> arrows = level.getEntitiesOfClass(Arrow.class, new AABB(40, 54, 40, 60, 74, 60));
        assertEquals(1, arrows.size());
        // A ranged shot carries 280 ticks of radiation, more than the 120 ticks from a melee hit.
        assertTrue(arrows.get(0).getEffects().stream().anyMatch(e -> e.is(LibEffects.RADIATION_POISONING) && e.getDuration() == 280));
    }

    @Test
    void aPlayerSitsOnTheChairWhichGoesAwayWhenLeftOrWhenItsBlockIsGone() {
        var server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        BlockPos seat = new BlockPos(5, 64, 5);
        level.setBlockAndUpdate(seat, Blocks.STONE.defaultBlockState());

        assertEquals(InteractionResult.SUCCESS, ChairEntity.create(level, seat, 0.5, player, Direction.EAST));
        List<ChairEntity> chairs = level.getEntitiesOfClass(ChairEntity.class, new AABB(seat));
        assertEquals(1, chairs.size());
        ChairEntity chair = chairs.get(0);
        assertSame(chair, player.getVehicle());
        // The rider sits at the centre of the seat block on x and z, with y raised by the 0.5
        // height passed to create.
        assertEquals(new Vec3(5.5, 64.5, 5.5), player.position());
        assertEquals(Direction.EAST.toYRot(), player.yBodyRot);
        ChairEntity.create(level, seat, 0.5, TestHost.player(server), Direction.EAST);
        // The second player's call adds no chair, because the seat already has one.
        assertEquals(1, level.getEntitiesOfClass(ChairEntity.class, new AABB(seat)).size(), "one seat per block");

        for (int t = 0; t < 5; t++) server.tick();
        // A ridden chair survives ticks.
        assertFalse(chair.isRemoved());
        player.stopRiding();
        // Because the chair faces EAST, the player lands one block east of the seat centre, x 6.5
        // instead of 5.5. The player ends at y 64.25.
        assertEquals(new Vec3(6.5, 64.25, 5.5), player.position(), "dismounts in front of the seat");
        server.tick();
        // Removal happens on the next tick after the rider leaves, not at the moment of
        // dismounting.
        assertTrue(chair.isRemoved());

        ChairEntity.create(level, seat, 0.5, player, Direction.NORTH);
        Entity second = player.getVehicle();
        level.setBlockAndUpdate(seat, Blocks.AIR.defaultBlockState());
        server.tick();
        // Removing the seat's block removes the chair within one tick, and that also dismounts the
        // player.
        assertTrue(second.isRemoved());
        assertNull(player.getVehicle());
    }
}
