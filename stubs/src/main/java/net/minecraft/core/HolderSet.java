// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.datafixers.util.Either;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();
    int size();
    Holder<T> get(int index);
    boolean contains(Holder<T> holder);
    Optional<TagKey<T>> unwrapKey();
    Either<TagKey<T>, List<Holder<T>>> unwrap();
    default boolean canSerializeIn(HolderOwner<T> owner) { return true; }

    @SafeVarargs static <T> Direct<T> direct(Holder<T>... contents) { return new Direct<>(List.of(contents)); }
    static <T> Direct<T> direct(List<? extends Holder<T>> contents) { return new Direct<>(List.copyOf(contents)); }
    @SafeVarargs static <E, T> Direct<T> direct(Function<E, Holder<T>> holderFactory, E... values) { return direct(Stream.of(values).map(holderFactory).toList()); }
    static <T> Direct<T> empty() { return new Direct<>(List.of()); }

    abstract class ListBacked<T> implements HolderSet<T> {
        protected abstract List<Holder<T>> contents();
        public int size() { return contents().size(); }
        public Iterator<Holder<T>> iterator() { return contents().iterator(); }
        public Stream<Holder<T>> stream() { return contents().stream(); }
        public Holder<T> get(int index) { return contents().get(index); }
    }

    final class Direct<T> extends ListBacked<T> {
        private final List<Holder<T>> contents;
        Direct(List<Holder<T>> contents) { this.contents = contents; }
        protected List<Holder<T>> contents() { return contents; }
        public Either<TagKey<T>, List<Holder<T>>> unwrap() { return Either.right(contents); }
        public Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }
        public boolean contains(Holder<T> holder) { return contents.contains(holder); }
        @Override public String toString() { return "DirectSet[" + contents + "]"; }
    }

    class Named<T> extends ListBacked<T> {
        private final HolderOwner<T> owner; private final TagKey<T> key; private List<Holder<T>> contents = List.of();
        public Named(HolderOwner<T> owner, TagKey<T> key) { this.owner = owner; this.key = key; }
        public void bind(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }
        public TagKey<T> key() { return key; }
        protected List<Holder<T>> contents() { return contents; }
        public Either<TagKey<T>, List<Holder<T>>> unwrap() { return Either.left(key); }
        public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }
        public boolean contains(Holder<T> holder) { return holder.is(key); }
        public boolean canSerializeIn(HolderOwner<T> owner) { return this.owner.canSerializeIn(owner); }
        @Override public String toString() { return "NamedSet(" + key + ")[" + contents + "]"; }
    }
}
