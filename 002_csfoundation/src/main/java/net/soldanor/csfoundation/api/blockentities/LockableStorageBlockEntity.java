/*
 * Adds an optional text lock code to a storage block entity. The code is saved in NBT under its
 * own key. In setting, loading and saving alike, an empty string is folded into null, so null is
 * the one value that means no lock.
 */
package net.soldanor.csfoundation.api.blockentities;

import net.soldanor.csfoundation.api.interfaces.ILockable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class LockableStorageBlockEntity extends StorageBlockEntity implements ILockable {

    private static final String LOCK_CODE_KEY = "LockCode";

    private @Nullable String lockCode = null;

    protected LockableStorageBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState, int containerSize) {
        super(pType, pPos, pBlockState, containerSize);
    }

    @Override
    public @Nullable String getLockCode() {
        return lockCode;
    }

    @Override
    public void setLockCode(@Nullable String code) {
        // Both null and "" clear the lock. setChanged marks the entity so the new code is written
        // with the next save.
        this.lockCode = (code == null || code.isEmpty()) ? null : code;
        setChanged();
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pTag, pRegistries);
        // If the key is missing, the current code is kept. A stored empty string is read back as
        // null.
        if(pTag.contains(LOCK_CODE_KEY)) {
            this.lockCode = pTag.getString(LOCK_CODE_KEY);
            if(this.lockCode.isEmpty()) this.lockCode = null;
        }
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pTag, pRegistries);
        // An unlocked entity writes no key at all, so on the next load it falls through to the
        // branch where the key is missing.
        if(this.lockCode != null && !this.lockCode.isEmpty()) {
            pTag.putString(LOCK_CODE_KEY, this.lockCode);
        }
    }
}
