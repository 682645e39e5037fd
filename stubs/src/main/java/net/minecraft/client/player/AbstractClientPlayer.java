// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel clientLevel, GameProfile gameProfile) { super(clientLevel, BlockPos.ZERO, 0.0F, gameProfile); }
    @Override public boolean isSpectator() { return false; }
    @Override public boolean isCreative() { return false; }
    /**
     * A wide skin with no textures, whereas the game returns the player's own or a UUID-based
     * default skin.
     */
    public PlayerSkin getSkin() { return new PlayerSkin(null, null, null, null, PlayerSkin.Model.WIDE, false); }
}
