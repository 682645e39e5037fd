// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; registerBlocks(Item.BY_BLOCK, this); }
    @Override
    public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        if (state == null || !context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL_IMMEDIATE)) return InteractionResult.FAIL;
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        BlockState placed = context.getLevel().getBlockState(context.getClickedPos());
        if (placed.is(state.getBlock())) { placed = updateBlockStateFromTag(context.getClickedPos(), context.getLevel(), stack, placed); placed.getBlock().setPlacedBy(context.getLevel(), context.getClickedPos(), placed, player, stack); }
        // Minecraft also applies block entity data, fires the block placement game event and plays
        // the place sound before consuming; this does none of these.
        stack.consume(1, player);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
    private static BlockState updateBlockStateFromTag(BlockPos pos, Level level, ItemStack stack, BlockState state) {
        BlockItemStateProperties props = stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
        if (props.isEmpty()) return state;
        BlockState s = props.apply(state);
        if (s != state) level.setBlock(pos, s, Block.UPDATE_CLIENTS);
        return s;
    }
    @Nullable protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState state = getBlock().getStateForPlacement(context);
        return state != null && canPlace(context, state) ? state : null;
    }
    /**
     * Only survival is checked here; Minecraft also rejects spots where the state would collide
     * with entities.
     */
    protected boolean canPlace(BlockPlaceContext context, BlockState state) { return state.canSurvive(context.getLevel(), context.getClickedPos()); }
    @Override public String getDescriptionId() { return getBlock().getDescriptionId(); }
    @Override public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) { super.appendHoverText(stack, context, tooltip, flag); getBlock().appendHoverText(stack, context, tooltip, flag); }
    public Block getBlock() { return block; }
    public void registerBlocks(Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.put(getBlock(), item); }
    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.remove(getBlock()); }
}
