package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Set;

import net.minecraft.util.ExtraCodecs;

/**
 * A phase of an effect: its duration, whether it loops, and the emitters that run during it.
 */
public record PhaseDefinition(int durationTicks, boolean looping, List<EmitterDefinition> emitters) {

    /** RAW = the plain schema; {@link #CODEC} = RAW gated by a known-key check. */
    private static final Codec<PhaseDefinition> RAW = RecordCodecBuilder.create(i -> i.group(
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("duration_ticks", 5).forGetter(PhaseDefinition::durationTicks),
            Codec.BOOL.optionalFieldOf("looping", false).forGetter(PhaseDefinition::looping),
            EmitterDefinition.CODEC.listOf().optionalFieldOf("emitters", List.of()).forGetter(PhaseDefinition::emitters)
    ).apply(i, PhaseDefinition::new));

    /**
     * Keys must match the RAW field names exactly.
     */
    public static final Codec<PhaseDefinition> CODEC = StrictCodec.strict(RAW,
            Set.of("duration_ticks", "looping", "emitters"));
}
