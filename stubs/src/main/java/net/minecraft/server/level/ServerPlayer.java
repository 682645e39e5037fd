// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private ClientInformation clientInformation;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation info) {
        super(level, level.getSharedSpawnPos(), level.getSharedSpawnAngle(), profile);
        this.server = server; this.clientInformation = info;
        this.gameMode = new ServerPlayerGameMode(this);
    }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public MinecraftServer getServer() { return server; }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    @Override public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    public boolean setGameMode(GameType mode) { return gameMode.changeGameModeForPlayer(mode); }
    public ClientInformation clientInformation() { return clientInformation; }
    public void updateOptions(ClientInformation info) { clientInformation = info; }
    /** Vanilla refuses a sleep while asleep or dead (OTHER_PROBLEM) or by day (NOT_POSSIBLE_NOW); CanPlayerSleepEvent may change that. */
    @Override
    public com.mojang.datafixers.util.Either<Player.BedSleepingProblem, net.minecraft.util.Unit> startSleepInBed(net.minecraft.core.BlockPos at) {
        // Distance to the bed, an obstructed bed and nearby monsters are not checked here, though
        // the real method refuses a sleep for each of them.
        Player.BedSleepingProblem problem = isSleeping() || !isAlive() ? Player.BedSleepingProblem.OTHER_PROBLEM : level().isDay() ? Player.BedSleepingProblem.NOT_POSSIBLE_NOW : null;
        problem = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent(this, at, problem)).getProblem();
        return problem != null ? com.mojang.datafixers.util.Either.left(problem) : super.startSleepInBed(at);
    }
    /** Carries the game mode over to this respawned player, then fires PlayerEvent.Clone. */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        // Only the game mode carries over, whereas the real method also copies inventory,
        // experience and other state, depending on keepEverything and the game rules.
        gameMode.changeGameModeForPlayer(that.gameMode.getGameModeForPlayer());
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.Clone(this, that, !keepEverything));
    }
}
