// Stand-in for Pixelmon's PixelmonSpecies.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

public class PixelmonSpecies {
    /**
     * Only these seven names resolve, unlike Pixelmon's registry, which holds every species.
     */
    private static final java.util.List<String> KNOWN = java.util.List.of("bulbasaur", "charmander", "squirtle", "pikachu", "vulpix", "samurott", "eevee");

    public static RegistryValue<Species> fromName(String name) {
        String key = String.valueOf(name).toLowerCase(java.util.Locale.ROOT);
        return new RegistryValue<>(KNOWN.contains(key) ? new Species(key) : null);
    }
}
