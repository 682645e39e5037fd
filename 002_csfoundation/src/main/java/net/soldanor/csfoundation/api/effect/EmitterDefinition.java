/*
 * Describes one particle emitter and decodes it from JSON. RAW reads every field and fills each
 * absent optional one with its default. CODEC wraps RAW with the set of accepted keys. Only
 * lifetime and layers are required.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Set;

import net.minecraft.util.ExtraCodecs;

/**
 * A particle generator. It spawns {@code count} particles every {@code spawn_interval} ticks
 * from a spawn shape, each living {@code lifetime} ticks and moving by the chosen
 * {@link MotionDefinition}. {@code max_particles} of {@link #UNLIMITED_PARTICLES} means no cap.
 */
public record EmitterDefinition(int count, int spawnInterval, int lifetime, int maxParticles,
        int activeTicks, int sleepTicks, float spawnRadius, float spawnSpread, SpawnShape spawnShape,
        MotionDefinition motion, List<LayerDefinition> layers) {

    /**
     * Sentinel for max_particles, and also its value when the key is absent.
     */
    public static final int UNLIMITED_PARTICLES = -1;

    /**
     * Decoding enforces these value rules: count, active_ticks and sleep_ticks must be zero or
     * more; spawn_interval and lifetime must be one or more; and layers must hold at least one
     * entry. max_particles, spawn_radius and spawn_spread take any value of their type. So an
     * object with only lifetime 20 and one layer decodes with count 1, spawn_interval 1, a POINT
     * shape and MotionDefinition.DEFAULT.
     */
    private static final Codec<EmitterDefinition> RAW = RecordCodecBuilder.create(instance -> instance.group(
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("count", 1)
                    .forGetter(EmitterDefinition::count),
            ExtraCodecs.POSITIVE_INT.optionalFieldOf("spawn_interval", 1)
                    .forGetter(EmitterDefinition::spawnInterval),
            ExtraCodecs.POSITIVE_INT.fieldOf("lifetime").forGetter(EmitterDefinition::lifetime),
            Codec.INT.optionalFieldOf("max_particles", UNLIMITED_PARTICLES)
                    .forGetter(EmitterDefinition::maxParticles),
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("active_ticks", 0)
                    .forGetter(EmitterDefinition::activeTicks),
            ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("sleep_ticks", 0)
                    .forGetter(EmitterDefinition::sleepTicks),
            Codec.FLOAT.optionalFieldOf("spawn_radius", 0f)
                    .forGetter(EmitterDefinition::spawnRadius),
            Codec.FLOAT.optionalFieldOf("spawn_spread", 0f)
                    .forGetter(EmitterDefinition::spawnSpread),
            SpawnShape.CODEC.optionalFieldOf("spawn_shape", SpawnShape.POINT)
                    .forGetter(EmitterDefinition::spawnShape),
            MotionDefinition.CODEC.optionalFieldOf("motion", MotionDefinition.DEFAULT)
                    .forGetter(EmitterDefinition::motion),
            ExtraCodecs.nonEmptyList(LayerDefinition.CODEC.listOf())
                    .fieldOf("layers").forGetter(EmitterDefinition::layers))
            .apply(instance, EmitterDefinition::new));

    /**
     * The key set lists the same eleven names as the fields RAW reads.
     */
    public static final Codec<EmitterDefinition> CODEC = StrictCodec.strict(RAW,
            Set.of("count", "spawn_interval", "lifetime", "max_particles", "active_ticks",
                    "sleep_ticks", "spawn_radius", "spawn_spread", "spawn_shape", "motion",
                    "layers"));
}
