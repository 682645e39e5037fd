/*
 * Generates a layered geode. It samples distribution points around the origin and gives up if too
 * many land in air or invalid blocks. It may then add three crack points. Next it scores each
 * block in a cube around the origin by summed inverse distance to the points plus noise, and
 * compares the score to per-layer thresholds to choose filling, inner, middle or outer blocks.
 * Inner-layer positions picked by chance get one placement block on the first neighbour that
 * clusterGrowthCheck accepts.
 */
package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraft.world.level.material.FluidState;

public class GeodeFeature extends Feature<GeodeConfiguration> {
	/**
	 * Direction.values() yields down, up, north, south, west, east, and that fixed order decides
	 * which face a placement block tries first.
	 */
	private static final Direction[] DIRECTIONS = Direction.values();
	private final Predicate<BlockState> clusterGrowthCheck;

	/**
	 * Falls back to the budding amethyst growth test, which matches the vanilla geode's behaviour.
	 */
	public GeodeFeature(Codec<GeodeConfiguration> pCodec) {
		this(pCodec, BuddingAmethystBlock::canClusterGrowAtState);
	}

	public GeodeFeature(Codec<GeodeConfiguration> codec, Predicate<BlockState> clusterGrowthCheck) {
		super(codec);
		this.clusterGrowthCheck = clusterGrowthCheck;
	}

	@Override
	public boolean place(FeaturePlaceContext<GeodeConfiguration> context) {
		GeodeConfiguration config = context.config();
		RandomSource randomsource = context.random();
		BlockPos blockpos = context.origin();
		WorldGenLevel worldgenlevel = context.level();
		int minOffset = config.minGenOffset;
		int maxOffset = config.maxGenOffset;
		List<Pair<BlockPos, Integer>> distributionPoints = Lists.newLinkedList();
		int pointCount = config.distributionPoints.sample(randomsource);
		// Seeded only from the world seed, so the noise field is the same for every geode in a
		// world and does not consume the context random.
		WorldgenRandom worldgenrandom = new WorldgenRandom(new LegacyRandomSource(worldgenlevel.getSeed()));
		NormalNoise normalnoise = NormalNoise.create(worldgenrandom, -4, 1.0D);
		List<BlockPos> crackPoints = Lists.newLinkedList();
		// Thresholds are 1/sqrt(density), so a denser layer needs a lower score. With 4 points and
		// outerWallDistance max 6, pointDensity is about 0.667. A filling density of 1.7 then
		// gives a threshold near 0.767, and an outer density of 4.2 gives 1/sqrt(4.867), near
		// 0.453. A block scoring 0.5 is therefore outer.
		double pointDensity = (double) pointCount / (double) config.outerWallDistance.getMaxValue();
		GeodeLayerSettings geodelayersettings = config.geodeLayerSettings;
		GeodeBlockSettings geodeblocksettings = config.geodeBlockSettings;
		GeodeCrackSettings geodecracksettings = config.geodeCrackSettings;
		double fillingThreshold = 1.0D / Math.sqrt(geodelayersettings.filling);
		double innerThreshold = 1.0D / Math.sqrt(geodelayersettings.innerLayer + pointDensity);
		double middleThreshold = 1.0D / Math.sqrt(geodelayersettings.middleLayer + pointDensity);
		double outerThreshold = 1.0D / Math.sqrt(geodelayersettings.outerLayer + pointDensity);
		// Point density only widens cracks when there are more than three points; the random half
		// adds up to 0.5 to the base crack size.
		double crackThreshold = 1.0D / Math.sqrt(geodecracksettings.baseCrackSize + randomsource.nextDouble() / 2.0D + (pointCount > 3 ? pointDensity : 0.0D));

		boolean generateCrack = randomsource.nextFloat() < geodecracksettings.generateCrackChance;
		int invalidBlocksCount = 0;

		for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
			int offsetX = config.outerWallDistance.sample(randomsource);
			int offsetY = config.outerWallDistance.sample(randomsource);
			int offsetZ = config.outerWallDistance.sample(randomsource);
			BlockPos pointPos = blockpos.offset(offsetX, offsetY, offsetZ);
			BlockState pointState = worldgenlevel.getBlockState(pointPos);

			// Checks the vanilla invalid-blocks tag directly rather than the configuration's tag.
			if (pointState.isAir() || pointState.is(BlockTags.GEODE_INVALID_BLOCKS)) {
				++invalidBlocksCount;
				if (invalidBlocksCount > config.invalidBlocksThreshold) {
					return false;
				}
			}

			distributionPoints.add(Pair.of(pointPos, config.pointOffset.sample(randomsource)));
		}

