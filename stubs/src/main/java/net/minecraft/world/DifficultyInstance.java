// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base; private final float effectiveDifficulty;
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) { this.effectiveDifficulty = 0.0F; return; }
        float f = 0.75F, f1 = Math.max(0.0F, Math.min(1.0F, (levelTime - 72000.0F) / 1440000.0F)) * 0.25F;
        f += f1;
        float f2 = Math.max(0.0F, Math.min(1.0F, chunkInhabitedTime / 3600000.0F)) * (base == Difficulty.HARD ? 1.0F : 0.75F);
        f2 += Math.max(0.0F, Math.min(f1, moonPhaseFactor * 0.25F));
        if (base == Difficulty.EASY) f2 *= 0.5F;
        f += f2;
        this.effectiveDifficulty = base.getId() * f;
    }
    public Difficulty getDifficulty() { return base; }
    public float getEffectiveDifficulty() { return effectiveDifficulty; }
    public boolean isHard() { return effectiveDifficulty >= Difficulty.HARD.ordinal(); }
    public boolean isHarderThan(float v) { return effectiveDifficulty > v; }
    public float getSpecialMultiplier() { return effectiveDifficulty < 2.0F ? 0.0F : (effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F); }
}
