/*
 * Block that stores at most one egg in its block entity: using an egg on an empty incubator moves
 * one egg from the hand into it, any other use hands the stored egg back, and only on the server
 * does a ticker let the block entity advance the egg. Changes to the held egg are made on the
 * server and flagged with setChanged so they get saved.
 */
package com.elletia.pixelmongo.block;

import com.elletia.pixelmongo.block.entity.IncubatorBlockEntity;
import com.elletia.pixelmongo.item.EggItem;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class IncubatorBlock extends Block implements EntityBlock {

    public IncubatorBlock() {
        // noOcclusion keeps the block from hiding the faces of neighbouring blocks, which suits
        // the see-through render type LoadTest expects.
        super(BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
    }

    // An egg goes into an empty incubator, one at a time
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Each failing case passes to the default interaction, which for the main hand falls
        // through to useWithoutItem; so clicking a full incubator with another egg takes the
        // stored one out.
        if (!(stack.getItem() instanceof EggItem) || !(level.getBlockEntity(pos) instanceof IncubatorBlockEntity tile) || tile.eggStack().isPresent())
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        if (!level.isClientSide) {
            // split(1) takes one egg off the hand stack, so a stack of 3 leaves 2 in hand and 1
            // inside.
            tile.eggStack(stack.split(1));
            tile.setChanged();
        }
        // The client returns success so the arm swings, while the server does the actual move.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    // Otherwise the egg inside goes back to the player
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        if (!(level.getBlockEntity(pos) instanceof IncubatorBlockEntity tile) || tile.eggStack().isEmpty())
            return InteractionResult.PASS;

        if (!level.isClientSide) {
            // placeItemBackInInventory drops the egg at the player when the inventory has no room.
            player.getInventory().placeItemBackInInventory(tile.eggStack().get());
            // The slot is emptied right after handing the egg back, so the same egg cannot be
            // taken twice.
            tile.eggStack(Optional.empty());
            tile.setChanged();
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so egg progress inside the incubator is computed on the
        // server only; the cast holds because newBlockEntity always creates an
        // IncubatorBlockEntity.
        return level.isClientSide ? null :
                (level2, pos2, state2, tile) -> IncubatorBlockEntity.serverTick(level2, pos2, state2, (IncubatorBlockEntity) tile);
    }

    @Override public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new IncubatorBlockEntity(pos, state); }
}
