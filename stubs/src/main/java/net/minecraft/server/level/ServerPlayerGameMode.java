// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.DEFAULT_MODE;
    @Nullable private GameType previousGameModeForPlayer;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; this.level = player.serverLevel(); }
    public boolean changeGameModeForPlayer(GameType mode) { if (mode == gameModeForPlayer) return false; setGameModeForPlayer(mode, gameModeForPlayer); return true; }
    protected void setGameModeForPlayer(GameType mode, @Nullable GameType previous) { previousGameModeForPlayer = previous; gameModeForPlayer = mode; mode.isCreative(); }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    @Nullable public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }
    public boolean isSurvival() { return gameModeForPlayer.isSurvival(); }
    public boolean isCreative() { return gameModeForPlayer.isCreative(); }
    public void setLevel(ServerLevel level) { this.level = level; }
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR || gameModeForPlayer.isBlockPlacingRestricted()) return false;
        BlockEntity be = level.getBlockEntity(pos);
        Block block = state.getBlock();
        BlockState s = block.playerWillDestroy(level, pos, state, player);
        boolean removed = level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), 3);
        if (removed) block.destroy(level, pos, s);
        if (isCreative()) return true;
        ItemStack tool = player.getMainHandItem(), copy = tool.copy();
        boolean canHarvest = !s.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(s);
        tool.mineBlock(level, s, pos, player);
        if (removed && canHarvest) block.playerDestroy(level, player, pos, s, be, copy);
        return true;
    }
}
