package net.soldanor.csfoundation.API.Network.interfaces;

import net.minecraft.network.FriendlyByteBuf;

public interface BufDeserializer<T> {

    T deserialize(FriendlyByteBuf buf);

}
