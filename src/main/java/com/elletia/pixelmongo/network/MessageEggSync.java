package com.elletia.pixelmongo.network;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.item.EggData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import org.jetbrains.annotations.NotNull;

/**
 * A packet sent from the server to the client to sync the data ({@link EggData}) of an egg in the player's incubator
 *
 * @param slotId The incubator slot index of the egg
 * @param data The {@link EggData}
 */
public record MessageEggSync(
        int slotId, // Index of the incubator slot, containing the egg
        EggData data
) implements CustomPacketPayload {

    public static final Type<MessageEggSync> TYPE = new Type<>(Constants.rl("egg_sync"));

    public static final StreamCodec<FriendlyByteBuf, MessageEggSync> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, MessageEggSync::slotId,
            EggData.STREAM_CODEC, MessageEggSync::data,
            MessageEggSync::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
