// Stand-in for DataFixerUpper: only the members this project calls.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public interface RecordBuilder<T> {
    DynamicOps<T> ops();
    RecordBuilder<T> add(T key, T value);
    RecordBuilder<T> add(T key, DataResult<T> value);
    RecordBuilder<T> withErrorsFrom(DataResult<?> result);
    DataResult<T> build(T prefix);
    default RecordBuilder<T> add(String key, T value) { return add(ops().createString(key), value); }
    default RecordBuilder<T> add(String key, DataResult<T> value) { return add(ops().createString(key), value); }

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops; private final Map<T, T> map = new LinkedHashMap<>(); private String error;
        public MapBuilder(DynamicOps<T> ops) { this.ops = ops; }
        public DynamicOps<T> ops() { return ops; }
        public RecordBuilder<T> add(T key, T value) { map.put(key, value); return this; }
        public RecordBuilder<T> add(T key, DataResult<T> value) { value.resultOrPartial().ifPresent(v -> map.put(key, v)); return withErrorsFrom(value); }
        public RecordBuilder<T> withErrorsFrom(DataResult<?> result) {
            result.error().ifPresent(e -> error = error == null ? e.message() : error + "; " + e.message()); return this;
        }
        /**
         * Entries and errors stay in the builder after build, so a second build repeats them,
         * whereas the library resets its builder to empty after each build.
         */
        public DataResult<T> build(T prefix) {
            DataResult<T> r = ops.mergeToMap(prefix, map);
            if (error == null) return r;
            String m = error;
            return r.error().isPresent() ? DataResult.error(() -> m + "; " + r.error().get().message()) : DataResult.error(() -> m, r.result().get());
        }
    }
}
