// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.resources.model;

public interface ModelState {
}
