// Stand-in for the Minecraft 1.21.1 client as the NeoForge 21.1 loader starts it: loads the mods for the client, runs the client's registrations and its first resource reload, then plays one world: the integrated server (net.minecraft.server.Main.Server) and this client tick together at 20 a second, a frame is rendered after each tick (nothing is drawn), and each line of standard input runs as the local player's command.
package net.minecraft.client.main;

import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class Main {
    private Main() {}

    /** Arguments: the player's name (default Player). */
    public static void main(String[] args) throws Exception {
        for (ModContainer mod : start()) System.out.println("Loaded mod " + mod.getModId());
        net.minecraft.server.Main.Server server = new net.minecraft.server.Main.Server();
        LocalPlayer player = join(server.start(args.length > 0 ? args[0] : "Player"));
        System.out.println("Joined the world as " + player.getScoreboardName() + ". Type commands, or stop.");
        Minecraft mc = Minecraft.getInstance();
        net.minecraft.server.Main.console(server, () -> {
            server.tick();
            mc.tick();
            mc.gameRenderer.render(DeltaTracker.ONE, true);
        });
        leave();
        System.out.println("Stopping!");
    }

    /** Loads the mods for the client dist, runs what the client registers at its start (geometry loaders, block colours, particle providers, reload listeners, entity renderers) and the first resource reload (which builds the renderers and adds their layers). */
    public static List<ModContainer> start() throws Exception {
        List<ModContainer> mods = net.minecraft.server.Main.loadMods(Dist.CLIENT);
        Minecraft mc = Minecraft.getInstance();
        GeometryLoaderManager.init();
        ModLoader.postEvent(new RegisterColorHandlersEvent.Block(mc.getBlockColors()));
        ModLoader.postEvent(new RegisterParticleProvidersEvent(mc.particleEngine));
        ModLoader.postEvent(new RegisterClientReloadListenersEvent((ReloadableResourceManager) mc.getResourceManager()));
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers());
        mc.reloadResourcePacks().join();
        return mods;
    }

    /** The client's side of joining the integrated server: a client level with the server's registries and the local player of that profile in it, with the player's synced attachments. */
    public static LocalPlayer join(ServerPlayer serverPlayer) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = new ClientLevel(serverPlayer.getServer().registryAccess());
        mc.level = level;
        mc.particleEngine.setLevel(level);
        NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
        mc.player = new LocalPlayer(level, serverPlayer.getGameProfile());
        mc.player.setId(serverPlayer.getId());
        level.addFreshEntity(mc.player);
        // The player's synced attachments come with it, and later changes follow.
        NetworkRegistry.clientEntity = id -> mc.level == null ? null : mc.level.getEntity(id);
        for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES)
            if (type.streamCodec() != null && serverPlayer.hasData(type)) NetworkRegistry.syncAttachment(serverPlayer, type);
        return mc.player;
    }

    /** Leaving the world: the client level unloads and the local player goes. */
    public static void leave() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) NeoForge.EVENT_BUS.post(new LevelEvent.Unload(mc.level));
        mc.player = null;
        mc.level = null;
        mc.particleEngine.setLevel(null);
    }
}
