// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Fluids of this type never spread in this stub: it has no tick override, so ticking does nothing,
 * unlike Minecraft, whose FlowingFluid spreads the fluid on tick.
 */
public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;
    @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> b) { b.add(FALLING); }
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getFlowing(int level, boolean falling) { return getFlowing().defaultFluidState().setValue(LEVEL, level).setValue(FALLING, falling); }
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }
    protected static int getLegacyLevel(FluidState state) { return state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0); }
    protected abstract BlockState legacyBlock();
    @Override protected BlockState createLegacyBlock(FluidState state) { return legacyBlock().setValue(net.minecraft.world.level.block.LiquidBlock.LEVEL, getLegacyLevel(state)); }
    @Override public boolean isSame(Fluid f) { return f == getSource() || f == getFlowing(); }
}
