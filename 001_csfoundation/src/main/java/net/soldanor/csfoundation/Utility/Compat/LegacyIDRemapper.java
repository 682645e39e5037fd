/*
 * Remaps registry entries recorded under the old cslibrary namespace to this mod's csfoundation
 * entries when Forge reports them missing. Six registries are scanned: blocks, items, block entity
 * types, entity types, mob effects and enchantments. Each key under OLD is remapped to the entry
 * with the same path under NEW if one is registered. Keys from other namespaces, and old keys with
 * no counterpart, get no remap.
 */
package net.soldanor.csfoundation.Utility.Compat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;

/**
 * Registered on the Forge event bus, where MissingMappingsEvent is posted; the static handler
 * needs no instance.
 */
@Mod.EventBusSubscriber(modid = "csfoundation", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LegacyIDRemapper {
    private static final String OLD = "cslibrary";
    private static final String NEW = "csfoundation";

    @SubscribeEvent
    public static void onMissingMappings(MissingMappingsEvent event) {
        for (MissingMappingsEvent.Mapping<Block> m : event.getAllMappings(Registries.f_256747_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                // Only the namespace changes; for example, cslibrary:fermenter becomes
                // csfoundation:fermenter.
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                // The containsKey check prevents remapping to an id this mod does not register;
                // such a mapping is left as Forge reported it.
                if (ForgeRegistries.BLOCKS.containsKey(newId))
                    m.remap(ForgeRegistries.BLOCKS.getValue(newId));
            }
        }

        // The same pattern repeats for each registry. Each loop pairs the event's registry key
        // with the ForgeRegistries table of the same element type, so a newly covered registry
        // needs its own loop with both pieces matched.
        for (MissingMappingsEvent.Mapping<Item> m : event.getAllMappings(Registries.f_256913_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                if (ForgeRegistries.ITEMS.containsKey(newId))
                    m.remap(ForgeRegistries.ITEMS.getValue(newId));
            }
        }

        for (MissingMappingsEvent.Mapping<BlockEntityType<?>> m : event.getAllMappings(Registries.f_256922_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                if (ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(newId))
                    m.remap(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(newId));
            }
        }

        for (MissingMappingsEvent.Mapping<EntityType<?>> m : event.getAllMappings(Registries.f_256939_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                if (ForgeRegistries.ENTITY_TYPES.containsKey(newId))
                    m.remap(ForgeRegistries.ENTITY_TYPES.getValue(newId));
            }
        }

        for (MissingMappingsEvent.Mapping<MobEffect> m : event.getAllMappings(Registries.f_256929_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                if (ForgeRegistries.MOB_EFFECTS.containsKey(newId))
                    m.remap(ForgeRegistries.MOB_EFFECTS.getValue(newId));
            }
        }

        for (MissingMappingsEvent.Mapping<Enchantment> m : event.getAllMappings(Registries.f_256762_)) {
            if (m.getKey().m_135827_().equals(OLD)) {
                ResourceLocation newId = new ResourceLocation(NEW, m.getKey().m_135815_());
                if (ForgeRegistries.ENCHANTMENTS.containsKey(newId))
                    m.remap(ForgeRegistries.ENCHANTMENTS.getValue(newId));
            }
        }
    }
}
