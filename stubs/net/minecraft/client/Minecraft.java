// Stand-in for Minecraft's client singleton.
package net.minecraft.client;

import net.minecraft.client.color.item.ItemColors;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer player;
    public net.minecraft.client.multiplayer.ClientLevel level;
    public net.minecraft.client.gui.Gui gui = new net.minecraft.client.gui.Gui();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft getInstance() { return INSTANCE; }
    public ItemColors getItemColors() { return itemColors; }
}
