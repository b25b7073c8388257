/*
 * The game's part of a short round: the stand-in loader starts the mod with a client and a server in
 * one process (config in run/config/pixelmongo), then one player stands by a placed pokestop, carries
 * each egg from the creative tab, walks until it hatches and uses it. Prints what the player sees.
 */
package com.elletia.pixelmongo.example;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.PixelmonGo;
import com.elletia.pixelmongo.item.EggItem;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/**
 * Runs one scripted round of play against a server and a client built in this process, printing
 * chat, commands run, drops, tooltips and the final party to standard output.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // The mod is loaded before any registry lookup, because the creative tab and the pokestop
        // item fetched below come from what loading registers; "run" is the game folder whose
        // config subfolder holds the mod's files.
        ModLoader.load(Path.of("run"), true, "pixelmon");
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(Constants.rl("pixelmongo"));
        // The tab list is kept because the egg loop below walks these same stacks.
        List<ItemStack> tabItems = tab.getDisplayItems();
        System.out.println("Creative tab " + tab.getDisplayName() + ": " + tabItems.stream().map(ItemStack::getHoverName).toList());

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        level.addFreshEntity(player);
        Minecraft client = Minecraft.getInstance();
        // The client world and player are separate objects from the server ones; the client player
        // gets the same name, and the egg loop relies on server packets to update its inventory.
        client.level = new ClientLevel();
        client.player = new LocalPlayer(client.level, "Steve");

        // The player places a pokestop beside them and stands by it for a few ticks
        BlockPos stop = new BlockPos(2, 64, 0);
        player.setPos(0, 64, 0);
        player.getInventory().setItem(0, new ItemStack(PixelmonGo.POKESTOP_ITEM.get()));
        // Clicking the target spot with the pokestop item in the main hand places the block there,
        // as BlockTest.place also expects.
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, stop, false));
        // The client world gets the same block so that a client block entity exists; the pokestop
        // cooldown packet is dropped when the client has no pokestop at that position.
        client.level.setBlock(stop, level.getBlockState(stop), 3);
        // The first tick spins the stop for the nearby player, dropping rewards and starting its
        // cooldown; the other two ticks only count the cooldown down.
        for (int tick = 0; tick < 3; tick++) {
            server.tickServer();
            client.level.tick();
        }
        show(player, server.getCommands());
        System.out.println("Dropped: " + level.getEntitiesOfClass(ItemEntity.class, AABB.INFINITE).stream().map(ItemEntity::getItem).toList());
        // A second click while the cooldown runs should produce the cooldown chat line rather than
        // rewards.
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, stop, false));
        show(player, server.getCommands());

        // Each egg is carried in the first slot (the client holds its copy) and walked 4 metres a tick
        for (ItemStack egg : tabItems) {
            // Only egg items are walked; the tab also lists the pokestop and incubator items.
            if (!(egg.getItem() instanceof EggItem)) continue;
            // Copies leave the tab's own stacks unchanged; the client copy goes into the same slot
            // 0 because the egg sync packet names a slot and writes only if that slot holds an
            // egg.
            player.getInventory().setItem(0, egg.copy());
            client.player.getInventory().setItem(0, egg.copy());
            int ticks = 0;
            // The hatching flag is read from the client copy, so the loop ends only once the
            // server's sync has reached it.
            while (!EggItem.isHatching(client.player.getInventory().getItem(0))) {
                server.tickServer();
                // The move happens after the tick, so each tick counts the previous 4 m step; a
                // 200 m egg such as the Fire egg needs about fifty ticks.
                player.setPos(player.getX() + 4, player.getY(), player.getZ());
                ticks++;
            }
            System.out.println(egg.getHoverName() + " hatching after " + ticks + " ticks: " + tooltip(player.getInventory().getItem(0)));
            // Using the hatching egg hatches it; the chat and commands it causes are printed next.
            player.gameMode.useItem(InteractionHand.MAIN_HAND);
            show(player, server.getCommands());
        }
        // Empty party slots come back as null and are dropped before printing.
        System.out.println("Party: " + Arrays.stream(StorageProxy.getPartyNow(player).getAll()).filter(Objects::nonNull)
                .map(pokemon -> pokemon.getDisplayName() + " level " + pokemon.getPokemonLevel() + (pokemon.isShiny() ? " shiny" : "")).toList());
    }

    /**
     * Builds the tooltip text outside any screen by calling the item's hover-text method directly
     * with an empty context.
     */
    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, () -> false);
        return lines.toString();
    }

    /**
     * Both lists are cleared after printing, so each call reports only what happened since the
     * previous one.
     */
    private static void show(ServerPlayer player, Commands commands) {
        player.messages.forEach(message -> System.out.println("Chat: " + message));
        commands.performed.forEach(command -> System.out.println("Command run as " + command.source().getEntity().getName() + ": " + command.command()));
        player.messages.clear();
        commands.performed.clear();
    }
}
