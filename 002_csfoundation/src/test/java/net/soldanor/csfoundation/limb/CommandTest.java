/*
 * Types csfoundation commands at the server exactly as a player would and checks three things: the
 * result code, the feedback lines, and the resulting body data. The feedback is gathered into the
 * shared out list, which run clears before each command, so out always holds only the last
 * command's output. A result of 1 means success and 0 means refused. For wipe, the result is the
 * number of players wiped.
 */
package net.soldanor.csfoundation.limb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.services.LimbService;
import org.junit.jupiter.api.Test;

/** The csfoundation blood, brain, limb and wipe commands as the player types them at the server's input. */
class CommandTest {

    /**
     * Feedback sink reused by every command in a test; assertions read it right after the matching
     * run call.
     */
    private final List<String> out = new ArrayList<>();

    private int run(Main.Server server, String command) {
        out.clear();
        // Returns the command's integer result and sends each feedback line into out.
        return server.runCommand(command, out::add);
    }

    @Test
    void bloodAndBrainAreQueriedSetRefilledAndStopped() {
        var server = TestHost.server();
        LibEntityData data = BodyTest.data(TestHost.player(server));

        assertEquals(1, run(server, "csfoundation blood Player set 42.5"));
        assertEquals(List.of("Set blood to 42.5 for Player"), out);
        assertEquals(42.5f, data.getBlood());
        run(server, "csfoundation blood Player query");
        // The query prints the current value over the maximum of 100.0.
        assertEquals(List.of("Player blood: 42.5 / 100.0"), out);
        // 150 is above the 100 maximum, so the set is refused with 0.
        assertEquals(0, run(server, "csfoundation blood Player set 150"));

        // Severing the leg starts bleeding, which stopBleeding then has to zero.
        LimbService.severLimb(data, "left_leg");
        assertEquals(1, run(server, "csfoundation blood Player stopBleeding"));
        assertEquals(0, data.getLimb("left_leg").getBleedingTicks());
        run(server, "csfoundation blood Player refill");
        assertEquals(100f, data.getBlood());

        assertEquals(1, run(server, "csfoundation brain Player set 12"));
        run(server, "csfoundation brain Player query");
        assertEquals(List.of("Player brain: 12.0 / 100.0"), out);
    }

    @Test
    void limbsAreRandomizedListedBledSetAndHealed() {
        var server = TestHost.server();
        LibEntityData data = BodyTest.data(TestHost.player(server));

        assertEquals(1, run(server, "csfoundation limb Player randomize"));
        assertTrue(LimbService.hasAnyInjuries(data));
        run(server, "csfoundation limb Player list");
        // The list reply is one message holding seven newline-separated lines, one more than the
        // six limb ids suggested later in this class.
        assertEquals(7, out.get(0).split("\n").length);
        assertEquals(1, run(server, "csfoundation limb Player healAll"));
        assertFalse(LimbService.hasAnyInjuries(data));

        assertEquals(1, run(server, "csfoundation limb Player right_leg set severed"));
        assertEquals(InjuryStatus.SEVERED, data.getLimb("right_leg").getStatus());
        assertEquals(1, run(server, "csfoundation limb Player head bleed"));
        // bleed sets the head to 600 bleeding ticks.
        assertEquals(600, data.getLimb("head").getBleedingTicks());
        run(server, "csfoundation limb Player right_leg query");
        // A severed limb reports 0.0% progress, followed by its bleeding field.
        assertTrue(out.get(0).startsWith("Player right_leg: SEVERED (0.0%) bleeding="), out.get(0));
    }

    @Test
    void illegalOrUnknownLimbInputIsRefusedWithAnError() {
        var server = TestHost.server();
        LibEntityData data = BodyTest.data(TestHost.player(server));

        // Heads may not be severed.
        assertEquals(0, run(server, "csfoundation limb Player head set severed"));
        assertEquals(List.of("severed is not valid for head limbs"), out);
        assertEquals(0, run(server, "csfoundation limb Player left_arm set broken"));
        // The status is upper-cased before lookup, so the error shows BROKEN.
        assertEquals(List.of("Unknown status: BROKEN"), out);
        assertEquals(0, run(server, "csfoundation limb Player wing query"));
        assertEquals(List.of("Player has no limb: wing"), out);
        // None of the three refused commands changed the body.
        assertFalse(LimbService.hasAnyInjuries(data));
    }

    @Test
    void suggestionsOfferTheSubcommandsLimbIdsAndLegalStatuses() {
        var server = TestHost.server();
        TestHost.player(server);
        assertEquals(List.of("blood", "brain", "limb", "wipe"), server.suggest("csfoundation "));
        // Limb ids and the healAll, list and randomize subcommands share one alphabetically sorted
        // list.
        assertEquals(List.of("head", "healAll", "left_arm", "left_leg", "list", "randomize", "right_arm", "right_leg", "torso"),
                server.suggest("csfoundation limb Player "));
        assertEquals(List.of("left_arm", "left_leg", "list"), server.suggest("csfoundation limb Player l"));
        assertEquals(List.of("healthy", "shattered"), server.suggest("csfoundation limb Player head set "));
        // Of an arm's legal statuses only severed starts with s, so shattered is not offered for
        // arms.
        assertEquals(List.of("severed"), server.suggest("csfoundation limb Player left_arm set s"));
    }

    @Test
    void wipeGivesEveryPlayerFreshDataAndCountsThem() {
        var server = TestHost.server();
        ServerPlayer player = TestHost.player(server);
        LibEntityData before = BodyTest.data(player);
        LimbService.severLimb(before, "torso");
        // A second player joins the overworld, so @a matches two players.
        server.overworld().addNewPlayer(BodyTest.other(server));

        assertEquals(2, run(server, "csfoundation wipe @a"));
        assertEquals(List.of("Wiped foundation data for 2 players"), out);
        // The data is fetched again because wipe replaces it with fresh data, and the new data has
        // no injuries.
        assertFalse(LimbService.hasAnyInjuries(BodyTest.data(player)));
        assertEquals(1, run(server, "csfoundation wipe Player"));
    }
}
