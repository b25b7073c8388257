/*
 * Defines an unbreakable, fully lit block that owns a PokestopBlockEntity. When placed on the
 * server, it also builds one of four randomly chosen structure templates at its position.
 * Right-clicking on the server only reports the player's remaining cooldown, which it reads from
 * the entity's per-player tick map. Rewards are handed out by the server ticker, which this block
 * wires up alongside the client-side spin animation.
 */
package com.elletia.pixelmongo.block;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.block.entity.PokestopBlockEntity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class PokestopBlock extends Block implements EntityBlock {

    public PokestopBlock() {
        // A hardness of -1 stops normal mining from breaking the block, and the light level is 15
        // for every state.
        super(BlockBehaviour.Properties.of().lightLevel(s -> 15).strength(-1, 3600000));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        if (level.getBlockEntity(pos) instanceof PokestopBlockEntity tile) {
            // The client returns CONSUME without touching the entity, so all cooldown logic runs
            // on the server side.
            if (level.isClientSide) return InteractionResult.CONSUME;

            UUID id = player.getUUID();
            // Stored values are ticks, and integer division by 20 turns them into seconds: 6000
            // ticks shows 300 and 19 ticks shows 0. A player with no entry gets no message, but
            // still gets SUCCESS.
            if (tile.playerTime().containsKey(id))
                player.sendSystemMessage(Component.literal("Pokestop on cooldown! Can only be used in: " + tile.playerTime().getOrDefault(id, 0) / 20 + " seconds!"));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level instanceof ServerLevel sl) {
            // The value is in 1..4, which selects one of the templates "pokestop_1" to
            // "pokestop_4". If the chosen template is absent, nothing extra is placed.
            int i = level.random.nextInt(4) + 1;
            // The block position serves as both placement origin and pivot, and the default
            // settings apply no rotation or mirror.
            sl.getStructureManager().get(Constants.rl("pokestop_" + i)).ifPresent(t -> t.placeInWorld(sl, pos, pos, new StructurePlaceSettings(), sl.random, UPDATE_CLIENTS));
        }
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Both lambdas cast the ticking entity, which relies on newBlockEntity only ever creating
        // PokestopBlockEntity.
        return level.isClientSide ?
                (level2, pos2, state2, tile) -> PokestopBlockEntity.clientTick((PokestopBlockEntity) tile) :
                (level2, pos2, state2, tile) -> PokestopBlockEntity.serverTick(level2, pos2, state2, (PokestopBlockEntity) tile);
    }

    @Override public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new PokestopBlockEntity(pos, state); }
}
