/*
 * Registers three recipe types as anonymous RecipeType objects that carry no state. Each one
 * exists only as a distinct key, and its toString returns its namespaced id. The names match the
 * serializer names, which works because they live in separate registries. register attaches the
 * registry to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import net.soldanor.csfoundation.Registry.Recipes.AlloyingFurnaceRecipe;
import net.soldanor.csfoundation.Registry.Recipes.BatteryChargingRecipe;
import net.soldanor.csfoundation.Registry.Recipes.FermenterRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LibRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "csfoundation");

    public static void register(IEventBus bus) {
        RECIPE_TYPES.register(bus);
    }

    /**
     * The id inside toString is written out by hand, so it must be changed together with the
     * registry name. For this entry both give csfoundation:fermenting.
     */
    public static final RegistryObject<RecipeType<FermenterRecipe>> FERMENTING = RECIPE_TYPES.register("fermenting",
            () -> new RecipeType<FermenterRecipe>() {
                @Override
                public String toString() {
                    return new ResourceLocation("csfoundation", "fermenting").toString();
                }
            });

    public static final RegistryObject<RecipeType<AlloyingFurnaceRecipe>> ALLOYING = RECIPE_TYPES.register("alloying",
            () -> new RecipeType<AlloyingFurnaceRecipe>() {
                @Override
                public String toString() {
                    return new ResourceLocation("csfoundation", "alloying").toString();
                }
            });

    /**
     * Follows the same pattern; toString yields csfoundation:battery_charging.
     */
    public static final RegistryObject<RecipeType<BatteryChargingRecipe>> BATTERY_CHARGING = RECIPE_TYPES.register("battery_charging",
            () -> new RecipeType<BatteryChargingRecipe>() {
                @Override
                public String toString() {
                    return new ResourceLocation("csfoundation", "battery_charging").toString();
                }
            });
}
