// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(FriendlyByteBuf buf) { return buf.readVarInt(); }
        public void encode(FriendlyByteBuf buf, Integer v) { buf.writeVarInt(v); }
    };
}
