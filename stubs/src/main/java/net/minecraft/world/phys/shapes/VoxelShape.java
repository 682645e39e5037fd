// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public List<AABB> toAabbs() { return boxes; }
    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0); for (AABB a : boxes) b = b.minmax(a); return b;
    }
    public double min(Direction.Axis axis) { if (boxes.isEmpty()) return Double.POSITIVE_INFINITY; AABB b = bounds(); return axis == Direction.Axis.X ? b.minX : axis == Direction.Axis.Y ? b.minY : b.minZ; }
    public double max(Direction.Axis axis) { if (boxes.isEmpty()) return Double.NEGATIVE_INFINITY; AABB b = bounds(); return axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ; }
    public VoxelShape move(double x, double y, double z) { return new VoxelShape(boxes.stream().map(a -> a.move(x, y, z)).toList()); }
    /**
     * Returns this unchanged, unlike Minecraft, which rebuilds the shape with its boxes merged.
     */
    public VoxelShape optimize() { return this; }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
