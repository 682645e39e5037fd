/*
 * Registers one enchantment, TRIDENTDAMAGE, in a deferred registry under the csfoundation
 * namespace; register attaches that registry to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Items.Enchantments.TridentDamageEnchantment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LibEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "csfoundation");
    public static void register(IEventBus bus) {
        ENCHANTMENTS.register(bus);
    }

    /**
     * Built as rare, limited to the trident category and to the main-hand slot. Construction waits
     * until the registry event fires.
     */
    public static Supplier<Enchantment> TRIDENTDAMAGE = ENCHANTMENTS.register("tridentdamage",
            () -> new TridentDamageEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, EquipmentSlot.MAINHAND));
}
