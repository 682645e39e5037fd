/*
 * Fills entity type tags in two ways: a mod-defined BLOODLESS tag built from vanilla tags and
 * vanilla types, and the vanilla zombie and skeleton tags extended with the mod's radioactive
 * mobs. The mod entries call .get() on registry holders, so the entity types must already be
 * registered when this provider builds its tags.
 */
package net.soldanor.csfoundation.datagen;

import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class LibEntityTypeTagGenerator extends EntityTypeTagsProvider {
    public LibEntityTypeTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "csfoundation", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // addTag stores a reference that is resolved when tags load. Anything added to SKELETONS,
        // including the radioactive skeleton added below, therefore also counts as BLOODLESS, and
        // the same holds for AQUATIC.
        tag(LibTags.Entities.BLOODLESS)
                // VANILLA ENTITIES
                .addTag(EntityTypeTags.SKELETONS)
                .addTag(EntityTypeTags.AQUATIC)
                .add(EntityType.BLAZE)
                .add(EntityType.IRON_GOLEM)
                .add(EntityType.SNOW_GOLEM)
                .add(EntityType.VEX)
                .add(EntityType.ALLAY)
                .add(EntityType.WARDEN)
                .add(EntityType.ARMOR_STAND)
                .add(EntityType.MAGMA_CUBE)
                .add(EntityType.SLIME)
                .add(EntityType.BLOCK_DISPLAY)
        ;
        // Writing to vanilla tag keys appends to the vanilla lists, because generated tag builders
        // are not set to replace by default.
        tag(EntityTypeTags.ZOMBIES)
                .add(LibEntities.RADIOACTIVE_ZOMBIE.get())
                .add(LibEntities.RADIOACTIVE_DROWNED.get())
                .add(LibEntities.RADIOACTIVE_PIGLIN.get());
        tag(EntityTypeTags.SKELETONS)
                .add(LibEntities.RADIOACTIVE_SKELETON.get())
        ;
    }
}
