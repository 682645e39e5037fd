/*
 * Exercises items through a Play fixture's player and level. The tests cover salt and axe on steel
 * and copper blocks, the knife and the wrist blade on hits, a bandage and cooked flesh used over
 * their use times, and the configuration tool. They also cover crafting tools that return worn
 * copies, the blow torch, and a battery item from TestMod gaining the energy capability. Each test
 * builds its own Play and reads the results straight from block states, stack damage, counts,
 * effects and food.
 */
package net.soldanor.csfoundation.items;

import static org.junit.jupiter.api.Assertions.*;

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
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.blocks.Play;
import net.soldanor.csfoundation.items.specialitems.BlowTorchItem;
import net.soldanor.csfoundation.registry.*;
import net.soldanor.csfoundation.utility.CSFoundationUtil;
import org.junit.jupiter.api.Test;

/** The knife, bandage, flesh and configuration tool: what each item does when the player uses it. */
class ItemUseTest {

    /**
     * Looks up a csfoundation block by its path, so the tests can name blocks without importing
     * their registry fields.
     */
    private static Block block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("csfoundation", id)); }

    /**
     * Each call spawns a new radioactive zombie at (2, 64, 0), so every attack below hits a fresh
     * target.
     */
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
        // The stairs face east on the top half, so the test can check that rusting carries these
        // properties over.
        p.level.setBlock(stairs, block("smooth_steel_stairs").defaultBlockState().setValue(StairBlock.FACING, Direction.EAST).setValue(StairBlock.HALF, Half.TOP), Block.UPDATE_ALL);
        p.level.setBlock(copper, Blocks.OXIDIZED_COPPER.defaultBlockState(), Block.UPDATE_ALL);
        p.level.setBlock(hazard, block("hazard_steel").defaultBlockState(), Block.UPDATE_ALL);
        // Three salt make the use visible as a count falling from 3 to 2.
        ItemStack salt = new ItemStack(LibItems.SALT.get(), 3);
        p.use(salt, stairs, Direction.UP);
        BlockState rusted = p.level.getBlockState(stairs);
        assertTrue(rusted.is(block("rusted_smooth_steel_stairs")));
        assertEquals(Direction.EAST, rusted.getValue(StairBlock.FACING));
        assertEquals(Half.TOP, rusted.getValue(StairBlock.HALF));
        assertEquals(2, salt.getCount());
        // Fully oxidised copper returns PASS and uses no salt.
        assertEquals(InteractionResult.PASS, p.use(salt, copper, Direction.UP), "fully oxidised copper has no next stage");
        p.level.setBlock(copper, Blocks.COPPER_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        p.player.setGameMode(GameType.CREATIVE);
        p.use(salt, copper, Direction.UP);
        assertTrue(p.level.getBlockState(copper).is(Blocks.EXPOSED_COPPER));
        // In creative the copper ages but the count stays at 2.
        assertEquals(2, salt.getCount());
        BlockPos door = stairs.north(2);
        p.level.setBlock(door, block("steel_door").defaultBlockState(), Block.UPDATE_ALL);
        // Both halves of the door are placed. Salting the lower half must rust the upper half too.
        p.level.setBlock(door.above(), block("steel_door").defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
        p.use(salt, door, Direction.UP);
        assertTrue(p.level.getBlockState(door).is(block("rusted_steel_door")) && p.level.getBlockState(door.above()).is(block("rusted_steel_door")), "the door's other half follows");

        p.player.setGameMode(GameType.SURVIVAL);
        ItemStack axe = new ItemStack(LibItems.STEEL_AXE.get());
        // Scraping in survival turns the rusted stairs back into smooth steel and keeps their
        // facing.
        p.use(axe, stairs, Direction.UP);
        assertEquals(Direction.EAST, p.level.getBlockState(stairs).getValue(StairBlock.FACING));
        assertTrue(p.level.getBlockState(stairs).is(block("smooth_steel_stairs")));
        p.use(axe, hazard, Direction.UP);
        assertTrue(p.level.getBlockState(hazard).is(block("worn_hazard_steel")));
        p.use(axe, stairs, Direction.UP);
        // Two scrapes cost 2 damage, and the third use on clean stairs costs nothing.
        assertEquals(2, axe.getDamageValue(), "clean steel is left alone");
    }

    @Test
    void theKnifeWearsOnHitsAndCraftsAndBreaksNoBlockInCreative() {
        Play p = new Play();
        ItemStack knife = new ItemStack(LibItems.DETERMINATION.get());
        // The knife's crafting remainder is a copy one point more worn.
        assertEquals(1, knife.getCraftingRemainingItem().getDamageValue());
        p.player.setItemInHand(InteractionHand.MAIN_HAND, knife);
        p.player.attack(target(p));
        assertEquals(1, knife.getDamageValue());
        p.player.setGameMode(GameType.CREATIVE);
        // Even in creative, the knife's break returns false.
        assertFalse(p.player.gameMode.destroyBlock(new BlockPos(0, 63, 3)));
        knife.setDamageValue(knife.getMaxDamage() - 1);
        // At one point below its maximum damage the knife has no crafting remainder, so the next
        // craft uses it up.
        assertTrue(knife.getCraftingRemainingItem().isEmpty());
    }

    @Test
    void theWristBladeBleedsWhatItHitsAndOnceWornOutWeakensItsHolderInsteadOfBreaking() {
        Play p = new Play();
        // The wrist blade is registered by TestMod on the steel tier.
        ItemStack blade = new ItemStack(TestMod.WRIST_BLADE.get());
        p.player.setItemInHand(InteractionHand.MAIN_HAND, blade);
        LivingEntity first = target(p);
        p.player.attack(first);
        assertEquals(160, first.getEffect(LibEffects.BLEEDING).getDuration());
        assertEquals(1, blade.getDamageValue(), "a hit wears the blade one point");
        blade.setDamageValue(749);
        // Three more hits from 749 add only one point, so the cap holds over repeated hits.
        for (int hit = 0; hit < 3; hit++) p.player.attack(target(p));
        assertEquals(750, blade.getDamageValue(), "the steel blade stops one below its 751");
        assertFalse(blade.isEmpty());
        // Mining with the worn blade still breaks the block and adds no damage.
        assertTrue(p.player.gameMode.destroyBlock(new BlockPos(0, 63, 3)));
        assertEquals(750, blade.getDamageValue(), "nor does mining break it");
        LivingEntity second = target(p);
        p.player.attack(second);
        // Once worn out, the blade no longer applies bleeding.
        assertFalse(second.hasEffect(LibEffects.BLEEDING));
        p.tick(1);
        // One tick later the holder has mining fatigue and weakness instead.
        assertTrue(p.player.hasEffect(MobEffects.DIG_SLOWDOWN) && p.player.hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void aBandageAppliedForItsUseTimeHealsAndEndsBleedingAndFleshFeeds() {
        Play p = new Play();
        p.player.setHealth(10);
        // Health 10 and 600 ticks of bleeding give the bandage something to heal and something to
        // end.
        p.player.addEffect(new MobEffectInstance(LibEffects.BLEEDING, 600));
        ItemStack bandages = new ItemStack(LibItems.COTTON_BANDAGE.get(), 3);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, bandages);
        assertEquals(InteractionResult.CONSUME, p.player.gameMode.useItem(p.player, p.level, bandages, InteractionHand.MAIN_HAND));
        // Bleeding outlasts 34 ticks of use and ends on the 35th, when the bandage finishes.
        p.tick(34);
        assertTrue(p.player.hasEffect(LibEffects.BLEEDING));
        p.tick(1);
        assertFalse(p.player.hasEffect(LibEffects.BLEEDING));
        assertEquals(2, bandages.getCount());
        assertTrue(p.player.getHealth() > 12, "healed 4.5 from " + p.player.getHealth());

        // Food level 10 followed by 17 after 32 ticks of eating shows that one cooked flesh
        // restores 7.
        p.player.getFoodData().setFoodLevel(10);
        ItemStack flesh = new ItemStack(LibItems.COOKED_FLESH.get());
        p.player.setItemInHand(InteractionHand.MAIN_HAND, flesh);
        p.player.gameMode.useItem(p.player, p.level, flesh, InteractionHand.MAIN_HAND);
        p.tick(32);
        assertEquals(17, p.player.getFoodData().getFoodLevel());
    }

    @Test
    void theConfigurationToolNeverBreaksABlock() {
        Play p = new Play();
        BlockPos pos = new BlockPos(2, 63, 2);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.CONFIGURATION_TOOL.get()));
        assertFalse(p.player.gameMode.destroyBlock(pos));
        // The target block stays stone after the break is refused.
        assertTrue(p.level.getBlockState(pos).is(Blocks.STONE));
    }

    @Test
    void craftingToolsComeBackOnePointMoreWornUntilTheyBreakAndTheBlowTorchLightsFire() {
        // Durability 2 makes one use leave exactly 1 damage on the remainder. Hammer and saw take
        // their durability from Tiers.IRON instead.
        Item.Properties props = new Item.Properties().durability(2);
        List<Item> tools = List.of(new BasicToolItem(props), new CRDItem(props), new HammerItem(Tiers.IRON, new Item.Properties()),
                new SawItem(Tiers.IRON, new Item.Properties()), new BlowTorchItem(props));
        for (Item tool : tools) {
            ItemStack stack = new ItemStack(tool), left = stack.getCraftingRemainingItem();
            assertEquals(1, left.getDamageValue(), tool.getClass().getSimpleName());
            // At maximum damage minus one, the next remainder is empty, so the tool breaks in
            // crafting.
            left.setDamageValue(left.getMaxDamage() - 1);
            assertTrue(left.getCraftingRemainingItem().isEmpty(), tool.getClass().getSimpleName());
            // None of the tools can be repaired with an iron ingot.
            assertFalse(tool.isValidRepairItem(stack, new ItemStack(Items.IRON_INGOT)));
        }
        ItemStack reusable = new ItemStack(new CRItem(new Item.Properties()), 2);
        // CRItem's remainder matches the whole stack, count 2 included.
        assertTrue(ItemStack.matches(reusable, reusable.getCraftingRemainingItem()));
        Play p = new Play();
        assertTrue(new ItemStack(tools.get(3)).isCorrectToolForDrops(Blocks.OAK_LOG.defaultBlockState()), "the saw mines what an axe mines");
        // The saw mines oak logs at the iron tier's speed.
        assertEquals(Tiers.IRON.getSpeed(), new ItemStack(tools.get(3)).getDestroySpeed(Blocks.OAK_LOG.defaultBlockState()));
        ItemStack torch = new ItemStack(tools.get(4));
        // Using the torch on the top face of (3, 63, 3) returns CONSUME, lights fire in the block
        // above and costs one point.
        assertEquals(InteractionResult.CONSUME, p.use(torch, new BlockPos(3, 63, 3), Direction.UP));
        assertTrue(p.level.getBlockState(new BlockPos(3, 64, 3)).is(Blocks.FIRE));
        assertEquals(1, torch.getDamageValue());
    }

    @Test
    void aBatteryRegisteredByAnotherModGetsTheEnergyCapabilityWithinItsLimits() {
        TestHost.load();
        ItemStack battery = new ItemStack(TestMod.BATTERY.get());
        IEnergyItem item = (IEnergyItem) battery.getItem();
        IEnergyStorage storage = battery.getCapability(Capabilities.EnergyStorage.ITEM);
        // The transfer rate of 100 caps an offer of 500 at 100.
        assertEquals(100, storage.receiveEnergy(500, false));
        // Extracting 30 leaves 70 stored.
        assertEquals(30, storage.extractEnergy(30, false));
        // The loop offers 100 at a time until receive returns 0, which happens at the capacity of
        // 1000.
        while (storage.receiveEnergy(100, false) > 0) {}
        assertEquals(1000, item.getStoredEnergy(battery));
        assertTrue(item.consumeEnergy(battery, 100));
        // After consuming 100, 900 remain. 101 exceeds one transfer's worth, so that call is
        // refused.
        assertFalse(item.consumeEnergy(battery, 101), "more than one transfer's worth");
        // A battery holding 900 of 1000 shows a bar 11 wide.
        assertEquals(11, battery.getBarWidth());
        assertEquals(IEnergyItem.COLOR_ENERGY, battery.getBarColor());
        List<Component> tooltip = new ArrayList<>();
        battery.getItem().appendHoverText(battery, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertTrue(tooltip.get(0).getString().endsWith("900 FE / 1.00 kFE"), tooltip.get(0).getString());

        ItemStack creative = new ItemStack(TestMod.CREATIVE_BATTERY.get());
        // The infinite battery accepts a consumption far beyond its capacity of 5000.
        assertTrue(((IEnergyItem) creative.getItem()).consumeEnergy(creative, 1_000_000));
        assertEquals(IEnergyItem.COLOR_INFINITE, creative.getBarColor());
        // Its crafting remainder is the same item, so crafting does not use it up.
        assertEquals(creative.getItem(), creative.getCraftingRemainingItem().getItem());
        List<ItemStack> tab = new ArrayList<>();
        CSFoundationUtil.addBatteryVariants((stack, visibility) -> tab.add(stack), TestMod.BATTERY.get());
        // The variants are added as an empty stack first and a full one second.
        assertEquals(List.of(0, 1000), tab.stream().map(item::getStoredEnergy).toList());
    }
}
