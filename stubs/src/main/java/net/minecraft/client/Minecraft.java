// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    public static final boolean ON_OSX = System.getProperty("os.name", "").toLowerCase().contains("mac");
    private static final Minecraft instance = new Minecraft();
    @Nullable public LocalPlayer player;
    @Nullable public ClientLevel level;
    @Nullable public Screen screen;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final TextureManager textureManager = new TextureManager();
    public final ParticleEngine particleEngine = new ParticleEngine(null, textureManager);
    private final Window window = new Window();
    private final RenderTarget mainRenderTarget = new TextureTarget(window.getWidth(), window.getHeight(), true, ON_OSX);
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final SoundManager soundManager = new SoundManager();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager(PackType.CLIENT_RESOURCES);
    /**
     * Starts empty here, with no vanilla block tints, which the game registers at start.
     */
    private final BlockColors blockColors = new BlockColors();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);

    /**
     * Only these four reload listeners are registered here; the game registers many more,
     * textures, models and sounds among them.
     */
    private Minecraft() {
        resourceManager.registerReloadListener(new LanguageManager());
        resourceManager.registerReloadListener(entityModels);
        resourceManager.registerReloadListener(entityRenderDispatcher);
        resourceManager.registerReloadListener((ResourceManagerReloadListener) particleEngine::reload);
    }
    public static Minecraft getInstance() { return instance; }
    /**
     * The old screen gets no removed() call, and null stays null; the game calls removed() on the
     * old screen, and with no level it opens the title screen instead.
     */
    public void setScreen(@Nullable Screen screen) { this.screen = screen; if (screen != null) screen.init(this, window.getWidth(), window.getHeight()); }
    public Window getWindow() { return window; }
    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
    public TextureManager getTextureManager() { return textureManager; }
    public ResourceManager getResourceManager() { return resourceManager; }
    public EntityModelSet getEntityModels() { return entityModels; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public SoundManager getSoundManager() { return soundManager; }
    public BlockColors getBlockColors() { return blockColors; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    /** The stand-in's resource packs are the classpath folders holding assets/ (the mods' own resources); every reload listener runs on this thread. */
    public CompletableFuture<Void> reloadResourcePacks() {
        List<PackResources> packs = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI()).getParent();
                packs.add(new PathPackResources(new PackLocationInfo(root.toString(), Component.literal(root.toString()), PackSource.BUILT_IN, Optional.empty()), root));
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return resourceManager.createReload(packs);
    }

    /** One client tick; of the level's work only the particles tick in the stand-in. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
