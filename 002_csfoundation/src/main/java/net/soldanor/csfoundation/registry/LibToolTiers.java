/*
 * Defines three tool tiers as SimpleTier values built in the static block. The arguments are, in
 * order: the incorrect-blocks tag, durability, mining speed, attack bonus, enchantability and a
 * repair-ingredient supplier. Because the ingredient is a supplier, the LibItems fields are not
 * read while this class initialises.
 */
package net.soldanor.csfoundation.registry;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class LibToolTiers {

    public static final Tier STEEL;
    public static final Tier TIN;
    public static final Tier ADMIN;

    static {
        STEEL = new SimpleTier(BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            751,
                7.5F,
                2.5F,
                8,
                () -> Ingredient.of(LibItems.STEEL_INGOT));

        TIN = new SimpleTier(BlockTags.INCORRECT_FOR_STONE_TOOL,
            180,
                4.5F,
                0.5F,
                18,
                () -> Ingredient.of(LibItems.TIN_INGOT));

        ADMIN = new SimpleTier(BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
                999999,
                999999,
                999999,
                999999,
                () -> Ingredient.of(ItemStack.EMPTY));
    }
}
