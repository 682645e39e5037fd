/*
 * Holds the injury state of one entity: a list of limb states plus blood and brain health, each
 * clamped to 0 through 100. Mutators set a dirty flag, which callers read with isDirty and reset
 * with clearDirty. Neither codec writes that flag, so decoded or newly built data starts clean.
 * RECORD_CODEC maps the values to named fields and falls back to full blood and brain health when
 * those fields are absent, while STREAM_CODEC writes the same values in a fixed order.
 */
package net.soldanor.csfoundation.core.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.utility.interfaces.IResettable;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class LibEntityData implements IResettable {

    /**
     * Owned copy of the limbs. getLimbs hands out a read-only view, but getLimb returns the live
     * LimbState, and changes made through it do not set this object's dirty flag.
     */
    private final List<LimbState> limbs;
    private float blood;
    private float brainHealth;
    private boolean isDirty;

    public static final float MAX_BLOOD = 100.0f;
    public static final float MAX_BRAIN_HEALTH = 100.0f;

    public static final Codec<LibEntityData> RECORD_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    LimbState.CODEC.listOf().fieldOf("limbs").forGetter(LibEntityData::getLimbs),
                    Codec.FLOAT.optionalFieldOf("blood", MAX_BLOOD).forGetter(LibEntityData::getBlood),
                    Codec.FLOAT.optionalFieldOf("brainHealth", MAX_BRAIN_HEALTH).forGetter(LibEntityData::getBrainHealth)
            ).apply(instance, (limbs, blood, brainHealth) ->
                    new LibEntityData(limbs, blood, brainHealth))
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, LibEntityData> STREAM_CODEC = StreamCodec.of(
            (buf, data) -> {
                // The count goes first so the decoder knows how many limbs to read, and the field
                // order here must match the reader below exactly.
                buf.writeInt(data.limbs.size());
                for (LimbState limb : data.limbs) {
                    LimbState.STREAM_CODEC.encode(buf, limb);
                }
                buf.writeFloat(data.blood);
                buf.writeFloat(data.brainHealth);
            },
            buf -> {
                int size = buf.readInt();
                List<LimbState> limbs = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    limbs.add(LimbState.STREAM_CODEC.decode(buf));
                }
                float blood = buf.readFloat();
                float brainHealth = buf.readFloat();
                return new LibEntityData(limbs, blood, brainHealth);
            }
    );

    public LibEntityData(List<LimbState> limbs) {
        this(limbs, MAX_BLOOD, MAX_BRAIN_HEALTH);
    }

    public LibEntityData(List<LimbState> limbs, float blood, float brainHealth) {
        // Copies the list so later changes to the caller's list do not leak in, and clamps both
        // meters, so blood 150 becomes 100 and -5 becomes 0.
        this.limbs = new ArrayList<>(limbs);
        this.blood = Math.max(0.0f, Math.min(MAX_BLOOD, blood));
        this.brainHealth = Math.max(0.0f, Math.min(MAX_BRAIN_HEALTH, brainHealth));
        this.isDirty = false;
    }

    public static LibEntityData empty() {
        return new LibEntityData(LimbService.createBaseLimbs());
    }

    public List<LimbState> getLimbs() {
        return Collections.unmodifiableList(limbs);
    }

    /**
     * Linear scan that returns the first limb with the id, or null when none matches.
     */
    public LimbState getLimb(String id) {
        for (LimbState limb : limbs) {
            if (limb.getId().equals(id)) {
                return limb;
            }
        }
        return null;
    }

    public boolean hasLimb(String id) {
        return getLimb(id) != null;
    }

    public void addLimb(LimbState limb) {
        if (limb == null) {
            return;
        }
        // Duplicate ids are ignored, so this method never adds a second limb with an existing id,
        // and it marks dirty only on a real add.
        if (hasLimb(limb.getId())) {
            return;
        }
        limbs.add(limb);
        markDirty();
    }

    public void removeLimb(String id) {
        // Removes every limb with the id and marks dirty only when at least one was removed.
        if (limbs.removeIf(l -> l.getId().equals(id))) {
            markDirty();
        }
    }

    public float getBlood() {
        return blood;
    }

    public void setBlood(float value) {
        this.blood = Math.max(0.0f, Math.min(MAX_BLOOD, value));
        markDirty();
    }

    public void drainBlood(float amount) {
        // Non-positive amounts are ignored, so a drain can never raise blood; blood 10 drained by
        // 25 goes through setBlood(-15) and ends at 0.
        if (amount <= 0.0f) {
            return;
        }
        setBlood(this.blood - amount);
    }

    public void regenBlood(float amount) {
        if (amount <= 0.0f) {
            return;
        }
        // A full meter returns early, which also avoids marking dirty.
        if (this.blood >= MAX_BLOOD) {
            return;
        }
        setBlood(this.blood + amount);
    }

    public float getBrainHealth() {
        return brainHealth;
    }

    public void setBrainHealth(float value) {
        this.brainHealth = Math.max(0.0f, Math.min(MAX_BRAIN_HEALTH, value));
        markDirty();
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void markDirty() {
        isDirty = true;
    }

    public void clearDirty() {
        isDirty = false;
    }

    public LibEntityData copy() {
        // Builds a new LimbState per limb so the copy shares no mutable limb objects, and passing
        // the existing slot keeps it instead of inferring it again.
        List<LimbState> copiedLimbs = new ArrayList<>(limbs.size());
        for (LimbState limb : limbs) {
            copiedLimbs.add(new LimbState(
                    limb.getId(),
                    limb.getType(),
                    limb.getStatus(),
                    limb.getHealingProgress(),
                    limb.getCuringTicks(),
                    limb.getCuringRate(),
                    limb.getBleedingTicks(),
                    limb.getBleedDrain(),
                    limb.getSlot()
            ));
        }
        LibEntityData copy = new LibEntityData(copiedLimbs, this.blood, this.brainHealth);
        // The constructor always starts clean, so the source's dirty flag is copied after it.
        copy.isDirty = this.isDirty;
        return copy;
    }

    @Override
    public void reset() {
        // Keeps every limb but heals it: setStatus(HEALTHY) also zeroes healing progress, bleed
        // ticks and drain, and clearCure removes any running cure.
        for (LimbState limb : limbs) {
            limb.setStatus(InjuryStatus.HEALTHY);
            limb.setBleedingTicks(0);
            limb.clearCure();
        }
        this.blood = MAX_BLOOD;
        this.brainHealth = MAX_BRAIN_HEALTH;
        markDirty();
    }

}
