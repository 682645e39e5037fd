/*
 * Places blocks the way a player does, through Play's use on a clicked face, then drives them with
 * further uses and ticks. It checks their states, shapes, light emission and tooltips. Lamps must
 * light at once and go dark four ticks after power goes, in both normal and inverted forms; the
 * inverted form comes from the building tab as a stack carrying a block-state component. Decor
 * turns on use and turns back on a sneaking use, and lanterns stand or hang depending on how they
 * are placed.
 */
package net.soldanor.csfoundation.blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.soldanor.csfoundation.api.blocks.*;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibCreativeTab;
import org.junit.jupiter.api.Test;

/** What the blocks and the lanterns do when the player places and uses them. */
class BlockUseTest {

    /**
     * Reads LampBlock.LIT, and the test uses it for both lamp kinds, so the horizontal lamp's
     * state carries that same property.
     */
    private static boolean lit(Play p, BlockPos pos) { return p.level.getBlockState(pos).getValue(LampBlock.LIT); }

    @Test
    void theLeadLeverLightsLampsAtOnceAndTheyGoDarkFourTicksAfterPowerGoes() {
        Play p = new Play();
        BlockPos lever = new BlockPos(2, 64, 0), lamp = lever.east(), horizontal = lever.west();
        // Water fills the lever's cell before placement, so the placed lever must come out
        // waterlogged.
        p.level.setBlock(lever, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        p.use(new ItemStack(LibBlocks.LEAD_LEVER.get()), lever.below(), Direction.UP);
        p.use(new ItemStack(LibBlocks.MODERN_STEEL_LAMP.get()), lamp.below(), Direction.UP);
        p.use(new ItemStack(LibBlocks.FLUORESCENT_STEEL_LAMP.get()), horizontal.below(), Direction.UP);
        assertTrue(p.level.getBlockState(lever).getValue(LeadLever.WATERLOGGED));
        // The lever's outline is 2/16 of a block tall, which is 0.125.
        assertEquals(2.0 / 16, p.level.getBlockState(lever).getShape(p.level, lever).bounds().maxY, 1e-9);
        assertFalse(lit(p, lamp));
        // The player looks south, so the horizontal lamp faces north, back at the player.
        BlockState h = p.level.getBlockState(horizontal);
        assertEquals(Direction.NORTH, h.getValue(HorizontalLampBlock.FACING));
        // A quarter turn clockwise takes north to east, and a left-right mirror swaps north and
        // south.
        assertEquals(Direction.EAST, h.rotate(Rotation.CLOCKWISE_90).getValue(HorizontalLampBlock.FACING));
        assertEquals(Direction.SOUTH, h.mirror(Mirror.LEFT_RIGHT).getValue(HorizontalLampBlock.FACING));

        // The lamp to the east and the horizontal lamp to the west both touch the lever, so one
        // use lights both in the same step, with no tick.
        p.use(lever);
        assertTrue(lit(p, lamp) && lit(p, horizontal));
        assertEquals(15, p.level.getBlockState(lamp).getLightEmission());
        p.use(lever);
        // With power off, the lamp is still lit after three ticks and dark after the fourth, and
        // its emission drops from 15 to 0.
        p.tick(3);
        assertTrue(lit(p, lamp));
        p.tick(1);
        assertFalse(lit(p, lamp) || lit(p, horizontal));
        assertEquals(0, p.level.getBlockState(lamp).getLightEmission());
    }

    @Test
    void theInvertedLampFromTheCreativeTabShinesUnpoweredAndGoesDarkWhenPowered() {
        Play p = new Play();
        CreativeModeTab tab = LibCreativeTab.FOUNDATION_BUILDING_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, true, p.server.registryAccess()));
        // Each call takes the tab's first stack of that lamp that has a block-state component,
        // which the test treats as the inverted form.
        ItemStack inverted = inverted(tab, LibBlocks.MODERN_STEEL_LAMP.get()), horizontal = inverted(tab, LibBlocks.FLUORESCENT_STEEL_LAMP.get());
        BlockPos lever = new BlockPos(2, 64, 2), lamp = lever.east(), beside = lever.west(), besideH = lever.north();
        p.use(new ItemStack(LibBlocks.LEAD_LEVER.get()), lever.below(), Direction.UP);
        // A copy, so the same stack can be placed a second time later.
        p.use(inverted.copy(), lamp.below(), Direction.UP);
        // The inverted lamp is lit from the moment it is placed, with no power.
        assertTrue(lit(p, lamp));
        p.use(lever);
        // Four ticks pass after the lever powers it before it is checked dark.
        p.tick(4);
        assertFalse(lit(p, lamp));
        p.use(inverted.copy(), beside.below(), Direction.UP);
        p.use(horizontal, besideH.below(), Direction.UP);
        // Placed next to an already powered lever, both come out dark at once, with no tick.
        assertFalse(lit(p, beside) || lit(p, besideH), "placed beside the powered lever");
        p.use(lever);
        // Turning the lever off lights all three in the same step.
        assertTrue(lit(p, lamp) && lit(p, beside) && lit(p, besideH));
    }

    private static ItemStack inverted(CreativeModeTab tab, Block lamp) {
        // Throws if the tab has no such stack.
        return tab.getDisplayItems().stream().filter(s -> s.is(lamp.asItem()) && s.has(DataComponents.BLOCK_STATE)).findFirst().orElseThrow();
    }

    @Test
    void usingDecorTurnsItSneakingTurnsItBackAndAHatIsWornOnTheHead() {
        Play p = new Play();
        BlockBehaviour.Properties props = BlockBehaviour.Properties.of();
        // These blocks are built on the spot and never registered, all sharing one Properties
        // object, and are wrapped in BlockItems so they can be placed.
        RotatableBlock rotatable = new RotatableBlock(props);
        // The anonymous subclass only supplies an 8 by 6 by 8 pixel shape.
        HatBlock hat = new HatBlock(props) {
            @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return box(4, 0, 4, 12, 6, 12); }
        };
        BlockPos a = new BlockPos(0, 64, 3), b = a.east();
        p.use(new ItemStack(new BlockItem(rotatable, new Item.Properties())), a.below(), Direction.UP);
        assertEquals(Direction.SOUTH, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        // Use turns the south-facing block to west and marks it rotated; the sneaking use that
        // follows restores south and clears the flag.
        p.use(a);
        assertEquals(Direction.WEST, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        assertTrue(p.level.getBlockState(a).getValue(RotatableBlock.ROTATED));
        p.player.setShiftKeyDown(true);
        p.use(a);
        assertEquals(Direction.SOUTH, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        assertFalse(p.level.getBlockState(a).getValue(RotatableBlock.ROTATED));

        // Set directly, the hat starts in its default facing, and one use turns it to west.
        p.level.setBlock(b, hat.defaultBlockState(), Block.UPDATE_ALL);
        p.use(b);
        assertEquals(Direction.WEST, p.level.getBlockState(b).getValue(HatBlock.FACING));
        // As an item, the hat goes in the head slot.
        assertEquals(EquipmentSlot.HEAD, p.player.getEquipmentSlotForItem(new ItemStack(new BlockItem(hat, new Item.Properties()))));
        // The two tooltip lines are checked by key and in this order.
        assertEquals(List.of("tooltip.csfoundation.hat", "tooltip.csfoundation.interaction_hand"), tooltip(hat));
        BlockState panel = new WallDecoBlock(props).defaultBlockState().setValue(WallDecoBlock.FACING, Direction.EAST);
        // Facing east, the panel's shape ends at 2/16 on x, so it fills the western two pixels of
        // its cell.
        assertEquals(2.0 / 16, panel.getShape(p.level, a).bounds().maxX, 1e-9);
    }

    @Test
    void aLanternHangsUnderACeilingStandsOnAFloorAndUseSwitchesItsLight() {
        Play p = new Play();
        BlockPos floor = new BlockPos(4, 64, 4), ceiling = new BlockPos(4, 66, 5);
        // The stone above the ceiling cell gives the hanging lantern something to hang from.
        p.level.setBlock(ceiling.above(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        p.use(new ItemStack(LibBlocks.STEEL_LANTERN.get()), floor.below(), Direction.UP);
        // Looking straight up and clicking the stone's underside makes the soul lantern hang.
        p.player.setXRot(-90);
        p.use(new ItemStack(LibBlocks.STEEL_SOUL_LANTERN.get()), ceiling.above(), Direction.DOWN);
        assertFalse(p.level.getBlockState(floor).getValue(ToggleableLanternBlock.HANGING));
        assertTrue(p.level.getBlockState(ceiling).getValue(ToggleableLanternBlock.HANGING));
        // The soul lantern gives 10 light. The plain one gives 0 after one use switches it off and
        // 15 after the next.
        assertEquals(10, p.level.getBlockState(ceiling).getLightEmission());
        p.use(floor);
        assertEquals(0, p.level.getBlockState(floor).getLightEmission());
        p.use(floor);
        assertEquals(15, p.level.getBlockState(floor).getLightEmission());
        // Removing the stone support leaves the hanging lantern's cell empty after the update.
        p.level.setBlock(ceiling.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertTrue(p.level.getBlockState(ceiling).isAir());
    }

    private static List<String> tooltip(Block block) {
        List<Component> lines = new ArrayList<>();
        block.appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // Collects the translation key of each line, casting every line to MutableComponent.
        return lines.stream().map(c -> ((MutableComponent) c).getKey()).toList();
    }
}
