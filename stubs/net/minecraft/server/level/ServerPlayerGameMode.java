// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public record ServerPlayerGameMode(ServerPlayer player) {
    // A right-click in the air
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = player.getItemInHand(hand).use(player.level(), player, hand);
        player.setItemInHand(hand, result.getObject().isEmpty() ? ItemStack.EMPTY : result.getObject());
        return result.getResult();
    }

    // A right-click on a block: the block with the item, then the block alone, then the item on the block
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = player.level().getBlockState(hit.getBlockPos());
        ItemInteractionResult withItem = state.useItemOn(stack, player.level(), player, hand, hit);
        if (withItem.consumesAction()) return withItem.result();
        if (withItem == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult without = state.useWithoutItem(player.level(), player, hit);
            if (without.consumesAction()) return without;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }

    // False for a block that cannot be broken
    public boolean destroyBlock(BlockPos pos) {
        if (player.level().getBlockState(pos).getDestroySpeed(player.level(), pos) < 0) return false;
        return player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
