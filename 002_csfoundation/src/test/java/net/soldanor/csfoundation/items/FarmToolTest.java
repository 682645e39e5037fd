/*
 * Tests the scythe and the rake in a Play fixture, using its level, player, use, tick and dropped
 * helpers. field() plants ripe crops on farmland over a square, and left() counts the crops still
 * at a given age over a square. Comparing counts for an inner square and a larger one shows
 * exactly which ring each action touched. A few ticks between uses show the cooldowns.
 */
package net.soldanor.csfoundation.items;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.*;
import net.soldanor.csfoundation.blocks.Play;
import net.soldanor.csfoundation.registry.*;
import org.junit.jupiter.api.Test;

/** The scythe's area break and harvest, the rake's tilling and the Swath enchantment. */
class FarmToolTest {

    /** Ripe crops on farmland over the square of the given radius around c. */
    private static void field(Play p, BlockPos c, int radius, Block crop) {
        // betweenClosed includes both corners, so radius r covers (2r+1)² positions, for example
        // 25 for radius 2. Farmland goes in below before the crop is placed on top.
        for (BlockPos pos : BlockPos.betweenClosed(c.offset(-radius, 0, -radius), c.offset(radius, 0, radius))) {
            p.level.setBlock(pos.below(), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
            // The crop must be a CropBlock, or the cast throws. It is planted at its maximum age,
            // so it counts as ripe.
            p.level.setBlock(pos, ((CropBlock) crop).getStateForAge(((CropBlock) crop).getMaxAge()), Block.UPDATE_ALL);
        }
    }

    private static long left(Play p, BlockPos c, int radius, Block crop, int age) {
        // The count includes only positions holding this crop at exactly this age. Radius 1 checks
        // 9 positions.
        return BlockPos.betweenClosedStream(c.offset(-radius, 0, -radius), c.offset(radius, 0, radius))
                .filter(pos -> p.level.getBlockState(pos).is(crop) && ((CropBlock) crop).getAge(p.level.getBlockState(pos)) == age).count();
    }

    @Test
    void breakingAPlantWithTheScytheCutsTheWholeSquareThenCoolsDown() {
        Play p = new Play();
        BlockPos c = new BlockPos(0, 64, -4);
        field(p, c, 2, Blocks.WHEAT);
        // The steel block inside the radius-1 square shows that cutting skips blocks that are not
        // plants.
        p.level.setBlock(c.offset(1, 0, 1), LibBlocks.STEEL_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.SCYTHE.get()));

        assertFalse(p.player.gameMode.destroyBlock(c), "the scythe cancels the break and cuts for itself");
        // The radius-1 square holds 8 wheat and the steel block, and all 8 wheat are gone.
        assertEquals(0, left(p, c, 1, Blocks.WHEAT, 7));
        // 25 positions minus the inner 9 leaves the 16 uncut wheat of the outer ring.
        assertEquals(16, left(p, c, 2, Blocks.WHEAT, 7));
        assertTrue(p.level.getBlockState(c.offset(1, 0, 1)).is(LibBlocks.STEEL_BLOCK.get()));
        // While it cools down a break is the game's own: one plant.
        p.player.gameMode.destroyBlock(c.offset(2, 0, 2));
        // During the cooldown only the broken plant goes, so 16 becomes 15.
        assertEquals(15, left(p, c, 2, Blocks.WHEAT, 7));
        p.tick(4);
        p.player.gameMode.destroyBlock(c.offset(-2, 0, -2));
        // After 4 ticks the scythe cuts again. The square around the (-2,-2) corner still holds
        // three ripe ring plants, so 15 becomes 12.
        assertEquals(12, left(p, c, 2, Blocks.WHEAT, 7));
    }

