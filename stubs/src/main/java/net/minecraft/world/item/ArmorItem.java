// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item implements Equipable {
    protected final ArmorItem.Type type;
    protected final Holder<ArmorMaterial> material;
    private final Supplier<ItemAttributeModifiers> defaultModifiers;

    public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        // Minecraft's constructor also registers a dispenser behavior that equips this armor; this
        // one does not.
        super(properties);
        this.material = material; this.type = type;
        this.defaultModifiers = Suppliers.memoize(() -> {
            int defense = material.value().getDefense(type);
            float toughness = material.value().toughness();
            ItemAttributeModifiers.Builder b = ItemAttributeModifiers.builder();
            EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(type.getSlot());
            ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.getName());
            b.add(Attributes.ARMOR, new AttributeModifier(id, defense, AttributeModifier.Operation.ADD_VALUE), group);
            b.add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, toughness, AttributeModifier.Operation.ADD_VALUE), group);
            float kr = material.value().knockbackResistance();
            if (kr > 0.0F) b.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, kr, AttributeModifier.Operation.ADD_VALUE), group);
            return b.build();
        });
    }
    public ArmorItem.Type getType() { return type; }
    public Holder<ArmorMaterial> getMaterial() { return material; }
    @Override public int getEnchantmentValue() { return material.value().enchantmentValue(); }
    @Override public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return material.value().repairIngredient().get().test(repair) || super.isValidRepairItem(toRepair, repair); }
    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return swapWithEquipmentSlot(this, level, player, hand); }
    @Override public ItemAttributeModifiers getDefaultAttributeModifiers() { return defaultModifiers.get(); }
    public int getDefense() { return material.value().getDefense(type); }
    public float getToughness() { return material.value().toughness(); }
    @Override public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }
    @Override public Holder<SoundEvent> getEquipSound() { return material.value().equipSound(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"),
        BOOTS(EquipmentSlot.FEET, 13, "boots"), BODY(EquipmentSlot.BODY, 16, "body");
        private final EquipmentSlot slot; private final String name; private final int unitDurability;
        Type(EquipmentSlot slot, int unitDurability, String name) { this.slot = slot; this.name = name; this.unitDurability = unitDurability; }
        public int getDurability(int multiplier) { return unitDurability * multiplier; }
        public EquipmentSlot getSlot() { return slot; }
        public String getName() { return name; }
        public boolean hasTrims() { return this == HELMET || this == CHESTPLATE || this == LEGGINGS || this == BOOTS; }
        public String getSerializedName() { return name; }
    }
}
