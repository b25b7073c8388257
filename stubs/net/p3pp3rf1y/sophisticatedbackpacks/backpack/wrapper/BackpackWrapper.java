// Stand-in for Sophisticated Backpacks' BackpackWrapper: contents shared by UUID.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class BackpackWrapper implements IBackpackWrapper {
    private static final Map<UUID, InventoryHandler> CONTENTS = new HashMap<>();
    private final ItemStack stack;

    private BackpackWrapper(ItemStack stack) { this.stack = stack; }

    public static IBackpackWrapper fromStack(ItemStack stack) {
        if (!(stack.getItem() instanceof BackpackItem))
            throw new IllegalArgumentException("Not a backpack");
        return new BackpackWrapper(stack);
    }
    public Optional<UUID> getContentsUuid() { return Optional.ofNullable(stack.get(BackpackItem.CONTENTS_UUID)); }
    public InventoryHandler getInventoryHandler() { // gives the stack a UUID if it has none
        UUID uuid = getContentsUuid().orElseGet(UUID::randomUUID);
        stack.set(BackpackItem.CONTENTS_UUID, uuid);
        // Every backpack gets 27 slots here, whereas Sophisticated Backpacks sizes the inventory
        // by the backpack's tier.
        return CONTENTS.computeIfAbsent(uuid, id -> new InventoryHandler(27));
    }
}
