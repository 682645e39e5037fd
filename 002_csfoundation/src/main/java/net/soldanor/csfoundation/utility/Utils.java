/*
 * Shared random sources, a java.util.Random and a thread-local RandomSource, both created once
 * when the class loads.
 */
package net.soldanor.csfoundation.utility;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class Utils {
    public static final Random RANDOM = new Random();
    public static final RandomSource RANDOM_SOURCE = RandomSource.createNewThreadLocalInstance();
}
