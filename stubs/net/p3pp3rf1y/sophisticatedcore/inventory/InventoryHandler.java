// Stand-in for Sophisticated Core's InventoryHandler.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class InventoryHandler {
    public final List<Integer> changedSlots = new ArrayList<>();
    private final ItemStack[] stacks;

    public InventoryHandler(int slots) { stacks = new ItemStack[slots]; Arrays.fill(stacks, ItemStack.EMPTY); }

    public int getSlots() { return stacks.length; }
    public ItemStack getSlotStack(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    public void onContentsChanged(int slot) { changedSlots.add(slot); }
}
