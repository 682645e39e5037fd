/*
 * Cotton crop block whose state holds a growth age from 0 to 3, and whose outline, growth and
 * harvest all depend on that age. It grows in two ways: m_213898_ adds one stage when its checks
 * pass, and m_214148_ adds one stage capped at 3. m_6227_ harvests a plant of age 2 or 3, drops
 * cotton and resets the age to 0, so the plant regrows in place instead of being broken. The
 * constructor's default of age 0 needs AGE to be in the state definition, which m_7926_ arranges.
 */
package net.soldanor.csfoundation.Blocks.Plants;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class CottonPlant extends BushBlocks implements BonemealableBlock {
    public static final int MAX_AGE = 3;
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    private static final VoxelShape SAPLING_SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 8.0, 13.0);
    private static final VoxelShape MID_GROWTH_SHAPE = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);

    public CottonPlant(BlockBehaviour.Properties properties) {
        super(properties);
        // New plants start at age 0, which gives the short sapling shape and the first stage of
        // the growth cycle.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, Integer.valueOf(0)));
    }

    public ItemStack getCloneItemStack(LevelReader pLevel, BlockPos pPos, BlockState pState) {
        // Picking this block yields a cotton item.
        return new ItemStack(LibItems.COTTON.get());
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Age 0 uses the 10-wide, 8-tall box, ages 1 and 2 use the 14-wide, full-height box, and
        // age 3 falls back to the parent's shape.
        if (pState.m_61143_(AGE) == 0) {
            return SAPLING_SHAPE;
        } else {
            return pState.m_61143_(AGE) < 3 ? MID_GROWTH_SHAPE : super.m_5940_(pState, pLevel, pPos, pContext);
        }
    }

    public IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return 3;
    }

    public boolean m_6724_(BlockState pState) {
        // True only while age is below 3, so a fully grown plant returns false.
        return pState.m_61143_(AGE) < 3;
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        int i = pState.m_61143_(AGE);
        // A stage is added only when three things hold: age is below 3, m_45524_ on the position
        // from m_7494_ returns at least 9, and ForgeHooks.onCropsGrowPre agrees. The draw
        // m_188503_(5) == 0 is only the default result, which the hook may override.
        if (i < 3 && pLevel.m_45524_(pPos.m_7494_(), 0) >= 9 && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState,
                pRandom.m_188503_(5) == 0)) {
            BlockState blockstate = pState.m_61124_(AGE, i + 1);
            pLevel.m_7731_(pPos, blockstate, 2);
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223722_(blockstate));
            // The post hook receives the old state pState, not the grown one, after the new state
            // and game event are already applied.
            ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
        }
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
            InteractionHand pHand, BlockHitResult pHit) {
        int i = pState.m_61143_(AGE);
        boolean flag = i == 3;
        // On an unripe plant, holding Items.f_42499_ returns PASS, so this block does not handle
        // the click.
        if (!flag && pPlayer.m_21120_(pHand).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (i > 1) {
            // The drop is j, plus one at age 3: with j = 2, age 2 drops 2 cotton and age 3 drops
            // 3.
            int j = 1 + pLevel.f_46441_.m_188503_(2);
            m_49840_(pLevel, pPos,
                    new ItemStack(LibItems.COTTON.get(), j + (flag ? 1 : 0)));
            pLevel.m_5594_(null, pPos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F,
                    0.4F + pLevel.f_46441_.m_188501_() * 0.4F);
            // The harvest resets the age to 0 instead of removing the block.
            BlockState blockstate = pState.m_61124_(AGE, 0);
            pLevel.m_7731_(pPos, blockstate, 2);
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, blockstate));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else {
            // Ages 0 and 1 without that held item fall through to the parent's behaviour.
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(AGE);
    }

    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        return pState.m_61143_(AGE) < 3;
    }

    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Adds one stage, capped at 3: age 1 becomes 2, and age 3 stays 3.
        int i = Math.min(3, pState.m_61143_(AGE) + 1);
        pLevel.m_7731_(pPos, pState.m_61124_(AGE, i), 2);
    }
}
