/*
 * Base inventory block entity on top of the vanilla randomizable container. It keeps a fixed-size
 * item list, which can be replaced by a pending loot table reference in NBT. An opener counter
 * tracks which players are viewing the container, and a sound plays on the first open and on the
 * last close, placed at the block face it points toward. Subclasses supply the sounds, the size,
 * the default name and the menu.
 */
package net.soldanor.csfoundation.api.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class StorageBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Counts players whose open menu holds a slot from this container. It fires onOpen when the
     * count rises from zero and onClose when it falls back to zero.
     */
    private final ContainerOpenersCounter openersCounter;
    private NonNullList<ItemStack> items;

    protected StorageBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState, int containerSize) {
        super(pType, pPos, pBlockState);
        // Starts with containerSize empty slots. Loading later replaces this list with one sized
        // by getContainerSize().
        this.items = NonNullList.withSize(containerSize, ItemStack.EMPTY);
        this.openersCounter = new ContainerOpenersCounter() {
            @Override
            protected void onOpen(Level level, BlockPos pos, BlockState state) {
                StorageBlockEntity.this.playSound(state, StorageBlockEntity.this.getOpenSound());
            }

            @Override
            protected void onClose(Level level, BlockPos pos, BlockState state) {
                StorageBlockEntity.this.playSound(state, StorageBlockEntity.this.getCloseSound());
            }

            @Override
            protected void openerCountChanged(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {}

            @Override
            protected boolean isOwnContainer(Player player) {
                // A player counts as viewing this container if any slot of their current menu is
                // backed by this entity. recheckOpeners relies on this test to drop players who
                // have left.
                AbstractContainerMenu menu = player.containerMenu;
                for(int i = 0; i < menu.slots.size(); i++) {
                    if(menu.slots.get(i).container == StorageBlockEntity.this) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    //region Abstract
    protected abstract SoundEvent getOpenSound();
    protected abstract SoundEvent getCloseSound();
    public abstract int getContainerSize();
    protected abstract Component getDefaultName();
    @Override
    protected abstract AbstractContainerMenu createMenu(int containerId, Inventory inventory);
    //endregion

    //region Lifecycle
    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        // Builds a fresh empty list before filling it, so slots absent from the tag end up empty
        // rather than keeping their old stacks.
        this.items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        // When the tag holds a loot table, the items are not read. The contents come from that
        // table later instead.
        if(!this.tryLoadLootTable(pTag)) {
            ContainerHelper.loadAllItems(pTag, this.items, pRegistries);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        // An entity with a pending loot table saves only that reference, not its item list.
        if(!this.trySaveLootTable(pTag)) {
            ContainerHelper.saveAllItems(pTag, this.items, pRegistries);
        }
    }
    //endregion

    //region Container
    protected NonNullList<ItemStack> getItems() {
        // Returns the live list, not a copy, so changes made through it act on the stored
        // contents.
        return this.items;
    }

    protected void setItems(NonNullList<ItemStack> pItems) {
        this.items = pItems;
    }

    public void startOpen(Player pPlayer) {
        // Removed entities and spectators are ignored, so a spectator opening the container plays
        // no sound and is not counted.
        if(!this.remove && !pPlayer.isSpectator()) {
            this.openersCounter.incrementOpeners(pPlayer, this.getLevel(), this.getBlockPos(), this.getBlockState());
        }
    }

    public void stopOpen(Player pPlayer) {
        if(!this.remove && !pPlayer.isSpectator()) {
            this.openersCounter.decrementOpeners(pPlayer, this.getLevel(), this.getBlockPos(), this.getBlockState());
        }
    }

    public void recheckOpen() {
        if(!this.remove) {
            // Recounts viewers through isOwnContainer, so players whose menu closed without
            // stopOpen are dropped.
            this.openersCounter.recheckOpeners(this.getLevel(), this.getBlockPos(), this.getBlockState());
        }
    }
    //endregion

    //region Sound
    protected void playSound(BlockState pState, SoundEvent pSound) {
        // Horizontal facing is checked first, then full facing. A state with neither plays the
        // sound at the north face.
        Direction facing = Direction.NORTH;
        if(pState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            facing = pState.getValue(BlockStateProperties.HORIZONTAL_FACING);
        } else if(pState.hasProperty(BlockStateProperties.FACING)) {
            facing = pState.getValue(BlockStateProperties.FACING);
        }
        Vec3i normal = facing.getNormal();
        // Half of the facing normal moves the point from the block center to that face. For
        // example, a block at (10, 64, -3) facing east gives (11.0, 64.5, -2.5).
        double x = this.worldPosition.getX() + 0.5D + normal.getX() / 2.0D;
        double y = this.worldPosition.getY() + 0.5D + normal.getY() / 2.0D;
        double z = this.worldPosition.getZ() + 0.5D + normal.getZ() / 2.0D;
        // A null player means everyone in range hears it, the opener included. Volume is 0.5 and
        // pitch is random between 0.9 and 1.0.
        this.level.playSound(null, x, y, z, pSound, SoundSource.BLOCKS, 0.5F, this.level.random.nextFloat() * 0.1F + 0.9F);
    }
    //endregion
}
