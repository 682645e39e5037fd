// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    /**
     * This encodes an int list; the game's codec encodes an int stream.
     */
    public static final Codec<UUID> CODEC = Codec.INT.listOf().comapFlatMap(
            l -> l.size() == 4 ? DataResult.success(uuidFromIntArray(new int[]{l.get(0), l.get(1), l.get(2), l.get(3)})) : DataResult.error(() -> "Input is not a list of 4 elements"),
            u -> { int[] a = uuidToIntArray(u); return List.of(a[0], a[1], a[2], a[3]); });
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(FriendlyByteBuf::writeUUID, FriendlyByteBuf::readUUID);
    private UUIDUtil() {}
    public static UUID uuidFromIntArray(int[] a) { return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    public static int[] uuidToIntArray(UUID u) { long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits(); return new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}; }
}
