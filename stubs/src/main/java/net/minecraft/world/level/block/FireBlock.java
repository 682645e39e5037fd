// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    public static final MapCodec<FireBlock> CODEC = simpleCodec(FireBlock::new);
    public FireBlock(BlockBehaviour.Properties properties) { super(properties); }
    @Override protected MapCodec<? extends FireBlock> codec() { return CODEC; }
    /**
     * Only a sturdy top face below counts here; Minecraft's fire also survives next to flammable
     * blocks.
     */
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { BlockPos below = pos.below(); return level.getBlockState(below).isFaceSturdy(level, below, Direction.UP); }
}
