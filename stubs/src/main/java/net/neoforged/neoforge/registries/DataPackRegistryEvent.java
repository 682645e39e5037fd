// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class DataPackRegistryEvent extends Event implements IModBusEvent {
    public static final class NewRegistry extends DataPackRegistryEvent {
        public record Data<T>(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {}
        private final List<Data<?>> registryDataList = new ArrayList<>();
        public NewRegistry() {}
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec) { dataPackRegistry(registryKey, codec, null); }
        /**
         * This only records the entry; NeoForge also loads it from data packs.
         */
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec, Codec<T> networkCodec) { registryDataList.add(new Data<>(registryKey, codec, networkCodec)); }
        public List<Data<?>> getRegistries() { return Collections.unmodifiableList(registryDataList); }
    }
}
