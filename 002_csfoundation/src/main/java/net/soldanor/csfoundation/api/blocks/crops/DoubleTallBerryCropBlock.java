/*
 * Implements a berry crop that can span two blocks. The lower half holds the real age and is the
 * only half that ticks. An upper half exists while the age counts as a tall stage, and applyAge
 * keeps both halves' ages in step, adding or removing the upper half as needed. Using the block
 * with an empty hand once it reaches the harvest age pops copies of the subclass's harvest stack
 * and resets the age. Breaking either half removes the other.
 */
package net.soldanor.csfoundation.api.blocks.crops;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.CommonHooks;

import org.jetbrains.annotations.Nullable;

public abstract class DoubleTallBerryCropBlock extends BaseCropBlock {

    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    protected DoubleTallBerryCropBlock(Properties properties) {
        super(properties);

        // Fresh placements start as the lower half at age 0; setPlacedBy adds the upper half when
        // needed.
        this.registerDefaultState(
                this.stateDefinition.any()
                        .setValue(this.getAgeProperty(), 0)
                        .setValue(HALF, DoubleBlockHalf.LOWER)
        );
    }

    /**
     * A null or empty stack means the block gives no harvest; hasHarvest checks both cases.
     */
    @Nullable
    public abstract ItemStack getHarvestStack();

    protected boolean hasHarvest() {
        var harvest = this.getHarvestStack();

        return harvest != null && !harvest.isEmpty();
    }

    protected int getSingleBlockStageCount() {
        // With the default of 0, every age counts as a tall stage, including age 0, so the plant
        // is two blocks tall from the moment it is placed.
        return 0;
    }

    protected boolean isTallStage(int age) {
        return age >= this.getSingleBlockStageCount();
    }

    @Override
    protected int getMinHarvestAge() {
        // Harvest is allowed only at max age by default, so isFullyGrown also means ripe.
        return this.getMaxAge();
    }

    @Override
    protected int getPostHarvestAge() {
        return 0;
    }

    @Override
    protected int getHarvestCount(Level level, int age) {
        int minHarvestAge = this.getMinHarvestAge();
        int maxSteps = Math.max(1, this.getMaxAge() - minHarvestAge);

        int steps = Math.min(maxSteps, Math.max(0, age - minHarvestAge));

        int minCount = 1 + Math.round(steps * 1F / maxSteps);
        // Unlike the base version, maxCount starts at 2. With the default min harvest age equal to
        // max age, maxSteps = max(1, 0) = 1 and steps = 0, so each harvest yields 1 or 2 items.
        int maxCount = 2 + Math.round(steps * 2F / maxSteps);

        return minCount + level.random.nextInt(maxCount - minCount + 1);
    }

