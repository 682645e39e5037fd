/*
 * Defines the data-driven swath enchantment: a registry key, a bootstrap that writes its
 * definition during data generation, and a helper that reads its level from an item stack in a
 * given level.
 */
package net.soldanor.csfoundation.registry;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public final class LibEnchantments {

    /** Swath enchantment for the Rake and Scythe. */
    public static final ResourceKey<Enchantment> SWATH = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("csfoundation", "swath"));

    private LibEnchantments() {
    }

    /**
     * Swath applies only to the rake and scythe, in the main hand. It has weight 5, max level 2
     * and anvil cost 4. Minimum cost is 15 plus 9 per level above the first, and maximum cost is
     * 65 plus 9 per level above the first; for example, level 2 gives 24 and 74. It has no
     * exclusive set and no effect components.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        context.register(SWATH, new Enchantment(
            Component.translatable("enchantment.csfoundation.swath"),
            Enchantment.definition(
                HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(LibItems.RAKE.get()),
                    BuiltInRegistries.ITEM.wrapAsHolder(LibItems.SCYTHE.get())),
                5,
                2,
                Enchantment.dynamicCost(15, 9),
                Enchantment.dynamicCost(65, 9),
                4,
                new EquipmentSlotGroup[]{ EquipmentSlotGroup.MAINHAND }
            ),
            HolderSet.empty(),
            DataComponentMap.EMPTY
        ));
    }

    /**
     * The enchantment is looked up through the level's registries because it is data-driven. The
     * method yields 0 when the swath entry is absent from the loaded data or when the stack lacks
     * it. lookupOrThrow throws only if the whole enchantment registry is missing.
     */
    public static int swathLevel(Level level, ItemStack stack) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(SWATH)
                .map(stack::getEnchantmentLevel)
                .orElse(0);
    }
}
