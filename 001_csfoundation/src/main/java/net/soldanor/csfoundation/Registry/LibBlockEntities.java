/*
 * Declares the deferred registry for block entity types under the csfoundation namespace, plus two
 * entries in it. Each entry ties a block entity constructor to one block from LibBlocks. The mod
 * event bus must be passed to register so that the entries are created during registration.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Blocks.BlockEntities.AlloyingFurnaceBlockEntity;
import net.soldanor.csfoundation.Blocks.BlockEntities.FermenterBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class LibBlockEntities {
    /**
     * Must stay above the entries below. Static fields initialise in textual order, and each entry
     * calls register on this field.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "csfoundation");
    public static void register(IEventBus bus) {
        BLOCK_ENTITY.register(bus);
    }

    public static final Supplier<BlockEntityType<FermenterBlockEntity>> FERMENTER_BE = BLOCK_ENTITY.register("fermenter_be",
            () -> BlockEntityType.Builder.m_155273_(FermenterBlockEntity::new, new Block[]{LibBlocks.FERMENTER.get()}).m_58966_(null));

    public static final Supplier<BlockEntityType<AlloyingFurnaceBlockEntity>> ALLOYING_FURNACE_BE = BLOCK_ENTITY.register("alloying_furnace_be",
            () -> BlockEntityType.Builder.m_155273_(AlloyingFurnaceBlockEntity::new, new Block[]{LibBlocks.ALLOYING_FURNACE.get()}).m_58966_(null));

}
