// Stand-in for Minecraft's SimpleWeightedRandomList.
package net.minecraft.util.random;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public record SimpleWeightedRandomList<E>(Map<E, Integer> weights) {
    public static <E> Builder<E> builder() { return new Builder<>(); }
    public boolean isEmpty() { return weights.isEmpty(); }

    public Optional<E> getRandomValue(RandomSource random) {
        int total = weights.values().stream().mapToInt(Integer::intValue).sum();
        if (total == 0) return Optional.empty();
        int roll = random.nextInt(total);
        for (Map.Entry<E, Integer> entry : weights.entrySet())
            if ((roll -= entry.getValue()) < 0) return Optional.of(entry.getKey());
        return Optional.empty();
    }

    public static class Builder<E> {
        private final Map<E, Integer> weights = new LinkedHashMap<>();

        public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(weights); }

        public Builder<E> add(E item, int weight) {
            // Duplicate items are merged by summing their weights, whereas Minecraft's builder
            // keeps each add as its own entry; each item's odds of being drawn come out the same.
            weights.merge(item, weight, Integer::sum);
            return this;
        }
    }
}
