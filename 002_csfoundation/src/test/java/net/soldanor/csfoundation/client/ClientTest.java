/*
 * Runs client-side checks inside the same process as the test server. Each test joins a TestHost
 * player with Main.join and then works on Minecraft.getInstance(). The tests cover renderer and
 * particle-provider registration, the isolation of a post effect that fails to build, energy-gated
 * night-vision goggles, and how a severed arm is drawn. Each test that changes global state undoes
 * it in a finally block: registered post effects, the goggle mode resolver and event-bus
 * listeners. Later tests on the same client then start from the default state.
 */
package net.soldanor.csfoundation.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.common.NeoForge;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.interfaces.GogglesMode;
import net.soldanor.csfoundation.api.interfaces.IEnergyItem;
import net.soldanor.csfoundation.api.interfaces.IEquipmentCap;
import net.soldanor.csfoundation.api.shader.PostEffectDef;
import net.soldanor.csfoundation.api.shader.PostEffectManager;
import net.soldanor.csfoundation.api.shader.RenderSafety;
import net.soldanor.csfoundation.client.blocks.NetworkCopycatGeometry;
import net.soldanor.csfoundation.client.model.SeveredLimbFirstPersonModels;
import net.soldanor.csfoundation.client.model.SeveredLimbLayer;
import net.soldanor.csfoundation.client.shaders.NVGHandler;
import net.soldanor.csfoundation.core.effect.render.EffectShaderLibrary;
import net.soldanor.csfoundation.core.effect.render.HdrParticleOptions;
import net.soldanor.csfoundation.registry.LibEntities;
import net.soldanor.csfoundation.registry.LibParticles;
import org.junit.jupiter.api.Test;

/** The client side, on the stand-in client of the same process: its registrations, the post effects and the goggles. */
class ClientTest {

    /**
     * Joining comes first so that Minecraft.getInstance() returns a client with a level and a
     * player.
     */
    private static Minecraft joinedClient() {
        Main.join(TestHost.player(TestHost.server()));
        return Minecraft.getInstance();
    }

