// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No projectile-hit sound here, unlike Minecraft's block.
 */
public class AmethystBlock extends Block {
    public static final MapCodec<AmethystBlock> CODEC = simpleCodec(AmethystBlock::new);
    public AmethystBlock(BlockBehaviour.Properties p) { super(p); }
    @Override protected MapCodec<? extends AmethystBlock> codec() { return CODEC; }
}
