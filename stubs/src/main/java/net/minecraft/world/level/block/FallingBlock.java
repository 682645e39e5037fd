// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties p) { super(p); }
    @Override protected abstract MapCodec<? extends FallingBlock> codec();
    @Override protected void onPlace(BlockState s, Level level, BlockPos pos, BlockState old, boolean moved) { level.scheduleTick(pos, this, getDelayAfterPlace()); }
    @Override protected BlockState updateShape(BlockState s, Direction d, BlockState n, LevelAccessor level, BlockPos pos, BlockPos np) { level.scheduleTick(pos, this, getDelayAfterPlace()); return super.updateShape(s, d, n, level, pos, np); }
    protected int getDelayAfterPlace() { return 2; }
    /**
     * Fire counts as free only if canBeReplaced says so, since this stub skips Minecraft's
     * fire-tag check.
     */
    public static boolean isFree(BlockState s) { return s.isAir() || s.liquid() || s.canBeReplaced(); }
    public abstract int getDustColor(BlockState s, BlockGetter level, BlockPos pos);
}
