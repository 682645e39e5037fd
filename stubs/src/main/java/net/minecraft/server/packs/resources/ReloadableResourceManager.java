// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class ReloadableResourceManager implements ResourceManager, AutoCloseable {
    private final PackType type;
    private List<PackResources> packs = List.of();
    private final List<PreparableReloadListener> listeners = new ArrayList<>();
    public ReloadableResourceManager(PackType type) { this.type = type; }
    public void registerReloadListener(PreparableReloadListener listener) { listeners.add(listener); }

    /** Takes the new packs and runs every listener in registration order on the calling thread. */
    public CompletableFuture<Void> createReload(List<PackResources> resourcePacks) {
        packs = List.copyOf(resourcePacks);
        for (PreparableReloadListener listener : listeners)
            listener.reload(CompletableFuture::completedFuture, this, null, null, Runnable::run, Runnable::run).join();
        return CompletableFuture.completedFuture(null);
    }

    @Override public java.util.Optional<Resource> getResource(ResourceLocation location) {
        List<Resource> stack = getResourceStack(location);
        return stack.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(stack.get(stack.size() - 1));
    }
    @Override public List<Resource> getResourceStack(ResourceLocation location) {
        List<Resource> out = new ArrayList<>();
        for (PackResources pack : packs) {
            IoSupplier<InputStream> supplier = pack.getResource(type, location);
            if (supplier != null) out.add(new Resource(pack, supplier));
        }
        return out;
    }
    @Override public Set<String> getNamespaces() { Set<String> out = new TreeSet<>(); packs.forEach(p -> out.addAll(p.getNamespaces(type))); return out; }
    @Override public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        listResourceStacks(path, filter).forEach((id, stack) -> out.put(id, stack.get(stack.size() - 1)));
        return out;
    }
    @Override public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, List<Resource>> out = new TreeMap<>();
        for (PackResources pack : packs)
            for (String namespace : pack.getNamespaces(type))
                pack.listResources(type, namespace, path, (id, supplier) -> { if (filter.test(id)) out.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(pack, supplier)); });
        return out;
    }
    @Override public Stream<PackResources> listPacks() { return packs.stream(); }
    @Override public void close() { packs.forEach(PackResources::close); }
}
