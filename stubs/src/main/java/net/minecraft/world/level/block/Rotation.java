// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;

public enum Rotation implements StringRepresentable {
    NONE("none"), CLOCKWISE_90("clockwise_90"), CLOCKWISE_180("180"), COUNTERCLOCKWISE_90("counterclockwise_90");
    private final String id;
    Rotation(String id) { this.id = id; }
    public Rotation getRotated(Rotation r) { return values()[(ordinal() + r.ordinal()) % 4]; }
    public Direction rotate(Direction d) {
        if (d.getAxis() == Direction.Axis.Y) return d;
        return switch (this) { case CLOCKWISE_90 -> d.getClockWise(); case CLOCKWISE_180 -> d.getOpposite(); case COUNTERCLOCKWISE_90 -> d.getCounterClockWise(); default -> d; };
    }
    public int rotate(int rotation, int positionCount) { return switch (this) { case CLOCKWISE_90 -> (rotation + positionCount / 4) % positionCount; case CLOCKWISE_180 -> (rotation + positionCount / 2) % positionCount; case COUNTERCLOCKWISE_90 -> (rotation + positionCount * 3 / 4) % positionCount; default -> rotation; }; }
    @Override public String getSerializedName() { return id; }
}
