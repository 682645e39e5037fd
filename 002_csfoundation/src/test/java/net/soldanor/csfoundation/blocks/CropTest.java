/*
 * Grows, fertilises and harvests crops placed through Play and checks their ages. Tall and Bush
 * are small test crops built on the two-block bases, and each harvests a stick. Tall uses a
 * seven-step age property split across a bottom and a top block, while Bush keeps both halves at
 * one age. The mod's acid mushroom and cotton are checked for growth that needs light, the
 * bonemeal limit, picking by hand, and the soil they need.
 */
package net.soldanor.csfoundation.blocks;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.soldanor.csfoundation.api.blocks.crops.*;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.utility.CropProperties;
import org.junit.jupiter.api.Test;

/** Crops grow, take bonemeal, are picked and keep their two halves in step. */
class CropTest {

    /**
     * Ages run 0 to 6, with four bottom textures and three top textures; the test expects the
     * bottom to stop at 3 while the top reaches 6.
     */
    static class Tall extends DoubleTallCropBlock {
        Tall() { super(BaseCropBlock.defaultProperties()); }
        @Override protected IntegerProperty getAgeProperty() { return CropProperties.AGE_6; }
        @Override public int getBottomTextureCount() { return 4; }
        @Override public int getTopTextureCount() { return 3; }
        @Override public ItemStack getHarvestStack() { return new ItemStack(Items.STICK); }
    }

    static class Bush extends DoubleTallBerryCropBlock {
        Bush() { super(DoubleTallBerryCropBlock.defaultProperties()); }
        @Override public ItemStack getHarvestStack() { return new ItemStack(Items.STICK); }
    }

    /**
     * Casts to CropBlock, which holds for every crop these tests plant.
     */
    private static int age(Play p, BlockPos pos) { BlockState s = p.level.getBlockState(pos); return ((CropBlock) s.getBlock()).getAge(s); }

    /**
     * Puts farmland under pos and uses the seed on its top face, so the crop lands at pos, which
     * is returned.
     */
    private static BlockPos plant(Play p, BlockPos pos, Item seed) {
        p.level.setBlock(pos.below(), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        p.use(new ItemStack(seed), pos.below(), Direction.UP);
        return pos;
    }

    @Test
    void aCropGrowsOnRandomTicksOnlyInLightAndBonemealStopsAtTheLastAge() {
        Play p = new Play();
        BlockPos lit = plant(p, new BlockPos(0, 64, 5), LibItems.ACID_MUSHROOM_SPORES.get()), dark = plant(p, new BlockPos(3, 64, 5), LibItems.ACID_MUSHROOM_SPORES.get());
        // A roof over both; only the first has a lantern beside it.
        for (int x = -1; x <= 4; x++) p.level.setBlock(new BlockPos(x, 65, 5), Blocks.STONE.defaultBlockState(), 18);
        // Under the roof, the lantern is the lit crop's only light; the dark crop, three blocks
        // east, gets none.
        p.level.setBlock(lit.west(), LibBlocks.STEEL_LANTERN.get().defaultBlockState(), Block.UPDATE_ALL);
        // A fixed seed makes the 3000 random ticks per crop give the same result on every run.
        RandomSource random = RandomSource.create(7);
        for (int i = 0; i < 3000; i++) for (BlockPos pos : new BlockPos[]{lit, dark}) p.level.getBlockState(pos).randomTick(p.level, pos, random);
        // The lit crop ends at its last age, 3, and the dark one never leaves 0.
        assertEquals(3, age(p, lit));
        assertEquals(0, age(p, dark));

        ItemStack meal = new ItemStack(Items.BONE_MEAL, 8);
        p.use(meal, dark, Direction.UP);
        // One bonemeal use from age 0 lands on age 1 or 2.
        assertTrue(age(p, dark) == 1 || age(p, dark) == 2, "20 to 45% of the last age: " + age(p, dark));
        while (age(p, dark) < 3) p.use(meal, dark, Direction.UP);
        int left = meal.getCount();
        // At the last age, bonemeal returns PASS and is not used up, so the count stays the same.
        assertEquals(InteractionResult.PASS, p.use(meal, dark, Direction.UP));
        assertEquals(left, meal.getCount());
    }

    @Test
    void ripeCottonIsPickedByHandAndGoesBackToItsSecondAge() {
        Play p = new Play();
        BlockPos pos = new BlockPos(-4, 64, -4);
        p.level.setBlock(pos.below(), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        // Cotton is both seed and harvest, and it is planted straight on dirt.
        p.use(new ItemStack(LibItems.COTTON.get()), pos.below(), Direction.UP);
        // Using an unripe crop does nothing.
        assertEquals(InteractionResult.PASS, p.use(pos));
        // Forced to age 3, the ripe age.
        p.level.setBlock(pos, ((CropBlock) LibBlocks.COTTON_CROP.get()).getStateForAge(3), Block.UPDATE_ALL);
        // Picking drops one or two cotton and sets the crop back to age 1.
        assertEquals(InteractionResult.CONSUME, p.use(pos));
        int picked = p.dropped(LibItems.COTTON.get());
        assertTrue(picked == 1 || picked == 2, "picked " + picked);
        assertEquals(1, age(p, pos));
        // The block below this position was never set to dirt, so planting fails there.
        assertEquals(InteractionResult.FAIL, p.use(new ItemStack(LibItems.COTTON.get()), new BlockPos(-3, 63, -4), Direction.UP), "cotton needs dirt");
    }

    @Test
    void aTwoBlockCropGrowsItsTopFromTheBottomAndLosesItWhenPicked() {
        Play p = new Play();
        BlockPos low = plant(p, new BlockPos(-5, 64, 2), new BlockItem(new Tall(), new Item.Properties())), top = low.above();
        ItemStack meal = new ItemStack(Items.BONE_MEAL, 20);
        // Bonemeal is applied until a use stops returning CONSUME, which the test expects only
        // once the crop is fully grown.
        while (p.use(meal, low, Direction.UP) == InteractionResult.CONSUME) {}
        assertEquals(3, age(p, low));
        assertEquals(6, age(p, top));
        // Picking the top removes it, drops at least one stick, and leaves the bottom at age 2.
        assertEquals(InteractionResult.CONSUME, p.use(top));
        assertTrue(p.dropped(Items.STICK) >= 1);
        assertTrue(p.level.getBlockState(top).isAir());
        assertEquals(2, age(p, low));
    }

    @Test
    void aTwoBlockBushIsPlacedWholeAgesInStepAndBreaksTogether() {
        Play p = new Play();
        BlockPos low = plant(p, new BlockPos(5, 64, -2), new BlockItem(new Bush(), new Item.Properties())), top = low.above();
        // Bonemeal on the bottom ages both halves to 1; six more uses on the top bring both to 7,
        // one age per use.
        p.use(new ItemStack(Items.BONE_MEAL), low, Direction.UP);
        assertEquals(1, age(p, top));
        for (int i = 0; i < 6; i++) p.use(new ItemStack(Items.BONE_MEAL), top, Direction.UP);
        assertEquals(7, age(p, low));
        // Picking resets both halves to 0.
        assertEquals(InteractionResult.CONSUME, p.use(top));
        assertEquals(0, age(p, low));
        assertEquals(0, age(p, top));
        // Breaking the top takes the bottom with it.
        p.player.gameMode.destroyBlock(top);
        assertTrue(p.level.getBlockState(low).isAir());
    }
}
