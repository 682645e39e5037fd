/*
 * Integration tests for the redstone network relay. An input relay's redstone signal reaches every
 * output relay on the same channel, however far away, and output relays expose that strength
 * through their POWER block state. The tests drive relays the way play would: clicks go through
 * the player's game mode, and packets go through PacketDistributor as if a client sent them.
 * Lockdown mode, saving nodes per chunk in NetworkChunkState, block mimicry, the configuration
 * screen, and the translated texts are each covered. A recorder player, once created, becomes the
 * sender of client packets and collects the translation keys of action-bar messages, so tests can
 * check which messages were sent and in what order.
 */
package net.soldanor.csfoundation.relay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.Main;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.blockentities.NetworkBlockEntity;
import net.soldanor.csfoundation.api.blocks.NetworkOutputBlock;
import net.soldanor.csfoundation.client.screens.NetworkRelayScreen;
import net.soldanor.csfoundation.network.packets.C2SSetLockdownModePacket;
import net.soldanor.csfoundation.network.packets.C2SSetRelayChannelPacket;
import net.soldanor.csfoundation.registry.LibBlocks;
import net.soldanor.csfoundation.registry.LibItems;
import net.soldanor.csfoundation.world.NetworkChunkState;
import net.soldanor.csfoundation.world.NetworkNode;
import org.junit.jupiter.api.Test;

/** The redstone network relay, driven as a player and the game drive it. The player stands at 0 65 0. */
class RelayTest {
    /**
     * INPUT is a couple of blocks from the player. FAR_A and FAR_B are about 100 blocks away, so
     * power reaching them proves a channel is not limited by distance. The two far relays are 4
     * apart and are usually put on different channels.
     */
    private static final BlockPos INPUT = new BlockPos(2, 64, 2), FAR_A = new BlockPos(100, 64, 40), FAR_B = new BlockPos(104, 64, 40);

