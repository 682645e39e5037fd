// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class VarInt {
    public static int getByteSize(int value) { for (int i = 1; i < 5; i++) if ((value & -1 << i * 7) == 0) return i; return 5; }
    public static int read(ByteBuf buf) {
        int value = 0, shift = 0; byte b;
        do { b = buf.readByte(); value |= (b & 127) << shift; shift += 7; if (shift > 35) throw new RuntimeException("VarInt too big"); } while ((b & 128) != 0);
        return value;
    }
    public static ByteBuf write(ByteBuf buf, int value) {
        while ((value & -128) != 0) { buf.writeByte(value & 127 | 128); value >>>= 7; }
        buf.writeByte(value); return buf;
    }
}
