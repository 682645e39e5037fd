/*
 * Restores clean steel blocks from their rusted forms, and worn hazard steel from hazard steel,
 * when a player right-clicks one with an axe on the server. A static lookup table keyed by block
 * registry id is built once at class load. On a match the block is swapped while keeping its
 * shared state properties. Particles and a sound play, the hand swings and the axe loses one
 * durability. The click event is then cancelled.
 */
package net.soldanor.csfoundation.events.handler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "csfoundation")
public class StrippingHandler {

    /**
     * Keyed by the rusted block id and mapping to the clean steel id; filled only in the static
     * block below.
     */
    private static final Map<ResourceLocation, ResourceLocation> RUSTED_TO_STEEL = new HashMap<>();
    private static final Map<ResourceLocation, ResourceLocation> HAZARD_TO_WORN = new HashMap<>();

    static {
        // Arguments go in clean, rusted order, and registerRustedToSteel flips them:
        // "steel_block", "rusted_steel_block" becomes the entry rusted_steel_block to steel_block.
        registerRustedToSteel(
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

        HAZARD_TO_WORN.put(id("hazard_steel"), id("worn_hazard_steel"));
    }

    /**
     * Expects an even number of arguments; with an odd count the last read of pairs[i + 1] runs
     * past the array end and throws during class initialisation.
     */
    private static void registerRustedToSteel(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            RUSTED_TO_STEEL.put(id(pairs[i + 1]), id(pairs[i]));
        }
    }

    /**
     * Every id is in the csfoundation namespace, so blocks from other namespaces never match
     * either table.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("csfoundation", path);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Only react on the server side.
        if (event.getLevel().isClientSide) return;

        ItemStack stack = event.getItemStack();
        // Any AxeItem subclass qualifies, whatever its tier.
        if (!(stack.getItem() instanceof AxeItem)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState currentState = level.getBlockState(pos);

        // The rusted table is checked first and the hazard table only on a miss; a block in
        // neither returns without cancelling, so other right-click handling still runs.
        ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(currentState.getBlock());
        ResourceLocation strippedId = RUSTED_TO_STEEL.get(blockId);
        if (strippedId == null) {
            strippedId = HAZARD_TO_WORN.get(blockId);
        }

        if (strippedId == null) return;

        Block strippedBlock = BuiltInRegistries.BLOCK.get(strippedId);
        // withPropertiesOf carries over the properties both blocks share, so stairs, slabs and
        // doors keep their facing and shape; UPDATE_ALL notifies neighbours and clients.
        level.setBlock(pos, strippedBlock.withPropertiesOf(currentState), Block.UPDATE_ALL);

        if (level instanceof ServerLevel serverLevel) {
            // Twelve particles are spread up to 0.45 blocks around the block centre.
            serverLevel.sendParticles(
                    ParticleTypes.WAX_OFF,
                    pos.getX() + 0.5F,
                    pos.getY() + 0.5F,
                    pos.getZ() + 0.5F,
                    12,
                    0.45D,
                    0.45D,
                    0.45D,
                    0.2D
            );
        }
        // A null player sends the sound to every nearby listener, including the one who clicked.
        level.playSound(null, pos, SoundEvents.AXE_WAX_OFF, SoundSource.BLOCKS, 1.0F, 0.7F);

        Player player = event.getEntity();
        InteractionHand hand = event.getHand();

        // Swing the hand and broadcast it to clients.
        player.swing(hand, true);

        // Creative players cause no wear; the slot follows the hand used, so an off-hand axe loses
        // its own durability.
        if (!player.isCreative()) {
            EquipmentSlot slot = hand == InteractionHand.MAIN_HAND
                    ? EquipmentSlot.MAINHAND
                    : EquipmentSlot.OFFHAND;
            stack.hurtAndBreak(1, player, slot);
        }

        // Cancelling keeps the same click from also reaching the axe's own or the block's
        // right-click behaviour.
        event.setCanceled(true);
    }
}
