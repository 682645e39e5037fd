/*
 * Runs the effect pipeline in one process. A fresh server loads effect definitions from a data
 * pack, server-side EffectTrigger calls return handles and start client runs, and client and
 * server ticks are stepped by hand so exact schedules can be asserted. Each test joins a player
 * through the client main, and the @AfterEach leave drops that world before the next test joins.
 * Most assertions read two global counters after each step: ClientEffectRuntime.size() for running
 * client effects and particles() for live glowing HDR particles.
 */
package net.soldanor.csfoundation.effect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.effect.EffectAnchor;
import net.soldanor.csfoundation.api.effect.EffectDefinition;
import net.soldanor.csfoundation.api.effect.EffectHandle;
import net.soldanor.csfoundation.api.effect.EffectParams;
import net.soldanor.csfoundation.api.effect.EffectTrigger;
import net.soldanor.csfoundation.api.effect.Material;
import net.soldanor.csfoundation.core.effect.ClientEffectRuntime;
import net.soldanor.csfoundation.core.effect.ServerEffectTracker;
import net.soldanor.csfoundation.core.effect.render.HdrParticle;
import net.soldanor.csfoundation.core.effect.render.HdrParticleRegistry;
import net.soldanor.csfoundation.utility.helpers.RegistryHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The effect runtime from the client's start: data-pack definitions, server triggers, the packets and the client schedule. */
class EffectRuntimeTest {
    /**
     * TWO_PHASE is asserted below to have two phases. LOOPING keeps running until it is stopped,
     * replaced or ended through requestEnd.
     */
    private static final ResourceLocation TWO_PHASE = id("two_phase"), LOOPING = id("looping");
    /**
     * The client singleton. Each mc.tick() advances the client effect schedule by exactly one tick
     * in these tests.
     */
    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Every test id lives in the csfoundation_test namespace, so id("glow") is
     * csfoundation_test:glow, the material the JSON layers name.
     */
    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("csfoundation_test", path); }

    /**
     * Read after each tick, this count rises as effects spawn particles and falls back to zero
     * once they expire.
     */
    private static int particles() { return HdrParticleRegistry.glowing().size(); }

    @AfterEach
    void leaveWorld() {
        // Leaving the world ends its client effects (leavingTheWorld... checks this), so the next
        // test's counters do not inherit this test's runs.
        net.minecraft.client.main.Main.leave();
    }

    @Test
    void definitionsLoadThroughTheStrictCodecsAndMalformedFilesAreSkipped(@TempDir Path pack) throws Exception {
        TestHost.load();
        // A definition's id follows its file name under this directory, which is why bad_key.json
        // is looked up below as id("bad_key").
        Path effectDir = Files.createDirectories(pack.resolve("data/csfoundation_test/csfoundation/effect"));
        // The misspelt "directon" key must be rejected by the strict codec, which drops the whole
        // definition rather than ignoring the key.
        Files.writeString(effectDir.resolve("bad_key.json"), """
                {"format_version": 2, "phases": [{"emitters": [{"lifetime": 5, "directon": [0, 1, 0],
                  "layers": [{"material": "csfoundation_test:glow"}]}]}]}""");
        // Valid in shape but on format_version 1, so it is refused against the required 2.
        Files.writeString(effectDir.resolve("old_version.json"), "{\"format_version\": 1, \"phases\": [{}]}");
        // The pack is visible only while the server is constructed, through a URLClassLoader set
        // as the context loader. The finally block restores both that loader and System.err so
        // later tests are unaffected.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Main.Server server;
        try (URLClassLoader withPack = new URLClassLoader(new URL[] {pack.toUri().toURL()}, loader)) {
            Thread.currentThread().setContextClassLoader(withPack);
            // Autoflush makes every logged skip reach the buffer before the assertions read it.
            System.setErr(new PrintStream(log, true));
            server = new Main.Server();
        } finally {
            System.setErr(err);
            Thread.currentThread().setContextClassLoader(loader);
        }
        Registry<EffectDefinition> effects = server.registryAccess().registryOrThrow(RegistryHelper.EFFECT_KEY);
        // TWO_PHASE comes from outside the temporary pack, so valid definitions still load beside
        // the rejected ones.
        assertEquals(2, effects.get(TWO_PHASE).phases().size());
        assertNotNull(server.registryAccess().registryOrThrow(Material.REGISTRY_KEY).get(id("glow")));
        assertNull(effects.get(id("bad_key")));
        assertNull(effects.get(id("old_version")));
        // The supplier builds the failure message from the captured log only when the assertion
        // fails.
        assertTrue(log.toString().contains("Unknown key 'directon'"), log::toString);
        assertTrue(log.toString().contains("format_version 1 is not 2"), log::toString);
    }

    @Test
    void twoPhaseEffectReachesTheClientAndRunsBothPhasesOnClientTicks() {
        Main.Server server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LocalPlayer local = net.minecraft.client.main.Main.join(player);
        ServerLevel level = server.overworld();
        // An unknown effect id gives a null handle instead of throwing.
        assertNull(EffectTrigger.play(level, id("missing"), EffectAnchor.entity(player)));
        // Beyond 128 blocks no play packet is sent, though the server tracks the effect.
        assertTrue(EffectTrigger.play(level, TWO_PHASE, EffectAnchor.world(player.position().add(200, 0, 0))).isActive());
        // Zero confirms the far effect never reached the client.
        assertEquals(0, ClientEffectRuntime.size());

        // delay(2) holds back the first spawn by two client ticks.
        EffectHandle handle = EffectTrigger.play(level, TWO_PHASE, EffectAnchor.entity(player), EffectParams.builder().delay(2).build());
        List<Integer> spawned = new ArrayList<>(), running = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            mc.tick();
            spawned.add(particles());
            running.add(ClientEffectRuntime.size());
        }
        // Two ticks of delay; phase 0 bursts 2, then 1 more up to its cap of 3; phase 1 spawns every other tick; then the effect ends.
        assertEquals(List.of(0, 0, 2, 3, 3, 4, 4, 5, 5), spawned);
        assertEquals(List.of(1, 1, 1, 1, 1, 1, 1, 1, 0), running);

        // The particles follow their anchor: phase 0's sit at the eyes, phase 1's orbit them at radius 1.
        local.setPos(10, 70, 0);
        // One tick plus one render with DeltaTracker.ONE moves the anchored particles to the
        // player's new eye position.
        mc.tick();
        mc.gameRenderer.render(DeltaTracker.ONE, true);
        Vec3 eye = local.getEyePosition(1.0F);
        // The copy is a fixed snapshot for both stream counts.
        List<HdrParticle> live = List.copyOf(HdrParticleRegistry.glowing());
        // These are squared distances. Below 1e-6 means sitting on the eye, and a value within
        // 1e-4 of 1.0 means lying on the radius-1 orbit. Together 3 + 2 account for all 5
        // particles.
        assertEquals(3, live.stream().filter(p -> p.distanceToSqr(eye) < 1.0E-6).count());
        assertEquals(2, live.stream().filter(p -> Math.abs(p.distanceToSqr(eye) - 1.0) < 1.0E-4).count());
        for (int i = 0; i < 20; i++) mc.tick();
        assertEquals(0, particles());
        // The vanilla particle engine's per-type lists must all be empty too, so no HDR particle
        // is left behind there.
        assertTrue(mc.particleEngine.particles.values().stream().allMatch(java.util.Collection::isEmpty));
        // Particles of an effect at a world point stay at that point.
        Vec3 point = player.position().add(5, 1, 5);
        EffectTrigger.play(level, TWO_PHASE, EffectAnchor.world(point));
        mc.tick();
        // With no delay, two ticks give phase 0's burst of 2 and then its cap of 3, all at the
        // fixed point.
        mc.tick();
        assertEquals(3, HdrParticleRegistry.glowing().stream().filter(p -> p.distanceToSqr(point) < 1.0E-6).count());

        // On the server the effect expires after its 3 + 4 ticks.
        for (int i = 0; i < 6; i++) server.tick();
        // Six server ticks leave the handle active and the seventh ends it, which is the 3 + 4
        // tick total.
        assertTrue(handle.isActive());
        server.tick();
        assertFalse(handle.isActive());
    }

    @Test
    void replayReplacesStopCutsAndRequestEndDrainsThroughTheEndPhase() {
        Main.Server server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        net.minecraft.client.main.Main.join(player);
        ServerLevel level = server.overworld();
        EffectHandle first = EffectTrigger.play(level, LOOPING, EffectAnchor.entity(player));
        mc.tick();
        mc.tick();
        // After two ticks LOOPING has exactly one live particle.
        assertEquals(1, particles());
        // The same effect at the same anchor replaces the running one and kills its particles.
        EffectHandle second = EffectTrigger.play(level, LOOPING, EffectAnchor.entity(player));
        assertEquals(0, particles());
        // The count stays at one running entry because the replacement takes the old one's place
        // rather than adding a second.
        assertEquals(1, ClientEffectRuntime.size());
        mc.tick();
        mc.tick();
        // Unlike requestEnd, stop removes the effect at once on both sides and takes its particles
        // with it.
        second.stop();
        assertEquals(0, ClientEffectRuntime.size());
        assertEquals(0, particles());
        assertFalse(second.isActive());
        assertNull(ServerEffectTracker.get(second.id()));
        // The replaced first handle is still stopped by id through the tracker.
        ServerEffectTracker.stop(first.id());

        EffectHandle looping = EffectTrigger.play(level, LOOPING, EffectAnchor.entity(player));
        // Twelve ticks show LOOPING still running long past a short phase.
        for (int i = 0; i < 12; i++) mc.tick();
        assertEquals(1, ClientEffectRuntime.size());
        looping.requestEnd();
        // The drain jumps to end_phase, which spawns nothing, and ends after its 3 ticks.
        mc.tick();
        mc.tick();
        assertEquals(1, ClientEffectRuntime.size());
        mc.tick();
        assertEquals(0, ClientEffectRuntime.size());
        // Ending through the drain leaves the already spawned particle alive, where stop removed
        // it.
        assertEquals(1, particles());
        // The server keeps the draining effect for its 100-tick grace.
        for (int i = 0; i < 99; i++) server.tick();
        assertTrue(looping.isActive());
        server.tick();
        assertFalse(looping.isActive());
        // After the grace period the tracker no longer knows the id either.
        assertNull(ServerEffectTracker.get(looping.id()));
    }

    @Test
    void leavingTheWorldEndsItsEffectsOnTheClient() {
        Main.Server server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        net.minecraft.client.main.Main.join(player);
        EffectTrigger.play(server.overworld(), LOOPING, EffectAnchor.entity(player));
        mc.tick();
        assertEquals(1, ClientEffectRuntime.size());
        net.minecraft.client.main.Main.leave();
        // Rejoining the same player does not bring the earlier effect back. After one tick neither
        // an effect nor a particle is present.
        net.minecraft.client.main.Main.join(player);
        mc.tick();
        assertEquals(0, ClientEffectRuntime.size());
        assertEquals(0, particles());
    }

    @Test
    void effectsEndOnTheServerWhenTheAnchorGoes() {
        Main.Server server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        net.minecraft.client.main.Main.join(player);
        ServerLevel level = server.overworld();
        // A plain arrow gives an entity anchor that can be discarded without removing the player.
        Arrow arrow = EntityType.ARROW.create(level);
        arrow.setPos(player.position());
        level.addFreshEntity(arrow);
        EffectHandle onArrow = EffectTrigger.play(level, LOOPING, EffectAnchor.entity(arrow));
        EffectHandle onPlayer = EffectTrigger.play(level, LOOPING, EffectAnchor.entity(player));
        // The two plays on different anchors leave only one running client effect at this point.
        assertEquals(1, ClientEffectRuntime.size());
        server.tick();
        assertTrue(onArrow.isActive());
        arrow.discard();
        // The discarded anchor is noticed on the next server tick, which ends the arrow's effect
        // and drops it from the tracker.
        server.tick();
        assertFalse(onArrow.isActive());
        assertNull(ServerEffectTracker.get(onArrow.id()));
        // A player logging out takes the effects anchored on them along.
        assertTrue(onPlayer.isActive());
        // Removing the player from the player list ends their effect at once, with no server tick,
        // and empties the client runtime.
        server.getPlayerList().remove(player);
        assertFalse(onPlayer.isActive());
        assertEquals(0, ClientEffectRuntime.size());
    }
}
