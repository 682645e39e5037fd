// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class RandomPatchFeature extends Feature<RandomPatchConfiguration> {
    public RandomPatchFeature(Codec<RandomPatchConfiguration> codec) { super(codec); }
    @Override public boolean place(FeaturePlaceContext<RandomPatchConfiguration> ctx) {
        RandomPatchConfiguration c = ctx.config(); RandomSource r = ctx.random(); BlockPos o = ctx.origin();
        int placed = 0, xz = c.xzSpread() + 1, y = c.ySpread() + 1;
        for (int i = 0; i < c.tries(); i++) {
            BlockPos p = o.offset(r.nextInt(xz) - r.nextInt(xz), r.nextInt(y) - r.nextInt(y), r.nextInt(xz) - r.nextInt(xz));
            if (c.feature().value().place(ctx.level(), ctx.chunkGenerator(), r, p)) placed++;
        }
        return placed > 0;
    }
}
