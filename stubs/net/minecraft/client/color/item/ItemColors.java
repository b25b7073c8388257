// Stand-in for Minecraft's ItemColors.
package net.minecraft.client.color.item;

import java.util.HashMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemColors {
    private final HashMap<Item, ItemColor> colors = new HashMap<>();

    public void register(ItemColor color, net.minecraft.world.level.ItemLike... items) {
        for (var item : items)
            colors.put(item.asItem(), color);
    }
    public int getColor(ItemStack stack, int tintIndex) { return colors.getOrDefault(stack.getItem(), (s, i) -> -1).getColor(stack, tintIndex); }
}
