// Stand-in for Pixelmon's IVStore: six random IVs (0-31) and their total as a percentage.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.IntStream;

public class IVStore {
    private final int[] values = ThreadLocalRandom.current().ints(6, 0, 32).toArray();

    // Total out of 186 (6 x 31) as a percentage, e.g. "54%" for 0 decimal places.
    public String getPercentageString(int decimalPlaces) {
        return String.format(Locale.ROOT, "%." + decimalPlaces + "f%%", IntStream.of(values).sum() * 100.0 / 186);
    }
}
