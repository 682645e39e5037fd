/*
 * Registers three global loot modifiers, each saved under the name given to add, that put extra
 * items into existing vanilla loot. Two are mob drops (shulker and villager) and one is an ancient
 * city chest addition. NeoForge applies a modifier only when every condition in its array passes.
 * The table id condition therefore limits each modifier to one loot table, and an optional random
 * chance condition gates it further.
 */
package net.soldanor.csfoundation.datagen;

import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.api.datagen.loot.AddItemModifier;
import net.soldanor.csfoundation.api.datagen.loot.MobDropModifier;
import net.soldanor.csfoundation.registry.LibItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class LibGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public LibGlobalLootModifiersProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> providerFuture) {
        // "csfoundation" is the namespace under which these modifier files are written and listed.
        super(output, providerFuture, "csfoundation");
    }

    @Override
    protected void start() {
        // LootTableIdCondition matches only minecraft:entities/shulker, and randomChance(0.75f)
        // then passes on about three of every four kills. The trailing numbers and flags are
        // MobDropModifier's own settings.
        add("extra_shulker_shell_from_shulker", new MobDropModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "entities/shulker")).build(), LootItemRandomChanceCondition.randomChance(0.75f).build()}, Items.SHULKER_SHELL, 1, 1, false, 0, 0, false));
        // There is no chance condition, so this modifier runs on every villager loot roll. The
        // number of flesh items comes from the MobDropModifier arguments.
        add("flesh_from_villager", new MobDropModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "entities/villager")).build()}, LibItems.FLESH.get(), 0, 2, true, 0, 1, true));
        // The 0.25 chance means roughly one in four ancient city chest rolls also gets the
        // template added.
        add("template_from_ancient_city", new AddItemModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/ancient_city")).build(), LootItemRandomChanceCondition.randomChance(0.25f).build()}, LibItems.ANCIENT_UPGRADE_TEMPLATE.get()));
    }
}
