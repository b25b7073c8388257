// Stand-in for Pixelmon's ChatHandler: formats a message and sends it to the player.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ChatHandler {
    public static void sendChat(Player player, String message, Object... args) {
        player.sendSystemMessage(Component.literal(String.format(message, args)));
    }
}
