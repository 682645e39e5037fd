/*
 * Builds the mod's common config spec from one shared builder. It defines two on/off switches for
 * limb injuries and bleeding, plus a bounded double for the sever damage floor. The static fields
 * run from top to bottom, so the builder exists before any value is defined, and the spec is built
 * only after all of them. The two listeners on the mod bus accept load and reload events and leave
 * the body empty.
 */
package net.soldanor.csfoundation;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Listens on the MOD bus because ModConfigEvent loading and reloading events are posted there and
 * not on the game bus.
 */
@EventBusSubscriber(modid = CSFoundation.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class CommonConfig {

    /*
        Limb injury configuration.

        Severing can be disabled or made rarer.
        Limbs already lost remain lost.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue LIMB_INJURIES_ENABLED
            = BUILDER.comment("Whether damage can cause limb injuries.", "Existing injuries will still remain, but no new severs will occur.").define("limbInjuriesEnabled", true);
    /**
     * Defaults to true, so bleeding is on unless a player turns it off in the config file.
     */
    public static final ModConfigSpec.BooleanValue BLOOD_SYSTEM_ENABLED = BUILDER.comment("Whether bleeding exists.").define("bloodSystemEnabled", true);


    /**
     * Values in the file outside 0.05 to 1.0 fall outside the spec's range and are rejected. For
     * example, 0.5 on a 40 HP target means a hit needs more than 20 damage before the sever roll
     * is made.
     */
    public static final ModConfigSpec.DoubleValue SEVER_THRESHOLD = BUILDER.comment(
                    "Minimum fraction of the target's max HP that a single hit must deal before it can",
                    "even roll to sever a limb. Damage below this floor cannot sever.",
                    "The actual chance depends on the damage dealt AND the target's current HP:",
                    "  chance = normalizedDamage * (0.35 + 0.65 * missingHealthFraction)",
                    "Higher floor = fewer sever rolls. Higher = rarer. Lower = more common.",
                    "Default 0.25 means a 20 HP target needs more than 5 damage.")
            .defineInRange("severThreshold", 0.25, 0.05, 1.0);
    /**
     * Must stay after every define call, since only values defined before build() belong to SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading event) { }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading event) { }
}
