/*
 * Places further block bases as a player would, through Play, and checks the results. Two-cell
 * blocks are placed and removed as a pair, and doors open by use except iron ones. Random variants
 * stay within their count, a mushroom keeps the water it is placed in, and lights switch by hand,
 * by the configuration tool or by touch. Most blocks are built on the spot, never registered,
 * share one Properties object and are wrapped by item() in a BlockItem; anonymous subclasses fill
 * in only the codec, shape or skylight methods.
 */
package net.soldanor.csfoundation.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.soldanor.csfoundation.api.blocks.*;
import net.soldanor.csfoundation.blocks.plants.OceanShroom;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import org.junit.jupiter.api.Test;

/** The other block bases joined from 001: placement and use. */
class PlacementTest {
    static final BlockBehaviour.Properties PROPS = BlockBehaviour.Properties.of();

    /**
     * Makes a new BlockItem around the given block on each call.
     */
    private static ItemStack item(Block block) { return new ItemStack(new BlockItem(block, new Item.Properties())); }

    @Test
    void twoCellBlocksArePlacedWholeOpenTogetherAndGoTogether() {
        Play p = new Play();
        // The three positions are three blocks apart, so the two doors and the tall block never
        // touch.
        BlockPos door = new BlockPos(2, 64, 2), iron = door.east(3), tall = door.west(3);
        p.use(item(new CenteredDoorBlock(PROPS, BlockSetType.OAK)), door.below(), Direction.UP);
        p.use(item(new CenteredDoorBlock(PROPS, BlockSetType.IRON)), iron.below(), Direction.UP);
        // Using the lower half opens the door, and the upper half reads OPEN too.
        p.use(door);
        assertTrue(p.level.getBlockState(door.above()).getValue(CenteredDoorBlock.OPEN));
        p.use(iron);
        assertFalse(p.level.getBlockState(iron).getValue(CenteredDoorBlock.OPEN), "iron opens by redstone only");

        // A full-cube block that lets no skylight through.
        p.use(item(new TallHorizontalBlock(PROPS) {
            @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return null; }
            @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return box(0, 0, 0, 16, 16, 16); }
            @Override public boolean propagatesSkylightDown(BlockState s, BlockGetter l, BlockPos pos) { return false; }
        }), tall.below(), Direction.UP);
        // The upper half faces north, back toward the player.
        assertEquals(Direction.NORTH, p.level.getBlockState(tall.above()).getValue(TallHorizontalBlock.FACING));
        // Destroying the lower half removes the upper one too.
        p.player.gameMode.destroyBlock(tall);
        assertTrue(p.level.getBlockState(tall.above()).isAir());
    }

    @Test
    void variantsStayInTheirRangeAndTheWildMushroomHoldsWater() {
        Play p = new Play();
        // With three variants, VARIANT must be 0, 1 or 2.
        RandomizedVariantBlock variants = new RandomizedVariantBlock(PROPS, 3) {
            @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return null; }
        };
        // Seven placements along x, from -6 to 0, each one checked.
        for (int x = -6; x <= 0; x++) {
            p.use(item(variants), new BlockPos(x, 63, -6), Direction.UP);
            assertTrue(p.level.getBlockState(new BlockPos(x, 64, -6)).getValue(RandomizedVariantBlock.VARIANT) < 3);
        }
        BlockPos pond = new BlockPos(-6, 64, 4);
        // Water is placed first, so the mushroom placed into it is waterlogged and the cell still
        // holds water as a fluid.
        p.level.setBlock(pond, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        p.use(new ItemStack(LibBlocks.WILD_ACID_MUSHROOM.get()), pond.below(), Direction.UP);
        assertTrue(p.level.getBlockState(pond).getValue(OceanShroom.WATERLOGGED));
        assertTrue(p.level.getFluidState(pond).is(Fluids.WATER));
    }

    @Test
    void lightsSwitchByHandOrByConfigurationToolAndARadioactiveBlockGlowsWhenTouched() {
        Play p = new Play();
        BlockPos hand = new BlockPos(4, 64, -2), tool = hand.east(), glow = hand.west();
        p.use(item(new ToggleableHorizontalLightBlock(PROPS) {
            @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return null; }
            @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return box(0, 0, 0, 16, 16, 16); }
        }), hand.below(), Direction.UP);
        // One bare-hand use lights the horizontal light.
        p.use(hand);
        assertTrue(p.level.getBlockState(hand).getValue(ToggleableHorizontalLightBlock.LIT));

        p.use(item(new ToggleableLightBlock(PROPS) {
            @Override protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return null; }
            @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return box(0, 0, 0, 16, 16, 16); }
        }), tool.below(), Direction.UP);
        // After a bare-hand use and then a stick use, it is still dark.
        p.use(tool);
        p.use(new ItemStack(Items.STICK), tool, Direction.UP);
        assertFalse(p.level.getBlockState(tool).getValue(ToggleableLightBlock.LIT), "only items of configuration_tools switch it");
        // The configuration tool lights it.
        p.use(new ItemStack(LibItems.CONFIGURATION_TOOL.get()), tool, Direction.UP);
        assertTrue(p.level.getBlockState(tool).getValue(ToggleableLightBlock.LIT));

        p.level.setBlock(glow, new RadioactiveBlock(PROPS).defaultBlockState(), Block.UPDATE_ALL);
        // A use, here with a stick, lights the radioactive block, and one random tick turns it off
        // again.
        p.use(new ItemStack(Items.STICK), glow, Direction.UP);
        assertTrue(p.level.getBlockState(glow).getValue(RadioactiveBlock.LIT));
        p.level.getBlockState(glow).randomTick(p.level, glow, RandomSource.create());
        assertFalse(p.level.getBlockState(glow).getValue(RadioactiveBlock.LIT));
    }
}
