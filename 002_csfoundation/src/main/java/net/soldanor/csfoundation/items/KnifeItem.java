package net.soldanor.csfoundation.items;

import javax.annotation.Nonnull;

import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Knives stay in the grid after crafting, losing durability each time.
 *<p>
 *They mine blocks with tags like: {@link LibTags.Blocks#NEEDS_KNIFE_TOOL}
 *<p>
 *Damage and attack speed come from the attributes given to the item properties, see
 *{@link #createAttributes}. Which enchantments a knife accepts is decided by item tags (the
 *knives tag placed in the vanilla enchantable tags), since enchantments are data-driven.
 */
public class KnifeItem extends DiggerItem
{

    public KnifeItem(Tier pTier, Item.Properties pProperties) {
        // The knife tag is passed as the mineable set, so a knife is only fast on blocks in
        // NEEDS_KNIFE_TOOL and only counts as the correct tool there.
        super(pTier, LibTags.Blocks.NEEDS_KNIFE_TOOL, pProperties);
    }

    /**
     * Attack damage (added to the tier's bonus) and attack speed (an offset from the base of 4.0)
     * for the main hand, to pass to Item.Properties.attributes.
     */
    public static ItemAttributeModifiers createAttributes(Tier pTier, float pAttackDamage, float pAttackSpeed) {
        // Example: damage 1 on a tier with a bonus of 2 adds 3 damage, and speed -2.0 gives 4.0 -
        // 2.0 = 2 swings a second.
        return DiggerItem.createAttributes(pTier, pAttackDamage, pAttackSpeed);
    }

    @Override
    public boolean canAttackBlock(BlockState state, Level level, BlockPos pos, Player player) {
        // In creative a knife never breaks blocks, as with a sword; in survival it mines normally.
        return !player.isCreative();
    }

    /**
     * The slot is always the main hand. It decides where the break effect shows when the knife
     * runs out.
     */
    @Override
    public void postHurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        //Use 1 durability per hit
        pStack.hurtAndBreak(1, pAttacker, EquipmentSlot.MAINHAND);
    }

    @Override
    public @Nonnull ItemStack getCraftingRemainingItem(@Nonnull ItemStack stack) {
        // Only the copy is damaged and returned; the stack in the grid is left as it is.
        ItemStack container = stack.copy();

        // Each craft costs 1 durability; an empty stack is returned once the knife breaks.
        int damage = container.getDamageValue() + 1;
        // Example: with max damage 64, a knife at damage 63 reaches 64 and breaks on this craft.
        // At damage 62 it comes back at 63.
        if (damage >= container.getMaxDamage()) {
            return ItemStack.EMPTY;
        }
        container.setDamageValue(damage);

        return container;
    }

    /**
     * Must be true, or the grid never calls getCraftingRemainingItem and the whole knife is used
     * up.
     */
    @Override
    public boolean hasCraftingRemainingItem(@Nonnull ItemStack stack) {
        return true;
    }
}
