/*
 * After the hotbar layer is drawn, checks the local player's inventory for an egg that is
 * hatching. If it finds one, it draws a 256x256 egg texture centred on the screen and shakes it by
 * a small random offset. The offset is kept in static fields between frames and rerolled every 10
 * game ticks.
 */
package com.elletia.pixelmongo.client;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.PixelmonGo;
import com.elletia.pixelmongo.item.EggItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(value = Dist.CLIENT, modid = "pixelmongo")
public class PixelmonGoClientEvents {

    /**
     * Both offsets fall in -10..9 and carry over between frames, so the egg holds still between
     * rerolls.
     */
    private static int lastX, lastY;

    @SubscribeEvent
    public static void eggOverlay(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.HOTBAR)) return;

        Minecraft instance = Minecraft.getInstance();
        LocalPlayer player = instance.player;
        ClientLevel level = instance.level;
        if (player == null || level == null || instance.gui == null) return;

        boolean anyHatching = false;
        // The loop condition stops the scan at the first hatching egg.
        for (int i = 0; i < player.getInventory().getContainerSize() && !anyHatching; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            anyHatching = stack.getItem() == PixelmonGo.EGG.get() && EggItem.isHatching(stack);
        }
        if (!anyHatching) return;

        GuiGraphics graphics = event.getGuiGraphics();
        PoseStack pose = graphics.pose();
        pose.pushPose();

        // The -128 shift combined with drawing at half the screen size puts the centre of the
        // 256-pixel image at the centre of the screen.
        pose.translate(-128, -128, 0);
        // Every frame drawn during a tick whose game time is divisible by 10 rerolls the offsets.
        if (level.getGameTime() % 10 == 0) {
            lastX = level.random.nextInt(20) - 10;
            lastY = level.random.nextInt(20) - 10;
        }
        pose.translate(lastX, lastY, 0);
        graphics.blit(Constants.rl("textures/item/egg.png"), graphics.guiWidth() / 2, graphics.guiHeight() / 2, 0, 0, 256, 256);
        // Popping the pose restores it, so these translations do not move later GUI layers.
        pose.popPose();
    }
}
