/*
 * Checks two runtime pieces of the API. The first is world tasks, kept by GlobalRuntimeManager for
 * a level and run on server ticks. The second is DirtyField, which holds a value together with
 * buffer and NBT codecs and reports whether that value changed.
 */
package net.soldanor.csfoundation.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.soldanor.csfoundation.TestHost;
import net.soldanor.csfoundation.api.core.runtime.GlobalRuntimeManager;
import net.soldanor.csfoundation.api.network.DirtyField;
import net.soldanor.csfoundation.api.network.netmethods.BufNetworkMethods;
import net.soldanor.csfoundation.api.network.netmethods.NBTNetworkMethods;
import org.junit.jupiter.api.Test;

class WorldApiTest {

    @Test
    void aWorldTaskRunsOnServerTicksUntilItReportsDone() {
        var server = TestHost.server();
        // One-element arrays let the lambdas bump counters, since captured locals must be
        // effectively final.
        int[] runs = {0}, followUps = {0};
        var state = GlobalRuntimeManager.get(server.overworld());
        // A task returns true when it is done. This one is done on its third run, and on its first
        // run it schedules a follow-up that is done on its own first run.
        state.schedule(level -> {
            if (runs[0] == 0) state.schedule(l -> ++followUps[0] == 1);
            return ++runs[0] == 3;
        });

        // Five ticks is more than the three runs needed: if a finished task were kept, runs would
        // reach 5 and the assertion would fail.
        for (int i = 0; i < 5; i++) server.tick();

        assertEquals(3, runs[0]);
        // Scheduled during tick 1, the follow-up runs once in tick 2 and is then removed, so the
        // count stays 1.
        assertEquals(1, followUps[0], "a task scheduled during a tick runs on the next one");
        assertTrue(GlobalRuntimeManager.get(server.overworld()).getTasks().isEmpty());
    }

    @Test
    void aDirtyFieldSurvivesBufferAndNbtAndIsDirtyOnlyAfterAChange() {
        var field = new DirtyField<>(new HashSet<>(Set.of("a")),
                BufNetworkMethods.stringSetSerialize(), BufNetworkMethods.stringSetDeserialize(),
                NBTNetworkMethods.stringSetSerialize(), NBTNetworkMethods.stringSetDeserialize());
        assertFalse(field.isDirty());
        // Setting an equal new set leaves the field clean, while adding "b" in place makes it
        // dirty. So the test expects dirtiness to follow the contents, not setField calls.
        field.setField(new HashSet<>(Set.of("a")));
        assertFalse(field.isDirty());
        field.getField().add("b");
        assertTrue(field.isDirty());

        var buf = new FriendlyByteBuf(Unpooled.buffer());
        field.serialize(buf, field.getField());
        // createTemplate gives a field with the same codecs, used here only to read the buffer
        // back.
        assertEquals(Set.of("a", "b"), field.createTemplate().deserialize(buf));

        CompoundTag tag = new CompoundTag();
        field.serializeNBT(tag, "skills", field.getField());
        var loaded = field.createTemplate();
        loaded.deserializeNBT(tag, "skills");
        assertEquals(Set.of("a", "b"), loaded.getField());
        // A value read back from NBT starts clean.
        assertFalse(loaded.isDirty());

        var list = new DirtyField<>(List.of("x", "y"), BufNetworkMethods.stringListSerialize(), BufNetworkMethods.stringListDeserialize(),
                NBTNetworkMethods.stringListSerialize(), NBTNetworkMethods.stringListDeserialize());
        // Same tag under a different key, so "order" sits beside "skills", and the list order x, y
        // survives the round trip.
        list.serializeNBT(tag, "order", list.getField());
        list.deserializeNBT(tag, "order");
        assertEquals(List.of("x", "y"), list.getField());
    }
}
