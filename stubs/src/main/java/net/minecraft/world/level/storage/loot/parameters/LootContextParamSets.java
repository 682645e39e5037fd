// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    public static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();
    public static final LootContextParamSet EMPTY = register("empty", Set.of(), Set.of());
    public static final LootContextParamSet CHEST = register("chest", Set.of(LootContextParams.ORIGIN), Set.of(LootContextParams.THIS_ENTITY));
    /**
     * Minecraft also requires a damage source in the entity set; this stub does not.
     */
    public static final LootContextParamSet ENTITY = register("entity", Set.of(LootContextParams.THIS_ENTITY, LootContextParams.ORIGIN), Set.of(LootContextParams.ATTACKING_ENTITY, LootContextParams.DIRECT_ATTACKING_ENTITY, LootContextParams.LAST_DAMAGE_PLAYER));
    /**
     * Minecraft also allows a block entity in the block set; this stub does not.
     */
    public static final LootContextParamSet BLOCK = register("block", Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN, LootContextParams.TOOL), Set.of(LootContextParams.THIS_ENTITY, LootContextParams.EXPLOSION_RADIUS));
    public static final LootContextParamSet ALL_PARAMS = register("generic", Set.of(), Set.of(LootContextParams.THIS_ENTITY, LootContextParams.LAST_DAMAGE_PLAYER, LootContextParams.ATTACKING_ENTITY, LootContextParams.DIRECT_ATTACKING_ENTITY, LootContextParams.ORIGIN, LootContextParams.BLOCK_STATE, LootContextParams.TOOL, LootContextParams.EXPLOSION_RADIUS));
    private static LootContextParamSet register(String name, Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        LootContextParamSet s = new LootContextParamSet(required, optional); REGISTRY.put(ResourceLocation.fromNamespaceAndPath("minecraft", name), s); return s;
    }
}
