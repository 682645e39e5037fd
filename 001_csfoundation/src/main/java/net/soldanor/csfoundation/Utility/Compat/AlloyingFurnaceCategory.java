/*
 * Shows alloying furnace recipes in JEI. The constructor cuts a 176x83 background from the furnace
 * GUI texture and uses the furnace block as the icon. setRecipe lays out two input slots and one
 * output slot, and draw prints the crafting time at y 60. ALLOYING is the JEI recipe type under
 * which the plugin registers recipes and the screen click area, so it must stay the same object
 * that getRecipeType returns.
 */
package net.soldanor.csfoundation.Utility.Compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.Recipes.AlloyingFurnaceRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class AlloyingFurnaceCategory implements IRecipeCategory<AlloyingFurnaceRecipe>
{
    public static final ResourceLocation UID = new ResourceLocation("csfoundation", "alloying");
    public static final ResourceLocation TEXTURE = new ResourceLocation("csfoundation", "textures/gui/alloying_furnace_gui.png");

    public static final RecipeType<AlloyingFurnaceRecipe> ALLOYING = new RecipeType<>(UID, AlloyingFurnaceRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AlloyingFurnaceCategory(IGuiHelper helper)
    {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 83);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(LibBlocks.ALLOYING_FURNACE.get()));
    }

    @Override
    public RecipeType<AlloyingFurnaceRecipe> getRecipeType() {
        return ALLOYING;
    }

    @Override
    public Component getTitle() {return Component.m_237115_("block.csfoundation.alloying_furnace");}

    @Override
    public IDrawable getBackground() {return background;}

    @Nullable
    @Override
    public IDrawable getIcon() {return icon;}

    @Override
    public void draw(AlloyingFurnaceRecipe recipe, IRecipeSlotsView view, GuiGraphics gfx, double mouseX, double mouseY)
    {
        this.drawCookTime(recipe, gfx, 60);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AlloyingFurnaceRecipe recipe, IFocusGroup focuses)
    {
        // Expects at least two ingredients and shows only the first two; get(1) needs a list of
        // two or more.
        builder.addSlot(RecipeIngredientRole.INPUT, 93, 9).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 123, 9).addIngredients(recipe.m_7527_().get(1));

        // The output is centred under the inputs: x 108 is halfway between 93 and 123.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 108, 51).addItemStack(recipe.m_8043_(null));
    }

    protected void drawCookTime(AlloyingFurnaceRecipe recipe, GuiGraphics graphics, int y)
    {
        int cookTime = recipe.getCraftingTime();
        if (cookTime > 0)
        {
            // Integer division by 20 ticks per second truncates: 200 gives 10 and 30 gives 1, and
            // any time under 20 shows 0.
            int cookTimeSeconds = cookTime / 20;
            // Reuses the seconds label key under gui.jei, so the text follows JEI's own
            // translations.
            Component timeString = Component.m_237110_("gui.jei.category.smelting.time.seconds", cookTimeSeconds);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(timeString);
            // Subtracting the text width from the category width right-aligns the label, so its
            // right edge stays fixed however many digits the time has.
            graphics.m_280614_(fontRenderer, timeString, this.getWidth() - stringWidth, y, 0x404040, false);
        }
    }
}
