package net.soldanor.csfoundation.api.datagen;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.common.Tags;

/**
 * Base {@link BlockLootSubProvider}.
 * <p>
 * Subclass and implement {@link #generate()} to define loot tables.
 * Use the pre-built helpers for common crop and ore patterns instead
 * of writing raw Minecraft loot-table boilerplate.
 * <p>
 * <h3>Quick reference</h3>
 * <ul>
 *   <li><b>Ores:</b>
 *     <ul>
 *       <li>{@link #createVariableOreDrops} — variable drop count (float range) + fortune</li>
 *     </ul>
 *   </li>
 *   <li><b>Wild crops:</b>
 *     <ul>
 *       <li>{@link #createWildCropDrops} / {@link #createWildTallCropDrops} — ground crops</li>
 *       <li>{@link #createSingularWildCropDrops} / {@link #createSingularWildTallCropDrops} — no fortune</li>
 *     </ul>
 *   </li>
 *   <li><b>Farmland crops:</b>
 *     <ul>
 *       <li>{@link #createCropDrops} — standard age-based crop (wheat-style)</li>
 *       <li>{@link #createSingularCropDrops} — no fortune</li>
 *       <li>{@link #createTallCropDrops} — two-block tall crop (corn-style)</li>
 *       <li>{@link #createSingularTallCropDrops} — no fortune</li>
 *       <li>{@link #createAgingCropDrops} — per-age yield table</li>
 *     </ul>
 *   </li>
 *   <li><b>Specialty:</b>
 *     <ul>
 *       <li>{@link #createTallBerryCropDrops} — two-block berry bush (always drops seed in lower half)</li>
 *     </ul>
 *   </li>
 *   <li><b>Shared conditions:</b>
 *     <ul>
 *       <li>{@link #dropsWholeBlock} / {@link #dropsProduce}</li>
 *       <li>{@link #buildAgeRangeCondition}</li>
 *     </ul>
 *   </li>
 * </ul>
 * <p>
 * <h3>Example — ground crop (beetroot-style):</h3>
 * <pre>{@code
 * dropSelf(BEETROOT.get());
 * add(BEETROOT_PLANT.get(),
 *     createWildCropDrops(BEETROOT_PLANT.get(),
 *                         BEETROOTS.get(),   // seed item
 *                         BEETROOTS.get())); // harvest item
 * }</pre>
 *
 * <h3>Example — farmland crop (wheat-style):</h3>
 * <pre>{@code
 * add(WHEAT_POD.get(),
 *     createCropDrops(WHEAT_CROP.get(),
 *                     WHEAT_SEEDS.get(),    // seed item
 *                     WHEAT.get(),          // harvest item
 *                     CropBlock.AGE, 5, 7));
 * }</pre>
 *
 * <h3>Example — aging crop (cotton-style yield table):</h3>
 * <pre>{@code
 * add(COTTON_POD.get(),
 *     createAgingCropDrops(COTTON_CROP.get(), COTTON.get(),
 *                          CottonBlock.AGE,
 *                          new float[][]{ {1,1}, {1,1}, {1,2}, {2,3} }));
 * }</pre>
 */
public class LibBaseBlockLootTableProvider extends BlockLootSubProvider {

