/*
 * Generates crafting recipes for steel fixtures. Sealed doors and trapdoors go through a provider
 * helper, while lanterns, lamps and network relays use vanilla ShapedRecipeBuilder chains written
 * to the shared output. Lamps are saved under explicit names from p.id. Lanterns and relays are
 * saved without a name, so each takes its recipe id from its result item, and every such recipe
 * needs a distinct result.
 */
package net.soldanor.csfoundation.datagen.recipe;

import net.soldanor.csfoundation.api.datagen.recipe.IRecipeGroup;
import net.soldanor.csfoundation.datagen.LibRecipeProvider;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

/**
 * Steel fixtures and tiny variants: sealed doors/trapdoors, steel lanterns, steel lamps,
 * and network relay controls.
 */
public final class LibSteelFixtureRecipes implements IRecipeGroup {

    /**
     * Private constructor; only the static generate method is used.
     */
    private LibSteelFixtureRecipes() {}

    /**
     * Each sealed call takes the result, the plain steel block it is made from, the steel nugget
     * and a name string. The steel lantern below surrounds one torch with eight items from the
     * steel nugget tag (XXX / XYX / XXX) and yields a single lantern. Its unlock criterion checks
     * for the steel nugget item itself rather than the tag.
     */
    public static void generate(LibRecipeProvider p, RecipeOutput out) {
        // Sealed doors / trapdoors (from steel door / steel trapdoor + nugget)
        p.buildSealedDoorLike(out, LibBlocks.STEEL_SEALED_DOOR.get(), LibBlocks.STEEL_DOOR.get(), LibItems.STEEL_NUGGET.get(), "steel_sealed_door");
        // Same helper as the door line above, given the steel trapdoor and the same nugget; the
        // last argument is the trapdoor recipe's own name string.
        p.buildSealedDoorLike(out, LibBlocks.STEEL_SEALED_TRAPDOOR.get(), LibBlocks.STEEL_TRAPDOOR.get(), LibItems.STEEL_NUGGET.get(), "steel_sealed_trapdoor");

        // Steel lanterns
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.STEEL_LANTERN.get())
            .define('X', Ingredient.of(LibTags.Items.NUGGETS_STEEL))
            .define('Y', Items.TORCH)
            .pattern("XXX")
            .pattern("XYX")
            .pattern("XXX")
            .unlockedBy("has_steel_nugget", p.hasItem(LibItems.STEEL_NUGGET.get()))
            .save(out);

        // The soul lantern repeats the same ring with a soul torch. The lamps that follow each
        // yield four. Modern takes three steel plates, one bulb and one redstone dust. Rustic
        // takes four steel rods, one bulb and one dust laid out in two rows. Fluorescent takes
        // four rods, three bulbs and two dusts. Both relays use 2x2 patterns, which fit the
        // inventory crafting grid; the input relay takes a bulb and the output relay an observer.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, LibBlocks.STEEL_SOUL_LANTERN.get())
            .define('X', Ingredient.of(LibTags.Items.NUGGETS_STEEL))
            .define('Y', Items.SOUL_TORCH)
            .pattern("XXX")
            .pattern("XYX")
            .pattern("XXX")
            .unlockedBy("has_steel_nugget", p.hasItem(LibItems.STEEL_NUGGET.get()))
            .save(out);

        // Steel lamps

        // Modern steel lamp.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, LibBlocks.MODERN_STEEL_LAMP.get(), 4)
            .pattern(" # ")
            .pattern("#$#")
            .pattern(" R ")
            .define('#', LibTags.Items.PLATES_STEEL)
            .define('$', LibItems.BULB)
            .define('R', net.neoforged.neoforge.common.Tags.Items.DUSTS_REDSTONE)
            .unlockedBy("has_bulb", p.hasItem(LibItems.BULB))
            .save(out, p.id("modern_steel_lamp_from_bulb"));

        // Rustic steel lamp.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, LibBlocks.RUSTIC_STEEL_LAMP.get(), 4)
            .pattern("#$#")
            .pattern("#R#")
            .define('#', LibTags.Items.RODS_STEEL)
            .define('$', LibItems.BULB)
            .define('R', net.neoforged.neoforge.common.Tags.Items.DUSTS_REDSTONE)
            .unlockedBy("has_bulb", p.hasItem(LibItems.BULB))
            .save(out, p.id("rustic_steel_lamp_from_bulb"));

        // Fluorescent steel lamp.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, LibBlocks.FLUORESCENT_STEEL_LAMP.get(), 4)
            .pattern("#R#")
            .pattern("$$$")
            .pattern("#R#")
            .define('#', LibTags.Items.RODS_STEEL)
            .define('$', LibItems.BULB)
            .define('R', net.neoforged.neoforge.common.Tags.Items.DUSTS_REDSTONE)
            .unlockedBy("has_bulb", p.hasItem(LibItems.BULB))
            .save(out, p.id("fluorescent_steel_lamp_from_bulb"));

        // Network relay input: amethyst shard with steel plate, bulb, redstone dust.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, LibBlocks.NETWORK_RELAY_INPUT.get())
            .pattern("%$")
            .pattern("^#")
            .define('#', LibItems.STEEL_PLATE.get())
            .define('$', Items.AMETHYST_SHARD)
            .define('%', LibItems.BULB.get())
            .define('^', net.neoforged.neoforge.common.Tags.Items.DUSTS_REDSTONE)
            .unlockedBy("has_steel_plate", p.hasItem(LibItems.STEEL_PLATE.get()))
            .save(out);

        // Network relay output: observer with steel plate, amethyst shard, redstone dust.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, LibBlocks.NETWORK_RELAY_OUTPUT.get())
            .pattern("%$")
            .pattern("^#")
            .define('#', LibItems.STEEL_PLATE.get())
            .define('$', Blocks.OBSERVER)
            .define('%', Items.AMETHYST_SHARD)
            .define('^', net.neoforged.neoforge.common.Tags.Items.DUSTS_REDSTONE)
            .unlockedBy("has_steel_plate", p.hasItem(LibItems.STEEL_PLATE.get()))
            .save(out);
    }
}
