/*
 * Wires the mod's content into the game at mod-bus lifecycle events. It gives the four radioactive
 * mob types their attribute sets and spawn placement rules, and it attaches an energy-storage
 * capability to every registered item that implements IEnergyItem. It also registers the base
 * fall-weight limb provider during common setup and declares two datapack registries: effect
 * definitions and materials. Each handler runs once, when its event fires during loading.
 */
package net.soldanor.csfoundation.events;

import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.api.effect.Material;
import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.api.items.energy.ItemEnergyStorage;
import net.soldanor.csfoundation.core.data.limb.FallWeightProvider;
import net.soldanor.csfoundation.registry.LimbWeightRegistry;
import net.soldanor.csfoundation.entities.RadioactiveDrowned;
import net.soldanor.csfoundation.entities.RadioactivePiglin;
import net.soldanor.csfoundation.entities.RadioactiveSkeleton;
import net.soldanor.csfoundation.entities.RadioactiveZombie;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.utility.helpers.RegistryHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

@EventBusSubscriber(modid = "csfoundation", bus = EventBusSubscriber.Bus.MOD)
public class GeneralEvents
{
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event)
    {
        // Every custom living entity type needs an attribute set here, or the game cannot create
        // it; each entity class supplies its own builder.
        event.put(LibEntities.RADIOACTIVE_ZOMBIE.get(), RadioactiveZombie.createAttributes().build());
        event.put(LibEntities.RADIOACTIVE_DROWNED.get(), RadioactiveDrowned.createAttributes().build());
        event.put(LibEntities.RADIOACTIVE_PIGLIN.get(), RadioactivePiglin.createAttributes().build());
        event.put(LibEntities.RADIOACTIVE_SKELETON.get(), RadioactiveSkeleton.createAttributes().build());
    }

    @SubscribeEvent
    public static void onSpawnPlacementRegisterEvent(RegisterSpawnPlacementsEvent event)
    {
        // REPLACE overrides any placement already registered for the type. Ground mobs use the
        // ordinary monster light and difficulty check.
        event.register(LibEntities.RADIOACTIVE_ZOMBIE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);

        // The drowned variant spawns in water and uses its own spawn predicate rather than the
        // generic monster rule.
        event.register(LibEntities.RADIOACTIVE_DROWNED.get(), SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RadioactiveDrowned::checkRadioactiveDrownedSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(LibEntities.RADIOACTIVE_PIGLIN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RadioactivePiglin::checkRadioactiveZombifiedPiglinSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(LibEntities.RADIOACTIVE_SKELETON.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void registerCapabilities(final RegisterCapabilitiesEvent event)
    {
        // Items are already registered by the time capabilities are registered, so walking the
        // item registry here reaches every mod's items.
        for (Item item : BuiltInRegistries.ITEM)
        {
            if (item instanceof IEnergyItem energyItem)
            {
                // The provider builds a new ItemEnergyStorage for each query, wrapping the queried
                // stack with the capacity and transfer limits that item reports.
                event.registerItem(
                        Capabilities.EnergyStorage.ITEM,
                        (stack, ctx) -> new ItemEnergyStorage(stack,
                                energyItem.getEnergyCapacity(),
                                energyItem.getEnergyMaxReceive(),
                                energyItem.getEnergyMaxExtract()),
                        item
                );
            }
        }
    }

    /** Register the base fall weight provider at common setup. */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the call to the main thread, because common setup handlers can run in
        // parallel across mods and the limb registry is not guarded here.
        event.enqueueWork(() -> LimbWeightRegistry.register(new FallWeightProvider()));
    }

    @SubscribeEvent
    public static void onDataPackRegistry(DataPackRegistryEvent.NewRegistry event) {
        // Passing the codec a second time, as the network codec, makes the registry's entries sync
        // to clients as well as load from datapacks.
        event.dataPackRegistry(RegistryHelper.EFFECT_KEY, EffectDefinition.CODEC, EffectDefinition.CODEC);
        event.dataPackRegistry(Material.REGISTRY_KEY, Material.CODEC, Material.CODEC);
    }
}
