/*
 * A crop that grows as two stacked blocks sharing one age range: ages below getTextureCount() are
 * the bottom half and later ages are the top half. Random ticks and the m_52263_ boost both grow
 * the bottom half first. Once the bottom half reaches getTextureCount() - 1, growth goes through
 * tryGrowTopBlock, which places or advances the block above. The top half survives only while a
 * finished bottom half sits below it, and shapes per age are built lazily into one shared array.
 */
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public abstract class DoubleTallCropBlock extends CropBlock {
    private VoxelShape[] shapeCache;

    protected DoubleTallCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract int getTextureCount();

    // Both halves share one age range; ages from getTextureCount() onward belong to the top half.
    @Override
    public int m_7419_() {
        // With getTextureCount() of 4 the ages run 0 to 7: 0 to 3 are the bottom half and 4 to 7
        // the top half.
        return getTextureCount() * 2 - 1;
    }

    public boolean isTopHalf(BlockState state) {
        return this.m_52305_(state) >= this.getTextureCount();
    }

    public int getTextureIndex(BlockState state) {
        int age = this.m_52305_(state);
        // Maps both halves onto the same 0-based texture index, so age 5 with a count of 4 gives
        // index 1.
        return this.isTopHalf(state) ? age - this.getTextureCount() : age;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Growth can write the block above, so nothing happens unless the area within 1 block is
        // loaded.
        if (!world.isAreaLoaded(pos, 1))
            return;

        int age = this.m_52305_(state);
        if (age >= this.m_7419_())
            return;

        float speed = m_52272_(this, world, pos);

        // The default handed to the Forge hook is whether a random roll with bound (int)(25 /
        // speed) + 1 comes out 0, so a larger speed from m_52272_ makes growth more likely.
        if (!ForgeHooks.onCropsGrowPre(world, pos, state, random.m_188503_((int)(25.0F / speed) + 1) == 0))
            return;

        if (age < this.getTextureCount() - 1) {
            world.m_7731_(pos, this.m_52289_(age + 1), 2);
        } else if (age == this.getTextureCount() - 1) {
            // A full bottom half keeps its age and grows the block above instead.
            this.tryGrowTopBlock(world, pos, 1);
        } else {
            world.m_7731_(pos, this.m_52289_(age + 1), 2);
        }

        // Gets the state from before the growth, since the local is never reloaded.
        ForgeHooks.onCropsGrowPost(world, pos, state);
    }

    @Override
    public void m_52263_(Level world, BlockPos pos, BlockState state) {
        int age = this.m_52305_(state);
        if (age >= this.m_7419_())
            return;

        int boost = this.m_7125_(world);
        // Example with a count of 4 at age 2 and a boost of 3: target is 5, the bottom is capped
        // at 3, and the spill of 2 starts a top half at age 4 + 2 - 1 = 5.
        int target = Math.min(age + boost, this.m_7419_());

        if (age < this.getTextureCount() - 1) {
            int newBottom = Math.min(target, this.getTextureCount() - 1);
            world.m_7731_(pos, this.m_52289_(newBottom), 2);

            int spill = target - newBottom;
            if (spill > 0) {
                this.tryGrowTopBlock(world, pos, spill);
            }
        } else if (age == this.getTextureCount() - 1) {
            this.tryGrowTopBlock(world, pos, boost);
        } else {
                 world.m_7731_(pos, this.m_52289_(target), 2);
        }
    }

    protected int m_7125_(Level world) {
        return world.f_46441_.m_188503_(3) + 2;
    }

    private void tryGrowTopBlock(Level world, BlockPos basePos, int growthAmount) {
        BlockPos topPos = basePos.m_7494_();
        BlockState topState = world.m_8055_(topPos);

        // An existing top half only moves up, capped at m_7419_(), and is not rewritten when
        // already at the cap.
        if (topState.m_60734_() instanceof DoubleTallCropBlock) {
            int current = this.m_52305_(topState);
            int updated = Math.min(current + growthAmount, this.m_7419_());

            if (updated > current) {
                world.m_7731_(topPos, this.m_52289_(updated), 2);
            }
        }
        else if (topState.m_60795_() || topState.m_247087_()) {
            // The new top block starts at the first top age plus the growth beyond one step.
            int initialAge = Math.min(this.getTextureCount() + growthAmount - 1, this.m_7419_());
            world.m_7731_(topPos, this.m_52289_(initialAge), 2);
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        if (this.isTopHalf(state)) {
            BlockState below = world.m_8055_(pos.m_7495_());
            // A top half stays only over this same block at the bottom half's last age or above.
            return below.m_60713_(this) &&
                    this.m_52305_(below) >= this.getTextureCount() - 1;
        }
        return super.m_7898_(state, world, pos);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos neighbor, boolean isMoving) {
        super.m_6861_(state, level, pos, block, neighbor, isMoving);

        if (!state.m_60710_(level, pos)) {
            // The second argument is true only when a bottom half breaks.
            level.m_46961_(pos, !this.isTopHalf(state));
        }
    }

    @Override
    public IntegerProperty m_7959_() {
        return super.m_7959_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        if (this.shapeCache == null) this.buildShapeCache();
        return this.shapeCache[this.m_52305_(state)];
    }

    private synchronized void buildShapeCache() {
        // Checked again inside the lock so a second caller does not rebuild the array.
        if (this.shapeCache != null) return;

        int maxAge = this.m_7419_();
        int texCount = this.getTextureCount();

        this.shapeCache = new VoxelShape[maxAge + 1];
        for (int age = 0; age <= maxAge; age++) {
            int index = this.isTopHalf(this.m_52289_(age)) ? age - texCount : age;
            // Heights step from 2 up to 16 over the texture indices, for example 2, 6.67, 11.33
            // and 16 with a count of 4. Math.max keeps a count of 1 from dividing by zero.
            double height = 2.0 + index * (14.0 / Math.max(1, texCount - 1));
            height = Math.min(height, 16.0);
            this.shapeCache[age] = Block.m_49796_(0D, 0D, 0D, 16D, height, 16D);
        }
    }
}
