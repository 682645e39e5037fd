// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.repository;

public record KnownPack(String namespace, String id, String version) {}
