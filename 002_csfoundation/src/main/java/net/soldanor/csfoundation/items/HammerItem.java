/*
 * Mining tool for blocks in the hammer tag that also works as a reusable crafting ingredient. Each
 * recipe hands back a copy worn by one point, and the final point returns empty. Sneak-clicks
 * while holding it still reach the clicked block.
 */
package net.soldanor.csfoundation.items;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.LevelReader;

public class HammerItem extends DiggerItem {

    public HammerItem(Tier pTier, Item.Properties pProperties) {
        // The tag given to DiggerItem sets which blocks this hammer mines at tier speed and counts
        // as the correct tool for.
        super(pTier, LibTags.Blocks.NEEDS_HAMMER_TOOL, pProperties);
    }

    /**
     * Working on a copy leaves the ingredient stack itself untouched. A hammer on its last point
     * comes back empty and is consumed.
     */
    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        ItemStack container = stack.copy();
        // Aplica 1 de dano ao container
        container.hurtAndBreak(1, null, null, item -> {
        });

        // Se o container quebrar, retorna empty
        if (container.isEmpty()) {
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
        return pRepairCandidate.is(ItemStack.EMPTY.getItem()); // Tudo é empty para não ser reparável
    }

    /**
     * True lets a sneaking player who holds the hammer still trigger the clicked block's own use
     * action.
     */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) {
        return true;
    }

}
