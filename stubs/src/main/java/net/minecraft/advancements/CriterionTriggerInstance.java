// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    JsonObject toJson();
}
