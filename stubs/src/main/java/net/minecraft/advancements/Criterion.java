// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
    public JsonObject toJson() { JsonObject o = new JsonObject(); o.addProperty("trigger", trigger.id()); o.add("conditions", triggerInstance.toJson()); return o; }
}
