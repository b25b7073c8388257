/*
 * Mod entry point that declares the deferred registers for blocks, items, block entity types,
 * criterion triggers and the creative tab, then attaches them to the mod event bus. The holders
 * fill in only once their register is attached to the bus, which the constructor does after
 * Config.init(). The creative tab reads its egg entries from PixelmonGoAPI. When loading
 * completes, a check stops startup if that API holds no eggs.
 */
package com.elletia.pixelmongo;

import static com.elletia.pixelmongo.Constants.MODID;

import com.elletia.pixelmongo.advancement.trigger.HatchEggTrigger;
import com.elletia.pixelmongo.advancement.trigger.SpinStopTrigger;
import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.block.IncubatorBlock;
import com.elletia.pixelmongo.block.PokestopBlock;
import com.elletia.pixelmongo.block.entity.IncubatorBlockEntity;
import com.elletia.pixelmongo.block.entity.PokestopBlockEntity;
import com.elletia.pixelmongo.config.Config;
import com.elletia.pixelmongo.item.EggItem;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;

import java.util.function.Supplier;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(MODID)
public class PixelmonGo {
	public static final DeferredRegister.Items DEFERRED_ITEMS = DeferredRegister.createItems(MODID);
	public static final DeferredRegister.Blocks DEFERRED_BLOCKS = DeferredRegister.createBlocks(MODID);
	public static final DeferredRegister<BlockEntityType<?>> DEFERRED_BLOCK_ENTITY_TYPE = DeferredRegister
			.create(Registries.BLOCK_ENTITY_TYPE, MODID);
	public static final DeferredRegister<CreativeModeTab> DEFERRED_CREATIVE_MODE_TABS = DeferredRegister
			.create(Registries.CREATIVE_MODE_TAB, MODID);

	public static final DeferredRegister<CriterionTrigger<?>> DEFERRED_TRIGGERS = DeferredRegister
			.create(Registries.TRIGGER_TYPE, MODID);

	/**
	 * Both blocks are registered under the same names as their block items and block entity types
	 * below, so each kind of object for a block shares one id.
	 */
	public static final DeferredBlock<Block> POKESTOP = DEFERRED_BLOCKS.register("pokestop", PokestopBlock::new);
	public static final DeferredBlock<Block> INCUBATOR = DEFERRED_BLOCKS.register("incubator", IncubatorBlock::new);

	public static final DeferredItem<Item> EGG = DEFERRED_ITEMS.register("egg", EggItem::new);

	/**
	 * The block is read inside the supplier, not at class load. This works because the registry
	 * builds it only when the items are created, after the blocks exist.
	 */
	public static final DeferredItem<Item> POKESTOP_ITEM = DEFERRED_ITEMS.register("pokestop",
			() -> new BlockItem(POKESTOP.get(), new Item.Properties()));
	public static final DeferredItem<Item> INCUBATOR_ITEM = DEFERRED_ITEMS.register("incubator",
			() -> new BlockItem(INCUBATOR.get(), new Item.Properties()));

	/**
	 * Each block entity type is tied to exactly one block, so a block entity of this type is only
	 * valid on a pokestop block.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PokestopBlockEntity>> TILE_POKESTOP = DEFERRED_BLOCK_ENTITY_TYPE
			.register("pokestop",
					() -> BlockEntityType.Builder.of(PokestopBlockEntity::new, POKESTOP.get()).build(null));

	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<IncubatorBlockEntity>> TILE_INCUBATOR = DEFERRED_BLOCK_ENTITY_TYPE
			.register("incubator",
					() -> BlockEntityType.Builder.of(IncubatorBlockEntity::new, INCUBATOR.get()).build(null));

	public static final DeferredHolder<CriterionTrigger<?>, HatchEggTrigger> HATCH_EGG_TRIGGER = DEFERRED_TRIGGERS
			.register("hatch_egg",
					HatchEggTrigger::new);
	public static final DeferredHolder<CriterionTrigger<?>, SpinStopTrigger> SPIN_STOP_TRIGGER = DEFERRED_TRIGGERS
			.register("spin_stop", SpinStopTrigger::new);

	/**
	 * The tab is shown with the title "PixelmonGo" and the vanilla egg as its icon.
	 */
	public static final Supplier<CreativeModeTab> GROUP = DEFERRED_CREATIVE_MODE_TABS.register("pixelmongo",
			() -> CreativeModeTab.builder().title(Component.literal("PixelmonGo"))
					.displayItems((params, output) -> {
						// Adds one stack per registered egg, so the tab's egg entries match
						// whatever is in PixelmonGoAPI when the tab is filled. With no eggs, only
						// the two block items appear.
						PixelmonGoAPI.INSTANCE.getEggs().values().forEach(egg -> output.accept(EggItem.makeStack(egg)));

						output.accept(POKESTOP_ITEM.get());
						output.accept(INCUBATOR_ITEM.get());
					})
					.icon(Items.EGG::getDefaultInstance)
					.build());

	// The constructor for the mod class is the first code that is run when your
	// mod is loaded.
	// FML will recognize some parameter types like IEventBus or ModContainer and
	// pass them in automatically.
	public PixelmonGo(IEventBus modBus, ModContainer container) {
		// Runs before any register is attached to the bus.
		Config.init();

		// Register the deferred register
		DEFERRED_ITEMS.register(modBus);
		DEFERRED_BLOCKS.register(modBus);
		DEFERRED_BLOCK_ENTITY_TYPE.register(modBus);
		DEFERRED_CREATIVE_MODE_TABS.register(modBus);
		DEFERRED_TRIGGERS.register(modBus);
		// The data component register lives in another class but is attached to the same bus as
		// the rest.
		PixelmonGoComponents.DEFERRED_COMPONENTS.register(modBus);

		// Listens on the mod bus, so the egg check below runs once, after all mods have loaded.
		modBus.addListener(this::loadComplete);
	}

	private void loadComplete(FMLLoadCompleteEvent event) {
		// An empty egg map stops the game from starting. Without eggs, the egg item has no stacks
		// to show in the tab.
		if (PixelmonGoAPI.INSTANCE.getEggs().isEmpty()) {
			throw new IllegalStateException("No registered PixelmonGo Eggs! Make sure the config is valid");
		}
	}
}
