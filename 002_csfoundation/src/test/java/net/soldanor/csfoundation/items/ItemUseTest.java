package net.soldanor.csfoundation.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.blocks.Play;
import net.soldanor.csfoundation.items.specialitems.BlowTorchItem;
import net.soldanor.csfoundation.items.specialitems.WristBladeItem;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibEffects;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.utility.CSFoundationUtil;
import org.junit.jupiter.api.Test;

/** Jobs 19, 42 and 44-46 and the knife, bandage and configuration tool: what each item does when the player uses it. */
class ItemUseTest {

    private static Block block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("csfoundation", id)); }

    private static LivingEntity target(Play p) {
        LivingEntity zombie = LibEntities.RADIOACTIVE_ZOMBIE.get().create(p.level);
        zombie.moveTo(2, 64, 0);
        p.level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void saltRustsSteelAndAgesCopperAndTheAxeScrapesTheRustOff() {
        Play p = new Play();
        BlockPos stairs = new BlockPos(1, 64, 1), copper = stairs.east(), hazard = stairs.west();
        p.level.setBlock(stairs, block("smooth_steel_stairs").defaultBlockState().setValue(StairBlock.FACING, Direction.EAST).setValue(StairBlock.HALF, Half.TOP), 3);
        p.level.setBlock(copper, Blocks.OXIDIZED_COPPER.defaultBlockState(), 3);
        p.level.setBlock(hazard, block("hazard_steel").defaultBlockState(), 3);
        ItemStack salt = new ItemStack(LibItems.SALT.get(), 3);

        assertEquals(InteractionResult.CONSUME, p.use(salt, stairs, Direction.UP));
        BlockState rusted = p.level.getBlockState(stairs);
        assertTrue(rusted.is(block("rusted_smooth_steel_stairs")));
        assertEquals(Direction.EAST, rusted.getValue(StairBlock.FACING));
        assertEquals(Half.TOP, rusted.getValue(StairBlock.HALF));
        assertEquals(2, salt.getCount());
        assertEquals(InteractionResult.PASS, p.use(salt, copper, Direction.UP), "fully oxidised copper has no next stage");
        p.level.setBlock(copper, Blocks.COPPER_BLOCK.defaultBlockState(), 3);
        p.player.setGameMode(GameType.CREATIVE);
        p.use(salt, copper, Direction.UP);
        assertTrue(p.level.getBlockState(copper).is(Blocks.EXPOSED_COPPER));
        assertEquals(2, salt.getCount());

        p.player.setGameMode(GameType.SURVIVAL);
        ItemStack axe = new ItemStack(LibItems.STEEL_AXE.get());
        p.use(axe, stairs, Direction.UP);
        BlockState clean = p.level.getBlockState(stairs);
        assertTrue(clean.is(block("smooth_steel_stairs")));
        assertEquals(Direction.EAST, clean.getValue(StairBlock.FACING));
        p.use(axe, hazard, Direction.UP);
        assertTrue(p.level.getBlockState(hazard).is(block("worn_hazard_steel")));
        assertEquals(2, axe.getDamageValue());
        p.use(axe, stairs, Direction.UP);
        assertEquals(2, axe.getDamageValue(), "clean steel is left alone");
    }

    @Test
    void theKnifeWearsOnHitsAndCraftsAndBreaksNoBlockInCreative() {
        Play p = new Play();
        ItemStack knife = new ItemStack(LibItems.DETERMINATION.get());
        assertEquals(1, knife.getCraftingRemainingItem().getDamageValue());
        p.player.setItemInHand(InteractionHand.MAIN_HAND, knife);
        p.player.attack(target(p));
        assertEquals(1, knife.getDamageValue());
        p.player.setGameMode(GameType.CREATIVE);
        assertFalse(p.player.gameMode.destroyBlock(new BlockPos(0, 63, 3)));
        assertTrue(p.level.getBlockState(new BlockPos(0, 63, 3)).is(Blocks.STONE));
        knife.setDamageValue(knife.getMaxDamage() - 1);
        assertTrue(knife.getCraftingRemainingItem().isEmpty());
    }

    @Test
    void theWristBladeBleedsWhatItHitsAndOnceWornOutWeakensItsHolderInsteadOfBreaking() {
        Play p = new Play();
        ItemStack blade = new ItemStack(new WristBladeItem(Tiers.IRON, new Item.Properties()));
        p.player.setItemInHand(InteractionHand.MAIN_HAND, blade);
        LivingEntity first = target(p);
        p.player.attack(first);
        assertEquals(160, first.getEffect(LibEffects.BLEEDING).getDuration());
        // One point from the blade itself and two from the digger's own hit handling.
        assertEquals(3, blade.getDamageValue());

        blade.setDamageValue(blade.getMaxDamage() - 1);
        LivingEntity second = target(p);
        p.player.attack(second);
        assertFalse(second.hasEffect(LibEffects.BLEEDING));
        assertEquals(blade.getMaxDamage() - 1, blade.getDamageValue());
        assertFalse(blade.isEmpty());
        p.tick(1);
        assertTrue(p.player.hasEffect(MobEffects.DIG_SLOWDOWN));
        assertTrue(p.player.hasEffect(MobEffects.WEAKNESS));
        p.player.setGameMode(GameType.CREATIVE);
        assertFalse(p.player.gameMode.destroyBlock(new BlockPos(1, 63, 3)));
    }

    @Test
    void aBandageAppliedForItsUseTimeHealsAndEndsBleeding() {
        Play p = new Play();
        p.player.setHealth(10);
        p.player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 600));
        ItemStack bandages = new ItemStack(LibItems.COTTON_BANDAGE.get(), 3);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, bandages);
        assertEquals(InteractionResult.CONSUME, p.player.gameMode.useItem(p.player, p.level, bandages, InteractionHand.MAIN_HAND));
        p.tick(34);
        assertTrue(p.player.hasEffect(LibEffects.BLEEDING));
        p.tick(1);
        assertFalse(p.player.hasEffect(LibEffects.BLEEDING));
        assertEquals(2, bandages.getCount());
        assertTrue(p.player.getHealth() > 12, "healed 4.5 from " + p.player.getHealth());
    }

    @Test
    void theConfigurationToolNeverBreaksABlock() {
        Play p = new Play();
        BlockPos pos = new BlockPos(2, 63, 2);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.CONFIGURATION_TOOL.get()));
        assertFalse(p.player.gameMode.destroyBlock(pos));
        assertTrue(p.level.getBlockState(pos).is(Blocks.STONE));
        assertEquals(0F, new ItemStack(LibItems.CONFIGURATION_TOOL.get()).getDestroySpeed(Blocks.STONE.defaultBlockState()));
    }

    @Test
    void craftingToolsComeBackOnePointMoreWornUntilTheyBreakAndTheBlowTorchLightsFire() {
        Item.Properties worn = new Item.Properties().durability(2);
        List<Item> tools = List.of(new BasicToolItem(worn), new CRDItem(worn), new HammerItem(Tiers.IRON, new Item.Properties()),
                new SawItem(Tiers.IRON, new Item.Properties()), new BlowTorchItem(worn));
        for (Item tool : tools) {
            ItemStack stack = new ItemStack(tool);
            assertTrue(stack.hasCraftingRemainingItem());
            ItemStack left = stack.getCraftingRemainingItem();
            assertEquals(1, left.getDamageValue(), tool.getClass().getSimpleName());
            assertEquals(0, stack.getDamageValue());
            left.setDamageValue(left.getMaxDamage() - 1);
            assertTrue(left.getCraftingRemainingItem().isEmpty(), tool.getClass().getSimpleName());
            assertFalse(tool.isValidRepairItem(stack, new ItemStack(Items.IRON_INGOT)));
        }
        Play p = new Play();
        assertTrue(tools.get(3).doesSneakBypassUse(new ItemStack(tools.get(3)), p.level, BlockPos.ZERO, p.player));
        ItemStack torch = new ItemStack(tools.get(4));
        BlockPos floor = new BlockPos(3, 63, 3);
        assertEquals(InteractionResult.CONSUME, p.use(torch, floor, Direction.UP));
        assertTrue(p.level.getBlockState(floor.above()).is(Blocks.FIRE));
        assertEquals(1, torch.getDamageValue());
    }

    @Test
    void aBatteryRegisteredByAnotherModGetsTheEnergyCapabilityWithinItsLimits() {
        net.soldanor.csfoundation.TestHost.load();
        ItemStack battery = new ItemStack(TestMod.BATTERY.get());
        IEnergyItem item = (IEnergyItem) battery.getItem();
        IEnergyStorage storage = battery.getCapability(Capabilities.EnergyStorage.ITEM);
        assertEquals(100, storage.receiveEnergy(500, false));
        assertEquals(30, storage.extractEnergy(30, false));
        assertEquals(70, item.getStoredEnergy(battery));
        while (storage.receiveEnergy(100, false) > 0) {}
        assertEquals(1000, item.getStoredEnergy(battery));
        assertEquals(13, battery.getBarWidth());
        assertTrue(item.consumeEnergy(battery, 100));
        assertFalse(item.consumeEnergy(battery, 101), "more than one transfer's worth");
        assertEquals(900, item.getStoredEnergy(battery));
        assertEquals(11, battery.getBarWidth());
        assertEquals(IEnergyItem.COLOR_ENERGY, battery.getBarColor());
        List<Component> tooltip = new ArrayList<>();
        battery.getItem().appendHoverText(battery, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertTrue(tooltip.get(0).getString().endsWith("900 FE / 1.00 kFE"), tooltip.get(0).getString());

        ItemStack creative = new ItemStack(TestMod.CREATIVE_BATTERY.get());
        assertEquals(5000, ((IEnergyItem) creative.getItem()).getStoredEnergy(creative));
        assertTrue(((IEnergyItem) creative.getItem()).consumeEnergy(creative, 1_000_000));
        assertEquals(IEnergyItem.COLOR_INFINITE, creative.getBarColor());
        assertEquals(creative.getItem(), creative.getCraftingRemainingItem().getItem());

        List<ItemStack> tab = new ArrayList<>();
        CSFoundationUtil.addBatteryVariants((stack, visibility) -> tab.add(stack), TestMod.BATTERY.get());
        assertEquals(List.of(0, 1000), tab.stream().map(s -> item.getStoredEnergy(s)).toList());
    }
}
