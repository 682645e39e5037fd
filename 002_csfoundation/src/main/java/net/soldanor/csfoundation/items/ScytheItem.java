package net.soldanor.csfoundation.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.soldanor.csfoundation.registry.LibEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Farming tool that works on a square around the target block: breaking a plant cuts the whole
 * square, and using it on ripe crops harvests and replants them. The square is 3 by 3 and grows by
 * one ring per level of the Swath enchantment. ScytheHandler routes the block events here.
 */
public class ScytheItem extends DiggerItem {

    /**
     * Damage is added to the tier's bonus. Speed is an offset from 4.0, so -2.8 gives 1.2 swings a
     * second.
     */
    private static final float SCYTHE_ATTACK_DAMAGE = 3.0F;
    private static final float SCYTHE_ATTACK_SPEED = -2.8F;
    /**
     * Blocks from the centre to the edge of the square without Swath; 1 gives 3 by 3.
     */
    private static final int BASE_RADIUS = 1;
    /**
     * Ticks of cooldown after an area break. While it runs ScytheHandler leaves block breaks alone,
     * which is what lets tryBreak break each block through the player's normal break routine.
     */
    private static final int BREAK_COOLDOWN_TICKS = 4;

    /**
     * Uses the default damage and speed; the four-argument constructor takes other values.
     */
    public ScytheItem(Tier tier, Item.Properties properties) {
        this(tier, properties, SCYTHE_ATTACK_DAMAGE, SCYTHE_ATTACK_SPEED);
    }

    /**
     * Damage is added to the tier's bonus and speed is an offset from the base of 4.0. Like a hoe
     * it mines the hoe-mineable blocks, leaves among them, at the tier's speed.
     */
    public ScytheItem(Tier tier, Item.Properties properties, float attackDamage, float attackSpeed) {
        // attributes() sets the modifiers on the properties object the caller passed, before super
        // reads it.
        super(tier, BlockTags.MINEABLE_WITH_HOE, properties.attributes(createAttributes(tier, attackDamage, attackSpeed)));
    }

    /**
     * Blocks from the centre to the edge of the working square: 1 plus the Swath level, so Swath II
     * works on 7 by 7.
     */
    public int getRadius(Level level, ItemStack stack) {
        return BASE_RADIUS + LibEnchantments.swathLevel(level, stack);
    }

