// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;
    public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper); this.keyExtractor = keyExtractor;
    }
    @Override protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return (IntrinsicTagAppender<T>) builders.computeIfAbsent(tag.location(), k -> new IntrinsicTagAppender<>(keyExtractor, modId)); }

    public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;
        IntrinsicTagAppender(Function<T, ResourceKey<T>> keyExtractor, String modId) { super(modId); this.keyExtractor = keyExtractor; }
        public IntrinsicTagAppender<T> add(T value) { addEntry(keyExtractor.apply(value).location().toString(), true); return this; }
        @SafeVarargs public final IntrinsicTagAppender<T> add(T... values) { for (T v : values) add(v); return this; }
        @Override public IntrinsicTagAppender<T> addTag(TagKey<T> tag) { super.addTag(tag); return this; }
        @Override public IntrinsicTagAppender<T> remove(TagKey<T> tag) { super.remove(tag); return this; }
        public IntrinsicTagAppender<T> remove(T value) { removeEntry(keyExtractor.apply(value).location().toString()); return this; }
        @Override public IntrinsicTagAppender<T> replace() { super.replace(); return this; }
    }
}
