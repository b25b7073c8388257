// Stand-in for Sophisticated Backpacks' BackpackItem: a single-stack item whose contents live under a UUID.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.UUID;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;

public class BackpackItem extends Item {
    // Which shared contents this backpack stack opens (not saved to disk here).
    public static final DataComponentType<UUID> CONTENTS_UUID = DataComponentType.<UUID>builder().build();

    public BackpackItem() {
        super(new Properties().stacksTo(1));
    }
}
