package net.soldanor.csfoundation.api.datagen.recipe;

import java.util.Objects;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Builder for a full material family (ore/raw/ingot/nugget + blocks + tools + armor + doors).
 */
public class MaterialRecipeBuilder {
    /**
     * The material name is the base of the recipe names; suffixes such as _rusted, _ore and _raw
     * are added in build.
     */
    private final String materialName;
    private final TagKey<Item> ingotTag;
    private final ItemLike ingotItem;
    private TagKey<Item> oreTag;
    private TagKey<Item> rawTag;
    private ItemLike rawItem;
    private TagKey<Item> nuggetTag;
    private ItemLike nuggetItem;
    private TagKey<Item> rodTag;
    private ItemLike rodItem;
    private TagKey<Item> storageBlockTag;
    private Block storageBlock;
    private TagKey<Item> rawStorageBlockTag;
    private Block rawStorageBlock;
    private ItemLike pickaxe;
    private ItemLike axe;
    private ItemLike shovel;
    private ItemLike sword;
    private ItemLike hoe;
    private ItemLike helmet;
    private ItemLike chestplate;
    private ItemLike leggings;
    private ItemLike boots;
    private Block door;
    private Block trapdoor;
    private Block baseBlock;
    private Block smoothBlock;
    private Block[] variationBlocks;
    private Block[] stairBlocks;
    private Block[] slabBlocks;
    private Block rustedBaseBlock;
    private Block rustedSmoothBlock;
    private Block[] rustedVariations;
    private Block[] rustedStairs;
    private Block[] rustedSlabs;
    /**
     * Smelting recipes start out disabled. None are built until withSmeltingConfig turns on at
     * least one cooking method.
     */
    private float xp = 0.0F;
    private int cookTime = 0;
    private boolean smelting = false;
    private boolean blasting = false;
    private boolean smoking = false;
    private boolean campfire = false;
    private boolean includeRawStorageBlockSmelting = false;

    /**
     * Creates a new material recipe builder with the required core items.
     *
     * @param materialName material identifier
     * @param ingotTag ingot tag for crafting
     * @param ingotItem ingot item
     */
    public MaterialRecipeBuilder(String materialName, TagKey<Item> ingotTag, ItemLike ingotItem) {
        this.materialName = Objects.requireNonNull(materialName, "materialName cannot be null");
        this.ingotTag = Objects.requireNonNull(ingotTag, "ingotTag cannot be null");
        this.ingotItem = Objects.requireNonNull(ingotItem, "ingotItem cannot be null");
    }

    /**
     * Sets the ore tag for smelting/blasting recipes.
     *
     * @param oreTag ore stone tag
     */
    public MaterialRecipeBuilder withOreTag(TagKey<Item> oreTag) {
        // Unlike the other setters, this accepts null. A null tag skips ore smelting in build.
        this.oreTag = oreTag;
        return this;
    }

    /**
     * Configures raw material inputs and outputs.
     *
     * @param rawTag raw item tag
     * @param rawItem raw item
     */
    public MaterialRecipeBuilder withRaw(TagKey<Item> rawTag, ItemLike rawItem) {
        this.rawTag = Objects.requireNonNull(rawTag, "rawTag cannot be null");
        this.rawItem = Objects.requireNonNull(rawItem, "rawItem cannot be null");
        return this;
    }

    /**
     * Configures nugget recipes.
     *
     * @param nuggetTag nugget tag
     * @param nuggetItem nugget item
     */
    public MaterialRecipeBuilder withNugget(TagKey<Item> nuggetTag, ItemLike nuggetItem) {
        this.nuggetTag = Objects.requireNonNull(nuggetTag, "nuggetTag cannot be null");
        this.nuggetItem = Objects.requireNonNull(nuggetItem, "nuggetItem cannot be null");
        return this;
    }

    /**
     * Configures rod recipes.
     *
     * @param rodTag rod tag
     * @param rodItem rod item
     */
    public MaterialRecipeBuilder withRod(TagKey<Item> rodTag, ItemLike rodItem) {
        this.rodTag = Objects.requireNonNull(rodTag, "rodTag cannot be null");
        this.rodItem = Objects.requireNonNull(rodItem, "rodItem cannot be null");
        return this;
    }

    /**
     * Configures ingot storage blocks.
     *
     * @param storageBlockTag storage block tag
     * @param storageBlock storage block
     */
    public MaterialRecipeBuilder withStorageBlock(TagKey<Item> storageBlockTag, Block storageBlock) {
        this.storageBlockTag = Objects.requireNonNull(storageBlockTag, "storageBlockTag cannot be null");
        this.storageBlock = Objects.requireNonNull(storageBlock, "storageBlock cannot be null");
        return this;
    }

