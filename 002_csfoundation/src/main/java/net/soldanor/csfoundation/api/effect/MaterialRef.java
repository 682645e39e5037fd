/*
 * Lets a material be given either by registry id or as a full inline Material, in both JSON and
 * network form. CODEC relies on Codec.either trying the ResourceLocation side first. A bare string
 * therefore becomes a Reference, while an object fails that side, falls through to Material.CODEC
 * and becomes an Inline. STREAM_CODEC writes a one-byte tag before the payload, and read switches
 * on that tag.
 */
package net.soldanor.csfoundation.api.effect;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

/**
 * A particle's material: either a reference to a registered {@link Material} by id, or an inline
 * definition. JSON: a bare string ({@code "csfoundation:glow"}) is a reference; an object is an
 * inline {@link Material}. Disambiguated with {@code Codec.either(id, materialDef)}.
 */
public sealed interface MaterialRef {

    record Reference(ResourceLocation id) implements MaterialRef {}

    record Inline(Material material) implements MaterialRef {}

    /**
     * An object cannot decode as a ResourceLocation, so only the right branch accepts it, and
     * Material's strict key check then applies to the inline definition.
     */
    Codec<MaterialRef> CODEC = Codec.either(ResourceLocation.CODEC, Material.CODEC).xmap(
            either -> either.<MaterialRef>map(Reference::new, Inline::new),
            ref -> {
                if (ref instanceof Reference r) {
                    return Either.left(r.id());
                }
                if (ref instanceof Inline inline) {
                    return Either.right(inline.material());
                }
                // Reference and Inline are the only permitted implementations, so only a null ref
                // reaches this throw.
                throw new IllegalStateException("Unknown MaterialRef: " + ref);
            });

    StreamCodec<RegistryFriendlyByteBuf, MaterialRef> STREAM_CODEC = StreamCodec.of(MaterialRef::write, MaterialRef::read);

    private static void write(RegistryFriendlyByteBuf buf, MaterialRef ref) {
        if (ref instanceof Reference r) {
            // Tag 0 is followed by the id alone.
            buf.writeByte(0);
            ResourceLocation.STREAM_CODEC.encode(buf, r.id());
        } else if (ref instanceof Inline inline) {
            // Tag 1 is followed by the full Material byte layout.
            buf.writeByte(1);
            Material.STREAM_CODEC.encode(buf, inline.material());
        }
    }

    private static MaterialRef read(RegistryFriendlyByteBuf buf) {
        return switch (buf.readByte()) {
            case 0 -> new Reference(ResourceLocation.STREAM_CODEC.decode(buf));
            case 1 -> new Inline(Material.STREAM_CODEC.decode(buf));
            // Any tag other than 0 or 1 means the bytes do not match what write produced, so
            // decoding stops with an exception.
            default -> throw new IllegalArgumentException("Bad material tag");
        };
    }
}
