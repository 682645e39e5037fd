/*
 * Consumable that ages blocks when used on them. Listed steel blocks are swapped for their rusted
 * counterparts, and vanilla weathering copper advances one oxidation stage. A static map built
 * once at class load links each steel block id to its rusted id. useOn checks that map before the
 * copper path, so a block that matches both would rust. Either change shows particles, plays a
 * sand sound, swings the arm and uses one item outside creative. Any other block returns PASS, so
 * the click goes on to other handlers.
 */
package net.soldanor.csfoundation.items.specialitems;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.soldanor.csfoundation.registry.LibParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;
import net.minecraft.world.level.block.state.BlockState;

public class SaltItem extends Item {
	/**
	 * Keys and values are full block ids in the csfoundation namespace. The map is filled only by
	 * the static block below.
	 */
	private static final Map<ResourceLocation, ResourceLocation> STEEL_TO_RUSTED = new HashMap<>();

	static {
        registerConversions(
                "steel_block", "rusted_steel_block",
                "smooth_steel", "rusted_smooth_steel",
                "smooth_steel_stairs", "rusted_smooth_steel_stairs",
                "smooth_steel_slab", "rusted_smooth_steel_slab",
                "steel_tread", "rusted_steel_tread",
                "steel_tread_stairs", "rusted_steel_tread_stairs",
                "steel_tread_slab", "rusted_steel_tread_slab",
                "tiled_steel", "rusted_tiled_steel",
                "tiled_steel_stairs", "rusted_tiled_steel_stairs",
                "tiled_steel_slab", "rusted_tiled_steel_slab",
                "steel_grating", "rusted_steel_grating",
                "steel_grating_stairs", "rusted_steel_grating_stairs",
                "steel_grating_slab", "rusted_steel_grating_slab",
                "steel_vent", "rusted_steel_vent",
                "steel_vent_stairs", "rusted_steel_vent_stairs",
                "steel_vent_slab", "rusted_steel_vent_slab",
                "bolted_steel", "rusted_bolted_steel",
                "bolted_steel_stairs", "rusted_bolted_steel_stairs",
                "bolted_steel_slab", "rusted_bolted_steel_slab",
                "steel_mesh", "rusted_steel_mesh",
                "steel_mesh_stairs", "rusted_steel_mesh_stairs",
                "steel_mesh_slab", "rusted_steel_mesh_slab",
                "steel_sheetmetal", "rusted_steel_sheetmetal",
                "steel_sheetmetal_stairs", "rusted_steel_sheetmetal_stairs",
                "steel_sheetmetal_slab", "rusted_steel_sheetmetal_slab",
                "steel_pillar", "rusted_steel_pillar",
                "steel_door", "rusted_steel_door",
                "steel_sealed_door", "rusted_steel_sealed_door",
                "steel_trapdoor", "rusted_steel_trapdoor",
                "steel_sealed_trapdoor", "rusted_steel_sealed_trapdoor"
        );
	}

    /**
     * Arguments alternate a normal path, then a rusted path. An odd count throws on the final pair
     * when pairs[i + 1] is read, and a repeated normal path keeps only its last mapping.
     */
    private static void registerConversions(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
			ResourceLocation normal = ResourceLocation.fromNamespaceAndPath("csfoundation", pairs[i]);
			ResourceLocation rusted = ResourceLocation.fromNamespaceAndPath("csfoundation", pairs[i + 1]);
			STEEL_TO_RUSTED.put(normal, rusted);
		}
    }

	public SaltItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = level.getBlockState(pos);
		Player player = context.getPlayer();
		ItemStack stack = context.getItemInHand();

		// The clicked block's registry id is the map key, so blocks are matched by id.
		ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
		// Corrosão industrial
		if (STEEL_TO_RUSTED.containsKey(blockId)) {
			Block rustedBlock = BuiltInRegistries.BLOCK.get(STEEL_TO_RUSTED.get(blockId));
			// withPropertiesOf copies every property the two blocks share, so a north-facing
			// top-half stair or an open door keeps its shape after rusting.
			BlockState newState = rustedBlock.withPropertiesOf(state);
			level.setBlock(pos, newState, Block.UPDATE_ALL);

			// sendParticles exists only on ServerLevel. It spreads 12 particles by 0.45 on each
			// axis around the block centre at speed 0.2, and the server sends them to clients.
			if (level instanceof ServerLevel serverLevel) {
				serverLevel.sendParticles(
						LibParticles.SALTED_PARTICLE.get(),
						pos.getX() + 0.5F,
						pos.getY() + 0.5F,
						pos.getZ() + 0.5F,
						12,
						0.45, 0.45, 0.45,
						0.2
				);
			}

			// A null player makes the sound reach everyone nearby, the user included.
			level.playSound(null, pos, SoundEvents.SAND_BREAK, SoundSource.BLOCKS, 1.0F, 0.8F);
			// With no player in the context the block still changes, but no item is taken.
			if (player != null) {
				player.swing(context.getHand(), true);
				if (!player.isCreative()) {
					stack.shrink(1);
				}
			}
			// SUCCESS on the client and CONSUME on the server.
			return InteractionResult.sidedSuccess(level.isClientSide);
		}

		// Oxidação vanilla
		if (state.getBlock() instanceof WeatheringCopper weatheringBlock) {
			// Empty for fully oxidized copper, which then falls through to PASS without using
			// salt.
			Optional<BlockState> nextState = weatheringBlock.getNext(state);
			if (nextState.isPresent()) {
				level.setBlock(pos, nextState.get(), Block.UPDATE_ALL);

				if (level instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							ParticleTypes.SCRAPE,
							pos.getX() + 0.5F,
							pos.getY() + 0.5F,
							pos.getZ() + 0.5F,
							12,
							0.45, 0.45, 0.45,
							0.2
					);
				}

				level.playSound(null, pos, SoundEvents.SAND_BREAK, SoundSource.BLOCKS, 1.0F, 0.8F);
				if (player != null) {
					player.swing(context.getHand(), true);
					if (!player.isCreative()) {
						stack.shrink(1);
					}
				}
				return InteractionResult.sidedSuccess(level.isClientSide);
			}
		}

		return InteractionResult.PASS;
	}
}
