/*
 * Describes one Pokémon a pool can produce: species name, a min..max level range, an exactLevel
 * flag, a form and a shiny chance. The five-argument constructor fixes the shiny chance at 1/4096,
 * and the six-argument one takes it explicitly. Equality and hashing cover all six fields, so
 * entries differing only in shiny chance stay distinct inside a PokemonPool's set.
 */
package com.elletia.pixelmongo.api.mock;

import java.util.Objects;
import java.util.StringJoiner;

public class PokemonEntry {
    private final String name;
    private final int min;
    private final int max;
    private final boolean exactLevel;
    private final String form;
    private final double shinyChance;

    public PokemonEntry(String name, int min, int max, boolean exactLevel, String form) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.exactLevel = exactLevel;
        this.form = form;
        // Probability on a 0..1 scale: 1.0 / 4096.0 is about 0.000244. Both operands are doubles,
        // so no integer division truncates it to 0.
        this.shinyChance = 1.0 / 4096.0;
    }
    
    public PokemonEntry(String name, int min, int max, boolean exactLevel, String form, double shinyChance) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.exactLevel = exactLevel;
        this.form = form;
        this.shinyChance = shinyChance;
    }

    public String name() {
        return this.name;
    }

    public int min() {
        return this.min;
    }

    public int max() {
        return this.max;
    }

    public boolean exactLevel() {
        return this.exactLevel;
    }

    public String form() {
        return this.form;
    }

    public double shinyChance() {
        return shinyChance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PokemonEntry that = (PokemonEntry) o;

        if (min != that.min)
            return false;
        if (max != that.max)
            return false;
        if (exactLevel != that.exactLevel)
            return false;
        // Double.compare is used instead of != so that NaN matches NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the doubleToLongBits-based hash below.
        if (Double.compare(that.shinyChance, shinyChance) != 0)
            return false;
        if (!Objects.equals(name, that.name))
            return false;
        return Objects.equals(form, that.form);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = name != null ? name.hashCode() : 0;
        result = 31 * result + min;
        result = 31 * result + max;
        result = 31 * result + (exactLevel ? 1 : 0);
        result = 31 * result + (form != null ? form.hashCode() : 0);
        // Folds the 64 raw bits into an int by XORing the high and low halves, the same way
        // Double.hashCode does.
        temp = Double.doubleToLongBits(shinyChance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", PokemonEntry.class.getSimpleName() + "[", "]")
                .add("name='" + name + "'")
                .add("min=" + min)
                .add("max=" + max)
                .add("exactLevel=" + exactLevel)
                .add("form='" + form + "'")
                .add("shinyChance=" + shinyChance)
                .toString();
    }
}
