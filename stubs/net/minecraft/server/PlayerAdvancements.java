// Stand-in for Minecraft's PlayerAdvancements: one player's advancements, listening through their triggers until done.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.*;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    private final Map<String, Set<String>> remaining = new HashMap<>();
    private final Set<String> done = new HashSet<>();

    public boolean isDone(String id) { return done.contains(id); }

    // Reads an advancement's JSON: each criterion's conditions go through its trigger's codec
    public void addAdvancement(String id, JsonObject json) {
        JsonObject criteria = json.getAsJsonObject("criteria");
        remaining.put(id, new HashSet<>(criteria.keySet()));
        for (String name : criteria.keySet()) {
            JsonObject criterion = criteria.getAsJsonObject(name);
            String trigger = criterion.get("trigger").getAsString();
            listen(BuiltInRegistries.TRIGGER_TYPES.getOptional(ResourceLocation.parse(trigger))
                    .orElseThrow(() -> new IllegalArgumentException("Unknown criterion trigger: " + trigger)),
                    criterion.has("conditions") ? criterion.get("conditions") : new JsonObject(), id, name);
        }
    }

    private <T> void listen(CriterionTrigger<T> trigger, JsonElement conditions, String id, String name) {
        trigger.addPlayerListener(this, new CriterionTrigger.Listener<>(trigger.codec().parse(JsonOps.INSTANCE, conditions).getOrThrow(), id, name));
    }

    /**
     * Done once every criterion is met; the game follows the advancement's requirements, so one
     * criterion in each listed group can be enough.
     */
    public void award(String id, String criterion) {
        Set<String> left = remaining.get(id);
        if (left != null && left.remove(criterion) && left.isEmpty()) done.add(id);
    }
}
