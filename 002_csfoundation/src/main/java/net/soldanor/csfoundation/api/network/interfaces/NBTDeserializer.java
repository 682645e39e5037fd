/*
 * Reads a value of type T stored under the given name in a CompoundTag.
 */
package net.soldanor.csfoundation.api.network.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface NBTDeserializer<T> {

    T deserialize(CompoundTag tag, String name);

}
