/*
 * Holds pokestop settings: whether pokestop spawning is disabled and the minimum and maximum
 * number of items. It is a plain holder with toString but no equals, so two instances compare by
 * identity.
 */
package com.elletia.pixelmongo.api.mock;

public class Pokestop {
    private final boolean disablePokestopSpawn;
    private final int minItems;
    private final int maxItems;

    /**
     * Values are stored as given, with no check on their range or order.
     */
    public Pokestop(boolean disablePokestopSpawn, int minItems, int maxItems) {
        this.disablePokestopSpawn = disablePokestopSpawn;
        this.minItems = minItems;
        this.maxItems = maxItems;
    }

    public boolean disablePokestopSpawn() {
        return disablePokestopSpawn;
    }

    public int minItems() {
        return minItems;
    }

    public int maxItems() {
        return maxItems;
    }

    @Override
    public String toString() {
        return "Pokestop{" +
                "disablePokestopSpawn=" + disablePokestopSpawn +
                ", minItems=" + minItems +
                ", maxItems=" + maxItems +
                '}';
    }
}
