/*
 * Advancement trigger fired with how many pokestops a player has spun; a criterion's "count"
 * range, which may be a plain number, is tested against that figure. BlockTest sets "count" to 1
 * under "pixelmongo:spin_stop", so a single spin completes it.
 */
package com.elletia.pixelmongo.advancement.trigger;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class SpinStopTrigger extends SimpleCriterionTrigger<SpinStopTrigger.TriggerInstance> {

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, int spins) {
        // Every criterion of this trigger that the player holds is checked against the same
        // number, and the matching ones are awarded.
        this.trigger(player, instance -> instance.matches(spins));
    }

    public record TriggerInstance(MinMaxBounds.Ints count) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                MinMaxBounds.Ints.CODEC.optionalFieldOf("count", MinMaxBounds.Ints.ANY).forGetter(TriggerInstance::count)
        ).apply(instance, TriggerInstance::new));

        public boolean matches(int spins) {
            return count.matches(spins);
        }
    }
}
