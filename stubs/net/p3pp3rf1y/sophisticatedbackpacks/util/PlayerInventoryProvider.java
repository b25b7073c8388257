// Stand-in for Sophisticated Backpacks' PlayerInventoryProvider: visits the backpacks in a player's inventory.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public class PlayerInventoryProvider {
    private static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();

    public static PlayerInventoryProvider get() {
        return INSTANCE;
    }

    // Calls the consumer for each backpack slot; stops once it returns true.
    public void runOnBackpacks(Player player, BackpackInventorySlotConsumer consumer) {
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.getItem() instanceof BackpackItem && consumer.accept(stack, "main", "", slot)) {
                return;
            }
        }
    }

    public interface BackpackInventorySlotConsumer {
        boolean accept(ItemStack backpack, String inventoryName, String identifier, int slot);
    }
}
