/*
 * Describes one drawn layer of an emitter's particles. It is decoded from JSON through RAW and
 * CODEC and sent over the network through STREAM_CODEC. In JSON only material is required, and
 * every other field has a default. The network form is a hand-written field sequence, so write and
 * read must mirror each other exactly, with the sprite pool sent last as a length-prefixed list.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.phys.Vec3;

/**
 * One image layer of an emitter's particles: a {@link MaterialRef} plus the layer's own offset,
 * tint, scale, alpha, roll, frame animation, fade, render pass and optional sprite pool.
 *
 * <p>{@code roll_jitter} defaults to 0.
 */
public record LayerDefinition(MaterialRef material, Vec3 offset, Vec3 tint, float scale, float alpha,
        float roll, float rollSpeed, float rollJitter, int frames, int frameTime, float baseV0,
        int fadeTicks, LayerPass pass, List<ResourceLocation> spritePool) {

    /**
     * When a key is absent the defaults are a zero offset, a white tint (1,1,1), scale and alpha
     * 1, no roll, one frame, frame_time 2, base_v0 -1, fade_ticks 0, pass AUTO and an empty sprite
     * pool. frames and frame_time must be positive, while the float fields and fade_ticks take any
     * value.
     */
    private static final Codec<LayerDefinition> RAW = RecordCodecBuilder.create(instance -> instance.group(
            MaterialRef.CODEC.fieldOf("material").forGetter(LayerDefinition::material),
            Vec3.CODEC.optionalFieldOf("offset", Vec3.ZERO).forGetter(LayerDefinition::offset),
            Vec3.CODEC.optionalFieldOf("tint", new Vec3(1, 1, 1)).forGetter(LayerDefinition::tint),
            Codec.FLOAT.optionalFieldOf("scale", 1f).forGetter(LayerDefinition::scale),
            Codec.FLOAT.optionalFieldOf("alpha", 1f).forGetter(LayerDefinition::alpha),
            Codec.FLOAT.optionalFieldOf("roll", 0f).forGetter(LayerDefinition::roll),
            Codec.FLOAT.optionalFieldOf("roll_speed", 0f).forGetter(LayerDefinition::rollSpeed),
            Codec.FLOAT.optionalFieldOf("roll_jitter", 0f).forGetter(LayerDefinition::rollJitter),
            ExtraCodecs.POSITIVE_INT.optionalFieldOf("frames", 1).forGetter(LayerDefinition::frames),
            ExtraCodecs.POSITIVE_INT.optionalFieldOf("frame_time", 2)
                    .forGetter(LayerDefinition::frameTime),
            Codec.FLOAT.optionalFieldOf("base_v0", -1f).forGetter(LayerDefinition::baseV0),
            Codec.INT.optionalFieldOf("fade_ticks", 0).forGetter(LayerDefinition::fadeTicks),
            LayerPass.CODEC.optionalFieldOf("pass", LayerPass.AUTO).forGetter(LayerDefinition::pass),
            ResourceLocation.CODEC.listOf().optionalFieldOf("sprite_pool", List.of())
                    .forGetter(LayerDefinition::spritePool))
            .apply(instance, LayerDefinition::new));

    public static final Codec<LayerDefinition> CODEC = StrictCodec.strict(RAW,
            Set.of("material", "offset", "tint", "scale", "alpha", "roll", "roll_speed",
                    "roll_jitter", "frames", "frame_time", "base_v0", "fade_ticks", "pass",
                    "sprite_pool"));

    public static final StreamCodec<RegistryFriendlyByteBuf, LayerDefinition> STREAM_CODEC =
            StreamCodec.of(LayerDefinition::write, LayerDefinition::read);

    /**
     * The sequence is: material; offset and tint as three doubles each; five floats; frames and
     * frame_time as VarInts; base_v0 as a float; fade_ticks as a VarInt; the pass ordinal as one
     * byte; then the sprite count and each sprite.
     */
    private static void write(RegistryFriendlyByteBuf buf, LayerDefinition layer) {
        MaterialRef.STREAM_CODEC.encode(buf, layer.material());
        buf.writeDouble(layer.offset().x);
        buf.writeDouble(layer.offset().y);
        buf.writeDouble(layer.offset().z);
        buf.writeDouble(layer.tint().x);
        buf.writeDouble(layer.tint().y);
        buf.writeDouble(layer.tint().z);
        buf.writeFloat(layer.scale());
        buf.writeFloat(layer.alpha());
        buf.writeFloat(layer.roll());
        buf.writeFloat(layer.rollSpeed());
        buf.writeFloat(layer.rollJitter());
        buf.writeVarInt(layer.frames());
        buf.writeVarInt(layer.frameTime());
        buf.writeFloat(layer.baseV0());
        // fade_ticks may be negative because JSON accepts any int. A negative VarInt still
        // round-trips, taking five bytes.
        buf.writeVarInt(layer.fadeTicks());
        buf.writeByte(layer.pass().ordinal());
        buf.writeVarInt(layer.spritePool().size());
        for (ResourceLocation sprite : layer.spritePool()) {
            ResourceLocation.STREAM_CODEC.encode(buf, sprite);
        }
    }

    private static LayerDefinition read(RegistryFriendlyByteBuf buf) {
        // Relies on left-to-right argument evaluation to read the fields in the same order write
        // wrote them.
        return new LayerDefinition(
                MaterialRef.STREAM_CODEC.decode(buf),
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readFloat(), buf.readFloat(), buf.readVarInt(),
                buf.readVarInt(), buf.readFloat(), buf.readVarInt(),
                readPass(buf),
                readSpritePool(buf));
    }

    private static LayerPass readPass(RegistryFriendlyByteBuf buf) {
        // Applies the same signed-byte range check as the anchor-loss reader. With four passes, 0
        // to 3 map to SHARP, GLOW, BOTH and AUTO, and anything else throws.
        int ordinal = buf.readByte();
        LayerPass[] values = LayerPass.values();
        if (ordinal < 0 || ordinal >= values.length) {
            throw new IllegalArgumentException("Bad layer pass " + ordinal);
        }
        return values[ordinal];
    }

    private static List<ResourceLocation> readSpritePool(RegistryFriendlyByteBuf buf) {
        int size = buf.readVarInt();
        // every encoded sprite takes at least one byte
        if (size < 0 || size > buf.readableBytes()) {
            throw new IllegalArgumentException("Bad sprite pool size " + size);
        }
        // The capacity is bounded by the check above: a claimed count of 1,000,000 with only 40
        // readable bytes throws instead of reserving room for a million entries.
        ArrayList<ResourceLocation> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(ResourceLocation.STREAM_CODEC.decode(buf));
        }
        return list;
    }

    /** Copy with a different scale. */
    public LayerDefinition withScale(float newScale) {
        // Keeps every other field as it is, so a caller can rescale a layer without rebuilding it.
        // The sprite pool list is passed on as the same reference.
        return new LayerDefinition(material, offset, tint, newScale, alpha, roll, rollSpeed,
                rollJitter, frames, frameTime, baseV0, fadeTicks, pass, spritePool);
    }
}
