// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    // 7 bits a byte, low first; the high bit says more follow.
    public FriendlyByteBuf writeVarInt(int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) source.writeByte(v & 0x7F | 0x80);
        source.writeByte(v);
        return this;
    }

    public int readVarInt() {
        int v = 0;
        for (int i = 0; i < 5; i++) {
            byte b = source.readByte();
            v |= (b & 0x7F) << 7 * i;
            if (b >= 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /**
     * No length cap: the game refuses strings over 32767 characters when writing and reading.
     */
    public FriendlyByteBuf writeUtf(String s) {
        byte[] bytes = s.getBytes(UTF_8);
        writeVarInt(bytes.length).source.writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        int n = readVarInt();
        if (n < 0 || n > source.readableBytes()) throw new IllegalStateException("Bad string length: " + n);
        return source.readCharSequence(n, UTF_8).toString();
    }

    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeDouble(double v) { source.writeDouble(v); return this; }
    public double readDouble() { return source.readDouble(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeUUID(UUID id) { source.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); return this; }
    public UUID readUUID() { return new UUID(source.readLong(), source.readLong()); }
    /**
     * Three 4-byte ints, 12 bytes, where the game packs the position into one 8-byte long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos p) { return writeInt(p.getX()).writeInt(p.getY()).writeInt(p.getZ()); }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
}
