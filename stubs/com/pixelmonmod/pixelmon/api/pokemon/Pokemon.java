// Stand-in for Pixelmon's Pokemon.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Stats;

public class Pokemon {
    private final Species species;
    private final Stats stats = new Stats();
    private String form = "";
    private boolean shiny;
    private int level = 1;

    public Pokemon(Species species) { this.species = species; }

    public void setForm(String form) { this.form = form; }
    public String getForm() { return form; }
    public void setShiny() { shiny = true; }
    public boolean isShiny() { return shiny; }
    public void setLevel(int level) { this.level = level; }
    public int getPokemonLevel() { return level; }
    public Stats getStats() { return stats; }
    /**
     * Capitalises the species name here, while Pixelmon gives the nickname or translated species
     * name.
     */
    public String getDisplayName() { String n = species.getName(); return n.isEmpty() ? n : Character.toUpperCase(n.charAt(0)) + n.substring(1); }
}
