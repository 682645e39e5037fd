// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface BlockAndTintGetter extends BlockGetter {
    default float getShade(Direction dir, boolean shade) { return 1.0F; }
    /**
     * Minecraft reads light from a light engine; here sky light is 15 or 0 depending on the column
     * above, and block light spreads only one block.
     */
    default int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) { BlockPos p = new BlockPos(pos.getX(), y, pos.getZ()); if (getBlockState(p).getLightBlock(this, p) >= 15) return 0; }
            return 15;
        }
        int l = getLightEmission(pos);
        for (Direction d : Direction.values()) l = Math.max(l, getLightEmission(pos.relative(d)) - 1);
        return l;
    }
    default int getRawBrightness(BlockPos pos, int amount) { return Math.max(getBrightness(LightLayer.SKY, pos) - amount, getBrightness(LightLayer.BLOCK, pos)); }
    default boolean canSeeSky(BlockPos pos) { return getBrightness(LightLayer.SKY, pos) >= getMaxLightLevel(); }
}
