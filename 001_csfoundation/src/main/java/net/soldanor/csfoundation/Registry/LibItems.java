/*
 * Declares the mod's items against one Forge DeferredRegister for the csfoundation namespace,
 * holding each as a static Supplier field that other code reads once registration has run. Each
 * ITEMS.register call stores only a name and a factory lambda. The lambdas run later, after
 * register(bus) has hooked ITEMS to the event bus and Forge fires item registration, so no Item
 * object exists while this class initialises. Two helper methods hand out fresh Item.Properties
 * with preset values, one for plain materials and one for fluid containers. Most entries either
 * build a plain Item from these or pass a tier and stat numbers to a vanilla or mod item class.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Items.Energy.BatteryItem;
import net.soldanor.csfoundation.Items.ArmorItems.CSOpalArmorItem;
import net.soldanor.csfoundation.Items.BeakerItems.BatteryAcidBeakerItem;
import net.soldanor.csfoundation.Items.BeakerItems.BeakerItem;
import net.soldanor.csfoundation.Items.BrassTankItem;
import net.soldanor.csfoundation.Items.CRDItem;
import net.soldanor.csfoundation.Items.CRItem;
import net.soldanor.csfoundation.Items.Curios.Infernium_Crystal_Ring;
import net.soldanor.csfoundation.Items.FuelItem;
import net.soldanor.csfoundation.Items.HammerItem;
import net.soldanor.csfoundation.Items.KnifeItems.BloodstoneKnifeItem;
import net.soldanor.csfoundation.Items.KnifeItems.UraniumKnifeItem;
import net.soldanor.csfoundation.Items.Knives;
import net.soldanor.csfoundation.Items.SawItem;
import net.soldanor.csfoundation.Items.SpecialItems.Bandages;
import net.soldanor.csfoundation.Items.SpecialItems.BlowTorchItem;
import net.soldanor.csfoundation.Items.SpecialItems.ElectrolyticSeperatorItem;
import net.soldanor.csfoundation.Items.SpecialItems.PowerFistItem;
import net.soldanor.csfoundation.Items.SpecialItems.WristBladeItem;
import net.soldanor.csfoundation.Items.UltraHammerItem;
import net.soldanor.csfoundation.Items.UltraSawItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

//This is the main item library, if the item doesn't have an item class, it's a material.
public class LibItems {

	/**
	 * Returns a new Properties object on every call, so chaining m_41486_ or m_41489_ onto one
	 * entry's copy never leaks into another entry. The only value preset here is the 64 passed to
	 * m_41487_. It backs the metals, gems, dusts, rods, plates and the other material entries, and
	 * FuelItem wraps it for coal dust and biofuel.
	 */
	public static Item.Properties MaterialItem() {
		// Properties builder calls return the same builder, so callers can keep chaining onto the
		// result, as the m_41486_ entries do.
		return new Item.Properties().m_41487_(64);
	}

	/**
	 * Works like MaterialItem but passes 24 to m_41487_, and it is used by every beaker and tank
	 * entry. The method shares its name with the imported BeakerItem class, and Java tells them
	 * apart by context: new BeakerItem(...) names the class, while a bare BeakerItem() calls this
	 * method.
	 */
	public static Item.Properties BeakerItem() {
		// A fresh builder on each call, for the same reason as in MaterialItem: the tank and
		// beaker entries must not share one mutable Properties.
		return new Item.Properties().m_41487_(24);
	}

	/**
	 * This field must stay above every field that calls ITEMS.register, because static
	 * initialisers run in textual order and an earlier field would see ITEMS as null and fail
	 * class loading. The second argument is the namespace, so ingot_platinum becomes
	 * csfoundation:ingot_platinum. DeferredRegister rejects a second entry with the same name, so
	 * every name string in this class must be unique.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "csfoundation");

	//MISC
	public static final Supplier<Item> INGOT_PLATINUM = ITEMS.register("ingot_platinum", () -> new Item(MaterialItem().m_41486_()));
	/**
	 * The platinum, titanium and titanium alloy materials all chain m_41486_ onto MaterialItem().
	 * Each call alters only the fresh builder made for that one entry.
	 */
	public static final Supplier<Item> NUGGET_PLATINUM = ITEMS.register("nugget_platinum", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> RAW_PLATINUM = ITEMS.register("raw_platinum", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> INGOT_TITANIUM = ITEMS.register("ingot_titanium", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> NUGGET_TITANIUM = ITEMS.register("nugget_titanium", () -> new Item(MaterialItem().m_41486_()));
	/**
	 * Impure titanium replaces the raw_ form that other metals have, and it takes m_41486_ like
	 * the rest of the titanium group.
	 */
	public static final Supplier<Item> IMPURE_TITANIUM = ITEMS.register("impure_titanium", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> INGOT_TITANIUM_ALLOY = ITEMS.register("ingot_titanium_alloy", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> NUGGET_TITANIUM_ALLOY = ITEMS.register("nugget_titanium_alloy", () -> new Item(MaterialItem().m_41486_()));
	/**
	 * Steel ingot and nugget use MaterialItem() unchanged, as most metals from here on do.
	 */
	public static final Supplier<Item> INGOT_STEEL = ITEMS.register("ingot_steel", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_STEEL = ITEMS.register("nugget_steel", () -> new Item(MaterialItem()));

	/**
	 * Cobalt chains m_41486_ for its ingot, nugget and raw forms alike.
	 */
	public static final Supplier<Item> INGOT_COBALT = ITEMS.register("ingot_cobalt", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> NUGGET_COBALT = ITEMS.register("nugget_cobalt", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> RAW_COBALT = ITEMS.register("raw_cobalt", () -> new Item(MaterialItem().m_41486_()));

	/**
	 * From lead onward the metals repeat an ingot, nugget and raw triple built from plain
	 * MaterialItem(). Each lambda constructs its own Item rather than sharing one, since the
	 * registry maps each name to a distinct object.
	 */
	public static final Supplier<Item> INGOT_LEAD = ITEMS.register("ingot_lead", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_LEAD = ITEMS.register("nugget_lead", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_LEAD = ITEMS.register("raw_lead", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_NICKEL = ITEMS.register("ingot_nickel", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_NICKEL = ITEMS.register("nugget_nickel", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_NICKEL = ITEMS.register("raw_nickel", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_SILVER = ITEMS.register("ingot_silver", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_SILVER = ITEMS.register("nugget_silver", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_SILVER = ITEMS.register("raw_silver", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_TIN = ITEMS.register("ingot_tin", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_TIN = ITEMS.register("nugget_tin", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_TIN = ITEMS.register("raw_tin", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_URANIUM = ITEMS.register("ingot_uranium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_URANIUM = ITEMS.register("nugget_uranium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_URANIUM = ITEMS.register("raw_uranium", () -> new Item(MaterialItem()));

	/**
	 * Aluminium has a sheet and bauxite in the slots where other metals have a raw_ entry. The
	 * matching dust is DUST_BAUXITE further down.
	 */
	public static final Supplier<Item> ALUMINIUM_SHEET = ITEMS.register("aluminium_sheet", () -> new Item(MaterialItem()));
	public static final Supplier<Item> INGOT_ALUMINIUM = ITEMS.register("ingot_aluminium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_ALUMINIUM = ITEMS.register("nugget_aluminium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BAUXITE = ITEMS.register("bauxite", () -> new Item(MaterialItem()));

	/**
	 * Magnesium keeps the full triple. Its name returns in the magnesium_n_steel entry near the
	 * end, which is built by its own lambda.
	 */
	public static final Supplier<Item> INGOT_MAGNESIUM = ITEMS.register("ingot_magnesium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_MAGNESIUM = ITEMS.register("nugget_magnesium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_MAGNESIUM = ITEMS.register("raw_magnesium", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_ZINC = ITEMS.register("ingot_zinc", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_ZINC = ITEMS.register("nugget_zinc", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_ZINC = ITEMS.register("raw_zinc", () -> new Item(MaterialItem()));

	/**
	 * Sulfur and potassium have one base form each here. Their dusts are registered in the DUSTS
	 * group.
	 */
	public static final Supplier<Item> RAW_SULFUR = ITEMS.register("raw_sulfur", () -> new Item(MaterialItem()));
	public static final Supplier<Item> POTASSIUM = ITEMS.register("potassium", () -> new Item(MaterialItem()));


	/**
	 * Brass and rose gold are registered as ingot and nugget only, with no raw_ entry, unlike the
	 * mined metals above and below them.
	 */
	public static final Supplier<Item> INGOT_BRASS = ITEMS.register("ingot_brass", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_BRASS = ITEMS.register("nugget_brass", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_ROSE_GOLD = ITEMS.register("ingot_rose_gold", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_ROSE_GOLD = ITEMS.register("nugget_rose_gold", () -> new Item(MaterialItem()));

	/**
	 * Lithium, radium and polonium go back to the full ingot, nugget and raw pattern.
	 */
	public static final Supplier<Item> INGOT_LITHIUM = ITEMS.register("ingot_lithium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_LITHIUM = ITEMS.register("nugget_lithium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_LITHIUM = ITEMS.register("raw_lithium", () -> new Item(MaterialItem()));

	public static final Supplier<Item> INGOT_RADIUM = ITEMS.register("ingot_radium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_RADIUM = ITEMS.register("nugget_radium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_RADIUM = ITEMS.register("raw_radium", () -> new Item(MaterialItem()));

	/**
	 * Polonium is the last metal triple. Everything from here to the dusts is a gem pair.
	 */
	public static final Supplier<Item> INGOT_POLONIUM = ITEMS.register("ingot_polonium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> NUGGET_POLONIUM = ITEMS.register("nugget_polonium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RAW_POLONIUM = ITEMS.register("raw_polonium", () -> new Item(MaterialItem()));

	//GEMS
	public static final Supplier<Item> AMBER = ITEMS.register("amber", () -> new Item(MaterialItem()));
	/**
	 * Each gem is a base entry plus a _crystal entry, and both are plain MaterialItem() items with
	 * nothing chained on.
	 */
	public static final Supplier<Item> AMBER_CRYSTAL = ITEMS.register("amber_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BLOODSTONE = ITEMS.register("bloodstone", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BLOODSTONE_CRYSTAL = ITEMS.register("bloodstone_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> CITRINE = ITEMS.register("citrine", () -> new Item(MaterialItem()));
	public static final Supplier<Item> CITRINE_CRYSTAL = ITEMS.register("citrine_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> FLUORITE = ITEMS.register("fluorite", () -> new Item(MaterialItem()));
	public static final Supplier<Item> FLUORITE_CRYSTAL = ITEMS.register("fluorite_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> JASPER = ITEMS.register("jasper", () -> new Item(MaterialItem()));
	public static final Supplier<Item> JASPER_CRYSTAL = ITEMS.register("jasper_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ONYX = ITEMS.register("onyx", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ONYX_CRYSTAL = ITEMS.register("onyx_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ROSE_QUARTZ = ITEMS.register("rose_quartz", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ROSE_QUARTZ_CRYSTAL = ITEMS.register("rose_quartz_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> MALACHITE = ITEMS.register("malachite", () -> new Item(MaterialItem()));
	public static final Supplier<Item> MALACHITE_CRYSTAL = ITEMS.register("malachite_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> JADE = ITEMS.register("jade", () -> new Item(MaterialItem()));
	public static final Supplier<Item> JADE_CRYSTAL = ITEMS.register("jade_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> SAPPHIRE = ITEMS.register("sapphire", () -> new Item(MaterialItem()));
	public static final Supplier<Item> SAPPHIRE_CRYSTAL = ITEMS.register("sapphire_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RUBY = ITEMS.register("ruby", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RUBY_CRYSTAL = ITEMS.register("ruby_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BLACK_DIAMOND = ITEMS.register("black_diamond", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BLACK_DIAMOND_CRYSTAL = ITEMS.register("black_diamond_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> TOPAZ = ITEMS.register("topaz", () -> new Item(MaterialItem()));
	public static final Supplier<Item> TOPAZ_CRYSTAL = ITEMS.register("topaz_crystal", () -> new Item(MaterialItem()));
	public static final Supplier<Item> OPAL = ITEMS.register("opal", () -> new Item(MaterialItem()));
	/**
	 * The opal pair is the last plain gem pair. Opal armour and tools further down reference their
	 * own tiers, not these items.
	 */
	public static final Supplier<Item> OPAL_CRYSTAL = ITEMS.register("opal_crystal", () -> new Item(MaterialItem()));


	/**
	 * The infernium crystal is the only entry in the gem section that chains m_41486_. The
	 * infernium ring further down is a separate class built through a method reference.
	 */
	public static final Supplier<Item> INFERNIUM_CRYSTAL = ITEMS.register("infernium_crystal", () -> new Item(MaterialItem().m_41486_()));
	//DUSTS
	public static final Supplier<Item> DUST_IRON = ITEMS.register("dust_iron", () -> new Item(MaterialItem()));
	/**
	 * Coal dust is the only dust not built as a plain Item. FuelItem takes the properties plus
	 * 200, and the biofuel entry passes 3200 to the same class, sixteen times as much.
	 */
	public static final Supplier<Item> DUST_COAL = ITEMS.register("dust_coal", () -> new FuelItem(MaterialItem(), 200));
	public static final Supplier<Item> DUST_STEEL = ITEMS.register("dust_steel", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_GOLD = ITEMS.register("dust_gold", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_NICKEL = ITEMS.register("dust_nickel", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_ZINC = ITEMS.register("dust_zinc", () -> new Item(MaterialItem()));
	/**
	 * The sulfur and potassium dusts pair with RAW_SULFUR and POTASSIUM above.
	 */
	public static final Supplier<Item> DUST_SULFUR = ITEMS.register("dust_sulfur", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_POTASSIUM = ITEMS.register("dust_potassium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_BRASS = ITEMS.register("dust_brass", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_ROSE_GOLD = ITEMS.register("dust_rose_gold", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_COPPER = ITEMS.register("dust_copper", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_THORIUM = ITEMS.register("dust_thorium", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_ARSENIC = ITEMS.register("dust_arsenic", () -> new Item(MaterialItem()));
	public static final Supplier<Item> DUST_SILVER = ITEMS.register("dust_silver", () -> new Item(MaterialItem()));
	/**
	 * Bauxite dust closes the dust list. All dusts except coal stack through MaterialItem() alone.
	 */
	public static final Supplier<Item> DUST_BAUXITE = ITEMS.register("dust_bauxite", () -> new Item(MaterialItem()));


	//REDSTONE
	public static final Supplier<Item> COPPER_WIRE = ITEMS.register("copper_wire", () -> new Item(MaterialItem()));
	/**
	 * Wires and bulbs are plain materials with no behaviour of their own. The REDSTONE heading
	 * only groups them.
	 */
	public static final Supplier<Item> GOLD_WIRE = ITEMS.register("gold_wire", () -> new Item(MaterialItem()));
	public static final Supplier<Item> IRON_BULB = ITEMS.register("iron_bulb", () -> new Item(MaterialItem()));
	public static final Supplier<Item> SILVER_BULB = ITEMS.register("silver_bulb", () -> new Item(MaterialItem()));

	//RODS
	public static final Supplier<Item> NETHERITE_ROD = ITEMS.register("netherite_rod", () -> new Item(MaterialItem().m_41486_()));
	/**
	 * Among the rods, netherite, platinum and titanium chain m_41486_, while iron, copper and
	 * steel use MaterialItem() unchanged.
	 */
	public static final Supplier<Item> IRON_ROD = ITEMS.register("iron_rod", () -> new Item(MaterialItem()));
	public static final Supplier<Item> COPPER_ROD = ITEMS.register("copper_rod", () -> new Item(MaterialItem()));
	public static final Supplier<Item> STEEL_ROD = ITEMS.register("steel_rod", () -> new Item(MaterialItem()));
	public static final Supplier<Item> PLATINUM_ROD = ITEMS.register("platinum_rod", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> TITANIUM_ROD = ITEMS.register("titanium_rod", () -> new Item(MaterialItem().m_41486_()));
	//UPGRADE_KITS
	public static final Supplier<Item> STEEL_UPGRADE_KIT = ITEMS.register("steel_upgrade_kit", () -> new Item(MaterialItem()));
	/**
	 * The steel and scrap upgrade kits are plain, and the platinum and titanium kits below chain
	 * m_41486_, following the same split as their metals.
	 */
	public static final Supplier<Item> SCRAP_UPGRADE_KIT = ITEMS.register("scrap_upgrade_kit", () -> new Item(MaterialItem()));
	public static final Supplier<Item> PLATINUM_UPGRADE_KIT = ITEMS.register("platinum_upgrade_kit", () -> new Item(MaterialItem().m_41486_()));
	public static final Supplier<Item> TITANIUM_UPGRADE_KIT = ITEMS.register("titanium_upgrade_kit", () -> new Item(MaterialItem().m_41486_()));
	//Sand Paper
	public static final Supplier<Item> SAND_PAPER = ITEMS.register("sand_paper", () -> new CRDItem(MaterialItem().m_41503_(60).setNoRepair()));
	//Sheet
	public static final Supplier<Item> STEEL_SHEET = ITEMS.register("steel_sheet", () -> new Item(MaterialItem()));
	/**
	 * Sheets are plain materials. The aluminium sheet is registered with the aluminium metals
	 * instead of here.
	 */
	public static final Supplier<Item> BRASS_SHEET = ITEMS.register("brass_sheet", () -> new Item(MaterialItem()));


	/**
	 * The template and the plates that follow are plain MaterialItem() items.
	 */
	public static final Supplier<Item> ANCIENT_UPGRADE_TEMPLATE = ITEMS.register("ancient_upgrade_template", () -> new Item(MaterialItem()));
	public static final Supplier<Item> COPPER_PLATE = ITEMS.register("copper_plate", () -> new Item(MaterialItem()));
	public static final Supplier<Item> IRON_PLATE = ITEMS.register("iron_plate", () -> new Item(MaterialItem()));
	public static final Supplier<Item> GOLD_PLATE = ITEMS.register("gold_plate", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ALUMINIUM_PLATE = ITEMS.register("aluminium_plate", () -> new Item(MaterialItem()));
	public static final Supplier<Item> BRASS_PLATE = ITEMS.register("brass_plate", () -> new Item(MaterialItem()));
	public static final Supplier<Item> STEEL_PLATE = ITEMS.register("steel_plate", () -> new Item(MaterialItem()));
	/**
	 * Zinc plate ends the plate run, and no plate entry chains anything onto MaterialItem().
	 */
	public static final Supplier<Item> ZINC_PLATE = ITEMS.register("zinc_plate", () -> new Item(MaterialItem()));


	//BATTERIES
	public static final Supplier<Item> REFINED_BATTERY = ITEMS.register("refined_battery", () -> BatteryItem.builder(1000000).transferRate(100000).properties(new Item.Properties().m_41487_(1)).build());
	/**
	 * Both batteries start from a new Properties with 1 passed to m_41487_ instead of
	 * MaterialItem(), and build() yields the Item that the supplier returns. The refined battery
	 * passes 1000000 to builder and 100000 to transferRate, and this one passes 250000 and 25000.
	 * Both keep a ten to one ratio, and the refined figures are four times these.
	 */
	public static final Supplier<Item> MAKESHIFT_BATTERY = ITEMS.register("makeshift_battery", () -> BatteryItem.builder(250000).transferRate(25000).properties(new Item.Properties().m_41487_(1)).build());

	//CIRCUIT BOARDS
	public static final Supplier<Item> MAKESHIFT_CIRCUIT_BOARD = ITEMS.register("makeshift_circuit_board", () -> new Item(MaterialItem()));
	/**
	 * The circuit boards are plain materials, and neither is tied to the battery builder.
	 */
	public static final Supplier<Item> REFINED_CIRCUIT_BOARD = ITEMS.register("refined_circuit_board", () -> new Item(MaterialItem()));

	//ADVANCED_ITEMS
	public static final Supplier<Item> VALVE_TRAIN = ITEMS.register("valve_train", () -> new Item(MaterialItem()));
	/**
	 * The valve train, blade, electron gun, RGB component and monitor are crafting materials with
	 * no item class of their own.
	 */
	public static final Supplier<Item> STEEL_BLADE = ITEMS.register("steel_blade", () -> new Item(MaterialItem()));
	public static final Supplier<Item> ELECTRON_GUN = ITEMS.register("electron_gun", () -> new Item(MaterialItem()));
	public static final Supplier<Item> RGB_COMPONENT = ITEMS.register("rgb_component", () -> new Item(MaterialItem()));
	public static final Supplier<Item> MONITOR = ITEMS.register("monitor", () -> new Item(MaterialItem()));
	/**
	 * Yeast and the fermenting agent are plain materials grouped here. The alcohol bottle below
	 * sets its own Properties with 16 passed to m_41487_.
	 */
	public static final Supplier<Item> YEAST = ITEMS.register("yeast", () -> new Item(MaterialItem()));
	public static final Supplier<Item> FERMENTING_AGENT = ITEMS.register("fermenting_agent", () -> new Item(MaterialItem()));


	//ALCOHOL
	public static final Supplier<Item> ALCOHOL_BOTTLE = ITEMS.register("alcohol_bottle", () -> new Item(new Item.Properties().m_41487_(16)));

	//FUELS
	public static final Supplier<Item> BIOFUEL = ITEMS.register("biofuel", () -> new FuelItem(MaterialItem(), 3200));


	//FLESHES
	public static final Supplier<Item> FLESH = ITEMS.register("flesh", () -> new Item(MaterialItem().m_41489_(LibEdibleItems.FLESH)));
	/**
	 * The flesh entries and the radioactive crops pass a LibEdibleItems value to m_41489_, so
	 * their food stats are defined in that class and not here. The builder still starts from
	 * MaterialItem().
	 */
	public static final Supplier<Item> COOKED_FLESH = ITEMS.register("cooked_flesh", () -> new Item(MaterialItem().m_41489_(LibEdibleItems.COOKED_FLESH)));
	public static final Supplier<Item> RADIOACTIVE_FLESH = ITEMS.register("radioactive_flesh", () -> new Item(MaterialItem().m_41489_(LibEdibleItems.RADIOACTIVE_FLESH)));

	/**
	 * The radioactive carrot and potato follow the same pattern, each with its own LibEdibleItems
	 * constant.
	 */
	public static final Supplier<Item> RADIOACTIVE_CARROT = ITEMS.register("radioactive_carrot", () -> new Item(MaterialItem().m_41489_(LibEdibleItems.RADIOACTIVE_CARROT)));
	public static final Supplier<Item> RADIOACTIVE_POTATO = ITEMS.register("radioactive_potato", () -> new Item(MaterialItem().m_41489_(LibEdibleItems.RADIOACTIVE_POTATO)));

	/**
	 * The radioactive bone gets no LibEdibleItems value and is a plain material.
	 */
	public static final Supplier<Item> RADIOACTIVE_BONE = ITEMS.register("radioactive_bone", () -> new Item(MaterialItem()));

	//BEAKERS (FLUID CONTAINERS)
	public static final Supplier<Item> BEAKER = ITEMS.register("beaker", () -> new BeakerItem(BeakerItem()));
	/**
	 * The empty beaker and the water beaker use the same class and the same properties, so in this
	 * class they differ only by registry name.
	 */
	public static final Supplier<Item> BEAKER_WATER = ITEMS.register("beaker_water", () -> new BeakerItem(BeakerItem()));


	/**
	 * The battery acid beaker gets its own BeakerItem-family class but the same container
	 * properties.
	 */
	public static final Supplier<Item> BEAKER_BATTERY_ACID = ITEMS.register("beaker_battery_acid", () -> new BatteryAcidBeakerItem(BeakerItem()));

	//TANKS (FLUID CONTAINERS)
	public static final Supplier<Item> BRASS_TANK = ITEMS.register("brass_tank", () -> new BrassTankItem(BeakerItem()));
	/**
	 * The water tank is a BrassTankItem like the empty brass tank, again differing here only by
	 * registry name.
	 */
	public static final Supplier<Item> TANK_WATER = ITEMS.register("tank_water", () -> new BrassTankItem(BeakerItem()));
	/**
	 * The steam, oxygen and hydrogen tanks are plain Items that only borrow the container
	 * properties from BeakerItem().
	 */
	public static final Supplier<Item> TANK_STEAM = ITEMS.register("tank_steam", () -> new Item(BeakerItem()));
	public static final Supplier<Item> TANK_OXYGEN = ITEMS.register("tank_oxygen", () -> new Item(BeakerItem()));
	public static final Supplier<Item> TANK_HYDROGEN = ITEMS.register("tank_hydrogen", () -> new Item(BeakerItem()));


	//ARMOR SETS
	//PLATINUM
	public static final Supplier<Item> PLATINUM_HELMET = ITEMS.register("platinum_helmet", () -> new ArmorItem(LibArmorTiers.PLATINUM, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
	/**
	 * Each armour piece takes a material from LibArmorTiers, a slot from ArmorItem.Type and
	 * properties. Vanilla ArmorItem reads the slot's defence and durability from that material, so
	 * those numbers are changed in LibArmorTiers, not here. Platinum pieces also chain m_41486_.
	 */
	public static final Supplier<Item> PLATINUM_CHESTPLATE = ITEMS.register("platinum_chestplate", () -> new ArmorItem(LibArmorTiers.PLATINUM, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
	public static final Supplier<Item> PLATINUM_LEGGINGS = ITEMS.register("platinum_leggings", () -> new ArmorItem(LibArmorTiers.PLATINUM, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
	public static final Supplier<Item> PLATINUM_BOOTS = ITEMS.register("platinum_boots", () -> new ArmorItem(LibArmorTiers.PLATINUM, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));
	//STEEL
	public static final Supplier<Item> STEEL_HELMET = ITEMS.register("steel_helmet", () -> new ArmorItem(LibArmorTiers.STEEL, ArmorItem.Type.HELMET, new Item.Properties()));
	/**
	 * Steel armour uses bare Properties with nothing chained on.
	 */
	public static final Supplier<Item> STEEL_CHESTPLATE = ITEMS.register("steel_chestplate", () -> new ArmorItem(LibArmorTiers.STEEL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Supplier<Item> STEEL_LEGGINGS = ITEMS.register("steel_leggings", () -> new ArmorItem(LibArmorTiers.STEEL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Supplier<Item> STEEL_BOOTS = ITEMS.register("steel_boots", () -> new ArmorItem(LibArmorTiers.STEEL, ArmorItem.Type.BOOTS, new Item.Properties()));


	//TITANIUM
	public static final Supplier<Item> TITANIUM_HELMET = ITEMS.register("titanium_helmet", () -> new ArmorItem(LibArmorTiers.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
	/**
	 * Titanium armour chains m_41486_ like the other titanium entries.
	 */
	public static final Supplier<Item> TITANIUM_CHESTPLATE = ITEMS.register("titanium_chestplate", () -> new ArmorItem(LibArmorTiers.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
	public static final Supplier<Item> TITANIUM_LEGGINGS = ITEMS.register("titanium_leggings", () -> new ArmorItem(LibArmorTiers.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
	public static final Supplier<Item> TITANIUM_BOOTS = ITEMS.register("titanium_boots", () -> new ArmorItem(LibArmorTiers.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));

	/**
	 * Black diamond armour uses bare Properties, like steel.
	 */
	public static final Supplier<Item> BLACK_DIAMOND_HELMET = ITEMS.register("black_diamond_helmet", () -> new ArmorItem(LibArmorTiers.BLACK_DIAMOND, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_CHESTPLATE = ITEMS.register("black_diamond_chestplate", () -> new ArmorItem(LibArmorTiers.BLACK_DIAMOND, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_LEGGINGS = ITEMS.register("black_diamond_leggings", () -> new ArmorItem(LibArmorTiers.BLACK_DIAMOND, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_BOOTS = ITEMS.register("black_diamond_boots", () -> new ArmorItem(LibArmorTiers.BLACK_DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties()));

	/**
	 * Opal armour swaps ArmorItem for CSOpalArmorItem but passes the same three kinds of argument,
	 * material, slot and properties.
	 */
	public static final Supplier<Item> OPAL_HELMET = ITEMS.register("opal_helmet", () -> new CSOpalArmorItem(LibArmorTiers.OPAL, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final Supplier<Item> OPAL_CHESTPLATE = ITEMS.register("opal_chestplate", () -> new CSOpalArmorItem(LibArmorTiers.OPAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Supplier<Item> OPAL_LEGGINGS = ITEMS.register("opal_leggings", () -> new CSOpalArmorItem(LibArmorTiers.OPAL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Supplier<Item> OPAL_BOOTS = ITEMS.register("opal_boots", () -> new CSOpalArmorItem(LibArmorTiers.OPAL, ArmorItem.Type.BOOTS, new Item.Properties()));

	//TOOLS
	//PLATINUM
	public static final Supplier<Item> PLATINUM_SWORD = ITEMS.register("platinum_sword", () -> new SwordItem(LibToolTiers.PLATINUM, 3, -2.3F, new Item.Properties().m_41486_()));
	/**
	 * Vanilla tool classes add the second argument to the tier's attack damage bonus and add the
	 * third to the player's base attack speed of 4.0. This axe's -3.0F gives 4.0 - 3.0 = 1.0
	 * attacks per second, and the platinum sword's -2.3F above gives 1.7.
	 */
	public static final Supplier<Item> PLATINUM_AXE = ITEMS.register("platinum_axe", () -> new AxeItem(LibToolTiers.PLATINUM, 5.5f, -3.0F, new Item.Properties().m_41486_()));
	/**
	 * The mace is an AxeItem, so it gets axe behaviour and mining. It carries 10.5f damage against
	 * the axe's 5.5f and -3.2F speed, which gives 0.8 attacks per second.
	 */
	public static final Supplier<Item> PLATINUM_MACE = ITEMS.register("platinum_mace", () -> new AxeItem(LibToolTiers.PLATINUM, 10.5f, -3.2F, new Item.Properties().m_41486_()));
	/**
	 * PickaxeItem takes an int damage modifier, here 1, on top of the platinum tier bonus.
	 */
	public static final Supplier<Item> PLATINUM_PICKAXE = ITEMS.register("platinum_pickaxe", () -> new PickaxeItem(LibToolTiers.PLATINUM, 1, -3.0F, new Item.Properties().m_41486_()));
	public static final Supplier<Item> PLATINUM_SHOVEL = ITEMS.register("platinum_shovel", () -> new ShovelItem(LibToolTiers.PLATINUM, 0, -3.0F, new Item.Properties().m_41486_()));
	/**
	 * Hoes pass a negative int damage modifier and 0.0F speed, which leaves the base 4.0 attacks
	 * per second. Here -5 is subtracted from the tier bonus.
	 */
	public static final Supplier<Item> PLATINUM_HOE = ITEMS.register("platinum_hoe", () -> new HoeItem(LibToolTiers.PLATINUM, -5, 0.0F, new Item.Properties().m_41486_()));
	//TITANIUM
	public static final Supplier<Item> TITANIUM_SWORD = ITEMS.register("titanium_sword", () -> new SwordItem(LibToolTiers.TITANIUM, 5, -2.3F, new Item.Properties().m_41486_()));
	/**
	 * The titanium axe passes 9 as its damage modifier and -2.9F speed, which gives 4.0 - 2.9 =
	 * 1.1 attacks per second.
	 */
	public static final Supplier<Item> TITANIUM_AXE = ITEMS.register("titanium_axe", () -> new AxeItem(LibToolTiers.TITANIUM, 9, -2.9F, new Item.Properties().m_41486_()));
	public static final Supplier<Item> TITANIUM_PICKAXE = ITEMS.register("titanium_pickaxe", () -> new PickaxeItem(LibToolTiers.TITANIUM, 0, -3.0F, new Item.Properties().m_41486_()));
	/**
	 * The int -2 is widened to the float parameter ShovelItem takes, so it lowers the shovel's
	 * damage below the tier bonus.
	 */
	public static final Supplier<Item> TITANIUM_SHOVEL = ITEMS.register("titanium_shovel", () -> new ShovelItem(LibToolTiers.TITANIUM, -2, -3.0F, new Item.Properties().m_41486_()));
	public static final Supplier<Item> TITANIUM_HOE = ITEMS.register("titanium_hoe", () -> new HoeItem(LibToolTiers.TITANIUM, -7, 0.0F, new Item.Properties().m_41486_()));
	/**
	 * The sledgehammer is a PickaxeItem, so it mines like a pickaxe. It has a 28 damage modifier
	 * and -3.4F speed, which gives 0.6 attacks per second.
	 */
	public static final Supplier<Item> TITANIUM_SLEDGEHAMMER = ITEMS.register("titanium_sledgehammer", () -> new PickaxeItem(LibToolTiers.TITANIUM, 28, -3.4F, new Item.Properties().m_41486_()));

	//STEEL
	public static final Supplier<Item> STEEL_SWORD = ITEMS.register("steel_sword", () -> new SwordItem(LibToolTiers.STEEL, 3, -2.4F, new Item.Properties()));
	/**
	 * The katana chains setNoRepair, which turns off Forge's repair flag for the item. Its -2.2F
	 * speed gives 1.8 attacks per second.
	 */
	public static final Supplier<Item> STEEL_KATANA = ITEMS.register("steel_katana", () -> new SwordItem(LibToolTiers.STEEL, 2, -2.2F, new Item.Properties().setNoRepair()));
	public static final Supplier<Item> STEEL_AXE = ITEMS.register("steel_axe", () -> new AxeItem(LibToolTiers.STEEL, 5, -3.0F, new Item.Properties()));
	/**
	 * A -2.8F speed gives 1.2 attacks per second, the usual vanilla pickaxe rate.
	 */
	public static final Supplier<Item> STEEL_PICKAXE = ITEMS.register("steel_pickaxe", () -> new PickaxeItem(LibToolTiers.STEEL, 1, -2.8F, new Item.Properties()));
	public static final Supplier<Item> STEEL_SHOVEL = ITEMS.register("steel_shovel", () -> new ShovelItem(LibToolTiers.STEEL, 2, -3.0F, new Item.Properties()));
	public static final Supplier<Item> STEEL_HOE = ITEMS.register("steel_hoe", () -> new HoeItem(LibToolTiers.STEEL, -3, 0.0F, new Item.Properties()));
	/**
	 * The shears take no tier. Their only setting is 850 passed to m_41503_.
	 */
	public static final Supplier<Item> STEEL_SHEARS = ITEMS.register("steel_shears", () -> new ShearsItem(new Item.Properties().m_41503_(850)));
	//BLACK DIAMOND
	public static final Supplier<Item> BLACK_DIAMOND_SWORD = ITEMS.register("black_diamond_sword", () -> new SwordItem(LibToolTiers.BLACK_DIAMOND, 3, -2.4F, new Item.Properties()));
	/**
	 * Black diamond tools repeat the steel set's numbers exactly: sword 3 and -2.4F, axe 5 and
	 * -3.0F, pickaxe 1 and -2.8F, shovel 2 and -3.0F, hoe -3 and 0.0F. Any difference between the
	 * two sets therefore comes from LibToolTiers alone.
	 */
	public static final Supplier<Item> BLACK_DIAMOND_AXE = ITEMS.register("black_diamond_axe", () -> new AxeItem(LibToolTiers.BLACK_DIAMOND, 5, -3.0F, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_PICKAXE = ITEMS.register("black_diamond_pickaxe", () -> new PickaxeItem(LibToolTiers.BLACK_DIAMOND, 1, -2.8F, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_SHOVEL = ITEMS.register("black_diamond_shovel", () -> new ShovelItem(LibToolTiers.BLACK_DIAMOND, 2, -3.0F, new Item.Properties()));
	public static final Supplier<Item> BLACK_DIAMOND_HOE = ITEMS.register("black_diamond_hoe", () -> new HoeItem(LibToolTiers.BLACK_DIAMOND, -3, 0.0F, new Item.Properties()));

	/**
	 * Opal tools raise the sword to 4, the axe to 6 and lower the hoe to -4, and keep the steel
	 * numbers for pickaxe and shovel.
	 */
	public static final Supplier<Item> OPAL_SWORD = ITEMS.register("opal_sword", () -> new SwordItem(LibToolTiers.OPAL, 4, -2.3F, new Item.Properties()));
	public static final Supplier<Item> OPAL_AXE = ITEMS.register("opal_axe", () -> new AxeItem(LibToolTiers.OPAL, 6, -3.0F, new Item.Properties()));
	public static final Supplier<Item> OPAL_PICKAXE = ITEMS.register("opal_pickaxe", () -> new PickaxeItem(LibToolTiers.OPAL, 1, -2.8F, new Item.Properties()));
	public static final Supplier<Item> OPAL_SHOVEL = ITEMS.register("opal_shovel", () -> new ShovelItem(LibToolTiers.OPAL, 2, -3.0F, new Item.Properties()));
	public static final Supplier<Item> OPAL_HOE = ITEMS.register("opal_hoe", () -> new HoeItem(LibToolTiers.OPAL, -4, 0.0F, new Item.Properties()));

	//CRUDE TOOLS
	public static final Supplier<Item> CRUDE_SAW = ITEMS.register("crude_saw", () -> new SawItem(Tiers.IRON, 3.0F, -3.0F, new Item.Properties()));
	/**
	 * The crude hammer uses vanilla Tiers.WOOD, while the crude saw above uses Tiers.IRON. Both
	 * pass 3.0F and -3.0F to their own classes.
	 */
	public static final Supplier<Item> CRUDE_HAMMER = ITEMS.register("crude_hammer", () -> new HammerItem(Tiers.WOOD, 3.0F, -3.0F, new Item.Properties()));
	/**
	 * The crude pliers pass 29 to m_41503_ and chain setNoRepair. The refined pliers pass 751, and
	 * the ultra pliers use CRItem with neither call.
	 */
	public static final Supplier<Item> CRUDE_PLIERS = ITEMS.register("crude_pliers", () -> new CRDItem(new Item.Properties().m_41503_(29).setNoRepair()));

	//REFINED TOOLS
	public static final Supplier<Item> REFINED_HAMMER = ITEMS.register("refined_hammer", () -> new HammerItem(LibToolTiers.STEEL, 4.0F, -3.0F, new Item.Properties()));
	/**
	 * The refined hammer and saw switch to LibToolTiers.STEEL. The hammer raises its first float
	 * from 3.0F to 4.0F, and the saw keeps 3.0F.
	 */
	public static final Supplier<Item> REFINED_SAW = ITEMS.register("refined_saw", () -> new SawItem(LibToolTiers.STEEL, 3.0F, -3.0F, new Item.Properties()));
	public static final Supplier<Item> REFINED_PLIERS = ITEMS.register("refined_pliers", () -> new CRDItem(new Item.Properties().m_41503_(751).setNoRepair()));

	//ULTRA TOOLS
	public static final Supplier<Item> ULTRA_HAMMER = ITEMS.register("ultra_hammer", () -> new UltraHammerItem(LibToolTiers.PLATINUM, 4.0F, -3.0F, new Item.Properties().m_41486_()));
	/**
	 * The ultra tools use the platinum tier and chain m_41486_, like the other platinum entries.
	 */
	public static final Supplier<Item> ULTRA_SAW = ITEMS.register("ultra_saw", () -> new UltraSawItem(LibToolTiers.PLATINUM, 3.0F, -3.0F, new Item.Properties().m_41486_()));
	/**
	 * The ultra pliers pass no m_41503_ value and do not chain setNoRepair, unlike the two pliers
	 * built as CRDItem.
	 */
	public static final Supplier<Item> ULTRA_PLIERS = ITEMS.register("ultra_pliers", () -> new CRItem(new Item.Properties().m_41486_()));
	//SPECIAL

	public static final Supplier<Item> MAGNESIUM_N_STEEL = ITEMS.register("magnesium_n_steel", () -> new FlintAndSteelItem(new Item.Properties().m_41503_(256)));
	/**
	 * The magnesium_n_steel entry is vanilla FlintAndSteelItem, so it lights fires as flint and
	 * steel does, with 256 passed to m_41503_. The blowtorch passes 400 and chains setNoRepair.
	 */
	public static final Supplier<Item> BRASS_BLOWTORCH = ITEMS.register("brass_blowtorch", () -> new BlowTorchItem(new Item.Properties().m_41503_(400).setNoRepair()));
	/**
	 * The separator passes 300 to m_41503_ and, unlike the blowtorch, does not chain setNoRepair.
	 */
	public static final Supplier<Item> ELECTROLYTIC_SEPARATOR = ITEMS.register("electrolytic_separator", () -> new ElectrolyticSeperatorItem(new Item.Properties().m_41503_(300)));


	/**
	 * The sponge is a CRDItem like the sand paper and pliers, with 256 passed to m_41503_ and
	 * setNoRepair.
	 */
	public static final Supplier<Item> SPONGE = ITEMS.register("sponge", () -> new CRDItem(new Item.Properties().m_41503_(256).setNoRepair()));

	/**
	 * The power fist uses the brass tier with 4 and -2.4F. The wrist blade below uses the steel
	 * tier with 3 and -2.4F and chains setNoRepair.
	 */
	public static final Supplier<Item> BRASS_POWER_FIST = ITEMS.register("brass_power_fist", () -> new PowerFistItem(LibToolTiers.BRASS, 4, -2.4F, new Item.Properties()));
	public static final Supplier<Item> STEEL_WRIST_BLADE = ITEMS.register("steel_wrist_blade", () -> new WristBladeItem(LibToolTiers.STEEL, 3, -2.4F, new Item.Properties().setNoRepair()));

	//CURIOS
	public static final Supplier<Item> RING = ITEMS.register("ring", () -> new Item(MaterialItem()));
	/**
	 * A method reference stands in for a lambda here, so Infernium_Crystal_Ring needs a
	 * no-argument constructor and chooses its own properties inside that class.
	 */
	public static final Supplier<Item> INFERNIUM_CRYSTAL_RING = ITEMS.register("infernium_crystal_ring", Infernium_Crystal_Ring::new);

	//BANDAGES
	public static final Supplier<Item> COTTON_BANDAGE = ITEMS.register("cotton_bandage", () -> new Bandages(new Item.Properties().setNoRepair().m_41487_(16)));


	/**
	 * Determination uses LibToolTiers.ADMIN and chains m_41486_. It is the only Knives entry whose
	 * two float arguments are both positive and large, since every other knife passes a negative
	 * second float.
	 */
	public static final Supplier<Item> DETERMINATION = ITEMS.register("determination", () -> new Knives(LibToolTiers.ADMIN, 999999.0f, 999999.0f, new Item.Properties().m_41486_()));

	//KNIVES
	//BASIC KNIVES MADE FROM METALS
	public static final Supplier<Item> STEEL_KNIFE = ITEMS.register("steel_knife", () -> new Knives(LibToolTiers.STEEL, 1.2f, -2.2f, new Item.Properties()));
	/**
	 * Knife entries differ only in tier, in the two floats passed to Knives or a subclass, and in
	 * whether m_41486_ is chained. The floats are read by the Knives class, so their effect is
	 * defined there.
	 */
	public static final Supplier<Item> ALUMINIUM_KNIFE = ITEMS.register("aluminium_knife", () -> new Knives(LibToolTiers.ALUMINIUM, 1.1f, -2.2f, new Item.Properties()));
	public static final Supplier<Item> AMBER_KNIFE = ITEMS.register("amber_knife", () -> new Knives(LibToolTiers.AMBER, 2.5f, -2.0f, new Item.Properties()));
	public static final Supplier<Item> BRASS_KNIFE = ITEMS.register("brass_knife", () -> new Knives(LibToolTiers.BRASS, 1.6f, -2.2f, new Item.Properties()));
	/**
	 * The platinum and titanium knives share 2.0f and -2f and both chain m_41486_.
	 */
	public static final Supplier<Item> PLATINUM_KNIFE = ITEMS.register("platinum_knife", () -> new Knives(LibToolTiers.PLATINUM, 2.0f, -2f, new Item.Properties().m_41486_()));
	public static final Supplier<Item> TITANIUM_KNIFE = ITEMS.register("titanium_knife", () -> new Knives(LibToolTiers.TITANIUM, 2.0f, -2f, new Item.Properties().m_41486_()));
	public static final Supplier<Item> ROSE_GOLD_KNIFE = ITEMS.register("rose_gold_knife", () -> new Knives(LibToolTiers.ROSE_GOLD, 1.6f, -2f, new Item.Properties()));
	/**
	 * The tin and zinc knives pass the same 1.4f and -2.4f, so here they differ only by tier.
	 */
	public static final Supplier<Item> TIN_KNIFE = ITEMS.register("tin_knife", () -> new Knives(LibToolTiers.TIN, 1.4f, -2.4f, new Item.Properties()));
	public static final Supplier<Item> SILVER_KNIFE = ITEMS.register("silver_knife", () -> new Knives(LibToolTiers.SILVER, 1.4f, -2.2f, new Item.Properties()));
	public static final Supplier<Item> ZINC_KNIFE = ITEMS.register("zinc_knife", () -> new Knives(LibToolTiers.ZINC, 1.4f, -2.4f, new Item.Properties()));
	public static final Supplier<Item> NICKEL_KNIFE = ITEMS.register("nickel_knife", () -> new Knives(LibToolTiers.NICKEL, 1.0f, -2.4f, new Item.Properties()));

	//VANILLA MATERIAL KNIVES
	public static final Supplier<Item> STONE_KNIFE = ITEMS.register("stone_knife", () -> new Knives(Tiers.STONE, 0.8f, -2.4f, new Item.Properties()));
	/**
	 * These knives use vanilla Tiers values instead of LibToolTiers.
	 */
	public static final Supplier<Item> IRON_KNIFE = ITEMS.register("iron_knife", () -> new Knives(Tiers.IRON, 1.6f, -2.4f, new Item.Properties()));
	public static final Supplier<Item> GOLD_KNIFE = ITEMS.register("gold_knife", () -> new Knives(Tiers.IRON, 0.5f, -2f, new Item.Properties()));
	public static final Supplier<Item> NETHERITE_KNIFE = ITEMS.register("netherite_knife", () -> new Knives(Tiers.NETHERITE, 2.0f, -2f, new Item.Properties()));


	/**
	 * The uranium dagger is a UraniumKnifeItem, a separate class taking the same four kinds of
	 * argument as Knives. Its -1.7f second float is higher than that of any ordinary knife except
	 * lithium.
	 */
	public static final Supplier<Item> URANIUM_DAGGER = ITEMS.register("uranium_dagger", () -> new UraniumKnifeItem(LibToolTiers.URANIUM, 3.0f, -1.7f, new Item.Properties()));


	//GEM TIER KNIVES
	public static final Supplier<Item> BLACK_DIAMOND_KNIFE = ITEMS.register("black_diamond_knife", () -> new Knives(LibToolTiers.BLACK_DIAMOND, 1.6f, -2f, new Item.Properties()));
	/**
	 * Bloodstone is the only gem knife built as its own class, BloodstoneKnifeItem, and the only
	 * one that chains m_41486_.
	 */
	public static final Supplier<Item> BLOODSTONE_KNIFE = ITEMS.register("bloodstone_knife", () -> new BloodstoneKnifeItem(LibToolTiers.BLOODSTONE, 2.0f, -2.8f, new Item.Properties().m_41486_()));
	public static final Supplier<Item> CITRINE_KNIFE = ITEMS.register("citrine_knife", () -> new Knives(LibToolTiers.CITRINE, 0.9f, -2.3f, new Item.Properties()));
	public static final Supplier<Item> COBALT_KNIFE = ITEMS.register("cobalt_knife", () -> new Knives(LibToolTiers.COBALT, 2.0f, -2.9f, new Item.Properties()));
	/**
	 * At 0.1f, fluorite passes the smallest first float of any knife.
	 */
	public static final Supplier<Item> FLUORITE_KNIFE = ITEMS.register("fluorite_knife", () -> new Knives(LibToolTiers.FLUORITE, 0.1f, -2.0f, new Item.Properties()));
	public static final Supplier<Item> JADE_KNIFE = ITEMS.register("jade_knife", () -> new Knives(LibToolTiers.JADE, 1.7f, -2.4f, new Item.Properties()));
	public static final Supplier<Item> JASPER_KNIFE = ITEMS.register("jasper_knife", () -> new Knives(LibToolTiers.JASPER, 1.2f, -2.3f, new Item.Properties()));
	/**
	 * Lithium's -1f is the highest second float among the ordinary knives.
	 */
	public static final Supplier<Item> LITHIUM_KNIFE = ITEMS.register("lithium_knife", () -> new Knives(LibToolTiers.LITHIUM, 0.6f, -1f, new Item.Properties()));
	public static final Supplier<Item> MALACHITE_KNIFE = ITEMS.register("malachite_knife", () -> new Knives(LibToolTiers.MALACHITE, 1.5f, -2.2f, new Item.Properties()));
	public static final Supplier<Item> ONYX_KNIFE = ITEMS.register("onyx_knife", () -> new Knives(LibToolTiers.ONYX, 1.7f, -1.9f, new Item.Properties()));
	/**
	 * Rose quartz passes 0.2f and -3.2f, the lowest second float of any knife entry.
	 */
	public static final Supplier<Item> ROSE_QUARTZ_KNIFE = ITEMS.register("rose_quartz_knife", () -> new Knives(LibToolTiers.ROSE_QUARTZ, 0.2f, -3.2f, new Item.Properties()));
	public static final Supplier<Item> RUBY_KNIFE = ITEMS.register("ruby_knife", () -> new Knives(LibToolTiers.RUBY, 1.7f, -2.1f, new Item.Properties()));
	public static final Supplier<Item> SAPPHIRE_KNIFE = ITEMS.register("sapphire_knife", () -> new Knives(LibToolTiers.SAPPHIRE, 1.6f, -2.2f, new Item.Properties()));
	/**
	 * Topaz closes the gem knives. The diamond and obsidian knives below use vanilla Tiers.DIAMOND
	 * and LibToolTiers.OBSIDIAN.
	 */
	public static final Supplier<Item> TOPAZ_KNIFE = ITEMS.register("topaz_knife", () -> new Knives(LibToolTiers.TOPAZ, 1.3f, -2.2f, new Item.Properties()));

	//VANILLA TIER GEM KNIVES
	public static final Supplier<Item> DIAMOND_KNIFE = ITEMS.register("diamond_knife", () -> new Knives(Tiers.DIAMOND, 1.5f, -2.2f, new Item.Properties()));

	//OBSIDIAN EDGE
	public static final Supplier<Item> OBSIDIAN_KNIFE = ITEMS.register("obsidian_knife", () -> new Knives(LibToolTiers.OBSIDIAN, 5.4f, -2.2f, new Item.Properties()));

	//CROPS
	public static final Supplier<Item> COTTON = ITEMS.register("cotton", () -> new ItemNameBlockItem(LibBlocks.COTTON_CROP.get(), new Item.Properties()));

	//SPAWN EGGS
	public static final RegistryObject<SpawnEggItem> RADIOACTIVE_ZOMBIE_SPAWN_EGG = ITEMS.register("radioactive_zombie_spawn_egg", () -> new ForgeSpawnEggItem(LibEntities.RADIOACTIVE_ZOMBIE, 10787940, 8863267, (new Item.Properties()).m_41487_(64)));
	/**
	 * ForgeSpawnEggItem takes the entity type as a Supplier, here a LibEntities field, so the egg
	 * can be built before the entity type is resolved. The two ints are the egg's base and spot
	 * colours as packed RGB values, and 64 goes to m_41487_.
	 */
	public static final RegistryObject<SpawnEggItem> RADIOACTIVE_DROWNED_SPAWN_EGG = ITEMS.register("radioactive_drowned_spawn_egg", () -> new ForgeSpawnEggItem(LibEntities.RADIOACTIVE_DROWNED, 12440956, 7662596, (new Item.Properties()).m_41487_(64)));
	public static final RegistryObject<SpawnEggItem> RADIOACTIVE_PIGLIN_SPAWN_EGG = ITEMS.register("radioactive_piglin_spawn_egg", () -> new ForgeSpawnEggItem(LibEntities.RADIOACTIVE_PIGLIN, 14920266, 7662596, (new Item.Properties()).m_41487_(64)));
	/**
	 * Three eggs, drowned, piglin and skeleton, share 7662596 as their second colour and differ in
	 * the first.
	 */
	public static final RegistryObject<SpawnEggItem> RADIOACTIVE_SKELETON_SPAWN_EGG = ITEMS.register("radioactive_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(LibEntities.RADIOACTIVE_SKELETON, 12309172, 7662596, (new Item.Properties()).m_41487_(64)));

	/**
	 * Must be called with the mod event bus during mod construction. Only then does
	 * DeferredRegister run every supplier above during item registration, in declaration order.
	 * Without this call none of these items exist, and get() on any field fails.
	 */
	public static void register(IEventBus bus) {
		ITEMS.register(bus);
	}
}
