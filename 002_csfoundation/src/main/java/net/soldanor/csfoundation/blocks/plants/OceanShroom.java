/*
 * Small mushroom block whose WATERLOGGED flag is set at placement from the fluid already in the
 * spot. The flag then decides both the fluid the block reports and whether a water tick is
 * scheduled on every neighbour change. Support is relaxed to any solid-rendering block, the hit
 * box follows the state's position offset, and the item tooltip adds a gold line ahead of the
 * parent's.
 */
package net.soldanor.csfoundation.blocks.plants;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Small mushroom that can be placed in water and keeps its water state across updates. It is the
 * wild acid mushroom that worldgen scatters, waterlogged, over aquatic biomes.
 */
public class OceanShroom extends BushBlock implements SimpleWaterloggedBlock {
    /**
     * Codec built by simpleCodec from the constructor that takes the properties, and returned from
     * codec().
     */
    public static final MapCodec<OceanShroom> CODEC = simpleCodec(OceanShroom::new);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    protected static final float AABB_OFFSET = 3.0f;
    /**
     * A 6-wide, 10-tall box centred in the block, spanning 5 to 11 on both horizontal axes.
     */
    protected static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);

    public OceanShroom(BlockBehaviour.Properties properties) {
        super(properties);
        // Without this the first property value, true, would be the default, and every plain
        // placement or default state would hold water.
        this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The box is shifted by the state's offset for this position, so the outline stays on the
        // model whenever the block uses a per-position offset.
        Vec3 vec3 = pState.getOffset(pLevel, pPos);
        return SHAPE.move(vec3.x, vec3.y, vec3.z);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling the parent first keeps any properties it defines alongside WATERLOGGED.
        super.createBlockStateDefinition(builder);
        builder.add(WATERLOGGED);
    }

    /**
     * Any block with a solid, full render shape can hold the mushroom, so it grows on stone, sand
     * or gravel under water rather than only on dirt.
     */
    @Override
    protected boolean mayPlaceOn(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.isSolidRender(pLevel, pPos);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
        // Only the water fluid type counts. A spot holding a water source gives true, while
        // flowing water has a different fluid type and, like air, gives false.
        return this.defaultBlockState().setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged state reports a still water source. Any other state returns the parent's
        // fluid state.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick on each neighbour change lets the contained water flow into
            // space that opens beside it. The parent call afterwards decides whether the mushroom
            // still survives there.
            level.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        // The gold line is added before any lines the parent appends.
        pTooltipComponents.add(Component.translatable("tooltip.csfoundation.acid_mushroom").withStyle(ChatFormatting.GOLD));
        super.appendHoverText(pStack, pContext, pTooltipComponents, pFlag);
    }
}
