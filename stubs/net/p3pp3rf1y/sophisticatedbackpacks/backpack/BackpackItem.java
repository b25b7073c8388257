// Stand-in for Sophisticated Backpacks' BackpackItem.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.UUID;
import net.minecraft.core.component.DataComponentType;

public class BackpackItem extends net.minecraft.world.item.Item {
    public static final DataComponentType<UUID> CONTENTS_UUID = DataComponentType.<UUID>builder().build();

    public BackpackItem() { super(new Properties().stacksTo(1)); }
}
