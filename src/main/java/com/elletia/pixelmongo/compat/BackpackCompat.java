/*
 * Guards the backpack egg walk behind two checks: whether Sophisticated Backpacks is loaded, asked
 * once and cached, and whether an earlier walk has failed. The first RuntimeException or
 * LinkageError from the walker sets broken and is logged, and every later call then returns at
 * once.
 */
package com.elletia.pixelmongo.compat;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

public class BackpackCompat {
    public static final String MODID = "sophisticatedbackpacks";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Boxed so that null means ModList has not been asked yet.
     */
    private static Boolean loaded;
    private static boolean broken;

    private BackpackCompat() {
    }

    public static boolean isLoaded() {
        if (loaded == null) {
            loaded = ModList.get().isLoaded(MODID);
        }
        return loaded;
    }

    public static void walkEggs(ServerPlayer player) {
        if (broken || !isLoaded()) {
            return;
        }
        try {
            BackpackEggWalker.walkEggs(player);
        } catch (RuntimeException | LinkageError throwable) {
            // Set before logging so the error is reported once, not on every tick of every player.
            broken = true;
            LOGGER.error(
                    "Disabling the Sophisticated Backpacks compat, eggs inside a backpack will no longer count metres. " +
                            "This usually means an incompatible Sophisticated Backpacks version.",
                    throwable
            );
        }
    }
}
