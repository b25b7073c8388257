/*
 * Both handlers look up their target in the client's current world and quietly do nothing when
 * there is no world or player yet, or when the target is not a pokestop or an egg. One replaces a
 * pokestop block entity's per-player cooldown map, the other replaces an egg stack's data
 * component.
 */
package com.elletia.pixelmongo.network;

import com.elletia.pixelmongo.block.entity.PokestopBlockEntity;
import com.elletia.pixelmongo.item.EggItem;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Applies the server's packets on the client
 */
public class ClientPacketHandler {

    public static void handlePokestopSync(MessagePokestopSync message) {
        ClientLevel level = Minecraft.getInstance().level;
        // Without a client block entity at that position the update is lost, so callers place the
        // block in the client world as well.
        if (level != null && level.getBlockEntity(message.position()) instanceof PokestopBlockEntity tile)
            tile.playerTime(message.playerTime());
    }

    // The slot is the player's inventory slot, as EggItem.inventoryTick sends it
    public static void handleEggSync(MessageEggSync message) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        ItemStack stack = player.getInventory().getItem(message.slotId());
        // The type check keeps egg data from landing on another item if the slot changed before
        // the packet arrived.
        if (stack.getItem() instanceof EggItem)
            stack.set(PixelmonGoComponents.EGG_DATA.get(), message.data());
    }
}
