// Stand-in for Pixelmon's species registry: looks up a few known species by name.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

import java.util.List;
import java.util.Locale;

public class PixelmonSpecies {
    private static final List<String> KNOWN = List.of(
            "bulbasaur", "charmander", "squirtle", "pikachu", "vulpix", "samurott", "eevee");

    // Case-insensitive; an unknown name gives an empty holder.
    public static RegistryValue<Species> fromName(String name) {
        String key = name == null ? "" : name.toLowerCase(Locale.ROOT);
        return new RegistryValue<>(KNOWN.contains(key) ? new Species(key) : null);
    }
}
