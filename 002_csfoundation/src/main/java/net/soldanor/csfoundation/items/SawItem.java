package net.soldanor.csfoundation.items;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.LevelReader;

/**
 * Axe-mineable digger that is also a reusable, unrepairable crafting tool.
 */
public class SawItem extends DiggerItem {

    // Herda substituindo a tag
    public SawItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, BlockTags.MINEABLE_WITH_AXE, pProperties);
    }

    @Override public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack pStack) {
        // The copy takes the point of damage so the consumed stack is not modified.
        ItemStack container = pStack.copy();
        // Aplica 1 de dano ao container
        container.hurtAndBreak(1, null, null, item -> {
        });

        // Se o container quebrar, retorna empty
        if (container.isEmpty()) {
            // A saw broken by this craft leaves no remainder.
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
        // Only the empty item counts as repair material, so the saw cannot be repaired.
        return pRepairCandidate.is(ItemStack.EMPTY.getItem()); // Tudo é empty para não ser reparável
    }

     @Override
     public boolean doesSneakBypassUse(ItemStack stack, LevelReader world, BlockPos pos, Player player) { return true; }

}
