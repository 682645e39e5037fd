// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;

public class CountPlacement extends RepeatingPlacement {
    private final IntProvider count;
    private CountPlacement(IntProvider count) { this.count = count; }
    public static CountPlacement of(IntProvider count) { return new CountPlacement(count); }
    public static CountPlacement of(int count) { return of(UniformInt.of(count, count)); }
    @Override public JsonObject toJson() {
        JsonObject o = type("count");
        if (count.getMinValue() == count.getMaxValue()) o.addProperty("count", count.getMinValue());
        else { JsonObject u = new JsonObject(); u.addProperty("type", "minecraft:uniform"); u.addProperty("min_inclusive", count.getMinValue()); u.addProperty("max_inclusive", count.getMaxValue()); o.add("count", u); }
        return o;
    }
    @Override protected int count(RandomSource random, BlockPos pos) { return count.sample(random); }
}
