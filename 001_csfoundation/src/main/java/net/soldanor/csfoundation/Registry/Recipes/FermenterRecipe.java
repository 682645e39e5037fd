/*
 * Describes one fermenting recipe and decides whether a fermenter's five-slot container can run
 * it. m_5818_ pairs the non-empty stacks of the first three slots with the ingredient list in any
 * order. It then checks slot 3 for the fermenting agent and slot 4 for the alcohol bottle, each
 * only when needsYeast or needsBottle is set. The result, ingredients and craftingTime are fixed
 * at construction and read back by the JEI fermenting category, which also reads the two flags to
 * decide which extra slots to draw.
 */
package net.soldanor.csfoundation.Registry.Recipes;

import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.LibRecipeSerializers;
import net.soldanor.csfoundation.Registry.LibRecipeTypes;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

public class FermenterRecipe implements Recipe<Container>
{

    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    /**
     * Duration in ticks; the JEI categories show it as craftingTime / 20 whole seconds.
     */
    private final int craftingTime;
    public final boolean needsYeast;
    public final boolean needsBottle;

    public FermenterRecipe(ResourceLocation id, String group, NonNullList<Ingredient> ingredients, ItemStack result, int craftingTime, boolean needsYeast, boolean needsBottle)
    {
        this.id = id;
        this.group = group;
        this.ingredients = ingredients;
        this.result = result;
        this.craftingTime = craftingTime;
        this.needsYeast = needsYeast;
        this.needsBottle = needsBottle;
    }

    @Override
    public boolean m_5818_(Container container, Level level)
    {
        NonNullList<ItemStack> inputs = NonNullList.m_122779_();

        //First Three Slots: Ingredient Slots
        //Slot Four: Yeast
        //Slot Five: Beaker
        for (int i = 0 ; i < 3 ; i++)
        {
            // Empty slots are left out, so a two-ingredient recipe matches whether its items sit
            // in slots 0 and 1 or in slots 0 and 2.
            if (! container.m_8020_(i).m_41619_()) inputs.add(container.m_8020_(i));
        }

        // RecipeMatcher ignores order and gives null when the counts differ or no one-to-one
        // pairing exists. For example, ingredients [A, B] match slots holding B, empty, A, while a
        // third non-empty slot makes the match fail.
        boolean matchesIngredients = RecipeMatcher.findMatches(inputs, ingredients) != null;

        boolean yeastPresent = ! container.m_8020_(3).m_41619_() && container.m_8020_(3).m_41720_() == LibItems.FERMENTING_AGENT.get();
        boolean beakerPresent = ! container.m_8020_(4).m_41619_() && container.m_8020_(4).m_41720_() == LibItems.ALCOHOL_BOTTLE.get();

        // A flag that is false skips its slot entirely, so whatever sits in slot 3 or 4 then has
        // no effect on matching.
        return matchesIngredients && (!needsYeast || yeastPresent) && (!needsBottle || beakerPresent);
    }

    public boolean needsYeast() {return this.needsYeast;}
    public boolean needsBottle() {return this.needsBottle;}

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registry)
    {
        return this.result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height)
    {
        // Only the ingredient count is checked: three ingredients fit a 2x2 grid (4 >= 3) but not
        // a 1x2 one.
        return width * height >= this.ingredients.size();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access)
    {
        return this.result.m_41777_();
    }

    public int getCraftingTime()
    {
        return this.craftingTime;
    }

    @Override
    public ResourceLocation m_6423_()
    {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_()
    {
        return LibRecipeSerializers.FERMENTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_()
    {
        return LibRecipeTypes.FERMENTING.get();
    }

    @Override
    public ItemStack m_8042_()
    {
        return new ItemStack(LibBlocks.FERMENTER.get());
    }

    @Override
    public String m_6076_()
    {
        return this.group;
    }

    @Override
    public NonNullList<Ingredient> m_7527_()
    {
        return this.ingredients;
    }
}
