/*
 * Reads the private cube list of a ModelPart through a Mixin accessor; callers cast a ModelPart to
 * this interface.
 */
package net.soldanor.csfoundation.mixin;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ModelPart.class)
public interface ModelPartAccessor {
    @Accessor("cubes")
    List<ModelPart.Cube> csfoundation$getCubes();
}
