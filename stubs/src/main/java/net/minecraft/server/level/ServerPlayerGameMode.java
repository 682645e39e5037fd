// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.CommonHooks;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    protected ServerLevel level;
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.DEFAULT_MODE;
    @Nullable private GameType previousGameModeForPlayer;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; this.level = player.serverLevel(); }
    public boolean changeGameModeForPlayer(GameType mode) { if (mode == gameModeForPlayer) return false; setGameModeForPlayer(mode, gameModeForPlayer); return true; }
    /**
     * The player's abilities are left as they are, whereas the real method applies the new mode's
     * abilities to the player.
     */
    protected void setGameModeForPlayer(GameType mode, @Nullable GameType previous) { previousGameModeForPlayer = previous; gameModeForPlayer = mode; mode.isCreative(); }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    @Nullable public GameType getPreviousGameModeForPlayer() { return previousGameModeForPlayer; }
    public boolean isSurvival() { return gameModeForPlayer.isSurvival(); }
    public boolean isCreative() { return gameModeForPlayer.isCreative(); }
    public void setLevel(ServerLevel level) { this.level = level; }
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Adventure mode refuses every block here, whereas the real check lets a tool whose
        // can_break predicate matches the block break it.
        if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR || gameModeForPlayer.isBlockPlacingRestricted()) return false;
        if (CommonHooks.fireBlockBreak(level, gameModeForPlayer, player, pos, state).isCanceled() || player.getMainHandItem().onBlockStartBreak(pos, player)) return false;
        BlockEntity be = level.getBlockEntity(pos);
        Block block = state.getBlock();
        BlockState s = block.playerWillDestroy(level, pos, state, player);
        boolean removed = level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
        if (removed) block.destroy(level, pos, s);
        if (isCreative()) return true;
        ItemStack tool = player.getMainHandItem(), copy = tool.copy();
        boolean canHarvest = !s.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(s);
        tool.mineBlock(level, s, pos, player);
        if (removed && canHarvest) block.playerDestroy(level, player, pos, s, be, copy);
        return true;
    }
    /** A player's use of the held item on a block, as the game runs it: the RightClickBlock event, the block (unless sneaking with something in hand), then the item. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        var event = CommonHooks.onRightClickBlock(player, hand, pos, hit);
        if (event.isCanceled()) return event.getCancellationResult();
        boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        if (!(player.isSecondaryUseActive() && holding && !(player.getMainHandItem().doesSneakBypassUse(level, pos, player) && player.getOffhandItem().doesSneakBypassUse(level, pos, player)))) {
            ItemInteractionResult r = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
            if (r.consumesAction()) return r.result();
            if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult r2 = state.useWithoutItem(level, player, hit);
                if (r2.consumesAction()) return r2;
            }
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult r = stack.useOn(new UseOnContext(player, hand, hit));
        if (isCreative()) stack.setCount(count);
        return r;
    }
    /** A player's dig action on a block, in its simplest form: the LeftClickBlock event, then a creative start or a finished dig breaks the block. */
    public void handleBlockBreakAction(BlockPos pos, net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action action, net.minecraft.core.Direction face, int maxBuildHeight, int sequence) {
        if (CommonHooks.onLeftClickBlock(player, pos, face, action).isCanceled()) return;
        // STOP_DESTROY_BLOCK breaks the block at once, with no check of dig progress or reach, and
        // maxBuildHeight and sequence are ignored; the real handler tracks progress and
        // acknowledges the sequence.
        if (action == net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK && isCreative()
                || action == net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK) destroyBlock(pos);
    }
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResult cancel = CommonHooks.onItemRightClick(player, hand);
        if (cancel != null) return cancel;
        int count = stack.getCount(), damage = stack.getDamageValue();
        InteractionResultHolder<ItemStack> r = stack.use(level, player, hand);
        ItemStack out = r.getObject();
        if (out == stack && out.getCount() == count && out.getUseDuration(player) <= 0 && out.getDamageValue() == damage) return r.getResult();
        if (r.getResult() == InteractionResult.FAIL && out.getUseDuration(player) > 0 && !player.isUsingItem()) return r.getResult();
        if (stack != out) player.setItemInHand(hand, out);
        if (out.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
        return r.getResult();
    }
}
