// Stand-in for Sophisticated Backpacks' IBackpackWrapper.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

public interface IBackpackWrapper {
    java.util.Optional<java.util.UUID> getContentsUuid();
    net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler getInventoryHandler();
}
