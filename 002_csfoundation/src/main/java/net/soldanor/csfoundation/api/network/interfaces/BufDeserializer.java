/*
 * Reads one value of type T back from a FriendlyByteBuf.
 */
package net.soldanor.csfoundation.api.network.interfaces;

import net.minecraft.network.FriendlyByteBuf;

public interface BufDeserializer<T> {

    T deserialize(FriendlyByteBuf buf);

}
