// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.advancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    String id();
    default Criterion<T> createCriterion(T instance) { return new Criterion<>(this, instance); }
}
