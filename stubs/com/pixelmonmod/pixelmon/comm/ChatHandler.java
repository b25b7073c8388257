// Stand-in for Pixelmon's ChatHandler.
package com.pixelmonmod.pixelmon.comm;

public class ChatHandler {
    public static void sendChat(net.minecraft.world.entity.player.Player player, String message, Object... args) {
        // The message is formatted as plain text here, while Pixelmon treats it as a translation
        // key.
        player.sendSystemMessage(net.minecraft.network.chat.Component.literal(String.format(message, args)));
    }
}
