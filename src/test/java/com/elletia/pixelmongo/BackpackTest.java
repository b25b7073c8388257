/*
 * Tests eggs carried in Sophisticated Backpacks: an egg in a bag gains walked distance, only its
 * own bag slot is written and only when its data changes, hatching is announced in chat, and
 * nested bags are searched to a fixed depth without counting a bag twice.
 */
package com.elletia.pixelmongo;

import static org.junit.jupiter.api.Assertions.*;

import com.elletia.pixelmongo.item.EggItem;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import org.junit.jupiter.api.Test;

class BackpackTest extends Game {
    static ItemStack bag() {
        return new ItemStack(new BackpackItem());
    }

    static InventoryHandler inside(ItemStack bag) {
        return BackpackWrapper.fromStack(bag).getInventoryHandler();
    }

    @Test
    void walk() {
        ItemStack bag = bag(), egg = egg("Fire egg");
        inside(bag).setStackInSlot(4, egg);
        p.getInventory().setItem(7, bag);
        tick(1);
        // The first tick records the egg's starting position and so writes its slot; clearing the
        // list lets the next check see that a tick without movement writes nothing.
        inside(bag).changedSlots.clear();
        tick(1);
        assertEquals(List.of(), inside(bag).changedSlots);
        // Four moves of 50 m reach the Fire egg's 200 m, with slot 4 written once for each move.
        for (int i = 1; i <= 4; i++) {
            p.setPos(0, 0, 50 * i);
            tick(1);
        }
        assertEquals(200, EggItem.eggData(egg).distance());
        assertTrue(EggItem.isHatching(egg));
        assertEquals(List.of(4, 4, 4, 4), inside(bag).changedSlots);
        assertEquals("[One of the eggs in your backpack is ready to hatch!]", p.messages.toString());
    }

    @Test
    void nested() {
        // Bags are built from the deepest level up so that each level's slot 2 can take the next
        // deeper bag; slot 0 holds a copy of the bag itself and slot 1 holds an egg.
        ItemStack[] bags = new ItemStack[5], eggs = new ItemStack[5];
        for (int depth = 4; depth >= 0; depth--) {
            inside(bags[depth] = bag()).setStackInSlot(0, bags[depth].copy()); // contains itself
            inside(bags[depth]).setStackInSlot(1, eggs[depth] = egg("Fire egg"));
            if (depth < 4) inside(bags[depth]).setStackInSlot(2, bags[depth + 1]);
        }
        // The same top bag sits in two inventory slots, yet each egg should move 10 m, not 20.
        p.getInventory().setItem(0, bags[0]);
        p.getInventory().setItem(1, bags[0].copy());
        tick(1);
        p.setPos(10, 0, 0);
        tick(1);
        for (int depth = 0; depth < 5; depth++)
            assertEquals(depth <= 3 ? 10 : 0, EggItem.eggData(eggs[depth]).distance());
    }
}
