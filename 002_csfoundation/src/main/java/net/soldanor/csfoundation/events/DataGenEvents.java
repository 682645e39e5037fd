/*
 * Adds the mod's data providers to the generator when a data run gathers them. Blockstate and item
 * model providers are gated by includeClient, and the loot, recipe, tag, loot-modifier and
 * worldgen providers by includeServer, so a run can produce either half alone. The server
 * providers share one future of the registry lookup, which each resolves when it runs.
 */
package net.soldanor.csfoundation.events;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.soldanor.csfoundation.datagen.LibBlockLootTableProvider;
import net.soldanor.csfoundation.datagen.LibBlockStateProvider;
import net.soldanor.csfoundation.datagen.LibBlockTagGenerator;
import net.soldanor.csfoundation.datagen.LibEntityTypeTagGenerator;
import net.soldanor.csfoundation.datagen.LibGlobalLootModifiersProvider;
import net.soldanor.csfoundation.datagen.LibItemModelProvider;
import net.soldanor.csfoundation.datagen.LibItemTagGenerator;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.datagen.LibWorldGenProvider;

/**
 * No dist is named, so this subscriber loads in client and server data runs alike.
 */
@EventBusSubscriber(modid = "csfoundation", bus = EventBusSubscriber.Bus.MOD)
public class DataGenEvents
{
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event)
    {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeClient(), new LibBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new LibItemModelProvider(output, existingFileHelper));

        // Set.of() names no table that must exist; the single block sub-provider is built from the
        // registries during the run, and LibBlockLootTableProvider itself rejects any known block
        // that has no table.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(LibBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new LibRecipeProvider(output, lookupProvider));
        // The item tags copy from the block tags, so the block tags are added first.
        LibBlockTagGenerator blockTags = generator.addProvider(event.includeServer(), new LibBlockTagGenerator(output, lookupProvider, existingFileHelper));
        // contentsGetter hands the item tag generator the block tags' finished contents, which is
        // what lets it copy block tags into item tags.
        generator.addProvider(event.includeServer(), new LibItemTagGenerator(output, lookupProvider, blockTags.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new LibEntityTypeTagGenerator(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new LibGlobalLootModifiersProvider(output, lookupProvider));
        generator.addProvider(event.includeServer(), new LibWorldGenProvider(output, lookupProvider));
    }
}
