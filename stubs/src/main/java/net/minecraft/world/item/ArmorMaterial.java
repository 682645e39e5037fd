// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound, Supplier<Ingredient> repairIngredient, List<ArmorMaterial.Layer> layers, float toughness, float knockbackResistance) {
    public int getDefense(ArmorItem.Type type) { return defense.getOrDefault(type, 0); }
    public static final class Layer {
        private final ResourceLocation assetName; private final String suffix; private final boolean dyeable;
        private final ResourceLocation innerTexture, outerTexture;
        public Layer(ResourceLocation assetName, String suffix, boolean dyeable) {
            this.assetName = assetName; this.suffix = suffix; this.dyeable = dyeable;
            this.innerTexture = resolve(true); this.outerTexture = resolve(false);
        }
        public Layer(ResourceLocation assetName) { this(assetName, "", false); }
        private ResourceLocation resolve(boolean inner) { return assetName.withPath(p -> "textures/models/armor/" + p + "_layer_" + (inner ? 2 : 1) + suffix + ".png"); }
        public ResourceLocation texture(boolean innerModel) { return innerModel ? innerTexture : outerTexture; }
        public boolean dyeable() { return dyeable; }
        public ResourceLocation assetName() { return assetName; }
        public String suffix() { return suffix; }
    }
}
