// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;

record JsonBlockPredicate(BiPredicate<WorldGenLevel, BlockPos> predicate, Supplier<JsonObject> json) implements BlockPredicate {
    @Override public boolean test(WorldGenLevel level, BlockPos pos) { return predicate.test(level, pos); }
    @Override public JsonObject toJson() { return json.get(); }
    static JsonObject json(String type, Vec3i offset) {
        JsonObject o = new JsonObject(); o.addProperty("type", "minecraft:" + type);
        if (!offset.equals(Vec3i.ZERO)) { JsonArray a = new JsonArray(); a.add(offset.getX()); a.add(offset.getY()); a.add(offset.getZ()); o.add("offset", a); }
        return o;
    }
}
