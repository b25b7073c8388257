/*
 * Checks that the first error while ticking an egg inside a backpack switches the Sophisticated
 * Backpacks handling off. A bag holding an egg with a string in its data component is ticked twice
 * with System.err captured, and then a valid egg put into the same bag must stay untouched.
 */
package com.elletia.pixelmongo;

import static org.junit.jupiter.api.Assertions.*;

import com.elletia.pixelmongo.item.EggItem;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;
import java.io.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BackpackOffTest extends Game {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void firstErrorTurnsCompatOff() {
        ItemStack bad = new ItemStack(PixelmonGo.EGG.get()), bag = BackpackTest.bag();
        // The raw cast lets a String go into the component meant for egg data, which is what makes
        // the handling fail.
        bad.set((DataComponentType) PixelmonGoComponents.EGG_DATA.get(), "not egg data");
        BackpackTest.inside(bag).setStackInSlot(0, bad);
        p.getInventory().setItem(0, bag);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        tick(2);
        System.setErr(err);
        // Splitting on the message yields two pieces when it is logged once with other output
        // after it, so the second tick must not log it again.
        assertEquals(2, log.toString().split("Disabling the Sophisticated Backpacks compat").length);
        ItemStack egg = egg("Fire egg");
        BackpackTest.inside(bag).setStackInSlot(0, egg);
        tick(1);
        // The egg staying uninitialised shows that the compat no longer processes bag contents
        // once it has been switched off.
        assertFalse(EggItem.eggData(egg).initialized());
    }
}
