package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

/**
 * Places the configured block beside a log, like cocoa on a jungle trunk. The origin must be
 * replaceable and have a log (#minecraft:logs) on at least one horizontal side; one of those sides
 * is picked at random. A block with a horizontal facing is turned towards the log, or away from
 * it when only that way lets it survive.
 */
public class AttachedToLogFeature extends Feature<SimpleBlockConfiguration> {

    public AttachedToLogFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        // An occupied origin such as stone ends placement here, before any random draw.
        if (!level.getBlockState(origin).canBeReplaced()) {
            return false;
        }

        List<Direction> logSides = new ArrayList<>();
        // Logs above or below the origin are not counted.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(origin.relative(direction)).is(BlockTags.LOGS)) {
                logSides.add(direction);
            }
        }
        if (logSides.isEmpty()) {
            return false;
        }
        // Each log side is equally likely, e.g. 1 in 2 with logs to the north and east.
        Direction towardsLog = logSides.get(random.nextInt(logSides.size()));

        // Drawn before the facing is chosen, so a provider may pick a state by random and
        // position.
        BlockState state = context.config().toPlace().getState(random, origin);
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            BlockState facingLog = state.setValue(BlockStateProperties.HORIZONTAL_FACING, towardsLog);
            BlockState facingAway = state.setValue(BlockStateProperties.HORIZONTAL_FACING, towardsLog.getOpposite());
            // Cocoa-like blocks face their support, wall-mounted ones face away from it.
            state = facingLog.canSurvive(level, origin) || !facingAway.canSurvive(level, origin) ? facingLog : facingAway;
        }
        // If neither facing survives, facingLog was kept and fails here. Blocks without a facing
        // are checked as drawn.
        if (!state.canSurvive(level, origin)) {
            return false;
        }

        // UPDATE_CLIENTS alone sends no neighbour updates to nearby blocks.
        level.setBlock(origin, state, Block.UPDATE_CLIENTS);
        return true;
    }
}
