/*
 * Five armor materials, each an enum constant that holds fixed stats and answers the ArmorMaterial
 * overrides below by reading its own fields. Per-slot values come from four-entry arrays indexed
 * by the slot type's ordinal. The per-slot figure at the first override is a shared base array
 * scaled by the constant's multiplier. Repair items are looked up through suppliers only when
 * asked for, so the item registry is read after the enum has loaded.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum LibArmorTiers implements ArmorMaterial {
    OPAL(
            "opal",                  // name
            42,                       // durabilityMultiplier
            new int[]{ 5, 9, 7, 4 },  // protectionAmounts
            15,                       // enchantmentValue
            SoundEvents.f_11673_,     // equipSound
            3.0F,                     // toughness
            0.25F,                    // knockbackResistance
            () -> Ingredient.m_43929_(new ItemLike[]{LibItems.OPAL_CRYSTAL.get()})
    ),
    PLATINUM(
            "platinum",               // name
            52,                       // durabilityMultiplier
            new int[]{ 5, 9, 7, 4 },  // protectionAmounts
            18,                       // enchantmentValue
            SoundEvents.f_11679_,     // equipSound
            3.0F,                     // toughness
            0.25F,                    // knockbackResistance
            () -> Ingredient.m_43929_(new ItemLike[]{LibItems.INGOT_PLATINUM.get()})
    ),
    TITANIUM(
            "titanium",               // name
            98,                       // durabilityMultiplier
            new int[]{ 6, 12, 10, 5 },  // protectionAmounts
            23,                       // enchantmentValue
            SoundEvents.f_11679_,     // equipSound
            6.0F,                     // toughness
            0.45F,                    // knockbackResistance
            () -> Ingredient.m_43929_(new ItemLike[]{LibItems.INGOT_TITANIUM.get()})
    ),
    BLACK_DIAMOND(
            "black_diamond",          // name
            37,                       // durabilityMultiplier
            new int[]{ 3, 8, 6, 3 },  // protectionAmounts
            16,                       // enchantmentValue
            SoundEvents.f_11673_,     // equipSound
            1.0F,                     // toughness
            0.05F,                    // knockbackResistance
            () -> Ingredient.m_43929_(new ItemLike[]{LibItems.BLACK_DIAMOND_CRYSTAL.get()})
    ),
    STEEL(
            "steel",                  // name
            35,                       // durabilityMultiplier
            new int[]{ 3, 7, 6, 3 },  // protectionAmounts
            10,                       // enchantmentValue
            SoundEvents.f_11677_,     // equipSound
            3.0F,                     // toughness
            0.15F,                    // knockbackResistance
            () -> Ingredient.m_43929_(new ItemLike[]{LibItems.INGOT_STEEL.get()})
    );

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a supplier because enum constants are built when the class loads. The lambda reads
     * LibItems only when the repair ingredient is requested, and it builds a new Ingredient on
     * every call.
     */
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Shared by every constant and indexed by slot ordinal 0 to 3. An ordinal past 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 16, 13};

    LibArmorTiers(String name, int durabilityMultiplier, int[] protectionAmounts,
                  int enchantmentValue, SoundEvent equipSound, float toughness,
                  float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type slot) {
        // Multiplies the shared base for the slot by this constant's multiplier. For TITANIUM at
        // ordinal 1 that is 16 * 98 = 1568, and for STEEL at ordinal 0 it is 11 * 35 = 385.
        return BASE_DURABILITY[slot.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type slot) {
        // Read straight from the constant's own array by slot ordinal, so OPAL at ordinal 1 gives
        // 9 and TITANIUM gives 12.
        return protectionAmounts[slot.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the stored supplier on each call, so the referenced item is read at that moment
        // rather than when the enum was built.
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace to the lowercase name, giving for example
        // csfoundation:black_diamond.
        return "csfoundation:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }

}