		if (generateCrack) {
			int crackDirection = randomsource.nextInt(4);
			// Crack points sit 2n+1 blocks out on the chosen axis at heights 7, 5 and 1: with 4
			// points, direction 0 uses offsets (9,7,0), (9,5,0) and (9,1,0). Direction 3 puts them
			// straight above the origin.
			int crackOffset = pointCount * 2 + 1;
			if (crackDirection == 0) {
				crackPoints.add(blockpos.offset(crackOffset, 7, 0));
				crackPoints.add(blockpos.offset(crackOffset, 5, 0));
				crackPoints.add(blockpos.offset(crackOffset, 1, 0));
			} else if (crackDirection == 1) {
				crackPoints.add(blockpos.offset(0, 7, crackOffset));
				crackPoints.add(blockpos.offset(0, 5, crackOffset));
				crackPoints.add(blockpos.offset(0, 1, crackOffset));
			} else if (crackDirection == 2) {
				crackPoints.add(blockpos.offset(crackOffset, 7, crackOffset));
				crackPoints.add(blockpos.offset(crackOffset, 5, crackOffset));
				crackPoints.add(blockpos.offset(crackOffset, 1, crackOffset));
			} else {
				crackPoints.add(blockpos.offset(0, 7, 0));
				crackPoints.add(blockpos.offset(0, 5, 0));
				crackPoints.add(blockpos.offset(0, 1, 0));
			}
		}

		List<BlockPos> placementCandidates = Lists.newArrayList();
		// safeSetBlock skips any position whose current block is in the cannot-replace tag.
		Predicate<BlockState> predicate = isReplaceable(geodeblocksettings.cannotReplace);

		for (BlockPos pos : BlockPos.betweenClosed(blockpos.offset(minOffset, minOffset, minOffset), blockpos.offset(maxOffset, maxOffset, maxOffset))) {
			double noiseValue = normalnoise.getValue(pos.getX(), pos.getY(), pos.getZ()) * config.noiseMultiplier;
			double pointWeight = 0.0D;
			double crackWeight = 0.0D;

			for (Pair<BlockPos, Integer> pair : distributionPoints) {
				// Noise is added once per point, so more points amplify its effect on the score.
				pointWeight += Mth.invSqrt(pos.distSqr(pair.getFirst()) + pair.getSecond()) + noiseValue;
			}

			for (BlockPos crackPos : crackPoints) {
				crackWeight += Mth.invSqrt(pos.distSqr(crackPos) + geodecracksettings.crackPointOffset) + noiseValue;
			}

			if (pointWeight < outerThreshold) {
				continue;
			}

			// Cracks carve air only where the score is below the filling threshold, so they open
			// the shell layers without clearing filling.
			if (generateCrack && crackWeight >= crackThreshold && pointWeight < fillingThreshold) {
				safeSetBlock(worldgenlevel, pos, Blocks.AIR.defaultBlockState(), predicate);

				// Fluids beside a carved block are ticked at once so they flow into the opening.
				for (Direction neighborDirection : DIRECTIONS) {
					BlockPos neighborPos = pos.relative(neighborDirection);
					FluidState fluidstate = worldgenlevel.getFluidState(neighborPos);
					if (!fluidstate.isEmpty()) {
						worldgenlevel.scheduleTick(neighborPos, fluidstate.getType(), 0);
					}
				}
			} else if (pointWeight >= fillingThreshold) {
				safeSetBlock(worldgenlevel, pos, geodeblocksettings.fillingProvider.getState(randomsource, pos), predicate);
			} else if (pointWeight >= innerThreshold) {
				boolean useAlternate = randomsource.nextFloat() < config.useAlternateLayer0Chance;
				if (useAlternate) {
					safeSetBlock(worldgenlevel, pos, geodeblocksettings.alternateInnerLayerProvider.getState(randomsource, pos), predicate);
				} else {
					safeSetBlock(worldgenlevel, pos, geodeblocksettings.innerLayerProvider.getState(randomsource, pos), predicate);
				}

				// Only inner-layer blocks can become candidates. When alternates are required, the
				// placement roll is not made for blocks that used the normal inner provider.
				if (!(config.placementsRequireLayer0Alternate && !useAlternate) && randomsource.nextFloat() < config.usePotentialPlacementsChance) {
					// betweenClosed reuses one mutable position, so it must be copied before being
					// stored.
					placementCandidates.add(pos.immutable());
				}
			} else if (pointWeight >= middleThreshold) {
				safeSetBlock(worldgenlevel, pos, geodeblocksettings.middleLayerProvider.getState(randomsource, pos), predicate);
			} else if (pointWeight >= outerThreshold) {
				safeSetBlock(worldgenlevel, pos, geodeblocksettings.outerLayerProvider.getState(randomsource, pos), predicate);
			}
		}

		List<BlockState> placements = geodeblocksettings.innerPlacements;

		for (BlockPos candidate : placementCandidates) {
			// One state is drawn per candidate, and its facing and waterlogging are rewritten as
			// each face is tried.
			BlockState placementState = Util.getRandom(placements, randomsource);

			for (Direction direction : DIRECTIONS) {
				if (placementState.hasProperty(BlockStateProperties.FACING)) {
					placementState = placementState.setValue(BlockStateProperties.FACING, direction);
				}

				BlockPos targetPos = candidate.relative(direction);
				BlockState targetState = worldgenlevel.getBlockState(targetPos);
				if (placementState.hasProperty(BlockStateProperties.WATERLOGGED)) {
					placementState = placementState.setValue(BlockStateProperties.WATERLOGGED, targetState.getFluidState().isSource());
				}

				// The first face whose block passes the growth check gets the placement, and the
				// break limits each candidate to one placement.
				if (clusterGrowthCheck.test(targetState)) {
					safeSetBlock(worldgenlevel, targetPos, placementState, predicate);
					break;
				}
			}
		}

		// Returns true once past the invalid-point check, whether or not any block changed.
		return true;
	}
}
