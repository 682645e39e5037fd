/*
 * Adapts a single input plus ingredient to output brewing rule to Forge's brewing-recipe
 * interface, comparing only the m_41720_ of each stack.
 */
package net.soldanor.csfoundation.Utility;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class CSBrewingRecipe implements IBrewingRecipe {
    private final Item input;
    private final Item ingredient;
    private final Item output;

    public CSBrewingRecipe(Item input, Block ingredient, Item output) {
        this.input = input;
        // The ingredient arrives as a block and is stored as its item via Item.m_41439_, so
        // isIngredient compares items like the input check does.
        this.ingredient = Item.m_41439_(ingredient);
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        return input.m_41720_() == this.input;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Both checks must pass; otherwise the shared ItemStack.f_41583_ constant is returned
        // rather than null.
        if (isInput(input) && isIngredient(ingredient))
            return new ItemStack(output);
        return ItemStack.f_41583_;
    }
}
