/*
 * Defines the mod's tool tiers as static constants, each a ForgeTier built from mining level,
 * durability, mining speed, attack damage bonus, enchantability, a block tag and a
 * repair-ingredient supplier. Only PLATINUM and TITANIUM are also registered with
 * TierSortingRegistry, which sorts them after NETHERITE. The other tiers are plain ForgeTier
 * objects. Static fields initialize in declaration order, so PLATINUM must stay above TITANIUM,
 * whose sort list refers to it.
 */
package net.soldanor.csfoundation.Registry;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

/**
 * Holds constants only. Each repair ingredient sits behind a lambda, so its LibItems lookup runs
 * when the ingredient is requested, not when this class loads.
 */
public class LibToolTiers {
    // Metal Tiers
    public static final Tier PLATINUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3266, 11.0f, 5.0f, 16,
                    LibTags.Blocks.NEEDS_PLATINUM_TOOL, () -> Ingredient.m_43929_(LibItems.INGOT_PLATINUM.get())),
            new ResourceLocation("csfoundation", "platinum"),
            List.of(Tiers.NETHERITE), List.of()
    );
    /**
     * Sorted after NETHERITE and PLATINUM with no "before" tiers, so TITANIUM ranks above
     * PLATINUM.
     */
    public static final Tier TITANIUM = TierSortingRegistry.registerTier(
            new ForgeTier(6, 6456, 14.0f, 7.0f, 18,
                    LibTags.Blocks.NEEDS_TITANIUM_TOOL, () -> Ingredient.m_43929_(LibItems.INGOT_TITANIUM.get())),
            new ResourceLocation("csfoundation", "titanium"),
            List.of(Tiers.NETHERITE, PLATINUM), List.of()
    );

    /**
     * STEEL and BRASS share level 3 and a block tag, but differ in durability (751 vs 801) and
     * enchantability (8 vs 11).
     */
    public static final Tier STEEL = new ForgeTier(3, 751, 7.5f, 2.5f, 8,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.INGOT_STEEL.get()));
    public static final Tier BRASS = new ForgeTier(3, 801, 6.5f, 1.0f, 11,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.INGOT_BRASS.get()));

    /**
     * Level 10, with 999999 for durability, speed, damage bonus and enchantability, puts every raw
     * stat above all other tiers here. It is not added to TierSortingRegistry.
     */
    public static final Tier ADMIN = new ForgeTier(10, 999999, 999999, 999999, 999999,
            BlockTags.f_144284_, () -> Ingredient.m_43927_(ItemStack.f_41583_));


    public static final Tier BLACK_DIAMOND = new ForgeTier(3, 1756, 7.5f, 3.0f, 11,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.BLACK_DIAMOND_CRYSTAL.get()));
    /**
     * Level 4 equals vanilla netherite's level, and it uses Forge's netherite-tool block tag
     * instead of a tag of its own. Its 18.0 speed is the highest here apart from ADMIN.
     */
    public static final Tier OPAL = new ForgeTier(4, 1869, 18.0f, 4.0f, 15,
            Tags.Blocks.NEEDS_NETHERITE_TOOL, () -> Ingredient.m_43929_(LibItems.OPAL_CRYSTAL.get()));

    // Gemstone Tiers
    public static final Tier RUBY = new ForgeTier(3, 1451, 8.5f, 1.0f, 11,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.RUBY.get()));

    public static final Tier SAPPHIRE = new ForgeTier(3, 1641, 8.0f, 1.0f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.SAPPHIRE.get()));

    /**
     * Most level-2 entries share this block tag, most level-3 entries share another, and the
     * level-1 entries use a third.
     */
    public static final Tier MALACHITE = new ForgeTier(2, 551, 6.5f, 1.0f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.MALACHITE.get()));

    public static final Tier ALUMINIUM = new ForgeTier(2, 151, 4.0f, 1.0f, 22,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_ALUMINIUM.get()));
    public static final Tier AMBER = new ForgeTier(2, 251, 8.0f, 1.0f, 15,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.AMBER_CRYSTAL.get()));
    /**
     * At 2056, BLOODSTONE has the highest durability in the gemstone group.
     */
    public static final Tier BLOODSTONE = new ForgeTier(3, 2056, 8.0f, 1.0f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(LibItems.BLOODSTONE.get()));
    public static final Tier CITRINE = new ForgeTier(2, 411, 7.0f, 1.0f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.CITRINE.get()));
    public static final Tier COBALT = new ForgeTier(3, 1876, 7.5f, 1.0f, 10,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_COBALT.get()));
    public static final Tier JADE = new ForgeTier(2, 126, 9.0f, 1.0f, 13,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.JADE.get()));
    public static final Tier JASPER = new ForgeTier(2, 621, 6.0f, 1.0f, 8,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.JASPER.get()));
    public static final Tier LITHIUM = new ForgeTier(1, 106, 4.0f, 1.0f, 14,
            BlockTags.f_144286_, () -> Ingredient.m_43929_(LibItems.INGOT_LITHIUM.get()));
    public static final Tier ONYX = new ForgeTier(2, 801, 6.0f, 1.0f, 4,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.ONYX.get()));
    /**
     * A durability of 1 means the tool breaks on its first point of damage. In return it gets 12.0
     * speed and 40 enchantability, the highest enchantability here apart from ADMIN.
     */
    public static final Tier ROSE_QUARTZ = new ForgeTier(1, 1, 12.0f, 1.0f, 40,
            BlockTags.f_144286_, () -> Ingredient.m_43929_(LibItems.ROSE_QUARTZ.get()));
    /**
     * Same stats as ROSE_QUARTZ; only the repair item differs.
     */
    public static final Tier FLUORITE = new ForgeTier(1, 1, 12.0f, 1.0f, 40,
            BlockTags.f_144286_, () -> Ingredient.m_43929_(LibItems.FLUORITE.get()));
    public static final Tier TOPAZ = new ForgeTier(2, 351, 9.0f, 1.0f, 11,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.TOPAZ.get()));
    /**
     * Repairs with a vanilla item instead of a LibItems entry. Its durability of 51 is the lowest
     * here apart from the two tiers at 1.
     */
    public static final Tier OBSIDIAN = new ForgeTier(3, 51, 7.0f, 1.0f, 10,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(Items.f_41999_));

    // Metal Tiers
    public static final Tier NICKEL = new ForgeTier(2, 161, 5.0f, 2.0f, 15,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_NICKEL.get()));
    public static final Tier ROSE_GOLD = new ForgeTier(2, 121, 7.0f, 1.0f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_ROSE_GOLD.get()));
    /**
     * TIN's 30 enchantability is the highest in the metal group below.
     */
    public static final Tier TIN = new ForgeTier(2, 111, 5.0f, 1.0f, 30,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_TIN.get()));
    public static final Tier SILVER = new ForgeTier(2, 251, 5.0f, 1.0f, 8,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_SILVER.get()));
    public static final Tier URANIUM = new ForgeTier(2, 151, 6.0f, 1.0f, 7,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_URANIUM.get()));
    public static final Tier ZINC = new ForgeTier(2, 116, 5.0f, 1.0f, 22,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(LibItems.INGOT_ZINC.get()));
}
