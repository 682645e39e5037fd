// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValueSupplier;
    final Codec<T> codec; final Predicate<? super T> shouldSerialize; final boolean copyOnDeath;
    final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
    private AttachmentType(Builder<T> b) { defaultValueSupplier = b.defaultValueSupplier; codec = b.codec; shouldSerialize = b.shouldSerialize; copyOnDeath = b.copyOnDeath; streamCodec = b.streamCodec; }
    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(h -> defaultValueSupplier.get()); }
    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) { return new Builder<>(defaultValueConstructor); }
    public Codec<T> codec() { return codec; }
    public boolean copyOnDeath() { return copyOnDeath; }
    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        private Codec<T> codec; private Predicate<? super T> shouldSerialize = t -> true; private boolean copyOnDeath;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }
        public Builder<T> serialize(Codec<T> codec) { return serialize(codec, t -> true); }
        public Builder<T> serialize(Codec<T> codec, Predicate<? super T> shouldSerialize) { this.codec = codec; this.shouldSerialize = shouldSerialize; return this; }
        public Builder<T> copyOnDeath() { if (codec == null) throw new IllegalStateException("copyOnDeath requires a serializer"); this.copyOnDeath = true; return this; }
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
