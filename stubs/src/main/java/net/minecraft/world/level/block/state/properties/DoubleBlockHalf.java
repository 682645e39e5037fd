// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    UPPER(Direction.DOWN), LOWER(Direction.UP);
    private final Direction directionToOther;
    DoubleBlockHalf(Direction d) { directionToOther = d; }
    public Direction getDirectionToOther() { return directionToOther; }
    public DoubleBlockHalf getOtherHalf() { return this == UPPER ? LOWER : UPPER; }
    @Override public String toString() { return getSerializedName(); }
    @Override public String getSerializedName() { return this == UPPER ? "upper" : "lower"; }
}
