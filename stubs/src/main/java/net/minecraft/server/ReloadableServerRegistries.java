// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    /** The registries a data-pack reload fills: here the loot tables, read from the server's registry access. */
    public static class Holder {
        private final RegistryAccess registries;
        public Holder(RegistryAccess registries) { this.registries = registries; }
        public LootTable getLootTable(ResourceKey<LootTable> key) { return registries.<LootTable>registry(Registries.LOOT_TABLE).flatMap(r -> r.getOptional(key)).orElse(LootTable.EMPTY); }
    }
}
