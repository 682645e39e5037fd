/*
 * A brewing rule that matches one exact input item with one block's item form as the ingredient
 * and yields a single output. Matching compares Item identity only, so stack count and components
 * are ignored. getOutput rechecks both and returns an EMPTY stack on a mismatch, which the brewing
 * system reads as no result.
 */
package net.soldanor.csfoundation.utility;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;

public class CSBrewingRecipe implements IBrewingRecipe {

    private final Item input;
    private final Item ingredient;
    private final Item output;

    public CSBrewingRecipe(Item input, Block ingredient, Item output) {
        this.input = input;
        // Stored in its item form, because brewing slots hold item stacks, not blocks.
        this.ingredient = ingredient.asItem();
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        return input.getItem() == this.input;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.getItem() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            return new ItemStack(output);
        }
        return ItemStack.EMPTY;
    }
}
