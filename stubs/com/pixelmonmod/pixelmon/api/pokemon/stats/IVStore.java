// Stand-in for Pixelmon's IVStore.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

public class IVStore {
    private final int sum = java.util.concurrent.ThreadLocalRandom.current().ints(6, 0, 32).sum();

    // total out of 6 x 31, e.g. "54%"
    public String getPercentageString(int decimalPlaces) {
        return String.format(java.util.Locale.ROOT, "%." + decimalPlaces + "f%%", sum * 100.0 / 186);
    }
}
