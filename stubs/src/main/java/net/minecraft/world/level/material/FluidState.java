// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.material;

import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public static final int AMOUNT_MAX = 9, AMOUNT_FULL = 8;
    public FluidState(Fluid owner, Reference2ObjectArrayMap<Property<?>, Comparable<?>> values, MapCodec<FluidState> codec) { super(owner, values, codec); }
    public Fluid getType() { return owner; }
    public boolean isSource() { return owner.isSource(this); }
    public boolean isSourceOfType(Fluid fluid) { return owner == fluid && owner.isSource(this); }
    public boolean isEmpty() { return owner.isEmpty(); }
    public int getAmount() { return owner.getAmount(this); }
    public float getOwnHeight() { return getAmount() / 9.0F; }
    public void tick(Level level, BlockPos pos) { owner.tick(level, pos, this); }
    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }
    public boolean is(Fluid fluid) { return owner == fluid; }
    public boolean is(TagKey<Fluid> tag) { return owner.is(tag); }
}
