// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WeatheringCopperFullBlock extends Block implements WeatheringCopper {
    /**
     * Decoding always yields the unaffected stage here; the game's codec reads the stage from the
     * data.
     */
    public static final MapCodec<WeatheringCopperFullBlock> CODEC = simpleCodec(p -> new WeatheringCopperFullBlock(WeatheringCopper.WeatherState.UNAFFECTED, p));
    private final WeatheringCopper.WeatherState weatherState;
    public WeatheringCopperFullBlock(WeatheringCopper.WeatherState state, BlockBehaviour.Properties p) { super(p); weatherState = state; }
    @Override public MapCodec<WeatheringCopperFullBlock> codec() { return CODEC; }
    @Override public WeatheringCopper.WeatherState getAge() { return weatherState; }
}
