package net.soldanor.csfoundation.events.handler;

import net.soldanor.csfoundation.items.ScytheItem;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Routes block interactions to {@link ScytheItem}.
 */
@EventBusSubscriber(modid = "csfoundation")
public class ScytheHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof ScytheItem scythe)) return;
        // When the tool cooldown is active, let the block break happen but
        // don't intercept it.
        if (player.getCooldowns().isOnCooldown(scythe)) return;
        Level level = (Level) event.getLevel();
        BlockPos center = event.getPos();
        BlockState centerState = level.getBlockState(center);
        if (!isAllowedBlock(centerState)) return;
        // The vanilla break is cancelled so the scythe does the breaking itself, centre block
        // included, through tryBreak.
        event.setCanceled(true);
        // The same filter is passed in so the surrounding blocks meet the same rule as the centre
        // block.
        scythe.tryBreak(level, center, player, held, ScytheHandler::isAllowedBlock, false);
    }

    /** Right-click forwards to harvesting. Runs at HIGH priority to preempt
     *  other right-click handling. */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof ScytheItem scythe)) return;
        Player player = event.getEntity();
        Level level = event.getLevel();
        boolean harvested = scythe.tryHarvest(level, event.getPos(), player, stack);
        // When nothing is harvested the event is left alone, so normal right-click handling still
        // runs.
        if (harvested) {
            // Stop further right-click handling and report success.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /** Allowed targets: any {@link CropBlock}, sword-efficient blocks and
     *  blocks replaceable by trees. */
    private static boolean isAllowedBlock(BlockState state) {
        // Any CropBlock counts, whether or not it carries one of the tags below.
        if (state.getBlock() instanceof CropBlock) return true;
        return state.is(BlockTags.SWORD_EFFICIENT)
            || state.is(BlockTags.REPLACEABLE_BY_TREES);
    }
}
