/*
 * Loads the mod's loot data into a started Play world and checks real drops. Bauxite ore is mined
 * with plain, silk touch and Fortune III steel pickaxes. Villagers are killed both unburnt and
 * burning, and a seeded shulker table is rolled. Play supplies the server, level and player,
 * counts dropped items, and builds random seeds.
 */
package net.soldanor.csfoundation.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.soldanor.csfoundation.blocks.Play;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import org.junit.jupiter.api.Test;

/** The mod's own loot data as the started server loads it: block tables and the global loot modifiers. */
class LootTest {
    /**
     * Each mining call places and breaks the ore at this one fixed spot.
     */
    private static final BlockPos ORE = new BlockPos(4, 64, 4);

    private static Holder<Enchantment> enchantment(Play p, ResourceKey<Enchantment> key) {
        // Enchantments are looked up as holders in the server's registry, which is the form
        // ItemStack.enchant takes.
        return p.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    /** Breaks a bauxite ore with the tool and returns how many of the item it dropped, sweeping the drops away. */
    private static int mine(Play p, ItemStack tool, Item item) {
        // A fresh ore is placed each call, because the previous call broke it.
        p.level.setBlock(ORE, LibBlocks.BAUXITE_ORE.get().defaultBlockState(), Block.UPDATE_ALL);
        p.player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        // Breaking the block through the player's game mode makes the loot table see the held tool
        // and its enchantments.
        p.player.gameMode.destroyBlock(ORE);
        int n = p.dropped(item);
        // Discards every item entity within two blocks so the next call counts from zero.
        p.level.getEntitiesOfClass(ItemEntity.class, new AABB(ORE).inflate(2), e -> true).forEach(ItemEntity::discard);
        return n;
    }

    @Test
    void bauxiteOreDropsBauxiteTheOreUnderSilkTouchAndMoreUnderFortune() {
        Play p = new Play();
        int plain = mine(p, new ItemStack(LibItems.STEEL_PICKAXE.get()), LibItems.BAUXITE.get());
        // Unenchanted, the ore drops between 2 and 4 bauxite.
        assertTrue(plain >= 2 && plain <= 4, "2 to 4 bauxite: " + plain);

        ItemStack silk = new ItemStack(LibItems.STEEL_PICKAXE.get());
        silk.enchant(enchantment(p, Enchantments.SILK_TOUCH), 1);
        // Silk touch drops exactly one ore block item.
        assertEquals(1, mine(p, silk, LibBlocks.BAUXITE_ORE.get().asItem()));
        assertEquals(0, p.dropped(LibItems.BAUXITE.get()));

        ItemStack fortune = new ItemStack(LibItems.STEEL_PICKAXE.get());
        fortune.enchant(enchantment(p, Enchantments.FORTUNE), 3);
        int most = 0;
        // Fortune's multiplier is random, so the best of 30 mines is kept and compared with the
        // plain maximum of 4.
        for (int i = 0; i < 30; i++) most = Math.max(most, mine(p, fortune, LibItems.BAUXITE.get()));
        assertTrue(most > 4, "Fortune III multiplies the drop past the plain most of 4: " + most);
    }

    @Test
    void villagersDropFleshThatComesCookedWhenTheyBurn() {
        Play p = new Play();
        int raw = 0, cooked = 0;
        for (int i = 0; i < 40; i++) {
            // 40 villagers in all: the first 20 die unburnt, and the last 20 are set on fire
            // first.
            Mob villager = EntityType.VILLAGER.spawn(p.level, new BlockPos(0, 64, 0), net.minecraft.world.entity.MobSpawnType.COMMAND);
            if (i >= 20) villager.setRemainingFireTicks(100);
            // 1000 damage from a player attack kills the villager, and the attack counts as a
            // player kill for the loot.
            villager.hurt(p.player.damageSources().playerAttack(p.player), 1000);
            // After the 20th villager, the counts cover only unburnt deaths.
            if (i == 19) { raw = p.dropped(LibItems.FLESH.get()); cooked = p.dropped(LibItems.COOKED_FLESH.get()); }
        }
        // Twenty villagers dropping 0 to 2 flesh each gives at most 40 raw flesh, and no cooked
        // flesh while none burned.
        assertTrue(raw > 0 && raw <= 40 && cooked == 0, "0 to 2 raw flesh a villager: " + raw);
        // The raw count is unchanged after the 20 burning deaths, so a burning villager drops no
        // raw flesh.
        assertEquals(raw, p.dropped(LibItems.FLESH.get()), "a burning villager drops no raw flesh");
        assertTrue(p.dropped(LibItems.COOKED_FLESH.get()) > 0);
    }

    @Test
    void aModifierChanceIsRolledOnce() {
        Play p = new Play();
        Mob shulker = EntityType.SHULKER.create(p.level);
        // Entity context for a shulker at its own position, which the shulker loot table and its
        // modifiers need.
        LootParams params = new LootParams.Builder(p.level).withParameter(LootContextParams.THIS_ENTITY, shulker)
                .withParameter(LootContextParams.ORIGIN, shulker.position()).create(LootContextParamSets.ENTITY);
        LootTable table = p.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("entities/shulker")));
        // The extra shell's 0.75 chance passes on the first roll; a second roll would fail it.
        LootContext context = new LootContext.Builder(params).withOptionalRandomSeed(Play.seed(0.75F, true, false)).create(Optional.empty());
        // Exactly one shell shows the modifier's chance was rolled once, with a seed whose first
        // roll passes 0.75.
        assertEquals(1, table.getRandomItems(context).stream().filter(s -> s.is(Items.SHULKER_SHELL)).count());
    }
}
