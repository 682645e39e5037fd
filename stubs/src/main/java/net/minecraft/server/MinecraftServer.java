// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/**
 * Levels are built lazily on first access, and only the overworld with seed 0, while the real
 * server builds every dimension at startup; run is empty, and execute runs the task at once on the
 * calling thread instead of handing it to the server's event loop.
 */
public abstract class MinecraftServer implements Runnable, AutoCloseable {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private int tickCount;
    private final net.minecraft.server.players.PlayerList playerList = new net.minecraft.server.players.PlayerList(this);
    protected MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; this.recipeManager = new RecipeManager(registryAccess); }
    protected void createLevels() { levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, 0L)); }
    public final ServerLevel overworld() { if (levels.isEmpty()) createLevels(); return levels.get(Level.OVERWORLD); }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> key) { if (levels.isEmpty()) createLevels(); return levels.get(key); }
    public Set<ResourceKey<Level>> levelKeys() { if (levels.isEmpty()) createLevels(); return levels.keySet(); }
    public Iterable<ServerLevel> getAllLevels() { if (levels.isEmpty()) createLevels(); return levels.values(); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return new ReloadableServerRegistries.Holder(registryAccess); }
    public net.minecraft.server.players.PlayerList getPlayerList() { return playerList; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public int getTickCount() { return tickCount; }
    public void tickServer(java.util.function.BooleanSupplier hasTimeLeft) { tickCount++; for (ServerLevel l : getAllLevels()) l.tick(hasTimeLeft); }
    public boolean isDedicatedServer() { return false; }
    public boolean isSameThread() { return true; }
    public void execute(Runnable task) { task.run(); }
    @Override public void run() {}
    @Override public void close() {}
}