    public LibBaseBlockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set exempts no items from the explosion check; all feature flags are enabled
        // so no block is skipped.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Implemented by subclasses for mod-specific blocks.
    }

    // =========================================================================
    // ORE DROPS
    // =========================================================================

    /**
     * Silk-touch drops the block itself; otherwise drops {@code drop} with a count between
     * {@code lowEnd} and {@code highEnd}, extended by fortune and reduced by explosion decay.
     */
    protected LootTable.Builder createVariableOreDrops(
            Block block,
            Item drop,
            float lowEnd,
            float highEnd
    ) {
        // Fortune is resolved from the registries passed in; lookupOrThrow and getOrThrow fail the
        // build if the registry or the enchantment is absent.
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        // With silk touch the block drops itself; otherwise the item count is set, fortune's ore
        // bonus is applied, and explosion decay may remove items last.
        return createSilkTouchDispatchTable(
                block,
                this.applyExplosionDecay(
                        block,
                        LootItem.lootTableItem(drop)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(lowEnd, highEnd)))
                                .apply(ApplyBonusCount.addOreBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)
                                ))
                )
        );
    }

    // =========================================================================
    // AGE RANGE HELPER
    // =========================================================================

    /**
     * Builds a loot condition that is true when the given block state {@code property}
     * falls within {@code [minAge, maxAge]} (inclusive).
     *
     * <p>Encodes the range as an {@link AnyOfCondition}
     * of individual {@link LootItemBlockStatePropertyCondition} instances —
     * one per matching integer value.
     *
     * @param cropBlock The block (or block family) to check.
     * @param ageProperty  The integer state property to range-check (e.g. {@code CropBlock.AGE}).
     * @param minAge       Minimum age value (inclusive).
     * @param maxAge       Maximum age value (inclusive).
     */
    private LootItemCondition.Builder buildAgeRangeCondition(
            Block cropBlock,
            IntegerProperty ageProperty,
            int minAge,
            int maxAge
    ) {
        List<LootItemCondition.Builder> conditions = new ArrayList<>();
        // Both bounds are inclusive; minAge 5 and maxAge 6 add two property checks, 5 and 6. When
        // minAge is greater than maxAge the loop adds nothing and anyOf gets an empty array.
        for (int age = minAge; age <= maxAge; age++) {
            conditions.add(
                    LootItemBlockStatePropertyCondition
                            .hasBlockStateProperties(cropBlock)
                            .setProperties(StatePropertiesPredicate.Builder.properties()
                                    .hasProperty(ageProperty, age))
            );
        }
        // An empty any-of never matches, so a range like minAgeForFruit == maxAge leaves the
        // partial-fruit pool dead instead of failing the build.
        return AnyOfCondition.anyOf(
                conditions.toArray(new LootItemCondition.Builder[0])
        );
    }

    // =========================================================================
    // GROUND CROP DROPS
    // =========================================================================

    /**
     * Drop table for a wild (non-farmland) crop that drops its seed and harvest item.
     * The whole block drops when silk-touch or shears are used.
     *
     * <pre>{@code
     * dropSelf(BEETROOT.get());
     * add(BEETROOT_PLANT.get(),
     *     createWildCropDrops(BEETROOT_PLANT.get(),
     *                         BEETROOTS.get(),       // seed item
     *                         BEETROOTS.get()));     // harvest item (same = beetroots)
     * }</pre>
     *
     * @param plantBlock The ground plant block.
     * @param seed       The seed item (can be same as drop).
     * @param drop       The harvest item.
     */
    protected LootTable.Builder createWildCropDrops(Block plantBlock, Item seed, Item drop) {
        // Default harvest range is 2 to 4 before fortune.
        return createWildCropDrops(plantBlock, seed, drop, 2.0F, 4.0F);
    }

    /**
     * Drop table for a wild crop that drops its seed and harvest item, with explicit fruit bounds.
     */
    protected LootTable.Builder createWildCropDrops(Block plantBlock, Item seed, Item drop, float minCount, float maxCount) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // With seed equal to drop a separate seed pool would add one more of the same item on
        // every break, so only the ranged pool is kept.
        if (seed == drop) {
            return LootTable.lootTable()
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(this.dropsWholeBlock())
                            .add(LootItem.lootTableItem(plantBlock)))
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(this.dropsProduce())
                            .add(LootItem.lootTableItem(drop)
                                    .apply(SetItemCountFunction.setCount(
                                            UniformGenerator.between(minCount, maxCount)))
                                    .apply(ApplyBonusCount.addUniformBonusCount(
                                            enchantments.getOrThrow(Enchantments.FORTUNE)))));
        }

        // The seed always drops as one item, without fortune; only the harvest item uses the count
        // range and fortune bonus.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.dropsWholeBlock())
                        .add(LootItem.lootTableItem(plantBlock)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(seed)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(drop)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(minCount, maxCount)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))));
    }

    /**
     * Drop table for a two-block tall wild crop (like corn pods on a stalk).
     * Only the lower half drops anything: the whole block when silk-touched or sheared,
     * otherwise the seed and the harvest item.
     *
     * <pre>{@code
     * add(CORN_CROP.get(),
     *     createWildTallCropDrops(CORN_CROP.get(),
     *                             CORN.get(),    // corn pods and corn are both items
     *                             CORN.get()));
     * }</pre>
     */
    protected LootTable.Builder createWildTallCropDrops(Block plantBlock, Item seed, Item drop) {
        // Default harvest range is 2 to 4 before fortune, as with the ground crop.
        return createWildTallCropDrops(plantBlock, seed, drop, 2.0F, 4.0F);
    }

    /**
     * Drop table for a two-block tall wild crop with explicit fruit bounds.
     */
    protected LootTable.Builder createWildTallCropDrops(Block plantBlock, Item seed, Item drop, float minCount, float maxCount) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // Tall crops break as two blocks; gating every pool on the lower half stops the plant from
        // dropping twice.
        LootItemCondition.Builder isLowerHalf = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(plantBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));

        // The shared item gets one ranged, fortune-scaled pool; a separate seed pool would add a
        // guaranteed extra item.
        if (seed == drop) {
            return LootTable.lootTable()
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(isLowerHalf)
                            .when(this.dropsWholeBlock())
                            .add(LootItem.lootTableItem(plantBlock)))
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(isLowerHalf)
                            .when(this.dropsProduce())
                            .add(LootItem.lootTableItem(drop)
                                    .apply(SetItemCountFunction.setCount(
                                            UniformGenerator.between(minCount, maxCount)))
                                    .apply(ApplyBonusCount.addUniformBonusCount(
                                            enchantments.getOrThrow(Enchantments.FORTUNE)))));
        }

        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(isLowerHalf)
                        .when(this.dropsWholeBlock())
                        .add(LootItem.lootTableItem(plantBlock)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(isLowerHalf)
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(seed)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(isLowerHalf)
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(drop)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(minCount, maxCount)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))));
    }

    /**
     * Minimal wild-crop drop table: drops the block itself when silk-touched / shears,
     * otherwise drops exactly one {@code drop} item (no fortune, no seed).
     *
     * <p>Use for plants that should only drop their item and nothing else.
     *
     * @param plantBlock  The ground block.
     * @param drop        The item to drop (normal, non-silk-touch).
     * @return A {@link LootTable.Builder} ready to pass to {@code add()}.
     */
    protected LootTable.Builder createSingularWildCropDrops(Block plantBlock, Item drop) {
        // The two pools are exact complements, so every break drops either the block or one item,
        // never both.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.dropsWholeBlock())
                        .add(LootItem.lootTableItem(plantBlock)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(drop)));
    }

    /**
     * Minimal tall wild-crop drop table: drops the tall block itself when silk-touched / shears,
     * otherwise drops exactly one {@code drop} item from the lower half (no fortune, no seed).
     *
     * <p>Use for tall plants that should only drop their item.
     *
     * @param plantBlock  The tall ground block (2 high).
     * @param drop        The item to drop (normal, non-silk-touch).
     * @return A {@link LootTable.Builder} ready to pass to {@code add()}.
     */
    protected LootTable.Builder createSingularWildTallCropDrops(Block plantBlock, Item drop) {
        // Only the lower half drops, so the tall plant is counted once.
        LootItemCondition.Builder isLowerHalf = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(plantBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));

        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(isLowerHalf)
                        .when(this.dropsWholeBlock())
                        .add(LootItem.lootTableItem(plantBlock)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(isLowerHalf)
                        .when(this.dropsProduce())
                        .add(LootItem.lootTableItem(drop)));
    }

    // =========================================================================
    // FARMLAND CROP DROPS
    // =========================================================================

    /**
     * Drop table for a standard farmland crop (wheat, soybeans, cotton, etc.).
     *
     * <ul>
     *   <li>Always drops one seed.</li>
     *   <li>When the age is at its maximum, also rolls seeds (0–2, fortune-multiplied).</li>
     *   <li>Drops one fruit if {@code minAgeForFruit <= age < maxAge}; drops 1–3 (fortune-multiplied) if {@code age == maxAge}.</li>
     * </ul>
     *
     * <p>If {@code seedItem == fruitItem} only one item always drops, plus the bonus roll when fully grown.
     *
     * <pre>{@code
     * add(WHEAT_POD.get(),
     *     createCropDrops(WHEAT_CROP.get(),
     *                     WHEAT_SEEDS.get(),   // seed
     *                     WHEAT.get(),         // fruit
     *                     CropBlock.AGE, 5, 7));
     * }</pre>
     *
     * @param cropBlock     The fully-grown crop block.
     * @param seedItem      The seed item (can equal {@code fruitItem}).
     * @param fruitItem     The harvested fruit item.
     * @param ageProperty   The {@link net.minecraft.world.level.block.state.properties.IntegerProperty}
     *                      for crop age (typically {@code CropBlock.AGE}).
     * @param minAgeForFruit  Minimum age at which fruit starts dropping (inclusive).
     * @param maxAge          Maximum age value (fully grown).
     */
    protected LootTable.Builder createCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int minAgeForFruit,
            int maxAge
    ) {
        // Defaults: 1 to 3 ripe fruit and 0 to 2 bonus seeds, both before fortune.
        return createCropDrops(cropBlock, seedItem, fruitItem, ageProperty, minAgeForFruit, maxAge, 1.0F, 3.0F, 0.0F, 2.0F);
    }

    /**
     * Drop table for a standard farmland crop with explicit seed and fruit bounds.
     */
    protected LootTable.Builder createCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int minAgeForFruit,
            int maxAge,
            float fruitFullMin,
            float fruitFullMax,
            float seedBonusMin,
            float seedBonusMax
    ) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        LootItemCondition.Builder fullyGrown = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(cropBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(ageProperty, maxAge));

        // Both items are the same, so separate seed and fruit pools would double the base drop;
        // this keeps one guaranteed item and the ripe bonus roll, with no partial-age fruit and no
        // fruitFull bounds.
        if (seedItem == fruitItem) {
            // Seed and fruit are the same item — one base drop plus the ripe bonus roll
            return LootTable.lootTable()
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .add(LootItem.lootTableItem(fruitItem)))
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(fullyGrown)
                            .add(LootItem.lootTableItem(fruitItem)
                                    .apply(SetItemCountFunction.setCount(
                                            UniformGenerator.between(seedBonusMin, seedBonusMax)))
                                    .apply(ApplyBonusCount.addUniformBonusCount(
                                            enchantments.getOrThrow(Enchantments.FORTUNE)))));
        }

        // Covers minAgeForFruit up to maxAge - 1, so it never overlaps fullyGrown; with ages 5 and
        // 7 fruit drops singly at ages 5 and 6 and the ranged roll takes over at 7.
        LootItemCondition.Builder notFullyGrown = buildAgeRangeCondition(cropBlock, ageProperty, minAgeForFruit, maxAge - 1);

        // Pool order is seed, ripe seed bonus, partial fruit, ripe fruit. The partial-fruit pool
        // puts its age check on the entry, not the pool, so it still rolls once but yields nothing
        // outside the range.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(seedItem)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(fullyGrown)
                        .add(LootItem.lootTableItem(seedItem)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(seedBonusMin, seedBonusMax)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(fruitItem)
                                .when(notFullyGrown)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(fullyGrown)
                        .add(LootItem.lootTableItem(fruitItem)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(fruitFullMin, fruitFullMax)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))));
    }

    /**
     * Minimal farmland crop drop table: always drops the seed item (no fortune bonus),
     * and drops the fruit item only when fully grown (no seed bonus, no fortune).
     *
     * <p>Use for crops where the seed/item count should never scale with fortune.
     * Differs from {@link #createCropDrops} which adds a seed-bonus roll.
     *
     * <pre>{@code
     * add(COTTON_POD.get(),
     *     createSingularCropDrops(COTTON_CROP.get(),
     *                             COTTON_SEEDS.get(),
     *                             COTTON.get(),
     *                             CottonBlock.AGE, 3));
     * }</pre>
     *
     * @param cropBlock     The fully-grown crop block.
     * @param seedItem      The seed item (can equal {@code fruitItem}).
     * @param fruitItem     The harvested fruit item.
     * @param ageProperty   The {@code IntegerProperty} for crop age.
     * @param maxAge        The fully-grown age value.
     */
    protected LootTable.Builder createSingularCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int maxAge
    ) {
        LootItemCondition.Builder fullyGrown = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(cropBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(ageProperty, maxAge));

        // One shared item drops once at any age and once more when fully grown, with no fortune.
        if (seedItem == fruitItem) {
            return LootTable.lootTable()
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .add(LootItem.lootTableItem(fruitItem)))
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(fullyGrown)
                            .add(LootItem.lootTableItem(fruitItem)));
        }

        // The fruit drops only at exactly maxAge; earlier ages yield the seed alone.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(seedItem)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(fullyGrown)
                        .add(LootItem.lootTableItem(fruitItem)));
    }

    // =========================================================================
    // TALL CROP DROPS
    // =========================================================================

    /**
     * Drop table for a two-block tall crop (like corn).
     *
     * <ul>
     *   <li>Ages {@code [0, bottomMaxAge]}: one seed, plus a seed roll (0–2, fortune-multiplied)
     *       at {@code age == bottomMaxAge}.</li>
     *   <li>Ages {@code (bottomMaxAge, maxAge]}: one fruit, plus a fruit roll (0–2, fortune-multiplied)
     *       at {@code age == maxAge}.</li>
     * </ul>
     *
     * <pre>{@code
     * add(CORN_CROP.get(),
     *     createTallCropDrops(CORN_CROP.get(),
     *                         CORN.get(),          // seed
     *                         CORN.get(),          // fruit  (same = corn)
     *                         CornBlock.AGE, 3, 7));
     * }</pre>
     *
     * @param cropBlock    The ground-level tall crop block.
     * @param seedItem     The seed item (= fruitItem if only one item on harvest).
     * @param fruitItem    The harvested fruit item.
     * @param ageProperty  The {@code IntegerProperty} for crop age.
     * @param bottomMaxAge Age range for the lower half defined as {@code [0, bottomMaxAge]}.
     * @param maxAge       Maximum (fully grown) age value.
     */
    protected LootTable.Builder createTallCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int bottomMaxAge,
            int maxAge
    ) {
        // Defaults give both bonus rolls a 0 to 2 range before fortune, so a fully grown stage can
        // add no extra items.
        return createTallCropDrops(cropBlock, seedItem, fruitItem, ageProperty, bottomMaxAge, maxAge, 0.0F, 2.0F, 0.0F, 2.0F);
    }

    /**
     * Drop table for a two-block tall crop with explicit bounds for the fortune-scaled bonus rolls.
     *
     * @param cropBlock      The ground-level tall crop block.
     * @param seedItem       The seed item (= fruitItem if only one item on harvest).
     * @param fruitItem      The harvested fruit item.
     * @param ageProperty    The {@code IntegerProperty} for crop age.
     * @param bottomMaxAge   Age range for the lower half defined as {@code [0, bottomMaxAge]}.
     * @param maxAge         Maximum (fully grown) age value.
     */
    protected LootTable.Builder createTallCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int bottomMaxAge,
            int maxAge,
            float seedMin,
            float seedMax,
            float fruitMin,
            float fruitMax
    ) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        LootItemCondition.Builder inBottomHalf =
                buildAgeRangeCondition(cropBlock, ageProperty, 0, bottomMaxAge);
        // Gates the seed bonus on bottomMaxAge exactly; the seed roll with defaults 0 to 2 can
        // give zero extra seeds before fortune.
        LootItemCondition.Builder bottomFullyGrown =
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(cropBlock)
                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                .hasProperty(ageProperty, bottomMaxAge));
        // Starts one above bottomMaxAge so the lower and upper ranges never share an age; with 3
        // and 7 the seed pools cover 0 to 3 and the fruit pools cover 4 to 7.
        LootItemCondition.Builder inTopHalf =
                buildAgeRangeCondition(cropBlock, ageProperty, bottomMaxAge + 1, maxAge);
        LootItemCondition.Builder fullyGrown =
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(cropBlock)
                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                .hasProperty(ageProperty, maxAge));

        // These pools check age only, not DoublePlantBlock.HALF, so any block state of cropBlock
        // in range drops the same items.
        return LootTable.lootTable()
                // Lower ages: one seed, plus a fortune-multiplied seed roll at bottomMaxAge
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(inBottomHalf)
                        .add(LootItem.lootTableItem(seedItem)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(bottomFullyGrown)
                        .add(LootItem.lootTableItem(seedItem)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(seedMin, seedMax)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))))
                // Upper ages: one fruit, plus a fortune-multiplied fruit roll at maxAge
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(inTopHalf)
                        .add(LootItem.lootTableItem(fruitItem)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(fullyGrown)
                        .add(LootItem.lootTableItem(fruitItem)
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(fruitMin, fruitMax)))
                                .apply(ApplyBonusCount.addUniformBonusCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE)))));
    }

    /**
     * Minimal tall-crop drop table: drops the seed item from the lower half (only when
     * {@code age <= bottomMaxAge}) and drops the fruit item from the upper half (only
     * when {@code age == maxAge}).
     *
     * <p>Use when neither half should scale with fortune — i.e. x1 drops throughout.
     * Differs from {@link #createTallCropDrops} which adds fortune-multiplied bonus rolls.
     *
     * <pre>{@code
     * add(CORN_CROP.get(),
     *     createSingularTallCropDrops(CORN_CROP.get(),
     *                                 CORN.get(),   // seed
     *                                 CORN.get(),   // fruit (same = corn)
     *                                 CornBlock.AGE, 3, 7));
     * }</pre>
     *
     * @param cropBlock    The ground-level tall crop block.
     * @param seedItem     The seed item.
     * @param fruitItem    The harvested fruit item.
     * @param ageProperty  The {@code IntegerProperty} for crop age.
     * @param bottomMaxAge Age range for the lower half defined as {@code [0, bottomMaxAge]}.
     * @param maxAge       Maximum (fully grown) age value.
     */
    protected LootTable.Builder createSingularTallCropDrops(
            Block cropBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int bottomMaxAge,
            int maxAge
    ) {
        // Seeds drop for ages 0 to bottomMaxAge; ages between bottomMaxAge and maxAge drop
        // nothing.
        LootItemCondition.Builder inBottomHalf =
                buildAgeRangeCondition(cropBlock, ageProperty, 0, bottomMaxAge);
        LootItemCondition.Builder fullyGrown =
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(cropBlock)
                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                .hasProperty(ageProperty, maxAge));

        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(inBottomHalf)
                        .add(LootItem.lootTableItem(seedItem)))
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(fullyGrown)
                        .add(LootItem.lootTableItem(fruitItem)));
    }

    // =========================================================================
    // TALL BERRY CROP DROPS
    // =========================================================================

    /**
     * Drop table for a two-block berry bush. Only the lower half drops anything.
     *
     * <ul>
     *   <li>Always drops one seed.</li>
     *   <li>At {@code age == maxAge}: a seed roll (0–2) and a fruit roll (1–3), both fortune-multiplied.</li>
     *   <li>At {@code minAgeForFruit <= age < maxAge}: one fruit.</li>
     * </ul>
     *
     * <p>If {@code seedItem == fruitItem} one fruit always drops, plus the bonus roll when fully ripe.
     *
     * @param bushBlock  The ground-level bush block (lower half).
     * @param seedItem   The seed item (can equal {@code fruitItem}).
     * @param fruitItem  The harvested berry item.
     * @param ageProperty The {@code IntegerProperty} for age.
     * @param minAgeForFruit  The minimum age at which fruit starts dropping.
     * @param maxAge      The fully-ripe age value.
     */
    protected LootTable.Builder createTallBerryCropDrops(
            Block bushBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int minAgeForFruit,
            int maxAge
    ) {
        // Defaults: 1 to 3 ripe fruit and 0 to 2 bonus seeds before fortune.
        return createTallBerryCropDrops(bushBlock, seedItem, fruitItem, ageProperty, minAgeForFruit, maxAge, 1.0F, 3.0F, 0.0F, 2.0F);
    }

    /**
     * Drop table for a two-block berry bush with explicit fruit and seed bounds.
     */
    protected LootTable.Builder createTallBerryCropDrops(
            Block bushBlock,
            Item seedItem,
            Item fruitItem,
            IntegerProperty ageProperty,
            int minAgeForFruit,
            int maxAge,
            float fruitMin,
            float fruitMax,
            float seedMin,
            float seedMax
    ) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // Only the lower half matches, so breaking the upper half drops nothing and a broken bush
        // is counted once.
        LootItemCondition.Builder isLowerHalf = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(bushBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));
        LootItemCondition.Builder fullyRipe = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(bushBlock)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(ageProperty, maxAge));

        // With one shared item the seed pool doubles as the base fruit drop, and the bonus uses
        // the seed bounds (default 0 to 2), not the fruit bounds.
        if (seedItem == fruitItem) {
            return LootTable.lootTable()
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(isLowerHalf)
                            .add(LootItem.lootTableItem(fruitItem)))
                    .withPool(LootPool.lootPool()
                            .setRolls(ConstantValue.exactly(1.0F))
                            .when(isLowerHalf)
                            .when(fullyRipe)
                            .add(LootItem.lootTableItem(fruitItem)
                                    .apply(SetItemCountFunction.setCount(
                                            UniformGenerator.between(seedMin, seedMax)))
                                    .apply(ApplyBonusCount.addUniformBonusCount(
                                            enchantments.getOrThrow(Enchantments.FORTUNE)))));
        }

        // The base seed has no age check, so the lower half drops one seed at every age.
        LootPool.Builder seedPool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .when(isLowerHalf)
                .add(LootItem.lootTableItem(seedItem));

        LootPool.Builder extraSeedPool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .when(isLowerHalf)
                .when(fullyRipe)
                .add(LootItem.lootTableItem(seedItem)
                        .apply(SetItemCountFunction.setCount(
                                UniformGenerator.between(seedMin, seedMax)))
                        .apply(ApplyBonusCount.addUniformBonusCount(
                                enchantments.getOrThrow(Enchantments.FORTUNE))));

        LootPool.Builder finalFruitPool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .when(isLowerHalf)
                .when(fullyRipe)
                .add(LootItem.lootTableItem(fruitItem)
                        .apply(SetItemCountFunction.setCount(
                                UniformGenerator.between(fruitMin, fruitMax)))
                        .apply(ApplyBonusCount.addUniformBonusCount(
                                enchantments.getOrThrow(Enchantments.FORTUNE))));

        LootTable.Builder builder = LootTable.lootTable()
                .withPool(seedPool)
                .withPool(extraSeedPool)
                .withPool(finalFruitPool);

        // The partial-fruit pool is only added when there are ages below maxAge to cover; when
        // minAgeForFruit equals maxAge the ripe pool alone supplies fruit.
        if (minAgeForFruit < maxAge) {
            LootItemCondition.Builder partiallyRipe = buildAgeRangeCondition(bushBlock, ageProperty, minAgeForFruit, maxAge - 1);
            builder.withPool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .when(isLowerHalf)
                    .add(LootItem.lootTableItem(fruitItem)
                            .when(partiallyRipe)));
        }

        return builder;
    }

    // =========================================================================
    // AGING (VARIABLE YIELD) CROP DROPS
    // =========================================================================

    /**
     * Drop table for an aging crop where the fruit yield ranges vary per age.
     *
     * <p>Each age gets its own pool that drops the fruit with that age's count range.
     * Equal bounds of 1 or less drop a single item. Fortune applies only at the final
     * (fully-grown) age.
     *
     * <pre>{@code
     * // [minFruit, maxFruit] per age; last entry = fully grown (fortune applied)
     * add(COTTON_POD.get(),
     *     createAgingCropDrops(COTTON_CROP.get(),
     *                          COTTON.get(),
     *                          CottonBlock.AGE,
     *                          new float[][]{ {1,1}, {1,1}, {1,2}, {2,3} }));
     * }</pre>
     *
     * @param cropBlock   The crop block.
     * @param fruitItem   The harvested fruit item.
     * @param ageProperty The {@code IntegerProperty} for crop age.
     * @param yieldRanges Array indexed by age; each entry is {@code {minFruit, maxFruit}}.
     *                    The last entry is treated as the fortune-boosted fully-grown yield.
     */
    protected LootTable.Builder createAgingCropDrops(
            Block cropBlock,
            Item fruitItem,
            IntegerProperty ageProperty,
            float[][] yieldRanges
    ) {
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        LootTable.Builder builder = LootTable.lootTable();
        // The last index of yieldRanges is taken as the fully grown age, so the array length must
        // equal the property's value count; for {{1,1},{1,1},{1,2},{2,3}} maxAge is 3 and only age
        // 3 gets fortune.
        int maxAge = yieldRanges.length - 1;

        // One pool per age, each gated on an exact age match, so at most one pool fires for any
        // block state; an empty yieldRanges array adds no pools and produces an empty table.
        for (int age = 0; age < yieldRanges.length; age++) {
            LootItemCondition.Builder ageCondition = LootItemBlockStatePropertyCondition
                    .hasBlockStateProperties(cropBlock)
                    .setProperties(StatePropertiesPredicate.Builder.properties()
                            .hasProperty(ageProperty, age));

            // Each entry must hold at least two values; a shorter inner array throws
            // ArrayIndexOutOfBoundsException while the table is built.
            float minFruit = yieldRanges[age][0];
            float maxFruit = yieldRanges[age][1];

            var item = LootItem.lootTableItem(fruitItem);
            // Equal bounds give a fixed count; a bound of 1 or less needs no count function,
            // because a loot item defaults to one, so {1,1} drops exactly one item and {3,3} drops
            // exactly three.
            if (minFruit == maxFruit) {
                if (minFruit > 1) item.apply(SetItemCountFunction.setCount(ConstantValue.exactly(minFruit)));
            } else {
                // Unequal bounds roll a uniform count; {1,2} drops one or two items, with the
                // float roll rounded down by the count function.
                item.apply(SetItemCountFunction.setCount(UniformGenerator.between(minFruit, maxFruit)));
            }
            if (age == maxAge) {
                item.apply(ApplyBonusCount.addUniformBonusCount(
                        enchantments.getOrThrow(Enchantments.FORTUNE)));
            }

            builder.withPool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .when(ageCondition)
                    .add(item));
        }

        return builder;
    }

    // =========================================================================
    // SHARED CONDITION HELPERS
    // =========================================================================

    /**
     * A condition that is true when the whole block should drop itself:
     * when silk-touching <em>or</em> when using shears.
     *
     * <p>Use as {@code .when(dropsWholeBlock())} in a pool, and
     * {@code .when(dropsProduce())} in the companion pool.
     *
     * <p>Note: {@link net.neoforged.neoforge.common.Tags.Items#TOOLS_SHEAR} is provided
     * by NeoForge and covers both vanilla shears and any mod shears tagged correctly.
     */
    protected LootItemCondition.Builder dropsWholeBlock() {
        // True with silk touch or any tool in the shears tag.
        return AnyOfCondition.anyOf(
                this.hasSilkTouch(),
                MatchTool.toolMatches(
                        ItemPredicate.Builder.item()
                                .of(Tags.Items.TOOLS_SHEAR)
                )
        );
    }

    /**
     * A condition that is true when only the produce (seed/fruit) should drop,
     * i.e. NOT when silk-touching and NOT when using shears.
     *
     * <p>Use as {@code .when(dropsProduce())} in a pool, and
     * {@code .when(dropsWholeBlock())} in the companion pool.
     */
    protected LootItemCondition.Builder dropsProduce() {
        // The exact inverse of dropsWholeBlock, so paired pools never both fire.
        return this.dropsWholeBlock().invert();
    }
}
