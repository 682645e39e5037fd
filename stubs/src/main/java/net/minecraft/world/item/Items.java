// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * A plain Item here, not bound to any block, while the game registers an AirItem for
     * Blocks.AIR, so Item.BY_BLOCK gets no air entry from this stub.
     */
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    public static final Item COPPER_BLOCK = registerBlock(Blocks.COPPER_BLOCK);
    public static final Item EXPOSED_COPPER = registerBlock(Blocks.EXPOSED_COPPER);
    public static final Item WEATHERED_COPPER = registerBlock(Blocks.WEATHERED_COPPER);
    public static final Item OXIDIZED_COPPER = registerBlock(Blocks.OXIDIZED_COPPER);
    public static final Item WAXED_COPPER_BLOCK = registerBlock(Blocks.WAXED_COPPER_BLOCK);
    public static final Item WAXED_EXPOSED_COPPER = registerBlock(Blocks.WAXED_EXPOSED_COPPER);
    public static final Item WAXED_WEATHERED_COPPER = registerBlock(Blocks.WAXED_WEATHERED_COPPER);
    public static final Item WAXED_OXIDIZED_COPPER = registerBlock(Blocks.WAXED_OXIDIZED_COPPER);
    public static final Item RAW_COPPER_BLOCK = registerBlock(Blocks.RAW_COPPER_BLOCK);
    /**
     * These five lines and the copper bulbs below are plain Items with no block, while the game
     * makes each a block item, so none of them is placed or entered in Item.BY_BLOCK here.
     */
    public static final Item MOSS_BLOCK = registerItem("moss_block", new Item(new Item.Properties()));
    public static final Item VINE = registerItem("vine", new Item(new Item.Properties()));
    public static final Item TORCH = registerItem("torch", new Item(new Item.Properties()));
    public static final Item SOUL_TORCH = registerItem("soul_torch", new Item(new Item.Properties()));
    public static final Item REDSTONE = registerItem("redstone", new Item(new Item.Properties()));
    public static final Item COPPER_BULB = registerItem("copper_bulb", new Item(new Item.Properties()));
    public static final Item EXPOSED_COPPER_BULB = registerItem("exposed_copper_bulb", new Item(new Item.Properties()));
    public static final Item WEATHERED_COPPER_BULB = registerItem("weathered_copper_bulb", new Item(new Item.Properties()));
    public static final Item OXIDIZED_COPPER_BULB = registerItem("oxidized_copper_bulb", new Item(new Item.Properties()));
    public static final Item WAXED_COPPER_BULB = registerItem("waxed_copper_bulb", new Item(new Item.Properties()));
    public static final Item WAXED_EXPOSED_COPPER_BULB = registerItem("waxed_exposed_copper_bulb", new Item(new Item.Properties()));
    public static final Item WAXED_WEATHERED_COPPER_BULB = registerItem("waxed_weathered_copper_bulb", new Item(new Item.Properties()));
    public static final Item WAXED_OXIDIZED_COPPER_BULB = registerItem("waxed_oxidized_copper_bulb", new Item(new Item.Properties()));
    /**
     * The game's water bucket is a BucketItem that places water and leaves an empty bucket as its
     * crafting remainder; this one is only a plain Item that stacks to one.
     */
    public static final Item WATER_BUCKET = registerItem("water_bucket", new Item(new Item.Properties().stacksTo(1)));
    /**
     * The game's seeds plant wheat, and its glass bottle and arrow use their own item classes;
     * here all of them are plain Items.
     */
    public static final Item WHEAT_SEEDS = registerItem("wheat_seeds", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = registerItem("bone_meal", new BoneMealItem(new Item.Properties()));
    public static final Item TOTEM_OF_UNDYING = registerItem("totem_of_undying", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
    public static final Item SHULKER_SHELL = registerItem("shulker_shell", new Item(new Item.Properties()));
    public static final Item STICK = registerItem("stick", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item AMETHYST_SHARD = registerItem("amethyst_shard", new Item(new Item.Properties()));
    public static final Item GLASS_BOTTLE = registerItem("glass_bottle", new Item(new Item.Properties()));
    public static final Item ARROW = registerItem("arrow", new Item(new Item.Properties()));
    /**
     * A plain Item that only keeps the crossbow's stack size and durability; the game's
     * CrossbowItem, which charges and shoots, is not used here.
     */
    public static final Item CROSSBOW = registerItem("crossbow", new Item(new Item.Properties().stacksTo(1).durability(465)));
    public static final Item IRON_SWORD = registerItem("iron_sword", new SwordItem(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.4F))));
    public static final Item IRON_SHOVEL = registerItem("iron_shovel", new ShovelItem(Tiers.IRON, new Item.Properties().attributes(ShovelItem.createAttributes(Tiers.IRON, 1.5F, -3.0F))));
    public static final Item GOLDEN_SWORD = registerItem("golden_sword", new SwordItem(Tiers.GOLD, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.GOLD, 3, -2.4F))));
    public static final Item GOLDEN_PICKAXE = registerItem("golden_pickaxe", new PickaxeItem(Tiers.GOLD, new Item.Properties().attributes(PickaxeItem.createAttributes(Tiers.GOLD, 1.0F, -2.8F))));
    public static final Item GOLDEN_HOE = registerItem("golden_hoe", new HoeItem(Tiers.GOLD, new Item.Properties().attributes(HoeItem.createAttributes(Tiers.GOLD, 0.0F, -3.0F))));
    /**
     * The game's golden apple also grants Absorption for 2400 ticks; this stub gives only the
     * Regeneration effect.
     */
    public static final Item GOLDEN_APPLE = registerItem("golden_apple", new Item(new Item.Properties().rarity(Rarity.RARE).food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F)
        .effect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1), 1.0F).alwaysEdible().build())));
    /**
     * The game's version also grants Fire Resistance for 6000 ticks and Absorption at amplifier 3
     * for 2400 ticks; this stub keeps only Regeneration and Resistance.
     */
    public static final Item ENCHANTED_GOLDEN_APPLE = registerItem("enchanted_golden_apple", new Item(new Item.Properties().rarity(Rarity.EPIC).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)
        .food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).effect(new MobEffectInstance(MobEffects.REGENERATION, 400, 1), 1.0F)
        .effect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 6000, 0), 1.0F).alwaysEdible().build())));
    public static final Item ENCHANTED_BOOK = registerItem("enchanted_book", new EnchantedBookItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)
        .component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)));
    /**
     * The sixteen dyes are plain Items with no colour, while the game makes each a DyeItem tied to
     * its DyeColor.
     */
    public static final Item WHITE_DYE = registerItem("white_dye", new Item(new Item.Properties()));
    public static final Item ORANGE_DYE = registerItem("orange_dye", new Item(new Item.Properties()));
    public static final Item MAGENTA_DYE = registerItem("magenta_dye", new Item(new Item.Properties()));
    public static final Item LIGHT_BLUE_DYE = registerItem("light_blue_dye", new Item(new Item.Properties()));
    public static final Item YELLOW_DYE = registerItem("yellow_dye", new Item(new Item.Properties()));
    public static final Item LIME_DYE = registerItem("lime_dye", new Item(new Item.Properties()));
    public static final Item PINK_DYE = registerItem("pink_dye", new Item(new Item.Properties()));
    public static final Item GRAY_DYE = registerItem("gray_dye", new Item(new Item.Properties()));
    public static final Item LIGHT_GRAY_DYE = registerItem("light_gray_dye", new Item(new Item.Properties()));
    public static final Item CYAN_DYE = registerItem("cyan_dye", new Item(new Item.Properties()));
    public static final Item PURPLE_DYE = registerItem("purple_dye", new Item(new Item.Properties()));
    public static final Item BLUE_DYE = registerItem("blue_dye", new Item(new Item.Properties()));
    public static final Item BROWN_DYE = registerItem("brown_dye", new Item(new Item.Properties()));
    public static final Item GREEN_DYE = registerItem("green_dye", new Item(new Item.Properties()));
    public static final Item RED_DYE = registerItem("red_dye", new Item(new Item.Properties()));
    public static final Item BLACK_DYE = registerItem("black_dye", new Item(new Item.Properties()));

    public static Item registerBlock(Block block) { return registerBlock(new BlockItem(block, new Item.Properties())); }
    public static Item registerBlock(BlockItem item) { return registerItem(BuiltInRegistries.BLOCK.getKey(item.getBlock()), item); }
    public static Item registerItem(String name, Item item) { return registerItem(ResourceLocation.withDefaultNamespace(name), item); }
    public static Item registerItem(ResourceLocation id, Item item) {
        if (item instanceof BlockItem bi) bi.registerBlocks(Item.BY_BLOCK, item);
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }
}
