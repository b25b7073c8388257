// Stand-in for Pixelmon's PlayerPartyStorage: a player's six party slots.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.Arrays;
import java.util.Objects;

public class PlayerPartyStorage {
    private final Pokemon[] slots = new Pokemon[6];

    // Puts the Pokemon in the first empty slot; false when the party is full.
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }

    public Pokemon get(int slot) {
        return slots[slot];
    }

    public Pokemon[] getAll() {
        return slots.clone();
    }

    public int countPokemon() {
        return (int) Arrays.stream(slots).filter(Objects::nonNull).count();
    }
}
