// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.armortrim;

public record TrimMaterial(String assetName, net.minecraft.core.Holder<net.minecraft.world.item.Item> ingredient, float itemModelIndex, java.util.Map<net.minecraft.core.Holder<net.minecraft.world.item.ArmorMaterial>, String> overrideArmorMaterials, net.minecraft.network.chat.Component description) {
}
