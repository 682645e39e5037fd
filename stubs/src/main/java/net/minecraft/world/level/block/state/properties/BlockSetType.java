// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows, BlockSetType.PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType,
        SoundEvent doorClose, SoundEvent doorOpen, SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn, SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
    public static final BlockSetType IRON = of("iron", false, false, PressurePlateSensitivity.EVERYTHING, SoundType.METAL, "iron_door", "iron_trapdoor", "metal_pressure_plate", "stone_button");
    public static final BlockSetType COPPER = of("copper", true, true, PressurePlateSensitivity.EVERYTHING, SoundType.COPPER, "copper_door", "copper_trapdoor", "metal_pressure_plate", "stone_button");
    public static final BlockSetType STONE = of("stone", true, false, PressurePlateSensitivity.MOBS, SoundType.STONE, "iron_door", "iron_trapdoor", "stone_pressure_plate", "stone_button");
    public static final BlockSetType OAK = of("oak", true, true, PressurePlateSensitivity.EVERYTHING, SoundType.WOOD, "wooden_door", "wooden_trapdoor", "wooden_pressure_plate", "wooden_button");
    private static BlockSetType of(String name, boolean byHand, boolean arrows, PressurePlateSensitivity sens, SoundType sound, String door, String trapdoor, String plate, String button) {
        return new BlockSetType(name, byHand, byHand, arrows, sens, sound, ev(door, "close"), ev(door, "open"), ev(trapdoor, "close"), ev(trapdoor, "open"), ev(plate, "click_off"), ev(plate, "click_on"), ev(button, "click_off"), ev(button, "click_on"));
    }
    /**
     * Builds a new, unregistered SoundEvent from the location on each call, whereas Minecraft
     * passes the registered constants from SoundEvents.
     */
    private static SoundEvent ev(String block, String action) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + block + "." + action)); }
    public enum PressurePlateSensitivity { EVERYTHING, MOBS }
}
