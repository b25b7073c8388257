/*
 * Finds every backpack a player carries, recurses into backpacks nested inside them, and advances
 * each egg found with EggItem.walk, the same step that eggs in the player's own inventory take
 * from inventoryTick. One set of contents UUIDs is shared by the whole call, so backpacks with the
 * same contents are walked once per tick and a backpack nested in itself cannot loop. After each
 * egg step, the old and new EggData are compared, and the backpack inventory is marked changed
 * only when they differ. When an egg starts hatching, the player is told by chat.
 */
package com.elletia.pixelmongo.compat;

import com.elletia.pixelmongo.item.EggData;
import com.elletia.pixelmongo.item.EggItem;
import com.pixelmonmod.pixelmon.comm.ChatHandler;

import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

/**
 * @see BackpackCompat
 */
class BackpackEggWalker {
    /**
     * The outer backpack is depth 0 and recursion goes on while depth is below 3, so backpacks
     * down to depth 3 have their eggs walked, but a backpack found at depth 3 is not opened.
     */
    private static final int MAX_DEPTH = 3;

    private BackpackEggWalker() {
    }

    static void walkEggs(ServerPlayer player) {
        // Keep track of the contents of every backpack walked during this call,
        // so that backpacks sharing the same contents are only walked once.
        Set<UUID> visited = new HashSet<>();
        PlayerInventoryProvider.get()
                // Get all backpacks in the player's inventory
                .runOnBackpacks(
                        player, (backpack, inventoryName, identifier, slot) -> {
                            // To all backpacks...
                            walkBackpack(player, backpack, visited, 0);
                            // The visitor gives the same false result for every backpack, so no
                            // backpack is treated differently by runOnBackpacks.
                            return false;
                        }
                );
    }

    /**
     * Walks the given backpack and all of the backpacks nested inside of it.
     * <p>
     * The visited set is shared by all nested calls to make sure that
     * all of the eggs inside a backpack are only walked once per call.
     *
     * @param player  the player who is carrying the backpack
     * @param backpack the backpack to walk
     * @param visited the contents ids of the backpacks that have already been walked
     * @param depth   how many nested backpacks we are currently in, avoids deep/infinite recursion
     */
    private static void walkBackpack(
            ServerPlayer player,
            ItemStack backpack,
            Set<UUID> visited,
            int depth
    ) {
        IBackpackWrapper wrapper;
        // If we cannot make a backpack wrapper, then we can't do anything with this backpack
        try {
            wrapper = BackpackWrapper.fromStack(backpack);
        } catch (RuntimeException exception) {
            // Only this backpack is skipped. A failure later in the walk still reaches
            // BackpackCompat, which turns the compat off.
            return;
        }
        // Only allow visiting backpacks once per walk event
        Optional<UUID> contentsUuid = wrapper.getContentsUuid();
        // A backpack with no contents UUID is never recorded, so it is walked every time it is
        // met. A UUID already in the set means these contents were walked earlier in this call.
        if (contentsUuid.isPresent() && !visited.add(contentsUuid.get())) {
            return;
        }
        // Get an inventory handler for this backpack. We will use this
        // later when new eggs need to be synced
        InventoryHandler inventory = wrapper.getInventoryHandler();
        // Walks every slot in index order, so eggs and nested backpacks are handled in the order
        // they sit.
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            // Get the item in the backpack
            ItemStack stack = inventory.getSlotStack(slot);
            if (!stack.isEmpty()) {
                // If the item is an egg, then walk it
                if (stack.getItem() instanceof EggItem) {
                    walkEgg(player, inventory, slot, stack);
                } else if (stack.getItem() instanceof BackpackItem && depth < MAX_DEPTH) {
                    // When visiting nested backpacks, the visited set must be passed along,
                    // and we should add one more depth
                    walkBackpack(player, stack, visited, depth + 1);
                }
            }
        }
    }

    /**
     * Walks the given egg item.
     *
     * @param player  the player who is carrying the Pixelmon egg.
     * @param inventory the inventory handler of the backpack
     * @param slot      the slot that the egg is in
     * @param stack     the egg
     * @see EggItem#walk(ItemStack, net.minecraft.world.entity.player.Player)
     */
    private static void walkEgg(
            ServerPlayer player,
            InventoryHandler inventory,
            int slot,
            ItemStack stack
    ) {
        // Store the old egg data so that we can check if it has changed after being walked
        EggData before = EggItem.eggData(stack);
        // Walk the egg, this will also initialise its data if needed
        boolean justStartedHatching = EggItem.walk(stack, player);
        // walk always writes a fresh position, so the data differs whenever the player has moved,
        // and the backpack is marked changed on those ticks as well as when distance or hatching
        // changes.
        if (!Objects.equals(before, EggItem.eggData(stack))) {
            inventory.onContentsChanged(slot);
        }
        // If the egg started hatching this tick, then let the player know it's ready
        if (justStartedHatching) {
            ChatHandler.sendChat(player, "One of the eggs in your backpack is ready to hatch!");
        }
    }
}
