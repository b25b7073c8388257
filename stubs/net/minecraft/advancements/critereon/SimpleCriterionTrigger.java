// Stand-in for Minecraft's SimpleCriterionTrigger: keeps each player's criteria and awards those a trigger matches.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private final Map<PlayerAdvancements, List<Listener<T>>> players = new HashMap<>();

    @Override
    public final void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener) { players.computeIfAbsent(advancements, key -> new ArrayList<>()).add(listener); }

    /**
     * Checks no player condition; Minecraft's trigger also tests each instance's player predicate
     * before awarding.
     */
    protected void trigger(ServerPlayer player, Predicate<T> predicate) {
        for (Listener<T> listener : players.getOrDefault(player.getAdvancements(), List.of()))
            if (predicate.test(listener.trigger())) listener.run(player.getAdvancements());
    }

    public interface SimpleInstance {
    }
}