    @Test
    void usingTheScytheHarvestsEveryRipeCropOfTheSquareAndReplantsItFromItsDrops() {
        Play p = new Play();
        BlockPos c = new BlockPos(3, 64, 3);
        // The radius-1 field holds 9 acid mushroom crops.
        field(p, c, 1, LibBlocks.ACID_MUSHROOM.get());
        ItemStack scythe = new ItemStack(LibItems.SCYTHE.get());

        assertEquals(InteractionResult.SUCCESS, p.use(scythe, c, Direction.UP));
        // All 9 crops are back at age 0, which means each was replanted.
        assertEquals(9, left(p, c, 1, LibBlocks.ACID_MUSHROOM.get(), 0));
        // One use costs one durability point, not one point per crop.
        assertEquals(1, scythe.getDamageValue());
        int mushrooms = p.dropped(LibBlocks.WILD_ACID_MUSHROOM.get().asItem()), spores = p.dropped(LibItems.ACID_MUSHROOM_SPORES.get());
        assertTrue(mushrooms >= 9 && mushrooms <= 27, "1 to 3 ripe mushrooms a crop: " + mushrooms);
        assertTrue(spores <= 18, "each crop's one base spore pays for its replanting: " + spores);
        p.use(scythe, c, Direction.UP);
        // A use with nothing ripe leaves the damage at 1.
        assertEquals(1, scythe.getDamageValue(), "nothing ripe, nothing spent");
    }

    @Test
    void swathWidensTheScythesSquareByARingPerLevel() {
        Play p = new Play();
        // The enchantment is resolved through the server's registry access, so the Play server
        // must exist first.
        Holder<Enchantment> swath = p.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(LibEnchantments.SWATH);
        assertEquals(2, swath.value().getMaxLevel());
        assertTrue(swath.value().canEnchant(new ItemStack(LibItems.RAKE.get())));
        // Swath applies to the rake but not to the steel hoe.
        assertFalse(swath.value().canEnchant(new ItemStack(LibItems.STEEL_HOE.get())));

        BlockPos c = new BlockPos(-3, 64, 3);
        field(p, c, 4, Blocks.WHEAT);
        ItemStack scythe = new ItemStack(LibItems.SCYTHE.get());
        scythe.enchant(swath, 2);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, scythe);
        p.player.gameMode.destroyBlock(c);
        assertEquals(0, left(p, c, 3, Blocks.WHEAT, 7));
        // Level 2 adds two rings, giving radius 3: all of the 7×7 square is cut, and the radius-4
        // field's 81 minus 49 leaves 32.
        assertEquals(32, left(p, c, 4, Blocks.WHEAT, 7));
    }

    @Test
    void theRakeTillsTheSquareOncePerCooldownAndCostsDurabilityAndFood() {
        Play p = new Play();
        // c is a ground block at y 63. other lies 3 blocks south, outside c's 3×3 square, and
        // serves to test the cooldown.
        BlockPos c = new BlockPos(5, 63, -5), other = c.offset(0, 0, 3);
        for (BlockPos pos : BlockPos.betweenClosed(c.offset(-1, 0, -1), c.offset(1, 0, 1))) p.level.setBlock(pos, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        // Grass to the east, stone to the west and a steel block covering the north dirt give
        // three cases the till must tell apart.
        p.level.setBlock(c.east(), Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        p.level.setBlock(c.west(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        p.level.setBlock(c.north().above(), LibBlocks.STEEL_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
        p.level.setBlock(other, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        ItemStack rake = new ItemStack(LibItems.RAKE.get());

        assertEquals(InteractionResult.SUCCESS, p.use(rake, c, Direction.UP));
        // Grass is tilled like dirt, and so is the south-east corner of the square.
        assertTrue(p.level.getBlockState(c.east()).is(Blocks.FARMLAND) && p.level.getBlockState(c.south().east()).is(Blocks.FARMLAND));
        assertTrue(p.level.getBlockState(c.west()).is(Blocks.STONE));
        assertTrue(p.level.getBlockState(c.north()).is(Blocks.DIRT), "covered dirt is not tilled");
        assertEquals(1, rake.getDamageValue());
        // One use adds 0.2 exhaustion.
        assertEquals(0.2F, p.player.getFoodData().getExhaustionLevel(), 1e-6);
        p.use(rake, other, Direction.UP);
        // The second use comes straight after the first, so the rake is still cooling down and
        // nothing changes.
        assertTrue(p.level.getBlockState(other).is(Blocks.DIRT), "the rake is cooling down");
        p.tick(4);
        p.use(rake, other, Direction.UP);
        // After 4 ticks the same use tills.
        assertTrue(p.level.getBlockState(other).is(Blocks.FARMLAND));
    }
}
