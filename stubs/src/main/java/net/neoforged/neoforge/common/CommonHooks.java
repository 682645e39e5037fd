// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

public class CommonHooks {
    /** The global loot modifiers the server loaded from data/neoforge/loot_modifiers/global_loot_modifiers.json, in its order. */
    public static java.util.List<net.neoforged.neoforge.common.loot.IGlobalLootModifier> lootModifiers = java.util.List.of();
    public static it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> modifyLoot(it.unimi.dsi.fastutil.objects.ObjectArrayList<ItemStack> loot, net.minecraft.world.level.storage.loot.LootContext context) {
        for (var modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }
    public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        CropGrowEvent.Pre.Result r = NeoForge.EVENT_BUS.post(new CropGrowEvent.Pre(level, pos, state)).getResult();
        return r == CropGrowEvent.Pre.Result.GROW || (r == CropGrowEvent.Pre.Result.DEFAULT && def);
    }
    public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
        NeoForge.EVENT_BUS.post(new CropGrowEvent.Post(level, pos, level.getBlockState(pos), state));
    }
    public static BlockEvent.BreakEvent fireBlockBreak(Level level, GameType gameType, ServerPlayer player, BlockPos pos, BlockState state) {
        ItemStack held = player.getMainHandItem();
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        event.setCanceled(!held.isEmpty() && !held.getItem().canAttackBlock(state, level, pos, player) || gameType == GameType.SPECTATOR || gameType.isBlockPlacingRestricted() && !player.mayBuild());
        // Unlike NeoForge, which resends the block to the breaking player's client when the event
        // ends canceled, this stub only posts the event and returns it.
        return NeoForge.EVENT_BUS.post(event);
    }
    public static PlayerInteractEvent.RightClickBlock onRightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hit) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit));
    }
    public static InteractionResult onInteractEntity(Player player, net.minecraft.world.entity.Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, entity));
        return event.isCanceled() ? event.getCancellationResult() : null;
    }
    public static PlayerInteractEvent.LeftClickBlock onLeftClickBlock(Player player, BlockPos pos, net.minecraft.core.Direction face, net.minecraft.network.protocol.game.ServerboundPlayerActionPacket.Action action) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face, PlayerInteractEvent.LeftClickBlock.Action.convert(action)));
    }
    public static InteractionResult onItemRightClick(Player player, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        return event.isCanceled() ? event.getCancellationResult() : null;
    }
}