    /**
     * Configures raw storage blocks.
     *
     * @param rawStorageBlockTag raw storage block tag
     * @param rawStorageBlock raw storage block
     */
    public MaterialRecipeBuilder withRawStorageBlock(TagKey<Item> rawStorageBlockTag, Block rawStorageBlock) {
        this.rawStorageBlockTag = Objects.requireNonNull(rawStorageBlockTag, "rawStorageBlockTag cannot be null");
        this.rawStorageBlock = Objects.requireNonNull(rawStorageBlock, "rawStorageBlock cannot be null");
        return this;
    }

    /**
     * Only used when both the raw storage block and the storage block are set and withSmeltingConfig
     * has been called; otherwise the flag has no effect.
     */
    public MaterialRecipeBuilder withRawStorageBlockSmelting() {
        this.includeRawStorageBlockSmelting = true;
        return this;
    }

    /**
     * Configures tool recipes.
     *
     * @param pickaxe pickaxe item
     * @param axe axe item
     * @param shovel shovel item
     * @param sword sword item
     * @param hoe hoe item
     */
    public MaterialRecipeBuilder withTools(ItemLike pickaxe, ItemLike axe, ItemLike shovel, ItemLike sword, ItemLike hoe) {
        this.pickaxe = Objects.requireNonNull(pickaxe, "pickaxe cannot be null");
        this.axe = Objects.requireNonNull(axe, "axe cannot be null");
        this.shovel = Objects.requireNonNull(shovel, "shovel cannot be null");
        this.sword = Objects.requireNonNull(sword, "sword cannot be null");
        this.hoe = Objects.requireNonNull(hoe, "hoe cannot be null");
        return this;
    }

    /**
     * Configures armor recipes.
     *
     * @param helmet helmet item
     * @param chestplate chestplate item
     * @param leggings leggings item
     * @param boots boots item
     */
    public MaterialRecipeBuilder withArmor(ItemLike helmet, ItemLike chestplate, ItemLike leggings, ItemLike boots) {
        this.helmet = Objects.requireNonNull(helmet, "helmet cannot be null");
        this.chestplate = Objects.requireNonNull(chestplate, "chestplate cannot be null");
        this.leggings = Objects.requireNonNull(leggings, "leggings cannot be null");
        this.boots = Objects.requireNonNull(boots, "boots cannot be null");
        return this;
    }

    /**
     * Configures door and trapdoor recipes.
     *
     * @param door door block
     * @param trapdoor trapdoor block
     */
    public MaterialRecipeBuilder withDoors(Block door, Block trapdoor) {
        this.door = Objects.requireNonNull(door, "door cannot be null");
        this.trapdoor = Objects.requireNonNull(trapdoor, "trapdoor cannot be null");
        return this;
    }

    /**
     * Configures block material blocks (blocks/stairs/slabs).
     *
     * @param baseBlock base block
     * @param smoothBlock smooth block
     * @param variationBlocks variation block array
     * @param stairBlocks stair block array
     * @param slabBlocks slab block array
     */
    public MaterialRecipeBuilder withBlockMaterial(Block baseBlock, Block smoothBlock, Block[] variationBlocks, Block[] stairBlocks, Block[] slabBlocks) {
        this.baseBlock = Objects.requireNonNull(baseBlock, "baseBlock cannot be null");
        this.smoothBlock = Objects.requireNonNull(smoothBlock, "smoothBlock cannot be null");
        // The arrays are stored without copying, so changing them after this call changes what
        // build emits. Their lengths are not checked against each other here.
        this.variationBlocks = Objects.requireNonNull(variationBlocks, "variationBlocks cannot be null");
        this.stairBlocks = Objects.requireNonNull(stairBlocks, "stairBlocks cannot be null");
        this.slabBlocks = Objects.requireNonNull(slabBlocks, "slabBlocks cannot be null");
        return this;
    }

    /**
     * Configures the rusted block variant for this material.
     *
     * @param rustedBaseBlock rusted base block
     * @param rustedSmoothBlock rusted smooth block
     * @param rustedVariations rusted variation blocks
     * @param rustedStairs rusted stairs
     * @param rustedSlabs rusted slabs
     */
    public MaterialRecipeBuilder withRustedVariant(Block rustedBaseBlock, Block rustedSmoothBlock, Block[] rustedVariations, Block[] rustedStairs, Block[] rustedSlabs) {
        this.rustedBaseBlock = Objects.requireNonNull(rustedBaseBlock, "rustedBaseBlock cannot be null");
        this.rustedSmoothBlock = Objects.requireNonNull(rustedSmoothBlock, "rustedSmoothBlock cannot be null");
        this.rustedVariations = Objects.requireNonNull(rustedVariations, "rustedVariations cannot be null");
        this.rustedStairs = Objects.requireNonNull(rustedStairs, "rustedStairs cannot be null");
        this.rustedSlabs = Objects.requireNonNull(rustedSlabs, "rustedSlabs cannot be null");
        return this;
    }

