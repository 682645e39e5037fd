// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: only the members this project calls.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params; private final RandomSource random; @Nullable private ResourceLocation queriedLootTableId;
    LootContext(LootParams params, RandomSource random, @Nullable ResourceLocation queriedLootTableId) { this.params = params; this.random = random; this.queriedLootTableId = queriedLootTableId; }
    public boolean hasParam(LootContextParam<?> param) { return params.hasParam(param); }
    public <T> T getParam(LootContextParam<T> param) { return params.getParameter(param); }
    @Nullable public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParamOrNull(param); }
    public RandomSource getRandom() { return random; }
    public float getLuck() { return params.getLuck(); }
    public ServerLevel getLevel() { return params.getLevel(); }
    public void setQueriedLootTableId(ResourceLocation id) { if (queriedLootTableId == null && id != null) queriedLootTableId = id; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId == null ? ResourceLocation.fromNamespaceAndPath("minecraft", "empty") : queriedLootTableId; }

    public static class Builder {
        private final LootParams params; @Nullable private RandomSource random; @Nullable private ResourceLocation queriedLootTableId;
        public Builder(LootParams params) { this.params = params; }
        public Builder withOptionalRandomSeed(long seed) { if (seed != 0L) random = RandomSource.create(seed); return this; }
        public Builder withOptionalRandomSource(RandomSource random) { this.random = random; return this; }
        public Builder withQueriedLootTableId(ResourceLocation id) { queriedLootTableId = id; return this; }
        public ServerLevel getLevel() { return params.getLevel(); }
        /**
         * The sequence argument is ignored in this stub. Without a random source, this falls back
         * to the level's random, whereas Minecraft draws from the level's random sequence of that
         * name when one is given.
         */
        public LootContext create(Optional<ResourceLocation> sequence) { return new LootContext(params, random != null ? random : params.getLevel().getRandom(), queriedLootTableId); }
    }
}
