/*
 * Builds a lockable chest on LockableStorageBlockEntity, the way another mod would, and checks
 * locking, saving and loot rolling on it. Locker places a nine-slot Chest, and its empty-hand
 * click goes through ILockable.handleBlockInteraction. That call runs the supplied callback only
 * when access is granted, and the callback counts each opening in the static opened field. The
 * first test drives real clicks through Play.use and reads the lock code and the count. The other
 * two work on the block entity directly: one round-trips its NBT, the other opens it to roll a
 * vanilla loot table.
 */
package net.soldanor.csfoundation.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.soldanor.csfoundation.api.blockentities.LockableStorageBlockEntity;
import net.soldanor.csfoundation.api.interfaces.ILockable;
import net.soldanor.csfoundation.api.items.KeyItem;
import net.soldanor.csfoundation.items.TestMod;
import org.junit.jupiter.api.Test;

/** A lockable chest another mod builds on the library's storage API. */
class StorageTest {
    /**
     * Raised only by Locker's open callback. It is static so that lambda can reach it, so a test
     * that counts openings must first set it to 0.
     */
    static int opened;
    /**
     * The key's custom name becomes the chest's lock code, as the first test shows with "gate".
     */
    static final KeyItem KEY = new KeyItem(new Item.Properties());
    static final Locker BLOCK = new Locker();
    /**
     * Declared after BLOCK because the builder needs the block. Chest's constructor reads TYPE,
     * and it can only run after class initialisation has set it. build(null) passes no data-fixer
     * type.
     */
    static final BlockEntityType<Chest> TYPE = BlockEntityType.Builder.of(Chest::new, BLOCK).build(null);

    /**
     * The slot count 9 appears both in the super call and in getContainerSize, and the two must
     * agree. A one-row ChestMenu shows exactly those nine slots.
     */
    static class Chest extends LockableStorageBlockEntity {
        Chest(BlockPos pos, BlockState state) { super(TYPE, pos, state, 9); }
        @Override protected SoundEvent getOpenSound() { return SoundEvents.CHEST_LOCKED; }
        @Override protected SoundEvent getCloseSound() { return SoundEvents.CHEST_LOCKED; }
        @Override public int getContainerSize() { return 9; }
        @Override protected Component getDefaultName() { return Component.literal("Chest"); }
        @Override protected AbstractContainerMenu createMenu(int id, Inventory inventory) { return ChestMenu.oneRow(id, inventory); }
    }

