// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.neoforge.fluids;

/**
 * Empty here; NeoForge builds FluidType from FluidType.Properties.
 */
public class FluidType {
}
