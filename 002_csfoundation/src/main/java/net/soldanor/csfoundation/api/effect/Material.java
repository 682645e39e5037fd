/*
 * Describes how a particle sprite is drawn and carries it in two forms: a data codec for JSON and
 * a byte codec for the network. CODEC first passes input through StrictCodec, which rejects any
 * key outside the six field names. RAW then fills in defaults for every field except sprite.
 * STREAM_CODEC writes the fields in a fixed order with enums as ordinal bytes, and read must
 * consume them in exactly that order. Emission pairs an intensity with a Vec3 colour, and
 * LightingMode parses its names case-insensitively.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * A particle texture definition: the sprite plus how it renders (blend mode, lighting, emission,
 * orientation). Materials live in a registry; particle JSON references them by id and they can
 * also be declared inline.
 */
public record Material(
        ResourceLocation sprite,
        Optional<ResourceLocation> shader,
        BlendMode blend,
        Orientation orientation,
        LightingMode lighting,
        Emission emission) {

    /**
     * Registry key csfoundation:material, under which named materials are registered.
     */
    public static final ResourceKey<Registry<Material>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("csfoundation", "material"));

    /**
     * Pairs write with read; the buffer carries no field names, so the two methods must stay in
     * step.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Material> STREAM_CODEC =
            StreamCodec.of(Material::write, Material::read);

    /**
     * Only sprite is required: {"sprite":"a:b"} decodes with no shader, blend NORMAL, orientation
     * CAMERA, lighting LIT and Emission.NONE.
     */
    private static final Codec<Material> RAW = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("sprite").forGetter(Material::sprite),
            ResourceLocation.CODEC.optionalFieldOf("shader").forGetter(Material::shader),
            BlendMode.CODEC.optionalFieldOf("blend", BlendMode.NORMAL).forGetter(Material::blend),
            Orientation.CODEC.optionalFieldOf("orientation", Orientation.CAMERA).forGetter(Material::orientation),
            LightingMode.CODEC.optionalFieldOf("lighting", LightingMode.LIT).forGetter(Material::lighting),
            Emission.CODEC.optionalFieldOf("emission", Emission.NONE).forGetter(Material::emission)
    ).apply(i, Material::new));

    /**
     * The allowed-key set must list every field name used in RAW; a field added to RAW but not
     * here would be rejected as an unknown key before RAW ever sees it.
     */
    public static final Codec<Material> CODEC = StrictCodec.strict(RAW,
            Set.of("sprite", "shader", "blend", "orientation", "lighting", "emission"));

    private static void write(RegistryFriendlyByteBuf buf, Material m) {
        ResourceLocation.STREAM_CODEC.encode(buf, m.sprite());
        // The presence flag comes before the optional id so that read knows whether an id follows.
        buf.writeBoolean(m.shader().isPresent());
        m.shader().ifPresent(id -> ResourceLocation.STREAM_CODEC.encode(buf, id));
        // Each enum is sent as its ordinal in one byte, so reordering or inserting constants
        // changes what those bytes mean to the reader.
        buf.writeByte(m.blend().ordinal());
        buf.writeByte(m.orientation().ordinal());
        buf.writeByte(m.lighting().ordinal());
        // Same layout as Emission.STREAM_CODEC: one float, then x, y and z as doubles.
        buf.writeFloat(m.emission().intensity());
        buf.writeDouble(m.emission().color().x);
        buf.writeDouble(m.emission().color().y);
        buf.writeDouble(m.emission().color().z);
    }

    private static Material read(RegistryFriendlyByteBuf buf) {
        ResourceLocation sprite = ResourceLocation.STREAM_CODEC.decode(buf);
        Optional<ResourceLocation> shader = buf.readBoolean()
                ? Optional.of(ResourceLocation.STREAM_CODEC.decode(buf))
                : Optional.empty();
        // Indexes values() with the raw byte; a byte outside the constant range throws
        // ArrayIndexOutOfBoundsException.
        BlendMode blend = BlendMode.values()[buf.readByte()];
        Orientation orientation = Orientation.values()[buf.readByte()];
        LightingMode lighting = LightingMode.values()[buf.readByte()];
        float intensity = buf.readFloat();
        // Java evaluates constructor arguments left to right, so x, y and z are read in the order
        // write emitted them.
        Vec3 color = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        return new Material(sprite, shader, blend, orientation, lighting, new Emission(intensity, color));
    }

    /** Whether the quad is shaded by the world (LIT) or rendered at full brightness (FULLBRIGHT). */
    public enum LightingMode {
        /**
         * Order matters on the wire: LIT is byte 0 and FULLBRIGHT is byte 1.
         */
        LIT, FULLBRIGHT;

        /**
         * An unknown name yields a DataResult error rather than an exception.
         */
        public static final Codec<LightingMode> CODEC = Codec.STRING.comapFlatMap(
                s -> {
                    try {
                        // Upper-casing with Locale.ROOT makes "fullbright" and "FullBright" both
                        // match FULLBRIGHT whatever the default locale is; encoding writes the
                        // lower-case name back.
                        return DataResult.success(LightingMode.valueOf(s.toUpperCase(Locale.ROOT)));
                    } catch (IllegalArgumentException e) {
                        // An unmatched name such as "glow" becomes an error result, so the
                        // enclosing codec reports a decode failure instead of throwing.
                        return DataResult.error(() -> "Unknown lighting mode: " + s);
                    }
                },
                m -> m.name().toLowerCase(Locale.ROOT));
    }

    public record Emission(float intensity, Vec3 color) {
        /**
         * Zero intensity makes isEmissive false; the white colour is the same default the codec
         * uses when color is absent.
         */
        public static final Emission NONE = new Emission(0f, new Vec3(1.0, 1.0, 1.0));

        /**
         * Decoding rejects a negative intensity through floatRange, and rejects any key other than
         * intensity and color; both fields take defaults when missing.
         */
        public static final Codec<Emission> CODEC = StrictCodec.strict(RecordCodecBuilder.create(i -> i.group(
                Codec.floatRange(0f, Float.MAX_VALUE).optionalFieldOf("intensity", 0f).forGetter(Emission::intensity),
                Vec3.CODEC.optionalFieldOf("color", new Vec3(1.0, 1.0, 1.0)).forGetter(Emission::color)
        ).apply(i, Emission::new)), Set.of("intensity", "color"));

        /**
         * Writes a float, then three doubles, the same bytes Material.write emits for its
         * emission.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Emission> STREAM_CODEC =
                StreamCodec.composite(ByteBufCodecs.FLOAT, Emission::intensity,
                        StreamCodec.of((b, v) -> writeColor(b, v), b -> readColor(b)), Emission::color,
                        Emission::new);

        public boolean isEmissive() {
            // Strictly positive: an intensity of 0, from NONE or from an omitted field, counts as
            // not emissive.
            return intensity > 0f;
        }

        private static Vec3 readColor(RegistryFriendlyByteBuf b) {
            return new Vec3(b.readDouble(), b.readDouble(), b.readDouble());
        }

        private static void writeColor(RegistryFriendlyByteBuf b, Vec3 v) {
            b.writeDouble(v.x);
            b.writeDouble(v.y);
            b.writeDouble(v.z);
        }
    }
}
