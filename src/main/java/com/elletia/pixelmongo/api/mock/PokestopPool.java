/*
 * A named, ordered list of weighted item entries. resolveItems turns each entry into an ItemStack
 * paired with its weight, keeping list order and duplicates.
 */
package com.elletia.pixelmongo.api.mock;

import java.util.List;
import java.util.stream.Collectors;

public class PokestopPool {
    private final String name;
    private final List<WeightedItemStackEntry> items;

    public PokestopPool(String name, List<WeightedItemStackEntry> items) {
        this.name = name;
        this.items = items;
    }

    public String name() {
        return this.name;
    }

    public List<WeightedItemStackEntry> items() {
        return this.items;
    }

    public List<WeightedItemStackEntry.Resolved> resolveItems() {
        // Builds new stacks on every call. If any entry fails, through an unknown item id or
        // unparsable NBT, the exception escapes the stream and no list is returned.
        return this.items().stream().map(WeightedItemStackEntry::resolve).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PokestopPool{");
        sb.append("name='").append(name).append('\'');
        sb.append(", items=").append(items);
        sb.append('}');
        return sb.toString();
    }
}
