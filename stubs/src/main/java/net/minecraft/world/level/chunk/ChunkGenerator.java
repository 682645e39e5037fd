// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.chunk;

/**
 * Empty here; the real class declares abstract generation methods.
 */
public abstract class ChunkGenerator {
}
