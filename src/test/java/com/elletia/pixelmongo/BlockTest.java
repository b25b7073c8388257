/*
 * Tests pokestop and incubator blocks in a fresh world. A spin drops rewards at the nearby player,
 * lists them in chat, starts a per-player cooldown of 6000 ticks that reaches the client and
 * survives saving, and counts the spin. Other tests cover reward counts and NBT, placement, the
 * incubator and the two advancement triggers.
 */
package com.elletia.pixelmongo;

import static net.minecraft.core.HolderLookup.Provider.BUILT_IN;
import static org.junit.jupiter.api.Assertions.*;

import com.elletia.pixelmongo.api.mock.*;
import com.elletia.pixelmongo.block.entity.*;
import com.elletia.pixelmongo.item.*;
import com.google.gson.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class BlockTest extends Game {
    final BlockPos pos = new BlockPos(2, 0, 0);

    /**
     * The block is set in both worlds so that the client has a pokestop block entity to receive
     * the cooldown sync.
     */
    PokestopBlockEntity stop() {
        level.setBlock(pos, PixelmonGo.POKESTOP.get().defaultBlockState(), 3);
        mc.level.setBlock(pos, PixelmonGo.POKESTOP.get().defaultBlockState(), 3);
        return (PokestopBlockEntity) level.getBlockEntity(pos);
    }

    List<ItemEntity> drops() {
        return level.getEntitiesOfClass(ItemEntity.class, AABB.INFINITE);
    }

    int spins() {
        // Spins are counted in the player's persistent data, inside the "PlayerPersisted" compound
        // under "pixelmongo:stops_spun".
        return p.getPersistentData().getCompound("PlayerPersisted").getInt("pixelmongo:stops_spun");
    }

    @Test
    void spin() {
        PokestopBlockEntity stop = stop();
        // The far player stands 5 blocks from the stop and gets nothing, while p, at about 3.2
        // blocks (√10), gets the rewards.
        ServerPlayer far = player();
        far.setPos(7, 0, 0);
        level.addFreshEntity(far);
        p.setPos(1, 0, 3);
        tick(1);
        List<String> chat = new ArrayList<>(List.of("You received items from a pokestop!"));
        // Each dropped item must appear at the player's own position and be named in chat after
        // the heading line, in drop order.
        for (ItemEntity drop : drops()) {
            chat.add(drop.getItem().getDisplayName().getString());
            assertTrue(drop.getX() == 1 && drop.getZ() == 3);
        }
        // More than 3 entries means the heading plus at least three items.
        assertTrue(chat.size() > 3);
        assertEquals(chat.toString(), p.messages.toString());
        assertEquals(List.of(), far.messages);
        // One tick after the spin, 5999 of the 6000 ticks remain, and only p has an entry.
        assertEquals(Map.of(p.getUUID(), 5999), stop.playerTime());
        assertEquals(1, spins());
    }

    @Test
    void cooldown() {
        stop();
        tick(1);
        int drops = drops().size();
        // 5999 more ticks bring the cooldown to zero without a new spin; the next tick spins
        // again, so spins are 6000 ticks apart, which is 300 seconds at 20 ticks a second.
        tick(5999);
        assertEquals(drops, drops().size());
        tick(1);
        assertTrue(drops().size() > drops);
        assertEquals(2, spins());
    }

    @Test
    void rewardCount() {
        Set<Integer> counts = new HashSet<>();
        // Each pass places the stop anew and records how many items one spin drops; with the
        // default config every count from 3 to 5 appears.
        for (int i = 0; i < 40; i++) {
            stop();
            int before = drops().size();
            tick(1);
            counts.add(drops().size() - before);
        }
        assertEquals(Set.of(3, 4, 5), counts);
        Pokestop config = API.pokestop();
        // A config whose two numbers are both 2 gives exactly two drops; the saved config is put
        // back so later tests in this class see the defaults.
        API.pokestop(new Pokestop(false, 2, 2));
        stop();
        int before = drops().size();
        tick(1);
        API.pokestop(config);
        assertEquals(2, drops().size() - before);
    }

    ItemStack reward(String item, String nbt) {
        return new WeightedItemStackEntry(item, 2, nbt, 1).resolve().stack();
    }

    @Test
    void rewardNbt() {
        // Reward NBT may give the egg key directly under "pixelmongo:key" or as a full
        // "pixelmongo:egg_data" component; the unknown "minecraft:nope" entry is ignored, while an
        // unknown item id throws.
        assertEquals(EggData.of("Water egg"), EggItem.eggData(reward("pixelmongo:egg", "{\"pixelmongo:key\": \"Water egg\"}")));
        ItemStack fire = reward("pixelmongo:egg", "{\"pixelmongo:egg_data\": {\"key\": \"Fire egg\"}, \"minecraft:nope\": 1}");
        assertEquals(EggData.of("Fire egg"), EggItem.eggData(fire));
        var error = assertThrows(IllegalArgumentException.class, () -> reward("minecraft:nope", null));
        assertEquals("Cannot create item from given string: 'minecraft:nope'", error.getMessage());
    }

    @Test
    void cooldownSync() {
        PokestopBlockEntity stop = stop();
        tick(2);
        // After two ticks the client copy shows 5998, the same value as the server.
        assertEquals(Map.of(p.getUUID(), 5998), ((PokestopBlockEntity) mc.level.getBlockEntity(pos)).playerTime());
        var copy = new PokestopBlockEntity(pos, stop.getBlockState());
        // A save-and-load round trip keeps the cooldown map.
        copy.loadWithComponents(stop.saveWithoutMetadata(BUILT_IN), BUILT_IN);
        assertEquals(stop.playerTime(), copy.playerTime());
        p.messages.clear();
        click(pos);
        // 5998 ticks is 299.9 seconds, and the message expects 299.
        assertEquals("[Pokestop on cooldown! Can only be used in: 299 seconds!]", p.messages.toString());
    }

    @Test
    void place() {
        p.getInventory().setItem(0, new ItemStack(PixelmonGo.POKESTOP_ITEM.get()));
        click(pos);
        // Placing records one of four pokestop structures at the clicked position.
        assertTrue(level.structures.get(pos).toString().matches("pixelmongo:pokestop_[1-4]"));
        // The player cannot break a pokestop, and the block is still there afterwards.
        assertFalse(p.gameMode.destroyBlock(pos));
        assertEquals(PixelmonGo.POKESTOP.get(), level.getBlockState(pos).getBlock());
    }

    @Test
    void incubator() {
        // A 2 m egg with no walking: in the incubator it gains 0.1 m a tick, so it has 1.9 m after
        // 19 ticks and hatches on the 20th.
        API.registerEgg(new Egg("Short egg", 2, Set.of("fire"), 0));
        level.setBlock(pos, PixelmonGo.INCUBATOR.get().defaultBlockState(), 3);
        var incubator = (IncubatorBlockEntity) level.getBlockEntity(pos);
        p.getInventory().setItem(0, egg("Short egg"));
        click(pos);
        assertTrue(p.getInventory().getItem(0).isEmpty());
        // The test keeps this instance and expects the incubator to update it in place.
        ItemStack egg = incubator.eggStack().orElseThrow();
        tick(19);
        assertEquals(1.9, EggItem.eggData(egg).distance(), 1e-9);
        assertFalse(EggItem.isHatching(egg));
        tick(1);
        assertTrue(EggItem.isHatching(egg));
        var copy = new IncubatorBlockEntity(pos, incubator.getBlockState());
        copy.loadWithComponents(incubator.saveWithoutMetadata(BUILT_IN), BUILT_IN);
        assertEquals(EggItem.eggData(egg), EggItem.eggData(copy.eggStack().orElseThrow()));
        // Clicking again with the now empty hand hands the hatching egg back and empties the
        // incubator.
        click(pos);
        assertTrue(EggItem.isHatching(p.getInventory().getItem(0)));
        assertEquals(Optional.empty(), incubator.eggStack());
    }

    JsonObject advancement(String trigger, String count) {
        // Builds an advancement with one criterion whose count is either a plain number or a range
        // object.
        return JsonParser.parseString("{\"criteria\": {\"c\": {\"trigger\": \"pixelmongo:" + trigger
                + "\", \"conditions\": {\"count\": " + count + "}}}}").getAsJsonObject();
    }

    @Test
    void advancements() {
        p.getAdvancements().addAdvancement("test:spin", advancement("spin_stop", "1"));
        p.getAdvancements().addAdvancement("test:hatch", advancement("hatch_egg", "{\"min\": 2}"));
        stop();
        tick(1);
        assertTrue(p.getAdvancements().isDone("test:spin"));
        // Each round hatches a fresh egg; the criterion uses the player's total, so {"min": 2} is
        // met only after the second hatch.
        for (int hatches = 1; hatches <= 2; hatches++) {
            assertFalse(p.getAdvancements().isDone("test:hatch"));
            p.getInventory().setItem(0, hatching("Water egg"));
            use(p);
        }
        assertTrue(p.getAdvancements().isDone("test:hatch"));
    }
}
