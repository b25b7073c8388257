/*
 * Tracks how many ticks each player's cooldown has left and keeps a spin angle that only the
 * client uses. On each server tick, every player within 3 blocks who has no cooldown gets a random
 * number of items from the weighted pool, dropped at their feet and listed in chat. That player
 * then gets a 6000-tick cooldown, a higher spin count in persistent data, and an advancement
 * trigger. After that, every cooldown counts down by one, and entries that reach zero are removed.
 * Every setChanged call sends the map to players within 128 blocks, and the renderer and the block
 * read it from there.
 */
package com.elletia.pixelmongo.block.entity;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.PixelmonGo;
import com.elletia.pixelmongo.api.PixelmonGoAPI;
import com.elletia.pixelmongo.api.mock.Pokestop;
import com.elletia.pixelmongo.network.MessagePokestopSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

public class PokestopBlockEntity extends BlockEntity {

    /**
     * A key exists only while that player is on cooldown, and its value is the number of ticks
     * remaining.
     */
    private Map<UUID, Integer> playerTime = new HashMap<>();
    private float rotation;

    public PokestopBlockEntity(BlockPos pos, BlockState state) {
        super(PixelmonGo.TILE_POKESTOP.get(), pos, state);
    }

    public static void clientTick(PokestopBlockEntity tile) {
        // Adds one degree per client tick. The angle is never saved or synced.
        tile.rotation += 1;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, PokestopBlockEntity tile) {
        if (level == null || level.isClientSide) return;

        // Inflating the one-block box by 3 on each side gives a 7x7x7 search area.
        List<Player> players = level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(3));
        players.forEach(p -> {
            if (tile.playerTime.containsKey(p.getUUID())) return;

            List<ItemStack> rewards = new ArrayList<>();
            Pokestop pokestop = PixelmonGoAPI.INSTANCE.pokestop();
            // The count is uniform over [min, max]. For example, min 2 and max 4 gives nextInt(3)
            // in 0..2, plus 2, for 2..4 items.
            int amount = level.random.nextInt(pokestop.maxItems() - pokestop.minItems() + 1) + pokestop.minItems();
            for (int i = 0; i < amount; i++)
                rewards.add(PixelmonGoAPI.INSTANCE.getWeightedPokestopPool().getRandomValue(level.random).orElseThrow().stack());

            rewards.forEach(item -> level.addFreshEntity(new ItemEntity(level, p.position().x, p.position().y, p.position().z, item)));
            p.sendSystemMessage(Component.literal("You received items from a pokestop!"));
            rewards.forEach(i -> p.sendSystemMessage(i.getDisplayName()));
            // At 20 ticks per second, 6000 ticks is five minutes. The countdown below runs in the
            // same tick, so the first value stored is 5999.
            tile.playerTime.put(p.getUUID(), 6000);

            // If the tag is absent, getCompound returns a new empty tag, so it is put back
            // afterwards to keep the count.
            CompoundTag persistent = p.getPersistentData().getCompound("PlayerPersisted");
            int spins = persistent.contains(Constants.rs("stops_spun")) ? persistent.getInt(Constants.rs("stops_spun")) : 0;
            // The pre-increment means a player's first spin stores 1 and triggers with 1.
            persistent.putInt(Constants.rs("stops_spun"), ++spins);
            p.getPersistentData().put("PlayerPersisted", persistent);

            if (p instanceof ServerPlayer sp)
                PixelmonGo.SPIN_STOP_TRIGGER.get().trigger(sp, spins);
        });

        // Entries are removed through the iterator, because removing them from the map during
        // iteration would fail. computeIfPresent only replaces the value of a key that already
        // exists.
        Iterator<UUID> i = tile.playerTime.keySet().iterator();
        while (i.hasNext()) {
            UUID id = i.next();
            Integer time = tile.playerTime.computeIfPresent(id, (uuid, ticks) -> ticks - 1);
            if (time == null || time <= 0)
                i.remove();
        }

        // This runs on every server tick, so a sync packet goes out every tick even when nothing
        // changed.
        tile.setChanged();
    }

    @Override
    public void setChanged() {
        super.setChanged();
        // Passing a null excluded player sends the packet to everyone within 128 blocks of the
        // block.
        if (level instanceof ServerLevel sl)
            PacketDistributor.sendToPlayersNear(sl, null, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), 128, new MessagePokestopSync(worldPosition, playerTime));
    }

    public Map<UUID, Integer> playerTime() { return playerTime; }
    public void playerTime(Map<UUID, Integer> playerTime) { this.playerTime = playerTime; }
    public float rotation() { return rotation; }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getCompound gives an empty tag when the key is missing. Loaded entries are merged into
        // the current map rather than replacing it, and a key that is not a UUID makes fromString
        // throw.
        CompoundTag times = tag.getCompound("playerTimes");
        for (String key : times.getAllKeys())
            playerTime().put(UUID.fromString(key), times.getInt(key));
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        CompoundTag times = new CompoundTag();
        playerTime().forEach((uuid, time) -> times.putInt(uuid.toString(), time));
        tag.put("playerTimes", times);
    }
}
