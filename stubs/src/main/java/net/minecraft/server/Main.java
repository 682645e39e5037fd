// Stand-in for the Minecraft 1.21.1 dedicated server as the NeoForge 21.1 loader starts it: finds the mods on the classpath, loads them, runs one overworld with one operator player at 20 ticks a second and runs each line of standard input as that player's command.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Lifecycle;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.StandInHost;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

public final class Main {
    private Main() {}

    /** Arguments: the player's name (default Player). */
    public static void main(String[] args) throws Exception {
        for (ModContainer mod : loadMods(Dist.DEDICATED_SERVER)) System.out.println("Loaded mod " + mod.getModId());
        Server server = new Server();
        ServerPlayer player = server.start(args.length > 0 ? args[0] : "Player");
        System.out.println("Server started; " + player.getScoreboardName() + " joined. Type commands, or stop.");
        console(server, server::tick);
        System.out.println("Stopping the server");
    }

    /** Reads standard input on a daemon thread; 20 times a second runs the lines typed as the player's commands (a line ending in a tab prints its completions), then one tick. Returns on stop or the end of input. */
    public static void console(Server server, Runnable tick) throws InterruptedException {
        LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (Exception ignored) {}
            input.add("stop");
        }, "Console handler");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            // Each pass aims at 50 ms. A pass that runs long just starts the next one at once. The
            // game instead skips ticks when it falls far behind and warns that it can't keep up.
            long next = System.nanoTime() + 50_000_000L;
            for (String line; (line = input.poll()) != null; ) {
                if (line.endsWith("\t")) { String typed = line.substring(0, line.length() - 1).stripLeading(); System.out.println(String.join(" ", server.suggest(typed.startsWith("/") ? typed.substring(1) : typed))); continue; }
                line = line.strip();
                if (line.startsWith("/")) line = line.substring(1);
                if (line.equals("stop")) return;
                if (!line.isEmpty()) server.runCommand(line, System.out::println);
            }
            tick.run();
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }

    /** Finds every classpath folder holding META-INF/neoforge.mods.toml, constructs its @Mod class and runs the mod-loading events. */
    public static List<ModContainer> loadMods(Dist dist) throws Exception {
        List<ModContainer> mods = new ArrayList<>();
        // Only a modId that comes first in its [[mods]] table is found, because the pattern allows
        // nothing but whitespace between the table header and the key. NeoForge reads the file as
        // full TOML, where key order does not matter.
        Pattern modId = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");
        for (Path root : classpathFolders("META-INF/neoforge.mods.toml")) {
            Path toml = root.resolve("META-INF/neoforge.mods.toml");
            Matcher m = modId.matcher(Files.readString(toml));
            while (m.find()) {
                Class<?> modClass = findModClass(root, m.group(1));
                mods.add(StandInHost.loadMod(modClass, dist, modClass.getPackageName()));
            }
        }
        StandInHost.runModLoading(mods.toArray(new ModContainer[0]));
        return mods;
    }

    private static Class<?> findModClass(Path root, String id) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, Thread.currentThread().getContextClassLoader());
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) return c;
            }
        }
        throw new IllegalStateException("No @Mod(\"" + id + "\") class under " + root);
    }

    /** The classpath folders (not jars) that hold the given resource. */
    private static List<Path> classpathFolders(String resource) {
        List<Path> out = new ArrayList<>();
        try {
            for (java.net.URL url : java.util.Collections.list(Thread.currentThread().getContextClassLoader().getResources(resource))) {
                if (!url.getProtocol().equals("file")) continue;
                Path path = Path.of(url.toURI());
                for (String ignored : resource.split("/")) path = path.getParent();
                out.add(path);
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return out;
    }

    /** The built-in registries, the damage types and every data-pack registry a mod declared, filled from data/ on the classpath. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RegistryAccess.Frozen loadRegistries() {
        Map<ResourceKey<? extends Registry<?>>, Registry<?>> registries = new LinkedHashMap<>();
        for (Registry<?> r : BuiltInRegistries.REGISTRY) registries.put((ResourceKey) r.key(), r);
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE, Lifecycle.stable());
        for (java.lang.reflect.Field f : DamageTypes.class.getFields()) {
            try {
                ResourceKey<DamageType> key = (ResourceKey<DamageType>) f.get(null);
                // Every built-in damage type gets its key's path as its message id and 0.1 as its
                // exhaustion. Many of the game's own values differ: minecraft:in_fire, for one,
                // has the message id inFire.
                Registry.register(damageTypes, key, new DamageType(key.location().getPath(), 0.1F));
            } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
        loadData(damageTypes, "damage_type", DamageType.CODEC);
        registries.put(Registries.DAMAGE_TYPE, damageTypes);
        for (DataPackRegistryEvent.NewRegistry.Data<?> data : StandInHost.DATAPACK_REGISTRIES) {
            MappedRegistry registry = new MappedRegistry(data.key(), Lifecycle.stable());
            ResourceLocation id = data.key().location();
            loadData(registry, id.getNamespace() + "/" + id.getPath(), (Codec) data.codec());
            registries.put(data.key(), registry);
        }
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT, Lifecycle.stable());
        loadData(enchantments, "enchantment", Enchantment.DIRECT_CODEC);
        // The game's own enchantments that the mod's data and code name, as the vanilla data pack defines them.
        vanillaEnchantment(enchantments, Enchantments.SILK_TOUCH, "mining_loot", 1, 1, 15, 0, 8);
        vanillaEnchantment(enchantments, Enchantments.FORTUNE, "mining_loot", 2, 3, 15, 9, 4);
        vanillaEnchantment(enchantments, Enchantments.LOOTING, "sword", 2, 3, 15, 9, 4);
        vanillaEnchantment(enchantments, Enchantments.FIRE_ASPECT, "fire_aspect", 2, 2, 10, 20, 4);
        registries.put(Registries.ENCHANTMENT, enchantments);
        MappedRegistry<LootTable> lootTables = new MappedRegistry<>(Registries.LOOT_TABLE, Lifecycle.stable());
        loadData(lootTables, "loot_table", LootTable.DIRECT_CODEC);
        // The vanilla tables the mod's loot modifiers name; the stand-in has no vanilla loot, so they roll nothing of their own.
        for (String id : List.of("entities/villager", "entities/shulker", "chests/ancient_city"))
            if (!lootTables.containsKey(ResourceLocation.withDefaultNamespace(id))) Registry.register(lootTables, ResourceLocation.withDefaultNamespace(id), LootTable.lootTable().build());
        lootTables.entrySet().forEach(e -> e.getValue().setLootTableId(e.getKey().location()));
        registries.put(Registries.LOOT_TABLE, lootTables);
        CommonHooks.lootModifiers = loadLootModifiers();
        bindVanillaBlockTags();
        loadTags();
        return new RegistryAccess.ImmutableRegistryAccess(registries);
    }

    private static void vanillaEnchantment(Registry<Enchantment> registry, ResourceKey<Enchantment> key, String supported, int weight, int maxLevel, int minCost, int perLevel, int anvilCost) {
        if (registry.containsKey(key)) return;
        // Unlike the vanilla data, these enchantments have no exclusive set and no effects. So
        // Silk Touch and Fortune can sit on the same item here, and Fire Aspect sets nothing
        // alight.
        Registry.register(registry, key, new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath()), Enchantment.definition(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.withDefaultNamespace("enchantable/" + supported))),
                weight, maxLevel, Enchantment.dynamicCost(minCost, perLevel), Enchantment.dynamicCost(minCost + 50, perLevel), anvilCost, EquipmentSlotGroup.MAINHAND), HolderSet.empty(), DataComponentMap.EMPTY));
    }

    /** The global loot modifiers that data/neoforge/loot_modifiers/global_loot_modifiers.json lists, each read from data/<namespace>/loot_modifiers/<path>.json, in the list's order, as NeoForge loads them. */
    private static List<IGlobalLootModifier> loadLootModifiers() {
        Map<ResourceLocation, Path> files = new LinkedHashMap<>();
        List<ResourceLocation> entries = new ArrayList<>();
        forEachDataFile("loot_modifiers", (id, f) -> {
            if (!id.equals(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))) { files.put(id, f); return; }
            com.google.gson.JsonObject json = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
            if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
            for (com.google.gson.JsonElement e : json.getAsJsonArray("entries")) if (!entries.contains(ResourceLocation.parse(e.getAsString()))) entries.add(ResourceLocation.parse(e.getAsString()));
        });
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        for (ResourceLocation id : entries) {
            if (files.containsKey(id)) parseData(id, files.get(id), IGlobalLootModifier.DIRECT_CODEC).ifPresent(modifiers::add);
            else System.err.println("Couldn't find loot modifier " + id);
        }
        return modifiers;
    }

    /** The smelting recipes of data/<namespace>/recipe/; the stand-in runs no other recipe type, so it loads no other. */
    private static List<RecipeHolder<?>> loadRecipes() {
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        forEachDataFile("recipe", (id, f) -> {
            com.google.gson.JsonObject o = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
            if (!o.get("type").getAsString().equals("minecraft:smelting")) return;
            try {
                com.google.gson.JsonElement in = o.get("ingredient");
                Ingredient ingredient = Ingredient.fromValues((in.isJsonArray() ? in.getAsJsonArray().asList() : List.of(in)).stream().map(v -> v.getAsJsonObject().has("tag")
                        ? new Ingredient.TagValue(ItemTags.create(ResourceLocation.parse(v.getAsJsonObject().get("tag").getAsString()))) : new Ingredient.ItemValue(new ItemStack(item(v.getAsJsonObject().get("item"))))));
                com.google.gson.JsonObject result = o.getAsJsonObject("result");
                recipes.add(new RecipeHolder<>(id, new SmeltingRecipe(o.has("group") ? o.get("group").getAsString() : "", CookingBookCategory.valueOf(o.get("category").getAsString().toUpperCase(java.util.Locale.ROOT)), ingredient,
                        new ItemStack(item(result.get("id")), result.has("count") ? result.get("count").getAsInt() : 1), o.get("experience").getAsFloat(), o.get("cookingtime").getAsInt())));
            } catch (RuntimeException e) {
                System.err.println("Couldn't parse data file " + id + " from " + f + ": " + e);
            }
        });
        return recipes;
    }

    private static net.minecraft.world.item.Item item(com.google.gson.JsonElement id) { return BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id.getAsString())).orElseThrow(() -> new IllegalArgumentException("Unknown item " + id)); }

    /** The block and fluid tags of the vanilla data pack, which the game binds when it loads the data packs; only the tags and blocks this stand-in has. */
    private static void bindVanillaBlockTags() {
        Map<TagKey<Block>, List<Holder<Block>>> tags = new LinkedHashMap<>();
        BiConsumer<TagKey<Block>, List<Block>> tag = (key, blocks) -> tags.put(key, blocks.stream().map(b -> (Holder<Block>) b.builtInRegistryHolder()).toList());
        tag.accept(BlockTags.LOGS, List.of(Blocks.OAK_LOG));
        tag.accept(BlockTags.MINEABLE_WITH_AXE, List.of(Blocks.OAK_LOG));
        tag.accept(BlockTags.STONE_ORE_REPLACEABLES, List.of(Blocks.STONE));
        tag.accept(BlockTags.DEEPSLATE_ORE_REPLACEABLES, List.of(Blocks.DEEPSLATE));
        tag.accept(BlockTags.DIRT, List.of(Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT));
        tag.accept(BlockTags.SAND, List.of(Blocks.SAND));
        tag.accept(BlockTags.FEATURES_CANNOT_REPLACE, List.of(Blocks.BEDROCK, Blocks.END_PORTAL_FRAME, Blocks.REINFORCED_DEEPSLATE));
        tag.accept(BlockTags.GEODE_INVALID_BLOCKS, List.of(Blocks.BEDROCK, Blocks.WATER, Blocks.LAVA));
        ((MappedRegistry<Block>) BuiltInRegistries.BLOCK).bindTags(tags);
        ((MappedRegistry<net.minecraft.world.level.material.Fluid>) BuiltInRegistries.FLUID).bindTags(Map.of(
                net.minecraft.tags.FluidTags.WATER, List.of(net.minecraft.world.level.material.Fluids.WATER.builtInRegistryHolder(), net.minecraft.world.level.material.Fluids.FLOWING_WATER.builtInRegistryHolder()),
                net.minecraft.tags.FluidTags.LAVA, List.of(net.minecraft.world.level.material.Fluids.LAVA.builtInRegistryHolder(), net.minecraft.world.level.material.Fluids.FLOWING_LAVA.builtInRegistryHolder())));
    }

    /** Reads data/<namespace>/tags/<registry>/**.json from every classpath folder and binds those tags beside the ones already bound, as the game does when it loads the data packs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadTags() {
        for (Registry<?> r : BuiltInRegistries.REGISTRY) {
            if (!(r instanceof MappedRegistry registry)) continue;
            Map<ResourceLocation, List<String>> raw = new LinkedHashMap<>(), removed = new LinkedHashMap<>();
            forEachDataFile(Registries.tagsDirPath(registry.key()), (id, f) -> {
                com.google.gson.JsonObject json = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                // A file that doesn't replace the tag adds to what is already bound to it (the vanilla data).
                List<String> values = json.has("replace") && json.get("replace").getAsBoolean() ? new ArrayList<>() : raw.getOrDefault(id, bound(registry, id));
                for (com.google.gson.JsonElement e : json.getAsJsonArray("values")) values.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                raw.put(id, values);
                // NeoForge's "remove" list takes entries out of the tag, whichever file added them.
                if (json.has("remove")) for (com.google.gson.JsonElement e : json.getAsJsonArray("remove")) removed.computeIfAbsent(id, k -> new ArrayList<>()).add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            });
            if (raw.isEmpty()) continue;
            Map<TagKey, List<Holder>> tags = new LinkedHashMap<>();
            registry.getTags().forEach(p -> tags.put((TagKey) ((com.mojang.datafixers.util.Pair) p).getFirst(), ((HolderSet.Named) ((com.mojang.datafixers.util.Pair) p).getSecond()).stream().toList()));
            for (ResourceLocation id : raw.keySet()) tags.put(TagKey.create(registry.key(), id), resolveTag(registry, raw, removed, id));
            registry.bindTags(tags);
        }
    }

    /** The ids already bound to the tag, as a tag file lists them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> bound(MappedRegistry registry, ResourceLocation id) {
        List<String> ids = new ArrayList<>();
        registry.getTag(TagKey.create(registry.key(), id)).ifPresent(set -> ((HolderSet.Named<?>) set).forEach(h -> ids.add(h.getRegisteredName())));
        return ids;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Holder> resolveTag(MappedRegistry registry, Map<ResourceLocation, List<String>> raw, Map<ResourceLocation, List<String>> removed, ResourceLocation id) {
        List<Holder> out = new ArrayList<>(new java.util.LinkedHashSet<>(resolveEntries(registry, raw, removed, raw.getOrDefault(id, List.of()))));
        out.removeAll(resolveEntries(registry, raw, removed, removed.getOrDefault(id, List.of())));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Holder> resolveEntries(MappedRegistry registry, Map<ResourceLocation, List<String>> raw, Map<ResourceLocation, List<String>> removed, List<String> entries) {
        List<Holder> out = new ArrayList<>();
        for (String v : entries) {
            ResourceLocation ref = v.startsWith("#") ? ResourceLocation.parse(v.substring(1)) : null;
            if (ref != null && !raw.containsKey(ref)) registry.getTag(TagKey.create(registry.key(), ref)).ifPresent(set -> ((HolderSet.Named<?>) set).forEach(out::add));
            else if (ref != null) out.addAll(resolveTag(registry, raw, removed, ref));
            else registry.getHolder(ResourceLocation.parse(v)).ifPresent(h -> out.add((Holder) h));
        }
        return out;
    }

    /** Reads data/<namespace>/<folder>/**.json from every classpath folder; a file that does not decode is reported and skipped, as the game does. */
    private static <T> void loadData(Registry<T> registry, String folder, Codec<T> codec) {
        forEachDataFile(folder, (id, f) -> parseData(id, f, codec).ifPresent(value -> Registry.register(registry, ResourceKey.create(registry.key(), id), value)));
    }

    private static <T> java.util.Optional<T> parseData(ResourceLocation id, Path f, Codec<T> codec) {
        try {
            DataResult<T> result = codec.parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(f)));
            return result.resultOrPartial(error -> System.err.println("Couldn't parse data file " + id + " from " + f + ": " + error)).filter(value -> result.error().isEmpty());
        } catch (Exception e) {
            System.err.println("Couldn't parse data file " + id + " from " + f + ": " + e);
            return java.util.Optional.empty();
        }
    }

    private interface DataFileAction { void accept(ResourceLocation id, Path file) throws java.io.IOException; }

    /** Hands every data/<namespace>/<folder>/**.json of every classpath folder to the action, with its id (namespace:path without .json), files of a folder in name order. */
    private static void forEachDataFile(String folder, DataFileAction action) {
        for (Path root : classpathFolders("data")) {
            File[] namespaces = root.resolve("data").toFile().listFiles(File::isDirectory);
            if (namespaces == null) continue;
            for (File ns : namespaces) {
                Path dir = ns.toPath().resolve(folder);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                        String path = dir.relativize(f).toString().replace(File.separatorChar, '/').replaceAll("\\.json$", "");
                        action.accept(ResourceLocation.fromNamespaceAndPath(ns.getName(), path), f);
                    }
                } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
            }
        }
    }

    /** One overworld, its players and the command dispatcher. */
    public static final class Server extends MinecraftServer {
        private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        /**
         * This is always true. In the game it answers whether time is left in the current tick, so
         * code that reads it here never sees a short tick.
         */
        private final BooleanSupplier hasTime = () -> true;

        public Server() { super(loadRegistries()); getRecipeManager().replaceRecipes(loadRecipes()); }

        public CommandDispatcher<CommandSourceStack> getCommands() { return dispatcher; }

        /** Registers the commands, fires ServerStartingEvent and joins one player with operator permission. */
        public ServerPlayer start(String playerName) {
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
            NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8));
            ServerPlayer player = new ServerPlayer(this, overworld(), new GameProfile(id, playerName), ClientInformation.createDefault());
            overworld().addNewPlayer(player);
            net.neoforged.neoforge.network.registration.NetworkRegistry.serverSidePlayer = () -> player;
            return player;
        }

        public void tick() {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTime, this));
            tickServer(hasTime);
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTime, this));
        }

        /** Runs a command as the first player, with operator permission; feedback and errors go to out. Returns the command's result, 0 on failure. */
        public int runCommand(String command, Consumer<String> out) {
            try {
                return dispatcher.execute(command, playerSource(out));
            } catch (CommandSyntaxException e) {
                out.accept(e.getMessage());
                return 0;
            }
        }

        /** What the first player's client is offered to complete the typed command (a console line ending in a tab). */
        public List<String> suggest(String typed) {
            return dispatcher.getCompletionSuggestions(dispatcher.parse(typed, playerSource(s -> {}))).join().getList().stream().map(com.mojang.brigadier.suggestion.Suggestion::getText).toList();
        }

        private CommandSourceStack playerSource(Consumer<String> out) {
            // Every console line runs with this player as its source, at permission level 4 and at
            // the player's position in the overworld. The game's console runs commands as the
            // server itself, with no entity behind them.
            ServerPlayer player = overworld().players().get(0);
            CommandSource source = new CommandSource() {
                public void sendSystemMessage(Component message) { out.accept(message.getString()); }
                public boolean acceptsSuccess() { return true; }
                public boolean acceptsFailure() { return true; }
                public boolean shouldInformAdmins() { return false; }
            };
            CommandSourceStack stack = new CommandSourceStack(source, player.position(), Vec2.ZERO, overworld(), 4,
                    player.getScoreboardName(), player.getDisplayName(), this, player);
            return stack;
        }
    }
}
