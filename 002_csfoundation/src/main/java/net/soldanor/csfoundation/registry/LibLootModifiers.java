/*
 * Registers the codecs that let global loot modifier data files name csfoundation:add_item or
 * csfoundation:mob_drop as their type, so those files decode into AddItemModifier and
 * MobDropModifier objects.
 */
package net.soldanor.csfoundation.registry;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.soldanor.csfoundation.api.datagen.loot.AddItemModifier;
import net.soldanor.csfoundation.api.datagen.loot.MobDropModifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LibLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "csfoundation");
    /**
     * The CODEC field is itself handed over as the supplier, so the codec is read when the
     * registry event runs rather than when this class loads.
     */
    public static final Supplier<MapCodec<AddItemModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final Supplier<MapCodec<MobDropModifier>> MOB_DROP =
            LOOT_MODIFIER_SERIALIZERS.register("mob_drop", MobDropModifier.CODEC);

    public static void register(IEventBus eventBus) {
        // Must run on the mod event bus before loot modifier files are loaded, or their type names
        // will not resolve.
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
