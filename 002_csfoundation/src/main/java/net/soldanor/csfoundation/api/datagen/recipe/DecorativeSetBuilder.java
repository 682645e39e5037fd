package net.soldanor.csfoundation.api.datagen.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.level.block.Block;

/**
 * Builder for a full decorative block set including stonecutting and
 * craft-based stairs/slabs recipes.
 */
public class DecorativeSetBuilder {
    /**
     * Used as the name passed to the provider for this set's recipes.
     */
    private final String setName;
    private Block baseBlock;
    /**
     * Defaults to baseBlock and is overwritten each time baseBlock(...) is called. Set this after
     * baseBlock to keep a separate stonecutter input.
     */
    private Block baseBlockForStonecutter;
    private int baseToVariantStonecutterCount = 1;
    private int baseToStairsStonecutterCount = 1;
    /**
     * Default stonecutter yields: one variant or one stair per base block, two slabs per base
     * block.
     */
    private int baseToSlabStonecutterCount = 2;
    /**
     * Default crafting yields, per recipe, for stairs and slabs made from a variant.
     */
    private int variantToStairsCraftCount = 4;
    private int variantToSlabCraftCount = 6;
    private final List<LibBaseRecipeProvider.DecorativeVariant> variants = new ArrayList<>();

    /**
     * Creates a decorative set builder.
     *
     * @param setName set identifier used for recipe naming
     */
    public DecorativeSetBuilder(String setName) {
        this.setName = Objects.requireNonNull(setName, "setName cannot be null");
    }

    /** Sets the primary base block for this set. */
    public DecorativeSetBuilder baseBlock(Block base) {
        this.baseBlock = Objects.requireNonNull(base, "baseBlock cannot be null");
        // Resets the stonecutter input to the same block; any earlier baseBlockForStonecutter call
        // is lost.
        this.baseBlockForStonecutter = base;
        return this;
    }

    /** Sets a separate stonecutter input block. */
    public DecorativeSetBuilder baseBlockForStonecutter(Block base) {
        this.baseBlockForStonecutter = Objects.requireNonNull(base, "baseBlockForStonecutter cannot be null");
        return this;
    }

    /** Sets stonecutter output count for variant blocks. */
    public DecorativeSetBuilder stonecutterVariantCount(int count) {
        // Stonecutter counts must be at least 1.
        if (count <= 0) {
            throw new IllegalArgumentException("stonecutterVariantCount must be > 0");
        }
        this.baseToVariantStonecutterCount = count;
        return this;
    }

    /** Sets stonecutter output count for stairs. */
    public DecorativeSetBuilder stonecutterStairsCount(int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("stonecutterStairsCount must be > 0");
        }
        this.baseToStairsStonecutterCount = count;
        return this;
    }

    /** Sets stonecutter output count for slabs. */
    public DecorativeSetBuilder stonecutterSlabCount(int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("stonecutterSlabCount must be > 0");
        }
        this.baseToSlabStonecutterCount = count;
        return this;
    }

    /**
     * Sets craft output counts for stairs and slabs.
     *
     * @param variantToStairsCount stairs count crafted from one variant
     * @param variantToSlabCount slabs count crafted from one variant
     */
    public DecorativeSetBuilder craftOutputs(int variantToStairsCount, int variantToSlabCount) {
        // Unlike the stonecutter counts, zero is accepted here; only negative values are rejected.
        if (variantToStairsCount < 0 || variantToSlabCount < 0) {
            throw new IllegalArgumentException("Craft output counts cannot be negative");
        }
        this.variantToStairsCraftCount = variantToStairsCount;
        this.variantToSlabCraftCount = variantToSlabCount;
        return this;
    }

    /**
     * Adds a variant without stairs/slabs.
     *
     * @param normal variant block
     */
    public DecorativeSetBuilder addVariant(Block normal) {
        return addVariant(normal, null, null, null);
    }

    /**
     * Adds a variant with stairs and slab blocks.
     *
     * @param normal variant block
     * @param stairs stairs block or null
     * @param slab slab block or null
     */
    public DecorativeSetBuilder addVariant(Block normal, Block stairs, Block slab) {
        return addVariant(normal, stairs, slab, null);
    }

    /**
     * Adds a variant with stairs/slab/wall blocks.
     *
     * @param normal variant block
     * @param stairs stairs block or null
     * @param slab slab block or null
     * @param wall wall block or null
     */
    public DecorativeSetBuilder addVariant(Block normal, Block stairs, Block slab, Block wall) {
        // The normal block is not null-checked, and the same variant can be added more than once.
        // Variants are passed on in the order they were added.
        this.variants.add(new LibBaseRecipeProvider.DecorativeVariant(normal, stairs, slab, wall));
        return this;
    }

    /** Builds recipes for this set using the provided provider. */
    public void build(RecipeOutput out, LibBaseRecipeProvider provider) {
        // baseBlock is the only required setting; every count keeps its default if left unset.
        Objects.requireNonNull(baseBlock, "baseBlock must be set before building");
        Objects.requireNonNull(out, "output cannot be null");
        Objects.requireNonNull(provider, "provider cannot be null");
        provider.applyDecorativeSetRecipes(
            out,
            setName,
            baseBlock,
            baseBlockForStonecutter,
            variants,
            baseToVariantStonecutterCount,
            baseToStairsStonecutterCount,
            baseToSlabStonecutterCount,
            variantToStairsCraftCount,
            variantToSlabCraftCount
        );
    }
}
