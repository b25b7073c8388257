/*
 * Registers the egg_data item component type under the pixelmongo namespace through a deferred
 * register, so the type is built only when the registry is populated. EggData.CODEC saves it with
 * the item stack, and EggData.STREAM_CODEC sends it to clients.
 */
package com.elletia.pixelmongo.registry;

import com.elletia.pixelmongo.item.EggData;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PixelmonGoComponents {

    public static final DeferredRegister<DataComponentType<?>> DEFERRED_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "pixelmongo");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<EggData>> EGG_DATA = DEFERRED_COMPONENTS.register("egg_data",
            () -> DataComponentType.<EggData>builder().persistent(EggData.CODEC).networkSynchronized(EggData.STREAM_CODEC).build()
    );

}
