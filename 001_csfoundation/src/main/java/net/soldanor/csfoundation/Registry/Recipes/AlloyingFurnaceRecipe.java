/*
 * Holds one alloying recipe: an unordered ingredient list matched against the first two container
 * slots, a result stack, a group and a crafting time. CSAlloyingFurnaceSerializer builds it from
 * JSON or the network and reads the fields back through the getters when writing it out.
 */
package net.soldanor.csfoundation.Registry.Recipes;

import net.soldanor.csfoundation.Registry.LibBlocks;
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

public class AlloyingFurnaceRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final int craftingTime;

    public AlloyingFurnaceRecipe(ResourceLocation id, String group, NonNullList<Ingredient> ingredients, ItemStack result, int craftingTime) {
        this.id = id;
        this.group = group;
        this.ingredients = ingredients;
        this.result = result;
        this.craftingTime = craftingTime;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slots 0 and 1 are read, and empty slots are skipped, so a single input may sit in
        // either slot.
        NonNullList<ItemStack> inputs = NonNullList.m_122779_();
        for (int i = 0; i < 2; i++) {
            if (!container.m_8020_(i).m_41619_()) {
                inputs.add(container.m_8020_(i));
            }
        }
        // RecipeMatcher pairs inputs with ingredients one to one in any order and returns null
        // when no pairing exists or the counts differ. For example, ingredients [A, B] match slot
        // 0 = B, slot 1 = A, but a three-ingredient recipe can never match.
        return RecipeMatcher.findMatches(inputs, this.ingredients) != null;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registry) {
        // Returns a copy so the caller can change or consume the stack without altering the stored
        // result.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Passes when the grid has at least as many cells as there are ingredients; e.g. a 1x2
        // grid with two ingredients gives 2 >= 2.
        return width * height >= ingredients.size();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.result.m_41777_();
    }

    public int getCraftingTime() {
        return this.craftingTime;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LibRecipeSerializers.ALLOYING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LibRecipeTypes.ALLOYING.get();
    }

    @Override
    public ItemStack m_8042_() {
        return new ItemStack(LibBlocks.ALLOYING_FURNACE.get());
    }

    @Override
    public String m_6076_() {
        return this.group;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }
}