    /**
     * The codec is null, so this block cannot be encoded through a codec; the tests only place it
     * and click it.
     */
    static class Locker extends BaseEntityBlock {
        Locker() { super(BlockBehaviour.Properties.of()); }
        @Override protected MapCodec<? extends BaseEntityBlock> codec() { return null; }
        @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new Chest(pos, state); }
        @Override protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
            // CONSUME counts as a handled click. A refusal returns something else, so the click
            // carries on to the held item, which is how a key locks the chest.
            return ILockable.handleBlockInteraction(state, level, pos, player, () -> { opened++; return InteractionResult.CONSUME; });
        }
    }

    /**
     * A null name gives a bare key that carries no CUSTOM_NAME component.
     */
    private static ItemStack key(String name) {
        ItemStack key = new ItemStack(KEY);
        if (name != null) key.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        return key;
    }

    @Test
    void aNamedKeyLocksTheChestAndOnlyItsHolderABypassItemOrCreativeOpensIt() {
        Play p = new Play();
        BlockPos pos = new BlockPos(1, 64, 1);
        p.level.setBlock(pos, BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        Chest chest = (Chest) p.level.getBlockEntity(pos);
        // The counter is shared, so it is reset before this test's three expected openings.
        opened = 0;
        // An unnamed key sets no lock.
        p.use(key(null), pos, Direction.UP);
        assertFalse(chest.isLocked());
        p.use(key("gate"), pos, Direction.UP);
        assertEquals("gate", chest.getLockCode());
        // Refusals are no consumed action, so the click goes on to the item.
        p.use(ItemStack.EMPTY, pos, Direction.UP);
        // "Gate" differs from "gate" only in case, yet it neither opens the chest nor relocks it,
        // so the code comparison is case-sensitive.
        p.use(key("Gate"), pos, Direction.UP);
        assertEquals(0, opened);
        assertEquals("gate", chest.getLockCode());

        // The matching key sits in the inventory, not in the hand, and the empty-hand click still
        // opens the chest: opened becomes 1.
        p.player.getInventory().add(key("gate"));
        p.use(ItemStack.EMPTY, pos, Direction.UP);
        p.player.getInventory().clearContent();
        // A MASTER_KEY held only in the off-hand opens it too, making opened 2.
        p.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TestMod.MASTER_KEY.get()));
        p.use(ItemStack.EMPTY, pos, Direction.UP);
        assertEquals(2, opened);
        // The off-hand is emptied so the master key cannot let the later clicks through.
        p.player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);

        // While sneaking, a wrong key leaves the lock in place and the matching key removes it.
        p.player.setShiftKeyDown(true);
        p.use(key("other"), pos, Direction.UP);
        assertTrue(chest.isLocked());
        p.use(key("gate"), pos, Direction.UP);
        assertFalse(chest.isLocked());
        p.player.setShiftKeyDown(false);
        // Without sneaking, the key locks the chest again, so the creative steps below act on a
        // locked chest.
        p.use(key("gate"), pos, Direction.UP);
        p.player.setGameMode(GameType.CREATIVE);
        // Creative mode opens a locked chest with an empty hand, making opened 3.
        p.use(ItemStack.EMPTY, pos, Direction.UP);
        assertEquals(3, opened);
        p.player.setShiftKeyDown(true);
        // Sneaking in creative with an empty hand removes the lock.
        p.use(ItemStack.EMPTY, pos, Direction.UP);
        assertFalse(chest.isLocked());
    }

    @Test
    void theChestKeepsItsContentsAndLockThroughSaveAndLoad() {
        Play p = new Play();
        // The chest is built without placing it in a level, since only its NBT is checked here.
        Chest chest = new Chest(BlockPos.ZERO, BLOCK.defaultBlockState());
        chest.setItem(3, new ItemStack(Items.STICK, 5));
        chest.setLockCode("vault");
        Chest loaded = new Chest(BlockPos.ZERO, BLOCK.defaultBlockState());
        loaded.loadWithComponents(chest.saveWithoutMetadata(p.server.registryAccess()), p.server.registryAccess());
        assertEquals(5, loaded.getItem(3).getCount());
        assertEquals("vault", loaded.getLockCode());

        // With the lock code emptied and a loot table set, neither a LockCode nor an Items key is
        // written, even though slot 3 still holds sticks. Only the table id is saved.
        chest.setLockCode("");
        chest.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("csfoundation_test", "chests/vault")));
        CompoundTag saved = chest.saveWithoutMetadata(p.server.registryAccess());
        assertFalse(saved.contains("LockCode") || saved.contains("Items"));
        assertEquals("csfoundation_test:chests/vault", saved.getString("LootTable"));
    }

    @Test
    void theChestRollsItsLootTableWithTheLootModifiersWhenFirstOpened() {
        Play p = new Play();
        BlockPos pos = new BlockPos(1, 64, 1);
        // One pass where the loot modifier's roll succeeds and one where it fails.
        for (boolean pass : new boolean[] {true, false}) {
            p.level.setBlock(pos, BLOCK.defaultBlockState(), Block.UPDATE_ALL);
            Chest chest = (Chest) p.level.getBlockEntity(pos);
            chest.setLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("chests/ancient_city")));
            // Play.seed returns the lowest seed whose first nextFloat is below 0.25 exactly when
            // pass is true. The template should then appear only in the passing round.
            chest.setLootTableSeed(Play.seed(0.25F, pass));
            // What the game's openMenu asks of the chest.
            chest.createMenu(0, p.player.getInventory(), p.player);
            // All nine slots are searched, because the loot can land in any of them.
            assertEquals(pass, java.util.stream.IntStream.range(0, 9).anyMatch(i -> chest.getItem(i).is(net.soldanor.csfoundation.registry.LibItems.ANCIENT_UPGRADE_TEMPLATE.get())));
            // The table reference is cleared once it has been rolled, so the loot is generated
            // only once.
            assertNull(chest.getLootTable());
            // Removing the block makes the next round's setBlock create a fresh Chest with empty
            // slots.
            p.level.removeBlock(pos, false);
        }
    }
}