    private static void use(ServerPlayer player, BlockPos pos) {
        // The click hits the centre of the block's top face, as a player looking down would.
        player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static NetworkBlockEntity relay(ServerLevel level, BlockPos pos, boolean input, String channel) {
        level.setBlockAndUpdate(pos, (input ? LibBlocks.NETWORK_RELAY_INPUT : LibBlocks.NETWORK_RELAY_OUTPUT).get().defaultBlockState());
        NetworkBlockEntity be = (NetworkBlockEntity) level.getBlockEntity(pos);
        // The channel is set on the block entity after the block is placed. Callers pass "" to
        // leave a relay with an empty channel.
        be.setChannel(channel);
        return be;
    }

    /** A lever on top of pos, switched on by the player. */
    private static BlockPos leverOn(Main.Server server, ServerPlayer player, BlockPos pos) {
        BlockPos lever = pos.above();
        server.overworld().setBlockAndUpdate(lever, Blocks.LEVER.defaultBlockState().setValue(LeverBlock.FACE, AttachFace.FLOOR));
        // The tick between placing and clicking lets the new lever settle. The tick after the
        // click comes before callers read output power right after this returns.
        server.tick();
        use(player, lever);
        server.tick();
        return lever;
    }

    /** A second player at the spawn whose action-bar messages land in bar; the client's packets now come from it. */
    private static ServerPlayer recorder(Main.Server server, List<String> bar) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Recorder"), ClientInformation.createDefault()) {
            @Override
            public void displayClientMessage(Component message, boolean actionBar) {
                // Only action-bar messages are recorded, and only as their translation keys. The
                // cast means any message sent this way must be a translatable component.
                if (actionBar) bar.add(((MutableComponent) message).getKey());
            }
        };
        server.overworld().addNewPlayer(player);
        NetworkRegistry.serverSidePlayer = () -> player;
        return player;
    }

    private static int power(ServerLevel level, BlockPos pos) {
        // getValue throws if the state has no POWER property, so this helper is only for positions
        // that hold an output relay.
        return level.getBlockState(pos).getValue(NetworkOutputBlock.POWER);
    }

    @Test
    void aLeverBesideAnInputPowersTheOutputsOnItsChannelOnly() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        relay(level, INPUT, true, "a");
        relay(level, FAR_A, false, "a");
        relay(level, FAR_B, false, "b");
        BlockPos lever = leverOn(server, player, INPUT);

        assertEquals(15, power(level, FAR_A));
        // The output gives its full strength as a redstone signal to a neighbour on its east side,
        // not only in its own block state.
        assertEquals(15, level.getBlockState(FAR_A).getSignal(level, FAR_A, Direction.EAST));
        assertEquals(0, power(level, FAR_B));
        use(player, lever);
        // Turning the lever off brings the output to 0 right away, without another server tick.
        assertEquals(0, power(level, FAR_A));
    }

    @Test
    void aPoweredLockdownInputDarkensOrdinaryOutputsAndLightsLockdownOutputs() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        List<String> bar = new ArrayList<>();
        ServerPlayer player = recorder(server, bar);
        BlockPos lockInput = INPUT.east(3), lockOutput = FAR_A.south();
        relay(level, INPUT, true, "a");
        relay(level, FAR_A, false, "a");
        relay(level, lockOutput, false, "a");
        relay(level, lockInput, true, "a");
        PacketDistributor.sendToServer(new C2SSetLockdownModePacket(lockInput, true));
        ((NetworkBlockEntity) level.getBlockEntity(lockOutput)).setLockdownMode(true);
        assertEquals(List.of("message.csfoundation.network_relay.lockdown_input"), bar);
        leverOn(server, player, INPUT);
        assertEquals(15, power(level, FAR_A));
        // An ordinary input only powers ordinary outputs; the lockdown output on the same channel
        // stays dark.
        assertEquals(0, power(level, lockOutput));

        BlockPos lever = leverOn(server, player, lockInput);
        // The ordinary lever is still on, yet a powered lockdown input overrides it. Ordinary
        // outputs drop to 0 and the lockdown output rises to 15.
        assertEquals(0, power(level, FAR_A));
        assertEquals(15, power(level, lockOutput));
        use(player, lever);
        assertEquals(15, power(level, FAR_A));
        assertEquals(0, power(level, lockOutput));
    }

    @Test
    void nodesAreSavedWithTheChunkAndComeBackWhenItLoadsAndGoWhenTheBlockIsRemoved() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        relay(level, INPUT, true, "a");
        relay(level, FAR_A, false, "a");
        leverOn(server, player, INPUT);
        assertEquals(15, power(level, FAR_A));

        BlockPos stale = INPUT.west();
        // This node is written for a spot with no relay block, so it can be checked that loading
        // the chunk drops it.
        NetworkChunkState.get(level, stale).put(new NetworkNode(stale, "a", true, false, 15));
        level.unload(level.getChunkAt(INPUT));
        // Unloading the chunk takes the input's power off the network, but its stored node keeps
        // power 15 in the chunk state.
        assertEquals(0, power(level, FAR_A));
        assertEquals(new NetworkNode(INPUT, "a", true, false, 15), NetworkChunkState.get(level, INPUT).get(INPUT));
        // After one tick the chunk is back. The stale node is gone, the input's power is restored,
        // and the block entity still has its channel.
        server.tick();
        assertNull(NetworkChunkState.get(level, stale).get(stale));
        assertEquals(15, power(level, FAR_A));
        assertEquals("a", ((NetworkBlockEntity) level.getBlockEntity(INPUT)).getChannel());

        level.removeBlock(INPUT, false);
        assertEquals(0, power(level, FAR_A));
        // Removing the block clears both the power on the channel and the stored node.
        assertNull(NetworkChunkState.get(level, INPUT).get(INPUT));
    }

    @Test
    void aValidBlockItemAppliesTheMimicAndSneakingWithTheToolClearsIt() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        List<String> bar = new ArrayList<>();
        ServerPlayer player = recorder(server, bar);
        player.setGameMode(GameType.CREATIVE);
        // Both relays start with an empty channel.
        NetworkBlockEntity relay = relay(level, INPUT, true, "");
        NetworkBlockEntity other = relay(level, INPUT.east(), true, "");

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibBlocks.RUSTED_STEEL_PILLAR.get()));
        use(player, INPUT.east());
        assertFalse(other.hasMimic());
        // The pillar is refused as a mimic. The click also does not fall through to placing the
        // pillar against the relay's top.
        assertTrue(level.getBlockState(INPUT.east().above()).isAir(), "nor is the refused block placed against the relay");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibBlocks.HAZARD_STEEL.get()));
        use(player, INPUT);
        assertEquals(LibBlocks.HAZARD_STEEL.get().defaultBlockState(), relay.getMimicState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibBlocks.BOLTED_STEEL.get()));
        use(player, INPUT);
        // Once a mimic is set, another valid block does not replace it, and no message is sent for
        // that attempt.
        assertEquals(LibBlocks.HAZARD_STEEL.get().defaultBlockState(), relay.getMimicState());

        player.setGameMode(GameType.SURVIVAL);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.CONFIGURATION_TOOL.get()));
        // Sneaking while using the configuration tool clears the mimic, even in survival.
        player.setShiftKeyDown(true);
        use(player, INPUT);
        assertFalse(relay.hasMimic());
        // Exactly two messages are recorded, in order. The refused pillar and the ignored second
        // block added none.
        assertEquals(List.of("message.csfoundation.network_relay.mimic_applied", "message.csfoundation.network_relay.mimic_cleared"), bar);
    }

    @Test
    void theScreenOpensOnTheConfigurationToolOrAnEmptyCreativeHandAndSendsChannelAndLockdown() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server);
        NetworkBlockEntity relay = relay(level, INPUT, false, "old");
        // Clearing any screen left open first makes sure the checks below see only screens opened
        // by this test.
        Minecraft.getInstance().setScreen(null);
        use(player, INPUT);
        // An empty hand in survival does not open the screen, while the same empty hand in
        // creative does.
        assertNull(Minecraft.getInstance().screen);
        player.setGameMode(GameType.CREATIVE);
        use(player, INPUT);
        assertInstanceOf(NetworkRelayScreen.class, Minecraft.getInstance().screen);
        player.setGameMode(GameType.SURVIVAL);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LibItems.CONFIGURATION_TOOL.get()));
        use(player, INPUT);
        NetworkRelayScreen screen = assertInstanceOf(NetworkRelayScreen.class, Minecraft.getInstance().screen);
        // The channel text field is the screen's first renderable. It starts filled with the
        // relay's current channel.
        EditBox field = (EditBox) screen.renderables.get(0);
        assertEquals("old", field.getValue());
        // The click lands at offset 5, 22 inside an area 190 by 54 centred on the screen. That
        // point toggles lockdown mode on the relay right away.
        screen.mouseClicked((screen.width - 190) / 2 + 5, (screen.height - 54) / 2 + 22, 0);
        assertTrue(relay.isLockdownMode());
        field.setValue("  lights ");
        // Pressing the key submits the field. The server stores the channel with its spaces
        // trimmed, and the screen closes.
        screen.keyPressed(257, 0, 0);
        assertEquals("lights", relay.getChannel());
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void theChannelPacketCutsLongNamesAndIsRefusedFromAfar() {
        Main.Server server = TestHost.server();
        ServerLevel level = server.overworld();
        NetworkBlockEntity near = relay(level, INPUT, true, "");
        NetworkBlockEntity far = relay(level, new BlockPos(9, 64, 0), true, "");
        // A 40-character name is cut down to its first 32 characters.
        PacketDistributor.sendToServer(new C2SSetRelayChannelPacket(INPUT, "x".repeat(40)));
        // The far relay is 9 blocks along x from the player's spot at 0 65 0, and its packet is
        // ignored, so its channel stays empty.
        PacketDistributor.sendToServer(new C2SSetRelayChannelPacket(far.getBlockPos(), "b"));
        assertEquals("x".repeat(32), near.getChannel());
        assertEquals("", far.getChannel());
    }

    @Test
    void bothRelayItemTooltipsReadInEnglishFromTheLangFileAndTheMessagesHaveEntries() throws Exception {
        // TestHost.load is called before the tooltips are built.
        TestHost.load();
        JsonObject lang;
        // The lang file is read from the classpath, the same resource path the game uses for the
        // English texts.
        try (var in = RelayTest.class.getResourceAsStream("/assets/csfoundation/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Block block : List.of(LibBlocks.NETWORK_RELAY_INPUT.get(), LibBlocks.NETWORK_RELAY_OUTPUT.get())) {
            List<Component> lines = new ArrayList<>();
            ItemStack stack = new ItemStack(block);
            stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            assertEquals(2, lines.size());
            for (Component line : lines) {
                String key = ((MutableComponent) line).getKey();
                assertTrue(lang.has(key), key);
                // Every tooltip line must be a translatable key found in the lang file. Its
                // rendered text must match the English value, so the texts come from that file.
                assertEquals(lang.get(key).getAsString(), line.getString());
            }
        }
        for (String key : List.of("mimic_applied", "mimic_cleared", "lockdown_input", "lockdown_output")) {
            // The four action-bar message keys are only checked to exist.
            assertTrue(lang.has("message.csfoundation.network_relay." + key), key);
        }
    }
}
