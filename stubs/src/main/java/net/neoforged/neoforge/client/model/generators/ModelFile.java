// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
    protected ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    protected abstract boolean exists();
    public ResourceLocation getLocation() { assertExistence(); return location; }
    public ResourceLocation getUncheckedLocation() { return location; }
    public void assertExistence() { if (!exists()) throw new IllegalStateException("Model at " + location + " does not exist"); }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(ResourceLocation.parse(location)); }
        public UncheckedModelFile(ResourceLocation location) { super(location); }
        @Override protected boolean exists() { return true; }
    }

    public static class ExistingModelFile extends ModelFile {
        private final ExistingFileHelper existingHelper;
        public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) { super(location); this.existingHelper = existingHelper; }
        @Override protected boolean exists() { return getUncheckedLocation().getPath().contains(".") ? existingHelper.exists(getUncheckedLocation(), ModelProvider.MODEL_WITH_EXTENSION) : existingHelper.exists(getUncheckedLocation(), ModelProvider.MODEL); }
    }
}
