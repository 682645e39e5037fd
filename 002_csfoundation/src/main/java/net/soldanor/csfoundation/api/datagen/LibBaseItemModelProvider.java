package net.soldanor.csfoundation.api.datagen;

import java.util.LinkedHashMap;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Base item model provider with helpers for handheld items, trimmable armor and door/trapdoor
 * block items. Subclass it and implement {@link #registerModels()}; the mod id given to the
 * constructor is the namespace the models are written to and the textures are looked up in.
 */
public abstract class LibBaseItemModelProvider extends ItemModelProvider {

    /**
     * Insertion order is kept, so the trim overrides are written in ascending predicate order from
     * 0.1 to 1.0. The game uses the last override whose predicate matches, so out-of-order values
     * would let a lower entry win over a higher one. The values are the vanilla trim_type ones.
     */
    private static final LinkedHashMap<ResourceKey<TrimMaterial>, Float> TRIM_MATERIALS = new LinkedHashMap<>();

    static {
        // A new material needs a value above the last one, or the entries re-sorted, to keep the
        // order rule above.
        TRIM_MATERIALS.put(TrimMaterials.QUARTZ, 0.1F);
        TRIM_MATERIALS.put(TrimMaterials.IRON, 0.2F);
        TRIM_MATERIALS.put(TrimMaterials.NETHERITE, 0.3F);
        TRIM_MATERIALS.put(TrimMaterials.REDSTONE, 0.4F);
        TRIM_MATERIALS.put(TrimMaterials.COPPER, 0.5F);
        TRIM_MATERIALS.put(TrimMaterials.GOLD, 0.6F);
        TRIM_MATERIALS.put(TrimMaterials.EMERALD, 0.7F);
        TRIM_MATERIALS.put(TrimMaterials.DIAMOND, 0.8F);
        TRIM_MATERIALS.put(TrimMaterials.LAPIS, 0.9F);
        TRIM_MATERIALS.put(TrimMaterials.AMETHYST, 1.0F);
    }

    /**
     * modId feeds modLoc, so trapdoorItem looks up its parent there. The other helpers take the
     * namespace from the holder's id instead.
     */
    protected LibBaseItemModelProvider(PackOutput output, String modId, ExistingFileHelper existingFileHelper) {
        super(output, modId, existingFileHelper);
    }

    /**
     * Handheld parent so the item is held like a tool. It takes the holder rather than the item,
     * so the id is read without resolving the item.
     */
    public ItemModelBuilder handheldItem(DeferredItem<Item> item) {
        // A bare "item/handheld" parses to the minecraft namespace. The model is named by the
        // item's path only and written under this provider's namespace.
        return this.withExistingParent(item.getId().getPath(),
                ResourceLocation.parse("item/handheld"))
                .texture("layer0",
                        ResourceLocation.fromNamespaceAndPath(item.getId().getNamespace(), "item/" + item.getId().getPath()));
    }

    /**
     * Writes one model per trim material plus a base model whose overrides select them by the
     * "trim_type" predicate. With ten materials, one armor item gives eleven model files.
     */
    public void trimmedArmorItem(DeferredItem<ArmorItem> itemDeferredHolder) {
        // Unlike the other helpers this resolves the item, since its equipment slot picks the
        // texture name.
        ArmorItem armorItem = itemDeferredHolder.get();
        ResourceLocation id = itemDeferredHolder.getId();

        final String armorType = switch (armorItem.getEquipmentSlot()) {
            case HEAD -> "helmet";
            case CHEST -> "chestplate";
            case LEGS -> "leggings";
            case FEET -> "boots";
            // Any other slot leaves armorType empty, giving texture paths like
            // "trims/items/_trim_quartz".
            default -> "";
        };

        // Each pass adds one override to the same item model. The provider returns the existing
        // builder for a name already in use, so the overrides build up rather than replace one
        // another.
        TRIM_MATERIALS.forEach((trimMaterial, trimValue) -> {
            String armorItemPath = "item/" + id.getPath();
            // For example, with the helmet and the material "quartz", the texture is
            // "minecraft:trims/items/helmet_trim_quartz".
            String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.location().getPath();
            // For example, "item/steel_helmet_quartz_trim" in the provider's namespace.
            String currentTrimName = armorItemPath + "_" + trimMaterial.location().getPath() + "_trim";

            // The plain armor texture, e.g. item/steel_helmet in the item's own namespace.
            ResourceLocation armorItemResLoc = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), armorItemPath);
            // Trim textures live in the minecraft namespace whatever the item's namespace is.
            ResourceLocation trimResLoc = ResourceLocation.withDefaultNamespace(trimPath);
            ResourceLocation trimNameResLoc = ResourceLocation.fromNamespaceAndPath(id.getNamespace(), currentTrimName);

            // Trim textures are made by the game at runtime from palettes and have no file on
            // disk. Marking them as generated keeps the existing-file check from failing on
            // layer1.
            this.existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

            // The per-trim model stacks the trim texture (layer1) over the plain armor texture
            // (layer0), so both textures must exist.
            this.getBuilder(currentTrimName)
                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                    .texture("layer0", armorItemResLoc)
                    .texture("layer1", trimResLoc);

            // Rebuilding the base model on every pass rewrites the same parent and layer0 each
            // time. Only the override list grows.
            this.withExistingParent(id.getPath(), mcLoc("item/generated"))
                    .override()
                    .model(new ModelFile.UncheckedModelFile(trimNameResLoc))
                    .predicate(mcLoc("trim_type"), trimValue)
                    .end()
                    .texture("layer0", armorItemResLoc);
        });
    }

    /**
     * Handheld parent with the item texture, like handheldItem, for a block whose item is drawn
     * from an item texture named after the block, e.g. a door: item/steel_door.png.
     */
    public ItemModelBuilder basic2DBlockItem(DeferredBlock<? extends Block> block) {
        ResourceLocation id = block.getId();
        return this.withExistingParent(id.getPath(), ResourceLocation.parse("item/handheld"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath()));
    }

    /**
     * The item reuses the block's "_bottom" model as its parent, so that block model must already
     * exist or be generated first. Otherwise the existing-parent check fails.
     */
    public ItemModelBuilder trapdoorItem(DeferredBlock<? extends Block> block) {
        String path = block.getId().getPath();
        // modLoc uses the provider's mod id, not the block's namespace, so for a block from
        // another namespace the parent is still looked up under this mod.
        return this.withExistingParent(path, modLoc("block/" + path + "_bottom"));
    }
}
