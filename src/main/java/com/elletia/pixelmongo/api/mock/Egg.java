/*
 * Describes an egg by name, distance, colour and the names of the Pokémon pools it can draw from.
 * resolvePools turns those names into PokemonPool objects through the shared PixelmonGoAPI lookup.
 * Value equality covers all four fields, and hashCode agrees with it.
 */
package com.elletia.pixelmongo.api.mock;

import com.elletia.pixelmongo.api.PixelmonGoAPI;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class Egg {

    private final String name;
    private final int distance;
    private final Set<String> pools;
    private final int color;

    public Egg(String name, int distance, Set<String> pools, int color) {
        this.name = name;
        this.distance = distance;
        // The set is stored as passed in, not copied, so later changes made by the caller show
        // through pools(), equals and hashCode.
        this.pools = pools;
        this.color = color;
    }

    public String name() {
        return this.name;
    }

    public int distance() {
        return this.distance;
    }

    public Set<String> pools() {
        return this.pools;
    }

    /**
     * Looks up each name on every call, with no caching; names with no registered pool are dropped
     * silently, and pools that are equal merge in the result set. For example, pools {"a", "b"}
     * with only "a" registered gives a set of one pool.
     */
    public Set<PokemonPool> resolvePools() {
        return this.pools.stream().map(PixelmonGoAPI.INSTANCE::getPokemonPool)
                .filter(Optional::isPresent).map(Optional::get).collect(Collectors.toSet());
    }

    public int color() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Egg egg = (Egg) o;

        if (distance != egg.distance)
            return false;
        if (color != egg.color)
            return false;
        if (!Objects.equals(name, egg.name))
            return false;
        return Objects.equals(pools, egg.pools);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them; a null name or
        // pools set contributes 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + distance;
        result = 31 * result + (pools != null ? pools.hashCode() : 0);
        result = 31 * result + color;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Egg{");
        sb.append("name='").append(name).append('\'');
        sb.append(", distance=").append(distance);
        sb.append(", pools=").append(pools);
        sb.append(", color=").append(color);
        sb.append('}');
        return sb.toString();
    }
}
