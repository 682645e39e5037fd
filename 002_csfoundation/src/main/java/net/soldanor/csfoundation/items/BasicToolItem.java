package net.soldanor.csfoundation.items;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

/**
 * Crafting tool whose stack survives crafting, losing one point of durability per use, and that
 * cannot be repaired.
 */
public class BasicToolItem extends Item {

    public BasicToolItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        // Damage goes to a copy so the ingredient stack consumed by the recipe is left untouched.
        ItemStack container = stack.copy();
        // Aplica 1 de dano ao container
        container.hurtAndBreak(1, null, null, item -> {
        });

        // Se o container quebrar, retorna empty
        if (container.isEmpty()) {
            // Once durability runs out the stack is empty, so no remainder is left in the grid.
            return ItemStack.EMPTY;
        }
        return container;
    }

    // Garante que este item SEMPRE deixe um remanescente
    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public boolean isValidRepairItem(ItemStack pStack, ItemStack pRepairCandidate) {
        // Accepts only a candidate of the empty item, so no real item ever repairs this tool.
        return pRepairCandidate.is(ItemStack.EMPTY.getItem()); // Tudo é empty para não ser reparável
    }

    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) {
        // Lets a sneaking player still use the clicked block while holding this tool.
        return true;
    }
}
