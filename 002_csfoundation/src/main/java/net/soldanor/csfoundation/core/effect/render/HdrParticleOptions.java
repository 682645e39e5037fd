/*
 * Packs every input the client needs to build one composite particle: owner, anchor entity id,
 * motion, lifetime, spawn spread settings, layer definitions and a starting age. CODEC reads and
 * writes it as named map data, where several fields fall back to defaults. STREAM_CODEC sends it
 * over the network as a fixed positional sequence. Both codecs build through the canonical
 * nine-argument constructor, and getType links the options to the registered particle type.
 */
package net.soldanor.csfoundation.core.effect.render;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.UUID;

import net.soldanor.csfoundation.api.effect.LayerDefinition;
import net.soldanor.csfoundation.api.effect.MotionDefinition;
import net.soldanor.csfoundation.api.effect.SpawnShape;
import net.soldanor.csfoundation.registry.LibCompositeParticleRegistry;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;

/**
 * Carrier for a full composite layer list. Layers are resolved to real sprites at
 * {@link HdrParticleProvider#createParticle} time so the particle renderer never re-resolves
 * textures per frame. All fields are plain primitives/records, so this encodes cleanly across
 * the network.
 */
public record HdrParticleOptions(UUID ownerId,
                                 int anchorId,
                                 MotionDefinition motion,
                                 int lifetime,
                                 float spawnRadius,
                                 float spawnSpread,
                                 SpawnShape spawnShape,
                                 List<LayerDefinition> layers,
                                 int initialAge) implements ParticleOptions {

    /**
     * Callers without an elapsed age pass {@code initialAge=0} through this 8-arg helper.
     * The full
     * {@link #HdrParticleOptions(UUID, int, MotionDefinition, int, float, float, SpawnShape, List, int)}
     * constructor lets the particle start past its first ticks.
     */
    public HdrParticleOptions(UUID ownerId, int anchorId, MotionDefinition motion, int lifetime,
                              float spawnRadius, float spawnSpread, SpawnShape spawnShape,
                              List<LayerDefinition> layers) {
        // Delegates with an initial age of 0, so the particle begins at the start of its lifetime
        // and fades over the full span.
        this(ownerId, anchorId, motion, lifetime, spawnRadius, spawnSpread, spawnShape, layers, 0);
    }

    /**
     * The group order must match the canonical constructor's parameter order, because apply passes
     * the decoded values straight to HdrParticleOptions::new. Missing spawn_radius or spawn_spread
     * decode as 0, a missing spawn_shape decodes as POINT, and a missing initial_age decodes as 0.
     * A lifetime of 0 or below, or a negative initial_age, fails decoding.
     */
    public static final MapCodec<HdrParticleOptions> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    UUIDUtil.CODEC.fieldOf("owner_id").forGetter(HdrParticleOptions::ownerId),
                    Codec.INT.fieldOf("anchor_id").forGetter(HdrParticleOptions::anchorId),
                    MotionDefinition.CODEC.fieldOf("motion").forGetter(HdrParticleOptions::motion),
                    ExtraCodecs.POSITIVE_INT.fieldOf("lifetime").forGetter(HdrParticleOptions::lifetime),
                    Codec.FLOAT.optionalFieldOf("spawn_radius", 0f).forGetter(HdrParticleOptions::spawnRadius),
                    Codec.FLOAT.optionalFieldOf("spawn_spread", 0f).forGetter(HdrParticleOptions::spawnSpread),
                    SpawnShape.CODEC.optionalFieldOf("spawn_shape", SpawnShape.POINT).forGetter(HdrParticleOptions::spawnShape),
                    LayerDefinition.CODEC.listOf().fieldOf("layers").forGetter(HdrParticleOptions::layers),
                    ExtraCodecs.NON_NEGATIVE_INT.optionalFieldOf("initial_age", 0).forGetter(HdrParticleOptions::initialAge)
            ).apply(instance, HdrParticleOptions::new));

    /** Maximum number of layers accepted by the stream codec. */
    private static final int MAX_LAYERS = 32;

    /**
     * Fields have no names on the wire, so the encoder and decoder must use the same order and
     * types. Ints go out as varints and floats as four raw bytes. Adding a field means adding it
     * to both lambdas at the same position.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HdrParticleOptions> STREAM_CODEC =
            StreamCodec.of(
                    (buf, opts) -> {
                        UUIDUtil.STREAM_CODEC.encode(buf, opts.ownerId());
                        // Sent as a plain varint; the client later looks this id up as an entity
                        // and falls back to a world anchor when it finds none.
                        buf.writeVarInt(opts.anchorId());
                        MotionDefinition.STREAM_CODEC.encode(buf, opts.motion());
                        buf.writeVarInt(opts.lifetime());
                        buf.writeFloat(opts.spawnRadius());
                        buf.writeFloat(opts.spawnSpread());
                        SpawnShape.STREAM_CODEC.encode(buf, opts.spawnShape());
                        // The list codec writes a count and then each layer. A count above
                        // MAX_LAYERS (32) is rejected, so a composite can carry at most 32 layers
                        // over the network.
                        LayerDefinition.STREAM_CODEC.apply(ByteBufCodecs.list(MAX_LAYERS)).encode(buf, opts.layers());
                        // Written last to mirror the decoder's final readVarInt, which fills the
                        // initialAge parameter.
                        buf.writeVarInt(opts.initialAge());
                    },
                    buf -> new HdrParticleOptions(
                            UUIDUtil.STREAM_CODEC.decode(buf),
                            buf.readVarInt(),
                            MotionDefinition.STREAM_CODEC.decode(buf),
                            buf.readVarInt(),
                            buf.readFloat(),
                            buf.readFloat(),
                            SpawnShape.STREAM_CODEC.decode(buf),
                            LayerDefinition.STREAM_CODEC.apply(ByteBufCodecs.list(MAX_LAYERS)).decode(buf),
                            buf.readVarInt()
                    )
            );

    @Override
    public ParticleType<?> getType() {
        // Looks the type up through the registry holder on every call instead of keeping a
        // reference in the record.
        return LibCompositeParticleRegistry.HDR_TYPE.get();
    }
}
