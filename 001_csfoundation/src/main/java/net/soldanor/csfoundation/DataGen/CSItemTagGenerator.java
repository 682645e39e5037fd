/*
 * Generates the item tag data for the csfoundation namespace. The constructor hands the pack
 * output, both lookup futures and the optional file helper to the item tag provider. The single
 * override then fills every tag in one pass, adding the mod's registered items and a few base-game
 * items. The bleeding cure tag filled here is the one that Bleeding reads when it builds its list
 * of curative items.
 */
package net.soldanor.csfoundation.DataGen;

import java.util.concurrent.CompletableFuture;

import net.soldanor.csfoundation.Registry.LibBlocks;
import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("CodeBlock2Expr")
public class CSItemTagGenerator extends ItemTagsProvider {

    /**
     * The two futures pass straight through to the parent provider. The "csfoundation" string sets
     * the namespace that the tag files are written under, and the file helper may be null.
     */
    public CSItemTagGenerator(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> tagCompletableFuture1, CompletableFuture<TagsProvider.TagLookup<Block>> tagCompletableFuture2, @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput,tagCompletableFuture1,tagCompletableFuture2,"csfoundation",existingFileHelper);
    }

    /**
     * Each statement takes one tag key and adds the listed items to it. It calls get() on every
     * registry object, so all of them must already hold their values when data generation runs.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {



        // Twenty armor pieces, four for each of five materials, go into this one tag, so a new
        // armor material needs all four of its pieces added here.
        this.m_206424_(ItemTags.f_265942_).m_255179_(LibItems.PLATINUM_HELMET.get(),LibItems.PLATINUM_CHESTPLATE.get(),LibItems.PLATINUM_LEGGINGS.get(),LibItems.PLATINUM_BOOTS.get(),LibItems.TITANIUM_HELMET.get(),LibItems.TITANIUM_CHESTPLATE.get(),LibItems.TITANIUM_LEGGINGS.get(),LibItems.TITANIUM_BOOTS.get(),LibItems.STEEL_HELMET.get(),LibItems.STEEL_CHESTPLATE.get(),LibItems.STEEL_LEGGINGS.get(),LibItems.STEEL_BOOTS.get(),LibItems.BLACK_DIAMOND_HELMET.get(),LibItems.BLACK_DIAMOND_CHESTPLATE.get(),LibItems.BLACK_DIAMOND_LEGGINGS.get(),LibItems.BLACK_DIAMOND_BOOTS.get(),LibItems.OPAL_HELMET.get(),LibItems.OPAL_CHESTPLATE.get(),LibItems.OPAL_LEGGINGS.get(),LibItems.OPAL_BOOTS.get());
        this.m_206424_(ItemTags.f_13151_).m_255179_(LibItems.INGOT_ROSE_GOLD.get(),LibItems.NUGGET_ROSE_GOLD.get());
        // Only this entry starts from a block. The static Item call turns it into the item that an
        // item tag takes.
        this.m_206424_(ItemTags.f_13165_).m_255245_(Item.m_41439_(LibBlocks.COBBLED_COCOALITH.get()));
        // The five tool tags that follow each list the same five materials in the same order, so a
        // new tool material has to be added to each of them.
        this.m_206424_(ItemTags.f_271360_).m_255179_(LibItems.BLACK_DIAMOND_PICKAXE.get(),LibItems.TITANIUM_PICKAXE.get(),LibItems.PLATINUM_PICKAXE.get(),LibItems.STEEL_PICKAXE.get(),LibItems.OPAL_PICKAXE.get());
        this.m_206424_(ItemTags.f_271298_).m_255179_(LibItems.BLACK_DIAMOND_HOE.get(),LibItems.TITANIUM_HOE.get(),LibItems.PLATINUM_HOE.get(),LibItems.STEEL_HOE.get(),LibItems.OPAL_HOE.get());
        this.m_206424_(ItemTags.f_271388_).m_255179_(LibItems.BLACK_DIAMOND_SWORD.get(),LibItems.TITANIUM_SWORD.get(),LibItems.PLATINUM_SWORD.get(),LibItems.STEEL_SWORD.get(),LibItems.OPAL_SWORD.get());
        this.m_206424_(ItemTags.f_271207_).m_255179_(LibItems.BLACK_DIAMOND_AXE.get(),LibItems.TITANIUM_AXE.get(),LibItems.PLATINUM_AXE.get(),LibItems.STEEL_AXE.get(),LibItems.OPAL_AXE.get());
        this.m_206424_(ItemTags.f_271138_).m_255179_(LibItems.BLACK_DIAMOND_SHOVEL.get(),LibItems.TITANIUM_SHOVEL.get(),LibItems.PLATINUM_SHOVEL.get(),LibItems.STEEL_SHOVEL.get(),LibItems.OPAL_SHOVEL.get());
        // This tag key comes from the mod's own LibTags rather than the base game's ItemTags.
        this.m_206424_(LibTags.Items.KNIVES).m_255179_(LibItems.AMBER_KNIFE.get(),LibItems.ALUMINIUM_KNIFE.get(),LibItems.BRASS_KNIFE.get(),LibItems.PLATINUM_KNIFE.get(),LibItems.TITANIUM_KNIFE.get(),LibItems.STEEL_KNIFE.get(),LibItems.ROSE_GOLD_KNIFE.get(),LibItems.TIN_KNIFE.get(),LibItems.SILVER_KNIFE.get(),LibItems.NICKEL_KNIFE.get(),LibItems.ZINC_KNIFE.get(),LibItems.URANIUM_DAGGER.get(),LibItems.COBALT_KNIFE.get(),LibItems.LITHIUM_KNIFE.get(),LibItems.MALACHITE_KNIFE.get(),LibItems.URANIUM_DAGGER.get(),LibItems.OBSIDIAN_KNIFE.get(),LibItems.AMBER_KNIFE.get(),LibItems.BLACK_DIAMOND_KNIFE.get(),LibItems.BLOODSTONE_KNIFE.get(),LibItems.CITRINE_KNIFE.get(),LibItems.FLUORITE_KNIFE.get(),LibItems.JADE_KNIFE.get(),LibItems.JASPER_KNIFE.get(),LibItems.ONYX_KNIFE.get(),LibItems.ROSE_QUARTZ_KNIFE.get(),LibItems.RUBY_KNIFE.get(),LibItems.SAPPHIRE_KNIFE.get(),LibItems.TOPAZ_KNIFE.get(),LibItems.STONE_KNIFE.get(),LibItems.IRON_KNIFE.get(),LibItems.GOLD_KNIFE.get(),LibItems.DIAMOND_KNIFE.get(),LibItems.NETHERITE_KNIFE.get());
        // This entry repeats the pickaxe, hoe, sword, axe, shovel and knife lists from the
        // statements above under one more tag. Any tool added to those lists must also be added
        // here, or it will be missing from this tag.
        this.m_206424_(ItemTags.f_271540_).m_255179_(LibItems.BLACK_DIAMOND_PICKAXE.get(),LibItems.TITANIUM_PICKAXE.get(),LibItems.PLATINUM_PICKAXE.get(),LibItems.STEEL_PICKAXE.get(),LibItems.OPAL_PICKAXE.get(),LibItems.BLACK_DIAMOND_HOE.get(),LibItems.TITANIUM_HOE.get(),LibItems.PLATINUM_HOE.get(),LibItems.STEEL_HOE.get(),LibItems.OPAL_HOE.get(),LibItems.BLACK_DIAMOND_SWORD.get(),LibItems.TITANIUM_SWORD.get(),LibItems.PLATINUM_SWORD.get(),LibItems.STEEL_SWORD.get(),LibItems.OPAL_SWORD.get(),LibItems.BLACK_DIAMOND_AXE.get(),LibItems.TITANIUM_AXE.get(),LibItems.PLATINUM_AXE.get(),LibItems.STEEL_AXE.get(),LibItems.OPAL_AXE.get(),LibItems.BLACK_DIAMOND_SHOVEL.get(),LibItems.TITANIUM_SHOVEL.get(),LibItems.PLATINUM_SHOVEL.get(),LibItems.STEEL_SHOVEL.get(),LibItems.OPAL_SHOVEL.get(),LibItems.AMBER_KNIFE.get(),LibItems.ALUMINIUM_KNIFE.get(),LibItems.BRASS_KNIFE.get(),LibItems.PLATINUM_KNIFE.get(),LibItems.TITANIUM_KNIFE.get(),LibItems.STEEL_KNIFE.get(),LibItems.ROSE_GOLD_KNIFE.get(),LibItems.TIN_KNIFE.get(),LibItems.SILVER_KNIFE.get(),LibItems.NICKEL_KNIFE.get(),LibItems.ZINC_KNIFE.get(),LibItems.URANIUM_DAGGER.get(),LibItems.COBALT_KNIFE.get(),LibItems.LITHIUM_KNIFE.get(),LibItems.MALACHITE_KNIFE.get(),LibItems.URANIUM_DAGGER.get(),LibItems.OBSIDIAN_KNIFE.get(),LibItems.AMBER_KNIFE.get(),LibItems.BLACK_DIAMOND_KNIFE.get(),LibItems.BLOODSTONE_KNIFE.get(),LibItems.CITRINE_KNIFE.get(),LibItems.FLUORITE_KNIFE.get(),LibItems.JADE_KNIFE.get(),LibItems.JASPER_KNIFE.get(),LibItems.ONYX_KNIFE.get(),LibItems.ROSE_QUARTZ_KNIFE.get(),LibItems.RUBY_KNIFE.get(),LibItems.SAPPHIRE_KNIFE.get(),LibItems.TOPAZ_KNIFE.get(),LibItems.STONE_KNIFE.get(),LibItems.IRON_KNIFE.get(),LibItems.GOLD_KNIFE.get(),LibItems.DIAMOND_KNIFE.get(),LibItems.NETHERITE_KNIFE.get());

        // Bleeding.getCurativeItems reads this tag at runtime, so the items listed here are the
        // ones that count as cures for bleeding.
        this.m_206424_(LibTags.Items.BLEEDING_CURES).m_255245_(LibItems.COTTON_BANDAGE.get());
        // The radiation cure tag holds two base-game items, referenced through Items rather than
        // LibItems.
        this.m_206424_(LibTags.Items.RADIATION_CURES).m_255179_(Items.f_42436_,Items.f_42437_);
    }
}
