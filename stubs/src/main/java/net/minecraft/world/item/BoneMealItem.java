// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }
    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (growCrop(context.getItemInHand(), level, pos)) { if (!level.isClientSide) level.levelEvent(1505, pos, 15); return InteractionResult.sidedSuccess(level.isClientSide); }
        // Minecraft then tries to grow water plants on the clicked face; here a failed growCrop
        // simply passes.
        return InteractionResult.PASS;
    }
    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof BonemealableBlock b && b.isValidBonemealTarget(level, pos, state)) {
            if (level instanceof ServerLevel sl) {
                if (b.isBonemealSuccess(level, level.random, pos, state)) b.performBonemeal(sl, level.random, pos, state);
                stack.shrink(1);
            }
            return true;
        }
        return false;
    }
}
