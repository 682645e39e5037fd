/*
 * Round-trips LibEntityData through its RECORD_CODEC, in NBT and in JSON, starting from an injured
 * fixture. The first test checks that limb status, bleeding, blood and brain health come back
 * unchanged. The second shows that decoding clamps blood to MAX_BLOOD, and that reset heals the
 * limbs, restores brain health and marks the data dirty.
 */
package net.soldanor.csfoundation.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.serialization.JsonOps;

import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.data.limb.LimbType;
import org.junit.jupiter.api.Test;

class LibEntityDataTest {

    /**
     * Left arm severed and bleeding for 120 ticks at a drain of 0.5; head left healthy; blood
     * 42.5; brain health 80.
     */
    private static LibEntityData injured() {
        LimbState arm = new LimbState("left_arm", LimbType.ARM);
        arm.setStatus(InjuryStatus.SEVERED);
        arm.startBleeding(120, 0.5f);
        return new LibEntityData(List.of(arm, new LimbState("head", LimbType.HEAD)), 42.5f, 80f);
    }

    @Test
    void savedDataReadsBackLimbsBleedingAndBlood() {
        Tag saved = LibEntityData.RECORD_CODEC.encodeStart(NbtOps.INSTANCE, injured()).getOrThrow();
        LibEntityData loaded = LibEntityData.RECORD_CODEC.parse(NbtOps.INSTANCE, saved).getOrThrow();

        LimbState arm = loaded.getLimb("left_arm");
        assertEquals(InjuryStatus.SEVERED, arm.getStatus());
        assertEquals(120, arm.getBleedingTicks());
        assertEquals(0.5f, arm.getBleedDrain());
        assertEquals(InjuryStatus.HEALTHY, loaded.getLimb("head").getStatus());
        assertEquals(42.5f, loaded.getBlood());
        assertEquals(80f, loaded.getBrainHealth());
    }

    @Test
    void bloodIsClampedWhenReadFromDataAndResetRestoresEverything() {
        var json = LibEntityData.RECORD_CODEC.encodeStart(JsonOps.INSTANCE, injured()).getOrThrow().getAsJsonObject();
        // Blood is written as 250 in the JSON, and parsing it must clamp the value down to
        // MAX_BLOOD.
        json.addProperty("blood", 250f);
        LibEntityData loaded = LibEntityData.RECORD_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(LibEntityData.MAX_BLOOD, loaded.getBlood());

        // After reset, the severed arm is healthy again, its bleeding ticks are 0, brain health is
        // at its maximum, and isDirty is true.
        loaded.reset();
        assertEquals(InjuryStatus.HEALTHY, loaded.getLimb("left_arm").getStatus());
        assertEquals(0, loaded.getLimb("left_arm").getBleedingTicks());
        assertEquals(LibEntityData.MAX_BRAIN_HEALTH, loaded.getBrainHealth());
        assertTrue(loaded.isDirty());
    }
}
