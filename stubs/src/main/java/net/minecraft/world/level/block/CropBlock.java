// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * No entityInside override, so unlike Minecraft a ravager walking through never breaks the crop.
 */
public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final MapCodec<CropBlock> CODEC = simpleCodec(CropBlock::new);
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    private static final VoxelShape[] SHAPE_BY_AGE = { Block.box(0, 0, 0, 16, 2, 16), Block.box(0, 0, 0, 16, 4, 16), Block.box(0, 0, 0, 16, 6, 16), Block.box(0, 0, 0, 16, 8, 16), Block.box(0, 0, 0, 16, 10, 16), Block.box(0, 0, 0, 16, 12, 16), Block.box(0, 0, 0, 16, 14, 16), Block.box(0, 0, 0, 16, 16, 16) };
    public CropBlock(BlockBehaviour.Properties p) { super(p); registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0)); }
    @Override public MapCodec<? extends CropBlock> codec() { return CODEC; }
    @Override protected VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return SHAPE_BY_AGE[Math.min(getAge(s), 7)]; }
    @Override protected boolean mayPlaceOn(BlockState floor, BlockGetter level, BlockPos pos) { return floor.getBlock() instanceof FarmBlock; }
    protected IntegerProperty getAgeProperty() { return AGE; }
    public int getMaxAge() { return MAX_AGE; }
    public int getAge(BlockState s) { return s.getValue(getAgeProperty()); }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(getAgeProperty(), age); }
    public final boolean isMaxAge(BlockState s) { return getAge(s) >= getMaxAge(); }
    @Override protected boolean isRandomlyTicking(BlockState s) { return !isMaxAge(s); }
    @Override protected void randomTick(BlockState s, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isAreaLoaded(pos, 1)) return;
        if (level.getRawBrightness(pos, 0) >= 9) {
            int age = getAge(s);
            if (age < getMaxAge()) { float f = getGrowthSpeed(s, level, pos); if (random.nextInt((int) (25.0F / f) + 1) == 0) level.setBlock(pos, getStateForAge(age + 1), Block.UPDATE_CLIENTS); }
        }
    }
    public void growCrops(Level level, BlockPos pos, BlockState s) { level.setBlock(pos, getStateForAge(Math.min(getAge(s) + getBonemealAgeIncrease(level), getMaxAge())), Block.UPDATE_CLIENTS); }
    protected int getBonemealAgeIncrease(Level level) { return 2 + level.random.nextInt(4); }
    protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
        float f = 1.0F; BlockPos below = pos.below();
        for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++) {
            float g = 0.0F; BlockState b = level.getBlockState(below.offset(i, 0, j));
            if (b.getBlock() instanceof FarmBlock) { g = 1.0F; if (b.getValue(FarmBlock.MOISTURE) > 0) g = 3.0F; }
            if (i != 0 || j != 0) g /= 4.0F;
            f += g;
        }
        Block block = state.getBlock();
        boolean ns = level.getBlockState(pos.north()).is(block) || level.getBlockState(pos.south()).is(block), we = level.getBlockState(pos.west()).is(block) || level.getBlockState(pos.east()).is(block);
        // Only the four straight neighbours count here, while Minecraft also halves the speed when
        // the straight pairs don't both match but the same crop stands on a diagonal.
        if (ns && we) f /= 2.0F;
        return f;
    }
    @Override protected boolean canSurvive(BlockState s, LevelReader level, BlockPos pos) { return hasSufficientLight(level, pos) && super.canSurvive(s, level, pos); }
    protected static boolean hasSufficientLight(LevelReader level, BlockPos pos) { return level.getRawBrightness(pos, 0) >= 8; }
    protected ItemLike getBaseSeedId() { return net.minecraft.world.item.Items.WHEAT_SEEDS; }
    @Override public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState s) { return new ItemStack(getBaseSeedId()); }
    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState s) { return !isMaxAge(s); }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState s) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState s) { growCrops(level, pos, s); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) { b.add(AGE); }
}