    @Override
    protected boolean isFullyGrown(BlockState state) {
        return this.getAge(state) >= this.getMinHarvestAge();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    private boolean isLower(BlockState state) {
        return state.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        var level = context.getLevel();
        var pos = context.getClickedPos();

        // When age 0 already needs two blocks, placement is cancelled (null) at the top build row
        // or when the block above can't be replaced.
        if (this.isTallStage(0) && (pos.getY() >= level.getMaxBuildHeight() - 1 || !level.getBlockState(pos.above()).canBeReplaced(context))) {
            return null;
        }

        return this.defaultBlockState()
                .setValue(this.getAgeProperty(), 0)
                .setValue(HALF, DoubleBlockHalf.LOWER);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (this.isTallStage(0)) {
            // The upper half copies the placed state's age, which is 0.
            level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Only the lower half gets random ticks; the upper half's age is updated through applyAge.
        return this.isLower(state);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (!this.isLower(state)) {
            // An upper half survives only directly above a lower half of this block whose age is
            // still a tall stage.
            return level.getBlockState(pos.below()).is(this) && this.isLower(level.getBlockState(pos.below())) && this.isTallStage(this.getAge(level.getBlockState(pos.below())));
        }

        return super.canSurvive(state, level, pos);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide) {
            // The partner half is looked up from this half's position, and it is removed only if
            // it really is the opposite half of this block.
            var otherPos = this.isLower(state) ? pos.above() : pos.below();
            var otherState = level.getBlockState(otherPos);
            if (otherState.is(this) && this.isLower(otherState) != this.isLower(state)) {
                if (!player.isCreative()) {
                    dropResources(otherState, level, otherPos, null, player, player.getMainHandItem());
                }

                // The partner becomes the block form of its fluid state, so it turns to air unless
                // it held a fluid.
                level.setBlock(otherPos, otherState.getFluidState().createLegacyBlock(), 50);
                level.levelEvent(player, 2001, otherPos, Block.getId(otherState));
            }
        }

        return super.playerWillDestroy(level, pos, state, player);
    }

    // Sets the age on both halves, adding or removing the upper half as the stage requires.
    private void applyAge(Level level, BlockPos anyPos, BlockState anyState, int newAge) {
        // Clamps the target into 0..maxAge; for example, -1 becomes 0.
        var targetAge = Math.min(Math.max(newAge, 0), this.getMaxAge());

        var lowerPos = this.isLower(anyState) ? anyPos : anyPos.below();
        var upperPos = lowerPos.above();

        var lowerState = level.getBlockState(lowerPos);
        // If the lower position no longer holds this block, neither half is changed.
        if (!lowerState.is(this)) return;

        level.setBlock(lowerPos, lowerState.setValue(this.getAgeProperty(), targetAge), Block.UPDATE_CLIENTS);

        var upperState = level.getBlockState(upperPos);
        var upperExists = upperState.is(this);
        var tallNow = this.isTallStage(targetAge);

        if (tallNow) {
            if (upperExists) {
                level.setBlock(upperPos, upperState.setValue(this.getAgeProperty(), targetAge), Block.UPDATE_CLIENTS);
            } else if (upperState.isAir() || upperState.canBeReplaced()) {
                level.setBlock(upperPos,
                        this.defaultBlockState()
                                .setValue(this.getAgeProperty(), targetAge)
                                .setValue(HALF, DoubleBlockHalf.UPPER),
                        Block.UPDATE_CLIENTS
                );
            }
        } else if (upperExists) {
            // Falling below a tall stage clears an existing upper half.
            level.setBlock(upperPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Ticks on an upper half are ignored so growth is counted only once per plant.
        if (!this.isLower(state)) return;

        if (!level.isAreaLoaded(pos, 1)) return;

        var age = this.getAge(state);
        if (age >= this.getMaxAge()) return;

        float growthSpeed = this.getGrowthSpeed(state, level, pos);
        if (!CommonHooks.canCropGrow(level, pos, state, this.rollForGrowth(random, growthSpeed))) return;

        this.applyAge(level, pos, state, age + 1);
        // The post hook gets the pre-growth state of the lower half.
        CommonHooks.fireCropGrowPost(level, pos, state);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return this.getAge(state) < this.getMaxAge();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Bone meal always succeeds while the crop is below max age, but performBonemeal adds
        // exactly one stage and does not use getBonemealAgeIncrease.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int newAge = Math.min(this.getAge(state) + 1, this.getMaxAge());

        this.applyAge(level, pos, state, newAge);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        int age = this.getAge(state);
        // A crop that isn't ripe, or has no harvest, falls through to the parent's handling.
        if (age >= this.getMinHarvestAge() && this.hasHarvest()) {
            if (!level.isClientSide) {
                int count = this.getHarvestCount(level, age);
                // copyWithCount makes a copy, so the template stack returned by getHarvestStack
                // keeps its own count.
                ItemStack harvest = this.getHarvestStack().copyWithCount(count);

                popResource(level, pos, harvest);
                // The pitch varies randomly between 0.8 and 1.2.
                level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1F, 0.8F + level.random.nextFloat() * 0.4F);

                // The reset goes through applyAge, so the upper half is kept or removed according
                // to the post-harvest age; with the defaults, age 0 still keeps it.
                this.applyAge(level, pos, state, this.getPostHarvestAge());

                level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            }

            // Both client and server report success, but only the server changes the world.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        return super.useWithoutItem(state, level, pos, player, hit);
    }

    /**
     * Unlike the base properties, randomTicks() is not set here; which states tick is decided by
     * isRandomlyTicking instead.
     */
    public static Properties defaultProperties() {
        return Properties.of()
                .noCollission()
                .noOcclusion()
                .instabreak()
                .sound(SoundType.SWEET_BERRY_BUSH)
                .pushReaction(PushReaction.DESTROY)
                .mapColor(MapColor.PLANT);
    }
}
