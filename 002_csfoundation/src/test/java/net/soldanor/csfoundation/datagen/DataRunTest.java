/*
 * Runs the data generator once for the "csfoundation" mod into a temporary folder and checks the
 * JSON files the mod's providers wrote. The static @BeforeAll fills the folder. Every test then
 * reads files from it through json, and at walks into them. The checks cover blockstates and
 * models, item models with trim overrides, block and crop loot tables, recipes, tags, worldgen and
 * enchantment data, and global loot modifiers.
 */
package net.soldanor.csfoundation.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.data.Main;
import net.neoforged.fml.ModList;
import net.soldanor.csfoundation.TestHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data run: the mod's GatherDataEvent handler adds its providers and the stand-in's data run
 * writes their files into a temporary folder, once; each test reads what one provider wrote.
 */
class DataRunTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void run() {
        // Loading the host first means ModList can return the csfoundation container that
        // gatherData needs.
        TestHost.load();
        Main.gatherData(List.of(ModList.get().getModContainerById("csfoundation").orElseThrow()), Set.of("csfoundation"),
                out, true, true);
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Walks a path in which all-digit keys index arrays and other keys name object members.
     * Numbers come back as strings, which is why counts are compared as "9" or "2.0".
     */
    private static String at(JsonElement e, String... path) {
        for (String key : path) e = key.matches("\\d+") ? e.getAsJsonArray().get(Integer.parseInt(key)) : e.getAsJsonObject().get(key);
        return e.getAsString();
    }

    /**
     * Reads the pools array from the generated block loot table with the given name.
     */
    private static JsonArray pools(String block) throws IOException {
        return json("data/csfoundation/loot_table/blocks/" + block + ".json").getAsJsonArray("pools");
    }

    @Test
    void blockStatesAndBlockModels() throws IOException {
        String models = "assets/csfoundation/models/block/";
        // The blockstate has a single variant under the empty key, since the block has no
        // properties.
        assertEquals("csfoundation:block/steel_block", at(json("assets/csfoundation/blockstates/steel_block.json"), "variants", "", "model"));
        assertEquals("csfoundation:block/steel_block", at(json(models + "steel_block.json"), "textures", "all"));
        // the bolted blocks are plain solid cubes like the others
        assertEquals("minecraft:solid", at(json(models + "bolted_steel.json"), "render_type"));
        JsonObject relay = json(models + "network_relay_input.json");
        assertEquals("csfoundation:network_relay", at(relay, "loader"));
        assertEquals("csfoundation:block/network_relay_input_base", at(relay, "base_model"));
    }

    @Test
    void itemModels() throws IOException {
        String models = "assets/csfoundation/models/item/";
        assertEquals("csfoundation:item/steel_ingot", at(json(models + "steel_ingot.json"), "textures", "layer0"));
        assertEquals("csfoundation:block/steel_trapdoor_bottom", at(json(models + "steel_trapdoor.json"), "parent"));
        JsonArray overrides = json(models + "steel_helmet.json").getAsJsonArray("overrides");
        // The steel helmet's model has ten trim overrides. The first matches trim_type 0.1, and
        // index 9 points to the amethyst trim model.
        assertEquals(10, overrides.size());
        assertEquals(0.1, overrides.get(0).getAsJsonObject().getAsJsonObject("predicate").get("minecraft:trim_type").getAsDouble(), 1e-6);
        assertEquals("csfoundation:item/steel_helmet_amethyst_trim", at(overrides, "9", "model"));
        assertEquals("trims/items/helmet_trim_amethyst", at(json(models + "steel_helmet_amethyst_trim.json"), "textures", "layer1"));
    }

    @Test
    void blockLootTables() throws IOException {
        assertEquals("csfoundation:steel_block", at(pools("steel_block"), "0", "entries", "0", "name"));
        assertEquals("csfoundation:network_relay_input", at(pools("network_relay_input"), "0", "entries", "0", "name"));
    }

    @Test
    void oreDropsItselfWithSilkTouchElseItsItemWithFortune() throws IOException {
        // Inside the first entry's children, the silk-touch drop comes first and the
        // fortune-boosted item second.
        JsonArray children = pools("bauxite_ore").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("children");
        assertEquals("csfoundation:bauxite_ore", at(children, "0", "name"));
        assertEquals("minecraft:silk_touch", at(children, "0", "conditions", "0", "predicate", "predicates", "minecraft:enchantments", "0", "enchantments"));
        assertEquals("csfoundation:bauxite", at(children, "1", "name"));
        assertEquals("2.0", at(children, "1", "functions", "0", "count", "min"));
        assertEquals("minecraft:ore_drops", at(children, "1", "functions", "1", "formula"));
        assertEquals("minecraft:fortune", at(children, "1", "functions", "1", "enchantment"));
    }

