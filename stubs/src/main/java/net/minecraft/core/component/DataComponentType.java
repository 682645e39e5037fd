// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
    @Nullable Codec<T> codec();
    StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();
    default Codec<T> codecOrThrow() { Codec<T> c = codec(); if (c == null) throw new IllegalStateException(this + " is not a persistent component"); return c; }
    default boolean isTransient() { return codec() == null; }
    static <T> Builder<T> builder() { return new Builder<>(); }

    class Builder<T> {
        @Nullable private Codec<T> codec; @Nullable private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
        /**
         * Does nothing in this stub; the game wraps the codec with an encoding cache.
         */
        public Builder<T> cacheEncoding() { return this; }
        public DataComponentType<T> build() { return new SimpleType<>(codec, streamCodec); }

        static class SimpleType<T> implements DataComponentType<T> {
            @Nullable private final Codec<T> codec; @Nullable private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
            SimpleType(@Nullable Codec<T> codec, @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.codec = codec; this.streamCodec = streamCodec; }
            @Nullable public Codec<T> codec() { return codec; }
            /**
             * Throws when no stream codec was given, where the game's build falls back to one made
             * from the persistent codec.
             */
            public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { if (streamCodec == null) throw new IllegalStateException(this + " is not network synchronized"); return streamCodec; }
            @Override public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
        }
    }
}
