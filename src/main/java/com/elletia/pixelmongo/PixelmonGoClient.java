/*
 * Client-only hooks. They set the incubator to render translucent, add a "hatching" item property
 * and a tint colour for the egg item, and register the pokestop block entity renderer. Both egg
 * hooks read the stack's EggData through EggItem.eggData and treat a null result as a plain egg.
 */
package com.elletia.pixelmongo;

import static com.elletia.pixelmongo.Constants.MODID;

import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.api.mock.Egg;
import com.elletia.pixelmongo.client.RenderPokestop;
import com.elletia.pixelmongo.item.EggData;
import com.elletia.pixelmongo.item.EggItem;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
public class PixelmonGoClient {
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// Client setup can run alongside other mods, so the render layer and item property are
		// changed inside enqueueWork, which runs them on the main thread.
		event.enqueueWork(() -> {
			ItemBlockRenderTypes.setRenderLayer(PixelmonGo.INCUBATOR.get(), RenderType.translucent());
			// Returns 1.0 only for a stack whose EggData says it is hatching. Missing data or a
			// non-hatching egg gives 0.0, which the item model can use to pick a variant.
			ItemProperties.register(PixelmonGo.EGG.get(), Constants.rl("hatching"), (stack, level, entity, seed) -> {
				EggData data = EggItem.eggData(stack);
				return data != null && data.hatching() ? 1.0F : 0.0F;
			});
		});
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(PixelmonGo.TILE_POKESTOP.get(), RenderPokestop::new);
	}

	@SubscribeEvent
	public static void itemColours(RegisterColorHandlersEvent.Item event) {
		// Stacks without egg data are tinted white. A key with no registered egg falls back to 0,
		// which opaque turns into solid black.
		event.register((stack, tintIndex) -> {
			EggData data = EggItem.eggData(stack);
			if (data == null)
				return FastColor.ARGB32.opaque(0xFFFFFF);

			return FastColor.ARGB32.opaque(PixelmonGoAPI.INSTANCE.getEgg(data.key()).map(Egg::color)
					.orElse(0));
		}, PixelmonGo.EGG.get());
	}
}
