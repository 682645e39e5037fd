package net.soldanor.csfoundation.Blocks.Plants;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Small mushroom that can be placed in water and keeps its water state across updates.
 */
public class OceanShroom extends BushBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    protected static final float AABB_OFFSET = 3.0f;
    protected static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);

    public OceanShroom(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The shape is shifted by the state's random offset so the hit box follows the rendered model.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        return OceanShroom.SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * The parent's properties are kept and WATERLOGGED is added; states set WATERLOGGED, so it
     * must be registered here.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(new Property[] { WATERLOGGED });
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return pState.m_60804_(pLevel, pPos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Waterlogged only when the target cell holds water source or flowing water of the water
        // type, so placement in air stays dry.
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        return (BlockState) this.m_49966_().m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    public FluidState m_5888_(BlockState state) {
        // Reports a still water source while waterlogged, so the block acts as water for fluid
        // checks.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // A waterlogged block schedules a water tick so nearby water keeps flowing after neighbour
        // changes.
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltipComponents, TooltipFlag pFlag) {
        pTooltipComponents.add(Component.m_237115_("tooltip.csfoundation.acid_mushroom").m_130940_(ChatFormatting.GOLD));
        super.m_5871_(pStack, pLevel, pTooltipComponents, pFlag);
    }
}
