/*
 * Mutable state of a single limb: a fixed id, type and hand slot, plus an injury status with its
 * healing progress, a cure timer with its rate, and a bleed timer with its per-tick drain. All
 * four constructors end in the nine-argument one, which infers the slot when none is usable and
 * clamps progress and counters into range. setStatus resets progress on every status change.
 * startCure and startBleeding only replace a timer with a longer one, and advanceCure counts the
 * cure down.
 */
package net.soldanor.csfoundation.core.data.limb;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class LimbState {
    private final String id;

    private final LimbType type;

    /** Laterality and tier of this limb. */
    private final HandSlot slot;

    private InjuryStatus status;

    /** Healing progress accumulated against the current status's required threshold. */
    private double healingProgress;

    private int curingTicks;

    /** Curing rate; cleared when the cure expires. */
    private double curingRate;

    private int bleedingTicks;
    private float bleedDrain;

    /**
     * Side and tier are optional fields; a record without a tier decodes with -1, which makes the
     * constructor infer the slot from id and type and discard the stored side.
     */
    public static final Codec<LimbState> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.STRING.fieldOf("id").forGetter(LimbState::getId),
                    LimbType.CODEC.fieldOf("type").forGetter(LimbState::getType),
                    InjuryStatus.CODEC.fieldOf("status").forGetter(LimbState::getStatus),
                    Codec.DOUBLE.optionalFieldOf("healingProgress", 0.0).forGetter(LimbState::getHealingProgress),
                    Codec.INT.optionalFieldOf("curingTicks", 0).forGetter(LimbState::getCuringTicks),
                    Codec.DOUBLE.optionalFieldOf("curingRate", 0.0).forGetter(LimbState::getCuringRate),
                    Codec.INT.optionalFieldOf("bleedingTicks", 0).forGetter(LimbState::getBleedingTicks),
                    Codec.FLOAT.optionalFieldOf("bleedDrain", 0.0f).forGetter(LimbState::getBleedDrain),
                    HandSide.CODEC.optionalFieldOf("side", HandSide.NONE).forGetter(ls -> ls.getSlot().side()),
                    Codec.INT.optionalFieldOf("tier", -1).forGetter(ls -> ls.getSlot().tier())
            ).apply(instance, (id, type, status, healingProgress, curingTicks, curingRate,
                               bleedingTicks, bleedDrain, side, tier) ->
                    new LimbState(id, type, status, healingProgress, curingTicks, curingRate,
                            bleedingTicks, bleedDrain, side, tier))
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, LimbState> STREAM_CODEC = StreamCodec.of(
            (buf, limb) -> {
                // Write order must match the argument order of the reader below; the slot travels
                // as side plus tier and is rebuilt as sent unless the tier is negative.
                buf.writeUtf(limb.id);
                LimbType.STREAM_CODEC.encode(buf, limb.type);
                InjuryStatus.STREAM_CODEC.encode(buf, limb.status);
                buf.writeDouble(limb.healingProgress);
                buf.writeInt(limb.curingTicks);
                buf.writeDouble(limb.curingRate);
                buf.writeInt(limb.bleedingTicks);
                buf.writeFloat(limb.bleedDrain);
                HandSide.STREAM_CODEC.encode(buf, limb.slot.side());
                buf.writeInt(limb.slot.tier());
            },
            buf -> new LimbState(
                    buf.readUtf(),
                    LimbType.STREAM_CODEC.decode(buf),
                    InjuryStatus.STREAM_CODEC.decode(buf),
                    buf.readDouble(),
                    buf.readInt(),
                    buf.readDouble(),
                    buf.readInt(),
                    buf.readFloat(),
                    HandSide.STREAM_CODEC.decode(buf),
                    buf.readInt()
            )
    );

    public LimbState(String id, LimbType type) {
        // A null slot makes the main constructor infer it from the id and type.
        this(id, type, InjuryStatus.HEALTHY, 0.0, 0, 0.0, 0, 0.0f, null);
    }

    public LimbState(String id, LimbType type, HandSlot slot) {
        this(id, type, InjuryStatus.HEALTHY, 0.0, 0, 0.0, 0, 0.0f, slot);
    }

    public LimbState(String id, LimbType type, InjuryStatus status, double healingProgress,
                     int curingTicks, double curingRate, int bleedingTicks, float bleedDrain, HandSide side, int tier) {
        this(id, type, status, healingProgress, curingTicks, curingRate, bleedingTicks, bleedDrain, new HandSlot(side, tier));
    }

    public LimbState(String id, LimbType type, InjuryStatus status, double healingProgress,
                     int curingTicks, double curingRate, int bleedingTicks, float bleedDrain, HandSlot slot) {
        this.id = id;
        this.type = type;
        // A missing slot or a negative tier is replaced by inference; for example id
        // "Left_Lower_Arm" with type ARM is lowercased, contains left and lower, and gives LEFT
        // with tier 1.
        this.slot = (slot == null || slot.tier() < 0)
                ? HandSlot.inferFrom(id, type)
                : slot;
        this.status = status;
        double cap = status.getHealProgressRequired();
        // Progress is clamped to the status's threshold: SEVERED with 1500 stores 1000, and
        // HEALTHY, whose threshold is 0, always stores 0.
        this.healingProgress = cap > 0 ? Math.max(0.0, Math.min(cap, healingProgress)) : 0.0;
        // Negative timers, rate and drain are raised to 0, so decoded values cannot start out
        // negative.
        this.curingTicks = Math.max(0, curingTicks);
        this.curingRate = Math.max(0.0, curingRate);
        this.bleedingTicks = Math.max(0, bleedingTicks);
        this.bleedDrain = Math.max(0.0f, bleedDrain);
    }

    public String getId() {
        return id;
    }

    public LimbType getType() {
        return type;
    }

    public HandSlot getSlot() {
        return slot;
    }

    public InjuryStatus getStatus() {
        return status;
    }

    /**
     * Updates status and clears the healing progress. Unless the new status is SEVERED, also
     * clears bleeding.
     */
    public void setStatus(InjuryStatus status) {
        this.status = status;
        this.healingProgress = 0.0;
        if (status != InjuryStatus.SEVERED) {
            this.bleedingTicks = 0;
            this.bleedDrain = 0.0f;
        }
    }

    public double getHealingProgress() {
        return healingProgress;
    }

    public int getCuringTicks() {
        return curingTicks;
    }

    public double getCuringRate() {
        return curingRate;
    }

    public int getBleedingTicks() {
        return bleedingTicks;
    }

    public float getBleedDrain() {
        return bleedDrain;
    }

    public void setBleedingTicks(int ticks) {
        // Only the timer changes; bleedDrain keeps its previous value.
        this.bleedingTicks = Math.max(0, ticks);
    }

    public boolean isCuring() {
        return curingTicks > 0;
    }

    public void startBleeding(int ticks, float drainPerTick) {
        // Only a longer bleed replaces the current one, and the drain is replaced along with it;
        // with 60 ticks left, startBleeding(40, 2.0) changes neither ticks nor drain, even if 2.0
        // is the higher drain.
        if (ticks > this.bleedingTicks) {
            this.bleedingTicks = ticks;
            this.bleedDrain = Math.max(0.0f, drainPerTick);
        }
    }

    /**
     * Accumulates healing progress, capped at the current status's required threshold. Does
     * nothing for statuses without a threshold.
     */
    public void addHealingProgress(double amount) {
        double required = status.getHealProgressRequired();
        if (required <= 0) return;
        this.healingProgress = Math.min(required, this.healingProgress + amount);
    }

    public boolean isFullyHealedForStage() {
        double required = status.getHealProgressRequired();
        // HEALTHY has no threshold, so it never reports fully healed; SEVERED and SHATTERED do
        // once progress reaches 1000.
        return required > 0 && this.healingProgress >= required;
    }

    /**
     * Starts or upgrades the curing effect: both the remaining ticks and the rate keep the larger
     * of the current and the given value, so re-applying never stacks.
     */
    public void startCure(int ticks, double rate) {
        // For example, 100 ticks at rate 0.5 followed by startCure(60, 1.0) leaves 100 ticks at
        // rate 1.0.
        this.curingTicks = Math.max(this.curingTicks, ticks);
        this.curingRate = Math.max(this.curingRate, rate);
    }

    /** Clears all curing state. */
    public void clearCure() {
        this.curingTicks = 0;
        this.curingRate = 0.0;
    }

    /** Decrements curing duration; auto-clears the expired rate. */
    public void decrementCuringTicks() {
        advanceCure(1);
    }

    /**
     * Burns {@code elapsedTicks} off the cure timer in one step. Clamps at 0; clears the rate only
     * when the whole cure duration is consumed.
     */
    public void advanceCure(int elapsedTicks) {
        // With 30 ticks left, advancing 10 leaves 20 and keeps the rate, while advancing 50 clamps
        // to 0 and clears the rate; non-positive steps and finished cures return early.
        if (elapsedTicks <= 0 || this.curingTicks <= 0) return;
        this.curingTicks = Math.max(0, this.curingTicks - elapsedTicks);
        if (this.curingTicks == 0) {
            this.curingRate = 0.0;
        }
    }
}
