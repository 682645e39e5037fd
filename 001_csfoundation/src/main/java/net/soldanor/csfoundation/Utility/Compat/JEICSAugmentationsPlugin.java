/*
 * Connects the mod to JEI. It registers the fermenter and alloying furnace categories and loads
 * every recipe of the matching game recipe types into them. It also adds clickable areas on the
 * two machine screens that open those categories. Each link goes through the category's static JEI
 * recipe type, which is distinct from the game recipe type in LibRecipeTypes that is read from the
 * recipe manager.
 */
package net.soldanor.csfoundation.Utility.Compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.soldanor.csfoundation.Client.Screens.AlloyingFurnaceScreen;
import net.soldanor.csfoundation.Client.Screens.FermenterScreen;
import net.soldanor.csfoundation.Registry.LibRecipeTypes;
import net.soldanor.csfoundation.Registry.Recipes.AlloyingFurnaceRecipe;
import net.soldanor.csfoundation.Registry.Recipes.FermenterRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEICSAugmentationsPlugin implements IModPlugin
{

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("csfoundation", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration reg)
    {
        reg.addRecipeCategories(new FermenterCategory(reg.getJeiHelpers().getGuiHelper()));
        reg.addRecipeCategories(new AlloyingFurnaceCategory(reg.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration reg)
    {
        // Reads recipes from the client's current level, so a level must be loaded when JEI calls
        // this.
        RecipeManager manager = Minecraft.m_91087_().f_91073_.m_7465_();
        List<FermenterRecipe> fermenterRecipes = manager.m_44013_(LibRecipeTypes.FERMENTING.get());
        reg.addRecipes(FermenterCategory.FERMENTING, fermenterRecipes);

        List<AlloyingFurnaceRecipe> alloyingFurnaceRecipes = manager.m_44013_(LibRecipeTypes.ALLOYING.get());
        reg.addRecipes(AlloyingFurnaceCategory.ALLOYING, alloyingFurnaceRecipes);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration reg)
    {
        // A 16x16 area at offset 16, 32 of the fermenter screen; clicking it opens the fermenting
        // category.
        reg.addRecipeClickArea(FermenterScreen.class,
                16, 32,
                16,16,
                FermenterCategory.FERMENTING);
        reg.addRecipeClickArea(AlloyingFurnaceScreen.class, 41, 27, 16, 16,
                AlloyingFurnaceCategory.ALLOYING);
    }
}
