/*
 * Builds per-slot defense maps and registers armor materials under the csfoundation namespace.
 */
package net.soldanor.csfoundation.utility;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public final class ArmorUtil {

    /**
     * Fills only the four worn slots and leaves BODY absent; the five-argument form adds it.
     */
    public static EnumMap<ArmorItem.Type, Integer> defense(int helmet, int chest, int legs, int boots) {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, helmet);
        map.put(ArmorItem.Type.CHESTPLATE, chest);
        map.put(ArmorItem.Type.LEGGINGS, legs);
        map.put(ArmorItem.Type.BOOTS, boots);
        return map;
    }

    /**
     * Starts from the four-slot map and adds BODY, so the result covers all five ArmorItem.Type
     * slots.
     */
    public static EnumMap<ArmorItem.Type, Integer> defense(int helmet, int chest, int legs, int boots, int body) {
        EnumMap<ArmorItem.Type, Integer> map = defense(helmet, chest, legs, boots);
        map.put(ArmorItem.Type.BODY, body);
        return map;
    }

    /**
     * Registers immediately into the built-in armor material registry under csfoundation:name and
     * returns the registered material. Because of this, it must be called while that registry
     * still accepts entries.
     */
    public static ArmorMaterial register(
            String name,
            EnumMap<ArmorItem.Type, Integer> defense,
            int enchantability,
            float toughness,
            float knockbackResistance,
            Supplier<Item> ingredientItem
    ) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("csfoundation", name);
        // Every material made here gets the netherite equip sound; there is no parameter to change
        // it.
        Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_NETHERITE;
        // The item is fetched only when this supplier is called, so an item registered after this
        // material can still be passed in.
        Supplier<Ingredient> ingredient = () -> Ingredient.of(ingredientItem.get());
        // A single texture layer named by the same id as the material, so the texture location
        // follows from the name.
        List<ArmorMaterial.Layer> layers = List.of(new ArmorMaterial.Layer(id));
        return Registry.register(
            BuiltInRegistries.ARMOR_MATERIAL,
            id,
            new ArmorMaterial(
                defense,
                enchantability,
                equipSound,
                ingredient,
                layers,
                toughness,
                knockbackResistance
            )
        );
    }
}
