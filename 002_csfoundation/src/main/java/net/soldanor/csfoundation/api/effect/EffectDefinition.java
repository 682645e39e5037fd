/*
 * Decodes a whole effect from JSON in two stages. RAW reads the three fields and requires at least
 * one phase. CODEC then wraps RAW with the set of accepted keys and runs validated() on the
 * decoded record. Only a definition that gets through both stages comes out of CODEC.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.util.ExtraCodecs;

/**
 * A whole effect: an ordered, non-empty phase list with an optional {@code end_phase}.
 * {@code format_version} must equal {@link #CURRENT_FORMAT_VERSION}; other versions are rejected.
 */
public record EffectDefinition(int formatVersion, Optional<Integer> endPhase, List<PhaseDefinition> phases) {
    public static final int CURRENT_FORMAT_VERSION = 2;

    private static final Codec<EffectDefinition> RAW = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("format_version").forGetter(EffectDefinition::formatVersion),
            Codec.INT.optionalFieldOf("end_phase").forGetter(EffectDefinition::endPhase),
            ExtraCodecs.nonEmptyList(PhaseDefinition.CODEC.listOf())
                    .fieldOf("phases").forGetter(EffectDefinition::phases))
            .apply(instance, EffectDefinition::new));

    public static final Codec<EffectDefinition> CODEC = StrictCodec.strict(RAW,
                    Set.of("format_version", "end_phase", "phases"))
            .validate(EffectDefinition::validated);

    /**
     * The checks run in order and return the first failure: version first, then end_phase.
     * end_phase is a zero-based index into phases, so with three phases only 0 to 2 pass, and 3
     * yields "end_phase 3 is out of range (0..2)".
     */
    private static DataResult<EffectDefinition> validated(EffectDefinition def) {
        if (def.formatVersion() != CURRENT_FORMAT_VERSION) {
            return DataResult.error(() -> "format_version " + def.formatVersion()
                    + " is not " + CURRENT_FORMAT_VERSION);
        }
        if (def.endPhase().isPresent()) {
            int index = def.endPhase().get();
            if (index < 0 || index >= def.phases().size()) {
                return DataResult.error(() -> "end_phase " + index + " is out of range (0.."
                        + (def.phases().size() - 1) + ")");
            }
        }
        return DataResult.success(def);
    }
}
