/*
 * Declares the mod's blocks as lazily built entries in a Forge DeferredRegister under the
 * "csfoundation" namespace. Nearly every entry goes through registerBlock or
 * registerInvulnerableBlock, which also queue a BlockItem with the same name into LibItems.ITEMS.
 * The two helpers differ only in how that item's properties are built. Field initializers run in
 * declaration order when the class is initialized, so each entry is queued in that order, but no
 * Block is constructed until register hooks BLOCKS to the event bus and the block registry event
 * runs the stored factories. Stairs read their base block through its supplier inside the factory,
 * and litBlockEmission turns a fixed light number into a function of block state.
 */
package net.soldanor.csfoundation.Registry;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.soldanor.csfoundation.Blocks.AlloyingFurnaceBlock;
import net.soldanor.csfoundation.Blocks.CSLanternBlock;
import net.soldanor.csfoundation.Blocks.FermenterBlock;
import net.soldanor.csfoundation.Blocks.Plants.CottonPlant;
import net.soldanor.csfoundation.Blocks.Plants.OceanShroom;
import net.soldanor.csfoundation.Blocks.RadioactiveBlock;
import net.soldanor.csfoundation.Blocks.SteelLampBlock;
import net.soldanor.csfoundation.Blocks.SteelMeshBlock;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static members and is never instantiated. Initializing the class, which the first
 * access to any field or to register does, queues every entry below into BLOCKS before that access
 * returns. Entries can only be queued before the block registry event has fired, so the class must
 * be initialized during mod setup, which calling register ensures.
 */
