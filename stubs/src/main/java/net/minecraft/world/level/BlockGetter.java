// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
    @Nullable BlockEntity getBlockEntity(BlockPos pos);
    default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) { BlockEntity be = getBlockEntity(pos); return be != null && be.getType() == type ? Optional.of(type.cast(be)) : Optional.empty(); }
    BlockState getBlockState(BlockPos pos);
    FluidState getFluidState(BlockPos pos);
    default int getLightEmission(BlockPos pos) { return getBlockState(pos).getLightEmission(); }
    default int getMaxLightLevel() { return 15; }
}
