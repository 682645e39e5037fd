/*
 * Shows fermenter recipes in JEI with one to three ingredient slots in a row, optional fermenting
 * agent and alcohol bottle slots below them, and one output slot. Which lower slots appear follows
 * the recipe's needsYeast and needsBottle flags, the same flags FermenterRecipe checks when
 * matching, so the view shows only the extra items the recipe requires. draw prints the crafting
 * time right-aligned at y 60 in a light colour, unlike the grey used by the alloying category.
 * FERMENTING is the JEI type under which the plugin registers recipes and the screen click area.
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
import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.Recipes.FermenterRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FermenterCategory implements IRecipeCategory<FermenterRecipe>
{
    public static final ResourceLocation UID = new ResourceLocation("csfoundation", "fermenting");
    public static final ResourceLocation TEXTURE = new ResourceLocation("csfoundation", "textures/gui/fermenter_gui.png");

    public static final RecipeType<FermenterRecipe> FERMENTING = new RecipeType<>(UID, FermenterRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public FermenterCategory(IGuiHelper helper)
    {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 83);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(LibBlocks.FERMENTER.get()));
    }


    @Override
    public RecipeType<FermenterRecipe> getRecipeType() {
        return FERMENTING;
    }

    @Override
    public Component getTitle() {return Component.m_237115_("block.csfoundation.fermenter");}

    @Override
    public IDrawable getBackground() {return background;}

    @Nullable
    @Override
    public IDrawable getIcon() {return icon;}

    @Override
    public void draw(FermenterRecipe recipe, IRecipeSlotsView view, GuiGraphics gfx, double mouseX, double mouseY)
    {
        this.drawCookTime(recipe, gfx, 60);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FermenterRecipe recipe, IFocusGroup focuses)
    {
        int ingredientCount = recipe.m_7527_().size();

        //Cases fall through on purpose: each adds its slot and every lower one.
        switch (ingredientCount)
        {
            case 3:
                builder.addSlot(RecipeIngredientRole.INPUT, 87, 26).addIngredients(recipe.m_7527_().get(2));
            case 2:
                builder.addSlot(RecipeIngredientRole.INPUT, 67, 26).addIngredients(recipe.m_7527_().get(1));
            case 1:
                builder.addSlot(RecipeIngredientRole.INPUT, 47, 26).addIngredients(recipe.m_7527_().get(0));
                break;
            // Zero or more than three ingredients add no ingredient slots at all, but the yeast,
            // bottle and output slots are still added below.
            default:
                System.out.println("A [CS] Fermenter Recipe appears to be missing an ingredient or two..");
                break;
        }

        if (recipe.needsYeast())
        {
            // These slots show one fixed item rather than an ingredient list, because m_5818_
            // accepts only that exact item in the slot.
            ItemStack yeastStack = LibItems.FERMENTING_AGENT.get().m_7968_();
            builder.addSlot(RecipeIngredientRole.INPUT, 56, 48).addItemStack(yeastStack);
        }

        if (recipe.needsBottle())
        {
            ItemStack bottleStack = LibItems.ALCOHOL_BOTTLE.get().m_7968_();
            builder.addSlot(RecipeIngredientRole.INPUT, 79, 48).addItemStack(bottleStack);
        }


        builder.addSlot(RecipeIngredientRole.OUTPUT, 111, 35).addItemStack(recipe.m_8043_(null));
    }

    protected void drawCookTime(FermenterRecipe recipe, GuiGraphics graphics, int y)
    {
        int cookTime = recipe.getCraftingTime();
        if (cookTime > 0)
        {
            // Truncating division: 100 ticks shows 5 and 50 ticks shows 2.
            int cookTimeSeconds = cookTime / 20;
            Component timeString = Component.m_237110_("gui.jei.category.smelting.time.seconds", cookTimeSeconds);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(timeString);
            graphics.m_280614_(fontRenderer, timeString, this.getWidth() - stringWidth, y, 0xFEEAAF, false);
        }
    }
}
