package net.soldanor.csfoundation.API.BlockEntities;

import net.soldanor.csfoundation.API.Interfaces.ILockable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Abstract lockable storage block entity class.
 */
public abstract class LockableStorageBlockEntity extends StorageBlockEntity implements ILockable {

    private static final String LOCK_CODE_KEY = "LockCode";

    /**
     * Null means unlocked; an empty string is never stored, so callers only need a null check.
     */
    private String lockCode = null;

    protected LockableStorageBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState, int containerSize) {
        super(pType, pPos, pBlockState, containerSize);
    }

    /**
     * Gets the current lock code for this block entity.
     *
     * @return The current lock code, or null if unlocked.
     */
    @Override
    public String getLockCode() {
        return this.lockCode;
    }

    /**
     * Sets the lock code for this block entity.
     *
     * @param code The new lock code. Use null or an empty string to unlock.
     */
    @Override
    public void setLockCode(String code) {
        // Empty and null both become null, so saving and loading see only one unlocked form.
        this.lockCode = (code == null || code.isEmpty()) ? null : code;
        // Mark the block entity as dirty so the change is saved to disk.
        this.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // A missing key leaves the current code untouched rather than clearing it.
        if (pTag.m_128441_(LOCK_CODE_KEY)) {
            this.lockCode = pTag.m_128461_(LOCK_CODE_KEY);
            // Empty strings read back from the tag count as unlocked, keeping the field's
            // null-only rule.
            if (this.lockCode.isEmpty()) {
                this.lockCode = null;
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // The key is only written when locked, so an unlocked entity saves no lock entry.
        if (this.lockCode != null && !this.lockCode.isEmpty()) {
            pTag.m_128359_(LOCK_CODE_KEY, this.lockCode);
        }
    }
}
