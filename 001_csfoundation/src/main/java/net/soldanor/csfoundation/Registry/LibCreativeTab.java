/*
 * Registers one creative-mode tab through a DeferredRegister under the csfoundation namespace with
 * the id cs_tab, then fills it from a single contents lambda. The tab's icon is a stack of
 * LibItems.TITANIUM_PICKAXE and its title is a Component made from the string itemGroup.cs_tab.
 * Its contents come from the lambda handed to m_257501_, which passes entries to output one call
 * at a time, top to bottom. At class load only the register and its pending entry exist. The tab
 * itself is built only after register attaches CREATIVE_MODE_TABS to a bus, and the LibItems and
 * LibBlocks lookups run later still, each time the contents lambda is invoked.
 */
package net.soldanor.csfoundation.Registry;

import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so the register and its single tab entry exist once and are shared by
 * every caller. The class does its work only through CREATIVE_MODE_TABS, CS_TAB and register.
 */
public class LibCreativeTab {
    /**
     * The register is keyed by Registries.f_279569_ and the namespace string csfoundation, so
     * CS_TAB below gets the id csfoundation:cs_tab. Changing the string changes that id, and
     * anything that refers to the tab by id would no longer match.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "csfoundation");

    /**
     * register stores this supplier rather than calling it. DeferredRegister invokes it during
     * registration, so the builder chain and its reads of LibItems do not run when this field is
     * initialised. CS_TAB.get() returns the tab only after that registration has happened; calling
     * it earlier fails. The icon argument is itself a supplier, so the TITANIUM_PICKAXE lookup is
     * put off further, until that supplier is called, rather than happening while the chain is
     * built.
     */
    public static final RegistryObject<CreativeModeTab> CS_TAB = CREATIVE_MODE_TABS.register("cs_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(LibItems.TITANIUM_PICKAXE.get()))
                    .m_257941_(Component.m_237115_("itemGroup.cs_tab"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // The contents lambda runs top to bottom. Whatever this helper passes to
                        // output therefore comes before every direct entry below, and these two
                        // calls put the makeshift variants ahead of the refined ones. The helper
                        // receives the same output object, so its entries join the same sequence
                        // as the rest.
                        CSFoundationUtil.addBatteryVariants(output, LibItems.MAKESHIFT_BATTERY.get()); //Makeshift batteries
                        CSFoundationUtil.addBatteryVariants(output, LibItems.REFINED_BATTERY.get()); //Refined batteries
                        // From here on, each line resolves one RegistryObject with get() and hands
                        // the result straight to m_246326_. The get() calls repeat every time the
                        // lambda runs, so each referenced entry must already be registered by
                        // then. If one is not, that call throws and none of the later lines are
                        // reached.
                        output.m_246326_(LibItems.COPPER_WIRE.get());
                        output.m_246326_(LibItems.GOLD_WIRE.get());
                        // Each call is independent and carries no value to the next. Reordering
                        // lines here changes only where entries sit relative to one another, not
                        // which entries are added.
                        output.m_246326_(LibItems.IRON_BULB.get());
                        output.m_246326_(LibItems.SILVER_BULB.get());
                        // The rod entries form one contiguous run that starts with NETHERITE_ROD.
                        // Position comes from call order alone, so a new rod must be inserted
                        // inside this run to appear beside the others.
                        output.m_246326_(LibItems.NETHERITE_ROD.get());
                        output.m_246326_(LibItems.COPPER_ROD.get());
                        output.m_246326_(LibItems.IRON_ROD.get());
                        output.m_246326_(LibItems.STEEL_ROD.get());
                        output.m_246326_(LibItems.PLATINUM_ROD.get());
                        output.m_246326_(LibItems.TITANIUM_ROD.get());
                        // The upgrade kits run steel, scrap, platinum, titanium. A new kit should
                        // go inside this run if it is meant to sit with them, because placement is
                        // set here and nowhere else.
                        output.m_246326_(LibItems.STEEL_UPGRADE_KIT.get());
                        output.m_246326_(LibItems.SCRAP_UPGRADE_KIT.get());
                        output.m_246326_(LibItems.PLATINUM_UPGRADE_KIT.get());
                        output.m_246326_(LibItems.TITANIUM_UPGRADE_KIT.get());
                        // The sheet run is followed by two unrelated entries before the plates
                        // begin. A new sheet should go before SAND_PAPER to keep the sheets
                        // together.
                        output.m_246326_(LibItems.STEEL_SHEET.get());
                        output.m_246326_(LibItems.ALUMINIUM_SHEET.get());
                        output.m_246326_(LibItems.BRASS_SHEET.get());
                        // SAND_PAPER and ANCIENT_UPGRADE_TEMPLATE split the sheet run from the
                        // plate run that follows.
                        output.m_246326_(LibItems.SAND_PAPER.get());
                        output.m_246326_(LibItems.ANCIENT_UPGRADE_TEMPLATE.get());
                        // The plate entries stay contiguous up to ZINC_PLATE, and the circuit
                        // boards follow immediately.
                        output.m_246326_(LibItems.IRON_PLATE.get());
                        output.m_246326_(LibItems.GOLD_PLATE.get());
                        output.m_246326_(LibItems.ALUMINIUM_PLATE.get());
                        output.m_246326_(LibItems.BRASS_PLATE.get());
                        output.m_246326_(LibItems.STEEL_PLATE.get());
                        output.m_246326_(LibItems.ZINC_PLATE.get());
                        // MAKESHIFT comes before REFINED here, as in the two battery helper calls
                        // at the top of the lambda, so both makeshift-then-refined pairs read the
                        // same way.
                        output.m_246326_(LibItems.MAKESHIFT_CIRCUIT_BOARD.get());
                        output.m_246326_(LibItems.REFINED_CIRCUIT_BOARD.get());
                        output.m_246326_(LibItems.STEEL_BLADE.get());
                        output.m_246326_(LibItems.ELECTRON_GUN.get());
                        output.m_246326_(LibItems.RGB_COMPONENT.get());
                        output.m_246326_(LibItems.MONITOR.get());
                        // YEAST, FERMENTING_AGENT, ALCOHOL_BOTTLE and BIOFUEL are kept as one
                        // unbroken run. Inserting an entry between them would separate them in the
                        // tab.
                        output.m_246326_(LibItems.YEAST.get());
                        output.m_246326_(LibItems.FERMENTING_AGENT.get());
                        output.m_246326_(LibItems.ALCOHOL_BOTTLE.get());
                        output.m_246326_(LibItems.BIOFUEL.get());
                        // The empty BEAKER comes before its filled forms, and BRASS_TANK likewise
                        // precedes its filled tanks, so each container leads its own variants.
                        output.m_246326_(LibItems.BEAKER.get());
                        output.m_246326_(LibItems.BEAKER_WATER.get());
                        output.m_246326_(LibItems.BEAKER_BATTERY_ACID.get());
                        output.m_246326_(LibItems.BRASS_TANK.get());
                        output.m_246326_(LibItems.TANK_WATER.get());
                        output.m_246326_(LibItems.TANK_STEAM.get());
                        output.m_246326_(LibItems.TANK_OXYGEN.get());
                        output.m_246326_(LibItems.TANK_HYDROGEN.get());
                        // The flesh entries and the radioactive food and bone entries form one run
                        // that ends just before the armor.
                        output.m_246326_(LibItems.FLESH.get());
                        output.m_246326_(LibItems.COOKED_FLESH.get());
                        output.m_246326_(LibItems.RADIOACTIVE_FLESH.get());
                        output.m_246326_(LibItems.RADIOACTIVE_CARROT.get());
                        output.m_246326_(LibItems.RADIOACTIVE_POTATO.get());
                        output.m_246326_(LibItems.RADIOACTIVE_BONE.get());
                        // Every armor material in this block lists its pieces in the same
                        // sequence: boots, leggings, chestplate, helmet. This holds for platinum,
                        // titanium, steel, black diamond and opal, so a new set should follow the
                        // same sequence to line up with them.
                        output.m_246326_(LibItems.PLATINUM_BOOTS.get());
                        output.m_246326_(LibItems.PLATINUM_LEGGINGS.get());
                        output.m_246326_(LibItems.PLATINUM_CHESTPLATE.get());
                        output.m_246326_(LibItems.PLATINUM_HELMET.get());
                        output.m_246326_(LibItems.TITANIUM_BOOTS.get());
                        output.m_246326_(LibItems.TITANIUM_LEGGINGS.get());
                        output.m_246326_(LibItems.TITANIUM_CHESTPLATE.get());
                        output.m_246326_(LibItems.TITANIUM_HELMET.get());
                        output.m_246326_(LibItems.STEEL_BOOTS.get());
                        output.m_246326_(LibItems.STEEL_LEGGINGS.get());
                        output.m_246326_(LibItems.STEEL_CHESTPLATE.get());
                        output.m_246326_(LibItems.STEEL_HELMET.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_BOOTS.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_LEGGINGS.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_CHESTPLATE.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_HELMET.get());
                        output.m_246326_(LibItems.OPAL_BOOTS.get());
                        output.m_246326_(LibItems.OPAL_LEGGINGS.get());
                        output.m_246326_(LibItems.OPAL_CHESTPLATE.get());
                        output.m_246326_(LibItems.OPAL_HELMET.get());
                        // Each tool material begins with sword, pickaxe, axe, hoe, shovel, then
                        // adds its own extras: the mace for platinum, the sledgehammer for
                        // titanium, and the katana and shears for steel. Opal stops after the
                        // shovel.
                        output.m_246326_(LibItems.PLATINUM_SWORD.get());
                        output.m_246326_(LibItems.PLATINUM_PICKAXE.get());
                        output.m_246326_(LibItems.PLATINUM_AXE.get());
                        output.m_246326_(LibItems.PLATINUM_HOE.get());
                        output.m_246326_(LibItems.PLATINUM_SHOVEL.get());
                        output.m_246326_(LibItems.PLATINUM_MACE.get());
                        output.m_246326_(LibItems.TITANIUM_SWORD.get());
                        // The same item is also used for the tab icon, so it appears both as the
                        // icon and in this position in the list.
                        output.m_246326_(LibItems.TITANIUM_PICKAXE.get());
                        output.m_246326_(LibItems.TITANIUM_AXE.get());
                        output.m_246326_(LibItems.TITANIUM_HOE.get());
                        output.m_246326_(LibItems.TITANIUM_SHOVEL.get());
                        output.m_246326_(LibItems.TITANIUM_SLEDGEHAMMER.get());
                        output.m_246326_(LibItems.STEEL_SWORD.get());
                        output.m_246326_(LibItems.STEEL_PICKAXE.get());
                        output.m_246326_(LibItems.STEEL_AXE.get());
                        output.m_246326_(LibItems.STEEL_HOE.get());
                        output.m_246326_(LibItems.STEEL_SHOVEL.get());
                        output.m_246326_(LibItems.STEEL_KATANA.get());
                        output.m_246326_(LibItems.STEEL_SHEARS.get());
                        output.m_246326_(LibItems.OPAL_SWORD.get());
                        output.m_246326_(LibItems.OPAL_PICKAXE.get());
                        output.m_246326_(LibItems.OPAL_AXE.get());
                        output.m_246326_(LibItems.OPAL_HOE.get());
                        output.m_246326_(LibItems.OPAL_SHOVEL.get());
                        // The crude, refined and ultra tiers each list saw, pliers, hammer in that
                        // order, tier by tier rather than tool by tool.
                        output.m_246326_(LibItems.CRUDE_SAW.get());
                        output.m_246326_(LibItems.CRUDE_PLIERS.get());
                        output.m_246326_(LibItems.CRUDE_HAMMER.get());
                        output.m_246326_(LibItems.REFINED_SAW.get());
                        output.m_246326_(LibItems.REFINED_PLIERS.get());
                        output.m_246326_(LibItems.REFINED_HAMMER.get());
                        output.m_246326_(LibItems.ULTRA_SAW.get());
                        output.m_246326_(LibItems.ULTRA_PLIERS.get());
                        output.m_246326_(LibItems.ULTRA_HAMMER.get());
                        // The entries from BRASS_POWER_FIST to COTTON_BANDAGE stand alone, each
                        // with no matching variant run around it.
                        output.m_246326_(LibItems.BRASS_POWER_FIST.get());
                        output.m_246326_(LibItems.STEEL_WRIST_BLADE.get());
                        output.m_246326_(LibItems.MAGNESIUM_N_STEEL.get());
                        output.m_246326_(LibItems.BRASS_BLOWTORCH.get());
                        output.m_246326_(LibItems.SPONGE.get());
                        output.m_246326_(LibItems.ELECTROLYTIC_SEPARATOR.get());
                        // RING comes directly before INFERNIUM_CRYSTAL_RING, keeping the two ring
                        // entries adjacent.
                        output.m_246326_(LibItems.RING.get());
                        output.m_246326_(LibItems.INFERNIUM_CRYSTAL_RING.get());
                        output.m_246326_(LibItems.COTTON_BANDAGE.get());
                        // The knife run starts here and continues through NETHERITE_KNIFE. It is
                        // one unbroken sequence except for the dagger entry inside it.
                        output.m_246326_(LibItems.ALUMINIUM_KNIFE.get());
                        output.m_246326_(LibItems.BRASS_KNIFE.get());
                        output.m_246326_(LibItems.PLATINUM_KNIFE.get());
                        output.m_246326_(LibItems.TITANIUM_KNIFE.get());
                        output.m_246326_(LibItems.STEEL_KNIFE.get());
                        output.m_246326_(LibItems.ROSE_GOLD_KNIFE.get());
                        output.m_246326_(LibItems.TIN_KNIFE.get());
                        output.m_246326_(LibItems.SILVER_KNIFE.get());
                        output.m_246326_(LibItems.NICKEL_KNIFE.get());
                        output.m_246326_(LibItems.ZINC_KNIFE.get());
                        // URANIUM_DAGGER sits between ZINC_KNIFE and COBALT_KNIFE, so it appears
                        // inside the knife run even though its name differs.
                        output.m_246326_(LibItems.URANIUM_DAGGER.get());
                        output.m_246326_(LibItems.COBALT_KNIFE.get());
                        output.m_246326_(LibItems.LITHIUM_KNIFE.get());
                        output.m_246326_(LibItems.MALACHITE_KNIFE.get());
                        output.m_246326_(LibItems.OBSIDIAN_KNIFE.get());
                        output.m_246326_(LibItems.AMBER_KNIFE.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_KNIFE.get());
                        output.m_246326_(LibItems.BLOODSTONE_KNIFE.get());
                        output.m_246326_(LibItems.CITRINE_KNIFE.get());
                        output.m_246326_(LibItems.FLUORITE_KNIFE.get());
                        output.m_246326_(LibItems.JADE_KNIFE.get());
                        output.m_246326_(LibItems.JASPER_KNIFE.get());
                        output.m_246326_(LibItems.ONYX_KNIFE.get());
                        output.m_246326_(LibItems.ROSE_QUARTZ_KNIFE.get());
                        output.m_246326_(LibItems.RUBY_KNIFE.get());
                        output.m_246326_(LibItems.SAPPHIRE_KNIFE.get());
                        output.m_246326_(LibItems.TOPAZ_KNIFE.get());
                        // STONE_KNIFE through NETHERITE_KNIFE close the knife run, after all the
                        // other materials.
                        output.m_246326_(LibItems.STONE_KNIFE.get());
                        output.m_246326_(LibItems.IRON_KNIFE.get());
                        output.m_246326_(LibItems.GOLD_KNIFE.get());
                        output.m_246326_(LibItems.DIAMOND_KNIFE.get());
                        output.m_246326_(LibItems.NETHERITE_KNIFE.get());
                        output.m_246326_(LibItems.COTTON.get());
                        // A LibBlocks entry goes through the same call as the LibItems ones, so a
                        // block can sit anywhere in the sequence. This one falls between COTTON
                        // and the spawn eggs.
                        output.m_246326_(LibBlocks.ACID_MUSHROOM.get());
                        // The four radioactive spawn eggs are listed together. They are the last
                        // entries before the dusts.
                        output.m_246326_(LibItems.RADIOACTIVE_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(LibItems.RADIOACTIVE_DROWNED_SPAWN_EGG.get());
                        output.m_246326_(LibItems.RADIOACTIVE_PIGLIN_SPAWN_EGG.get());
                        output.m_246326_(LibItems.RADIOACTIVE_SKELETON_SPAWN_EGG.get());

                        // The blank line above is layout only; the dust entries continue the same
                        // single sequence directly after the spawn eggs. They run from DUST_IRON
                        // to DUST_BAUXITE.
                        output.m_246326_(LibItems.DUST_IRON.get());
                        output.m_246326_(LibItems.DUST_COAL.get());
                        output.m_246326_(LibItems.DUST_GOLD.get());
                        output.m_246326_(LibItems.DUST_COPPER.get());
                        output.m_246326_(LibItems.DUST_STEEL.get());
                        output.m_246326_(LibItems.DUST_NICKEL.get());
                        output.m_246326_(LibItems.DUST_ZINC.get());
                        output.m_246326_(LibItems.DUST_SULFUR.get());
                        output.m_246326_(LibItems.DUST_POTASSIUM.get());
                        output.m_246326_(LibItems.DUST_BRASS.get());
                        output.m_246326_(LibItems.DUST_ROSE_GOLD.get());
                        output.m_246326_(LibItems.DUST_THORIUM.get());
                        output.m_246326_(LibItems.DUST_ARSENIC.get());
                        output.m_246326_(LibItems.DUST_SILVER.get());
                        output.m_246326_(LibItems.DUST_BAUXITE.get());
                        // Each gem from AMBER to OPAL is followed immediately by its _CRYSTAL
                        // form. A new gem should be added as such a pair to keep the pattern.
                        output.m_246326_(LibItems.AMBER.get());
                        output.m_246326_(LibItems.AMBER_CRYSTAL.get());
                        output.m_246326_(LibItems.BLOODSTONE.get());
                        output.m_246326_(LibItems.BLOODSTONE_CRYSTAL.get());
                        output.m_246326_(LibItems.CITRINE.get());
                        output.m_246326_(LibItems.CITRINE_CRYSTAL.get());
                        output.m_246326_(LibItems.FLUORITE.get());
                        output.m_246326_(LibItems.FLUORITE_CRYSTAL.get());
                        output.m_246326_(LibItems.JASPER.get());
                        output.m_246326_(LibItems.JASPER_CRYSTAL.get());
                        output.m_246326_(LibItems.ONYX.get());
                        output.m_246326_(LibItems.ONYX_CRYSTAL.get());
                        output.m_246326_(LibItems.ROSE_QUARTZ.get());
                        output.m_246326_(LibItems.ROSE_QUARTZ_CRYSTAL.get());
                        output.m_246326_(LibItems.MALACHITE.get());
                        output.m_246326_(LibItems.MALACHITE_CRYSTAL.get());
                        output.m_246326_(LibItems.JADE.get());
                        output.m_246326_(LibItems.JADE_CRYSTAL.get());
                        output.m_246326_(LibItems.SAPPHIRE.get());
                        output.m_246326_(LibItems.SAPPHIRE_CRYSTAL.get());
                        output.m_246326_(LibItems.RUBY.get());
                        output.m_246326_(LibItems.RUBY_CRYSTAL.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND.get());
                        output.m_246326_(LibItems.BLACK_DIAMOND_CRYSTAL.get());
                        output.m_246326_(LibItems.TOPAZ.get());
                        output.m_246326_(LibItems.TOPAZ_CRYSTAL.get());
                        output.m_246326_(LibItems.OPAL.get());
                        output.m_246326_(LibItems.OPAL_CRYSTAL.get());

                        //Nether Crystal

                        output.m_246326_(LibItems.INFERNIUM_CRYSTAL.get());

                        //Platinum
                        output.m_246326_(LibItems.NUGGET_PLATINUM.get());
                        // In the metal groups below, the nugget comes before the ingot, and the
                        // RAW_ form, where a group has one, comes last. The headings are comments
                        // only; grouping comes purely from adjacency.
                        output.m_246326_(LibItems.INGOT_PLATINUM.get());
                        output.m_246326_(LibItems.RAW_PLATINUM.get());

                        //Titanium
                        output.m_246326_(LibItems.NUGGET_TITANIUM.get());
                        // The titanium group passes only a nugget and an ingot, and the titanium
                        // alloy group below does the same.
                        output.m_246326_(LibItems.INGOT_TITANIUM.get());

                        //Titanium Alloy
                        output.m_246326_(LibItems.NUGGET_TITANIUM_ALLOY.get());
                        output.m_246326_(LibItems.INGOT_TITANIUM_ALLOY.get());

                        //Steel
                        output.m_246326_(LibItems.INGOT_STEEL.get());
                        // Steel is the one group that passes the ingot before the nugget, so in
                        // the tab these two appear in the reverse of the neighbouring groups'
                        // order.
                        output.m_246326_(LibItems.NUGGET_STEEL.get());

                        //Cobalt
                        output.m_246326_(LibItems.NUGGET_COBALT.get());
                        output.m_246326_(LibItems.INGOT_COBALT.get());
                        // Cobalt follows the full nugget, ingot, raw pattern; lead, nickel, tin,
                        // silver and uranium below repeat it.
                        output.m_246326_(LibItems.RAW_COBALT.get());

                        //Lead
                        output.m_246326_(LibItems.NUGGET_LEAD.get());
                        output.m_246326_(LibItems.INGOT_LEAD.get());
                        output.m_246326_(LibItems.RAW_LEAD.get());

                        //Nickel
                        output.m_246326_(LibItems.NUGGET_NICKEL.get());
                        output.m_246326_(LibItems.INGOT_NICKEL.get());
                        output.m_246326_(LibItems.RAW_NICKEL.get());

                        //Tin
                        output.m_246326_(LibItems.NUGGET_TIN.get());
                        output.m_246326_(LibItems.INGOT_TIN.get());
                        output.m_246326_(LibItems.RAW_TIN.get());

                        //Silver
                        output.m_246326_(LibItems.NUGGET_SILVER.get());
                        output.m_246326_(LibItems.INGOT_SILVER.get());
                        output.m_246326_(LibItems.RAW_SILVER.get());

                        //Uranium
                        output.m_246326_(LibItems.NUGGET_URANIUM.get());
                        output.m_246326_(LibItems.INGOT_URANIUM.get());
                        output.m_246326_(LibItems.RAW_URANIUM.get());

                        //Aluminium
                        output.m_246326_(LibItems.NUGGET_ALUMINIUM.get());
                        output.m_246326_(LibItems.INGOT_ALUMINIUM.get());
                        // BAUXITE closes the aluminium group in the slot where other groups have a
                        // RAW_ entry.
                        output.m_246326_(LibItems.BAUXITE.get());

                        //Magnesium
                        output.m_246326_(LibItems.NUGGET_MAGNESIUM.get());
                        output.m_246326_(LibItems.INGOT_MAGNESIUM.get());
                        output.m_246326_(LibItems.RAW_MAGNESIUM.get());

                        //Zinc
                        output.m_246326_(LibItems.NUGGET_ZINC.get());
                        output.m_246326_(LibItems.INGOT_ZINC.get());
                        output.m_246326_(LibItems.RAW_ZINC.get());

                        //Polonium
                        output.m_246326_(LibItems.NUGGET_POLONIUM.get());
                        output.m_246326_(LibItems.INGOT_POLONIUM.get());
                        // Polonium, radium and lithium each repeat the nugget, ingot, raw pattern.
                        output.m_246326_(LibItems.RAW_POLONIUM.get());

                        //Radium
                        output.m_246326_(LibItems.NUGGET_RADIUM.get());
                        output.m_246326_(LibItems.INGOT_RADIUM.get());
                        output.m_246326_(LibItems.RAW_RADIUM.get());

                        //Lithium
                        output.m_246326_(LibItems.NUGGET_LITHIUM.get());
                        output.m_246326_(LibItems.INGOT_LITHIUM.get());
                        output.m_246326_(LibItems.RAW_LITHIUM.get());

                        //Brass
                        output.m_246326_(LibItems.NUGGET_BRASS.get());
                        // Brass and rose gold each pass only a nugget and an ingot.
                        output.m_246326_(LibItems.INGOT_BRASS.get());

                        //Rose Gold
                        output.m_246326_(LibItems.NUGGET_ROSE_GOLD.get());
                        output.m_246326_(LibItems.INGOT_ROSE_GOLD.get());

                        //Sulfur
                        output.m_246326_(LibItems.RAW_SULFUR.get());
                        // POTASSIUM falls under the Sulfur heading only because of adjacency. It
                        // lands right after RAW_SULFUR.
                        output.m_246326_(LibItems.POTASSIUM.get());
                        // FERMENTER and ALLOYING_FURNACE are blocks placed ahead of the Store
                        // Blocks heading. They appear after the last material item and before
                        // TITANIUM_DEBRIS.
                        output.m_246326_(LibBlocks.FERMENTER.get());
                        output.m_246326_(LibBlocks.ALLOYING_FURNACE.get());

                        //Store Blocks
                        output.m_246326_(LibBlocks.TITANIUM_DEBRIS.get());
                        output.m_246326_(LibBlocks.BLOCK_TITANIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_TITANIUM_ALLOY.get());
                        // The metal groups that follow mostly run ore, deepslate ore, storage
                        // block, raw block. Cobalt has no deepslate entry and skips that step.
                        output.m_246326_(LibBlocks.PLATINUM_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_PLATINUM_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_PLATINUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_PLATINUM.get());
                        output.m_246326_(LibBlocks.COBALT_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_COBALT.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_COBALT.get());
                        output.m_246326_(LibBlocks.LEAD_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_LEAD_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_LEAD.get());
                        // LEAD_GLASS sits between BLOCK_LEAD and BLOCK_RAW_LEAD, inside the lead
                        // group rather than after it.
                        output.m_246326_(LibBlocks.LEAD_GLASS.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_LEAD.get());
                        output.m_246326_(LibBlocks.NICKEL_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_NICKEL_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_NICKEL.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_NICKEL.get());
                        output.m_246326_(LibBlocks.TIN_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_TIN_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_TIN.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_TIN.get());
                        output.m_246326_(LibBlocks.SILVER_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_SILVER_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_SILVER.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_SILVER.get());
                        output.m_246326_(LibBlocks.URANIUM_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_URANIUM_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_URANIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_URANIUM.get());
                        output.m_246326_(LibBlocks.BAUXITE_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_BAUXITE_ORE.get());
                        // BLOCK_ALUMINIUM comes before BLOCK_BAUXITE, matching the item groups
                        // where BAUXITE follows the aluminium ingot.
                        output.m_246326_(LibBlocks.BLOCK_ALUMINIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_BAUXITE.get());
                        output.m_246326_(LibBlocks.MAGNESIUM_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_MAGNESIUM_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_MAGNESIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_MAGNESIUM.get());
                        output.m_246326_(LibBlocks.ZINC_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_ZINC_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_ZINC.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_ZINC.get());
                        // Gem block groups run storage block, crystal block, then ore. Amber adds
                        // a second ore and AMBER_GLASS after its pair.
                        output.m_246326_(LibBlocks.BLOCK_AMBER.get());
                        output.m_246326_(LibBlocks.BLOCK_AMBER_CRYSTAL.get());
                        output.m_246326_(LibBlocks.NETHER_AMBER_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_AMBER_ORE.get());
                        output.m_246326_(LibBlocks.AMBER_GLASS.get());
                        output.m_246326_(LibBlocks.BLOCK_BLOODSTONE.get());
                        output.m_246326_(LibBlocks.BLOCK_BLOODSTONE_CRYSTAL.get());
                        output.m_246326_(LibBlocks.BLOODSTONE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_CITRINE.get());
                        output.m_246326_(LibBlocks.BLOCK_CITRINE_CRYSTAL.get());
                        output.m_246326_(LibBlocks.CITRINE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_FLUORITE.get());
                        output.m_246326_(LibBlocks.BLOCK_FLUORITE_CRYSTAL.get());
                        output.m_246326_(LibBlocks.FLUORITE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_JASPER.get());
                        output.m_246326_(LibBlocks.BLOCK_JASPER_CRYSTAL.get());
                        output.m_246326_(LibBlocks.JASPER_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_ONYX.get());
                        output.m_246326_(LibBlocks.BLOCK_ONYX_CRYSTAL.get());
                        output.m_246326_(LibBlocks.ONYX_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_ROSE_QUARTZ.get());
                        output.m_246326_(LibBlocks.BLOCK_ROSE_QUARTZ_CRYSTAL.get());
                        output.m_246326_(LibBlocks.ROSE_QUARTZ_ORE.get());
                        // THORIUM_ORE and QUARTZ_ORE sit between the rose quartz and malachite
                        // groups, outside the gem pattern.
                        output.m_246326_(LibBlocks.THORIUM_ORE.get());
                        output.m_246326_(LibBlocks.QUARTZ_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_MALACHITE.get());
                        output.m_246326_(LibBlocks.BLOCK_MALACHITE_CRYSTAL.get());
                        // From malachite on, the gem ores listed are deepslate variants, each at
                        // the end of its group.
                        output.m_246326_(LibBlocks.DEEPSLATE_MALACHITE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_JADE.get());
                        output.m_246326_(LibBlocks.BLOCK_JADE_CRYSTAL.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_JADE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_SAPPHIRE.get());
                        output.m_246326_(LibBlocks.BLOCK_SAPPHIRE_CRYSTAL.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_SAPPHIRE_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_RUBY.get());
                        output.m_246326_(LibBlocks.BLOCK_RUBY_CRYSTAL.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_RUBY_ORE.get());
                        // Black diamond passes the crystal block before the plain block, the
                        // reverse of the gem groups around it.
                        output.m_246326_(LibBlocks.BLOCK_BLACK_DIAMOND_CRYSTAL.get());
                        output.m_246326_(LibBlocks.BLOCK_BLACK_DIAMOND.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_BLACK_DIAMOND_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_TOPAZ.get());
                        output.m_246326_(LibBlocks.BLOCK_TOPAZ_CRYSTAL.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_TOPAZ_ORE.get());
                        // The potassium and sulfur ores and blocks are interleaved here, between
                        // the topaz and opal groups.
                        output.m_246326_(LibBlocks.DEEPSLATE_POTASSIUM_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_SULFUR_ORE.get());
                        output.m_246326_(LibBlocks.SULFUR_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_SULFUR.get());
                        output.m_246326_(LibBlocks.BLOCK_POTASSIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_OPAL.get());
                        output.m_246326_(LibBlocks.BLOCK_OPAL_CRYSTAL.get());
                        output.m_246326_(LibBlocks.OPAL_ORE.get());
                        // Lithium passes its blocks before its ore. Radium and polonium below each
                        // lead with an ore and then their two blocks.
                        output.m_246326_(LibBlocks.BLOCK_LITHIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_LITHIUM.get());
                        output.m_246326_(LibBlocks.LITHIUM_ORE.get());
                        output.m_246326_(LibBlocks.DEEPSLATE_RADIUM_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_RADIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_RADIUM.get());
                        output.m_246326_(LibBlocks.POLONIUM_ORE.get());
                        output.m_246326_(LibBlocks.BLOCK_POLONIUM.get());
                        output.m_246326_(LibBlocks.BLOCK_RAW_POLONIUM.get());
                        // ARSENIC_ORE has no block group here; BAG_ARSENIC comes later with the
                        // other bags.
                        output.m_246326_(LibBlocks.ARSENIC_ORE.get());
                        // MILK_GLASS comes before MILK_SAND, and the two spools follow as another
                        // adjacent pair.
                        output.m_246326_(LibBlocks.MILK_GLASS.get());
                        output.m_246326_(LibBlocks.MILK_SAND.get());
                        output.m_246326_(LibBlocks.COPPER_SPOOL.get());
                        output.m_246326_(LibBlocks.GOLD_SPOOL.get());
                        // The three bags are kept together: potassium, sulfur, arsenic.
                        output.m_246326_(LibBlocks.BAG_POTASSIUM.get());
                        output.m_246326_(LibBlocks.BAG_SULFUR.get());
                        output.m_246326_(LibBlocks.BAG_ARSENIC.get());
                        // In the steel decor below, most plain variants are followed by a RUSTED_
                        // counterpart. STEEL_HAZARD pairs with STEEL_WORN_HAZARD instead.
                        output.m_246326_(LibBlocks.BLOCK_STEEL.get());
                        output.m_246326_(LibBlocks.RUSTED_BLOCK_STEEL.get());

                        output.m_246326_(LibBlocks.STEEL_SMOOTH.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_SMOOTH.get());

                        output.m_246326_(LibBlocks.STEEL_THREADED.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_THREADED.get());

                        output.m_246326_(LibBlocks.STEEL_HAZARD.get());
                        output.m_246326_(LibBlocks.STEEL_WORN_HAZARD.get());

                        output.m_246326_(LibBlocks.STEEL_TILED.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_TILED.get());

                        // The grating is passed as full block, slab, stairs, and the rusted
                        // grating repeats the same three in the same order.
                        output.m_246326_(LibBlocks.STEEL_GRATING.get());
                        output.m_246326_(LibBlocks.STEEL_GRATING_SLAB.get());
                        output.m_246326_(LibBlocks.STEEL_GRATING_STAIRS.get());
                        
                        output.m_246326_(LibBlocks.RUSTED_STEEL_GRATING.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_GRATING_SLAB.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_GRATING_STAIRS.get());

                        output.m_246326_(LibBlocks.STEEL_VENT.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_VENT.get());

                        output.m_246326_(LibBlocks.STEEL_BOLTED.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_BOLTED.get());

                        output.m_246326_(LibBlocks.STEEL_MESH.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_MESH.get());

                        // STEEL_GLASS and STEEL_CASING each appear without a rusted partner.
                        output.m_246326_(LibBlocks.STEEL_GLASS.get());

                        output.m_246326_(LibBlocks.STEEL_PILLAR.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_PILLAR.get());

                        output.m_246326_(LibBlocks.STEEL_CASING.get());

                        // Door, trapdoor and sealed trapdoor form one run.
                        output.m_246326_(LibBlocks.STEEL_DOOR.get());
                        output.m_246326_(LibBlocks.STEEL_TRAPDOOR.get());
                        output.m_246326_(LibBlocks.STEEL_SEALED_TRAPDOOR.get());

                        // The three lamps come before the two steel lanterns.
                        output.m_246326_(LibBlocks.STEEL_MODERN_LAMP.get());
                        output.m_246326_(LibBlocks.STEEL_RUSTIC_LAMP.get());
                        output.m_246326_(LibBlocks.STEEL_FLORESCENT_LAMP.get());

                        // Each lantern material passes the plain lantern before the soul lantern;
                        // the brass lanterns below do the same.
                        output.m_246326_(LibBlocks.STEEL_LANTERN.get());
                        output.m_246326_(LibBlocks.STEEL_SOUL_LANTERN.get());

                        // Brass and rose gold each pass a storage block and then a tiled block.
                        // Brass also passes its lanterns before rose gold begins.
                        output.m_246326_(LibBlocks.BLOCK_BRASS.get());
                        output.m_246326_(LibBlocks.BRASS_TILED.get());
                        output.m_246326_(LibBlocks.BRASS_LANTERN.get());
                        output.m_246326_(LibBlocks.BRASS_SOUL_LANTERN.get());
                        output.m_246326_(LibBlocks.BLOCK_ROSE_GOLD.get());
                        output.m_246326_(LibBlocks.ROSE_GOLD_TILED.get());
                        // Reinforced concrete lists its base, chiseled, cinderblock and powder
                        // forms first. The base form passes stairs before slab, while the brick
                        // and polished forms pass slab before stairs.
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_CHISELED.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_CINDERBLOCK.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_POWDER.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_STAIRS.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_SLAB.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_BRICKS.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_BRICK_SLAB.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_BRICK_STAIRS.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_POLISHED.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_POLISHED_SLAB.get());
                        output.m_246326_(LibBlocks.REINFORCED_CONCRETE_POLISHED_STAIRS.get());
                        // Every cocoalith variant below is passed as block, slab, stairs, in that
                        // order.
                        output.m_246326_(LibBlocks.COCOALITH.get());
                        output.m_246326_(LibBlocks.COCOALITH_SLAB.get());
                        output.m_246326_(LibBlocks.COCOALITH_STAIRS.get());
                        output.m_246326_(LibBlocks.COCOALITH_BRICKS.get());
                        output.m_246326_(LibBlocks.COCOALITH_BRICK_SLAB.get());
                        output.m_246326_(LibBlocks.COCOALITH_BRICK_STAIRS.get());
                        output.m_246326_(LibBlocks.CRACKED_COCOALITH_BRICKS.get());
                        output.m_246326_(LibBlocks.CRACKED_COCOALITH_BRICK_SLAB.get());
                        output.m_246326_(LibBlocks.CRACKED_COCOALITH_BRICK_STAIRS.get());
                        output.m_246326_(LibBlocks.MOSSY_COCOALITH_BRICKS.get());
                        output.m_246326_(LibBlocks.MOSSY_COCOALITH_BRICK_SLAB.get());
                        output.m_246326_(LibBlocks.MOSSY_COCOALITH_BRICK_STAIRS.get());
                        output.m_246326_(LibBlocks.MOSSY_COBBLED_COCOALITH.get());
                        output.m_246326_(LibBlocks.MOSSY_COBBLED_COCOALITH_SLAB.get());
                        output.m_246326_(LibBlocks.MOSSY_COBBLED_COCOALITH_STAIRS.get());
                        output.m_246326_(LibBlocks.COBBLED_COCOALITH.get());
                        output.m_246326_(LibBlocks.COBBLED_COCOALITH_SLAB.get());
                        output.m_246326_(LibBlocks.COBBLED_COCOALITH_STAIRS.get());
                        output.m_246326_(LibBlocks.SMOOTH_COCOALITH.get());
                        output.m_246326_(LibBlocks.SMOOTH_COCOALITH_SLAB.get());
                        output.m_246326_(LibBlocks.SMOOTH_COCOALITH_STAIRS.get());
                        // Each sheetmetal material is passed as block, slab, stairs. The rusted
                        // steel and rusted iron sets follow their plain sets directly.
                        output.m_246326_(LibBlocks.ALUMINIUM_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.ALUMINIUM_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.ALUMINIUM_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.BRASS_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.BRASS_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.BRASS_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.NICKEL_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.NICKEL_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.NICKEL_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.PLATINUM_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.PLATINUM_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.PLATINUM_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.ROSE_GOLD_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.ROSE_GOLD_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.ROSE_GOLD_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.SILVER_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.SILVER_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.SILVER_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.STEEL_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.STEEL_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.STEEL_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.RUSTED_STEEL_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.IRON_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.IRON_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.IRON_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.RUSTED_IRON_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.RUSTED_IRON_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.RUSTED_IRON_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.TIN_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.TIN_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.TIN_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.ZINC_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.ZINC_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.ZINC_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.GOLD_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.GOLD_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.GOLD_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.NETHERITE_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.NETHERITE_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.NETHERITE_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.TITANIUM_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.TITANIUM_SHEETMETAL_SLAB.get());
                        output.m_246326_(LibBlocks.TITANIUM_SHEETMETAL_STAIRS.get());
                        output.m_246326_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL.get());
                        output.m_246326_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL_SLAB.get());
                        // This is the final entry. Lines added after it appear after it, before
                        // the builder's closing call produces the tab.
                        output.m_246326_(LibBlocks.TITANIUM_ALLOY_SHEETMETAL_STAIRS.get());
                    })
                    .m_257652_());

    /**
     * Attaches CREATIVE_MODE_TABS to eventBus. Until this runs, the supplier stored for CS_TAB is
     * never called and CS_TAB.get() has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
