/*
 * Grows a crop as a lower block and, once the lower half reaches its last stage, an upper block,
 * with one age scale split between the two. Only lower halves tick; randomTick and growCrops read
 * an effective age through getEffectiveAge, gate on canAdvance, then write through setPlantAge,
 * which pins the lower half at its last stage while an upper half exists and places or removes the
 * upper half as the age crosses that boundary. Harvesting a fully grown upper half drops the crop
 * back to a lone lower half, and breaking either half removes the other.
 */
package net.soldanor.csfoundation.api.blocks.crops;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.CommonHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Two-block tall crop helper.
 * Bottom blocks advance until they reach the last shared texture. Top blocks
 * handle the remaining growth and hold the harvestable stage.
 */
public abstract class DoubleTallCropBlock extends BaseCropBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    /**
     * Collision and outline shapes indexed by age, built lazily on first getShape call.
     */
    private VoxelShape[] shapeCache;

    protected DoubleTallCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(this.getAgeProperty(), 0)
                .setValue(HALF, DoubleBlockHalf.LOWER));
    }

    /**
     * Number of ages held by the lower half, 0 to this count minus one.
     */
    public abstract int getBottomTextureCount();

    public abstract int getTopTextureCount();

    @Nullable
    public abstract ItemStack getHarvestStack();

    protected boolean hasHarvest() {
        ItemStack harvest = this.getHarvestStack();
        // A null or empty stack disables harvesting, so right-clicks fall through to the
        // superclass.
        return harvest != null && !harvest.isEmpty();
    }

    @Override
    public int getMaxAge() {
        // Lower ages run 0 to bottom-1 and upper ages continue from bottom; with 4 bottom and 3
        // top textures, max is 6 and the upper half uses 4 to 6.
        return this.getBottomTextureCount() + this.getTopTextureCount() - 1;
    }

    public boolean isTopHalf(BlockState state) {
        return state.getValue(HALF) == DoubleBlockHalf.UPPER;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (this.isFullyGrown(state) && this.hasHarvest()) {
            if (!level.isClientSide) {
                int age = this.getAge(state);
                // The count comes from the age of the clicked upper half.
                ItemStack harvest = this.getHarvestStack().copyWithCount(this.getHarvestCount(level, age));
                Block.popResource(level, pos, harvest);
                level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.2F + level.random.nextFloat() * 0.4F);

                // Harvest only reverts growth when a matching lower half sits below the clicked
                // block.
                BlockState lowerState = level.getBlockState(pos.below());
                if (lowerState.is(this) && !this.isTopHalf(lowerState)) {
                    // The lower half is pinned at bottom-1 while an upper exists, so with 4 bottom
                    // textures this gives 2; setPlantAge then sets the lower half to 2 and removes
                    // the upper half.
                    int revertedAge = Math.max(0, this.getAge(lowerState) - 1);
                    this.setPlantAge(level, pos, state, revertedAge);
                }

                level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            }

            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        return super.useWithoutItem(state, level, pos, player, hit);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide) {
            BlockPos otherPos = this.isTopHalf(state) ? pos.below() : pos.above();
            BlockState otherState = level.getBlockState(otherPos);
            // Only a matching opposite half is removed, so breaking a lone lower half leaves
            // unrelated blocks above untouched.
            if (otherState.is(this) && this.isTopHalf(otherState) != this.isTopHalf(state)) {
                if (!player.isCreative()) {
                    Block.dropResources(otherState, level, otherPos, null, player, player.getMainHandItem());
                }

                // The other half is replaced by its fluid's legacy block, keeping any fluid in
                // place instead of leaving plain air.
                level.setBlock(otherPos, otherState.getFluidState().createLegacyBlock(), 50);
                level.levelEvent(player, 2001, otherPos, Block.getId(otherState));
            }
        }

        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Growth needs neighbours loaded because the block above is read and possibly written.
        if (!level.isAreaLoaded(pos, 1)) {
            return;
        }
        if (level.getRawBrightness(pos, 0) < 9) {
            return;
        }

        if (!this.canAdvance(level, pos, state)) {
            return;
        }

        int current = this.getEffectiveAge(level, pos, state);
        float speed = this.getGrowthSpeed(state, level, pos);
        if (!CommonHooks.canCropGrow(level, pos, state, rollForGrowth(random, speed))) {
            return;
        }

        // Advances one stage; with 4 bottom textures a lower half at effective age 2 jumps
        // straight to a new upper half at age 4.
        this.setPlantAge(level, pos, state, current + 1);
        CommonHooks.fireCropGrowPost(level, pos, state);
    }

    @Override
    public void growCrops(Level level, BlockPos pos, BlockState state) {
        if (!this.canAdvance(level, pos, state)) {
            return;
        }

        int current = this.getEffectiveAge(level, pos, state);
        // With 4 bottom textures, current 1 plus an increase of 3 gives 4, so setPlantAge places
        // the upper half directly.
        int target = Math.min(current + this.getBonemealAgeIncrease(level), this.getMaxAge());
        if (target <= current) {
            return;
        }

        this.setPlantAge(level, pos, state, target);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return this.canAdvance(level, pos, state);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (this.isTopHalf(state)) {
            BlockState below = level.getBlockState(pos.below());
            // An upper half survives only above a matching lower half that has reached its last
            // stage, bottom-1.
            return below.is(this)
                    && !this.isTopHalf(below)
                    && this.getAge(below) >= this.getBottomTextureCount() - 1;
        }

        return super.canSurvive(state, level, pos);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (this.shapeCache == null) {
            this.buildShapeCache();
        }
        // The array has maxAge+1 entries, one per age.
        return this.shapeCache[this.getAge(state)];
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Upper halves never tick on their own; all growth is driven from the lower half.
        return !this.isTopHalf(state);
    }

    @Override
    protected boolean isFullyGrown(BlockState state) {
        // Only an upper half can be fully grown, so a lower half never takes the harvest branch.
        return this.isTopHalf(state) && this.getAge(state) >= this.getMaxAge();
    }

    private boolean hasUpper(BlockState upperState) {
        return upperState.is(this) && this.isTopHalf(upperState);
    }

    private boolean canPlaceUpper(BlockState upperState) {
        return upperState.isAir() || upperState.canBeReplaced();
    }

    private int getEffectiveAge(LevelReader level, BlockPos pos, BlockState state) {
        // Both halves resolve to the same lower position, so growth reads the same state from
        // either half.
        BlockPos lowerPos = this.isTopHalf(state) ? pos.below() : pos;
        BlockState lowerState = level.getBlockState(lowerPos);
        BlockState upperState = level.getBlockState(lowerPos.above());

        if (this.hasUpper(upperState)) {
            // When an upper half exists, its age is the plant's age.
            return this.getAge(upperState);
        }

        int lowerAge = lowerState.is(this) ? this.getAge(lowerState) : this.getAge(state);
        // Without an upper half the age is capped at bottom-2, so a lower half left at bottom-1
        // still reports one stage below the jump that places the upper half.
        return Math.min(lowerAge, Math.max(0, this.getBottomTextureCount() - 2));
    }

    private boolean canAdvance(LevelReader level, BlockPos pos, BlockState state) {
        int effective = this.getEffectiveAge(level, pos, state);
        if (effective >= this.getMaxAge()) {
            return false;
        }

        // Below bottom-2 the next step only changes the lower half, so the block above does not
        // matter.
        if (effective < this.getBottomTextureCount() - 2) {
            return true;
        }

        BlockPos lowerPos = this.isTopHalf(state) ? pos.below() : pos;
        BlockState upperState = level.getBlockState(lowerPos.above());
        // At or past bottom-2 the next step needs an upper half or a free or replaceable block
        // above.
        return this.hasUpper(upperState) || this.canPlaceUpper(upperState);
    }

    private void setPlantAge(Level level, BlockPos pos, BlockState state, int newAge) {
        int bottomCount = this.getBottomTextureCount();
        int bottomMax = bottomCount - 1;
        int clamped = Mth.clamp(newAge, 0, this.getMaxAge());

        BlockPos lowerPos = this.isTopHalf(state) ? pos.below() : pos;
        BlockState lowerState = level.getBlockState(lowerPos);
        // Growth is applied only through a valid lower half; anything else is ignored.
        if (!lowerState.is(this) || this.isTopHalf(lowerState)) {
            return;
        }

        BlockPos upperPos = lowerPos.above();
        BlockState upperState = level.getBlockState(upperPos);
        boolean upperExists = this.hasUpper(upperState);

        if (clamped >= bottomMax) {
            // Reaching bottom-1 is promoted to bottom, so the lower half's last stage is never
            // shown without an upper half.
            clamped = Math.max(clamped, bottomCount);
            if (!upperExists && !this.canPlaceUpper(upperState)) {
                // When the space above is blocked, the age falls back to bottom-2, the highest
                // lower-only stage.
                clamped = Math.max(0, bottomMax - 1);
            }
        }

        if (clamped >= bottomCount) {
            // The lower half is pinned at bottom-1 while the upper half holds the real age.
            level.setBlock(lowerPos, lowerState.setValue(this.getAgeProperty(), bottomMax), Block.UPDATE_CLIENTS);
            if (upperExists) {
                level.setBlock(upperPos, upperState.setValue(this.getAgeProperty(), clamped), Block.UPDATE_CLIENTS);
            } else {
                level.setBlock(upperPos, this.getStateForAge(clamped).setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_CLIENTS);
            }
        } else {
            level.setBlock(lowerPos, lowerState.setValue(this.getAgeProperty(), clamped), Block.UPDATE_CLIENTS);
            if (upperExists) {
                // Dropping below the split removes an existing upper half, as harvesting does.
                level.setBlock(upperPos, upperState.getFluidState().createLegacyBlock(), Block.UPDATE_CLIENTS);
            }
        }
    }

    /**
     * Synchronized and rechecked so concurrent first calls build the array once.
     */
    private synchronized void buildShapeCache() {
        if (this.shapeCache != null) {
            return;
        }

        int bottomCount = this.getBottomTextureCount();
        int topCount = this.getTopTextureCount();
        int maxAge = this.getMaxAge();
        double bottomMaxHeight = this.getBottomMaxShapeHeight();
        double topMaxHeight = this.getTopMaxShapeHeight();
        // Heights rise linearly from 2 pixels; with 4 bottom textures and a 16 maximum the step is
        // 14/3, giving 2, 6.67, 11.33 and 16.
        double bottomStep = (bottomMaxHeight - 2.0D) / Math.max(1, bottomCount - 1);
        double topStep = (topMaxHeight - 2.0D) / Math.max(1, topCount - 1);

        VoxelShape[] shapes = new VoxelShape[maxAge + 1];
        for (int age = 0; age <= maxAge; age++) {
            double height;
            if (age < bottomCount) {
                height = Math.min(2.0D + (age * bottomStep), bottomMaxHeight);
            } else {
                int topIndex = age - bottomCount;
                // Upper ages restart from 2 pixels; with 3 top textures ages 4, 5 and 6 give 2, 9
                // and 16.
                height = Math.min(2.0D + (topIndex * topStep), topMaxHeight);
            }
            // Every shape spans 2 to 14 horizontally and differs only in height.
            shapes[age] = Block.box(2.0D, 0.0D, 2.0D, 14.0D, height, 14.0D);
        }

        this.shapeCache = shapes;
    }

    /**
     * Overridable caps on shape height for each half, in pixels.
     */
    protected double getBottomMaxShapeHeight() {
        return 16.0D;
    }

    protected double getTopMaxShapeHeight() {
        return 16.0D;
    }
}
