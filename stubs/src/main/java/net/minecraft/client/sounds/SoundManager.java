// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /**
     * Plays nothing, unlike the game's.
     */
    public void play(SoundInstance sound) {}
}
