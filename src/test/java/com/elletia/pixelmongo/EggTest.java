/*
 * Tests egg items: the distance walked while carried and its sync to the client copy, the name and
 * tooltip, the per-tick cap and the height rule, hatching into the party with pool commands and a
 * hatch counter, and the level, shiny and form rules from pools. It also covers the choice between
 * a Pokémon and commands in a single pool, and eggs that are kept when hatching fails.
 */
package com.elletia.pixelmongo;

import static org.junit.jupiter.api.Assertions.*;

import com.elletia.pixelmongo.api.mock.*;
import com.elletia.pixelmongo.item.EggItem;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class EggTest extends Game {
    @Test
    void walk() {
        // The first tick only records where the egg starts; the 12.3456 m step on the second tick
        // shows as 12.34m, so the tooltip cuts to two decimals rather than rounding.
        p.setPos(100, 0, 0);
        p.getInventory().setItem(3, egg("Fire egg"));
        // The client inventory gets its own copy in the same slot so that the sync packet has an
        // egg to write to.
        mc.player.getInventory().setItem(3, egg("Fire egg"));
        tick(1);
        p.setPos(100, 0, 12.3456);
        tick(1);
        ItemStack egg = p.getInventory().getItem(3);
        assertEquals("Fire egg", egg.getHoverName().getString());
        List<Component> tooltip = new ArrayList<>();
        egg.getItem().appendHoverText(egg, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("[12.34m/200m]", tooltip.toString());
        for (int i = 1; i <= 4; i++) { // 1000 m a tick counts as 50
            // The hatching state is read from the client copy, so it has to arrive by sync.
            assertFalse(EggItem.isHatching(mc.player.getInventory().getItem(3)));
            p.setPos(100 + 1000 * i, 0, 0);
            tick(1);
        }
        assertTrue(EggItem.isHatching(mc.player.getInventory().getItem(3)));
    }

    @Test
    void walkRules() {
        ItemStack egg = egg("Fire egg");
        p.getInventory().setItem(0, egg);
        tick(1);
        for (int i = 1; i <= 4; i++) {
            assertFalse(EggItem.isHatching(egg));
            p.setPos(50 * i, 0, 0);
            tick(1);
        }
        assertTrue(EggItem.isHatching(egg));
        ItemStack climb = egg("Water egg");
        p.getInventory().setItem(1, climb);
        tick(1);
        // From (200, 0, 0) to (203, 4, 0) is 3 m across and 4 m up, and √(9 + 16) = 5.
        p.setPos(203, 4, 0); // height counts once X or Z moves: 5 m
        tick(1);
        assertEquals(5, EggItem.eggData(climb).distance(), 1e-9);
        // An unknown key and a stack with no egg data get different names.
        assertEquals("Unknown Egg", egg("Nope").getHoverName().getString());
        assertEquals("Invalid Egg!", new ItemStack(PixelmonGo.EGG.get()).getHoverName().getString());
    }

    @Test
    void hatch() {
        // The egg is already flagged as hatching, so using it hatches it at once.
        p.getInventory().setItem(0, hatching("Fire egg"));
        use(p);
        Pokemon vulpix = StorageProxy.getPartyNow(p).get(0);
        assertEquals("Vulpix", vulpix.getDisplayName());
        assertTrue(p.messages.get(0).getString().matches("You just hatched a level "
                + vulpix.getPokemonLevel() + " Vulpix.*\\(.*\\d+%.*\\) from an egg!"));
        var performed = server.getCommands().performed;
        // The Fire pool runs one of two command lists in full, each command as the hatching player
        // with a silent source.
        assertTrue(List.of(List.of("give @p minecraft:apple", "give @p minecraft:diamond"), List.of("effect give @p minecraft:haste"))
                .contains(performed.stream().map(c -> c.command()).toList()));
        performed.forEach(c -> assertTrue(c.source().getEntity() == p && c.source().isSilent()));
        // Hatches are counted in the player's persistent data, under "PlayerPersisted" and
        // "pixelmongo:hatched".
        assertEquals(1, p.getPersistentData().getCompound("PlayerPersisted").getInt("pixelmongo:hatched"));
        assertTrue(p.getInventory().getItem(0).isEmpty());
    }

    /**
     * Registers a 1 m egg with a single pool; with a null entry no pool is added, so the egg uses
     * whatever pool of that name exists, such as "water" from the config, or none at all.
     */
    void register(String egg, String pool, PokemonEntry entry) {
        API.registerEgg(new Egg(egg, 1, Set.of(pool), 0));
        if (entry != null) API.registerPokemonPool(new PokemonPool(pool, Set.of(entry), Set.of()));
    }

    Pokemon hatch(String egg, String pool, PokemonEntry entry) {
        register(egg, pool, entry);
        // A new player each time, so party slot 0 holds this hatch's Pokémon, or null when the
        // hatch gave commands instead.
        ServerPlayer q = player();
        q.getInventory().setItem(0, hatching(egg));
        use(q);
        return StorageProxy.getPartyNow(q).get(0);
    }

    @Test
    void levels() {
        Set<Integer> levels = new HashSet<>();
        // Over 30 seeds every Eevee is shiny and the levels take every value from 5 to 7, so both
        // bounds are inclusive.
        for (int seed = 0; seed < 30; seed++) {
            level.random.setSeed(seed);
            Pokemon eevee = hatch("Ranged egg", "ranged", new PokemonEntry("eevee", 5, 7, false, null, 1));
            assertTrue(eevee.isShiny());
            levels.add(eevee.getPokemonLevel());
        }
        assertEquals(Set.of(5, 6, 7), levels);
        assertEquals(8, hatch("Even egg", "even", new PokemonEntry("eevee", 8, 8, false, null, 0)).getPokemonLevel());
        // The config's water pool gives a level 5 Hisuian Samurott that is not shiny.
        Pokemon samurott = hatch("Water egg", "water", null);
        assertEquals(5, samurott.getPokemonLevel());
        assertEquals("hisuian", samurott.getForm());
        assertFalse(samurott.isShiny());
    }

    @Test
    void singlePool() {
        Set<Boolean> gavePokemon = new HashSet<>();
        var performed = server.getCommands().performed;
        for (int seed = 0; seed < 40; seed++) {
            level.random.setSeed(seed);
            int commands = performed.size();
            boolean pokemon = hatch("Grass egg", "grass", null) != null;
            // Each hatch gives either a Pokémon or commands, never both and never neither, and
            // over 40 seeds both outcomes appear.
            assertNotEquals(pokemon, performed.size() > commands);
            gavePokemon.add(pokemon);
        }
        assertEquals(2, gavePokemon.size());
    }

    @Test
    void keptEggs() {
        // The three failing eggs: a pool name that is never registered, a pool with no Pokémon and
        // null commands, and a Pokémon name the game rejects.
        register("Lost egg", "nope", null);
        register("Empty egg", "empty", null);
        register("Odd egg", "odd", new PokemonEntry("missingno", 1, 2, false, null));
        API.registerPokemonPool(new PokemonPool("empty", Set.of(), null));
        // An egg that is not yet hatching does nothing on use and sends no chat.
        kept(egg("Fire egg"), "[]");
        kept(hatching("Lost egg"), "[Egg('Lost egg') has an invalid pool(s)! Pools: 'nope']");
        kept(hatching("Empty egg"), "[Pool('empty') has no Pokemon or Commands!]");
        kept(hatching("Odd egg"), null);
    }

    void kept(ItemStack egg, String chat) {
        p.getInventory().setItem(0, egg);
        if (chat == null)
            assertEquals("Invalid name: missingno", assertThrows(IllegalArgumentException.class, () -> use(p)).getMessage());
        else
            assertEquals(InteractionResult.PASS, use(p));
        assertEquals(chat == null ? "[]" : chat, p.messages.toString());
        p.messages.clear();
        // Failing cases keep the very same stack with its count, and write no counter into
        // persistent data.
        assertSame(egg, p.getInventory().getItem(0));
        assertEquals(1, egg.getCount());
        assertTrue(p.getPersistentData().isEmpty());
    }
}