    @Test
    void cropDropsByAge() throws IOException {
        // cotton is its own seed: one cotton always, the fortune bonus only when ripe (age 3)
        JsonArray cotton = pools("cotton_crop");
        // Cotton has two pools, and the second is conditioned on age 3.
        assertEquals(2, cotton.size());
        assertEquals("3", at(cotton, "1", "conditions", "0", "properties", "age"));
        // acid mushroom: spores always; the mushroom singly at age 2, as a ranged roll at age 3
        JsonArray acid = pools("acid_mushroom");
        // The acid mushroom has four pools, with the spores in pool 0.
        assertEquals(4, acid.size());
        assertEquals("csfoundation:acid_mushroom_spores", at(acid, "0", "entries", "0", "name"));
        // Pool 2's first entry has an alternatives condition whose single term requires age 2.
        JsonArray partial = acid.get(2).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonArray("terms");
        assertEquals(1, partial.size());
        assertEquals("2", at(partial, "0", "properties", "age"));
        assertEquals("3", at(acid, "3", "conditions", "0", "properties", "age"));
        assertEquals("csfoundation:wild_acid_mushroom", at(acid, "3", "entries", "0", "name"));
    }

    @Test
    void recipes() throws IOException {
        JsonObject fromNuggets = json("data/csfoundation/recipe/steel_from_nuggets.json");
        assertEquals("minecraft:crafting_shaped", at(fromNuggets, "type"));
        assertEquals("c:nuggets/steel", at(fromNuggets, "key", "X", "tag"));
        assertEquals("csfoundation:steel_ingot", at(fromNuggets, "result", "id"));
        JsonObject toNuggets = json("data/csfoundation/recipe/steel_to_nuggets.json");
        assertEquals("c:ingots/steel", at(toNuggets, "ingredients", "0", "tag"));
        assertEquals("9", at(toNuggets, "result", "count"));
    }

    @Test
    void tags() throws IOException {
        assertEquals(List.of("minecraft:golden_apple", "minecraft:enchanted_golden_apple", "csfoundation:cotton_bandage"),
                json("data/csfoundation/tags/item/bleeding_cures.json").getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).toList());
        // JsonArray.contains compares elements by value, so a new JsonPrimitive matches the
        // written id.
        assertTrue(json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values").contains(new com.google.gson.JsonPrimitive("csfoundation:steel_block")));
        assertEquals("csfoundation:radioactive_zombie", at(json("data/minecraft/tags/entity_type/zombies.json"), "values", "0"));
    }

    @Test
    void worldGenAndEnchantmentDataPack() throws IOException {
        assertEquals("csfoundation:rake", at(json("data/csfoundation/enchantment/swath.json"), "supported_items", "0"));
        assertEquals("csfoundation:lead_common", at(json("data/csfoundation/worldgen/placed_feature/lead_common_placed.json"), "feature"));
        // Only the file's existence is checked, not its content.
        assertTrue(Files.exists(out.resolve("data/csfoundation/worldgen/configured_feature/lead_common.json")));
        JsonObject modifier = json("data/csfoundation/neoforge/biome_modifier/add_lead_common_is_overworld.json");
        assertEquals("#minecraft:is_overworld", at(modifier, "biomes"));
        assertEquals("csfoundation:lead_common_placed", at(modifier, "features"));
    }

    @Test
    void globalLootModifiers() throws IOException {
        JsonObject flesh = json("data/csfoundation/loot_modifiers/flesh_from_villager.json");
        assertEquals("csfoundation:mob_drop", at(flesh, "type"));
        assertEquals("csfoundation:flesh", at(flesh, "item"));
        assertEquals("minecraft:entities/villager", at(flesh, "conditions", "0", "loot_table_id"));
        // Index 1 checks where the flesh modifier sits in the global modifier list, so the order
        // of entries matters.
        assertEquals("csfoundation:flesh_from_villager", at(json("data/neoforge/loot_modifiers/global_loot_modifiers.json"), "entries", "1"));
        assertEquals("csfoundation:add_item", at(json("data/csfoundation/loot_modifiers/template_from_ancient_city.json"), "type"));
    }
}
