// Stand-in for Sophisticated Backpacks' IBackpackWrapper: a view of one backpack's contents.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Optional;
import java.util.UUID;

import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public interface IBackpackWrapper {
    Optional<UUID> getContentsUuid();

    InventoryHandler getInventoryHandler();
}
