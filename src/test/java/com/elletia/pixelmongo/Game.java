/*
 * Shared base for the tests: per class it empties the config folder and loads the mod with
 * Pixelmon and Sophisticated Backpacks, and before each test it builds a new server, overworld,
 * player p, and client world and player. Helpers tick the server, use the main hand, click a block
 * and make egg stacks by key.
 */
package com.elletia.pixelmongo;

import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.item.EggData;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;
import java.nio.file.*;
import java.util.Comparator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

// Loads the mod once a class (JVM) into target/game/<class>; a new world each test
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class Game {
    static final PixelmonGoAPI API = PixelmonGoAPI.INSTANCE;
    /**
     * The static counter gives every player a new name, Steve0, Steve1 and so on, across all test
     * classes in the JVM.
     */
    static int players;
    final Minecraft mc = Minecraft.getInstance();
    /**
     * The folder is target/game/<class>/config/pixelmongo; the game folder two levels up is what
     * start passes to the loader.
     */
    final Path cfg = Path.of("target/game", getClass().getSimpleName(), "config/pixelmongo");
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer p;

    @BeforeAll
    void boot() throws Exception {
        // Reverse order deletes files before their folders, so loading writes the default config
        // afresh.
        if (Files.exists(cfg)) try (var files = Files.walk(cfg)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        Files.createDirectories(cfg);
        start();
    }

    void start() throws Exception {
        ModLoader.load(cfg.getParent().getParent(), true, "pixelmon", "sophisticatedbackpacks");
    }

    @BeforeEach
    void world() {
        server = new MinecraftServer();
        level = server.overworld();
        p = player();
        level.addFreshEntity(p);
        mc.level = new ClientLevel();
        // The client player takes p's name but has its own inventory, which tests that check sync
        // fill separately.
        mc.player = new LocalPlayer(mc.level, p.getName().getString());
    }

    ServerPlayer player() {
        return new ServerPlayer(level, "Steve" + players++);
    }

    /**
     * Each tick advances only the server; the client world is not ticked here.
     */
    void tick(int n) {
        for (int i = 0; i < n; i++) server.tickServer();
    }

    static InteractionResult use(ServerPlayer player) {
        return player.gameMode.useItem(InteractionHand.MAIN_HAND);
    }

    void click(BlockPos pos) {
        // The hit is on the top face of pos with the main hand, which places a held block item or
        // uses the block there.
        p.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    static ItemStack egg(String key) {
        return egg(EggData.of(key));
    }

    static ItemStack hatching(String key) {
        // A hatching egg can be used at once, without any walking.
        return egg(EggData.of(key).withHatching(true));
    }

    private static ItemStack egg(EggData data) {
        ItemStack stack = new ItemStack(PixelmonGo.EGG.get());
        stack.set(PixelmonGoComponents.EGG_DATA.get(), data);
        return stack;
    }

}
