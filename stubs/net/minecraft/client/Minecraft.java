// Stand-in for Minecraft's client singleton: the player, level and GUI of the client.
package net.minecraft.client;

import org.jetbrains.annotations.Nullable;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    // null until a world is joined; a run sets them
    @Nullable public LocalPlayer player;
    @Nullable public ClientLevel level;
    public Gui gui = new Gui();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() { return INSTANCE; }

    public ItemColors getItemColors() { return itemColors; }
}
