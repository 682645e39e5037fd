/*
 * Declares every block of the csfoundation namespace as a deferred entry of BLOCKS; all but the
 * two crops go through registerBlock, which also queues a same-named block item in LibItems.ITEMS.
 * Private factories build the shared property sets per material, and each stair, slab or wall
 * copies the properties of a full block declared above it, stairs taking its default state too. No
 * block exists while the class loads: each supplier runs when the block registry fires, after
 * register(IEventBus) has attached BLOCKS to the mod bus. The loot provider lists its known blocks
 * from BLOCKS, so each entry here needs a loot table.
 */
package net.soldanor.csfoundation.registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.api.blocks.HorizontalLampBlock;
import net.soldanor.csfoundation.api.blocks.LampBlock;
import net.soldanor.csfoundation.api.blocks.ToggleableLanternBlock;
import net.soldanor.csfoundation.blocks.LeadLever;
import net.soldanor.csfoundation.blocks.NetworkRelayInputBlock;
import net.soldanor.csfoundation.blocks.NetworkRelayOutputBlock;
import net.soldanor.csfoundation.blocks.plants.AcidMushroomCrop;
import net.soldanor.csfoundation.blocks.plants.CottonCrop;
import net.soldanor.csfoundation.blocks.plants.OceanShroom;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds every block of the "csfoundation" namespace. The registry name of each entry is its field
 * name in lower case, which datagen relies on to find a family's stairs, slabs and walls. Every
 * block but the two crops also gets a block item in LibItems.ITEMS; the crops are planted from
 * the cotton and acid mushroom spore items that LibItems registers itself.
 */
public class LibBlocks {
    /**
     * BLOCKS has to stay above every entry: static fields initialise from top to bottom and
     * registerBlock reads it, so declared lower it would still be null when the first entry calls
     * register and class loading would fail. Entries are named csfoundation:<name>, with the name
     * passed to register.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("csfoundation");

    /**
     * Steel is metal() with blast resistance fixed at 1200, the same as obsidian, and the
     * netherite block sound; this sound call comes after metal()'s and replaces the metal sound.
     * For example steel(6F) gives hardness 6, resistance 1200, gray map colour and the
     * correct-tool rule.
     */
    private static BlockBehaviour.Properties steel(float hardness) {
        return metal(hardness, 1200F).sound(SoundType.NETHERITE_BLOCK);
    }

    /**
     * Shared base for steel and the plain metal blocks. The gray map colour is a default that
     * callers replace by chaining mapColor, as the aluminium blocks do;
     * requiresCorrectToolForDrops means a block broken by hand, or with a tool that does not count
     * as correct for it, drops nothing.
     */
    private static BlockBehaviour.Properties metal(float hardness, float resistance) {
        return BlockBehaviour.Properties.of().strength(hardness, resistance).mapColor(DyeColor.GRAY)
                .sound(SoundType.METAL).requiresCorrectToolForDrops();
    }

    /**
     * The one-argument strength sets hardness and blast resistance to the same value, so ore()
     * always gives 5 and 5; only the sound varies, stone for the surface ores and deepslate for
     * the deep ones. No map colour is set.
     */
    private static BlockBehaviour.Properties ore(SoundType sound) {
        return BlockBehaviour.Properties.of().strength(5F).sound(sound).requiresCorrectToolForDrops();
    }

    /**
     * Gem blocks get hardness 5 and resistance 6, the numbers of a vanilla iron block, with the
     * amethyst sound; the ruby and sapphire families add their red or blue map colour on top.
     */
    private static BlockBehaviour.Properties gem() {
        return BlockBehaviour.Properties.of().strength(5F, 6F).sound(SoundType.AMETHYST).requiresCorrectToolForDrops();
    }

    /**
     * Every stone family goes through this with its own numbers: limestone passes 1.5 and 6, the
     * values of vanilla stone, while reinforced concrete passes 3 and 1200. All of them require
     * the correct tool.
     */
    private static BlockBehaviour.Properties stone(float hardness, float resistance, DyeColor color) {
        return BlockBehaviour.Properties.of().strength(hardness, resistance).mapColor(color).requiresCorrectToolForDrops();
    }

    /**
     * Mesh takes hardness 3 and resistance 8 in every colour. noOcclusion keeps neighbouring faces
     * from being culled against it, which a model with gaps needs so the world behind stays
     * visible; stairs and slabs copied from a mesh inherit the flag.
     */
    private static BlockBehaviour.Properties mesh() {
        return BlockBehaviour.Properties.of().strength(3F, 8F).mapColor(DyeColor.GRAY).sound(SoundType.CHAIN)
                .noOcclusion().requiresCorrectToolForDrops();
    }

    /**
     * The lamps emit full light only while lit.
     */
    private static BlockBehaviour.Properties lamp() {
        // Without requiresCorrectToolForDrops a lamp drops even when broken by hand. The light
        // function reads LIT from every state, so a block given these properties must declare that
        // property or getValue throws when the light level is computed; lit gives 15 and unlit 0.
        // Resistance 1200 matches steel, while hardness is only 2.5.
        return BlockBehaviour.Properties.of().strength(2.5F, 1200F).mapColor(DyeColor.GRAY).sound(SoundType.GLASS)
                .lightLevel(state -> state.getValue(BlockStateProperties.LIT) ? 15 : 0);
    }

    /**
     * The lit level is the argument, 15 for STEEL_LANTERN and 10 for STEEL_SOUL_LANTERN, with 0
     * while unlit; the same LIT precondition as lamp() applies. Resistance is 600, half of
     * steel's, and drops need no correct tool.
     */
    private static BlockBehaviour.Properties lantern(int light) {
        return BlockBehaviour.Properties.of().strength(2.5F, 600F).mapColor(DyeColor.GRAY).sound(SoundType.LANTERN)
                .noOcclusion().lightLevel(state -> state.getValue(BlockStateProperties.LIT) ? light : 0);
    }

    /**
     * Crystal light is fixed and ignores the state, so a bud glows with no LIT property: the
     * uranium stages pass 1, 2, 4 and 5 from small bud to cluster. strength(1.5F) sets both
     * hardness and resistance to 1.5.
     */
    private static BlockBehaviour.Properties crystal(int light) {
        return BlockBehaviour.Properties.of().strength(1.5F).mapColor(DyeColor.LIME).sound(SoundType.AMETHYST_CLUSTER)
                .noOcclusion().lightLevel(state -> light).requiresCorrectToolForDrops();
    }

