// Stand-in for Minecraft's CriterionTrigger.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T> {
    void addPlayerListener(PlayerAdvancements advancements, Listener<T> listener);

    Codec<T> codec();

    record Listener<T>(T trigger, String advancement, String criterion) {
        public void run(PlayerAdvancements advancements) {
            advancements.award(advancement, criterion);
        }
    }
}
