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
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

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
    /**
     * Only this method unpacks the loot table here; the game also unpacks it before item access
     * such as getItem, setItem and isEmpty.
     */
    @Nullable @Override public net.minecraft.world.inventory.AbstractContainerMenu createMenu(int id, net.minecraft.world.entity.player.Inventory inventory, Player player) {
        if (!canOpen(player)) return null;
        unpackLootTable(player);
        return createMenu(id, inventory);
    }
    /** Fills the container from its loot table once, then forgets the table, as the game does when it is first opened. */
    public void unpackLootTable(@Nullable Player player) {
        if (lootTable == null || !(level instanceof net.minecraft.server.level.ServerLevel sl)) return;
        LootTable table = sl.getServer().reloadableRegistries().getLootTable(lootTable);
        lootTable = null;
        LootParams.Builder params = new LootParams.Builder(sl).withParameter(LootContextParams.ORIGIN, net.minecraft.world.phys.Vec3.atCenterOf(worldPosition));
        // The player's luck is not applied here, unlike the game, which also passes it to the loot
        // parameters.
        if (player != null) params.withParameter(LootContextParams.THIS_ENTITY, player);
        table.fill(this, params.create(LootContextParamSets.CHEST), lootTableSeed);
        setChanged();
    }
}
