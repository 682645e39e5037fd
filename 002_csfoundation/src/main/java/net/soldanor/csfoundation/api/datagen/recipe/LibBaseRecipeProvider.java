/*
 * Generates recipe data for block and metal sets by wrapping the stock stonecutting, shaped,
 * shapeless and cooking recipe builders in reusable helpers. A subclass supplies id(), which turns
 * a short recipe name into a full ResourceLocation, and buildRecipes(), where it calls these
 * helpers with the single RecipeOutput the data generator hands in. Each helper writes its recipes
 * straight to that output under an id built from the caller's name plus a fixed suffix, so callers
 * must pass names that keep ids distinct. buildStoneFamily is the largest path: it reads blocks
 * from a StoneFamily and fans out to the crafting, per-variant stonecutting, mossy and
 * cobbled-smelting helpers in turn.
 */
package net.soldanor.csfoundation.api.datagen.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public abstract class LibBaseRecipeProvider extends RecipeProvider {

	public LibBaseRecipeProvider(PackOutput output,
								 CompletableFuture<HolderLookup.Provider> registries) {
		super(output, registries);
	}

	/**
	 * Maps a short recipe name to the full recipe id; almost every helper passes its names through
	 * here, so the namespace of every generated recipe comes from the subclass.
	 */
	protected abstract ResourceLocation id(String name);
	/**
	 * Entry point the subclass implements; it receives the output that all helper calls below must
	 * write to.
	 */
	protected abstract void buildRecipes(RecipeOutput consumer);

	/**
	 * Makes one stonecutting recipe in the building-blocks category, unlocked once the player
	 * holds the ingredient. A null ingredient or result skips the recipe silently, which lets
	 * callers pass optional blocks without checks. rid is used as given, so callers must already
	 * have run it through id().
	 */
	protected void stonecutter(RecipeOutput consumer, ItemLike ingredient, ItemLike result, int count, ResourceLocation rid) {
		if (ingredient != null && result != null) {
			SingleItemRecipeBuilder.stonecutting(Ingredient.of(ingredient), RecipeCategory.BUILDING_BLOCKS, result, count).unlockedBy("has_ingredient", has(ingredient)).save(consumer, rid);
		}
	}

	/**
	 * Crafts six walls from six source blocks in a 2x3 grid. Unlike stonecutter, this takes a raw
	 * name and calls id() itself. The criterion name is built from the source block's description
	 * id.
	 */
	protected void wallCrafting(RecipeOutput consumer, Block wallBlock, Block sourceBlock, String recipeName) {
		if (wallBlock != null && sourceBlock != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, wallBlock, 6)
					.pattern("XXX").pattern("XXX")
					.define('X', sourceBlock)
					.unlockedBy("has_" + sourceBlock.getDescriptionId(), has(sourceBlock))
					.save(consumer, id(recipeName));
		}
	}

	/**
	 * One row of a decorative set: a full block plus its optional stairs, slab and wall, any of
	 * which may be null.
	 */
	public record DecorativeVariant(Block block, Block stairs, Block slab, Block wall) {}

	/**
	 * For each variant, emits stonecutter recipes from the variant block and from
	 * baseBlockForStonecutter into each present shape, plus optional crafting recipes. Ids follow
	 * setName_registryPath_suffix; for example setName "granite" and stairs registered as
	 * "granite_tile_stairs" give the id "granite_granite_tile_stairs_from_variant_sc".
	 */
	public void applyDecorativeSetRecipes(RecipeOutput consumer, String setName, Block baseBlock, Block baseBlockForStonecutter, List<DecorativeVariant> variants, int baseToVariantCount, int baseToStairsCount, int baseToSlabCount, int variantToStairsCount, int variantToSlabCount) {
		for (DecorativeVariant variant : variants) {
			// A variant with no block is skipped entirely, even when its stairs, slab or wall are
			// set, because every shape recipe needs the block as its input.
			if (variant.block() == null) continue;
			// Identity comparison: the variant that is the base block itself gets no base-to-block
			// recipe, but its shapes are still handled below.
			if (variant.block() != baseBlock) {
				stonecutter(consumer, baseBlockForStonecutter, variant.block(), baseToVariantCount, id(setName + "_" + getRegistryName(variant.block()) + "_from_base_sc"));
			}
			if (variant.stairs() != null) {
				stonecutter(consumer, variant.block(), variant.stairs(), 1, id(setName + "_" + getRegistryName(variant.stairs()) + "_from_variant_sc"));
				stonecutter(consumer, baseBlockForStonecutter, variant.stairs(), baseToStairsCount, id(setName + "_" + getRegistryName(variant.stairs()) + "_from_base_sc"));
				// A count of zero or less turns off the crafted stairs, leaving only the
				// stonecutter routes. The category is BUILDING_BLOCKS when the stairs are a block
				// item and MISC otherwise.
				if (variantToStairsCount > 0) {
					ShapedRecipeBuilder.shaped(getRecipeCategory(variant.stairs()), variant.stairs(), variantToStairsCount)
							.pattern("X  ").pattern("XX ").pattern("XXX")
							.define('X', variant.block())
							.unlockedBy("has_variant", has(variant.block()))
							.save(consumer, id(setName + "_" + getRegistryName(variant.stairs()) + "_craft"));
				}
			}
			if (variant.slab() != null) {
				// One variant block cuts into two slabs, matching the usual one-block-to-two-slabs
				// ratio; the yield from the base block is set by the caller instead.
				stonecutter(consumer, variant.block(), variant.slab(), 2, id(setName + "_" + getRegistryName(variant.slab()) + "_from_variant_sc"));
				stonecutter(consumer, baseBlockForStonecutter, variant.slab(), baseToSlabCount, id(setName + "_" + getRegistryName(variant.slab()) + "_from_base_sc"));
				if (variantToSlabCount > 0) {
					ShapedRecipeBuilder.shaped(getRecipeCategory(variant.slab()), variant.slab(), variantToSlabCount)
							.pattern("XXX")
							.define('X', variant.block())
							.unlockedBy("has_variant", has(variant.block()))
							.save(consumer, id(setName + "_" + getRegistryName(variant.slab()) + "_craft"));
				}
			}
			if (variant.wall() != null) {
				stonecutter(consumer, variant.block(), variant.wall(), 1, id(setName + "_" + getRegistryName(variant.wall()) + "_from_variant_sc"));
				stonecutter(consumer, baseBlockForStonecutter, variant.wall(), 1, id(setName + "_" + getRegistryName(variant.wall()) + "_from_base_sc"));
				// The wall gets stonecutter recipes from both the variant and the base block, plus
				// the six-for-six crafting recipe from the variant block.
				wallCrafting(consumer, variant.wall(), variant.block(), setName + "_" + getRegistryName(variant.wall()) + "_craft");
			}
		}
	}

	/**
	 * Cuts the source into base blocks at the given count and into slabs and stairs at twice that
	 * count, then cuts base into two slabs or one stair. For example, baseCountFromSource 4 gives
	 * 4 base, 8 slabs and 8 stairs per source item. Any null block just drops its recipes.
	 */
	protected void buildMetalSet(RecipeOutput consumer, ItemLike source, Block base, Block stairs, Block slab,
								 String name, int baseCountFromSource) {
		stonecutter(consumer, source, base, baseCountFromSource, id(name + "_from_source_sc"));
		stonecutter(consumer, source, slab, baseCountFromSource * 2, id(name + "_slab_from_source_sc"));
		stonecutter(consumer, source, stairs, baseCountFromSource * 2, id(name + "_stairs_from_source_sc"));
		stonecutter(consumer, base, slab, 2, id(name + "_slab_from_base_sc"));
		stonecutter(consumer, base, stairs, 1, id(name + "_stairs_from_base_sc"));
	}

	/**
	 * Single stonecutter recipe from the source, with the id name_from_source_sc.
	 */
	protected void buildSingleMetalSet(RecipeOutput consumer, ItemLike source, Block result, String name, int countFromSource) {
		stonecutter(consumer, source, result, countFromSource, id(name + "_from_source_sc"));
	}

	/**
	 * Adds the four-to-one smooth conversion first, then cuts every variation, stair and slab from
	 * the smooth block rather than from baseBlock.
	 */
	protected void buildBlockMaterial(RecipeOutput consumer, ItemLike ingot, Block baseBlock, Block smoothBlock,
									  Block[] variationBlocks, Block[] stairBlocks, Block[] slabBlocks, String name) {
		buildSmoothStage(consumer, baseBlock, smoothBlock, name);
		buildBlockMaterialStonecutterRecursive(consumer, smoothBlock, variationBlocks, stairBlocks, slabBlocks, name);
	}

	/**
	 * Passes every argument through unchanged, so rusted materials get exactly the same recipes
	 * and ids as buildBlockMaterial.
	 */
	protected void buildRustedBlockMaterial(RecipeOutput consumer, ItemLike ingot, Block baseBlock, Block smoothBlock,
											Block[] variationBlocks, Block[] stairBlocks, Block[] slabBlocks, String name) {
		buildBlockMaterial(consumer, ingot, baseBlock, smoothBlock, variationBlocks, stairBlocks, slabBlocks, name);
	}

	/**
	 * Two shapeless recipes that convert one base block into four smooth blocks and four smooth
	 * blocks back into one base block. There are no null checks, so both blocks must be present.
	 * The ids put the prefix before the name, for example "smooth_<name>_from_base".
	 */
	protected void buildSmoothStage(RecipeOutput consumer, Block baseBlock, Block smoothBlock, String name) {
		net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, smoothBlock, 4)
				.requires(baseBlock)
				.unlockedBy("has_base", has(baseBlock))
				.save(consumer, id("smooth_" + name + "_from_base"));

		net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, baseBlock, 1)
				.requires(smoothBlock, 4)
				.unlockedBy("has_smooth", has(smoothBlock))
				.save(consumer, id("base_" + name + "_from_smooth"));
	}

	/**
	 * Six material in a 2x3 column pattern crafts three doors, filed in the redstone category.
	 */
	protected void buildDoor(RecipeOutput consumer, Block door, ItemLike material, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, door, 3)
				.pattern("XX")
				.pattern("XX")
				.pattern("XX")
				.define('X', material)
				.unlockedBy("has_material", has(material))
				.save(consumer, id(name + "_door"));
	}

	/**
	 * Six material in two rows of three crafts two trapdoors.
	 */
	protected void buildTrapdoor(RecipeOutput consumer, Block trapdoor, ItemLike material, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoor, 2)
				.pattern("XXX")
				.pattern("XXX")
				.define('X', material)
				.unlockedBy("has_material", has(material))
				.save(consumer, id(name + "_trapdoor"));
	}

	/**
	 * Two items from the tag stacked vertically craft four rods; any item in the tag is accepted,
	 * and holding any of them unlocks the recipe.
	 */
	protected void buildRod(RecipeOutput consumer, ItemLike rod, net.minecraft.tags.TagKey<Item> ingotTag, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, rod, 4)
				.pattern("X")
				.pattern("X")
				.define('X', ingotTag)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_rod"));
	}

	/**
	 * Standard tool shapes with ingots from the tag and vanilla sticks, each yielding one item.
	 * The sword goes in the combat category and the rest in tools. Every item must be non-null,
	 * because there are no guards here.
	 */
	protected void buildToolSet(RecipeOutput consumer, net.minecraft.tags.TagKey<Item> ingotTag,
								ItemLike pickaxe, ItemLike axe, ItemLike shovel, ItemLike sword, ItemLike hoe, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, pickaxe)
				.pattern("XXX")
				.pattern(" Y ")
				.pattern(" Y ")
				.define('X', ingotTag)
				.define('Y', Items.STICK)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_pickaxe"));

		ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, axe)
				.pattern("XX")
				.pattern("XY")
				.pattern(" Y")
				.define('X', ingotTag)
				.define('Y', Items.STICK)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_axe"));

		ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, shovel)
				.pattern("X")
				.pattern("Y")
				.pattern("Y")
				.define('X', ingotTag)
				.define('Y', Items.STICK)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_shovel"));

		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, sword)
				.pattern("X")
				.pattern("X")
				.pattern("Y")
				.define('X', ingotTag)
				.define('Y', Items.STICK)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_sword"));

		ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, hoe)
				.pattern("XX")
				.pattern(" Y")
				.pattern(" Y")
				.define('X', ingotTag)
				.define('Y', Items.STICK)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_hoe"));
	}

	/**
	 * Standard armor layouts costing 5, 8, 7 and 4 tag ingots for helmet, chestplate, leggings and
	 * boots, one piece each. There are no null checks.
	 */
	protected void buildArmorSet(RecipeOutput consumer, net.minecraft.tags.TagKey<Item> ingotTag,
								 ItemLike helmet, ItemLike chestplate, ItemLike leggings, ItemLike boots, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, helmet)
				.pattern("XXX")
				.pattern("X X")
				.define('X', ingotTag)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_helmet"));

		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, chestplate)
				.pattern("X X")
				.pattern("XXX")
				.pattern("XXX")
				.define('X', ingotTag)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_chestplate"));

		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, leggings)
				.pattern("XXX")
				.pattern("X X")
				.pattern("X X")
				.define('X', ingotTag)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_leggings"));

		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, boots)
				.pattern("X X")
				.pattern("X X")
				.define('X', ingotTag)
				.unlockedBy("has_ingot", has(ingotTag))
				.save(consumer, id(name + "_boots"));
	}

	/**
	 * Emits up to three pairs of compress and uncompress recipes. Each pair is emitted only when
	 * both of its items are non-null, so callers can leave out nuggets or raw blocks.
	 */
	protected void buildMaterialFamily(
			RecipeOutput consumer,
			net.minecraft.tags.TagKey<Item> oreTag,
			net.minecraft.tags.TagKey<Item> rawTag,
			net.minecraft.tags.TagKey<Item> ingotTag,
			net.minecraft.tags.TagKey<Item> nuggetTag,
			net.minecraft.tags.TagKey<Item> storageBlockTag,
			net.minecraft.tags.TagKey<Item> rawStorageBlockTag,
			ItemLike ingotItem,
			ItemLike nuggetItem,
			ItemLike rawItem,
			Block storageBlock,
			Block rawStorageBlock,
			String name) {

		// Nine nuggets from the tag make one ingot, and one ingot from the tag splits into nine
		// nuggets; the concrete items are only the outputs.
		if (ingotItem != null && nuggetItem != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ingotItem, 1)
					.pattern("XXX")
					.pattern("XXX")
					.pattern("XXX")
					.define('X', nuggetTag)
					.unlockedBy("has_nugget", has(nuggetTag))
					.save(consumer, id(name + "_from_nuggets"));

			net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, nuggetItem, 9)
					.requires(ingotTag)
					.unlockedBy("has_ingot", has(ingotTag))
					.save(consumer, id(name + "_to_nuggets"));
		}

		// Nine ingots make the storage block. Reversing it takes the concrete block as input,
		// while unlocking checks the storage-block tag.
		if (storageBlock != null && ingotItem != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, storageBlock)
					.pattern("XXX")
					.pattern("XXX")
					.pattern("XXX")
					.define('X', ingotTag)
					.unlockedBy("has_ingot", has(ingotTag))
					.save(consumer, id(name + "_storage_block"));

			net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ingotItem, 9)
					.requires(storageBlock)
					.unlockedBy("has_storage_block", has(storageBlockTag))
					.save(consumer, id(name + "_from_storage_block"));
		}

		// Same nine-to-one pair for raw material; the raw block is the concrete input when
		// unpacking, and the raw tag is the input when packing.
		if (rawStorageBlock != null && rawItem != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, rawStorageBlock)
					.pattern("XXX")
					.pattern("XXX")
					.pattern("XXX")
					.define('X', rawTag)
					.unlockedBy("has_raw", has(rawTag))
					.save(consumer, id(name + "_raw_storage_block"));

			net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, rawItem, 9)
					.requires(rawStorageBlock)
					.unlockedBy("has_raw_storage_block", has(rawStorageBlockTag))
					.save(consumer, id(name + "_from_raw_storage_block"));
		}
	}

	/**
	 * Emits one cooking recipe for each enabled method, all with the same xp. The blast furnace
	 * and smoker use half of cookTime, rounded down, and the campfire uses three times it. For
	 * example, cookTime 200 gives 200, 100, 100 and 600 ticks. Each id is name plus the method
	 * suffix.
	 */
	public void buildSmeltingFamily(RecipeOutput consumer, ItemLike rawItem, ItemLike result, float xp, int cookTime,
									String name, boolean smelting, boolean blasting, boolean smoking, boolean campfire) {
		if (smelting) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.smelting(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_smelting"));
		}
		if (blasting) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.blasting(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime / 2)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_blasting"));
		}
		if (smoking) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.smoking(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime / 2)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_smoking"));
		}
		if (campfire) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.campfireCooking(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime * 3)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_campfire"));
		}
	}

	/**
	 * Same as the overload above, except the input and unlock criterion accept any item in the tag
	 * rather than one item.
	 */
	public void buildSmeltingFamily(RecipeOutput consumer, net.minecraft.tags.TagKey<Item> rawItem, ItemLike result, float xp, int cookTime,
									String name, boolean smelting, boolean blasting, boolean smoking, boolean campfire) {
		if (smelting) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.smelting(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_smelting"));
		}
		if (blasting) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.blasting(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime / 2)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_blasting"));
		}
		if (smoking) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.smoking(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime / 2)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_smoking"));
		}
		if (campfire) {
			net.minecraft.data.recipes.SimpleCookingRecipeBuilder.campfireCooking(
					Ingredient.of(rawItem), RecipeCategory.MISC, result, xp, cookTime * 3)
					.unlockedBy("has_ore", has(rawItem))
					.save(consumer, id(name + "_campfire"));
		}
	}

	/**
	 * Only a blast-furnace recipe, at half cookTime, turning the raw storage block into the
	 * storage block in the building-blocks category.
	 */
	protected void buildRawStorageBlockSmelting(RecipeOutput consumer, Block rawStorageBlock, Block storageBlock, float xp, int cookTime, String name) {
		net.minecraft.data.recipes.SimpleCookingRecipeBuilder.blasting(
				Ingredient.of(rawStorageBlock), RecipeCategory.BUILDING_BLOCKS, storageBlock, xp, cookTime / 2)
				.unlockedBy("has_raw_storage_block", has(rawStorageBlock))
				.save(consumer, id(name + "_raw_storage_block_blasting"));
	}

	/**
	 * Index i pairs variationBlocks[i] with stairBlocks[i] and slabBlocks[i], so the stair and
	 * slab arrays must be at least as long as variationBlocks or indexing throws. Each shape is
	 * cut both from its variation and from the base, with one stair or two slabs per block. The
	 * index goes into the ids, for example name_variation_0_slab_from_base_sc. Null entries only
	 * drop their own recipes through stonecutter's guard.
	 */
	protected void buildBlockMaterialStonecutterRecursive(RecipeOutput consumer, Block baseBlock, Block[] variationBlocks,
														  Block[] stairBlocks, Block[] slabBlocks, String name) {
		for (int i = 0; i < variationBlocks.length; i++) {
			Block varBlock = variationBlocks[i];
			Block stairBlock = stairBlocks[i];
			Block slabBlock = slabBlocks[i];

			stonecutter(consumer, baseBlock, varBlock, 1, id(name + "_variation_" + i + "_from_base_sc"));
			stonecutter(consumer, varBlock, stairBlock, 1, id(name + "_variation_" + i + "_stairs_from_variant_sc"));
			stonecutter(consumer, baseBlock, stairBlock, 1, id(name + "_variation_" + i + "_stairs_from_base_sc"));
			stonecutter(consumer, varBlock, slabBlock, 2, id(name + "_variation_" + i + "_slab_from_variant_sc"));
			stonecutter(consumer, baseBlock, slabBlock, 2, id(name + "_variation_" + i + "_slab_from_base_sc"));
		}
	}

	/**
	 * Order of work: crafting recipes for the base block's own stairs, slab and wall, then
	 * stonecutting for every other variant, then mossy recipes, then smelting cobbled back to
	 * base. Chiseled and pillar blocks are optional one-to-one cuts from the base.
	 */
	protected void buildStoneFamily(RecipeOutput consumer, StoneFamily family, String familyName) {
		Block base = family.getBaseBlock();

		buildCraftingRecipes(consumer, base, family.getStairs(), family.getSlab(), family.getWall(), familyName);
		buildVariantRecipes(consumer, base, family, familyName);
		buildMossyRecipes(consumer, family);
		buildCobbledSmeltingRecipes(consumer, base, family.getCobbled(), familyName);

		if (family.getChiseled() != null) {
			stonecutter(consumer, base, family.getChiseled(), 1, id(familyName + "_chiseled_from_base_sc"));
		}
		if (family.getPillar() != null) {
			stonecutter(consumer, base, family.getPillar(), 1, id(familyName + "_pillar_from_base_sc"));
		}
	}

	/**
	 * Groups one variant's block, shapes and raw suffix text.
	 */
	private record StoneVariant(Block base, Block stairs, Block slab, Block wall, String suffix) {
		/**
		 * Overrides the record accessor to add a leading underscore: "polished" gives "_polished",
		 * and an empty suffix stays empty. Code that needs the raw text reads the field directly.
		 */
		public String suffix() {
			return suffix.isEmpty() ? "" : "_" + suffix;
		}
	}

	/**
	 * Builds seven rows in a fixed order, starting with the family's own base row, which has an
	 * empty suffix. Rows whose blocks are null are kept here and filtered out in
	 * applyVariantRecipes.
	 */
	private List<StoneVariant> buildVariants(StoneFamily family) {
		List<StoneVariant> variants = new ArrayList<>();
		variants.add(new StoneVariant(family.getBaseBlock(), family.getStairs(), family.getSlab(), family.getWall(), ""));
		variants.add(new StoneVariant(family.getPolished(), family.getPolishedStairs(), family.getPolishedSlab(), family.getPolishedWall(), "polished"));
		variants.add(new StoneVariant(family.getBricks(), family.getBrickStairs(), family.getBrickSlab(), family.getBrickWall(), "brick"));
		variants.add(new StoneVariant(family.getCrackedBricks(), family.getCrackedBrickStairs(), family.getCrackedBrickSlab(), family.getCrackedBrickWall(), "cracked_brick"));
		variants.add(new StoneVariant(family.getTile(), family.getTileStairs(), family.getTileSlab(), family.getTileWall(), "tile"));
		variants.add(new StoneVariant(family.getSmooth(), family.getSmoothStairs(), family.getSmoothSlab(), family.getSmoothWall(), "smooth"));
		variants.add(new StoneVariant(family.getCobbled(), family.getCobbledStairs(), family.getCobbledSlab(), family.getCobbledWall(), "cobbled"));
		return variants;
	}

	/**
	 * Applies the per-variant stonecutter recipes to each of the seven rows; the base block passed
	 * in is the cutting source for all of them.
	 */
	private void buildVariantRecipes(RecipeOutput consumer, Block base, StoneFamily family, String familyName) {
		List<StoneVariant> variants = buildVariants(family);
		for (StoneVariant variant : variants) {
			applyVariantRecipes(consumer, base, variant, familyName);
		}
	}

	private void applyVariantRecipes(RecipeOutput consumer, Block base, StoneVariant variant, String familyName) {
		// Skips rows with no block, and the base row itself (identity check), whose shapes are
		// already crafted by buildCraftingRecipes.
		if (variant.base() == null || variant.base() == base) return;
		// Cobbled variants get no stonecutter recipes; they are smelted back to base instead
		if ("cobbled".equals(variant.suffix)) return;

		// One base block cuts into one variant block.
		stonecutter(consumer, base, variant.base(), 1, id(familyName + "_" + variant.suffix() + "_from_base_sc"));

		if (variant.stairs() != null) {
			stonecutter(consumer, base, variant.stairs(), 1, id(familyName + "_" + variant.suffix() + "_stairs_from_base_sc"));
			// Each shape can be cut both from the base block and from its own variant block, so
			// players can use whichever they hold.
			stonecutter(consumer, variant.base(), variant.stairs(), 1, id(familyName + "_" + variant.suffix() + "_stairs_from_" + variant.suffix() + "_sc"));
		}

		if (variant.slab() != null) {
			stonecutter(consumer, base, variant.slab(), 2, id(familyName + "_" + variant.suffix() + "_slab_from_base_sc"));
			stonecutter(consumer, variant.base(), variant.slab(), 2, id(familyName + "_" + variant.suffix() + "_slab_from_" + variant.suffix() + "_sc"));
		}

		if (variant.wall() != null) {
			stonecutter(consumer, base, variant.wall(), 1, id(familyName + "_" + variant.suffix() + "_wall_from_base_sc"));
			stonecutter(consumer, variant.base(), variant.wall(), 1, id(familyName + "_" + variant.suffix() + "_wall_from_" + variant.suffix() + "_sc"));
			// The variant wall also gets the six-for-six crafting recipe from its variant block.
			wallCrafting(consumer, variant.wall(), variant.base(), familyName + "_" + variant.suffix() + "_wall");
		}
	}

	/**
	 * Covers two pairs: cobbled to mossy cobbled, and bricks to mossy bricks; a missing block in
	 * either pair skips that pair.
	 */
	private void buildMossyRecipes(RecipeOutput consumer, StoneFamily family) {
		applyMossyRecipe(consumer, family.getCobbled(), family.getMossyCobbled());
		applyMossyRecipe(consumer, family.getBricks(), family.getMossyBricks());
	}

	/**
	 * Adds only a furnace recipe at 0.1 xp and 200 ticks; blasting, smoking and campfire stay off.
	 */
	private void buildCobbledSmeltingRecipes(RecipeOutput consumer, Block base, Block cobbled, String familyName) {
		if (base == null || cobbled == null) return;
		buildSmeltingFamily(consumer, cobbled, base, 0.1f, 200, familyName + "_cobbled",
				true, false, false, false);
	}

	/**
	 * Two shapeless one-to-one recipes: the base block plus a vine, or the base block plus a moss
	 * block, makes the mossy block. The id comes from the mossy block's description id with the
	 * "block.csfoundation." prefix removed, so for blocks in that namespace it starts with the
	 * block's path.
	 */
	private void applyMossyRecipe(RecipeOutput consumer, Block base, Block mossy) {
		if (base == null || mossy == null) return;
		String descId = mossy.getDescriptionId();
		String blockName = descId.replace("block.csfoundation.", "");
		net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossy)
				.requires(base)
				.requires(Items.VINE)
				.unlockedBy("has_base", has(base))
				.save(consumer, id(blockName + "_with_vine"));
		net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, mossy)
				.requires(base)
				.requires(Items.MOSS_BLOCK)
				.unlockedBy("has_base", has(base))
				.save(consumer, id(blockName + "_with_moss_block"));
	}

	/**
	 * The unsealed block placed above the nugget crafts one sealed block. The name is passed to
	 * id() without any suffix.
	 */
	protected void buildSealedDoorLike(RecipeOutput consumer, Block sealed, Block unsealed, ItemLike nugget, String name) {
		ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE,
				sealed, 1)
				.pattern("X")
				.pattern("Y")
				.define('X', Ingredient.of(unsealed))
				.define('Y', Ingredient.of(nugget))
				.unlockedBy("has_door", has(unsealed))
				.save(consumer, id(name));
	}

	/**
	 * Standard crafting counts: six source make four stairs, three make six slabs, and six make
	 * six walls. Each shape is optional, and the criterion names use the caller's name.
	 */
	protected void buildCraftingRecipes(RecipeOutput consumer, Block source, Block stairs, Block slab, Block wall, String name) {
		if (stairs != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4)
					.pattern("X  ")
					.pattern("XX ")
					.pattern("XXX")
					.define('X', source)
					.unlockedBy("has_" + name, has(source))
					.save(consumer, id(name + "_stairs"));
		}
		if (slab != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, slab, 6)
					.pattern("XXX")
					.define('X', source)
					.unlockedBy("has_" + name, has(source))
					.save(consumer, id(name + "_slab"));
		}
		if (wall != null) {
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, wall, 6)
					.pattern("XXX")
					.pattern("XXX")
					.define('X', source)
					.unlockedBy("has_" + name, has(source))
					.save(consumer, id(name + "_wall"));
		}
	}

	/**
	 * For each dye and result pair, adds a shapeless recipe (any block from allBlocks plus the dye
	 * makes one result) and a shaped recipe (eight blocks around one dye make eight). Both are
	 * unlocked by holding the dye or allBlocks[0], so allBlocks must not be empty.
	 */
	protected void buildDyeableBlockSet(RecipeOutput consumer, Map<ItemLike, Block> dyeToResult, Block[] allBlocks, String baseName) {
		for (Map.Entry<ItemLike, Block> entry : dyeToResult.entrySet()) {
			ItemLike dye = entry.getKey();
			Block result = entry.getValue();
			net.minecraft.data.recipes.ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, result)
					.requires(Ingredient.of(allBlocks))
					.requires(dye)
					.unlockedBy("has_dye", has(dye))
					.unlockedBy("has_block", has(allBlocks[0]))
					.save(consumer, id(baseName + "_" + getColorName(result, baseName) + "_dye_shapeless"));
		}

		// Second pass over the same map, adding the eight-block ring recipe; its id ends in
		// _dye_shaped, so it does not clash with the shapeless one.
		for (Map.Entry<ItemLike, Block> entry : dyeToResult.entrySet()) {
			ItemLike dye = entry.getKey();
			Block result = entry.getValue();
			ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, result, 8)
					.pattern("###")
					.pattern("#X#")
					.pattern("###")
					.define('#', Ingredient.of(allBlocks))
					.define('X', dye)
					.unlockedBy("has_dye", has(dye))
					.unlockedBy("has_block", has(allBlocks[0]))
					.save(consumer, id(baseName + "_" + getColorName(result, baseName) + "_dye_shaped"));
		}
	}

	/**
	 * Returns only the registry path, without the namespace; ids built from it rely on id() to add
	 * the namespace.
	 */
	protected String getRegistryName(Block block) {
		return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block).getPath();
	}

	/**
	 * The ItemLike overload looks up the item registry. Arguments typed as Block pick the more
	 * specific Block overload above.
	 */
	protected String getRegistryName(ItemLike item) {
		return net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
	}

	/**
	 * Removes every occurrence of suffix from the block's registry path. For example, "red_glass"
	 * with suffix "glass" gives "red_", and that text goes straight into the dye recipe ids.
	 */
	protected String getColorName(Block block, String suffix) {
		String path = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block).getPath();
		return path.replace(suffix, "");
	}

	/**
	 * BUILDING_BLOCKS for anything whose item is a BlockItem, and MISC for everything else.
	 */
	protected RecipeCategory getRecipeCategory(ItemLike item) {
		return item.asItem() instanceof net.minecraft.world.item.BlockItem ? RecipeCategory.BUILDING_BLOCKS : RecipeCategory.MISC;
	}


	/**
	 * Public wrapper around the inherited has() criterion, so code outside this class hierarchy
	 * can build unlock conditions.
	 */
	public Criterion<InventoryChangeTrigger.TriggerInstance> hasItem(ItemLike item) {
		return has(item);
	}

	/**
	 * Tag form of the same public wrapper; holding any item in the tag satisfies the criterion.
	 */
	public Criterion<InventoryChangeTrigger.TriggerInstance> hasTag(TagKey<Item> tag) {
		return has(tag);
	}

	/**
	 * Returns a new MaterialRecipeBuilder on each call, built from the material name, ingot tag
	 * and ingot item.
	 */
	protected MaterialRecipeBuilder materialFamily(RecipeOutput consumer, String materialName, net.minecraft.tags.TagKey<Item> ingotTag, ItemLike ingotItem) {
		return new MaterialRecipeBuilder(materialName, ingotTag, ingotItem);
	}

}