    /**
     * Configures smelting/blasting/smoking/campfire outputs.
     *
     * @param xp smelting xp value
     * @param cookTime cook time in ticks
     * @param smelting enable smelting
     * @param blasting enable blasting
     * @param smoking enable smoking
     * @param campfire enable campfire
     */
    public MaterialRecipeBuilder withSmeltingConfig(float xp, int cookTime, boolean smelting, boolean blasting, boolean smoking, boolean campfire) {
        // An xp of 0 is allowed. cookTime must be positive, and the default of 0 only stands while
        // no cooking method is enabled.
        if (xp < 0.0F) {
            throw new IllegalArgumentException("xp cannot be negative");
        }
        if (cookTime <= 0) {
            throw new IllegalArgumentException("cookTime must be > 0");
        }
        this.xp = xp;
        this.cookTime = cookTime;
        this.smelting = smelting;
        this.blasting = blasting;
        this.smoking = smoking;
        this.campfire = campfire;
        return this;
    }

    /** Builds the configured material family into the output. */
    public void build(RecipeOutput out, LibBaseRecipeProvider provider) {
        Objects.requireNonNull(out, "output cannot be null");
        Objects.requireNonNull(provider, "provider cannot be null");
        // The core family is always built. Each optional part that was not configured reaches the
        // provider as null.
        provider.buildMaterialFamily(
            out,
            oreTag,
            rawTag,
            ingotTag,
            nuggetTag,
            storageBlockTag,
            rawStorageBlockTag,
            ingotItem,
            nuggetItem,
            rawItem,
            storageBlock,
            rawStorageBlock,
            materialName
        );
        // Each optional group below is built only when every one of its parts was set, so a partly
        // configured group is skipped without error.
        if (rodTag != null && rodItem != null) {
            provider.buildRod(out, rodItem, ingotTag, materialName);
        }
        if (pickaxe != null && axe != null && shovel != null && sword != null && hoe != null) {
            provider.buildToolSet(out, ingotTag, pickaxe, axe, shovel, sword, hoe, materialName);
        }
        if (helmet != null && chestplate != null && leggings != null && boots != null) {
            provider.buildArmorSet(out, ingotTag, helmet, chestplate, leggings, boots, materialName);
        }
        // The door and trapdoor are built together, both from the ingot item rather than the ingot
        // tag.
        if (door != null && trapdoor != null) {
            provider.buildDoor(out, door, ingotItem, materialName);
            provider.buildTrapdoor(out, trapdoor, ingotItem, materialName);
        }
        if (baseBlock != null && smoothBlock != null && variationBlocks != null && stairBlocks != null && slabBlocks != null) {
            provider.buildBlockMaterial(out, ingotItem, baseBlock, smoothBlock, variationBlocks, stairBlocks, slabBlocks, materialName);
        }
        if (rustedBaseBlock != null && rustedSmoothBlock != null && rustedVariations != null && rustedStairs != null && rustedSlabs != null) {
            provider.buildRustedBlockMaterial(out, ingotItem, rustedBaseBlock, rustedSmoothBlock, rustedVariations, rustedStairs, rustedSlabs, materialName + "_rusted");
        }
        // The ore path and the raw path share the same xp, cook time and method flags, and differ
        // only in the name suffix.
        if (oreTag != null && (smelting || blasting || smoking || campfire)) {
            provider.buildSmeltingFamily(out, oreTag, ingotItem, xp, cookTime, materialName + "_ore", smelting, blasting, smoking, campfire);
        }
        if (rawItem != null && (smelting || blasting || smoking || campfire)) {
            provider.buildSmeltingFamily(out, rawItem, ingotItem, xp, cookTime, materialName + "_raw", smelting, blasting, smoking, campfire);
        }
        // Uses the same xp and cookTime as the other smelting, even when no cooking method flag is
        // enabled.
        if (includeRawStorageBlockSmelting && rawStorageBlock != null && storageBlock != null && cookTime > 0) {
            provider.buildRawStorageBlockSmelting(out, rawStorageBlock, storageBlock, xp, cookTime, materialName);
        }
    }
}
