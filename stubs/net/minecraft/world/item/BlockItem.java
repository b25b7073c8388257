// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getPlayer().level();
        BlockPos clicked = context.getHitResult().getBlockPos();
        // Only air counts as replaceable here and no placement checks run, unlike Minecraft's
        // BlockItem, which also replaces blocks such as grass.
        BlockPos pos = level.getBlockState(clicked).isAir() ? clicked : clicked.relative(context.getHitResult().getDirection());
        if (!level.getBlockState(pos).isAir()) return InteractionResult.FAIL;
        ItemStack stack = context.getPlayer().getItemInHand(context.getHand());
        level.setBlock(pos, block.defaultBlockState(), 11);
        block.setPlacedBy(level, pos, block.defaultBlockState(), context.getPlayer(), stack);
        stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