public class LibBlocks {
    /**
     * Must stay the first field. Static initializers run top to bottom, and every field below
     * calls registerBlock, which reads BLOCKS. If this line moved below them, those calls would
     * see BLOCKS as null and class initialization would fail. The string is the namespace, so each
     * name registered here becomes csfoundation:<name>. Names must be unique, lowercase and valid
     * resource path characters.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "csfoundation");

    /**
     * The lambda is stored, not run, so FermenterBlock is only built when the registry event
     * fires. Block.Properties here and BlockBehaviour.Properties elsewhere name the same nested
     * class, because Block inherits the member types of BlockBehaviour. The two spellings can be
     * mixed freely.
     */
    public static final Supplier<Block> FERMENTER = registerBlock("fermenter",
            () -> new FermenterBlock(Block.Properties.m_284310_().m_60978_(2F).
                    m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56736_)));

    /**
     * litBlockEmission(15) gives 15 for a state whose f_61443_ property is true and 0 otherwise.
     * For that to work, AlloyingFurnaceBlock's states must carry that property. The function is
     * created inside the factory, so each construction gets its own copy.
     */
    public static final Supplier<Block> ALLOYING_FURNACE = registerBlock("alloying_furnace",
            () -> new AlloyingFurnaceBlock(Block.Properties.m_284310_().m_60978_(5F).
                    m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56725_).m_60953_(litBlockEmission(15))
                    .m_60999_()));

    /**
     * Opens the gemstone pattern used through the topaz entries: a storage block, a crystal block
     * and one or more ores per gem. The block and crystal entries have identical property chains
     * and differ only in name. A change meant for a gem's pair has to be made in both lambdas.
     */
    public static final Supplier<Block> BLOCK_AMBER = registerBlock("block_amber",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_AMBER_CRYSTAL = registerBlock("block_amber_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Unlike most entries, this chain starts from m_60926_ applied to a vanilla Blocks field
     * instead of from m_284310_. The calls after it are then made on that result. GlassBlock is
     * the vanilla class, so no custom behaviour is attached.
     */
    public static final Supplier<Block> AMBER_GLASS = registerBlock("amber_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60913_(2f, 10f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_56744_).m_60955_()));

    /**
     * DropExperienceBlock takes a second argument besides the properties, built here from
     * UniformInt with bounds 2 and 5. Ores call m_60978_ with one float, where storage blocks call
     * m_60913_ with two. Deepslate ores use sound f_154677_.
     */
    public static final Supplier<Block> DEEPSLATE_AMBER_ORE = registerBlock("deepslate_amber_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Built the same way as the deepslate amber ore except for the sound, which is f_56723_. The
     * other single-ore gems below (bloodstone through rose quartz, and thorium) use that same
     * sound with the same UniformInt bounds.
     */
    public static final Supplier<Block> NETHER_AMBER_ORE = registerBlock("nether_amber_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * The bloodstone family follows the amber pattern with red colouring and only one ore variant.
     * The three entries are independent registrations. Nothing in the code links the ore to its
     * storage or crystal block.
     */
    public static final Supplier<Block> BLOCK_BLOODSTONE = registerBlock("block_bloodstone",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_BLOODSTONE_CRYSTAL = registerBlock("block_bloodstone_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Same chain as the nether amber ore apart from the DyeColor. Copy this entry when adding
     * another single-variant gem ore, so the experience bounds 2 and 5 and the sound stay
     * consistent.
     */
    public static final Supplier<Block> BLOODSTONE_ORE = registerBlock("bloodstone_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.RED).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Citrine reuses DyeColor.ORANGE, the same as amber and topaz, so the colour argument alone
     * does not tell these families apart.
     */
    public static final Supplier<Block> BLOCK_CITRINE = registerBlock("block_citrine",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_CITRINE_CRYSTAL = registerBlock("block_citrine_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> CITRINE_ORE = registerBlock("citrine_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Fluorite is the only purple gem family. Its block and crystal entries repeat the shared gem
     * chain, with 5f and 6f passed to m_60913_.
     */
    public static final Supplier<Block> BLOCK_FLUORITE = registerBlock("block_fluorite",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_FLUORITE_CRYSTAL = registerBlock("block_fluorite_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * DropExperienceBlock with bounds 2 and 5, matching the other stone gem ores. Only the name
     * and DyeColor.PURPLE change.
     */
    public static final Supplier<Block> FLUORITE_ORE = registerBlock("fluorite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Jasper repeats the red gem chain used for bloodstone and ruby. Each of these is a separate
     * registration with its own registry name.
     */
    public static final Supplier<Block> BLOCK_JASPER = registerBlock("block_jasper",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_JASPER_CRYSTAL = registerBlock("block_jasper_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Ore with the nether-gem sound f_56723_ and experience bounds 2 and 5, identical in
     * construction to the bloodstone ore.
     */
    public static final Supplier<Block> JASPER_ORE = registerBlock("jasper_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.RED).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Onyx and black diamond both use DyeColor.BLACK. The onyx pair keeps the standard 5f and 6f
     * values passed to m_60913_.
     */
    public static final Supplier<Block> BLOCK_ONYX = registerBlock("block_onyx",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLACK).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_ONYX_CRYSTAL = registerBlock("block_onyx_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLACK).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Single onyx ore, built like the other single-variant gem ores.
     */
    public static final Supplier<Block> ONYX_ORE = registerBlock("onyx_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Rose quartz is the only gem family coloured PINK before the opal entries further down.
     */
    public static final Supplier<Block> BLOCK_ROSE_QUARTZ = registerBlock("block_rose_quartz",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PINK).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_ROSE_QUARTZ_CRYSTAL = registerBlock("block_rose_quartz_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PINK).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Uses bounds 2 and 5 like the other stone gem ores.
     */
    public static final Supplier<Block> ROSE_QUARTZ_ORE = registerBlock("rose_quartz_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * The only thorium entry in this file. It has no storage or crystal block here, but it is
     * still a DropExperienceBlock with bounds 2 and 5 and gets a BlockItem through registerBlock.
     */
    public static final Supplier<Block> THORIUM_ORE = registerBlock("thorium_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.RED).m_60918_(SoundType.f_56723_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * The malachite and jade families switch their ore to a deepslate variant only. The storage
     * and crystal blocks keep the shared gem chain.
     */
    public static final Supplier<Block> BLOCK_MALACHITE = registerBlock("block_malachite",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_MALACHITE_CRYSTAL = registerBlock("block_malachite_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Deepslate gem ore. The sound changes to f_154677_ while the UniformInt bounds stay 2 and 5.
     */
    public static final Supplier<Block> DEEPSLATE_MALACHITE_ORE = registerBlock("deepslate_malachite_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Jade mirrors malachite, including DyeColor.GREEN. The two families are distinguished only by
     * their registry names.
     */
    public static final Supplier<Block> BLOCK_JADE = registerBlock("block_jade",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_JADE_CRYSTAL = registerBlock("block_jade_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Same construction as the deepslate malachite ore. The experience bounds remain 2 and 5.
     */
    public static final Supplier<Block> DEEPSLATE_JADE_ORE = registerBlock("deepslate_jade_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Black diamond begins the three gem families whose ores use larger UniformInt bounds.
     */
    public static final Supplier<Block> BLOCK_BLACK_DIAMOND = registerBlock("block_black_diamond",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLACK).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_BLACK_DIAMOND_CRYSTAL = registerBlock("block_black_diamond_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLACK).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Passes bounds 3 and 6 instead of the usual 2 and 5, so both ends of the range sit one higher
     * than most gem ores. The deepslate ruby and sapphire ores use the same 3 and 6.
     */
    public static final Supplier<Block> DEEPSLATE_BLACK_DIAMOND_ORE = registerBlock("deepslate_black_diamond_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(3, 6)));

    /**
     * Ruby storage and crystal blocks follow the standard gem chain. Only the ore entry below
     * departs from the common pattern.
     */
    public static final Supplier<Block> BLOCK_RUBY = registerBlock("block_ruby",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_RUBY_CRYSTAL = registerBlock("block_ruby_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.RED).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Bounds 3 and 6, matching black diamond and sapphire.
     */
    public static final Supplier<Block> DEEPSLATE_RUBY_ORE = registerBlock("deepslate_ruby_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.RED).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(3, 6)));

    /**
     * Sapphire is the only BLUE gem family. Cobalt and silver also use BLUE further down.
     */
    public static final Supplier<Block> BLOCK_SAPPHIRE = registerBlock("block_sapphire",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_SAPPHIRE_CRYSTAL = registerBlock("block_sapphire_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Last of the three ores with bounds 3 and 6.
     */
    public static final Supplier<Block> DEEPSLATE_SAPPHIRE_ORE = registerBlock("deepslate_sapphire_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(3, 6)));

    /**
     * Topaz closes the gem run and reuses DyeColor.ORANGE.
     */
    public static final Supplier<Block> BLOCK_TOPAZ = registerBlock("block_topaz",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    public static final Supplier<Block> BLOCK_TOPAZ_CRYSTAL = registerBlock("block_topaz_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.ORANGE).m_60999_().m_60918_(SoundType.f_154654_)));

    /**
     * Returns to bounds 2 and 5 even though it is a deepslate ore. The deepslate sound alone does
     * not decide the experience range.
     */
    public static final Supplier<Block> DEEPSLATE_TOPAZ_ORE = registerBlock("deepslate_topaz_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154677_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * A plain Block rather than a DropExperienceBlock, so no UniformInt argument is passed. This
     * applies to every metal ore from here through lithium, except the radium ore
     * (RadioactiveBlock) and the potassium ore.
     */
    public static final Supplier<Block> QUARTZ_ORE = registerBlock("quartz_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Deepslate form of the platinum ore. The only differences from the entry below are its name
     * and the sound f_154677_ in place of f_56742_.
     */
    public static final Supplier<Block> DEEPSLATE_PLATINUM_ORE = registerBlock("deepslate_platinum_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> PLATINUM_ORE = registerBlock("platinum_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Registered through registerInvulnerableBlock. The Block itself is built exactly as it would
     * be with registerBlock; only its BlockItem gets the extra m_41486_ call. The m_60913_ pair
     * here is 5f and 1200f.
     */
    public static final Supplier<Block> BLOCK_PLATINUM = registerInvulnerableBlock("block_platinum",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * The raw platinum block has the same chain as the refined one. Both use the invulnerable
     * helper.
     */
    public static final Supplier<Block> BLOCK_RAW_PLATINUM = registerInvulnerableBlock("block_raw_platinum",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * The only entry using sound f_56726_. Otherwise it is built like the other invulnerable metal
     * blocks.
     */
    public static final Supplier<Block> TITANIUM_DEBRIS = registerInvulnerableBlock("titanium_debris",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56726_)));

    /**
     * Titanium and titanium alloy blocks both use the invulnerable helper with 5f and 1200f.
     */
    public static final Supplier<Block> BLOCK_TITANIUM = registerInvulnerableBlock("block_titanium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Same chain as BLOCK_TITANIUM; only the registry name differs.
     */
    public static final Supplier<Block> BLOCK_TITANIUM_ALLOY = registerInvulnerableBlock("block_titanium_alloy",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Uses the same 5f and 1200f as the invulnerable metal blocks but goes through registerBlock.
     * Which helper is chosen is independent of the block's own numbers, and only affects the item.
     */
    public static final Supplier<Block> BLOCK_STEEL = registerBlock("block_steel",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Rusted variants are separate registrations with the same chain as the clean ones. No code
     * here converts one into the other.
     */
    public static final Supplier<Block> RUSTED_BLOCK_STEEL = registerBlock("rusted_block_steel",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Smooth steel keeps the standard steel chain of 5f, 1200f, GRAY and sound f_56725_.
     */
    public static final Supplier<Block> STEEL_SMOOTH = registerBlock("steel_smooth",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> RUSTED_STEEL_SMOOTH = registerBlock("rusted_steel_smooth",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Threaded steel, another same-chain variant, paired with the rusted entry below.
     */
    public static final Supplier<Block> STEEL_THREADED = registerBlock("steel_threaded",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> RUSTED_STEEL_THREADED = registerBlock("rusted_steel_threaded",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Hazard variants switch DyeColor to YELLOW and keep every other value from the steel chain.
     */
    public static final Supplier<Block> STEEL_HAZARD = registerBlock("steel_hazard",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.YELLOW).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> STEEL_WORN_HAZARD = registerBlock("steel_worn_hazard",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.YELLOW).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Tiled steel and its rusted twin repeat the standard steel values.
     */
    public static final Supplier<Block> STEEL_TILED = registerBlock("steel_tiled",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> RUSTED_STEEL_TILED = registerBlock("rusted_steel_tiled",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Grating switches its sound to f_154663_. The matching slab, stairs and vent entries below
     * keep that sound.
     */
    public static final Supplier<Block> STEEL_GRATING =registerBlock("steel_grating",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * The slab passes 2.5f where the full grating block passes 5f to m_60913_, so the first figure
     * is halved. The second figure stays at 1200f. Both are written out by hand and not derived
     * from the grating.
     */
    public static final Supplier<Block> STEEL_GRATING_SLAB =registerBlock("steel_grating_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * STEEL_GRATING.get() runs inside the factory, so it is only evaluated while the block
     * registry event is building entries. Moved outside the lambda, it would run during class
     * initialization, before any Block exists. This relies on STEEL_GRATING being registered
     * before this stair; the properties are a separate chain, so later edits to the grating do not
     * reach the stair.
     */
    public static final Supplier<Block> STEEL_GRATING_STAIRS =registerBlock("steel_grating_stairs",
            () -> new StairBlock(STEEL_GRATING.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * Rusted grating uses the same values as the clean grating, including the f_154663_ sound.
     */
    public static final Supplier<Block> RUSTED_STEEL_GRATING = registerBlock("rusted_steel_grating",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * Slab figure halved to 2.5f, as for the clean grating slab.
     */
    public static final Supplier<Block> RUSTED_STEEL_GRATING_SLAB =registerBlock("rusted_steel_grating_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * Takes its base state from RUSTED_STEEL_GRATING, the rusted full block declared a few fields
     * above, through the same lazy get() as the clean stair.
     */
    public static final Supplier<Block> RUSTED_STEEL_GRATING_STAIRS =registerBlock("rusted_steel_grating_stairs",
            () -> new StairBlock(RUSTED_STEEL_GRATING.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * Vents use the grating sound f_154663_ with the standard steel numbers.
     */
    public static final Supplier<Block> STEEL_VENT = registerBlock("steel_vent",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    public static final Supplier<Block> RUSTED_STEEL_VENT = registerBlock("rusted_steel_vent",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_154663_)));

    /**
     * Bolted steel raises the first m_60913_ figure to 6f, one more than the other steel blocks,
     * and keeps 1200f.
     */
    public static final Supplier<Block> STEEL_BOLTED = registerBlock("steel_bolted",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(6f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> RUSTED_STEEL_BOLTED = registerBlock("rusted_steel_bolted",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(6f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * SteelMeshBlock is constructed with m_60955_ called first in the chain. Both the clean and
     * rusted mesh use 3f and 8f with sound f_56728_.
     */
    public static final Supplier<Block> STEEL_MESH = registerBlock("steel_mesh",
            () -> new SteelMeshBlock(BlockBehaviour.Properties.m_284310_().m_60955_().
                    m_284268_(DyeColor.GRAY).m_60913_(3f, 8f).m_60999_().m_60918_(SoundType.f_56728_)));

    /**
     * Same class and chain as STEEL_MESH. Only the registry name distinguishes the rusted mesh.
     */
    public static final Supplier<Block> RUSTED_STEEL_MESH = registerBlock("rusted_steel_mesh",
            () -> new SteelMeshBlock(BlockBehaviour.Properties.m_284310_().m_60955_().
                    m_284268_(DyeColor.GRAY).m_60913_(3f, 8f).m_60999_().m_60918_(SoundType.f_56728_)));

    /**
     * Built from m_284310_ rather than copied from a vanilla block like AMBER_GLASS. It shares the
     * f_56728_ sound with the mesh and uses the steel figures 5f and 1200f.
     */
    public static final Supplier<Block> STEEL_GLASS = registerBlock("steel_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_284310_().m_60955_().
                    m_284268_(DyeColor.GRAY).m_60913_(5f, 1200f).m_60999_().m_60918_(SoundType.f_56728_)));

    /**
     * RotatedPillarBlock, so its placement follows that vanilla class, unlike the plain steel
     * Blocks around it.
     */
    public static final Supplier<Block> STEEL_PILLAR = registerBlock("steel_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    public static final Supplier<Block> RUSTED_STEEL_PILLAR = registerBlock("rusted_steel_pillar",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * Casing repeats the standard steel chain with no custom block class.
     */
    public static final Supplier<Block> STEEL_CASING = registerBlock("steel_casing",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56725_)));

    /**
     * The only cobalt ore. It has no stone form, though it uses the deepslate sound f_154677_.
     */
    public static final Supplier<Block> COBALT_ORE = registerBlock("cobalt_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154677_).m_60999_()));

    /**
     * Invulnerable cobalt blocks use sound f_56743_, where platinum and titanium use f_56725_. The
     * helper choice does not change the sound.
     */
    public static final Supplier<Block> BLOCK_COBALT = registerInvulnerableBlock("block_cobalt",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Raw cobalt matches the refined block entry for entry.
     */
    public static final Supplier<Block> BLOCK_RAW_COBALT = registerInvulnerableBlock("block_raw_cobalt",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * From lead onward each metal has a deepslate ore with sound f_154677_ and a stone ore with
     * f_56742_, both plain Blocks built with m_60978_(5f).
     */
    public static final Supplier<Block> DEEPSLATE_LEAD_ORE = registerBlock("deepslate_lead_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> LEAD_ORE = registerBlock("lead_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The lead block passes 5f and 8f, a higher second figure than the 6f of raw lead and most
     * other metal blocks.
     */
    public static final Supplier<Block> BLOCK_LEAD = registerBlock("block_lead",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 8f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Lead glass is a GlassBlock with the steel-level figures 5f and 1200f and the glass sound
     * f_56744_.
     */
    public static final Supplier<Block> LEAD_GLASS = registerBlock("lead_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_56744_).m_60955_()));

    public static final Supplier<Block> BLOCK_RAW_LEAD = registerBlock("block_raw_lead",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Nickel follows the standard metal pattern: two ores, then a refined and a raw block with 5f
     * and 6f.
     */
    public static final Supplier<Block> DEEPSLATE_NICKEL_ORE = registerBlock("deepslate_nickel_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> NICKEL_ORE = registerBlock("nickel_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_NICKEL = registerBlock("block_nickel",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_NICKEL = registerBlock("block_raw_nickel",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GRAY).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Silver uses DyeColor.BLUE, shared with cobalt and sapphire.
     */
    public static final Supplier<Block> DEEPSLATE_SILVER_ORE = registerBlock("deepslate_silver_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> SILVER_ORE = registerBlock("silver_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_SILVER = registerBlock("block_silver",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_SILVER = registerBlock("block_raw_silver",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BLUE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Tin is the first family coloured LIGHT_GRAY. The reinforced concrete entries later use the
     * same colour.
     */
    public static final Supplier<Block> DEEPSLATE_TIN_ORE = registerBlock("deepslate_tin_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> TIN_ORE = registerBlock("tin_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_TIN = registerBlock("block_tin",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIGHT_GRAY).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_TIN = registerBlock("block_raw_tin",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIGHT_GRAY).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Uranium ores are plain Blocks. Only the radium ore below uses the RadioactiveBlock class.
     */
    public static final Supplier<Block> DEEPSLATE_URANIUM_ORE = registerBlock("deepslate_uranium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> URANIUM_ORE = registerBlock("uranium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_URANIUM = registerBlock("block_uranium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_URANIUM = registerBlock("block_raw_uranium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.GREEN).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Bauxite ores are BROWN, while the aluminium block below is WHITE. Families do not always
     * share one colour.
     */
    public static final Supplier<Block> DEEPSLATE_BAUXITE_ORE = registerBlock("deepslate_bauxite_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> BAUXITE_ORE = registerBlock("bauxite_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Named for aluminium but grouped with bauxite. It is the refined block of that pair and has
     * no raw aluminium counterpart here.
     */
    public static final Supplier<Block> BLOCK_ALUMINIUM = registerBlock("block_aluminium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_BAUXITE = registerBlock("block_bauxite",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BROWN).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Magnesium follows the two-ore, two-block metal pattern in PURPLE.
     */
    public static final Supplier<Block> DEEPSLATE_MAGNESIUM_ORE = registerBlock("deepslate_magnesium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> MAGNESIUM_ORE = registerBlock("magnesium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_MAGNESIUM = registerBlock("block_magnesium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_MAGNESIUM = registerBlock("block_raw_magnesium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PURPLE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Zinc uses LIME, the same colour as the radium entries that follow.
     */
    public static final Supplier<Block> DEEPSLATE_ZINC_ORE = registerBlock("deepslate_zinc_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> ZINC_ORE = registerBlock("zinc_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_ZINC = registerBlock("block_zinc",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIME).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_ZINC = registerBlock("block_raw_zinc",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIME).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * RadioactiveBlock with litBlockEmission(5), giving light 5 when the state's f_61443_ property
     * is true and 0 when it is false. The class must define that property on its states. Only the
     * deepslate radium ore exists; there is no stone form.
     */
    public static final Supplier<Block> DEEPSLATE_RADIUM_ORE = registerBlock("deepslate_radium_ore",
            () -> new RadioactiveBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154677_).m_60999_()
                    .m_60953_(litBlockEmission(5))));

    /**
     * The radium storage blocks are plain Blocks with no light function, so only the ore above has
     * state-dependent light.
     */
    public static final Supplier<Block> BLOCK_RADIUM = registerBlock("block_radium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIME).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_RADIUM = registerBlock("block_raw_radium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.LIME).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Lithium has only a stone ore, using sound f_56742_, plus refined and raw blocks.
     */
    public static final Supplier<Block> LITHIUM_ORE = registerBlock("lithium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_LITHIUM = registerBlock("block_lithium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_LITHIUM = registerBlock("block_raw_lithium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Polonium, like lithium, has a single stone ore and a BROWN refined and raw block pair.
     */
    public static final Supplier<Block> POLONIUM_ORE = registerBlock("polonium_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_POLONIUM = registerBlock("block_polonium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BROWN).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_RAW_POLONIUM = registerBlock("block_raw_polonium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.BROWN).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * A DropExperienceBlock with bounds 2 and 5, unlike the plain-Block sulfur ores that follow.
     * It is the only metal-section ore given an experience argument.
     */
    public static final Supplier<Block> DEEPSLATE_POTASSIUM_ORE = registerBlock("deepslate_potassium_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Sulfur has two ores and a raw block. There is no refined sulfur block in this file.
     */
    public static final Supplier<Block> DEEPSLATE_SULFUR_ORE = registerBlock("deepslate_sulfur_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final Supplier<Block> SULFUR_ORE = registerBlock("sulfur_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5f).
                    m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BLOCK_RAW_SULFUR = registerBlock("block_raw_sulfur",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.YELLOW).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Potassium's storage block is declared after the sulfur entries, away from its ore.
     * Declaration order only sets queue order, not grouping.
     */
    public static final Supplier<Block> BLOCK_POTASSIUM = registerBlock("block_potassium",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.WHITE).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * Brass and rose gold blocks use the metal block values 5f and 6f with sound f_56743_.
     */
    public static final Supplier<Block> BLOCK_BRASS = registerBlock("block_brass",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.YELLOW).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BLOCK_ROSE_GOLD = registerBlock("block_rose_gold",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PINK).m_60999_().m_60918_(SoundType.f_56743_)));

    /**
     * The tiled variants keep the same chain as their plain storage blocks. Only the registry name
     * changes.
     */
    public static final Supplier<Block> ROSE_GOLD_TILED = registerBlock("rose_gold_tiled",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.PINK).m_60999_().m_60918_(SoundType.f_56743_)));

    public static final Supplier<Block> BRASS_TILED = registerBlock("brass_tiled",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).
                    m_284268_(DyeColor.YELLOW).m_60999_().m_60918_(SoundType.f_56743_)));

    // Light level applies only while the block state is lit
    private static ToIntFunction<BlockState> litBlockEmission(int pLightValue) {
        // Each call builds a new closure that captures its own pLightValue, so
        // litBlockEmission(15) and litBlockEmission(12) give independent functions. The argument
        // is passed through unchecked and never clamped here.
        return (state) -> {
            // Reads the boolean property f_61443_ from the state. For a lamp built with 12, a true
            // state gives 12 and a false state gives 0. The property is read without checking that
            // it is present, so only blocks whose states define it should be given this function.
            return state.m_61143_(BlockStateProperties.f_61443_) ? pLightValue : 0;
        };
    }

    /**
     * Uses m_60913_(3f, 3f) instead of the m_60978_ call other ores use, and sets no sound through
     * m_60918_. It still passes UniformInt bounds 2 and 5 to DropExperienceBlock.
     */
    public static final Supplier<Block> ARSENIC_ORE = registerBlock("arsenic_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 3f).
                    m_284268_(DyeColor.WHITE).m_60999_(),
                    UniformInt.m_146622_(2, 5)));

    /**
     * Passes 1f and 1f, far below the other glass entries, and omits m_60999_, which most mineral
     * and metal blocks here include.
     */
    public static final Supplier<Block> MILK_GLASS = registerBlock("milk_glass",
            () -> new GlassBlock(BlockBehaviour.Properties.m_284310_().m_60955_().
                    m_284268_(DyeColor.WHITE).m_60913_(1f, 1f).m_60955_()));

    /**
     * SandBlock requires an int before the properties; 0 is passed here and for the concrete
     * powder. The chain uses sound f_56746_.
     */
    public static final Supplier<Block> MILK_SAND = registerBlock("milk_sand",
            () -> new SandBlock(0, BlockBehaviour.Properties.m_284310_().
                    m_60918_(SoundType.f_56746_).m_284268_(DyeColor.WHITE).m_60913_(.5f, 1f)));

    /**
     * The spools are RotatedPillarBlocks built with 2F and 3F. Their properties start from
     * Block.Properties, the same class as BlockBehaviour.Properties.
     */
    public static final Supplier<Block> COPPER_SPOOL = registerBlock("copper_spool",
            () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60913_(2F, 3F).
                    m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56736_)));

    public static final Supplier<Block> GOLD_SPOOL = registerBlock("gold_spool",
            () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60913_(2F, 3F).
                    m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56736_)));

    /**
     * The opal block, crystal and ore share one identical chain, 3f and 9f in PINK, with no sound
     * set. The ore is a plain Block, so it carries no experience range.
     */
    public static final Supplier<Block> BLOCK_OPAL = registerBlock("block_opal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 9f).
                    m_284268_(DyeColor.PINK).m_60999_()));

    public static final Supplier<Block> BLOCK_OPAL_CRYSTAL = registerBlock("block_opal_crystal",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 9f).
                    m_284268_(DyeColor.PINK).m_60999_()));

    public static final Supplier<Block> OPAL_ORE = registerBlock("opal_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 9f).
                    m_284268_(DyeColor.PINK).m_60999_()));

    /**
     * A SteelLampBlock with litBlockEmission(12): 12 when lit, 0 otherwise. The modern and
     * fluorescent lamps below use 15. The SteelLampBlock class must supply the property the
     * function reads.
     */
    public static final Supplier<Block> STEEL_RUSTIC_LAMP = registerBlock("steel_rustic_lamp",
            () -> new SteelLampBlock(Block.Properties.m_284310_().
                    m_60953_(litBlockEmission(12)).m_284268_(DyeColor.GRAY).m_60913_(2.5F,
                    1200F).m_60918_(SoundType.f_56744_)));

    /**
     * Same class and figures as the rustic lamp, but with light 15.
     */
    public static final Supplier<Block> STEEL_MODERN_LAMP =
            registerBlock("steel_modern_lamp", () ->
                    new SteelLampBlock(Block.Properties.m_284310_().
                            m_60953_(litBlockEmission(15)).m_284268_(DyeColor.GRAY).m_60913_(2.5F,
                            1200F).m_60918_(SoundType.f_56744_)));

    /**
     * Identical to STEEL_MODERN_LAMP in every argument. Only the registry name separates them.
     */
    public static final Supplier<Block> STEEL_FLORESCENT_LAMP =
            registerBlock("steel_florescent_lamp", () ->
                    new SteelLampBlock(Block.Properties.m_284310_().
                            m_60953_(litBlockEmission(15)).m_284268_(DyeColor.GRAY).m_60913_(2.5F,
                            1200F).m_60918_(SoundType.f_56744_)));

    /**
     * CSLanternBlock with light 15 when lit. The soul variants use 10. Steel lanterns pass 600F as
     * the second figure.
     */
    public static final Supplier<Block> STEEL_LANTERN = registerBlock("steel_lantern",
            () -> new CSLanternBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 600F).
                    m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56762_).m_60955_().
                    m_60953_(litBlockEmission(15))));

    /**
     * Soul lantern: litBlockEmission(10), so a lit state gives 10 and an unlit state 0.
     */
    public static final Supplier<Block> STEEL_SOUL_LANTERN = registerBlock("steel_soul_lantern",
            () -> new CSLanternBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 600F).
                    m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56762_).m_60955_().
                    m_60953_(litBlockEmission(10))));

    /**
     * Brass lanterns pass 6F as the second figure, where the steel lanterns pass 600F. The light
     * values match their steel counterparts, 15 and 10.
     */
    public static final Supplier<Block> BRASS_LANTERN = registerBlock("brass_lantern",
            () -> new CSLanternBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 6F).
                    m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56762_).m_60955_().
                    m_60953_(litBlockEmission(15))));

    public static final Supplier<Block> BRASS_SOUL_LANTERN = registerBlock("brass_soul_lantern",
            () -> new CSLanternBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5f, 6F).
                    m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56762_).m_60955_().
                    m_60953_(litBlockEmission(10))));

    /**
     * DoorBlock takes a BlockSetType as its second argument. The steel door and both trapdoors
     * pass the same f_271479_ value.
     */
    public static final Supplier<Block> STEEL_DOOR =
            registerBlock("steel_door", () ->
                    new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).
                            m_284268_(DyeColor.GRAY).m_60913_(5F, 1200F).m_60955_(),
                            BlockSetType.f_271479_));

    public static final Supplier<Block> STEEL_TRAPDOOR =
            registerBlock("steel_trapdoor", () ->
                    new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).
                            m_284268_(DyeColor.GRAY).m_60913_(5F, 1200F).m_60955_(),
                            BlockSetType.f_271479_));

    /**
     * The sealed trapdoor raises the first figure to 12F, where the plain steel trapdoor uses 5F.
     * Everything else matches.
     */
    public static final Supplier<Block> STEEL_SEALED_TRAPDOOR =
            registerBlock("steel_sealed_trapdoor", () ->
                    new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).
                            m_284268_(DyeColor.GRAY).m_60913_(12F, 1200F).m_60955_(),
                            BlockSetType.f_271479_));

    /**
     * The bags are plain Blocks with 1F and 1F and sound f_56745_. They differ only in name and
     * colour.
     */
    public static final Supplier<Block> BAG_SULFUR =
            registerBlock("bag_sulfur", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(1F, 1F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56745_)));

    public static final Supplier<Block> BAG_POTASSIUM =
            registerBlock("bag_potassium", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(1F, 1F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56745_)));

    public static final Supplier<Block> BAG_ARSENIC =
            registerBlock("bag_arsenic", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(1F, 1F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56745_)));

    /**
     * Base block of the reinforced concrete family. The slab and stair entries that follow take
     * their own copies of the same 3F and 1200F figures, not values read from this block.
     */
    public static final Supplier<Block> REINFORCED_CONCRETE =
            registerBlock("reinforced_concrete", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * A SandBlock with int 0, passing .5f and 2f. Its second figure is higher than milk sand's 1f.
     */
    public static final Supplier<Block> REINFORCED_CONCRETE_POWDER =
            registerBlock("reinforced_concrete_powder", () ->
                    new SandBlock(0, BlockBehaviour.Properties.m_284310_().
                            m_60918_(SoundType.f_56746_).m_284268_(DyeColor.LIGHT_GRAY).m_60913_(.5f, 2f)));

    public static final Supplier<Block> REINFORCED_CONCRETE_CHISELED =
            registerBlock("reinforced_concrete_chiseled", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * The cinderblock is a RotatedPillarBlock, unlike the rest of the concrete family, which are
     * plain, slab or stair blocks.
     */
    public static final Supplier<Block> REINFORCED_CONCRETE_CINDERBLOCK =
            registerBlock("reinforced_concrete_cinderblock", () ->
                    new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    public static final Supplier<Block> REINFORCED_CONCRETE_SLAB =
            registerBlock("reinforced_concrete_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * The stair base state comes from REINFORCED_CONCRETE.get() inside the factory, so it resolves
     * only during the registry event. The base block must be registered before this stair.
     */
    public static final Supplier<Block> REINFORCED_CONCRETE_STAIRS =
            registerBlock("reinforced_concrete_stairs", () ->
                    new StairBlock(REINFORCED_CONCRETE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    public static final Supplier<Block> REINFORCED_CONCRETE_POLISHED =
            registerBlock("reinforced_concrete_polished", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    public static final Supplier<Block> REINFORCED_CONCRETE_POLISHED_SLAB =
            registerBlock("reinforced_concrete_polished_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * Takes its base from REINFORCED_CONCRETE_POLISHED, declared two fields above, so the polished
     * slab and stairs pair with the polished block.
     */
    public static final Supplier<Block> REINFORCED_CONCRETE_POLISHED_STAIRS =
            registerBlock("reinforced_concrete_polished_stairs", () ->
                    new StairBlock(REINFORCED_CONCRETE_POLISHED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    public static final Supplier<Block> REINFORCED_CONCRETE_BRICKS =
            registerBlock("reinforced_concrete_bricks", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    public static final Supplier<Block> REINFORCED_CONCRETE_BRICK_SLAB =
            registerBlock("reinforced_concrete_brick_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * Brick stairs take their base from REINFORCED_CONCRETE_BRICKS through the same lazy get().
     */
    public static final Supplier<Block> REINFORCED_CONCRETE_BRICK_STAIRS =
            registerBlock("reinforced_concrete_brick_stairs", () ->
                    new StairBlock(REINFORCED_CONCRETE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(3F, 1200F).
                            m_284268_(DyeColor.LIGHT_GRAY).m_60999_()));

    /**
     * Plain cocoalith uses 1.5F and 6.5F. The other cocoalith families use 2F and 6F, and each
     * family's slab and stairs copy its own figures.
     */
    public static final Supplier<Block> COCOALITH =
            registerBlock("cocoalith", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(1.5F, 6.5F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> COCOALITH_SLAB =
            registerBlock("cocoalith_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(1.5F, 6.5F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * The stair base state is read from COCOALITH when the factory runs. The figures repeat the
     * base block's 1.5F and 6.5F by hand.
     */
    public static final Supplier<Block> COCOALITH_STAIRS =
            registerBlock("cocoalith_stairs", () ->
                    new StairBlock(COCOALITH.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(1.5F, 6.5F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> COBBLED_COCOALITH =
            registerBlock("cobbled_cocoalith", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> COBBLED_COCOALITH_SLAB =
            registerBlock("cobbled_cocoalith_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * Takes its base state from COBBLED_COCOALITH through the lazy get().
     */
    public static final Supplier<Block> COBBLED_COCOALITH_STAIRS =
            registerBlock("cobbled_cocoalith_stairs", () ->
                    new StairBlock(COBBLED_COCOALITH.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> MOSSY_COBBLED_COCOALITH =
            registerBlock("mossy_cobbled_cocoalith", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> MOSSY_COBBLED_COCOALITH_SLAB =
            registerBlock("mossy_cobbled_cocoalith_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> MOSSY_COBBLED_COCOALITH_STAIRS =
            registerBlock("mossy_cobbled_cocoalith_stairs", () ->
                    new StairBlock(COBBLED_COCOALITH.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> SMOOTH_COCOALITH =
            registerBlock("smooth_cocoalith", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> SMOOTH_COCOALITH_SLAB =
            registerBlock("smooth_cocoalith_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * Smooth cocoalith stairs use SMOOTH_COCOALITH as their base, resolved during the registry
     * event.
     */
    public static final Supplier<Block> SMOOTH_COCOALITH_STAIRS =
            registerBlock("smooth_cocoalith_stairs", () ->
                    new StairBlock(SMOOTH_COCOALITH.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> COCOALITH_BRICKS =
            registerBlock("cocoalith_bricks", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> COCOALITH_BRICK_SLAB =
            registerBlock("cocoalith_brick_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * The brick stairs base is COCOALITH_BRICKS. Slab and stairs keep 2F and 6F without halving,
     * unlike the metal slabs.
     */
    public static final Supplier<Block> COCOALITH_BRICK_STAIRS =
            registerBlock("cocoalith_brick_stairs", () ->
                    new StairBlock(COCOALITH_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> CRACKED_COCOALITH_BRICKS =
            registerBlock("cracked_cocoalith_bricks", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> CRACKED_COCOALITH_BRICK_SLAB =
            registerBlock("cracked_cocoalith_brick_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * The cracked brick stairs base is CRACKED_COCOALITH_BRICKS, registered two entries earlier.
     */
    public static final Supplier<Block> CRACKED_COCOALITH_BRICK_STAIRS =
            registerBlock("cracked_cocoalith_brick_stairs", () ->
                    new StairBlock(CRACKED_COCOALITH_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> MOSSY_COCOALITH_BRICKS =
            registerBlock("mossy_cocoalith_bricks", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    public static final Supplier<Block> MOSSY_COCOALITH_BRICK_SLAB =
            registerBlock("mossy_cocoalith_brick_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * The mossy brick stairs base is MOSSY_COCOALITH_BRICKS, resolved lazily like every other
     * stair here.
     */
    public static final Supplier<Block> MOSSY_COCOALITH_BRICK_STAIRS =
            registerBlock("mossy_cocoalith_brick_stairs", () ->
                    new StairBlock(MOSSY_COCOALITH_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2F, 6F).m_284268_(DyeColor.BROWN).m_60999_()));

    /**
     * Opens the sheetmetal families: full block, slab and stairs per metal, with sound f_56743_.
     * Steel sheetmetal keeps 5f and 1200f for the full block.
     */
    public static final Supplier<Block> STEEL_SHEETMETAL =
            registerBlock("steel_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> RUSTED_STEEL_SHEETMETAL =
            registerBlock("rusted_steel_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * The slab halves the first figure, 5f to 2.5f, and keeps 1200f. The stairs use the same
     * halved value.
     */
    public static final Supplier<Block> STEEL_SHEETMETAL_SLAB =
            registerBlock("steel_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> RUSTED_STEEL_SHEETMETAL_SLAB =
            registerBlock("rusted_steel_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * The stair base state is read from STEEL_SHEETMETAL inside the factory. The stair's own
     * figures, 2.5f and 1200f, are written separately.
     */
    public static final Supplier<Block> STEEL_SHEETMETAL_STAIRS =
            registerBlock("steel_sheetmetal_stairs", () ->
                    new StairBlock(STEEL_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Rusted sheetmetal stairs take their base from RUSTED_STEEL_SHEETMETAL, keeping the rusted
     * family self-contained.
     */
    public static final Supplier<Block> RUSTED_STEEL_SHEETMETAL_STAIRS =
            registerBlock("rusted_steel_sheetmetal_stairs", () ->
                    new StairBlock(RUSTED_STEEL_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Iron sheetmetal drops the second figure to 5f. Its slab and stairs halve only the first
     * figure, 5f to 2.5f.
     */
    public static final Supplier<Block> IRON_SHEETMETAL =
            registerBlock("iron_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> RUSTED_IRON_SHEETMETAL =
            registerBlock("rusted_iron_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> IRON_SHEETMETAL_SLAB =
            registerBlock("iron_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> RUSTED_IRON_SHEETMETAL_SLAB =
            registerBlock("rusted_iron_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> IRON_SHEETMETAL_STAIRS =
            registerBlock("iron_sheetmetal_stairs", () ->
                    new StairBlock(IRON_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * The base is RUSTED_IRON_SHEETMETAL, resolved when the block registry event builds this
     * stair.
     */
    public static final Supplier<Block> RUSTED_IRON_SHEETMETAL_STAIRS =
            registerBlock("rusted_iron_sheetmetal_stairs", () ->
                    new StairBlock(RUSTED_IRON_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Brass sheetmetal uses iron's figures in YELLOW. The gold sheetmetal family below uses the
     * same values and colour.
     */
    public static final Supplier<Block> BRASS_SHEETMETAL =
            registerBlock("brass_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> BRASS_SHEETMETAL_SLAB =
            registerBlock("brass_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> BRASS_SHEETMETAL_STAIRS =
            registerBlock("brass_sheetmetal_stairs", () ->
                    new StairBlock(BRASS_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Aluminium sheetmetal, WHITE, with 5f and 5f. The slab and stairs use 2.5f and 5f.
     */
    public static final Supplier<Block> ALUMINIUM_SHEETMETAL =
            registerBlock("aluminium_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ALUMINIUM_SHEETMETAL_SLAB =
            registerBlock("aluminium_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ALUMINIUM_SHEETMETAL_STAIRS =
            registerBlock("aluminium_sheetmetal_stairs", () ->
                    new StairBlock(ALUMINIUM_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> GOLD_SHEETMETAL =
            registerBlock("gold_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> GOLD_SHEETMETAL_SLAB =
            registerBlock("gold_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> GOLD_SHEETMETAL_STAIRS =
            registerBlock("gold_sheetmetal_stairs", () ->
                    new StairBlock(GOLD_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * The netherite sheetmetal block, slab and stairs all go through registerInvulnerableBlock, so
     * each of their items gets the m_41486_ call. They use sound f_56725_ rather than f_56743_.
     */
    public static final Supplier<Block> NETHERITE_SHEETMETAL =
            registerInvulnerableBlock("netherite_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 1200f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56725_).m_60999_()));

    public static final Supplier<Block> NETHERITE_SHEETMETAL_SLAB =
            registerInvulnerableBlock("netherite_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56725_).m_60999_()));

    /**
     * The stair base is NETHERITE_SHEETMETAL. Because the stair also uses the invulnerable helper,
     * its BlockItem is built with the extra item property call too.
     */
    public static final Supplier<Block> NETHERITE_SHEETMETAL_STAIRS =
            registerInvulnerableBlock("netherite_sheetmetal_stairs", () ->
                    new StairBlock(NETHERITE_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56725_).m_60999_()));

    /**
     * Platinum sheetmetal raises the first figure to 7f. The slab and stairs below use 2.5f, not
     * half of 7f, so the slab figure is not derived from the full block.
     */
    public static final Supplier<Block> PLATINUM_SHEETMETAL =
            registerInvulnerableBlock("platinum_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(7f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56725_).m_60999_()));

    public static final Supplier<Block> PLATINUM_SHEETMETAL_SLAB =
            registerInvulnerableBlock("platinum_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56725_).m_60999_()));

    /**
     * Takes its base from PLATINUM_SHEETMETAL and, like the block and slab, registers an
     * invulnerable item.
     */
    public static final Supplier<Block> PLATINUM_SHEETMETAL_STAIRS =
            registerInvulnerableBlock("platinum_sheetmetal_stairs", () ->
                    new StairBlock(PLATINUM_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56725_).m_60999_()));

    /**
     * Nickel sheetmetal follows the iron values: 5f and 5f for the block, 2.5f and 5f for the slab
     * and stairs.
     */
    public static final Supplier<Block> NICKEL_SHEETMETAL =
            registerBlock("nickel_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> NICKEL_SHEETMETAL_SLAB =
            registerBlock("nickel_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> NICKEL_SHEETMETAL_STAIRS =
            registerBlock("nickel_sheetmetal_stairs", () ->
                    new StairBlock(NICKEL_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Tin sheetmetal, LIGHT_GRAY, with the iron-family values.
     */
    public static final Supplier<Block> TIN_SHEETMETAL =
            registerBlock("tin_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> TIN_SHEETMETAL_SLAB =
            registerBlock("tin_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> TIN_SHEETMETAL_STAIRS =
            registerBlock("tin_sheetmetal_stairs", () ->
                    new StairBlock(TIN_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Rose gold sheetmetal lowers the second figure to 4f for all three entries. The first figure
     * is 5f for the block and 2.5f for the slab and stairs.
     */
    public static final Supplier<Block> ROSE_GOLD_SHEETMETAL =
            registerBlock("rose_gold_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ROSE_GOLD_SHEETMETAL_SLAB =
            registerBlock("rose_gold_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ROSE_GOLD_SHEETMETAL_STAIRS =
            registerBlock("rose_gold_sheetmetal_stairs", () ->
                    new StairBlock(ROSE_GOLD_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Silver sheetmetal, BLUE, with the standard 5f and 5f block values.
     */
    public static final Supplier<Block> SILVER_SHEETMETAL =
            registerBlock("silver_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> SILVER_SHEETMETAL_SLAB =
            registerBlock("silver_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> SILVER_SHEETMETAL_STAIRS =
            registerBlock("silver_sheetmetal_stairs", () ->
                    new StairBlock(SILVER_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Zinc sheetmetal, LIME, with the standard values and halved slab figures.
     */
    public static final Supplier<Block> ZINC_SHEETMETAL =
            registerBlock("zinc_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(5f, 5f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ZINC_SHEETMETAL_SLAB =
            registerBlock("zinc_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> ZINC_SHEETMETAL_STAIRS =
            registerBlock("zinc_sheetmetal_stairs", () ->
                    new StairBlock(ZINC_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(2.5f, 5f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Titanium sheetmetal uses 10f and 1200f. Its slab and stairs keep 10f instead of halving it,
     * unlike the other sheetmetal slabs.
     */
    public static final Supplier<Block> TITANIUM_SHEETMETAL =
            registerBlock("titanium_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> TITANIUM_SHEETMETAL_SLAB =
            registerBlock("titanium_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * The stair base is TITANIUM_SHEETMETAL, read during the registry event.
     */
    public static final Supplier<Block> TITANIUM_SHEETMETAL_STAIRS =
            registerBlock("titanium_sheetmetal_stairs", () ->
                    new StairBlock(TITANIUM_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    /**
     * Titanium alloy sheetmetal matches titanium's 10f and 1200f across block, slab and stairs,
     * and goes through registerBlock rather than the invulnerable helper.
     */
    public static final Supplier<Block> TITANIUM_ALLOY_SHEETMETAL =
            registerBlock("titanium_alloy_sheetmetal", () ->
                    new Block(BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> TITANIUM_ALLOY_SHEETMETAL_SLAB =
            registerBlock("titanium_alloy_sheetmetal_slab", () ->
                    new SlabBlock(BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    public static final Supplier<Block> TITANIUM_ALLOY_SHEETMETAL_STAIRS =
            registerBlock("titanium_alloy_sheetmetal_stairs", () ->
                    new StairBlock(TITANIUM_SHEETMETAL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().
                            m_60913_(10f, 1200f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56743_).m_60999_()));

    // Crop block gets no block item of its own
    public static final Supplier<Block> COTTON_CROP =
            BLOCKS.register("cotton_crop", () -> new CottonPlant(
                    BlockBehaviour.Properties.m_284310_().
                            m_284180_(MapColor.f_283915_).m_60977_().m_60910_().m_60918_(SoundType.f_56757_).
                            m_278166_(PushReaction.DESTROY)));

    /**
     * Starts from m_60926_ with a vanilla Blocks field, like AMBER_GLASS. Its light lambda ignores
     * the state and always returns 8, unlike litBlockEmission, so OceanShroom needs no lit
     * property for this.
     */
    public static final Supplier<Block> ACID_MUSHROOM =
            registerBlock("acid_mushroom", () ->
                    new OceanShroom(Block.Properties.m_60926_(Blocks.f_50114_).m_60955_()
                            .m_60910_().m_284268_(DyeColor.GREEN).m_60953_((litLevel) -> 8)));

    /**
     * Queues a BlockItem factory into LibItems.ITEMS under the block's name. block.get() is called
     * inside the lambda, so the registered Block is only looked up when the item is constructed.
     * This works because the block registry is filled before the item registry. A new
     * Item.Properties is made per item, so no two items share one.
     */
    private static <T extends Block> Supplier<Item> registerBlockItem(String name, Supplier<T> block) {
        // The item entry appears only if LibItems.ITEMS is itself hooked to an event bus. This
        // method only queues it.
        return LibItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Puts the same name into both registers, so a block and its item share csfoundation:<name>.
     * Only the block supplier is returned and stored in a field. The item's supplier is discarded.
     */
    private static <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block) {
        // The block must be queued first so that toReturn exists for the item factory to capture.
        // Reversing the two lines would leave nothing to pass in.
        Supplier<T> toReturn = BLOCKS.register(name, block);
        // The item's Supplier is not kept, so code here never holds a direct reference to it.
        registerBlockItem(name, toReturn);
        return toReturn;
    }



    /**
     * Identical to registerBlockItem except that m_41486_ is called on the new Item.Properties.
     * That call is the only thing separating the invulnerable entries from the rest.
     */
    private static <T extends Block> Supplier<Item> registerInvulnerableBlockItem(String name, Supplier<T> block) {
        return LibItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41486_()));
    }

    /**
     * Queues the block exactly as registerBlock does and uses the item variant above. Switching an
     * entry between the two helpers changes only its item, never the Block built.
     */
    private static <T extends Block> Supplier<T> registerInvulnerableBlock(String name, Supplier<T> block) {
        Supplier<T> toReturn = BLOCKS.register(name, block);
        registerInvulnerableBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Reading BLOCKS here initializes the class first, so every field above is queued before the
     * register is hooked. Call it once during mod construction; a DeferredRegister cannot be
     * hooked to more than one event bus. Only BLOCKS is hooked here, so the items queued into
     * LibItems.ITEMS need that register hooked too.
     */
    public static void register(IEventBus eventBus) {
        // After this call the stored factories run when the block registry event fires. Until
        // then, none of the block suppliers above can resolve to a Block.
        BLOCKS.register(eventBus);
    }
}
