/*
 * Provides a crop block whose growth, outline and yield are derived from its max age. Random ticks
 * advance the age by one stage when the area is loaded, the light is bright enough and a growth
 * roll passes, with NeoForge hooks able to veto or observe the change. Outline boxes are built
 * once per block instance into an age-indexed cache on first use. Bone meal increase and harvest
 * counts scale with the max age, and subclasses tune them by overriding the protected getters.
 */
package net.soldanor.csfoundation.api.blocks.crops;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.Tags;

public class BaseCropBlock extends CropBlock {

    /**
     * Holds one box per age, indexed by age, so it has length getMaxAge() + 1; it stays null until
     * the first getShape call.
     */
    private VoxelShape[] shapeCache;

    public BaseCropBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // While the crop is still growing, a fertilizer skips the block's own empty-hand handling,
        // so the item's own use (such as bone meal) runs instead.
        if (stack.is(Tags.Items.FERTILIZERS) && !this.isFullyGrown(state)) {
            return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        }

        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth speed reads the neighbouring blocks, so ticks are skipped unless every block
        // within one block is loaded.
        if (!level.isAreaLoaded(pos, 1)) return;

        int light = level.getRawBrightness(pos, 0);
        if (light < 9) return;

        int age = this.getAge(state);
        int maxAge = this.getMaxAge();
        if (age >= maxAge) return;

        float growthSpeed = this.getGrowthSpeed(state, level, pos);
        // The growth roll is passed in as the default answer, and the hook may override it either
        // way.
        if (!CommonHooks.canCropGrow(
                level, pos, state, this.rollForGrowth(random, growthSpeed)
        )) return;

        // Only clients are updated, so neighbours get no update; the post hook is handed the state
        // from before growth.
        level.setBlock(pos, this.getStateForAge(age + 1), Block.UPDATE_CLIENTS);
        CommonHooks.fireCropGrowPost(level, pos, state);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Built lazily because getMaxAge() and getMaxShapeHeight() may be overridden and are read
        // here rather than in the constructor.
        if (shapeCache == null) buildShapeCache();

        int age = getAge(state);

        return shapeCache[age];
    }

    @Override
    protected int getBonemealAgeIncrease(Level level) {
        int maxAge = this.getMaxAge();
        // Example with maxAge 7: min = max(1, round(1.4)) = 1, max = max(2, round(3.15)) = 3, so
        // bone meal adds 1 to 3 stages. The min + 1 floor keeps max above min even for tiny max
        // ages.
        int min = Math.max(1, Math.round(maxAge * 0.2F));
        int max = Math.max(min + 1, Math.round(maxAge * 0.45F));

        return min + level.random.nextInt(max - min + 1);
    }

    protected int getMinHarvestAge() {
        return 3;
    }

    protected int getPostHarvestAge() {
        return 1;
    }

    protected int getHarvestCount(Level level, int age) {
        int minHarvestAge = this.getMinHarvestAge();
        int maxSteps = Math.max(1, this.getMaxAge() - minHarvestAge);

        // steps counts the stages past the minimum harvest age, clamped to 0..maxSteps. Example
        // with maxAge 7: maxSteps = 4, and age 7 gives minCount 2 and maxCount 3, while age 3
        // always gives 1.
        int steps = Math.min(maxSteps, Math.max(0, age - minHarvestAge));

        int minCount = 1 + Math.round(steps * 1F / maxSteps);
        int maxCount = 1 + Math.round(steps * 2F / maxSteps);

        return minCount + level.random.nextInt(maxCount - minCount + 1);
    }

    protected boolean isFullyGrown(BlockState state) {
        return this.getAge(state) >= this.getMaxAge();
    }

    protected float getGrowthChanceMultiplier() {
        return 1.0F;
    }

    protected boolean rollForGrowth(RandomSource random, float growthSpeed) {
        // Example with speed 5: nextInt(6) gives 1 chance in 6, which is then scaled by the
        // multiplier; with the default of 1.0 that second test always passes.
        return random.nextInt((int) (25F / growthSpeed) + 1) == 0 && random.nextFloat() < this.getGrowthChanceMultiplier();
    }

    // Shapes grow linearly from 2 pixels tall at age 0 up to the max shape height.
    private synchronized void buildShapeCache() {
        // This check is repeated inside the synchronized method because another caller may have
        // finished the build while this one waited.
        if (shapeCache != null) return;

        int maxAge = this.getMaxAge();
        var maxHeight = this.getMaxShapeHeight();
        // Example with maxHeight 16 and maxAge 7: the step is 2, so the heights are 2, 4, … 16.
        // Math.max guards against a zero max age.
        var growthHeightStep = (maxHeight - 2D) / Math.max(1, maxAge);

        VoxelShape[] newCache = new VoxelShape[maxAge + 1];

        for (int i = 0; i <= maxAge; i++) {
            var currentHeight = Math.min(2D + (i * growthHeightStep), maxHeight);

            newCache[i] = Block.box(0D, 0D, 0D, 16D, currentHeight, 16D);
        }

        // The field is assigned only after the loop has filled every entry.
        shapeCache = newCache;
    }

    protected double getMaxShapeHeight() {
        return 16D;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers only the age; subclasses add their own properties after calling super.
        builder.add(this.getAgeProperty());
    }

    public static Properties defaultProperties() {
        return Properties.of()
                .noCollission()
                .noOcclusion()
                .instabreak()
                .randomTicks()
                .sound(SoundType.GRASS)
                .pushReaction(PushReaction.DESTROY)
                .mapColor(MapColor.PLANT);
    }
}
