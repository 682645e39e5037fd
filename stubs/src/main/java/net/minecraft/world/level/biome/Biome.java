// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world.level.biome;

public final class Biome {
    private final boolean hasPrecipitation; private final float temperature, downfall;
    Biome(boolean hasPrecipitation, float temperature, float downfall) { this.hasPrecipitation = hasPrecipitation; this.temperature = temperature; this.downfall = downfall; }
    public boolean hasPrecipitation() { return hasPrecipitation; }
    public float getBaseTemperature() { return temperature; }
    public static class BiomeBuilder {
        private boolean hasPrecipitation = true; private Float temperature, downfall;
        public BiomeBuilder hasPrecipitation(boolean b) { hasPrecipitation = b; return this; }
        public BiomeBuilder temperature(float t) { temperature = t; return this; }
        public BiomeBuilder downfall(float d) { downfall = d; return this; }
        /**
         * Checks only temperature and downfall; Minecraft's builder also requires effects, spawn
         * settings and generation settings.
         */
        public Biome build() { if (temperature == null || downfall == null) throw new IllegalStateException("You are missing parameters to build a proper biome"); return new Biome(hasPrecipitation, temperature, downfall); }
    }
}
