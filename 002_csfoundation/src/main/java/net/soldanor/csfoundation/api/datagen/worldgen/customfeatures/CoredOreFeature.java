/*
 * Builds an ore vein from spheres strung along a short random line through the origin. Block
 * centres within the core radius of a sphere's centre get the core block, and the rest of each
 * sphere gets the shell block. Every sphere is clipped to a cube of outerRadius around the origin,
 * and a position changes only if a replace rule accepts it or it already holds the shell block.
 * Blocks touching air may be dropped by chance. place returns whether any block was set.
 */
package net.soldanor.csfoundation.api.datagen.worldgen.customfeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class CoredOreFeature extends Feature<CoredOreConfiguration> {
	public CoredOreFeature(Codec<CoredOreConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<CoredOreConfiguration> pContext) {
		WorldGenLevel worldgenlevel = pContext.level();
		BlockPos blockpos = pContext.origin();
		RandomSource randomsource = pContext.random();
		CoredOreConfiguration config = pContext.config();

		// The line's direction is a random angle in [0, π), and its ends sit half the outer radius
		// either side of the origin: outer radius 8 puts each end 4 blocks away. Each end's Y is
		// the origin's Y shifted by -1, 0 or 1.
		float angle = randomsource.nextFloat() * (float) Math.PI;
		float halfRadius = config.outerRadius() / 2.0F;
		double startX = blockpos.getX() + Math.sin(angle) * halfRadius;
		double endX = blockpos.getX() - Math.sin(angle) * halfRadius;
		double startZ = blockpos.getZ() + Math.cos(angle) * halfRadius;
		double endZ = blockpos.getZ() - Math.cos(angle) * halfRadius;
		double startY = blockpos.getY() + randomsource.nextInt(3) - 1;
		double endY = blockpos.getY() + randomsource.nextInt(3) - 1;
		// blobDensity is the sphere count, so zero spheres places nothing and returns false.
		int sphereCount = config.blobDensity();
		boolean placed = false;

		// Spheres are spread along a line through the origin
		for (int sphereIndex = 0; sphereIndex < sphereCount; ++sphereIndex) {
			float progress = (float) sphereIndex / (float) sphereCount;
			double centerX = Mth.lerp(progress, startX, endX);
			double centerY = Mth.lerp(progress, startY, endY);
			double centerZ = Mth.lerp(progress, startZ, endZ);
			double variance = randomsource.nextDouble() * config.outerRadius() / 4.0D;
			// The sine term peaks mid-line, so spheres swell toward the middle. With outer radius
			// 8, variance lies in [0, 2), so the radius can reach 5 at progress 0.5 but at most 3
			// at progress 0.
			double radius = ((Math.sin((float) Math.PI * progress) + 1.0D) * variance + 1.0D);

			// Raising the radius to coreRadius + 1 keeps a one-block shell around the whole core:
			// core radius 2 forces a radius of at least 3.
			double minRadius = config.coreRadius() + 1.0D;
			if (radius < minRadius) {
				radius = minRadius;
			}

			// Clipping to origin ± outerRadius keeps every set block within that distance on each
			// axis, even when a sphere's bounds reach past it.
			int minX = Math.max(Mth.floor(centerX - radius), blockpos.getX() - config.outerRadius());
			int minY = Math.max(Mth.floor(centerY - radius), blockpos.getY() - config.outerRadius());
			int minZ = Math.max(Mth.floor(centerZ - radius), blockpos.getZ() - config.outerRadius());
			int maxX = Math.min(Mth.floor(centerX + radius), blockpos.getX() + config.outerRadius());
			int maxY = Math.min(Mth.floor(centerY + radius), blockpos.getY() + config.outerRadius());
			int maxZ = Math.min(Mth.floor(centerZ + radius), blockpos.getZ() + config.outerRadius());

			for (int x = minX; x <= maxX; ++x) {
				// Axes are normalised by the radius at block centres, and a row is skipped once
				// the partial sum reaches 1, which prunes positions outside the sphere early.
				double dx = (x + 0.5D - centerX) / radius;
				if (dx * dx < 1.0D) {
					for (int y = minY; y <= maxY; ++y) {
						double dy = (y + 0.5D - centerY) / radius;
						if (dx * dx + dy * dy < 1.0D) {
							for (int z = minZ; z <= maxZ; ++z) {
								double dz = (z + 0.5D - centerZ) / radius;
								if (dx * dx + dy * dy + dz * dz < 1.0D && !worldgenlevel.isOutsideBuildHeight(y)) {
									BlockPos pos = new BlockPos(x, y, z);
									BlockState currentBlockState = worldgenlevel.getBlockState(pos);

									// Accepting the existing shell block lets a later sphere turn
									// an earlier sphere's shell into core. With an empty rule list
									// nothing is placed. The break decides a position once per
									// sphere.
									for (RuleTest ruletest : config.targetReplaceableBlocks()) {
										if (currentBlockState == config.shellBlock() || ruletest.test(currentBlockState, randomsource)) {
											// Distance of this block from the sphere centre
											double distance = Math.sqrt(dx * dx + dy * dy + dz * dz) * radius;
											boolean isCore = distance <= config.coreRadius();

											if (isCore) {
												// Try to place core block, falling back to a shell block if the core is discarded
												if (shouldDiscardOnAirExposure(worldgenlevel, pos,
														config.coreDiscardChanceOnAirExposure(), randomsource)) {
													if (!shouldDiscardOnAirExposure(worldgenlevel, pos,
															config.shellDiscardChanceOnAirExposure(), randomsource)) {
														worldgenlevel.setBlock(pos, config.shellBlock(), Block.UPDATE_CLIENTS);
														placed = true;
													}
												} else {
													worldgenlevel.setBlock(pos, config.coreBlock(), Block.UPDATE_CLIENTS);
													placed = true;
												}
											} else {
												// Place shell block
												if (!shouldDiscardOnAirExposure(worldgenlevel, pos,
														config.shellDiscardChanceOnAirExposure(), randomsource)) {
													worldgenlevel.setBlock(pos, config.shellBlock(), Block.UPDATE_CLIENTS);
													placed = true;
												}
											}
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return placed;
	}

	/**
	 * Rolls once, at the first air neighbour found, so one air face gives the same chance as six.
	 * A chance of zero or less keeps the block without reading any neighbours.
	 */
	private boolean shouldDiscardOnAirExposure(WorldGenLevel level, BlockPos pos, float discardChance, RandomSource random) {
		if (discardChance <= 0.0F) return false;

		for (Direction direction : Direction.values()) {
			BlockPos neighborPos = pos.relative(direction);
			BlockState neighborState = level.getBlockState(neighborPos);
			if (neighborState.isAir()) {
				return random.nextFloat() < discardChance;
			}
		}
		return false;
	}
}
