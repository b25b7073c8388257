package com.elletia.pixelmongo.network;

import com.elletia.pixelmongo.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import org.jetbrains.annotations.NotNull;

/**
 * A packet sent from the server to the client to sync the time a pokestop was used by a player
 *
 * @param position The position of the pokestop
 * @param playerTime A map of the players and their time value for the pokestop
 */
public record MessagePokestopSync(BlockPos position, Map<UUID, Integer> playerTime) implements CustomPacketPayload {

    public static final Type<MessagePokestopSync> TYPE = new Type<>(Constants.rl("pokestop_sync"));

    public static final StreamCodec<FriendlyByteBuf, MessagePokestopSync> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public @NotNull MessagePokestopSync decode(@NotNull FriendlyByteBuf buf) {
            BlockPos position = buf.readBlockPos();
            int size = buf.readInt();
            Map<UUID, Integer> playerTime = new HashMap<>();
            for (int i = 0; i < size; i++)
                playerTime.put(buf.readUUID(), buf.readInt());
            return new MessagePokestopSync(position, playerTime);
        }

        @Override
        public void encode(@NotNull FriendlyByteBuf buf, @NotNull MessagePokestopSync message) {
            buf.writeBlockPos(message.position());
            buf.writeInt(message.playerTime().size());
            message.playerTime().forEach((key, value) -> {
                buf.writeUUID(key);
                buf.writeInt(value);
            });
        }
    };

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
