/*
 * Registers three recipe serializers, each the shared INSTANCE of its serializer class, under the
 * names fermenting, alloying and battery_charging. Recipe data picks a serializer by the resulting
 * id, for example csfoundation:alloying, so renaming an entry breaks existing recipe files.
 * register attaches the registry to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import net.soldanor.csfoundation.Registry.Recipes.AlloyingFurnaceRecipe;
import net.soldanor.csfoundation.Registry.Recipes.BatteryChargingRecipe;
import net.soldanor.csfoundation.Registry.Recipes.CSAlloyingFurnaceSerializer;
import net.soldanor.csfoundation.Registry.Recipes.CSBatteryChargingSerializer;
import net.soldanor.csfoundation.Registry.Recipes.CSFermenterSerializer;
import net.soldanor.csfoundation.Registry.Recipes.FermenterRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LibRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "csfoundation");
    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }

    /**
     * The supplier returns the same object on every call instead of building a new one, so the
     * registry holds the class's singleton.
     */
    public static final RegistryObject<RecipeSerializer<FermenterRecipe>> FERMENTING_SERIALIZER =
            SERIALIZERS.register("fermenting", () -> CSFermenterSerializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<AlloyingFurnaceRecipe>> ALLOYING_SERIALIZER =
            SERIALIZERS.register("alloying", () -> CSAlloyingFurnaceSerializer.INSTANCE);

    public static final RegistryObject<RecipeSerializer<BatteryChargingRecipe>> BATTERY_CHARGING_SERIALIZER =
            SERIALIZERS.register("battery_charging", () -> CSBatteryChargingSerializer.INSTANCE);
}
