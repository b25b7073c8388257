// Stand-in for Pixelmon's PokemonFactory.
package com.pixelmonmod.pixelmon.api.pokemon;

public class PokemonFactory {
    public static Pokemon create(com.pixelmonmod.pixelmon.api.pokemon.species.Species species) { return new Pokemon(species); }
}