    /**
     * Every position of the working square, on the centre's layer, centre included. The positions
     * are immutable, so callers may keep them.
     */
    public Iterable<BlockPos> areaPositions(Level level, BlockPos center, ItemStack stack) {
        int radius = this.getRadius(level, stack);
        // The capacity is the side length squared: radius 1 gives 9 positions, radius 3 gives 49.
        List<BlockPos> positions = new ArrayList<>((2 * radius + 1) * (2 * radius + 1));
        // Only x and z vary, so the square never reaches the layers above or below the centre.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                positions.add(center.offset(dx, 0, dz));
            }
        }
        return positions;
    }

    /**
     * Harvests every ripe crop in the square and replants it at age 0, paying for the replant with
     * one seed from its drops when there is one. It runs on both sides so the client can report the
     * use; blocks, drops and durability change on the server only. Returns whether anything was
     * ripe.
     */
    public boolean tryHarvest(Level level, BlockPos sourcePos, Player player, ItemStack stack) {
        // The centre is checked first. If it is denied, the whole use fails, even where outer
        // blocks would be allowed.
        if (!level.mayInteract(player, sourcePos)) {
            return false;
        }

        boolean anyHarvested = false;
        for (BlockPos target : this.areaPositions(level, sourcePos, stack)) {
            BlockState state = level.getBlockState(target);
            // Each position is checked on its own, so a protected crop inside the square is
            // skipped while the rest are cut.
            if (!isRipeCrop(state) || !level.mayInteract(player, target)) {
                continue;
            }
            // On the client the crop is only counted. Both sides then return the same result, and
            // only the server changes the world.
            if (level instanceof ServerLevel serverLevel) {
                this.harvestCrop(serverLevel, target, state, player, stack);
            }
            anyHarvested = true;
        }

        // One point of durability per use, however many crops were cut.
        if (anyHarvested && !level.isClientSide()) {
            // This may break the scythe on its last point; the harvest has already happened by
            // then.
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }
        return anyHarvested;
    }

    /**
     * Breaks every block of the square that passes the filter, as the player would, so drops,
     * tool wear, statistics and other mods' break checks all apply. With skipCenter the centre is
     * left to the caller. Server only; returns whether any block was broken.
     */
    public boolean tryBreak(Level level, BlockPos center, Player player, ItemStack stack, Predicate<BlockState> filter, boolean skipCenter) {
        // destroyBlock belongs to the server player's game mode, so no other kind of player can
        // sweep.
        if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }

        // The cooldown goes on first: each break below fires BreakEvent again, and ScytheHandler
        // lets it through while the scythe cools down instead of sweeping once more.
        player.getCooldowns().addCooldown(this, BREAK_COOLDOWN_TICKS);

        boolean anyBroken = false;
        // The positions are worked out once, before any break, so the radius stays fixed for the
        // whole sweep.
        for (BlockPos target : this.areaPositions(level, center, stack)) {
            if (skipCenter && target.equals(center)) {
                continue;
            }
            // The scythe may wear out part-way; the rest of the square is then left standing.
            if (stack.isEmpty()) {
                break;
            }
            BlockState state = level.getBlockState(target);
            // Air is skipped before the filter, so the filter never sees empty positions.
            if (state.isAir() || !filter.test(state) || !level.mayInteract(player, target)) {
                continue;
            }
            // Unbreakable blocks such as bedrock report a negative destroy speed.
            if (state.getDestroySpeed(level, target) < 0.0F) {
                continue;
            }
            // A refused or failed break returns false and does not count. The cooldown set above
            // stays either way.
            if (serverPlayer.gameMode.destroyBlock(target)) {
                anyBroken = true;
            }
        }
        return anyBroken;
    }

    /**
     * A fully grown single-block crop. Two-block crops are left to their own use handling, since
     * resetting one half would split the plant.
     */
    protected static boolean isRipeCrop(BlockState state) {
        // Any CropBlock subclass counts, at its own maximum age.
        return state.getBlock() instanceof CropBlock crop
                && crop.isMaxAge(state)
                && !state.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF);
    }

    private void harvestCrop(ServerLevel level, BlockPos pos, BlockState state, Player player, ItemStack stack) {
        // The cast holds because this is only reached after isRipeCrop has passed.
        CropBlock crop = (CropBlock) state.getBlock();
        // The loot table is rolled with the scythe as the tool, so Fortune applies.
        List<ItemStack> drops = Block.getDrops(state, level, pos, null, player, stack);
        // The pick-block stack of a crop is its seed item. It is used to find the seed among the
        // drops.
        ItemStack seed = crop.getCloneItemStack(level, pos, state);
        // Only the first stack holding the seed loses one, so at most one seed is taken. If no
        // drop matches, the replant costs nothing.
        for (ItemStack drop : drops) {
            if (ItemStack.isSameItem(drop, seed)) {
                drop.shrink(1);
                break;
            }
        }
        for (ItemStack drop : drops) {
            Block.popResource(level, pos, drop);
        }

        // The age 0 state is built from the crop's default state, so no other property of the ripe
        // state carries over.
        BlockState replanted = crop.getStateForAge(0);
        // UPDATE_ALL notifies the neighbours and sends the change to clients.
        level.setBlock(pos, replanted, Block.UPDATE_ALL);
        // Event 2001 plays the break particles and sound of the harvested crop.
        level.levelEvent(null, 2001, pos, Block.getId(state));
        // Lets vibration listeners pick up the change, with the player as its source.
        level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(player, replanted));
    }
}
