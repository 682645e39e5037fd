// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) { return new EnumCodec<>(values.get(), Function.identity()); }
    static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnumWithMapping(Supplier<E[]> values, Function<String, String> keyFunction) { return new EnumCodec<>(values.get(), keyFunction); }
    static <T extends StringRepresentable> Codec<T> fromValues(Supplier<T[]> values) { return new StringRepresentableCodec<>(values.get(), Function.identity()); }

    class StringRepresentableCodec<S extends StringRepresentable> implements Codec<S> {
        private final Map<String, S> byName = new LinkedHashMap<>(); private final Function<String, String> keyFunction;
        public StringRepresentableCodec(S[] values, Function<String, String> keyFunction) {
            this.keyFunction = keyFunction;
            for (S s : values) byName.put(keyFunction.apply(s.getSerializedName()), s);
        }
        /**
         * Only names are decoded and encoded here, unlike Minecraft, whose codec switches to enum
         * ordinals under compressed ops.
         */
        public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(n -> {
                S s = byName.get(keyFunction.apply(n));
                return s != null ? DataResult.success(Pair.of(s, ops.empty())) : DataResult.error(() -> "Unknown element name: " + n + " (valid: " + byName.keySet() + ")");
            });
        }
        public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) { return ops.mergeToPrimitive(prefix, ops.createString(input.getSerializedName())); }
        @Nullable public S byName(@Nullable String name) { return name == null ? null : byName.get(keyFunction.apply(name)); }
        public S byName(@Nullable String name, S defaultValue) { S s = byName(name); return s != null ? s : defaultValue; }
    }

    class EnumCodec<E extends Enum<E> & StringRepresentable> extends StringRepresentableCodec<E> {
        public EnumCodec(E[] values, Function<String, String> keyFunction) { super(values, keyFunction); }
    }
}
