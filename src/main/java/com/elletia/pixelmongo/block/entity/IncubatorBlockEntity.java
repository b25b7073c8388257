/*
 * Holds at most one item stack. On each server tick, it adds 0.1 to the distance walked in that
 * stack's egg data until it reaches the target distance the API gives for the egg's key, and then
 * it marks the egg as hatching. The stack is written to NBT under "eggStack" and read back from
 * it. An empty stack is never written.
 */
package com.elletia.pixelmongo.block.entity;

import com.elletia.pixelmongo.PixelmonGo;
import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.api.mock.Egg;
import com.elletia.pixelmongo.item.EggData;
import com.elletia.pixelmongo.item.EggItem;
import com.elletia.pixelmongo.registry.PixelmonGoComponents;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class IncubatorBlockEntity extends BlockEntity {

    /**
     * After a load whose parse fails, this can be a present Optional that wraps ItemStack.EMPTY.
     * The tick treats that like any non-egg stack and does nothing.
     */
    private Optional<ItemStack> eggStack = Optional.empty();

    public IncubatorBlockEntity(BlockPos pos, BlockState state) {
        super(PixelmonGo.TILE_INCUBATOR.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state,IncubatorBlockEntity tile) {
        if (level == null || level.isClientSide || tile.eggStack().isEmpty())
            return;

        ItemStack stack = tile.eggStack().get();
        if (!(stack.getItem() instanceof EggItem)) return;

        EggData eggData = EggItem.eggData(stack);
        if (eggData == null) return;

        // An unknown egg key gives a target of -1. The first tick then finds 0.1 >= -1 and sets
        // hatching without adding any distance. Example: at distance 4.95 with target 5, the sum
        // 5.05 fails the first test, so the distance stays at 4.95 and hatching is set.
        int target = PixelmonGoAPI.INSTANCE.getEgg(eggData.key()).map(Egg::distance).orElse(-1);
        double newDistance = eggData.distance() + 0.1;

        if (newDistance <= target)
            eggData = eggData.withDistance(newDistance);
        // When the new distance equals the target exactly, both branches run. Once hatching, later
        // ticks keep the distance below the target and set the flag again.
        if (newDistance >= target)
            eggData = eggData.withHatching(true);

        // This writes the updated record back onto the held stack itself, and setChanged marks the
        // entity for saving.
        stack.set(PixelmonGoComponents.EGG_DATA.get(), eggData);
        tile.setChanged();
    }

    public Optional<ItemStack> eggStack() { return eggStack; }
    public void eggStack(Optional<ItemStack> eggStack) { this.eggStack = eggStack; }
    /**
     * A null argument becomes an empty Optional.
     */
    public void eggStack(ItemStack eggStack) { this.eggStack = Optional.ofNullable(eggStack); }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A parse failure stores ItemStack.EMPTY rather than clearing the Optional.
        if (tag.contains("eggStack"))
            eggStack(ItemStack.parse(registries, tag.getCompound("eggStack")).orElse(ItemStack.EMPTY));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        eggStack().filter(i -> !i.isEmpty()).ifPresent(i -> tag.put("eggStack", i.save(registries)));
    }
}
