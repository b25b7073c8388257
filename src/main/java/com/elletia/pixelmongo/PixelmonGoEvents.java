/*
 * Runs after every player tick and, for server-side players only, hands the player to the backpack
 * compat so eggs carried inside backpacks also gain walking distance.
 */
package com.elletia.pixelmongo;

import com.elletia.pixelmongo.compat.BackpackCompat;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "pixelmongo")
public class PixelmonGoEvents {
    @SubscribeEvent
    public static void playerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            BackpackCompat.walkEggs(player);
        }
    }
}
