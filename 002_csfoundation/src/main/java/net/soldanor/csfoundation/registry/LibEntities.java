/*
 * Registers the mod's entity types in the entity type registry. These are four radioactive monster
 * variants and a chair used for seating. Each type is built lazily from its constructor, category
 * and hitbox size, with the builder given the full "csfoundation:" id string. No type exists until
 * register is called with the mod event bus.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.api.entities.ChairEntity;
import net.soldanor.csfoundation.entities.RadioactiveDrowned;
import net.soldanor.csfoundation.entities.RadioactivePiglin;
import net.soldanor.csfoundation.entities.RadioactiveSkeleton;
import net.soldanor.csfoundation.entities.RadioactiveZombie;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LibEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE,
            "csfoundation");

    /**
     * The hitbox is 0.6 blocks wide and 1.95 tall; the drowned, piglin and skeleton variants below
     * use the same size.
     */
    public static final Supplier<EntityType<RadioactiveZombie>> RADIOACTIVE_ZOMBIE = ENTITIES.register(
            "radioactive_zombie",
            () -> EntityType.Builder.of(RadioactiveZombie::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("csfoundation",
                            "radioactive_zombie").toString())
    );

    public static final Supplier<EntityType<RadioactiveDrowned>> RADIOACTIVE_DROWNED = ENTITIES.register(
            "radioactive_drowned",
            () -> EntityType.Builder.of(RadioactiveDrowned::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("csfoundation",
                            "radioactive_drowned").toString())
    );

    /**
     * fireImmune keeps this variant from taking fire and lava damage.
     */
    public static final Supplier<EntityType<RadioactivePiglin>> RADIOACTIVE_PIGLIN = ENTITIES.register(
            "radioactive_piglin",
            () -> EntityType.Builder.of(RadioactivePiglin::new, MobCategory.MONSTER)
                    .fireImmune()
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("csfoundation",
                            "radioactive_piglin").toString())
    );

    public static final Supplier<EntityType<RadioactiveSkeleton>> RADIOACTIVE_SKELETON = ENTITIES.register(
            "radioactive_skeleton",
            () -> EntityType.Builder.of(RadioactiveSkeleton::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build(ResourceLocation.fromNamespaceAndPath("csfoundation",
                            "radioactive_skeleton").toString())
    );

    /**
     * The chair has a zero-size hitbox and the MISC category. noSummon keeps it out of the summon
     * command, so it must be spawned from code.
     */
    public static final Supplier<EntityType<ChairEntity>> CHAIR = ENTITIES.register("chair",
            () -> EntityType.Builder.of(ChairEntity::new, MobCategory.MISC)
                    .sized(0F, 0F)
                    .noSummon()
                    .build(ResourceLocation.fromNamespaceAndPath("csfoundation", "chair").toString())
    );

    /**
     * Attaches the entity register to the mod bus; every supplier above throws if read before its
     * registry event has fired.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
