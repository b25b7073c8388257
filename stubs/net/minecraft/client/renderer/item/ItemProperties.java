// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction fn) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, fn);
    }
    /**
     * Per-item registrations only; the game's generic properties give null here.
     */
    public static ClampedItemPropertyFunction getProperty(net.minecraft.world.item.ItemStack stack, ResourceLocation name) {
        return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(name);
    }
}
