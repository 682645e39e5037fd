/*
 * Generates the global loot modifier JSON for csfoundation, adding drops to the vanilla creeper,
 * shulker, villager and wandering trader loot and to ancient city chests. start() registers each
 * modifier under its own name with add. Each modifier's condition array must pass in full: a
 * LootTableIdCondition limits it to one vanilla table, then a random roll decides whether it
 * applies.
 */
package net.soldanor.csfoundation.DataGen;

import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Utility.Loot.AddItemModifier;
import net.soldanor.csfoundation.Utility.Loot.FleshLootModifier;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class CSGlobalLootModifiersProvider extends GlobalLootModifierProvider
{
	public CSGlobalLootModifiersProvider(final PackOutput output)
	{
		super(output, "csfoundation");
	}

	@Override
	protected void start()
	{
		// A fixed 0.45 chance that Looting does not change; each builder becomes a condition
		// through m_6409_ before going into the array.
		add("sulfur_from_creeper",
				new AddItemModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "entities/creeper")).m_6409_(),
						LootItemRandomChanceCondition.m_81927_(0.45f).m_6409_()},
						LibItems.DUST_SULFUR.get()));

		// The looting variant adds 0.1 per Looting level to the base: 0.75 becomes 0.95 at Looting
		// II and 1.05 at Looting III, which always passes.
		add("extra_shulker_shell_from_shulker",
				new AddItemModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "entities/shulker")).m_6409_(),
						LootItemRandomChanceWithLootingCondition.m_81963_(0.75f, 0.1f).m_6409_()},
						Items.f_42748_));

		// FleshLootModifier also receives 1 and 2 after the item. The 0.6 base reaches 0.9 with
		// Looting III.
		add("flesh_from_villager",
				new FleshLootModifier(new LootItemCondition[]{LootTableIdCondition.builder(new ResourceLocation("minecraft", "entities/villager")).m_6409_(),
						LootItemRandomChanceWithLootingCondition.m_81963_(0.6f, 0.1f).m_6409_()},
						LibItems.FLESH.get(), 1,2));

		add("flesh_from_trader",
				new FleshLootModifier(new LootItemCondition[]{LootTableIdCondition.builder(new ResourceLocation("minecraft", "entities/wandering_trader")).m_6409_(),
						LootItemRandomChanceWithLootingCondition.m_81963_(0.6f, 0.1f).m_6409_()},
						LibItems.FLESH.get(), 1,2));

		add("template_from_ancient_city",
				new AddItemModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.fromNamespaceAndPath("minecraft", "chests/ancient_city")).m_6409_(),
						LootItemRandomChanceCondition.m_81927_(0.25f).m_6409_()},
						LibItems.ANCIENT_UPGRADE_TEMPLATE.get()));
	}
}
