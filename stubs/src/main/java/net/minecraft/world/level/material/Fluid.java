// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    private final Holder.Reference<Fluid> builtInRegistryHolder = BuiltInRegistries.FLUID.createIntrusiveHolder(this);
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private FluidState defaultFluidState;
    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> b = new StateDefinition.Builder<>(this);
        createFluidStateDefinition(b);
        stateDefinition = b.create(Fluid::defaultFluidState, FluidState::new);
        registerDefaultState(stateDefinition.any());
    }
    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {}
    public StateDefinition<Fluid, FluidState> getStateDefinition() { return stateDefinition; }
    protected final void registerDefaultState(FluidState state) { defaultFluidState = state; }
    public final FluidState defaultFluidState() { return defaultFluidState; }
    protected void tick(Level level, BlockPos pos, FluidState state) {}
    protected boolean isEmpty() { return false; }
    public abstract boolean isSource(FluidState state);
    public abstract int getAmount(FluidState state);
    public abstract int getTickDelay(LevelReader level);
    protected abstract BlockState createLegacyBlock(FluidState state);
    public boolean isSame(Fluid fluid) { return fluid == this; }
    public boolean is(TagKey<Fluid> tag) { return builtInRegistryHolder.is(tag); }
    public Holder.Reference<Fluid> builtInRegistryHolder() { return builtInRegistryHolder; }
}
