/*
 * Registers, on the mod bus, the attribute sets and natural spawn rules for the four radioactive
 * mob types. Attributes must be put for every living entity type before it can be created. The
 * spawn registrations use the replace operation, so they take the place of any placement already
 * recorded for the same type.
 */
package net.soldanor.csfoundation.Events;

import net.soldanor.csfoundation.Entities.RadioactiveDrowned;
import net.soldanor.csfoundation.Entities.RadioactivePiglin;
import net.soldanor.csfoundation.Entities.RadioactiveSkeleton;
import net.soldanor.csfoundation.Entities.RadioactiveZombie;
import net.soldanor.csfoundation.Registry.LibEntities;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModEvents
{

    @Mod.EventBusSubscriber(
            modid = "csfoundation",
            bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class modEvents
    {

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            //Register each entity and add these attributes
            //Then make sure Entity Classes have identical methods
            event.put(LibEntities.RADIOACTIVE_ZOMBIE.get(), RadioactiveZombie.m_34328_().m_22265_());
            // Zombie, drowned and piglin call the same static builder method name, while the
            // skeleton uses a different one below; each result is built into a finished attribute
            // map before it is put.
            event.put(LibEntities.RADIOACTIVE_DROWNED.get(), RadioactiveDrowned.m_34328_().m_22265_());
            event.put(LibEntities.RADIOACTIVE_PIGLIN.get(), RadioactivePiglin.m_34328_().m_22265_());

            event.put(LibEntities.RADIOACTIVE_SKELETON.get(), RadioactiveSkeleton.m_32166_().m_22265_());
        }

        @SubscribeEvent
        public static void onSpawnPlacementRegisterEvent(SpawnPlacementRegisterEvent event) {
            // Ground spawners use the heightmap that ignores leaves, together with the shared
            // monster spawn check.
            event.register(LibEntities.RADIOACTIVE_ZOMBIE.get(),
                           SpawnPlacements.Type.ON_GROUND,
                           Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                           Monster::m_219013_,
                           SpawnPlacementRegisterEvent.Operation.REPLACE);

            // The drowned variant spawns in water and uses its own rule method, as the piglin does
            // below, instead of the shared monster check.
            event.register(LibEntities.RADIOACTIVE_DROWNED.get(),
                           SpawnPlacements.Type.IN_WATER,
                           Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                           RadioactiveDrowned::checkRadioactiveDrownedSpawnRules,
                           SpawnPlacementRegisterEvent.Operation.REPLACE);

            event.register(LibEntities.RADIOACTIVE_PIGLIN.get(),
                           SpawnPlacements.Type.ON_GROUND,
                           Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                           RadioactivePiglin::checkRadioactiveZombifiedPiglinSpawnRules,
                           SpawnPlacementRegisterEvent.Operation.REPLACE);

            // The skeleton's registration matches the zombie's exactly.
            event.register(LibEntities.RADIOACTIVE_SKELETON.get(),
                           SpawnPlacements.Type.ON_GROUND,
                           Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                           Monster::m_219013_,
                           SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}
