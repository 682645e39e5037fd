// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common.world;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Locale;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    private BiomeModifiers() {}
    static <T> Codec<HolderSet<T>> holderSetIds() {
        return new Codec<>() {
            // Decoding always returns an error here, so biome and feature lists can't be read
            // back. NeoForge's AddFeaturesBiomeModifier codec decodes them through registry ops.
            @Override public <O> DataResult<Pair<HolderSet<T>, O>> decode(DynamicOps<O> ops, O input) { return DataResult.error(() -> "Decoding holder sets needs registry access"); }
            @Override public <O> DataResult<O> encode(HolderSet<T> set, DynamicOps<O> ops, O prefix) {
                if (set.unwrapKey().isPresent()) return ops.mergeToPrimitive(prefix, ops.createString("#" + set.unwrapKey().get().location()));
                if (set.stream().anyMatch(h -> h.unwrapKey().isEmpty())) return DataResult.error(() -> "Holder set contains unregistered values: " + set);
                if (set.size() == 1) return ops.mergeToPrimitive(prefix, ops.createString(set.get(0).unwrapKey().get().location().toString()));
                return ops.mergeToPrimitive(prefix, ops.createList(set.stream().map(h -> ops.createString(h.unwrapKey().get().location().toString()))));
            }
        };
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        public static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeModifiers.<Biome>holderSetIds().fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
            BiomeModifiers.<PlacedFeature>holderSetIds().fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
            Codec.STRING.xmap(s -> GenerationStep.Decoration.valueOf(s.toUpperCase(Locale.ROOT)), GenerationStep.Decoration::getSerializedName).fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)).apply(i, AddFeaturesBiomeModifier::new));
        @Override public MapCodec<? extends BiomeModifier> codec() { return CODEC; }
    }
}
