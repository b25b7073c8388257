// Stand-in for NeoForge's PacketDistributor: encodes a packet with its codec, decodes it and hands it to the client's handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
        for (ServerPlayer player : level.players())
            if (player != excluded && player.distanceToSqr(x, y, z) < radius * radius) sendToPlayer(player, payload);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Registration registration = PayloadRegistrar.TO_CLIENT.get(payload.type().id());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        Object received = registration.codec().decode(buf);
        // This host runs one client: a packet reaches it when it plays as that player
        Player local = Minecraft.getInstance().player;
        if (local != null && local.getUUID().equals(player.getUUID())) registration.handler().handle(received, new ClientContext(local));
    }

    private record ClientContext(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread, where NeoForge queues it for the main
            // thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
