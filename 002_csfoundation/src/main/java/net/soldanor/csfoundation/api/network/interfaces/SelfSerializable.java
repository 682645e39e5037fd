/*
 * For types that write themselves to a buffer or tag. BufNetworkMethods and NBTNetworkMethods call
 * fromBuf or fromNBT on a blank instance and keep the returned T.
 */
package net.soldanor.csfoundation.api.network.interfaces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public interface SelfSerializable<T> {

    void toBuf(FriendlyByteBuf buf);
    T fromBuf(FriendlyByteBuf buf);


    void toNBT(CompoundTag tag);
    T fromNBT(CompoundTag tag);

}
