// Stand-in for Sophisticated Core's InventoryHandler: fixed slots that record which ones changed.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class InventoryHandler {
    // Slots passed to onContentsChanged, in call order.
    public final List<Integer> changedSlots = new ArrayList<>();
    private final ItemStack[] stacks;

    public InventoryHandler(int slots) {
        stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getSlotStack(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    public void onContentsChanged(int slot) {
        changedSlots.add(slot);
    }
}
