// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.bus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
