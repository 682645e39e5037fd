// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class LavaFluid extends FlowingFluid {
    @Override public Fluid getFlowing() { return Fluids.FLOWING_LAVA; }
    @Override public Fluid getSource() { return Fluids.LAVA; }
    /**
     * The delay is always 30 ticks in this stub and the level is ignored, unlike Minecraft, which
     * uses 10 ticks in ultra-warm dimensions.
     */
    @Override public int getTickDelay(LevelReader level) { return 30; }
    @Override protected BlockState legacyBlock() { return Blocks.LAVA.defaultBlockState(); }
    public static class Source extends LavaFluid {
        @Override public boolean isSource(FluidState s) { return true; }
        @Override public int getAmount(FluidState s) { return 8; }
    }
    public static class Flowing extends LavaFluid {
        @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> b) { super.createFluidStateDefinition(b); b.add(LEVEL); }
        @Override public boolean isSource(FluidState s) { return false; }
        @Override public int getAmount(FluidState s) { return s.getValue(LEVEL); }
    }
}
