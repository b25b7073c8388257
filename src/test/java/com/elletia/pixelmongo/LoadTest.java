/*
 * Checks what loading sets up: the default config files and their values, each registry entry, the
 * creative tab's order, the client's egg colours, item property and render type, the pokestop
 * renderer's colour during a cooldown, the inventory overlay for a hatching egg, and that every
 * asset JSON parses and its references resolve.
 */
package com.elletia.pixelmongo;

import static com.elletia.pixelmongo.Constants.rl;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elletia.pixelmongo.block.entity.PokestopBlockEntity;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

class LoadTest extends Game {
    @Test
    void load() {
        // The config folder was emptied before loading, so these four files are the defaults the
        // mod writes.
        for (String file : List.of("eggs", "pokemon_pools", "pokestop_pools", "pokestop"))
            assertTrue(Files.isRegularFile(cfg.resolve(file + ".json")), file);
        // Default values: the Fire egg needs 200 m, there are three Pokémon pools and four
        // pokestop rewards, and a spin drops at most 5 items.
        assertEquals(200, API.getEgg("Fire egg").orElseThrow().distance());
        assertEquals(Set.of("fire", "water", "grass"), API.getPokemonPools().keySet());
        assertEquals(4, API.getPokestopPool().size());
        assertEquals(5, API.pokestop().maxItems());
        Stream.of(BLOCK.get(rl("pokestop")), BLOCK.get(rl("incubator")), ITEM.get(rl("egg")), ITEM.get(rl("pokestop")),
                ITEM.get(rl("incubator")), BLOCK_ENTITY_TYPE.get(rl("pokestop")), BLOCK_ENTITY_TYPE.get(rl("incubator")),
                DATA_COMPONENT_TYPE.get(rl("egg_data")), TRIGGER_TYPES.get(rl("hatch_egg")),
                TRIGGER_TYPES.get(rl("spin_stop")), CREATIVE_MODE_TAB.get(rl("pixelmongo"))).forEach(Assertions::assertNotNull);
    }

    @Test
    void creativeTab() {
        List<String> names = CREATIVE_MODE_TAB.get(rl("pixelmongo")).getDisplayItems().stream()
                .map(stack -> stack.getHoverName().getString()).toList();
        // The two eggs come first in either order, followed by Pokestop and then Incubator.
        assertEquals(Set.of("Water egg", "Fire egg"), Set.copyOf(names.subList(0, 2)));
        assertEquals(List.of("Pokestop", "Incubator"), names.subList(2, names.size()));
    }

    @Test
    void client() {
        // The egg's tint comes from its key: the Fire egg is 0xFFAA0000, and a stack without egg
        // data is white.
        assertEquals(0xFFAA0000, mc.getItemColors().getColor(egg("Fire egg"), 0));
        assertEquals(0xFFFFFFFF, mc.getItemColors().getColor(new ItemStack(PixelmonGo.EGG.get()), 0));
        ItemStack hatching = hatching("Fire egg");
        // The "hatching" item property is 1 for a hatching egg and 0 otherwise.
        var property = ItemProperties.getProperty(hatching, rl("hatching"));
        assertEquals(1, property.unclampedCall(hatching, null, null, 0));
        assertEquals(0, property.unclampedCall(egg("Fire egg"), null, null, 0));
        assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getChunkRenderType(PixelmonGo.INCUBATOR.get().defaultBlockState()));

        var tile = new PokestopBlockEntity(new BlockPos(0, 0, 0), PixelmonGo.POKESTOP.get().defaultBlockState());
        // With 3000 ticks left, half of the 6000-tick cooldown, all 72 colours set should be alpha
        // 1, red 0.5, green 0, blue 0.8.
        tile.playerTime().put(mc.player.getUUID(), 3000);
        List<Integer> colours = new ArrayList<>();
        // The buffer records only colours, so the check sees exactly the colour given to each
        // vertex drawn.
        VertexConsumer buffer = new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) { return this; }
            public VertexConsumer setColor(int argb) { colours.add(argb); return this; }
        };
        BlockEntityRenderers.get(PixelmonGo.TILE_POKESTOP.get()).create(new BlockEntityRendererProvider.Context())
                .render(tile, 0, new PoseStack(), type -> buffer, 0, 0);
        assertEquals(Collections.nCopies(9 * 8, FastColor.ARGB32.colorFromFloat(1, 0.5f, 0, 0.8f)), colours);

        GuiGraphics graphics = new GuiGraphics(300, 200);
        // With no hatching egg the hotbar layer draws nothing; once a hatching egg sits in slot
        // 20, outside the hotbar's slots 0 to 8, the egg texture is drawn, so the overlay looks
        // beyond the hotbar.
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.HOTBAR, graphics));
        assertEquals(List.of(), graphics.blits);
        mc.player.getInventory().setItem(20, hatching);
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(VanillaGuiLayers.HOTBAR, graphics));
        assertEquals(rl("textures/item/egg.png"), graphics.blits.get(0).texture());
    }

    @Test
    void resources() throws Exception {
        Path assets = Path.of("src/main/resources/assets/pixelmongo");
        // These block states and item models must exist for the blocks and items to render.
        for (String file : "blockstates/pokestop blockstates/incubator models/item/egg models/item/pokestop models/item/incubator".split(" "))
            assertTrue(Files.exists(assets.resolve(file + ".json")), file);
        try (var files = Files.walk(assets)) {
            for (Path json : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                String text = Files.readString(json);
                // Parsing as an object throws if a file is not valid JSON or is not an object.
                JsonParser.parseString(text).getAsJsonObject();
                // Every quoted "pixelmongo:" value after a colon must name a model or a readable
                // PNG; if neither file exists, ImageIO.read throws, which also fails the test.
                Matcher ref = Pattern.compile(":\\s*\"pixelmongo:([^\"]+)\"").matcher(text);
                while (ref.find()) {
                    Path model = assets.resolve("models/" + ref.group(1) + ".json");
                    Path texture = assets.resolve("textures/" + ref.group(1) + ".png");
                    assertTrue(Files.exists(model) || ImageIO.read(texture.toFile()) != null, ref.group(1));
                }
            }
        }
    }
}
