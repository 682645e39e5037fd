/*
 * Scythe variant whose area action first tries to turn soil into farmland across the inherited
 * area positions. It falls back to the scythe harvest when nothing was tilled. Tilling is gated by
 * a short item cooldown, wears the rake one point per action however many blocks changed, and adds
 * food exhaustion.
 */
package net.soldanor.csfoundation.items;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class RakeItem extends ScytheItem {

	private static final float RAKE_ATTACK_DAMAGE = 1.0F;
	private static final float RAKE_ATTACK_SPEED = -2.6F;
	private static final float TILL_EXHAUSTION = 0.2F;
	/**
	 * Cooldown in ticks, so at most one till every four ticks.
	 */
	private static final int TILL_COOLDOWN_TICKS = 4;

	public RakeItem(Tier tier, Item.Properties properties) {
		super(tier, properties, RAKE_ATTACK_DAMAGE, RAKE_ATTACK_SPEED);
	}

	@Override
	public boolean tryHarvest(Level level, BlockPos sourcePos, Player player, ItemStack stack) {
		// Tilling wins: harvest runs only when no block in the area was tilled.
		if (tryTill(level, sourcePos, player, stack)) {
			return true;
		}
		return super.tryHarvest(level, sourcePos, player, stack);
	}

	public boolean tryTill(Level level, BlockPos sourcePos, Player player, ItemStack stack) {
		if (player.getCooldowns().isOnCooldown(this)) {
			return false;
		}

		if (!level.mayInteract(player, sourcePos)) {
			return false;
		}

		boolean anyTilled = false;
		// Each target needs air directly above it and interaction rights for that exact position,
		// in addition to the source check above.
		for (BlockPos target : areaPositions(level, sourcePos, stack)) {
			if (!level.isEmptyBlock(target.above()) || !level.mayInteract(player, target)) {
				continue;
			}

			BlockState targetState = level.getBlockState(target);
			if (!canTill(targetState)) {
				continue;
			}

			// The block change, sound and game event happen on the server only. The client still
			// sets anyTilled, so both sides return the same result.
			if (!level.isClientSide()) {
				level.playSound(null, target, SoundEvents.HOE_TILL, SoundSource.BLOCKS, 1.0F, 1.0F);
				level.gameEvent(GameEvent.BLOCK_CHANGE, target, GameEvent.Context.of(player, targetState));
				level.setBlockAndUpdate(target, Blocks.FARMLAND.defaultBlockState());
			}

			anyTilled = true;
		}

		// Costs are charged once per action: tilling nine blocks still takes a single durability
		// point and 0.2 exhaustion.
		if (anyTilled) {
			stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
			player.causeFoodExhaustion(TILL_EXHAUSTION);
			player.getCooldowns().addCooldown(this, TILL_COOLDOWN_TICKS);
		}

		return anyTilled;
	}

	/**
	 * Dirt path is included, so it turns straight into farmland just like grass and the dirt
	 * variants.
	 */
	private static boolean canTill(BlockState state) {
		Block block = state.getBlock();
		return block == Blocks.GRASS_BLOCK
			|| block == Blocks.DIRT
			|| block == Blocks.COARSE_DIRT
			|| block == Blocks.ROOTED_DIRT
			|| block == Blocks.DIRT_PATH;
	}
}
