// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * No randomTick override, so unlike Minecraft no amethyst buds ever grow beside it.
 */
public class BuddingAmethystBlock extends AmethystBlock {
    public static final MapCodec<BuddingAmethystBlock> CODEC = simpleCodec(BuddingAmethystBlock::new);
    private static final Direction[] DIRECTIONS = Direction.values();
    public BuddingAmethystBlock(BlockBehaviour.Properties p) { super(p); }
    @Override public MapCodec<BuddingAmethystBlock> codec() { return CODEC; }
    public static boolean canClusterGrowAtState(BlockState s) { return s.isAir() || s.is(Blocks.WATER) && s.getFluidState().getAmount() == 8; }
}
