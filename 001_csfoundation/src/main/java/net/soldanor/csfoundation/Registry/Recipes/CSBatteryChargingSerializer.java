/*
 * Serializes BatteryChargingRecipe, which carries nothing but its id. Reading from JSON or a
 * buffer builds a new recipe with the given id, and writing sends no bytes.
 */
package net.soldanor.csfoundation.Registry.Recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CSBatteryChargingSerializer implements RecipeSerializer<BatteryChargingRecipe> {
    public static final CSBatteryChargingSerializer INSTANCE = new CSBatteryChargingSerializer();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private CSBatteryChargingSerializer() {
    }

    @NotNull
    @Override
    public BatteryChargingRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
        // Battery charging recipes don't have configurable fields beyond the ID
        return new BatteryChargingRecipe(id);
    }

    @Nullable
    @Override
    public BatteryChargingRecipe m_8005_(@NotNull ResourceLocation id, @NotNull FriendlyByteBuf buf) {
        // Reads nothing, which keeps it in step with m_6178_ writing nothing.
        return new BatteryChargingRecipe(id);
    }

    @Override
    public void m_6178_(@NotNull FriendlyByteBuf buf, @NotNull BatteryChargingRecipe recipe) {
        // Nothing to write
    }
}
