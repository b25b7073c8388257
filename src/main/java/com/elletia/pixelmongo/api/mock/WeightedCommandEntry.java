/*
 * Pairs an ordered list of command strings with an integer weight. Because PokemonPool keeps these
 * in a set, equality decides duplicates: both the weight and the same commands in the same order
 * must match.
 */
package com.elletia.pixelmongo.api.mock;

import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

public class WeightedCommandEntry {

    private final List<String> commands;
    private final int weight;

    public WeightedCommandEntry(List<String> commands, int weight) {
        this.commands = commands;
        this.weight = weight;
    }

    public List<String> commands() {
        return this.commands;
    }

    public int weight() {
        return this.weight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        WeightedCommandEntry that = (WeightedCommandEntry) o;

        if (weight != that.weight)
            return false;
        return Objects.equals(commands, that.commands);
    }

    @Override
    public int hashCode() {
        // Combines the list hash and the weight with multiplier 31, matching the fields equals
        // compares. A null list counts as 0.
        int result = commands != null ? commands.hashCode() : 0;
        result = 31 * result + weight;
        return result;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", WeightedCommandEntry.class.getSimpleName() + "[", "]")
                .add("commands=" + commands)
                .add("weight=" + weight)
                .toString();
    }
}
