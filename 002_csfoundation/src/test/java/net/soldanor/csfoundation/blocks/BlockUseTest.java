package net.soldanor.csfoundation.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.soldanor.csfoundation.api.blocks.HatBlock;
import net.soldanor.csfoundation.api.blocks.HorizontalLampBlock;
import net.soldanor.csfoundation.api.blocks.LampBlock;
import net.soldanor.csfoundation.api.blocks.RotatableBlock;
import net.soldanor.csfoundation.api.blocks.RotatableLiteBlock;
import net.soldanor.csfoundation.api.blocks.ToggleableLanternBlock;
import net.soldanor.csfoundation.api.blocks.WallDecoBlock;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibCreativeTab;
import net.soldanor.csfoundation.blocks.LeadLever;
import org.junit.jupiter.api.Test;

/** Jobs 36-38 and the lanterns: what the blocks do when the player places and uses them. */
class BlockUseTest {

    @Test
    void lampLightsAtOnceOnPowerAndGoesDarkFourTicksAfterIt() {
        Play p = new Play();
        BlockPos lever = new BlockPos(2, 64, 0), lamp = lever.east(), horizontal = lever.west();
        p.use(new ItemStack(LibBlocks.LEAD_LEVER.get()), lever.below(), Direction.UP);
        p.use(new ItemStack(LibBlocks.MODERN_STEEL_LAMP.get()), lamp.below(), Direction.UP);
        p.use(new ItemStack(LibBlocks.FLUORESCENT_STEEL_LAMP.get()), horizontal.below(), Direction.UP);
        assertFalse(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        // The player looks south, so the horizontal lamp faces north, back at the player.
        BlockState h = p.level.getBlockState(horizontal);
        assertEquals(Direction.NORTH, h.getValue(HorizontalLampBlock.FACING));
        assertEquals(Direction.EAST, h.rotate(Rotation.CLOCKWISE_90).getValue(HorizontalLampBlock.FACING));
        assertEquals(Direction.SOUTH, h.mirror(Mirror.LEFT_RIGHT).getValue(HorizontalLampBlock.FACING));

        p.use(lever);
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        assertTrue(p.level.getBlockState(horizontal).getValue(HorizontalLampBlock.LIT));
        assertEquals(15, p.level.getBlockState(lamp).getLightEmission());

        p.use(lever);
        p.tick(3);
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        p.tick(1);
        assertFalse(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        assertFalse(p.level.getBlockState(horizontal).getValue(HorizontalLampBlock.LIT));
        assertEquals(0, p.level.getBlockState(lamp).getLightEmission());
    }

    @Test
    void theInvertedLampFromTheCreativeTabShinesUnpoweredAndGoesDarkWhenPowered() {
        Play p = new Play();
        CreativeModeTab tab = LibCreativeTab.FOUNDATION_BUILDING_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, true, p.server.registryAccess()));
        ItemStack inverted = tab.getDisplayItems().stream()
                .filter(s -> s.is(LibBlocks.MODERN_STEEL_LAMP.get().asItem()) && s.has(DataComponents.BLOCK_STATE)).findFirst().orElseThrow();
        BlockPos lever = new BlockPos(2, 64, 2), lamp = lever.east();
        p.use(new ItemStack(LibBlocks.LEAD_LEVER.get()), lever.below(), Direction.UP);
        p.use(inverted, lamp.below(), Direction.UP);
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.INVERTED));

        p.use(lever);
        p.tick(4);
        assertFalse(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        p.use(lever);
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
    }

    @Test
    void usingDecorTurnsItSneakingTurnsItBackAndAHatIsWornOnTheHead() {
        Play p = new Play();
        BlockBehaviour.Properties props = BlockBehaviour.Properties.of();
        RotatableBlock rotatable = new RotatableBlock(props);
        RotatableLiteBlock lite = new RotatableLiteBlock(props);
        HatBlock hat = new HatBlock(props) {
            @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return box(4, 0, 4, 12, 6, 12); }
        };
        BlockPos a = new BlockPos(0, 64, 3), b = a.east();
        p.use(new ItemStack(new BlockItem(rotatable, new Item.Properties())), a.below(), Direction.UP);
        assertEquals(Direction.SOUTH, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        p.use(a);
        assertEquals(Direction.WEST, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        assertTrue(p.level.getBlockState(a).getValue(RotatableBlock.ROTATED));
        p.use(a);
        assertFalse(p.level.getBlockState(a).getValue(RotatableBlock.ROTATED));
        p.player.setShiftKeyDown(true);
        p.use(a);
        p.use(a);
        assertEquals(Direction.SOUTH, p.level.getBlockState(a).getValue(RotatableBlock.FACING));
        assertFalse(p.level.getBlockState(a).getValue(RotatableBlock.ROTATED));

        p.level.setBlock(b, lite.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, p.use(b));
        assertEquals(Direction.WEST, p.level.getBlockState(b).getValue(RotatableLiteBlock.FACING));
        p.player.setShiftKeyDown(false);
        p.use(b);
        assertEquals(Direction.NORTH, p.level.getBlockState(b).getValue(RotatableLiteBlock.FACING));

        assertEquals(EquipmentSlot.HEAD, p.player.getEquipmentSlotForItem(new ItemStack(new BlockItem(hat, new Item.Properties()))));
        assertEquals(List.of("tooltip.csfoundation.hat", "tooltip.csroleplay.interaction_hand"), tooltip(hat));
        assertEquals(List.of("tooltip.csfoundation.interaction_hand"), tooltip(rotatable));
        BlockState panel = new WallDecoBlock(props).defaultBlockState().setValue(WallDecoBlock.FACING, Direction.EAST);
        assertEquals(0.125, panel.getShape(p.level, a).bounds().maxX, 1e-9);
    }

    @Test
    void theLeadLeverHoldsWaterAndPowersItsNeighbours() {
        Play p = new Play();
        BlockPos lever = new BlockPos(-3, 64, 0), lamp = lever.north();
        p.level.setBlock(lever, Blocks.WATER.defaultBlockState(), 3);
        p.use(new ItemStack(LibBlocks.LEAD_LEVER.get()), lever.below(), Direction.UP);
        p.level.setBlock(lamp, LibBlocks.RUSTIC_STEEL_LAMP.get().defaultBlockState(), 3);
        assertTrue(p.level.getBlockState(lever).getValue(LeadLever.WATERLOGGED));
        assertEquals(2.0 / 16, p.level.getBlockState(lever).getShape(p.level, lever).bounds().maxY, 1e-9);
        p.use(lever);
        assertTrue(p.level.getBlockState(lever).getValue(LeadLever.POWERED));
        assertTrue(p.level.getBlockState(lamp).getValue(LampBlock.LIT));
        assertTrue(p.level.hasNeighborSignal(lamp));
    }

    @Test
    void aLanternHangsUnderACeilingStandsOnAFloorAndUseSwitchesItsLight() {
        Play p = new Play();
        BlockPos floor = new BlockPos(4, 64, 4), ceiling = new BlockPos(4, 66, 5);
        p.level.setBlock(ceiling.above(), Blocks.STONE.defaultBlockState(), 3);
        p.use(new ItemStack(LibBlocks.STEEL_LANTERN.get()), floor.below(), Direction.UP);
        p.player.setXRot(-90);
        p.use(new ItemStack(LibBlocks.STEEL_SOUL_LANTERN.get()), ceiling.above(), Direction.DOWN);
        assertFalse(p.level.getBlockState(floor).getValue(ToggleableLanternBlock.HANGING));
        assertTrue(p.level.getBlockState(ceiling).getValue(ToggleableLanternBlock.HANGING));
        assertEquals(15, p.level.getBlockState(floor).getLightEmission());
        assertEquals(10, p.level.getBlockState(ceiling).getLightEmission());
        p.use(floor);
        assertEquals(0, p.level.getBlockState(floor).getLightEmission());
        p.use(floor);
        assertTrue(p.level.getBlockState(floor).getValue(ToggleableLanternBlock.LIT));
        p.level.setBlock(ceiling.above(), Blocks.AIR.defaultBlockState(), 3);
        assertTrue(p.level.getBlockState(ceiling).isAir());
    }

    private static List<String> tooltip(net.minecraft.world.level.block.Block block) {
        List<Component> lines = new ArrayList<>();
        block.appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(c -> ((net.minecraft.network.chat.MutableComponent) c).getKey()).toList();
    }
}
