// Stand-in for Pixelmon's PlayerPartyStorage.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Arrays;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

public class PlayerPartyStorage {
    private final Pokemon[] slots = new Pokemon[6];

    public boolean add(Pokemon pokemon) {
        int i = Arrays.asList(slots).indexOf(null);
        if (i >= 0)
            slots[i] = pokemon;
        return i >= 0;
    }
    public Pokemon get(int slot) { return slots[slot]; }
    public Pokemon[] getAll() { return slots.clone(); }
}
