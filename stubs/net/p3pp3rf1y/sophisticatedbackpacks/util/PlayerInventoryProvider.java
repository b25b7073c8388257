// Stand-in for Sophisticated Backpacks' PlayerInventoryProvider.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public class PlayerInventoryProvider {
    public static PlayerInventoryProvider get() { return new PlayerInventoryProvider(); }
    // stops once the consumer returns true
    public void runOnBackpacks(net.minecraft.world.entity.player.Player player, BackpackInventorySlotConsumer consumer) {
        var inv = player.getInventory();
        // Walks only the player's Inventory, reported as main; the real provider also walks other
        // registered handlers.
        for (int slot = 0; slot < inv.getContainerSize(); slot++)
            if (inv.getItem(slot).getItem() instanceof BackpackItem && consumer.accept(inv.getItem(slot), "main", "", slot))
                return;
    }

    public interface BackpackInventorySlotConsumer {
        boolean accept(ItemStack backpack, String inventoryName, String identifier, int slot);
    }
}
