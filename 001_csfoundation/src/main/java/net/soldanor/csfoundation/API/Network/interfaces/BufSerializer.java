package net.soldanor.csfoundation.API.Network.interfaces;

import net.minecraft.network.FriendlyByteBuf;

public interface BufSerializer<T>{

    void serialize(FriendlyByteBuf buf, T value);

}
