/*
 * Registers both server-to-client sync payloads when NeoForge fires its payload registration
 * event, pairing each type with its stream codec and a handler. Each handler passes the decoded
 * message to ClientPacketHandler through enqueueWork, so it runs on the main client thread instead
 * of the network thread.
 */
package com.elletia.pixelmongo.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "pixelmongo")
public class PacketHandler {

    /**
     * The payload version given to the registrar for both payloads registered below.
     */
    public static final String VERSION = "1";

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(VERSION);

        registrar.playToClient(
                MessagePokestopSync.TYPE, MessagePokestopSync.STREAM_CODEC,
                (message, context) -> context.enqueueWork(() -> ClientPacketHandler.handlePokestopSync(message))
        );

        registrar.playToClient(
                MessageEggSync.TYPE, MessageEggSync.STREAM_CODEC,
                (message, context) -> context.enqueueWork(() -> ClientPacketHandler.handleEggSync(message))
        );
    }

}
