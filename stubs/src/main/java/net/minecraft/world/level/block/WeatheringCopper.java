// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block;

import java.util.Optional;
import net.minecraft.world.level.block.state.BlockState;

public interface WeatheringCopper {
    /**
     * Only the four full copper blocks are chained here; the game's map also covers cut copper,
     * stairs, slabs and other copper blocks.
     */
    java.util.function.Supplier<com.google.common.collect.BiMap<Block, Block>> NEXT_BY_BLOCK = com.google.common.base.Suppliers.memoize(() -> com.google.common.collect.ImmutableBiMap.<Block, Block>builder()
        .put(Blocks.COPPER_BLOCK, Blocks.EXPOSED_COPPER).put(Blocks.EXPOSED_COPPER, Blocks.WEATHERED_COPPER).put(Blocks.WEATHERED_COPPER, Blocks.OXIDIZED_COPPER).build());
    java.util.function.Supplier<com.google.common.collect.BiMap<Block, Block>> PREVIOUS_BY_BLOCK = com.google.common.base.Suppliers.memoize(() -> NEXT_BY_BLOCK.get().inverse());
    static Optional<Block> getPrevious(Block b) { return Optional.ofNullable(PREVIOUS_BY_BLOCK.get().get(b)); }
    static Block getFirst(Block b) { Block r = b; for (Block p = PREVIOUS_BY_BLOCK.get().get(r); p != null; p = PREVIOUS_BY_BLOCK.get().get(p)) r = p; return r; }
    static Optional<BlockState> getPrevious(BlockState s) { return getPrevious(s.getBlock()).map(b -> b.withPropertiesOf(s)); }
    static Optional<Block> getNext(Block b) { return Optional.ofNullable(NEXT_BY_BLOCK.get().get(b)); }
    static BlockState getFirst(BlockState s) { return getFirst(s.getBlock()).withPropertiesOf(s); }
    default Optional<BlockState> getNext(BlockState s) { return getNext(s.getBlock()).map(b -> b.withPropertiesOf(s)); }
    WeatheringCopper.WeatherState getAge();
    enum WeatherState implements net.minecraft.util.StringRepresentable {
        UNAFFECTED("unaffected"), EXPOSED("exposed"), WEATHERED("weathered"), OXIDIZED("oxidized");
        private final String name;
        WeatherState(String name) { this.name = name; }
        @Override public String getSerializedName() { return name; }
    }
}
