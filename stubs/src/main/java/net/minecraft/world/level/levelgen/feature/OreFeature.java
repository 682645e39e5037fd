// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
    public OreFeature(Codec<OreConfiguration> codec) { super(codec); }
    /**
     * Unlike Minecraft, no heightmap check gates placement and spheres nested inside others are
     * not pruned first, so one seed can place different blocks.
     */
    @Override public boolean place(FeaturePlaceContext<OreConfiguration> ctx) {
        OreConfiguration c = ctx.config(); RandomSource r = ctx.random(); BlockPos o = ctx.origin(); WorldGenLevel level = ctx.level();
        if (c.size <= 0) return false;
        double angle = r.nextFloat() * Math.PI, half = c.size / 8.0;
        double x0 = o.getX() + Math.sin(angle) * half, x1 = o.getX() - Math.sin(angle) * half, z0 = o.getZ() + Math.cos(angle) * half, z1 = o.getZ() - Math.cos(angle) * half;
        double y0 = o.getY() + r.nextInt(3) - 2, y1 = o.getY() + r.nextInt(3) - 2;
        Set<BlockPos> seen = new HashSet<>(); boolean placed = false;
        for (int i = 0; i < c.size; i++) {
            double t = (double) i / c.size, cx = x0 + (x1 - x0) * t, cy = y0 + (y1 - y0) * t, cz = z0 + (z1 - z0) * t;
            double rad = ((Math.sin(Math.PI * t) + 1.0) * r.nextDouble() * c.size / 16.0 + 1.0) / 2.0;
            for (int x = (int) Math.floor(cx - rad); x <= (int) Math.floor(cx + rad); x++)
                for (int y = (int) Math.floor(cy - rad); y <= (int) Math.floor(cy + rad); y++)
                    for (int z = (int) Math.floor(cz - rad); z <= (int) Math.floor(cz + rad); z++) {
                        double dx = (x + 0.5 - cx) / rad, dy = (y + 0.5 - cy) / rad, dz = (z + 0.5 - cz) / rad;
                        if (dx * dx + dy * dy + dz * dz >= 1.0 || level.isOutsideBuildHeight(y)) continue;
                        BlockPos pos = new BlockPos(x, y, z);
                        if (!seen.add(pos)) continue;
                        BlockState state = level.getBlockState(pos);
                        for (OreConfiguration.TargetBlockState target : c.targetStates)
                            if (target.target.test(state, r) && (skipAirCheck(r, c.discardChanceOnAirExposure) || !adjacentToAir(level, pos))) { level.setBlock(pos, target.state, Block.UPDATE_CLIENTS); placed = true; break; }
                    }
        }
        return placed;
    }
    private static boolean skipAirCheck(RandomSource r, float chance) { return chance <= 0.0F || (chance < 1.0F && r.nextFloat() >= chance); }
    private static boolean adjacentToAir(WorldGenLevel level, BlockPos pos) { for (Direction d : Direction.values()) if (level.getBlockState(pos.relative(d)).isAir()) return true; return false; }
}
