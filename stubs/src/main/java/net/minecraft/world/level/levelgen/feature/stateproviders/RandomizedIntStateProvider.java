// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class RandomizedIntStateProvider extends BlockStateProvider {
    private final BlockStateProvider source; private final String propertyName; @Nullable private IntegerProperty property; private final IntProvider values;
    public RandomizedIntStateProvider(BlockStateProvider source, IntegerProperty property, IntProvider values) { this(source, property.getName(), values); this.property = property; }
    public RandomizedIntStateProvider(BlockStateProvider source, String propertyName, IntProvider values) { this.source = source; this.propertyName = propertyName; this.values = values; }
    BlockStateProvider source() { return source; }
    String propertyName() { return propertyName; }
    IntProvider values() { return values; }
    @Override public BlockState getState(RandomSource random, BlockPos pos) {
        BlockState s = source.getState(random, pos);
        if (property == null || !s.hasProperty(property)) {
            IntegerProperty p = null;
            for (Property<?> prop : s.getProperties()) if (prop instanceof IntegerProperty ip && prop.getName().equals(propertyName)) p = ip;
            if (p == null) return s;
            property = p;
        }
        return s.setValue(property, values.sample(random));
    }
}
