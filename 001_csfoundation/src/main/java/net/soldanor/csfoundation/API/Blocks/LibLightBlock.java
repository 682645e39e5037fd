/*
 * A block whose LIT state is always POWERED XOR INVERTED. Placement reads the inverted flag from
 * the item's BlockStateTag data and the power from the level. Neighbour changes and m_6807_
 * recompute POWERED. A main-hand item tagged as a configuration tool flips INVERTED. Every path
 * that writes POWERED or INVERTED also rewrites LIT, which keeps the XOR true.
 */
package net.soldanor.csfoundation.API.Blocks;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class LibLightBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final BooleanProperty INVERTED = BooleanProperty.m_61465_("inverted");
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    
    public LibLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is unpowered, not inverted and unlit, which agrees with the XOR rule.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(POWERED, false)
            .m_61124_(INVERTED, false)
            .m_61124_(LIT, false));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{POWERED, INVERTED, LIT});
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the main hand is handled, so one click does not flip the block twice.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        ItemStack stack = player.m_21120_(hand);
        if (!stack.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) return InteractionResult.PASS;

        // When level.m_5776_() is true, this returns SUCCESS without changing any state; the
        // toggle is done only on the other side.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        boolean invert = !state.m_61143_(INVERTED);
        boolean powered = state.m_61143_(POWERED);
        // LIT is recomputed from the stored POWERED value and the new inversion, so an unpowered
        // block that becomes inverted lights up.
        level.m_7731_(pos, state.m_61124_(INVERTED, invert).m_61124_(LIT, powered ^ invert), 3);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        boolean inv = false;
        CompoundTag data = ctx.m_43722_().m_41783_();
        if (data != null && data.m_128441_("BlockStateTag")) {
            CompoundTag bst = data.m_128469_("BlockStateTag");
            // Only the exact string "true" inverts the block; a missing tag, key or any other
            // value leaves it false.
            if (bst.m_128441_("inverted")) inv = bst.m_128461_("inverted").equals("true");
        }

        boolean powered = ctx.m_43725_().m_276867_(ctx.m_8083_());

        return this.m_49966_()
                .m_61124_(POWERED, powered)
                .m_61124_(INVERTED, inv)
                .m_61124_(LIT, powered ^ inv);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        // Like m_6807_, this does nothing when level.m_5776_() is true.
        if (!level.m_5776_())
        this.updatePoweredState(state, level, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.m_5776_())
        this.updatePoweredState(state, level, pos);
    }

    private void updatePoweredState(BlockState state, Level level, BlockPos pos) {
        boolean powered = level.m_276867_(pos);
        // Returns early when the power reading has not changed, so repeated neighbour updates do
        // not keep rewriting the block.
        if (powered == state.m_61143_(POWERED)) return;

        level.m_7731_(
                pos,
                state.m_61124_(POWERED, powered)
                        .m_61124_(LIT, powered ^ state.m_61143_(INVERTED)),
                3
        );
    }

}
