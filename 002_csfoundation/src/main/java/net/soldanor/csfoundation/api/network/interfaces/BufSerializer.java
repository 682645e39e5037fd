/*
 * Writes one value of type T into a FriendlyByteBuf.
 */
package net.soldanor.csfoundation.api.network.interfaces;

import net.minecraft.network.FriendlyByteBuf;

public interface BufSerializer<T>{

    void serialize(FriendlyByteBuf buf, T value);

}
