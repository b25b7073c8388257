// Stand-in for Sophisticated Backpacks' BackpackWrapper: maps a backpack stack's UUID to shared contents.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class BackpackWrapper implements IBackpackWrapper {
    private static final Map<UUID, InventoryHandler> CONTENTS = new ConcurrentHashMap<>();
    private final ItemStack stack;

    private BackpackWrapper(ItemStack stack) {
        this.stack = stack;
    }

    public static IBackpackWrapper fromStack(ItemStack stack) {
        if (!(stack.getItem() instanceof BackpackItem)) {
            throw new IllegalArgumentException("Not a backpack");
        }
        return new BackpackWrapper(stack);
    }

    @Override
    public Optional<UUID> getContentsUuid() {
        return Optional.ofNullable(stack.get(BackpackItem.CONTENTS_UUID));
    }

    // Stacks with the same UUID share one handler; a stack without one gets a new UUID.
    @Override
    public InventoryHandler getInventoryHandler() {
        UUID uuid = stack.get(BackpackItem.CONTENTS_UUID);
        if (uuid == null) {
            uuid = UUID.randomUUID();
            stack.set(BackpackItem.CONTENTS_UUID, uuid);
        }
        return CONTENTS.computeIfAbsent(uuid, id -> new InventoryHandler(27));
    }
}
