// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;

public interface LevelAccessor extends EntityGetter, LevelReader, LevelWriter {
    long dayTime();
    long nextSubTickCount();
    void scheduleTick(BlockPos pos, Block block, int delay);
    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
    Difficulty getDifficulty();
    @Nullable MinecraftServer getServer();
    ChunkSource getChunkSource();
    RandomSource getRandom();
    void blockUpdated(BlockPos pos, Block block);
    default void neighborShapeChanged(Direction dir, BlockState state, BlockPos pos, BlockPos neighborPos, int flags, int recursionLeft) {
        BlockState old = getBlockState(pos);
        // When this flag is set, the shape update is skipped for any block, while Minecraft skips
        // it only when the block at pos is redstone wire.
        if ((flags & Block.UPDATE_SKIP_SHAPE_UPDATE_ON_WIRE) != 0) return;
        Block.updateOrDestroy(old, old.updateShape(dir, state, this, pos, neighborPos), this, pos, flags, recursionLeft);
    }
    void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    default void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(player, pos, sound, source, 1.0F, 1.0F); }
    void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
    void levelEvent(@Nullable Player player, int type, BlockPos pos, int data);
    default void levelEvent(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }
    void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context ctx);
    default void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, Vec3 pos) { gameEvent(event, pos, new GameEvent.Context(entity, null)); }
    default void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) { gameEvent(event, pos, new GameEvent.Context(entity, null)); }
    default void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context ctx) { gameEvent(event, Vec3.atCenterOf(pos), ctx); }
}
