// Stand-in for NeoForge's mod loading: finds the mod by its neoforge.mods.toml, builds its bus, constructs it and posts the loading events.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.DATA_COMPONENT_TYPE,
            Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.TRIGGER_TYPE, Registries.CREATIVE_MODE_TAB);

    // Loads the mod on the class path, with a client when asked, beside the other named mods
    public static ModContainer load(Path gameDir, boolean client, String... otherMods) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        // Only the first modId in the class path's neoforge.mods.toml is loaded as a mod; NeoForge
        // loads every mod it discovers.
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
        ModList.get().loaded.add(modId.group(1));
        ModList.get().loaded.addAll(Arrays.asList(otherMods));

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId.group(1), modBus);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                    .<Class<?>>map(name -> load(name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))).toList();
        }
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && Arrays.asList(subscriber.value()).contains(dist))
                subscribe(type, modBus);
        }
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId.group(1)))
                construct(type, modBus, container);

        // Only these six registries get a RegisterEvent, in this fixed order; NeoForge posts one
        // for every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER)
            modBus.post(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
        // FMLCommonSetupEvent is never posted here, unlike NeoForge.
        modBus.post(new RegisterPayloadHandlersEvent());
        if (client) {
            // Work queued during client setup runs synchronously as soon as the event returns.
            modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new RegisterColorHandlersEvent.Item(Minecraft.getInstance().getItemColors()));
        }
        modBus.post(new FMLLoadCompleteEvent());
        return container;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // Each static @SubscribeEvent method listens on the bus its event belongs to
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus modBus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), event, e -> {
                try {
                    method.invoke(null, e);
                } catch (InvocationTargetException thrown) {
                    throw thrown.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(thrown.getCause());
                } catch (IllegalAccessException thrown) {
                    throw new IllegalStateException(thrown);
                }
            });
        }
    }

    private static void construct(Class<?> type, IEventBus modBus, ModContainer container) throws Exception {
        try {
            // Only a public constructor taking exactly a bus and a container works; NeoForge also
            // accepts other parameter lists, including none.
            type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }
}
