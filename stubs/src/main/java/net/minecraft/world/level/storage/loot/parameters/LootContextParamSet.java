// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required, all;
    LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) { this.required = Set.copyOf(required); java.util.Set<LootContextParam<?>> a = new java.util.HashSet<>(required); a.addAll(optional); this.all = Set.copyOf(a); }
    public Set<LootContextParam<?>> getRequired() { return required; }
    public Set<LootContextParam<?>> getAllowed() { return all; }
    public boolean isAllowed(LootContextParam<?> param) { return all.contains(param); }
}
