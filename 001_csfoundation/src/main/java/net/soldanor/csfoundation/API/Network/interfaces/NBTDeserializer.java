package net.soldanor.csfoundation.API.Network.interfaces;

import net.minecraft.nbt.CompoundTag;

public interface NBTDeserializer<T> {

    T deserialize(CompoundTag tag, String name);

}
