// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntFunction;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private record Reg<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
    private static final Map<String, Reg<?>> TO_CLIENT = new ConcurrentHashMap<>(), TO_SERVER = new ConcurrentHashMap<>();
    public static volatile Supplier<Player> serverSidePlayer = () -> null;
    /** The client's copy of a server entity, by id (null if the client has none); the stand-in client sets it when it joins. */
    public static volatile IntFunction<Entity> clientEntity = id -> null;
    private NetworkRegistry() {}

    static <T extends CustomPacketPayload> void add(boolean toClient, CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if ((toClient ? TO_CLIENT : TO_SERVER).putIfAbsent(type.id().toString(), new Reg<>(codec, handler)) != null)
            throw new IllegalStateException("Duplicate payload registration " + type.id());
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(T payload, boolean toClient, Player player) {
        Reg<T> reg = (Reg<T>) (toClient ? TO_CLIENT : TO_SERVER).get(payload.type().id().toString());
        if (reg == null) throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the " + (toClient ? "client" : "server") + "!");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player == null ? null : player.level().registryAccess());
        try {
            // The payload is encoded and decoded through a local buffer and handled inside this
            // call; NeoForge writes it to the connection and handles it when it arrives on the
            // other side.
            reg.codec().encode(buf, payload);
            T decoded = reg.codec().decode(buf);
            reg.handler().handle(decoded, new Context(player, !toClient));
        } finally { buf.release(); }
    }

    /** NeoForge's sync of an attachment registered with sync(): the entity's value, written and read through the attachment's stream codec, is set on the client's copy of the entity. */
    public static <T> void syncAttachment(Entity entity, AttachmentType<T> type) {
        Entity copy = clientEntity.apply(entity.getId());
        if (copy == null || copy == entity) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), entity.level().registryAccess());
        try {
            type.streamCodec().encode(buf, entity.getData(type));
            copy.setData(type, type.streamCodec().decode(buf));
        } finally { buf.release(); }
    }

    private record Context(Player player, boolean toClient) implements IPayloadContext {
        /**
         * Runs the task at once on the calling thread and returns an already completed future;
         * NeoForge queues it for the receiving side's main thread.
         */
        @Override public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
        @Override public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) { return CompletableFuture.completedFuture(task.get()); }
        @Override public void reply(CustomPacketPayload payload) { deliver(payload, toClient, player); }
    }
}
