// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD("food"), BLOCKS("blocks"), MISC("misc");
    private final String name;
    CookingBookCategory(String name) { this.name = name; }
    public String getSerializedName() { return name; }
}