    @Test
    void theClientRegistersARendererForEachEntityAndAProviderForEachParticle() throws Exception {
        Minecraft mc = joinedClient();
        // Each entity type is spawned into the client level, and the dispatcher must find a
        // renderer for it. The registry id serves as the failure message.
        for (var type : LibEntities.ENTITIES.getEntries())
            assertNotNull(mc.getEntityRenderDispatcher().getRenderer(type.get().create(mc.level)), type.getId().toString());
        // The cast assumes every registered particle type is a SimpleParticleType; any other kind
        // would throw here.
        for (var type : LibParticles.PARTICLE_TYPES.getEntries())
            assertNotNull(mc.particleEngine.createParticle((SimpleParticleType) type.get(), 0, 64, 0, 0, 0, 0), type.getId().toString());
        // HDR particles carry options, so a minimal set is parsed from JSON through the codec: one
        // layer with one sprite. getOrThrow fails the test if the JSON does not decode.
        HdrParticleOptions hdr = HdrParticleOptions.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString("""
                {"owner_id": [0, 0, 0, 1], "anchor_id": -1, "motion": {}, "lifetime": 5,
                 "layers": [{"material": {"sprite": "csfoundation:blood_particle"}}]}""")).getOrThrow();
        assertNotNull(mc.particleEngine.createParticle(hdr, 0, 64, 0, 0, 0, 0));
        // With no override given, the library must still return a particle shader.
        assertNotNull(EffectShaderLibrary.getParticleShader(Optional.empty()));
        assertNotNull(SeveredLimbFirstPersonModels.get(true).leftArm);
        // The "network_relay" model loader id must resolve to the copycat geometry loader.
        assertInstanceOf(NetworkCopycatGeometry.Loader.class, GeometryLoaderManager.get(ResourceLocation.fromNamespaceAndPath("csfoundation", "network_relay")));
    }

    @Test
    void aPostEffectThatFailsToBuildIsSetAsideUntilTheNextReloadAndTheOthersKeepRunning() {
        Minecraft mc = joinedClient();
        // The frame counter is held in an array so the uniform-pusher lambda can increment it.
        int[] frames = {0};
        PostEffectManager.register(PostEffectDef.stateless("test:thermal", ResourceLocation.fromNamespaceAndPath("csfoundation", "shaders/post/thermal.json"))
                .uniformPusher((pass, partialTick) -> frames[0]++).build());
        // broken.json comes from the test namespace and is meant to fail when the effect is built.
        PostEffectManager.register(PostEffectDef.stateless("test:broken", ResourceLocation.fromNamespaceAndPath("csfoundation_test", "shaders/post/broken.json")).build());
        try {
            PostEffectManager.enable("test:thermal", 1.0F);
            PostEffectManager.enable("test:broken", 1.0F);
            // A single frame is enough to build both effects. The broken one gets marked as
            // failed, while the thermal one runs and pushes its uniforms.
            mc.gameRenderer.render(DeltaTracker.ONE, true);
            assertTrue(RenderSafety.isEffectFailed("test:broken"));
            assertFalse(RenderSafety.isEffectFailed("test:thermal"));
            assertTrue(frames[0] > 0);

            // A resource reload clears the failure mark, so the effect is tried again.
            mc.reloadResourcePacks().join();
            assertFalse(RenderSafety.isEffectFailed("test:broken"));
        } finally {
            // Disabling in finally keeps both effects from running in later tests, even when an
            // assertion fails.
            PostEffectManager.disableAll();
        }
    }

    @Test
    void gogglesWornAndChargedKeepNightVisionOnAndUnchargedTheyDoNot() {
        Minecraft mc = joinedClient();
        LocalPlayer player = mc.player;
        Goggles goggles = new Goggles();
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(goggles));
        // The resolver is replaced so the player always counts as wanting night vision. It is
        // reset to null in finally.
        NVGHandler.GogggleModeResolver.INSTANCE = new NVGHandler.GogggleModeResolver() {
            @Override public GogglesMode resolve(Player p) { return GogglesMode.NIGHT_VISION; }
        };
        try {
            // The goggles are set to 100, their full capacity, so they count as charged.
            goggles.energy = 100;
            // The tick applies the night-vision effect, and the render turns on the
            // "csfoundation:nvg" post effect.
            mc.tick();
            mc.gameRenderer.render(DeltaTracker.ONE, true);
            assertEquals(210, player.getEffect(MobEffects.NIGHT_VISION).getDuration());
            assertTrue(PostEffectManager.isActive("csfoundation:nvg"));
            assertFalse(RenderSafety.isEffectFailed("csfoundation:nvg"));

            // With the energy at zero, the next tick must remove both the mob effect and the post
            // effect.
            goggles.energy = 0;
            mc.tick();
            assertNull(player.getEffect(MobEffects.NIGHT_VISION));
            assertFalse(PostEffectManager.isActive("csfoundation:nvg"));
        } finally {
            NVGHandler.GogggleModeResolver.INSTANCE = null;
            // One more tick runs the handler with the resolver cleared, before the next test uses
            // the client.
            mc.tick();
        }
    }

    @Test
    void aSeveredRightArmIsHiddenWhileThePlayerRendersAndItsStumpIsDrawnInItsPlaceInThirdAndFirstPerson() {
        net.minecraft.server.Main.Server server = TestHost.server();
        LocalPlayer player = Main.join(TestHost.player(server));
        Minecraft mc = Minecraft.getInstance();
        // The command targets the player named "Player", and its output lines are discarded.
        server.runCommand("csfoundation limb Player right_arm set severed", line -> {});
        // The player's tick on the server sends the changed body to the client.
        server.tick();
        List<RenderType> drawn = new ArrayList<>();
        // This buffer source records every render type asked of it, so counting the injuries type
        // shows how many times the stump layer was drawn.
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource(new ByteBufferBuilder(256)) {
            @Override public VertexConsumer getBuffer(RenderType type) { drawn.add(type); return super.getBuffer(type); }
        };
        RenderType injuries = RenderType.entityTranslucent(SeveredLimbLayer.INJURIES_TEXTURE);
        // Both flags start true, so an assertFalse also fails if its listener never fires.
        boolean[] armShownInRender = {true}, armDrawn = {true};
        Consumer<RenderPlayerEvent.Pre> pre = event -> armShownInRender[0] = event.getRenderer().getModel().rightArm.visible;
        Consumer<RenderArmEvent> arm = event -> armDrawn[0] = !event.isCanceled();
        // LOWEST priority lets the mod's handlers run first, so the listener sees the model after
        // they hid the arm.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, pre);
        // The true argument also delivers cancelled events, so the listener records whether a
        // handler cancelled the arm render.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, arm);
        try {
            // In third person the level render draws the player through its renderer.
            mc.getEntityRenderDispatcher().render(player, 0, 64, 0, 0, 1.0F, new PoseStack(), buffers, 0xF000F0);
            assertFalse(armShownInRender[0]);
            // After the render, the shared model's arm must be visible again, or other players
            // would be drawn without it.
            assertTrue(((PlayerRenderer) mc.getEntityRenderDispatcher().getRenderer(player)).getModel().rightArm.visible);
            // The stump is drawn exactly once in place of the arm.
            assertEquals(1, Collections.frequency(drawn, injuries));
            // In first person the game renderer draws the empty main hand's arm.
            drawn.clear();
            mc.gameRenderer.itemInHandRenderer.renderHandsWithItems(1.0F, new PoseStack(), buffers, player, 0xF000F0);
            assertFalse(armDrawn[0]);
            assertEquals(1, Collections.frequency(drawn, injuries));
        } finally {
            // The listeners are removed even on failure, so they do not touch renders in other
            // tests.
            NeoForge.EVENT_BUS.unregister(pre);
            NeoForge.EVENT_BUS.unregister(arm);
        }
    }

    /** Night-vision goggles of another mod, running on energy. */
    private static final class Goggles extends Item implements IEquipmentCap, IEnergyItem {
        /**
         * The test sets this field directly; getStoredEnergy reports it whatever stack it is
         * given.
         */
        int energy;
        Goggles() { super(new Item.Properties()); }
        @Override public List<GogglesMode> getSupportedModes() { return List.of(GogglesMode.NIGHT_VISION); }
        /**
         * The capacity is 100, and transfers are capped at 10 per call in each direction.
         */
        @Override public int getEnergyCapacity() { return 100; }
        @Override public int getEnergyMaxReceive() { return 10; }
        @Override public int getEnergyMaxExtract() { return 10; }
        @Override public int getStoredEnergy(ItemStack stack) { return energy; }
    }
}
