/*
 * Writes a value of type T under the given name into a CompoundTag.
 */
package net.soldanor.csfoundation.api.network.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface NBTSerializer<T> {

    void serialize(CompoundTag tag, String name, T value);

}