    //Steel
    public static final DeferredBlock<Block> BOLTED_STEEL = registerBlock("bolted_steel",
            () -> new Block(steel(6F)));
    /**
     * A lamp, not a steel block: built with lamp(), it mines at hardness 2.5 and drops without the
     * correct tool, and HorizontalLampBlock has to provide the LIT property the light function
     * reads.
     */
    public static final DeferredBlock<Block> FLUORESCENT_STEEL_LAMP = registerBlock("fluorescent_steel_lamp",
            () -> new HorizontalLampBlock(lamp()));
    /**
     * Hazard steel uses steel(5F): hardness 5 against 6 for BOLTED_STEEL, same resistance 1200.
     * Its stairs and slab below take these values through ofFullCopy.
     */
    public static final DeferredBlock<Block> HAZARD_STEEL = registerBlock("hazard_steel",
            () -> new Block(steel(5F)));
    /**
     * HAZARD_STEEL.get() sits inside the supplier, so it runs only when the registry fires, after
     * the HAZARD_STEEL entry added above is bound; called at class load it would fail because
     * nothing is bound yet. ofFullCopy brings over hardness, resistance, sound, map colour and the
     * tool rule.
     */
    public static final DeferredBlock<Block> HAZARD_STEEL_STAIRS = registerBlock("hazard_steel_stairs",
            () -> new StairBlock(HAZARD_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(HAZARD_STEEL.get())));
    /**
     * A slab's state is bottom, top or double, and a double slab is two halves in one block, which
     * is why slab loot such as the provider's createSlabItemTable gives two items for it.
     * SlabBlock takes no base state, unlike the stairs.
     */
    public static final DeferredBlock<Block> HAZARD_STEEL_SLAB = registerBlock("hazard_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(HAZARD_STEEL.get())));
    /**
     * LampBlock shares lamp() with the horizontal lamp above, so both reach light 15 only while
     * LIT is true and both drop when broken by hand.
     */
    public static final DeferredBlock<Block> MODERN_STEEL_LAMP = registerBlock("modern_steel_lamp",
            () -> new LampBlock(lamp()));
    /**
     * With BOLTED_STEEL, one of only two steel(6F) blocks; hardness 6 makes it slower to mine than
     * the hardness 5 steel around it.
     */
    public static final DeferredBlock<Block> RUSTED_BOLTED_STEEL = registerBlock("rusted_bolted_steel",
            () -> new Block(steel(6F)));
    /**
     * Base of the rusted smooth stairs and slab, which copy its hardness 5, resistance 1200 and
     * netherite sound when their suppliers run.
     */
    public static final DeferredBlock<Block> RUSTED_SMOOTH_STEEL = registerBlock("rusted_smooth_steel",
            () -> new Block(steel(5F)));
    /**
     * The stair shape comes from StairBlock and the values from ofFullCopy; to change the stairs
     * alone, chain the change after ofFullCopy rather than editing RUSTED_SMOOTH_STEEL, which
     * would move all three blocks.
     */
    public static final DeferredBlock<Block> RUSTED_SMOOTH_STEEL_STAIRS = registerBlock("rusted_smooth_steel_stairs",
            () -> new StairBlock(RUSTED_SMOOTH_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_SMOOTH_STEEL.get())));
    public static final DeferredBlock<Block> RUSTED_SMOOTH_STEEL_SLAB = registerBlock("rusted_smooth_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_SMOOTH_STEEL.get())));
    /**
     * Same properties as STEEL_BLOCK; only the name, and so the model and loot found by it, tells
     * them apart.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_BLOCK = registerBlock("rusted_steel_block",
            () -> new Block(steel(5F)));
    /**
     * BlockSetType.IRON makes the door open only through redstone, never by hand, and gives it the
     * iron door sounds. metal(5F, 1200F) matches steel(5F) in numbers but keeps the plain metal
     * sound. noOcclusion is needed because a door fills only a thin part of its space, so faces
     * behind it must still be drawn.
     */
    public static final DeferredBlock<DoorBlock> RUSTED_STEEL_DOOR = registerBlock("rusted_steel_door",
            () -> new DoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * The copper sound call follows steel's netherite one and replaces it; hardness 5 and
     * resistance 1200 stay, and the grating's stairs and slab copy the copper sound too.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_GRATING = registerBlock("rusted_steel_grating",
            () -> new Block(steel(5F).sound(SoundType.COPPER)));
    public static final DeferredBlock<Block> RUSTED_STEEL_GRATING_STAIRS = registerBlock("rusted_steel_grating_stairs",
            () -> new StairBlock(RUSTED_STEEL_GRATING.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_GRATING.get())));
    public static final DeferredBlock<Block> RUSTED_STEEL_GRATING_SLAB = registerBlock("rusted_steel_grating_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_GRATING.get())));
    /**
     * mesh() is not steel(): resistance 8 rather than 1200 and hardness 3, so explosions break it
     * far more readily than the steel blocks around it.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_MESH = registerBlock("rusted_steel_mesh",
            () -> new Block(mesh()));
    /**
     * noOcclusion is one of the values ofFullCopy carries over, so the mesh stairs and slab also
     * leave neighbouring faces drawn.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_MESH_STAIRS = registerBlock("rusted_steel_mesh_stairs",
            () -> new StairBlock(RUSTED_STEEL_MESH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_MESH.get())));
    public static final DeferredBlock<Block> RUSTED_STEEL_MESH_SLAB = registerBlock("rusted_steel_mesh_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_MESH.get())));
    /**
     * RotatedPillarBlock stores an axis taken from the face clicked when placing, so the pillar
     * lies along X, Y or Z; its strength and sound are plain steel(5F).
     */
    public static final DeferredBlock<RotatedPillarBlock> RUSTED_STEEL_PILLAR = registerBlock("rusted_steel_pillar",
            () -> new RotatedPillarBlock(steel(5F)));
    /**
     * The same door properties as RUSTED_STEEL_DOOR: iron set type, redstone only, metal(5F,
     * 1200F) with noOcclusion.
     */
    public static final DeferredBlock<DoorBlock> RUSTED_STEEL_SEALED_DOOR = registerBlock("rusted_steel_sealed_door",
            () -> new DoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * Hardness 12 against 5 for the other trapdoors. By vanilla's mining rule of tool speed over
     * hardness over 30 per tick, an unenchanted diamond pickaxe (speed 8) needs about 45 ticks
     * here but 19 on a hardness 5 block.
     */
    public static final DeferredBlock<TrapDoorBlock> RUSTED_STEEL_SEALED_TRAPDOOR = registerBlock("rusted_steel_sealed_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.IRON, metal(12F, 1200F).noOcclusion()));
    /**
     * Built from metal() directly, sheetmetal keeps the metal sound rather than steel's netherite
     * one while matching steel(5F) in hardness and resistance.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_SHEETMETAL = registerBlock("rusted_steel_sheetmetal",
            () -> new Block(metal(5F, 1200F)));
    /**
     * Copying the sheetmetal, these stairs and the slab below sound like metal, not netherite.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_SHEETMETAL_STAIRS = registerBlock("rusted_steel_sheetmetal_stairs",
            () -> new StairBlock(RUSTED_STEEL_SHEETMETAL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_SHEETMETAL.get())));
    public static final DeferredBlock<Block> RUSTED_STEEL_SHEETMETAL_SLAB = registerBlock("rusted_steel_sheetmetal_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_SHEETMETAL.get())));
    /**
     * An iron-set trapdoor like the sealed one, opened only by redstone, but at hardness 5 instead
     * of 12.
     */
    public static final DeferredBlock<TrapDoorBlock> RUSTED_STEEL_TRAPDOOR = registerBlock("rusted_steel_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * Tread is plain steel(5F) with the netherite sound, which its stairs and slab copy.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_TREAD = registerBlock("rusted_steel_tread",
            () -> new Block(steel(5F)));
    public static final DeferredBlock<Block> RUSTED_STEEL_TREAD_STAIRS = registerBlock("rusted_steel_tread_stairs",
            () -> new StairBlock(RUSTED_STEEL_TREAD.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_TREAD.get())));
    public static final DeferredBlock<Block> RUSTED_STEEL_TREAD_SLAB = registerBlock("rusted_steel_tread_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_TREAD.get())));
    /**
     * Like the grating, the vent swaps steel's netherite sound for copper after steel() sets it.
     */
    public static final DeferredBlock<Block> RUSTED_STEEL_VENT = registerBlock("rusted_steel_vent",
            () -> new Block(steel(5F).sound(SoundType.COPPER)));
    public static final DeferredBlock<Block> RUSTED_STEEL_VENT_STAIRS = registerBlock("rusted_steel_vent_stairs",
            () -> new StairBlock(RUSTED_STEEL_VENT.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_VENT.get())));
    public static final DeferredBlock<Block> RUSTED_STEEL_VENT_SLAB = registerBlock("rusted_steel_vent_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_STEEL_VENT.get())));
    /**
     * Rusted tiled steel has the same steel(5F) values as TILED_STEEL further down; the two differ
     * only in name.
     */
    public static final DeferredBlock<Block> RUSTED_TILED_STEEL = registerBlock("rusted_tiled_steel",
            () -> new Block(steel(5F)));
    public static final DeferredBlock<Block> RUSTED_TILED_STEEL_STAIRS = registerBlock("rusted_tiled_steel_stairs",
            () -> new StairBlock(RUSTED_TILED_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUSTED_TILED_STEEL.get())));
    public static final DeferredBlock<Block> RUSTED_TILED_STEEL_SLAB = registerBlock("rusted_tiled_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUSTED_TILED_STEEL.get())));
    /**
     * A third lamp built from lamp(): light 15 while lit, hardness 2.5, drops without the correct
     * tool.
     */
    public static final DeferredBlock<Block> RUSTIC_STEEL_LAMP = registerBlock("rustic_steel_lamp",
            () -> new LampBlock(lamp()));
    public static final DeferredBlock<Block> SMOOTH_STEEL = registerBlock("smooth_steel",
            () -> new Block(steel(5F)));
    /**
     * ofFullCopy reads SMOOTH_STEEL's finished properties when this supplier runs, so the stairs
     * follow the base at each launch without repeating any value.
     */
    public static final DeferredBlock<Block> SMOOTH_STEEL_STAIRS = registerBlock("smooth_steel_stairs",
            () -> new StairBlock(SMOOTH_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_STEEL.get())));
    public static final DeferredBlock<Block> SMOOTH_STEEL_SLAB = registerBlock("smooth_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_STEEL.get())));
    /**
     * The plain steel block; RUSTED_STEEL_BLOCK above has the same steel(5F) properties.
     */
    public static final DeferredBlock<Block> STEEL_BLOCK = registerBlock("steel_block",
            () -> new Block(steel(5F)));
    /**
     * Set up like RUSTED_STEEL_DOOR: redstone only, metal sound, noOcclusion.
     */
    public static final DeferredBlock<DoorBlock> STEEL_DOOR = registerBlock("steel_door",
            () -> new DoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * TransparentBlock skips the face between two touching blocks of its own kind, so a pane of
     * steel glass shows no inner seams, and noOcclusion keeps neighbours' faces drawn behind it.
     * The chain sound replaces netherite, while steel's correct-tool rule stays, so breaking it by
     * hand drops nothing.
     */
    public static final DeferredBlock<Block> STEEL_GLASS = registerBlock("steel_glass",
            () -> new TransparentBlock(steel(5F).sound(SoundType.CHAIN).noOcclusion()));
    /**
     * The copper sound over steel(5F), exactly as on its rusted twin.
     */
    public static final DeferredBlock<Block> STEEL_GRATING = registerBlock("steel_grating",
            () -> new Block(steel(5F).sound(SoundType.COPPER)));
    public static final DeferredBlock<Block> STEEL_GRATING_STAIRS = registerBlock("steel_grating_stairs",
            () -> new StairBlock(STEEL_GRATING.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STEEL_GRATING.get())));
    public static final DeferredBlock<Block> STEEL_GRATING_SLAB = registerBlock("steel_grating_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STEEL_GRATING.get())));
    /**
     * lantern(15): light 15 while LIT is true and 0 otherwise; lantern() sets no tool rule, so it
     * drops when broken by hand.
     */
    public static final DeferredBlock<Block> STEEL_LANTERN = registerBlock("steel_lantern",
            () -> new ToggleableLanternBlock(lantern(15)));
    /**
     * Shares mesh() with RUSTED_STEEL_MESH: hardness 3, resistance 8, chain sound, no occlusion.
     */
    public static final DeferredBlock<Block> STEEL_MESH = registerBlock("steel_mesh",
            () -> new Block(mesh()));
    public static final DeferredBlock<Block> STEEL_MESH_STAIRS = registerBlock("steel_mesh_stairs",
            () -> new StairBlock(STEEL_MESH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STEEL_MESH.get())));
    public static final DeferredBlock<Block> STEEL_MESH_SLAB = registerBlock("steel_mesh_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STEEL_MESH.get())));
    /**
     * Axis-placed like RUSTED_STEEL_PILLAR, with the same steel(5F) values.
     */
    public static final DeferredBlock<RotatedPillarBlock> STEEL_PILLAR = registerBlock("steel_pillar",
            () -> new RotatedPillarBlock(steel(5F)));
    /**
     * The sealed door matches STEEL_DOOR's properties exactly; only its name tells them apart.
     */
    public static final DeferredBlock<DoorBlock> STEEL_SEALED_DOOR = registerBlock("steel_sealed_door",
            () -> new DoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * Hardness 12 like the rusted sealed trapdoor, resistance 1200.
     */
    public static final DeferredBlock<TrapDoorBlock> STEEL_SEALED_TRAPDOOR = registerBlock("steel_sealed_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.IRON, metal(12F, 1200F).noOcclusion()));
    public static final DeferredBlock<Block> STEEL_SHEETMETAL = registerBlock("steel_sheetmetal",
            () -> new Block(metal(5F, 1200F)));
    public static final DeferredBlock<Block> STEEL_SHEETMETAL_STAIRS = registerBlock("steel_sheetmetal_stairs",
            () -> new StairBlock(STEEL_SHEETMETAL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STEEL_SHEETMETAL.get())));
    public static final DeferredBlock<Block> STEEL_SHEETMETAL_SLAB = registerBlock("steel_sheetmetal_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STEEL_SHEETMETAL.get())));
    /**
     * lantern(10): the soul lantern lights 10 rather than 15 while lit; every other value matches
     * STEEL_LANTERN.
     */
    public static final DeferredBlock<Block> STEEL_SOUL_LANTERN = registerBlock("steel_soul_lantern",
            () -> new ToggleableLanternBlock(lantern(10)));
    public static final DeferredBlock<TrapDoorBlock> STEEL_TRAPDOOR = registerBlock("steel_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.IRON, metal(5F, 1200F).noOcclusion()));
    /**
     * Plain steel tread with the netherite sound, which its stairs and slab copy.
     */
    public static final DeferredBlock<Block> STEEL_TREAD = registerBlock("steel_tread",
            () -> new Block(steel(5F)));
    public static final DeferredBlock<Block> STEEL_TREAD_STAIRS = registerBlock("steel_tread_stairs",
            () -> new StairBlock(STEEL_TREAD.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STEEL_TREAD.get())));
    public static final DeferredBlock<Block> STEEL_TREAD_SLAB = registerBlock("steel_tread_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STEEL_TREAD.get())));
    /**
     * The vent's copper sound carries into the vent stairs and slab that follow.
     */
    public static final DeferredBlock<Block> STEEL_VENT = registerBlock("steel_vent",
            () -> new Block(steel(5F).sound(SoundType.COPPER)));
    public static final DeferredBlock<Block> STEEL_VENT_STAIRS = registerBlock("steel_vent_stairs",
            () -> new StairBlock(STEEL_VENT.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STEEL_VENT.get())));
    public static final DeferredBlock<Block> STEEL_VENT_SLAB = registerBlock("steel_vent_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(STEEL_VENT.get())));
    /**
     * Tiled steel: steel(5F), shared with RUSTED_TILED_STEEL.
     */
    public static final DeferredBlock<Block> TILED_STEEL = registerBlock("tiled_steel",
            () -> new Block(steel(5F)));
    public static final DeferredBlock<Block> TILED_STEEL_STAIRS = registerBlock("tiled_steel_stairs",
            () -> new StairBlock(TILED_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(TILED_STEEL.get())));
    public static final DeferredBlock<Block> TILED_STEEL_SLAB = registerBlock("tiled_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(TILED_STEEL.get())));
    /**
     * Worn hazard steel has the same steel(5F) values as HAZARD_STEEL; its stairs and slab close
     * the steel group.
     */
    public static final DeferredBlock<Block> WORN_HAZARD_STEEL = registerBlock("worn_hazard_steel",
            () -> new Block(steel(5F)));
    public static final DeferredBlock<Block> WORN_HAZARD_STEEL_STAIRS = registerBlock("worn_hazard_steel_stairs",
            () -> new StairBlock(WORN_HAZARD_STEEL.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(WORN_HAZARD_STEEL.get())));
    public static final DeferredBlock<Block> WORN_HAZARD_STEEL_SLAB = registerBlock("worn_hazard_steel_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(WORN_HAZARD_STEEL.get())));

    //Network relays and lever
    public static final DeferredBlock<Block> LEAD_LEVER = registerBlock("lead_lever",
            () -> new LeadLever(BlockBehaviour.Properties.ofFullCopy(Blocks.LEVER).sound(SoundType.METAL)));
    /**
     * Both relays use steel(5F) plus noOcclusion. On the client, ClientEvents gives them one
     * NetworkCopycatColorHandler and routes their models through the csfoundation:network_relay
     * geometry loader.
     */
    public static final DeferredBlock<Block> NETWORK_RELAY_INPUT = registerBlock("network_relay_input",
            () -> new NetworkRelayInputBlock(steel(5F).noOcclusion()));
    /**
     * Properties match the input relay exactly; only the block class differs.
     */
    public static final DeferredBlock<Block> NETWORK_RELAY_OUTPUT = registerBlock("network_relay_output",
            () -> new NetworkRelayOutputBlock(steel(5F).noOcclusion()));

    //Aluminium
    public static final DeferredBlock<Block> BAUXITE_BLOCK = registerBlock("bauxite_block",
            () -> new Block(metal(5F, 6F)));
    /**
     * ore(STONE): hardness and resistance 5. A plain Block gives no experience on breaking, unlike
     * the ruby and sapphire ores built as DropExperienceBlock.
     */
    public static final DeferredBlock<Block> BAUXITE_ORE = registerBlock("bauxite_ore",
            () -> new Block(ore(SoundType.STONE)));
    /**
     * Sand's properties are copied, including its 0.5 hardness and sand sound, then the map colour
     * is replaced. ColoredFallingBlock falls when nothing supports it and uses the given colour
     * for the dust particles it sheds while hanging over air.
     */
    public static final DeferredBlock<Block> BAUXITE_SAND = registerBlock("bauxite_sand",
            () -> new ColoredFallingBlock(new ColorRGBA(0xB5602F), BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).mapColor(DyeColor.ORANGE)));
    /**
     * Each aluminium colour block is metal(5F, 6F) with its own map colour: hardness 5 and
     * resistance 6, a vanilla iron block's values. The mapColor call follows metal()'s gray and
     * replaces it.
     */
    public static final DeferredBlock<Block> BLACK_ALUMINIUM_BLOCK = registerBlock("black_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.BLACK)));
    /**
     * The colour stairs and slabs copy their block, so each keeps its map colour.
     */
    public static final DeferredBlock<Block> BLACK_ALUMINIUM_STAIRS = registerBlock("black_aluminium_stairs",
            () -> new StairBlock(BLACK_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BLACK_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> BLACK_ALUMINIUM_SLAB = registerBlock("black_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BLACK_ALUMINIUM_BLOCK.get())));
    /**
     * Blue replaces metal()'s gray; hardness 5 and resistance 6 as for every colour.
     */
    public static final DeferredBlock<Block> BLUE_ALUMINIUM_BLOCK = registerBlock("blue_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> BLUE_ALUMINIUM_STAIRS = registerBlock("blue_aluminium_stairs",
            () -> new StairBlock(BLUE_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BLUE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> BLUE_ALUMINIUM_SLAB = registerBlock("blue_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BLUE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> BROWN_ALUMINIUM_BLOCK = registerBlock("brown_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.BROWN)));
    public static final DeferredBlock<Block> BROWN_ALUMINIUM_STAIRS = registerBlock("brown_aluminium_stairs",
            () -> new StairBlock(BROWN_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BROWN_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> BROWN_ALUMINIUM_SLAB = registerBlock("brown_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BROWN_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> CYAN_ALUMINIUM_BLOCK = registerBlock("cyan_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.CYAN)));
    public static final DeferredBlock<Block> CYAN_ALUMINIUM_STAIRS = registerBlock("cyan_aluminium_stairs",
            () -> new StairBlock(CYAN_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CYAN_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> CYAN_ALUMINIUM_SLAB = registerBlock("cyan_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CYAN_ALUMINIUM_BLOCK.get())));
    /**
     * Deepslate bauxite ore has BAUXITE_ORE's numbers with the deepslate sound.
     */
    public static final DeferredBlock<Block> DEEPSLATE_BAUXITE_ORE = registerBlock("deepslate_bauxite_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    /**
     * Gray aluminium passes DyeColor.GRAY, which metal() already set, so its mapColor call changes
     * nothing; the other colours replace gray.
     */
    public static final DeferredBlock<Block> GRAY_ALUMINIUM_BLOCK = registerBlock("gray_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.GRAY)));
    public static final DeferredBlock<Block> GRAY_ALUMINIUM_STAIRS = registerBlock("gray_aluminium_stairs",
            () -> new StairBlock(GRAY_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GRAY_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> GRAY_ALUMINIUM_SLAB = registerBlock("gray_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GRAY_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> GREEN_ALUMINIUM_BLOCK = registerBlock("green_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.GREEN)));
    public static final DeferredBlock<Block> GREEN_ALUMINIUM_STAIRS = registerBlock("green_aluminium_stairs",
            () -> new StairBlock(GREEN_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(GREEN_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> GREEN_ALUMINIUM_SLAB = registerBlock("green_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(GREEN_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIGHT_BLUE_ALUMINIUM_BLOCK = registerBlock("light_blue_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.LIGHT_BLUE)));
    public static final DeferredBlock<Block> LIGHT_BLUE_ALUMINIUM_STAIRS = registerBlock("light_blue_aluminium_stairs",
            () -> new StairBlock(LIGHT_BLUE_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIGHT_BLUE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIGHT_BLUE_ALUMINIUM_SLAB = registerBlock("light_blue_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIGHT_BLUE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIGHT_GRAY_ALUMINIUM_BLOCK = registerBlock("light_gray_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> LIGHT_GRAY_ALUMINIUM_STAIRS = registerBlock("light_gray_aluminium_stairs",
            () -> new StairBlock(LIGHT_GRAY_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIGHT_GRAY_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIGHT_GRAY_ALUMINIUM_SLAB = registerBlock("light_gray_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIGHT_GRAY_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIME_ALUMINIUM_BLOCK = registerBlock("lime_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.LIME)));
    public static final DeferredBlock<Block> LIME_ALUMINIUM_STAIRS = registerBlock("lime_aluminium_stairs",
            () -> new StairBlock(LIME_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIME_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> LIME_ALUMINIUM_SLAB = registerBlock("lime_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIME_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> MAGENTA_ALUMINIUM_BLOCK = registerBlock("magenta_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.MAGENTA)));
    public static final DeferredBlock<Block> MAGENTA_ALUMINIUM_STAIRS = registerBlock("magenta_aluminium_stairs",
            () -> new StairBlock(MAGENTA_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MAGENTA_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> MAGENTA_ALUMINIUM_SLAB = registerBlock("magenta_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MAGENTA_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> ORANGE_ALUMINIUM_BLOCK = registerBlock("orange_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.ORANGE)));
    public static final DeferredBlock<Block> ORANGE_ALUMINIUM_STAIRS = registerBlock("orange_aluminium_stairs",
            () -> new StairBlock(ORANGE_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(ORANGE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> ORANGE_ALUMINIUM_SLAB = registerBlock("orange_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(ORANGE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> PINK_ALUMINIUM_BLOCK = registerBlock("pink_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.PINK)));
    public static final DeferredBlock<Block> PINK_ALUMINIUM_STAIRS = registerBlock("pink_aluminium_stairs",
            () -> new StairBlock(PINK_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(PINK_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> PINK_ALUMINIUM_SLAB = registerBlock("pink_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(PINK_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> PURPLE_ALUMINIUM_BLOCK = registerBlock("purple_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.PURPLE)));
    public static final DeferredBlock<Block> PURPLE_ALUMINIUM_STAIRS = registerBlock("purple_aluminium_stairs",
            () -> new StairBlock(PURPLE_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(PURPLE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> PURPLE_ALUMINIUM_SLAB = registerBlock("purple_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(PURPLE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> RED_ALUMINIUM_BLOCK = registerBlock("red_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> RED_ALUMINIUM_STAIRS = registerBlock("red_aluminium_stairs",
            () -> new StairBlock(RED_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RED_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> RED_ALUMINIUM_SLAB = registerBlock("red_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RED_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> WHITE_ALUMINIUM_BLOCK = registerBlock("white_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.WHITE)));
    public static final DeferredBlock<Block> WHITE_ALUMINIUM_STAIRS = registerBlock("white_aluminium_stairs",
            () -> new StairBlock(WHITE_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(WHITE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> WHITE_ALUMINIUM_SLAB = registerBlock("white_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(WHITE_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> YELLOW_ALUMINIUM_BLOCK = registerBlock("yellow_aluminium_block",
            () -> new Block(metal(5F, 6F).mapColor(DyeColor.YELLOW)));
    public static final DeferredBlock<Block> YELLOW_ALUMINIUM_STAIRS = registerBlock("yellow_aluminium_stairs",
            () -> new StairBlock(YELLOW_ALUMINIUM_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(YELLOW_ALUMINIUM_BLOCK.get())));
    public static final DeferredBlock<Block> YELLOW_ALUMINIUM_SLAB = registerBlock("yellow_aluminium_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(YELLOW_ALUMINIUM_BLOCK.get())));

    //Metals
    public static final DeferredBlock<Block> BRASS_BLOCK = registerBlock("brass_block",
            () -> new Block(metal(5F, 6F)));
    /**
     * Deepslate lead ore: ore(DEEPSLATE), hardness and resistance 5, no experience since it is a
     * plain Block.
     */
    public static final DeferredBlock<Block> DEEPSLATE_LEAD_ORE = registerBlock("deepslate_lead_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    /**
     * Silver in deepslate: 5 and 5 with the deepslate sound.
     */
    public static final DeferredBlock<Block> DEEPSLATE_SILVER_ORE = registerBlock("deepslate_silver_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    public static final DeferredBlock<Block> DEEPSLATE_TIN_ORE = registerBlock("deepslate_tin_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    public static final DeferredBlock<Block> DEEPSLATE_ZINC_ORE = registerBlock("deepslate_zinc_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    /**
     * Lead block resistance is 8, above the 6 of the other storage blocks here; hardness stays 5.
     */
    public static final DeferredBlock<Block> LEAD_BLOCK = registerBlock("lead_block",
            () -> new Block(metal(5F, 8F)));
    /**
     * Lead glass pairs metal(5F, 1200F) with the glass sound; as with STEEL_GLASS,
     * TransparentBlock hides the seams between two of them and noOcclusion keeps faces behind it
     * drawn. Broken by hand it drops nothing, since metal() needs the correct tool.
     */
    public static final DeferredBlock<Block> LEAD_GLASS = registerBlock("lead_glass",
            () -> new TransparentBlock(metal(5F, 1200F).sound(SoundType.GLASS).noOcclusion()));
    /**
     * Lead ore with the stone sound, otherwise as its deepslate form.
     */
    public static final DeferredBlock<Block> LEAD_ORE = registerBlock("lead_ore",
            () -> new Block(ore(SoundType.STONE)));
    /**
     * Raw storage blocks use the same metal(5F, 6F) as the refined ones, so raw and refined mine
     * alike.
     */
    public static final DeferredBlock<Block> RAW_LEAD_BLOCK = registerBlock("raw_lead_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> RAW_SILVER_BLOCK = registerBlock("raw_silver_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> RAW_TIN_BLOCK = registerBlock("raw_tin_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> RAW_ZINC_BLOCK = registerBlock("raw_zinc_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> SILVER_BLOCK = registerBlock("silver_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> SILVER_ORE = registerBlock("silver_ore",
            () -> new Block(ore(SoundType.STONE)));
    /**
     * Tin block: metal(5F, 6F), keeping metal()'s gray map colour.
     */
    public static final DeferredBlock<Block> TIN_BLOCK = registerBlock("tin_block",
            () -> new Block(metal(5F, 6F)));
    public static final DeferredBlock<Block> TIN_ORE = registerBlock("tin_ore",
            () -> new Block(ore(SoundType.STONE)));
    public static final DeferredBlock<Block> ZINC_BLOCK = registerBlock("zinc_block",
            () -> new Block(metal(5F, 6F)));
    /**
     * Zinc ore, the last metal ore: ore(STONE), no experience.
     */
    public static final DeferredBlock<Block> ZINC_ORE = registerBlock("zinc_ore",
            () -> new Block(ore(SoundType.STONE)));

    //Uranium
    public static final DeferredBlock<Block> DEEPSLATE_URANIUM_ORE = registerBlock("deepslate_uranium_ore",
            () -> new Block(ore(SoundType.DEEPSLATE)));
    /**
     * AmethystClusterBlock(5, 3, …) gives a shape 5 pixels tall inset 3 pixels on each side, so on
     * a floor it spans pixels 3 to 13 across; crystal(4) makes it glow at 4 in any state.
     */
    public static final DeferredBlock<Block> LARGE_URANIUM_BUD = registerBlock("large_uranium_bud",
            () -> new AmethystClusterBlock(5, 3, crystal(4)));
    /**
     * Height 4 with inset 3 gives a shape 10 pixels wide (16 − 2×3) and 4 tall; light 2.
     */
    public static final DeferredBlock<Block> MEDIUM_URANIUM_BUD = registerBlock("medium_uranium_bud",
            () -> new AmethystClusterBlock(4, 3, crystal(2)));
    /**
     * Raw uranium is a plain metal(5F, 6F) block with no light, unlike the buds around it.
     */
    public static final DeferredBlock<Block> RAW_URANIUM_BLOCK = registerBlock("raw_uranium_block",
            () -> new Block(metal(5F, 6F)));
    /**
     * Inset 4 exceeds the 3 of the other stages, so the small bud is 8 pixels wide (16 − 2×4) and
     * 3 tall; light 1.
     */
    public static final DeferredBlock<Block> SMALL_URANIUM_BUD = registerBlock("small_uranium_bud",
            () -> new AmethystClusterBlock(3, 4, crystal(1)));
    /**
     * The uranium storage block: metal(5F, 6F), no light.
     */
    public static final DeferredBlock<Block> URANIUM_BLOCK = registerBlock("uranium_block",
            () -> new Block(metal(5F, 6F)));
    /**
     * The full cluster is 7 pixels tall with inset 3 and glows at 5, the brightest of the four
     * crystal stages.
     */
    public static final DeferredBlock<Block> URANIUM_CLUSTER = registerBlock("uranium_cluster",
            () -> new AmethystClusterBlock(7, 3, crystal(5)));
    /**
     * The crystal block uses gem(): hardness 5, resistance 6, amethyst sound, no map colour and no
     * light.
     */
    public static final DeferredBlock<Block> URANIUM_CRYSTAL_BLOCK = registerBlock("uranium_crystal_block",
            () -> new Block(gem()));
    /**
     * Uranium ore is a plain Block from ore(STONE), so unlike the gem ores it gives no experience.
     */
    public static final DeferredBlock<Block> URANIUM_ORE = registerBlock("uranium_ore",
            () -> new Block(ore(SoundType.STONE)));

    //Gems
    public static final DeferredBlock<Block> CHISELED_RUBY = registerBlock("chiseled_ruby",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    /**
     * Gem blocks take red for ruby and blue for sapphire on top of gem()'s values.
     */
    public static final DeferredBlock<Block> CHISELED_SAPPHIRE = registerBlock("chiseled_sapphire",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    /**
     * Cracked ruby bricks keep the full gem() values; only the look differs from the whole bricks.
     */
    public static final DeferredBlock<Block> CRACKED_RUBY_BRICKS = registerBlock("cracked_ruby_bricks",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> CRACKED_RUBY_BRICK_STAIRS = registerBlock("cracked_ruby_brick_stairs",
            () -> new StairBlock(CRACKED_RUBY_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_RUBY_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_RUBY_BRICK_SLAB = registerBlock("cracked_ruby_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_RUBY_BRICKS.get())));
    /**
     * WallBlock links to another wall only when that block is in the vanilla walls block tag, so
     * the tag decides whether these walls join each other; the values come from
     * CRACKED_RUBY_BRICKS.
     */
    public static final DeferredBlock<Block> CRACKED_RUBY_BRICK_WALL = registerBlock("cracked_ruby_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_RUBY_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_SAPPHIRE_BRICKS = registerBlock("cracked_sapphire_bricks",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> CRACKED_SAPPHIRE_BRICK_STAIRS = registerBlock("cracked_sapphire_brick_stairs",
            () -> new StairBlock(CRACKED_SAPPHIRE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_SAPPHIRE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_SAPPHIRE_BRICK_SLAB = registerBlock("cracked_sapphire_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_SAPPHIRE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_SAPPHIRE_BRICK_WALL = registerBlock("cracked_sapphire_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_SAPPHIRE_BRICKS.get())));
    /**
     * DropExperienceBlock rolls UniformInt.of(2, 5) once per break, giving 2, 3, 4 or 5 experience
     * with both ends included; the rest is ore(DEEPSLATE).
     */
    public static final DeferredBlock<Block> DEEPSLATE_RUBY_ORE = registerBlock("deepslate_ruby_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), ore(SoundType.DEEPSLATE)));
    public static final DeferredBlock<Block> DEEPSLATE_SAPPHIRE_ORE = registerBlock("deepslate_sapphire_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), ore(SoundType.DEEPSLATE)));
    public static final DeferredBlock<Block> POLISHED_RUBY = registerBlock("polished_ruby",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> POLISHED_RUBY_STAIRS = registerBlock("polished_ruby_stairs",
            () -> new StairBlock(POLISHED_RUBY.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_RUBY.get())));
    public static final DeferredBlock<Block> POLISHED_RUBY_SLAB = registerBlock("polished_ruby_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_RUBY.get())));
    public static final DeferredBlock<Block> POLISHED_RUBY_WALL = registerBlock("polished_ruby_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_RUBY.get())));
    /**
     * Polished sapphire: gem() with blue, the base of the polished stairs, slab and wall below.
     */
    public static final DeferredBlock<Block> POLISHED_SAPPHIRE = registerBlock("polished_sapphire",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> POLISHED_SAPPHIRE_STAIRS = registerBlock("polished_sapphire_stairs",
            () -> new StairBlock(POLISHED_SAPPHIRE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_SAPPHIRE.get())));
    public static final DeferredBlock<Block> POLISHED_SAPPHIRE_SLAB = registerBlock("polished_sapphire_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_SAPPHIRE.get())));
    public static final DeferredBlock<Block> POLISHED_SAPPHIRE_WALL = registerBlock("polished_sapphire_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_SAPPHIRE.get())));
    /**
     * The ruby storage block is gem() with red, the same values as every ruby shape here.
     */
    public static final DeferredBlock<Block> RUBY_BLOCK = registerBlock("ruby_block",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> RUBY_BRICKS = registerBlock("ruby_bricks",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> RUBY_BRICK_STAIRS = registerBlock("ruby_brick_stairs",
            () -> new StairBlock(RUBY_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUBY_BRICKS.get())));
    public static final DeferredBlock<Block> RUBY_BRICK_SLAB = registerBlock("ruby_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUBY_BRICKS.get())));
    public static final DeferredBlock<Block> RUBY_BRICK_WALL = registerBlock("ruby_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(RUBY_BRICKS.get())));
    /**
     * Ruby ore gives the same 2 to 5 experience as its deepslate form, with the stone sound.
     */
    public static final DeferredBlock<Block> RUBY_ORE = registerBlock("ruby_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), ore(SoundType.STONE)));
    /**
     * An axis-placed pillar with gem() and red; no stairs or slab are derived from it.
     */
    public static final DeferredBlock<RotatedPillarBlock> RUBY_PILLAR = registerBlock("ruby_pillar",
            () -> new RotatedPillarBlock(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> RUBY_TILES = registerBlock("ruby_tiles",
            () -> new Block(gem().mapColor(DyeColor.RED)));
    public static final DeferredBlock<Block> RUBY_TILE_STAIRS = registerBlock("ruby_tile_stairs",
            () -> new StairBlock(RUBY_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RUBY_TILES.get())));
    public static final DeferredBlock<Block> RUBY_TILE_SLAB = registerBlock("ruby_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RUBY_TILES.get())));
    public static final DeferredBlock<Block> RUBY_TILE_WALL = registerBlock("ruby_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(RUBY_TILES.get())));
    public static final DeferredBlock<Block> SAPPHIRE_BLOCK = registerBlock("sapphire_block",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> SAPPHIRE_BRICKS = registerBlock("sapphire_bricks",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> SAPPHIRE_BRICK_STAIRS = registerBlock("sapphire_brick_stairs",
            () -> new StairBlock(SAPPHIRE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_BRICKS.get())));
    public static final DeferredBlock<Block> SAPPHIRE_BRICK_SLAB = registerBlock("sapphire_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_BRICKS.get())));
    public static final DeferredBlock<Block> SAPPHIRE_BRICK_WALL = registerBlock("sapphire_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_BRICKS.get())));
    /**
     * Sapphire ore mirrors RUBY_ORE: 2 to 5 experience, stone sound.
     */
    public static final DeferredBlock<Block> SAPPHIRE_ORE = registerBlock("sapphire_ore",
            () -> new DropExperienceBlock(UniformInt.of(2, 5), ore(SoundType.STONE)));
    /**
     * Axis-placed like the ruby pillar, in blue.
     */
    public static final DeferredBlock<RotatedPillarBlock> SAPPHIRE_PILLAR = registerBlock("sapphire_pillar",
            () -> new RotatedPillarBlock(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> SAPPHIRE_TILES = registerBlock("sapphire_tiles",
            () -> new Block(gem().mapColor(DyeColor.BLUE)));
    public static final DeferredBlock<Block> SAPPHIRE_TILE_STAIRS = registerBlock("sapphire_tile_stairs",
            () -> new StairBlock(SAPPHIRE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_TILES.get())));
    public static final DeferredBlock<Block> SAPPHIRE_TILE_SLAB = registerBlock("sapphire_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_TILES.get())));
    public static final DeferredBlock<Block> SAPPHIRE_TILE_WALL = registerBlock("sapphire_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SAPPHIRE_TILES.get())));

    //Cocoalith
    public static final DeferredBlock<Block> CHISELED_COCOALITH = registerBlock("chiseled_cocoalith",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    /**
     * Cobbled cocoalith takes hardness 2 and resistance 6, the numbers of vanilla cobblestone,
     * with a brown map colour; most cocoalith shapes share them.
     */
    public static final DeferredBlock<Block> COBBLED_COCOALITH = registerBlock("cobbled_cocoalith",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> COBBLED_COCOALITH_STAIRS = registerBlock("cobbled_cocoalith_stairs",
            () -> new StairBlock(COBBLED_COCOALITH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLED_COCOALITH.get())));
    public static final DeferredBlock<Block> COBBLED_COCOALITH_SLAB = registerBlock("cobbled_cocoalith_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_COCOALITH.get())));
    public static final DeferredBlock<Block> COBBLED_COCOALITH_WALL = registerBlock("cobbled_cocoalith_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLED_COCOALITH.get())));
    /**
     * The plain cocoalith departs from its family with hardness 1.5 and resistance 6.5, so it
     * mines faster than the hardness 2 forms; its stairs, slab and wall copy 1.5 and 6.5.
     */
    public static final DeferredBlock<Block> COCOALITH = registerBlock("cocoalith",
            () -> new Block(stone(1.5F, 6.5F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> COCOALITH_STAIRS = registerBlock("cocoalith_stairs",
            () -> new StairBlock(COCOALITH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COCOALITH.get())));
    public static final DeferredBlock<Block> COCOALITH_SLAB = registerBlock("cocoalith_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH.get())));
    public static final DeferredBlock<Block> COCOALITH_WALL = registerBlock("cocoalith_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH.get())));
    public static final DeferredBlock<Block> COCOALITH_BRICKS = registerBlock("cocoalith_bricks",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> COCOALITH_BRICK_STAIRS = registerBlock("cocoalith_brick_stairs",
            () -> new StairBlock(COCOALITH_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> COCOALITH_BRICK_SLAB = registerBlock("cocoalith_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> COCOALITH_BRICK_WALL = registerBlock("cocoalith_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH_BRICKS.get())));
    public static final DeferredBlock<RotatedPillarBlock> COCOALITH_PILLAR = registerBlock("cocoalith_pillar",
            () -> new RotatedPillarBlock(stone(2F, 6F, DyeColor.BROWN)));
    /**
     * Cocoalith tiles return to 2 and 6, as their stairs, slab and wall do.
     */
    public static final DeferredBlock<Block> COCOALITH_TILES = registerBlock("cocoalith_tiles",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> COCOALITH_TILE_STAIRS = registerBlock("cocoalith_tile_stairs",
            () -> new StairBlock(COCOALITH_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COCOALITH_TILES.get())));
    public static final DeferredBlock<Block> COCOALITH_TILE_SLAB = registerBlock("cocoalith_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH_TILES.get())));
    public static final DeferredBlock<Block> COCOALITH_TILE_WALL = registerBlock("cocoalith_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(COCOALITH_TILES.get())));
    public static final DeferredBlock<Block> CRACKED_COCOALITH_BRICKS = registerBlock("cracked_cocoalith_bricks",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> CRACKED_COCOALITH_BRICK_STAIRS = registerBlock("cracked_cocoalith_brick_stairs",
            () -> new StairBlock(CRACKED_COCOALITH_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_COCOALITH_BRICK_SLAB = registerBlock("cracked_cocoalith_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_COCOALITH_BRICK_WALL = registerBlock("cracked_cocoalith_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_COCOALITH_BRICKS.get())));
    /**
     * Mossy variants keep the cocoalith values of 2 and 6; only the name, and so the model,
     * differs.
     */
    public static final DeferredBlock<Block> MOSSY_COBBLED_COCOALITH = registerBlock("mossy_cobbled_cocoalith",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> MOSSY_COBBLED_COCOALITH_STAIRS = registerBlock("mossy_cobbled_cocoalith_stairs",
            () -> new StairBlock(MOSSY_COBBLED_COCOALITH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_COCOALITH.get())));
    public static final DeferredBlock<Block> MOSSY_COBBLED_COCOALITH_SLAB = registerBlock("mossy_cobbled_cocoalith_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_COCOALITH.get())));
    public static final DeferredBlock<Block> MOSSY_COBBLED_COCOALITH_WALL = registerBlock("mossy_cobbled_cocoalith_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COBBLED_COCOALITH.get())));
    public static final DeferredBlock<Block> MOSSY_COCOALITH_BRICKS = registerBlock("mossy_cocoalith_bricks",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> MOSSY_COCOALITH_BRICK_STAIRS = registerBlock("mossy_cocoalith_brick_stairs",
            () -> new StairBlock(MOSSY_COCOALITH_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MOSSY_COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> MOSSY_COCOALITH_BRICK_SLAB = registerBlock("mossy_cocoalith_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> MOSSY_COCOALITH_BRICK_WALL = registerBlock("mossy_cocoalith_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MOSSY_COCOALITH_BRICKS.get())));
    public static final DeferredBlock<Block> SMOOTH_COCOALITH = registerBlock("smooth_cocoalith",
            () -> new Block(stone(2F, 6F, DyeColor.BROWN)));
    public static final DeferredBlock<Block> SMOOTH_COCOALITH_STAIRS = registerBlock("smooth_cocoalith_stairs",
            () -> new StairBlock(SMOOTH_COCOALITH.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_COCOALITH.get())));
    public static final DeferredBlock<Block> SMOOTH_COCOALITH_SLAB = registerBlock("smooth_cocoalith_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_COCOALITH.get())));
    public static final DeferredBlock<Block> SMOOTH_COCOALITH_WALL = registerBlock("smooth_cocoalith_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_COCOALITH.get())));

    //Reinforced concrete
    public static final DeferredBlock<Block> CRACKED_REINFORCED_CONCRETE_BRICKS = registerBlock("cracked_reinforced_concrete_bricks",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    /**
     * Reinforced concrete pairs hardness 3 with resistance 1200, the blast resistance of obsidian,
     * and its shapes copy that.
     */
    public static final DeferredBlock<Block> CRACKED_REINFORCED_CONCRETE_BRICK_STAIRS = registerBlock("cracked_reinforced_concrete_brick_stairs",
            () -> new StairBlock(CRACKED_REINFORCED_CONCRETE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_REINFORCED_CONCRETE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_REINFORCED_CONCRETE_BRICK_SLAB = registerBlock("cracked_reinforced_concrete_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_REINFORCED_CONCRETE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_REINFORCED_CONCRETE_BRICK_WALL = registerBlock("cracked_reinforced_concrete_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_REINFORCED_CONCRETE_BRICKS.get())));
    /**
     * Polished reinforced concrete keeps the family's 3 and 1200 and light gray map colour.
     */
    public static final DeferredBlock<Block> POLISHED_REINFORCED_CONCRETE = registerBlock("polished_reinforced_concrete",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> POLISHED_REINFORCED_CONCRETE_STAIRS = registerBlock("polished_reinforced_concrete_stairs",
            () -> new StairBlock(POLISHED_REINFORCED_CONCRETE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> POLISHED_REINFORCED_CONCRETE_SLAB = registerBlock("polished_reinforced_concrete_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> POLISHED_REINFORCED_CONCRETE_WALL = registerBlock("polished_reinforced_concrete_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE = registerBlock("reinforced_concrete",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_STAIRS = registerBlock("reinforced_concrete_stairs",
            () -> new StairBlock(REINFORCED_CONCRETE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_SLAB = registerBlock("reinforced_concrete_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_WALL = registerBlock("reinforced_concrete_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_BRICKS = registerBlock("reinforced_concrete_bricks",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_BRICK_STAIRS = registerBlock("reinforced_concrete_brick_stairs",
            () -> new StairBlock(REINFORCED_CONCRETE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_BRICKS.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_BRICK_SLAB = registerBlock("reinforced_concrete_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_BRICKS.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_BRICK_WALL = registerBlock("reinforced_concrete_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_BRICKS.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_CHISELED = registerBlock("reinforced_concrete_chiseled",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    /**
     * The cinderblock is axis-placed and keeps the family's 3 and 1200.
     */
    public static final DeferredBlock<RotatedPillarBlock> REINFORCED_CONCRETE_CINDERBLOCK = registerBlock("reinforced_concrete_cinderblock",
            () -> new RotatedPillarBlock(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    /**
     * The powder is built from scratch, not through stone(): hardness 0.5, resistance 2, sand
     * sound and no tool rule, so it drops by hand. Like BAUXITE_SAND it falls when unsupported and
     * its colour feeds the dust particles under it.
     */
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_POWDER = registerBlock("reinforced_concrete_powder",
            () -> new ColoredFallingBlock(new ColorRGBA(0x9E9E9E), BlockBehaviour.Properties.of().strength(0.5F, 2F).sound(SoundType.SAND).mapColor(DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_TILES = registerBlock("reinforced_concrete_tiles",
            () -> new Block(stone(3F, 1200F, DyeColor.LIGHT_GRAY)));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_TILE_STAIRS = registerBlock("reinforced_concrete_tile_stairs",
            () -> new StairBlock(REINFORCED_CONCRETE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_TILES.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_TILE_SLAB = registerBlock("reinforced_concrete_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_TILES.get())));
    public static final DeferredBlock<Block> REINFORCED_CONCRETE_TILE_WALL = registerBlock("reinforced_concrete_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(REINFORCED_CONCRETE_TILES.get())));

    //Limestone
    public static final DeferredBlock<Block> CHISELED_LIMESTONE = registerBlock("chiseled_limestone",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    /**
     * Every limestone form uses 1.5 and 6, vanilla stone's values, with a white map colour.
     */
    public static final DeferredBlock<Block> CRACKED_LIMESTONE_BRICKS = registerBlock("cracked_limestone_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> CRACKED_LIMESTONE_BRICK_STAIRS = registerBlock("cracked_limestone_brick_stairs",
            () -> new StairBlock(CRACKED_LIMESTONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_LIMESTONE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_LIMESTONE_BRICK_SLAB = registerBlock("cracked_limestone_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_LIMESTONE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_LIMESTONE_BRICK_WALL = registerBlock("cracked_limestone_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_LIMESTONE_BRICKS.get())));
    /**
     * Base limestone, copied by the limestone stairs, slab and wall below.
     */
    public static final DeferredBlock<Block> LIMESTONE = registerBlock("limestone",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> LIMESTONE_STAIRS = registerBlock("limestone_stairs",
            () -> new StairBlock(LIMESTONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIMESTONE.get())));
    public static final DeferredBlock<Block> LIMESTONE_SLAB = registerBlock("limestone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE.get())));
    public static final DeferredBlock<Block> LIMESTONE_WALL = registerBlock("limestone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE.get())));
    public static final DeferredBlock<Block> LIMESTONE_BRICKS = registerBlock("limestone_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> LIMESTONE_BRICK_STAIRS = registerBlock("limestone_brick_stairs",
            () -> new StairBlock(LIMESTONE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIMESTONE_BRICKS.get())));
    public static final DeferredBlock<Block> LIMESTONE_BRICK_SLAB = registerBlock("limestone_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE_BRICKS.get())));
    public static final DeferredBlock<Block> LIMESTONE_BRICK_WALL = registerBlock("limestone_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE_BRICKS.get())));
    /**
     * The limestone pillar is axis-placed with the same 1.5 and 6.
     */
    public static final DeferredBlock<RotatedPillarBlock> LIMESTONE_PILLAR = registerBlock("limestone_pillar",
            () -> new RotatedPillarBlock(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> LIMESTONE_TILES = registerBlock("limestone_tiles",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> LIMESTONE_TILE_STAIRS = registerBlock("limestone_tile_stairs",
            () -> new StairBlock(LIMESTONE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(LIMESTONE_TILES.get())));
    public static final DeferredBlock<Block> LIMESTONE_TILE_SLAB = registerBlock("limestone_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE_TILES.get())));
    public static final DeferredBlock<Block> LIMESTONE_TILE_WALL = registerBlock("limestone_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(LIMESTONE_TILES.get())));
    public static final DeferredBlock<Block> POLISHED_LIMESTONE = registerBlock("polished_limestone",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> POLISHED_LIMESTONE_STAIRS = registerBlock("polished_limestone_stairs",
            () -> new StairBlock(POLISHED_LIMESTONE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_LIMESTONE.get())));
    public static final DeferredBlock<Block> POLISHED_LIMESTONE_SLAB = registerBlock("polished_limestone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_LIMESTONE.get())));
    public static final DeferredBlock<Block> POLISHED_LIMESTONE_WALL = registerBlock("polished_limestone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_LIMESTONE.get())));

    //Malachite
    public static final DeferredBlock<Block> CHISELED_MALACHITE = registerBlock("chiseled_malachite",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    /**
     * Malachite repeats limestone's 1.5 and 6 with a green map colour; in properties the two
     * families differ only by that colour.
     */
    public static final DeferredBlock<Block> CRACKED_MALACHITE_BRICKS = registerBlock("cracked_malachite_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> CRACKED_MALACHITE_BRICK_STAIRS = registerBlock("cracked_malachite_brick_stairs",
            () -> new StairBlock(CRACKED_MALACHITE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_MALACHITE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_MALACHITE_BRICK_SLAB = registerBlock("cracked_malachite_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_MALACHITE_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_MALACHITE_BRICK_WALL = registerBlock("cracked_malachite_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_MALACHITE_BRICKS.get())));
    /**
     * Base malachite, copied by its stairs, slab and wall.
     */
    public static final DeferredBlock<Block> MALACHITE = registerBlock("malachite",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> MALACHITE_STAIRS = registerBlock("malachite_stairs",
            () -> new StairBlock(MALACHITE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MALACHITE.get())));
    public static final DeferredBlock<Block> MALACHITE_SLAB = registerBlock("malachite_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE.get())));
    public static final DeferredBlock<Block> MALACHITE_WALL = registerBlock("malachite_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE.get())));
    public static final DeferredBlock<Block> MALACHITE_BRICKS = registerBlock("malachite_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> MALACHITE_BRICK_STAIRS = registerBlock("malachite_brick_stairs",
            () -> new StairBlock(MALACHITE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MALACHITE_BRICKS.get())));
    public static final DeferredBlock<Block> MALACHITE_BRICK_SLAB = registerBlock("malachite_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE_BRICKS.get())));
    public static final DeferredBlock<Block> MALACHITE_BRICK_WALL = registerBlock("malachite_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE_BRICKS.get())));
    public static final DeferredBlock<RotatedPillarBlock> MALACHITE_PILLAR = registerBlock("malachite_pillar",
            () -> new RotatedPillarBlock(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> MALACHITE_TILES = registerBlock("malachite_tiles",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> MALACHITE_TILE_STAIRS = registerBlock("malachite_tile_stairs",
            () -> new StairBlock(MALACHITE_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MALACHITE_TILES.get())));
    public static final DeferredBlock<Block> MALACHITE_TILE_SLAB = registerBlock("malachite_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE_TILES.get())));
    public static final DeferredBlock<Block> MALACHITE_TILE_WALL = registerBlock("malachite_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(MALACHITE_TILES.get())));
    public static final DeferredBlock<Block> POLISHED_MALACHITE = registerBlock("polished_malachite",
            () -> new Block(stone(1.5F, 6F, DyeColor.GREEN)));
    public static final DeferredBlock<Block> POLISHED_MALACHITE_STAIRS = registerBlock("polished_malachite_stairs",
            () -> new StairBlock(POLISHED_MALACHITE.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_MALACHITE.get())));
    public static final DeferredBlock<Block> POLISHED_MALACHITE_SLAB = registerBlock("polished_malachite_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_MALACHITE.get())));
    public static final DeferredBlock<Block> POLISHED_MALACHITE_WALL = registerBlock("polished_malachite_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_MALACHITE.get())));

    //Radioactive crust
    public static final DeferredBlock<Block> CHISELED_RADIOACTIVE_CRUST = registerBlock("chiseled_radioactive_crust",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    /**
     * Radioactive crust is plain stone(1.5F, 6F, LIME): no light level and no behaviour beyond an
     * ordinary block's.
     */
    public static final DeferredBlock<Block> CRACKED_RADIOACTIVE_CRUST_BRICKS = registerBlock("cracked_radioactive_crust_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> CRACKED_RADIOACTIVE_CRUST_BRICK_STAIRS = registerBlock("cracked_radioactive_crust_brick_stairs",
            () -> new StairBlock(CRACKED_RADIOACTIVE_CRUST_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_RADIOACTIVE_CRUST_BRICK_SLAB = registerBlock("cracked_radioactive_crust_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_RADIOACTIVE_CRUST_BRICK_WALL = registerBlock("cracked_radioactive_crust_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<Block> POLISHED_RADIOACTIVE_CRUST = registerBlock("polished_radioactive_crust",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> POLISHED_RADIOACTIVE_CRUST_STAIRS = registerBlock("polished_radioactive_crust_stairs",
            () -> new StairBlock(POLISHED_RADIOACTIVE_CRUST.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_RADIOACTIVE_CRUST.get())));
    public static final DeferredBlock<Block> POLISHED_RADIOACTIVE_CRUST_SLAB = registerBlock("polished_radioactive_crust_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_RADIOACTIVE_CRUST.get())));
    public static final DeferredBlock<Block> POLISHED_RADIOACTIVE_CRUST_WALL = registerBlock("polished_radioactive_crust_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_RADIOACTIVE_CRUST.get())));
    /**
     * Base radioactive crust, copied by its stairs, slab and wall.
     */
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST = registerBlock("radioactive_crust",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_STAIRS = registerBlock("radioactive_crust_stairs",
            () -> new StairBlock(RADIOACTIVE_CRUST.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_SLAB = registerBlock("radioactive_crust_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_WALL = registerBlock("radioactive_crust_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_BRICKS = registerBlock("radioactive_crust_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_BRICK_STAIRS = registerBlock("radioactive_crust_brick_stairs",
            () -> new StairBlock(RADIOACTIVE_CRUST_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_BRICK_SLAB = registerBlock("radioactive_crust_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_BRICK_WALL = registerBlock("radioactive_crust_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_BRICKS.get())));
    public static final DeferredBlock<RotatedPillarBlock> RADIOACTIVE_CRUST_PILLAR = registerBlock("radioactive_crust_pillar",
            () -> new RotatedPillarBlock(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_TILES = registerBlock("radioactive_crust_tiles",
            () -> new Block(stone(1.5F, 6F, DyeColor.LIME)));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_TILE_STAIRS = registerBlock("radioactive_crust_tile_stairs",
            () -> new StairBlock(RADIOACTIVE_CRUST_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_TILES.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_TILE_SLAB = registerBlock("radioactive_crust_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_TILES.get())));
    public static final DeferredBlock<Block> RADIOACTIVE_CRUST_TILE_WALL = registerBlock("radioactive_crust_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(RADIOACTIVE_CRUST_TILES.get())));

    //Salt
    public static final DeferredBlock<Block> CHISELED_SALT = registerBlock("chiseled_salt",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    /**
     * Salt shares limestone's white map colour and its 1.5 and 6, so in these properties the two
     * families match.
     */
    public static final DeferredBlock<Block> CRACKED_SALT_BRICKS = registerBlock("cracked_salt_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> CRACKED_SALT_BRICK_STAIRS = registerBlock("cracked_salt_brick_stairs",
            () -> new StairBlock(CRACKED_SALT_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CRACKED_SALT_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_SALT_BRICK_SLAB = registerBlock("cracked_salt_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_SALT_BRICKS.get())));
    public static final DeferredBlock<Block> CRACKED_SALT_BRICK_WALL = registerBlock("cracked_salt_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(CRACKED_SALT_BRICKS.get())));
    public static final DeferredBlock<Block> POLISHED_SALT = registerBlock("polished_salt",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> POLISHED_SALT_STAIRS = registerBlock("polished_salt_stairs",
            () -> new StairBlock(POLISHED_SALT.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_SALT.get())));
    public static final DeferredBlock<Block> POLISHED_SALT_SLAB = registerBlock("polished_salt_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_SALT.get())));
    public static final DeferredBlock<Block> POLISHED_SALT_WALL = registerBlock("polished_salt_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_SALT.get())));
    public static final DeferredBlock<Block> SALT_BLOCK = registerBlock("salt_block",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> SALT_BRICKS = registerBlock("salt_bricks",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> SALT_BRICK_STAIRS = registerBlock("salt_brick_stairs",
            () -> new StairBlock(SALT_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SALT_BRICKS.get())));
    public static final DeferredBlock<Block> SALT_BRICK_SLAB = registerBlock("salt_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SALT_BRICKS.get())));
    public static final DeferredBlock<Block> SALT_BRICK_WALL = registerBlock("salt_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SALT_BRICKS.get())));
    /**
     * The salt pillar is axis-placed with the family's 1.5 and 6.
     */
    public static final DeferredBlock<RotatedPillarBlock> SALT_PILLAR = registerBlock("salt_pillar",
            () -> new RotatedPillarBlock(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> SALT_TILES = registerBlock("salt_tiles",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> SALT_TILE_STAIRS = registerBlock("salt_tile_stairs",
            () -> new StairBlock(SALT_TILES.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SALT_TILES.get())));
    public static final DeferredBlock<Block> SALT_TILE_SLAB = registerBlock("salt_tile_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SALT_TILES.get())));
    public static final DeferredBlock<Block> SALT_TILE_WALL = registerBlock("salt_tile_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SALT_TILES.get())));
    /**
     * Smooth salt is the last salt base; its stairs, slab and wall copy it like the others.
     */
    public static final DeferredBlock<Block> SMOOTH_SALT = registerBlock("smooth_salt",
            () -> new Block(stone(1.5F, 6F, DyeColor.WHITE)));
    public static final DeferredBlock<Block> SMOOTH_SALT_STAIRS = registerBlock("smooth_salt_stairs",
            () -> new StairBlock(SMOOTH_SALT.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_SALT.get())));
    public static final DeferredBlock<Block> SMOOTH_SALT_SLAB = registerBlock("smooth_salt_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_SALT.get())));
    public static final DeferredBlock<Block> SMOOTH_SALT_WALL = registerBlock("smooth_salt_wall",
            () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(SMOOTH_SALT.get())));

    //Plants
    public static final DeferredBlock<Block> ACID_MUSHROOM = BLOCKS.register("acid_mushroom",
            () -> new AcidMushroomCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).mapColor(DyeColor.LIME)));
    /**
     * COTTON_CROP and ACID_MUSHROOM call BLOCKS.register directly, so registerBlock gives them no
     * block item. Copying wheat gives them no collision, random ticks for growth, instant breaking
     * and the crop sound. They are still among the loot provider's known blocks, so each needs a
     * table.
     */
    public static final DeferredBlock<Block> COTTON_CROP = BLOCKS.register("cotton_crop",
            () -> new CottonCrop(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)));
    /**
     * Going through registerBlock, this one gets a block item, unlike the crops. It copies the
     * brown mushroom, then sets light 3, replacing the copied light of 1.
     */
    public static final DeferredBlock<Block> WILD_ACID_MUSHROOM = registerBlock("wild_acid_mushroom",
            () -> new OceanShroom(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM).mapColor(DyeColor.LIME).lightLevel(state -> 3)));

    /**
     * Registers the block and a plain block item of the same name.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // The block entry is registered first because the item supplier captures it and calls
        // entry.get(), which works only because the item registry fires after the block registry.
        DeferredBlock<T> entry = BLOCKS.register(name, block);
        // Each item is a plain BlockItem with default properties under the block's name, so
        // csfoundation:steel_block names both the block and its item.
        LibItems.ITEMS.register(name, () -> new BlockItem(entry.get(), new Item.Properties()));
        // Returning the typed entry lets fields keep subtypes such as DeferredBlock<DoorBlock>.
        return entry;
    }

    /**
     * Must be called with the mod event bus while the mod is constructed; until then no supplier
     * here runs and get() on these entries fails. LibItems.ITEMS needs its own register call for
     * the block items queued by registerBlock.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
