/*
 * Declares the mod's entity types in one deferred registry: four monster types built inline and a
 * misc-category chair type built through a private helper. Each entry is a supplier that the
 * registry runs during registration, when the builder's final call turns it into an EntityType.
 * register attaches the registry to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Entities.ChairEntity;
import net.soldanor.csfoundation.Entities.RadioactiveDrowned;
import net.soldanor.csfoundation.Entities.RadioactivePiglin;
import net.soldanor.csfoundation.Entities.RadioactiveSkeleton;
import net.soldanor.csfoundation.Entities.RadioactiveZombie;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LibEntities {

    /**
     * Declared before every entry, since static initialisers run top to bottom and each entry
     * registers on this field.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "csfoundation");
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * All four monster types use the same two sizing numbers and receive the full namespaced id as
     * a string, here csfoundation:radioactive_zombie.
     */
    public static final Supplier<EntityType<RadioactiveZombie>> RADIOACTIVE_ZOMBIE = ENTITY_TYPES.register("radioactive_zombie",
            () -> EntityType.Builder.m_20704_(RadioactiveZombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("csfoundation", "radioactive_zombie").toString())
    );
    public static final Supplier<EntityType<RadioactiveDrowned>> RADIOACTIVE_DROWNED = ENTITY_TYPES.register("radioactive_drowned",
            () -> EntityType.Builder.m_20704_(RadioactiveDrowned::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("csfoundation", "radioactive_drowned").toString())
    );
    /**
     * The only entry with the extra m_20719_ call in its builder chain.
     */
    public static final Supplier<EntityType<RadioactivePiglin>> RADIOACTIVE_PIGLIN = ENTITY_TYPES.register("radioactive_piglin",
            () -> EntityType.Builder.m_20704_(RadioactivePiglin::new, MobCategory.MONSTER)
                    .m_20719_()
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("csfoundation", "radioactive_piglin").toString())
    );
    public static final Supplier<EntityType<RadioactiveSkeleton>> RADIOACTIVE_SKELETON = ENTITY_TYPES.register("radioactive_skeleton",
            () -> EntityType.Builder.m_20704_(RadioactiveSkeleton::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_(new ResourceLocation("csfoundation", "radioactive_skeleton").toString())
    );


    /**
     * Unlike the entries above, this builder is created when the class loads, and only its last
     * call is deferred. It gets zero sizes and a client factory that builds the entity from the
     * world alone.
     */
    public static final RegistryObject<EntityType<ChairEntity>> CHAIR = register("chair",
            EntityType.Builder.m_20704_(ChairEntity::new, MobCategory.MISC)
                    .m_20699_(0F,0F)
                    .setCustomClientFactory((spawnEntity, world) -> new ChairEntity(world)));

    /**
     * Wraps the register call so that the supplier applies m_20712_ with the bare key, such as
     * chair, rather than the namespaced form used above.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String key, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(key, () -> builder.m_20712_(key));
    }

}
