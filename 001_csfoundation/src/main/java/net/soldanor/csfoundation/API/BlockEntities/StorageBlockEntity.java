/*
 * Provides a base for containers tied to a block position whose item list is kept in an NBT tag
 * and which play sounds as players open and close them. A ContainerOpenersCounter subclass built
 * in the constructor tracks viewers. m_5856_, m_5785_ and recheckOpen pass the level, position and
 * state to it, and it calls back into playSound with the sound from getOpenSound or getCloseSound.
 * Subclasses supply both sounds, the slot count from m_6643_, the name and the menu.
 */
package net.soldanor.csfoundation.API.BlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class StorageBlockEntity extends RandomizableContainerBlockEntity {

    /**
     * Created once per entity in the constructor, so every open, close and recheck goes through
     * the same counter.
     */
    private final ContainerOpenersCounter openersCounter;
    private NonNullList<ItemStack> items;

    protected StorageBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState, int containerSize)
    {
        super((BlockEntityType<?>) pType, pPos, pBlockState);
        // Starts with containerSize slots, each holding ItemStack.f_41583_. m_142466_ later
        // rebuilds the list at m_6643_() slots, so if a subclass returns a different count from
        // m_6643_, the slot count changes after loading.
        this.items = NonNullList.m_122780_(containerSize, ItemStack.f_41583_);
        this.openersCounter = new ContainerOpenersCounter() {
            protected void m_142292_(Level level, BlockPos pos, BlockState state) {
                StorageBlockEntity.this.playSound(state, StorageBlockEntity.this.getOpenSound());
            }

            protected void m_142289_(Level level, BlockPos pos, BlockState state) {
                StorageBlockEntity.this.playSound(state, StorageBlockEntity.this.getCloseSound());
            }

            protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {

            }

            // A player counts as viewing this container when any slot of the player's f_36096_
            // menu has f_40218_ equal to this entity. A menu with no such slot gives false.
            protected boolean m_142718_(Player player) {
                AbstractContainerMenu abstractcontainermenu = player.f_36096_;

                for (int i = 0; i < abstractcontainermenu.f_38839_.size(); i++) {
                    if (((Slot) abstractcontainermenu.f_38839_.get(i)).f_40218_ == StorageBlockEntity.this) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    protected abstract SoundEvent getOpenSound();

    protected abstract SoundEvent getCloseSound();

    @Override
    public abstract int m_6643_();

    @Override
    protected abstract Component m_6820_();

    @Override
    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is reset before reading, so slots missing from the tag come back as
        // ItemStack.f_41583_ instead of keeping earlier stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        // When m_59631_ returns true for the tag, the items are not read and the list stays filled
        // with ItemStack.f_41583_.
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // Mirrors loading: when m_59634_ returns true, no items are written to the tag.
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    /**
     * Replaces the list reference, so later reads, writes and saves use pItems, and its length
     * becomes the slot count in use.
     */
    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
        this.items = pItems;
    }

    @Override
    public void m_5856_(Player pPlayer) {
        // Skipped when f_58859_ is set or m_5833_ is true for the player, so in those cases the
        // counter and the sounds are left untouched.
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155452_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    @Override
    public void m_5785_(Player pPlayer) {
        if (!this.f_58859_ && !pPlayer.m_5833_()) {
            this.openersCounter.m_155468_(pPlayer, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void recheckOpen() {
        if (!this.f_58859_) {
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    protected void playSound(BlockState pState, SoundEvent pSound) {
        // Expects pState to carry the BlockStateProperties.f_61374_ property. The sound sits at
        // the block centre, moved half a block along that Direction's unit vector. For example, a
        // block at (10, 64, -3) with vector (0, 0, -1) gives (10.5, 64.5, -3.0).
        Vec3i vec3i = ((Direction) pState.m_61143_(BlockStateProperties.f_61374_)).m_122436_();
        double x = this.f_58858_.m_123341_() + 0.5D + (double)vec3i.m_123341_() / 2.0D;
        double y = this.f_58858_.m_123342_() + 0.5D + (double)vec3i.m_123342_() / 2.0D;
        double z = this.f_58858_.m_123343_() + 0.5D + (double)vec3i.m_123343_() / 2.0D;
        // Volume is fixed at 0.5. Pitch is 0.9 plus a tenth of the value from
        // f_46441_.m_188501_(), which gives some variation between plays.
        this.f_58857_.m_6263_((Player)null, x, y, z, pSound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }
}
