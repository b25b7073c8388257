/*
 * A named pool combining a set of PokemonEntry with a set of WeightedCommandEntry, plus a
 * singlePool flag and separate weights for Pokémon and for commands. The three-argument
 * constructor defaults singlePool to false and both weights to 1. Egg.resolvePools gathers pools
 * into a Set, so equals and hashCode here decide which pools merge there.
 */
package com.elletia.pixelmongo.api.mock;

import java.util.Objects;
import java.util.Set;

public class PokemonPool {
    private final String name;
    private final Set<PokemonEntry> pokemon;
    private final Set<WeightedCommandEntry> commands;
    private final boolean singlePool;
    private final int pokemonWeight;
    private final int commandWeight;

    public PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands) {
        this.name = name;
        this.pokemon = pokemon;
        this.commands = commands;
        this.singlePool = false;
        // Both weights default to 1, so a pool built this way weights its Pokémon and its commands
        // equally.
        this.pokemonWeight = 1;
        this.commandWeight = 1;
    }

    public PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands, boolean singlePool, int pokemonWeight, int commandWeight) {
        this.name = name;
        this.pokemon = pokemon;
        this.commands = commands;
        this.singlePool = singlePool;
        this.pokemonWeight = pokemonWeight;
        this.commandWeight = commandWeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PokemonPool pokemonPool = (PokemonPool) o;
        // Primitive fields are compared first because they are cheap. The two sets compare element
        // by element, so the result relies on PokemonEntry and WeightedCommandEntry equality.
        return singlePool == pokemonPool.singlePool && pokemonWeight == pokemonPool.pokemonWeight && commandWeight == pokemonPool.commandWeight && Objects.equals(name, pokemonPool.name) && Objects.equals(pokemon, pokemonPool.pokemon) && Objects.equals(commands, pokemonPool.commands);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the boolean and ints into an array and hashes the same six fields
        // equals uses.
        return Objects.hash(name, pokemon, commands, singlePool, pokemonWeight, commandWeight);
    }

    public String name() {
        return this.name;
    }

    public Set<PokemonEntry> pokemon() {
        return this.pokemon;
    }

    public Set<WeightedCommandEntry> commands() {
        return this.commands;
    }

    public boolean singlePool() {
        return this.singlePool;
    }

    public int pokemonWeight() {
        return pokemonWeight;
    }

    public int commandWeight() {
        return commandWeight;
    }
}
