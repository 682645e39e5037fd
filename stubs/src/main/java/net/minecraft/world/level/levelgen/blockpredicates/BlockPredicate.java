// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.BiPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);
    BlockPredicate ONLY_IN_AIR_OR_WATER_PREDICATE = matchesBlocks(Blocks.AIR, Blocks.WATER);
    /**
     * The real interface serialises through a codec; this stub builds its JSON by hand.
     */
    JsonObject toJson();
    private static BlockPos at(BlockPos pos, Vec3i offset) { return pos.offset(offset.getX(), offset.getY(), offset.getZ()); }
    private static JsonObject list(String type, String key, List<BlockPredicate> l) { JsonObject o = JsonBlockPredicate.json(type, Vec3i.ZERO); JsonArray a = new JsonArray(); l.forEach(p -> a.add(p.toJson())); o.add(key, a); return o; }
    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
        List<Block> l = List.copyOf(blocks);
        return new JsonBlockPredicate((level, pos) -> l.contains(level.getBlockState(at(pos, offset)).getBlock()), () -> {
            JsonObject o = JsonBlockPredicate.json("matching_blocks", offset);
            if (l.size() == 1) o.addProperty("blocks", BuiltInRegistries.BLOCK.getKey(l.get(0)).toString());
            else { JsonArray a = new JsonArray(); l.forEach(b -> a.add(BuiltInRegistries.BLOCK.getKey(b).toString())); o.add("blocks", a); }
            return o;
        });
    }
    static BlockPredicate matchesBlocks(List<Block> blocks) { return matchesBlocks(Vec3i.ZERO, blocks); }
    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) { return matchesBlocks(offset, List.of(blocks)); }
    static BlockPredicate matchesBlocks(Block... blocks) { return matchesBlocks(Vec3i.ZERO, blocks); }
    static BlockPredicate solid(Vec3i offset) { return new JsonBlockPredicate((level, pos) -> level.getBlockState(at(pos, offset)).isSolid(), () -> JsonBlockPredicate.json("solid", offset)); }
    static BlockPredicate solid() { return solid(Vec3i.ZERO); }
    static BlockPredicate allOf(List<BlockPredicate> predicates) { List<BlockPredicate> l = List.copyOf(predicates); return new JsonBlockPredicate((level, pos) -> l.stream().allMatch(p -> p.test(level, pos)), () -> list("all_of", "predicates", l)); }
    static BlockPredicate allOf(BlockPredicate... predicates) { return allOf(List.of(predicates)); }
}
