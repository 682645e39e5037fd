/*
 * Declares the mod's items as deferred entries on one DeferredRegister under the csfoundation
 * namespace, each paired with a supplier that builds the item only when the game's item registry
 * is filled. The stack-size helpers hand out fresh Item.Properties for entries to extend, while
 * block items, spawn eggs, armor and tools reach into the block, entity, tier and armor-material
 * classes from inside their suppliers. Nothing here exists in the game until register is called
 * with the mod event bus, and the static DeferredItem handles resolve only after that registration
 * has run.
 */
package net.soldanor.csfoundation.registry;

import net.soldanor.csfoundation.api.items.ConfigToolItem;
import net.soldanor.csfoundation.items.KnifeItem;
import net.soldanor.csfoundation.items.RakeItem;
import net.soldanor.csfoundation.items.ScytheItem;
import net.soldanor.csfoundation.items.specialitems.Bandages;
import net.soldanor.csfoundation.items.specialitems.SaltItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibItems {
    /**
     * Must stay above every entry: static fields initialize top to bottom, so a register call
     * placed before this line would see a null ITEMS and fail at class load. The namespace becomes
     * the prefix of every registry name below, e.g. csfoundation:steel_ingot.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("csfoundation");

    /**
     * Each call builds a new Properties object, so an entry that chains more settings onto the
     * result, such as ACID_BOTTLE's craftRemainder, does not leak those settings into other items.
     */
    public static Item.Properties SixtyFourStackItem() {
        return new Item.Properties().stacksTo(64);
    }

    public static Item.Properties TwentyFourStackItem() {
        return new Item.Properties().stacksTo(24);
    }

    public static Item.Properties SixteenStackItem() {
        return new Item.Properties().stacksTo(16);
    }

    public static Item.Properties SingleStackItem() {
        return new Item.Properties().stacksTo(1);
    }


    //Configurator

    public static final DeferredItem<Item> CONFIGURATION_TOOL = ITEMS.register("configuration_tool", () -> new ConfigToolItem(SingleStackItem()));

    //Items
    public static final DeferredItem<Item> ANCIENT_UPGRADE_TEMPLATE = ITEMS.register("ancient_upgrade_template",
            () -> new Item(SixtyFourStackItem()));

    //Cotton items
    public static final DeferredItem<Item> COTTON = ITEMS.register("cotton",
            () -> new ItemNameBlockItem(LibBlocks.COTTON_CROP.get(), new Item.Properties()));
    /**
     * Builds its Properties inline rather than through SixteenStackItem so it can add setNoRepair,
     * which stops two damaged copies from being combined to repair; the stack limit is still 16.
     */
    public static final DeferredItem<Item> COTTON_BANDAGE = ITEMS.register("cotton_bandage",
            () -> new Bandages(new Item.Properties().setNoRepair().stacksTo(16)));

    //Mushroom items
    public static final DeferredItem<Item> ACID_MUSHROOM_SPORES = ITEMS.register("acid_mushroom_spores",
            () -> new ItemNameBlockItem(LibBlocks.ACID_MUSHROOM.get(), new Item.Properties()));

    /**
     * craftRemainder makes a recipe that uses up this bottle leave an empty glass bottle in the
     * crafting grid; STRONG_ACID_BOTTLE below is built the same way with the same 16 limit.
     */
    public static final DeferredItem<Item> ACID_BOTTLE = ITEMS.register("acid_bottle",
            () -> new Item(SixteenStackItem().craftRemainder(Items.GLASS_BOTTLE)));
    public static final DeferredItem<Item> STRONG_ACID_BOTTLE = ITEMS.register("strong_acid_bottle",
            () -> new Item(SixteenStackItem().craftRemainder(Items.GLASS_BOTTLE)));

    //Zombie items
    public static final DeferredItem<Item> FLESH = ITEMS.register("flesh",
            () -> new Item(SixtyFourStackItem().food(LibEdibleItems.FLESH)));
    /**
     * Hunger and saturation come from the LibEdibleItems food entry, not from anything set here;
     * FLESH above takes its values the same way.
     */
    public static final DeferredItem<Item> COOKED_FLESH = ITEMS.register("cooked_flesh",
            () -> new Item(SixtyFourStackItem().food(LibEdibleItems.COOKED_FLESH)));

    //Ingots
    public static final DeferredItem<Item> STEEL_INGOT = ITEMS.register("steel_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> STEEL_NUGGET = ITEMS.register("steel_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> IRON_COAL_AMALGAM = ITEMS.register("iron_coal_amalgam",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> STEEL_PLATE = ITEMS.register("steel_plate",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> STEEL_ROD = ITEMS.register("steel_rod",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> ALUMINIUM_INGOT = ITEMS.register("aluminium_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> ALUMINIUM_NUGGET = ITEMS.register("aluminium_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> BAUXITE = ITEMS.register("bauxite",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> BRASS_INGOT = ITEMS.register("brass_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> BRASS_NUGGET = ITEMS.register("brass_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> COPPER_ZINC_AMALGAM = ITEMS.register("copper_zinc_amalgam",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> BRASS_ROD = ITEMS.register("brass_rod",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> LEAD_INGOT = ITEMS.register("lead_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> LEAD_NUGGET = ITEMS.register("lead_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> RAW_LEAD = ITEMS.register("raw_lead",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> LEAD_ROD = ITEMS.register("lead_rod",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> SILVER_INGOT = ITEMS.register("silver_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> SILVER_NUGGET = ITEMS.register("silver_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> RAW_SILVER = ITEMS.register("raw_silver",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> BULB = ITEMS.register("bulb",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> ZINC_INGOT = ITEMS.register("zinc_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> ZINC_NUGGET = ITEMS.register("zinc_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> RAW_ZINC = ITEMS.register("raw_zinc",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> URANIUM_INGOT = ITEMS.register("uranium_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> URANIUM_NUGGET = ITEMS.register("uranium_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> RAW_URANIUM = ITEMS.register("raw_uranium",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> URANIUM_CRYSTAL = ITEMS.register("uranium_crystal",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> TIN_INGOT = ITEMS.register("tin_ingot",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> TIN_NUGGET = ITEMS.register("tin_nugget",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> RAW_TIN = ITEMS.register("raw_tin",
            () -> new Item(SixtyFourStackItem()));

    public static final DeferredItem<Item> RUBY = ITEMS.register("ruby",
            () -> new Item(SixtyFourStackItem()));
    public static final DeferredItem<Item> SAPPHIRE = ITEMS.register("sapphire",
            () -> new Item(SixtyFourStackItem()));

    /**
     * Behaviour beyond a plain item lives in SaltItem; only the stack limit of 64 is chosen here.
     */
    public static final DeferredItem<Item> SALT = ITEMS.register("salt",
            () -> new SaltItem(SixtyFourStackItem()));

    //Armor
    public static final DeferredItem<ArmorItem> STEEL_HELMET = ITEMS.register("steel_helmet",
            () -> new ArmorItem(LibArmorTiers.STEEL_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(35))));
    /**
     * getDurability multiplies a per-slot base by the factor 35, so the pieces wear out at
     * different rates: with the vanilla bases of 11, 16, 15 and 13 that gives 385 for the helmet,
     * 560 here, 525 for the leggings and 455 for the boots. Protection values come from
     * STEEL_ARMOR_MATERIAL, not these Properties.
     */
    public static final DeferredItem<ArmorItem> STEEL_CHESTPLATE = ITEMS.register("steel_chestplate",
            () -> new ArmorItem(LibArmorTiers.STEEL_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(35))));
    public static final DeferredItem<ArmorItem> STEEL_LEGGINGS = ITEMS.register("steel_leggings",
            () -> new ArmorItem(LibArmorTiers.STEEL_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(35))));
    public static final DeferredItem<ArmorItem> STEEL_BOOTS = ITEMS.register("steel_boots",
            () -> new ArmorItem(LibArmorTiers.STEEL_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(35))));

    //Weapons
    public static final DeferredItem<Item> STEEL_SWORD = ITEMS.register("steel_sword",
            () -> new SwordItem(LibToolTiers.STEEL, new Item.Properties().attributes(SwordItem.createAttributes(LibToolTiers.STEEL, 3, -2.4F))));
    /**
     * The last argument is added to the player's base attack speed of 4.0, so -3.0 here yields 1.0
     * attacks per second, against 1.6 for the sword's -2.4, 1.2 for the pickaxe's -2.8 and 1.0 for
     * the shovel. The damage argument is added on top of the STEEL tier's own damage bonus.
     */
    public static final DeferredItem<Item> STEEL_AXE = ITEMS.register("steel_axe",
            () -> new AxeItem(LibToolTiers.STEEL, new Item.Properties().attributes(AxeItem.createAttributes(LibToolTiers.STEEL, 5.0F, -3.0F))));
    public static final DeferredItem<Item> STEEL_PICKAXE = ITEMS.register("steel_pickaxe",
            () -> new PickaxeItem(LibToolTiers.STEEL, new Item.Properties().attributes(PickaxeItem.createAttributes(LibToolTiers.STEEL, 1.0F, -2.8F))));
    public static final DeferredItem<Item> STEEL_SHOVEL = ITEMS.register("steel_shovel",
            () -> new ShovelItem(LibToolTiers.STEEL, new Item.Properties().attributes(ShovelItem.createAttributes(LibToolTiers.STEEL, 2.0F, -3.0F))));
    /**
     * The negative damage argument subtracts 3.0 from the tier's damage bonus, and a speed offset
     * of 0.0 leaves the hoe at the full base speed of 4.0.
     */
    public static final DeferredItem<Item> STEEL_HOE = ITEMS.register("steel_hoe",
            () -> new HoeItem(LibToolTiers.STEEL, new Item.Properties().attributes(HoeItem.createAttributes(LibToolTiers.STEEL, -3.0F, 0.0F))));

    //Scythe
    public static final DeferredItem<Item> SCYTHE = ITEMS.register("scythe",
            () -> new ScytheItem(LibToolTiers.STEEL, new Item.Properties().stacksTo(1).fireResistant()));
    /**
     * Uses the TIN tier and a single-item stack without fireResistant, unlike the STEEL scythe
     * above, whose fireResistant flag keeps a dropped copy from burning in fire or lava.
     */
    public static final DeferredItem<Item> RAKE = ITEMS.register("rake",
            () -> new RakeItem(LibToolTiers.TIN, SingleStackItem()));

    //Admin knife
    public static final DeferredItem<Item> DETERMINATION = ITEMS.register("determination",
            () -> new KnifeItem(LibToolTiers.ADMIN, new Item.Properties().fireResistant().attributes(KnifeItem.createAttributes(LibToolTiers.ADMIN, 999999.00F, 999999.00F))));

    //Spawn Eggs
    public static final DeferredItem<DeferredSpawnEggItem> RADIOACTIVE_ZOMBIE_SPAWN_EGG =
            ITEMS.register("radioactive_zombie_spawn_egg", () ->
                    new DeferredSpawnEggItem(LibEntities.RADIOACTIVE_ZOMBIE, 0xFFFFFF, 0xFFFFFF, new Item.Properties().stacksTo(64)));
    /**
     * DeferredSpawnEggItem receives the LibEntities holder itself rather than its resolved value,
     * so the entity type does not have to exist yet when the egg item is built; both colour
     * arguments are the same value on every egg here.
     */
    public static final DeferredItem<DeferredSpawnEggItem> RADIOACTIVE_DROWNED_SPAWN_EGG =
            ITEMS.register("radioactive_drowned_spawn_egg", () ->
                    new DeferredSpawnEggItem(LibEntities.RADIOACTIVE_DROWNED, 0xFFFFFF, 0xFFFFFF, new Item.Properties().stacksTo(64)));
    public static final DeferredItem<DeferredSpawnEggItem> RADIOACTIVE_PIGLIN_SPAWN_EGG =
            ITEMS.register("radioactive_piglin_spawn_egg", () ->
                    new DeferredSpawnEggItem(LibEntities.RADIOACTIVE_PIGLIN, 0xFFFFFF, 0xFFFFFF, new Item.Properties().stacksTo(64)));
    public static final DeferredItem<DeferredSpawnEggItem> RADIOACTIVE_SKELETON_SPAWN_EGG =
            ITEMS.register("radioactive_skeleton_spawn_egg", () ->
                    new DeferredSpawnEggItem(LibEntities.RADIOACTIVE_SKELETON, 0xFFFFFF, 0xFFFFFF, new Item.Properties().stacksTo(64)));

    /**
     * Call once with the mod event bus during mod construction; it subscribes ITEMS to the
     * registry event, which then runs every supplier above. Calling get() on any handle before
     * that event has fired throws, and binding the same register to a second bus is rejected.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
