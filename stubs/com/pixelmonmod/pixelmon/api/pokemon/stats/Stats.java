// Stand-in for Pixelmon's Stats.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class Stats {
    private final IVStore ivs = new IVStore();

    public IVStore getIVs() { return ivs; }
}
