/*
 * Registers the mod's armor materials in the game's armor material registry under the
 * "csfoundation" namespace, using a deferred register. The steel entry is built lazily when the
 * registry event fires. No entry exists until register has been called with the mod event bus.
 */
package net.soldanor.csfoundation.registry;

import java.util.List;

import net.soldanor.csfoundation.utility.ArmorUtil;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibArmorTiers {

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(
            BuiltInRegistries.ARMOR_MATERIAL,
            "csfoundation"
        );

    /**
     * Steel takes its per-slot defense map from ArmorUtil.defense, an enchantment value of 8, the
     * netherite equip sound, steel ingots for repair, one texture layer "csfoundation:steel",
     * toughness 2.0 and knockback resistance 0.25. The repair ingredient is wrapped in a supplier,
     * so STEEL_INGOT is read only when repair is checked, after items exist.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> STEEL_ARMOR_MATERIAL =
            ARMOR_MATERIALS.register("steel", () -> new ArmorMaterial(
                    ArmorUtil.defense(3, 7, 6, 3, 12),
                    8, // enchantment value
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(LibItems.STEEL_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("csfoundation", "steel")
                    )),
                    2.0f,
                    0.25f
            ));

    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }

}
