// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.*;
import java.util.jar.JarEntry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class StandInHost {
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static final Map<EntityType<?>, RegisterSpawnPlacementsEvent.Entry> SPAWN_PLACEMENTS = new LinkedHashMap<>();
    public static final List<DataPackRegistryEvent.NewRegistry.Data<?>> DATAPACK_REGISTRIES = new ArrayList<>();
    private static final List<String> FIRST = List.of("minecraft:data_component_type", "minecraft:block", "minecraft:fluid", "minecraft:item");
    private StandInHost() {}

    public static ModContainer loadMod(Class<?> modClass, Dist dist, String... scanPackages) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        ModContainer container = new ModContainer(modId, new EventBus(IModBusEvent.class::isAssignableFrom, "This bus only accepts subclasses of IModBusEvent"));
        ModList.get().add(container);
        // Unlike FML, which injects these subscribers after constructing the mod instance, this
        // stub registers them before the constructor runs.
        for (Class<?> cls : scan(scanPackages)) {
            EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(dist) && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribe(container, cls);
        }
        // Unlike FML, which requires exactly one public constructor and rejects parameters of
        // other types, this stub uses the first public constructor and passes null for any
        // parameter that is not IEventBus, ModContainer or Dist.
        for (Constructor<?> c : modClass.getConstructors()) {
            Object[] args = new Object[c.getParameterCount()];
            Class<?>[] ps = c.getParameterTypes();
            for (int i = 0; i < ps.length; i++) args[i] = ps[i] == IEventBus.class ? container.getEventBus() : ps[i] == ModContainer.class ? container : ps[i] == Dist.class ? dist : null;
            c.newInstance(args);
            break;
        }
        return container;
    }

    public static void subscribe(ModContainer container, Class<?> cls) {
        EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
        (sub != null && sub.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(cls);
    }

    /** Runs each loading phase on every given mod's bus before the next phase, as the loader does, so a later phase sees what every mod registered. */
    public static void runModLoading(ModContainer... containers) {
        for (ModContainer container : containers) DATAPACK_REGISTRIES.addAll(container.getEventBus().post(new DataPackRegistryEvent.NewRegistry()).getRegistries());
        for (ModContainer container : containers) postRegisterEvents(container.getEventBus());
        for (ModContainer container : containers) {
            for (ModConfig config : container.getConfigs()) {
                if (config.getSpec() instanceof ModConfigSpec spec) spec.afterReload();
                container.getEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
        for (ModContainer container : containers) container.getEventBus().post(new FMLCommonSetupEvent(container));
        for (ModContainer container : containers) container.getEventBus().post(new RegisterPayloadHandlersEvent());
        for (ModContainer container : containers) container.getEventBus().post(new EntityAttributeCreationEvent(ATTRIBUTES));
        for (ModContainer container : containers) container.getEventBus().post(new RegisterSpawnPlacementsEvent(SPAWN_PLACEMENTS));
        for (ModContainer container : containers) container.getEventBus().post(new RegisterCapabilitiesEvent());
    }

    public static void postRegisterEvents(IEventBus bus) {
        NeoForgeRegistries.ATTACHMENT_TYPES.key();
        Map<String, Registry<?>> known = new LinkedHashMap<>();
        for (String k : FIRST) if (DeferredRegister.knownRegistries().containsKey(k)) known.put(k, DeferredRegister.knownRegistries().get(k));
        known.putAll(DeferredRegister.knownRegistries());
        for (Map.Entry<String, Registry<?>> e : known.entrySet()) {
            Registry<?> registry = e.getValue();
            if (registry == null) registry = BuiltInRegistries.REGISTRY.get(ResourceLocation.parse(e.getKey()));
            bus.post(new RegisterEvent(ResourceKey.createRegistryKey(ResourceLocation.parse(e.getKey())), registry));
        }
    }

    public static List<Class<?>> scan(String... packages) throws Exception {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (String pkg : packages) {
            String path = pkg.replace('.', '/');
            Set<String> names = new TreeSet<>();
            for (URL url : Collections.list(cl.getResources(path))) {
                if (url.getProtocol().equals("file")) collect(new File(url.toURI()), pkg, names);
                else if (url.getProtocol().equals("jar"))
                    for (JarEntry je : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries()))
                        if (je.getName().startsWith(path + "/") && je.getName().endsWith(".class")) names.add(je.getName().replace('/', '.').replaceAll("\\.class$", ""));
            }
            for (String n : names) if (!n.endsWith("package-info") && !n.endsWith("module-info")) out.add(Class.forName(n, false, cl));
        }
        return out;
    }
    private static void collect(File dir, String pkg, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) collect(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }
}
