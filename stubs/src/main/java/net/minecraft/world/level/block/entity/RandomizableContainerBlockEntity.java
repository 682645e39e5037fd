// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable protected ResourceKey<LootTable> lootTable;
    protected long lootTableSeed;
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Nullable public ResourceKey<LootTable> getLootTable() { return lootTable; }
    public void setLootTable(@Nullable ResourceKey<LootTable> table) { lootTable = table; }
    public long getLootTableSeed() { return lootTableSeed; }
    public void setLootTableSeed(long seed) { lootTableSeed = seed; }
    public boolean tryLoadLootTable(CompoundTag tag) {
        if (tag.contains("LootTable", 8)) { lootTable = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(tag.getString("LootTable"))); lootTableSeed = tag.getLong("LootTableSeed"); return true; }
        return false;
    }
    public boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.putString("LootTable", lootTable.location().toString());
        if (lootTableSeed != 0L) tag.putLong("LootTableSeed", lootTableSeed);
        return true;
    }
    public void unpackLootTable(@Nullable Player player) {}
}
