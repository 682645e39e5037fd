// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.chunk;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class ChunkAccess extends AttachmentHolder implements BlockGetter {
    protected final ChunkPos chunkPos;
    protected final LevelHeightAccessor levelHeightAccessor;
    protected final LevelChunkSection[] sections;
    private volatile boolean unsaved;
    protected ChunkAccess(ChunkPos pos, LevelHeightAccessor heightAccessor) {
        chunkPos = pos; levelHeightAccessor = heightAccessor;
        // Counts sections from the height alone, rounding up to whole 16-block sections, so a
        // height of 384 gives 24; Minecraft counts from the minimum and maximum build heights,
        // which gives the same number when both are multiples of 16.
        sections = new LevelChunkSection[(heightAccessor.getHeight() + 15) >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection();
    }
    public ChunkPos getPos() { return chunkPos; }
    public LevelChunkSection[] getSections() { return sections; }
    public LevelChunkSection getSection(int index) { return sections[index]; }
    @Override public int getHeight() { return levelHeightAccessor.getHeight(); }
    @Override public int getMinBuildHeight() { return levelHeightAccessor.getMinBuildHeight(); }
    @Nullable public abstract BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving);
    public abstract void setBlockEntity(BlockEntity be);
    public abstract void removeBlockEntity(BlockPos pos);
    public abstract Set<BlockPos> getBlockEntitiesPos();
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public void readAttachmentsFromNBT(net.minecraft.core.HolderLookup.Provider provider, net.minecraft.nbt.CompoundTag tag) { deserializeAttachments(provider, tag); }
    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }
    public boolean isUnsaved() { return unsaved; }
}
