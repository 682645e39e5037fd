package net.soldanor.csfoundation.api.datagen.worldgen;

import java.util.List;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

/**
 * CSFoundation's ore placement presets.
 *
 * <p>Provides standard height ranges and count+rarity patterns for
 * defining ore vein features.</p>
 *
 * <p>These produce raw {@link PlacementModifier} lists. Feed them into
 * {@link FeatureBuilder#withPlacement(PlacementModifier...)} or use them
 * directly with {@link net.minecraft.world.level.levelgen.placement.PlacedFeature}.</p>
 */
public class CSOrePlacement {

    /** Ore rule test helpers for common target blocks */
    public enum OreType {
        /**
         * Stone and deepslate match the vanilla ore-replaceable tags, so any block in those tags
         * counts as a target.
         */
        STONE(new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES)),
        DEEPSLATE(new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES)),
        /**
         * Single-block matches: only that exact block is replaced, unlike the tag-based entries.
         */
        NETHER(new BlockMatchTest(Blocks.NETHERRACK)),
        END(new BlockMatchTest(Blocks.END_STONE)),
        SAND(new TagMatchTest(BlockTags.SAND)),
        DIRT(new TagMatchTest(BlockTags.DIRT)),
        CLAY(new BlockMatchTest(Blocks.CLAY)),
        GRAVEL(new BlockMatchTest(Blocks.GRAVEL));

        public final RuleTest test;

        OreType(RuleTest test) {
            this.test = test;
        }
    }

    /** Standard height ranges used across the overworld and nether */
    public enum HeightRange {
        /**
         * Absolute Y values, not offsets from the world's bottom or top.
         */
        OVERWORLD_COMMON(VerticalAnchor.absolute(0), VerticalAnchor.absolute(256)),
        /**
         * Ends at 0 where OVERWORLD_COMMON begins, so Y 0 belongs to both ranges.
         */
        OVERWORLD_DEEP(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0)),
        NETHER(VerticalAnchor.absolute(0), VerticalAnchor.absolute(128)),
        NETHER_BURIED(VerticalAnchor.absolute(0), VerticalAnchor.absolute(110));

        public final VerticalAnchor min;
        public final VerticalAnchor max;

        HeightRange(VerticalAnchor min, VerticalAnchor max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * A descriptor for an ore: its name, block, count, height range, biome tag
     * and placement flags.
     */
    public record OreEntry(
            String name,
            Block block,
            int count,
            HeightRange heightRange,
            TagKey<Biome> biomeTag,
            boolean useTriangular,
            boolean buried
    ) {}

    /**
     * Build a single ore's full placement chain:
     * {@code count/rarity → InSquarePlacement → height → BiomeFilter}
     */
    public static List<PlacementModifier> orePlacement(
            PlacementModifier count,
            PlacementModifier height
    ) {
        // Order matters: count or rarity decides how many attempts, spread picks x and z, height
        // picks y, and the biome filter then drops attempts outside the feature's biomes.
        return List.of(
                count,
                InSquarePlacement.spread(),
                height,
                BiomeFilter.biome()
        );
    }

    /** Common ore: a fixed number of veins per chunk */
    public static List<PlacementModifier> commonOrePlacement(int veinCount, PlacementModifier height) {
        // For example, 8 gives eight placement attempts per chunk before the height and biome
        // steps.
        return orePlacement(CountPlacement.of(veinCount), height);
    }

    /** Buried ore: like common ore, limited to a maximum surface water depth */
    public static List<PlacementModifier> buriedOrePlacement(
            int veinCount,
            PlacementModifier height,
            int maxWaterDepth
    ) {
        // Spelled out rather than calling orePlacement so the water-depth filter sits after the
        // height step and before the biome filter.
        return List.of(
                CountPlacement.of(veinCount),
                InSquarePlacement.spread(),
                height,
                SurfaceWaterDepthFilter.forMaxDepth(maxWaterDepth),
                BiomeFilter.biome()
        );
    }

    /** Rare ore: uses rarity filter */
    public static List<PlacementModifier> rareOrePlacement(int rarity, PlacementModifier height) {
        // Yields either zero or one attempt per chunk; for example, 4 gives one attempt in about
        // one chunk of every four.
        return orePlacement(RarityFilter.onAverageOnceEvery(rarity), height);
    }

    /** Rare buried ore */
    public static List<PlacementModifier> rareBuriedOrePlacement(
            int rarity,
            PlacementModifier height,
            int maxWaterDepth
    ) {
        // Same order as buriedOrePlacement, with the rarity filter replacing the fixed count.
        return List.of(
                RarityFilter.onAverageOnceEvery(rarity),
                InSquarePlacement.spread(),
                height,
                SurfaceWaterDepthFilter.forMaxDepth(maxWaterDepth),
                BiomeFilter.biome()
        );
    }

    /**
     * Height placement within the entry's range: triangular if requested,
     * otherwise uniform.
     */
    public static PlacementModifier heightPlacement(OreEntry entry) {
        // A triangular spread is densest midway between min and max; for NETHER that is near Y 64.
        if (entry.useTriangular()) {
            return HeightRangePlacement.triangle(entry.heightRange().min, entry.heightRange().max);
        } else {
            return HeightRangePlacement.uniform(entry.heightRange().min, entry.heightRange().max);
        }
    }
}
