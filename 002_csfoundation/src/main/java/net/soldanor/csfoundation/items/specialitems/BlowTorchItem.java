package net.soldanor.csfoundation.items.specialitems;

import javax.annotation.Nonnull;

import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Igniter that can also be used as a crafting tool, losing one durability each craft.
 */
public class BlowTorchItem extends FlintAndSteelItem {
	
	public BlowTorchItem(Item.Properties pProperties) {
		super(pProperties);
	}

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        // Damage is applied to a copy, keeping the ingredient stack unchanged.
        ItemStack container = stack.copy();
        // Aplica 1 de dano ao container
        container.hurtAndBreak(1, null, null, item -> {
        });

        // Se o container quebrar, retorna empty
        if (container.isEmpty()) {
            // When durability runs out, the craft consumes the torch.
            return ItemStack.EMPTY;
        }
        return container;
    }

    // Garante que este item SEMPRE deixe um remanescente
    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }
}
