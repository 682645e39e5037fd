// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    public static final String BLOCK_FOLDER = "block", ITEM_FOLDER = "item";
    protected static final ExistingFileHelper.ResourceType TEXTURE = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".png", "textures");
    protected static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, ".json", "models");
    protected static final ExistingFileHelper.ResourceType MODEL_WITH_EXTENSION = new ExistingFileHelper.ResourceType(PackType.CLIENT_RESOURCES, "", "models");
    protected final PackOutput output; protected final String modid; protected final String folder;
    protected final Function<ResourceLocation, T> factory;
    public final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    public final ExistingFileHelper existingFileHelper;
    protected abstract void registerModels();
    public ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output; this.modid = modid; this.folder = folder; this.factory = factory; this.existingFileHelper = existingFileHelper;
    }
    public ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> builderFromModId, ExistingFileHelper existingFileHelper) {
        this(output, modid, folder, loc -> builderFromModId.apply(loc, existingFileHelper), existingFileHelper);
    }
    public T getBuilder(String path) {
        ResourceLocation out = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path));
        existingFileHelper.trackGenerated(out, MODEL);
        return generatedModels.computeIfAbsent(out, factory);
    }
    private ResourceLocation extendWithFolder(ResourceLocation rl) { return rl.getPath().contains("/") ? rl : ResourceLocation.fromNamespaceAndPath(rl.getNamespace(), folder + "/" + rl.getPath()); }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }
    public ResourceLocation mcLoc(String name) { return ResourceLocation.fromNamespaceAndPath("minecraft", name); }
    public T withExistingParent(String name, String parent) { return withExistingParent(name, mcLoc(parent)); }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) { ModelFile.ExistingModelFile f = new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper); f.assertExistence(); return f; }
    public T singleTexture(String name, String parent, String textureKey, ResourceLocation texture) { return singleTexture(name, mcLoc(parent), textureKey, texture); }
    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) { return withExistingParent(name, parent).texture(textureKey, texture); }
    private T sideBottomTop(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return withExistingParent(name, parent).texture("side", side).texture("bottom", bottom).texture("top", top); }
    private T sideEnd(String name, String parent, ResourceLocation side, ResourceLocation end) { return withExistingParent(name, parent).texture("side", side).texture("end", end); }
    public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south, ResourceLocation east, ResourceLocation west) {
        return withExistingParent(name, "cube").texture("down", down).texture("up", up).texture("north", north).texture("south", south).texture("east", east).texture("west", west);
    }
    public T cubeAll(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/cube_all", "all", texture); }
    public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) { return sideEnd(name, BLOCK_FOLDER + "/cube_column", side, end); }
    public T cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) { return sideEnd(name, BLOCK_FOLDER + "/cube_column_horizontal", side, end); }
    public T stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sideBottomTop(name, BLOCK_FOLDER + "/stairs", side, bottom, top); }
    public T stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sideBottomTop(name, BLOCK_FOLDER + "/outer_stairs", side, bottom, top); }
    public T stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sideBottomTop(name, BLOCK_FOLDER + "/inner_stairs", side, bottom, top); }
    public T slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sideBottomTop(name, BLOCK_FOLDER + "/slab", side, bottom, top); }
    public T slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) { return sideBottomTop(name, BLOCK_FOLDER + "/slab_top", side, bottom, top); }
    public T wallPost(String name, ResourceLocation wall) { return singleTexture(name, BLOCK_FOLDER + "/template_wall_post", "wall", wall); }
    public T wallSide(String name, ResourceLocation wall) { return singleTexture(name, BLOCK_FOLDER + "/template_wall_side", "wall", wall); }
    public T wallSideTall(String name, ResourceLocation wall) { return singleTexture(name, BLOCK_FOLDER + "/template_wall_side_tall", "wall", wall); }
    public T wallInventory(String name, ResourceLocation wall) { return singleTexture(name, BLOCK_FOLDER + "/wall_inventory", "wall", wall); }
    public T cross(String name, ResourceLocation cross) { return singleTexture(name, BLOCK_FOLDER + "/cross", "cross", cross); }
    private T door(String name, String model, ResourceLocation bottom, ResourceLocation top) { return withExistingParent(name, BLOCK_FOLDER + "/" + model).texture("bottom", bottom).texture("top", top); }
    public T doorBottomLeft(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_bottom_left", bottom, top); }
    public T doorBottomLeftOpen(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_bottom_left_open", bottom, top); }
    public T doorBottomRight(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_bottom_right", bottom, top); }
    public T doorBottomRightOpen(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_bottom_right_open", bottom, top); }
    public T doorTopLeft(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_top_left", bottom, top); }
    public T doorTopLeftOpen(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_top_left_open", bottom, top); }
    public T doorTopRight(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_top_right", bottom, top); }
    public T doorTopRightOpen(String name, ResourceLocation bottom, ResourceLocation top) { return door(name, "door_top_right_open", bottom, top); }
    public T trapdoorBottom(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_trapdoor_bottom", "texture", texture); }
    public T trapdoorTop(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_trapdoor_top", "texture", texture); }
    public T trapdoorOpen(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_trapdoor_open", "texture", texture); }
    public T trapdoorOrientableBottom(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_orientable_trapdoor_bottom", "texture", texture); }
    public T trapdoorOrientableTop(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_orientable_trapdoor_top", "texture", texture); }
    public T trapdoorOrientableOpen(String name, ResourceLocation texture) { return singleTexture(name, BLOCK_FOLDER + "/template_orientable_trapdoor_open", "texture", texture); }
    protected void clear() { generatedModels.clear(); }
    @Override public CompletableFuture<?> run(CachedOutput cache) { clear(); registerModels(); return generateAll(cache); }
    protected CompletableFuture<?> generateAll(CachedOutput cache) {
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        return CompletableFuture.allOf(generatedModels.values().stream().map(m -> DataProvider.saveStable(cache, m.toJson(), paths.json(m.getLocation()))).toArray(CompletableFuture[]::new));
    }
}
