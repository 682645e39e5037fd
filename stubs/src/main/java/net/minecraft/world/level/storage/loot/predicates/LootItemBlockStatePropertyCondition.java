// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.Optional;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties) implements LootItemCondition {
    public static Builder hasBlockStateProperties(Block block) { return new Builder(block); }
    @Override public boolean test(LootContext context) { BlockState s = context.getParamOrNull(LootContextParams.BLOCK_STATE); return s != null && s.is(block) && (properties.isEmpty() || properties.get().matches(s)); }
    @Override public JsonObject toJson() {
        JsonObject o = new JsonObject(); o.addProperty("condition", "minecraft:block_state_property");
        o.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString()); properties.ifPresent(p -> o.add("properties", p.toJson())); return o;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block; private Optional<StatePropertiesPredicate> properties = Optional.empty();
        public Builder(Block block) { this.block = block; }
        public Builder setProperties(StatePropertiesPredicate.Builder builder) { properties = builder.build(); return this; }
        @Override public LootItemCondition build() { return new LootItemBlockStatePropertyCondition(block, properties); }
    }
}
