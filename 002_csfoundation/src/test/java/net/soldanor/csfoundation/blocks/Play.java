package net.soldanor.csfoundation.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csfoundation.TestHost;

/** A started server with its player standing on a stone floor, and the player's clicks as the game hands them on. */
public final class Play {
    public final Main.Server server = TestHost.server();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = TestHost.player(server);

    public Play() {
        // The floor sits at y 63, so blocks placed at y 64 rest on it. UPDATE_CLIENTS sends the
        // change to clients without neighbour updates.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
    }

    /** Right-click with the stack in the main hand on the given face of pos. */
    public InteractionResult use(ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit point is the centre of the clicked face. For example, UP on (1, 64, 1) hits
        // (1.5, 65.0, 1.5).
        Vec3 at = Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
        return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(at, face, pos, false));
    }

    public InteractionResult use(BlockPos pos) { return use(ItemStack.EMPTY, pos, Direction.UP); }

    public void tick(int n) { for (int i = 0; i < n; i++) server.tick(); }

    /** A loot seed whose first rolls pass (true) or fail (false) the chance, in the order given. */
    public static long seed(float chance, boolean... passes) {
        // Seeds are tried upward from 1, and the search never ends if no seed fits. With no passes
        // given, it returns 1.
        search: for (long seed = 1; ; seed++) {
            net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create(seed);
            // The comparison binds first, so this reads (roll < chance) != pass. Each wanted
            // outcome takes the next float in order.
            for (boolean pass : passes) if (random.nextFloat() < chance != pass) continue search;
            return seed;
        }
    }

    /** How many of the item lie on the ground as dropped item entities. */
    public int dropped(net.minecraft.world.item.Item item) {
        // Only item entities inside this box are counted, and stack counts are summed rather than
        // entities.
        return level.getEntitiesOfClass(net.minecraft.world.entity.item.ItemEntity.class, new net.minecraft.world.phys.AABB(-64, -64, -64, 64, 320, 64), e -> e.getItem().is(item))
                .stream().mapToInt(e -> e.getItem().getCount()).sum();
    }
}
