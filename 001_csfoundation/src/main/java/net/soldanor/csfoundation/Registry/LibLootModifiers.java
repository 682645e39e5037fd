/*
 * Registers two global loot modifier codecs in Forge's loot modifier serializer registry under the
 * csfoundation namespace, once register has attached that registry to the mod event bus.
 */
package net.soldanor.csfoundation.Registry;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Utility.Loot.AddItemModifier;
import net.soldanor.csfoundation.Utility.Loot.FleshLootModifier;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LibLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "csfoundation");
    public static void register(IEventBus bus) {
        LOOT_MODIFIER_SERIALIZERS.register(bus);
    }

    /**
     * Each CODEC field is passed directly as the entry's supplier. Loot modifier data must name
     * the resulting ids, csfoundation:add_item and csfoundation:add_flesh.
     */
    public static final Supplier<Codec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final Supplier<Codec<? extends IGlobalLootModifier>> ADD_FLESH = LOOT_MODIFIER_SERIALIZERS.register("add_flesh", FleshLootModifier.CODEC);
}
