/*
 * Builds the "limb" subcommand, which lists, queries, injures and heals the limbs stored in one
 * player's foundation entity data. The literals list, randomize and healAll act on the player as a
 * whole. A free-text limb id leads to per-limb query, bleed and set branches. Suggestions come
 * from the target's current limb ids and from the InjuryStatus values legal for that limb's type.
 * Per-limb paths look the limb up by id, report an unknown id as a failure returning 0, and
 * otherwise print or change state through LimbService.
 */
package net.soldanor.csfoundation.command.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.soldanor.csfoundation.command.LibCommandFeedback;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.data.limb.InjuryStatus;
import net.soldanor.csfoundation.core.data.limb.LimbState;
import net.soldanor.csfoundation.core.services.BloodService;
import net.soldanor.csfoundation.core.services.LimbService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class LimbCommand {

    public static LiteralArgumentBuilder<CommandSourceStack> build() {
        // The list, randomize and healAll literals sit beside the limb string argument; when both
        // could match, Brigadier picks the literal, so typing one of those words never selects a
        // limb.
        return Commands.literal("limb")
            .then(Commands.argument("target", EntityArgument.player())
                .then(Commands.literal("list")
                    .executes(ctx -> list(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"))))
                .then(Commands.literal("randomize")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        LimbService.randomizeInjuries(data);
                        LibCommandFeedback.send(ctx.getSource(), List.of(p), "Randomized injuries");
                        return 1;
                    }))
                .then(Commands.literal("healAll")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        LimbService.healAllLimbs(data);
                        LibCommandFeedback.send(ctx.getSource(), List.of(p), "Healed all limbs");
                        return 1;
                    }))
                .then(Commands.argument("limb", StringArgumentType.string())
                    .suggests((ctx, builder) -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        // Limb ids are matched by prefix against the lowercased remaining input;
                        // for example, typing "le" offers only ids that start with "le".
                        String partial = builder.getRemainingLowerCase();
                        for (LimbState limb : data.getLimbs()) {
                            if (limb.getId().startsWith(partial)) builder.suggest(limb.getId());
                        }
                        return builder.buildFuture();
                    })
                    .then(Commands.literal("query")
                        .executes(ctx -> query(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"),
                            StringArgumentType.getString(ctx, "limb"))))
                    .then(Commands.literal("bleed")
                        .executes(ctx -> {
                            ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                            LibEntityData data = LibDataAttachmentRegistry.get(p);
                            String limbId = StringArgumentType.getString(ctx, "limb");
                            LimbState limb = data.getLimb(limbId);
                            if (limb == null) {
                                ctx.getSource().sendFailure(Component.literal(p.getName().getString() + " has no limb: " + limbId));
                                return 0;
                            }
                            // Bleeding started here uses BloodService's fixed duration and a
                            // per-tick drain rolled by LimbService, and it does not check the
                            // limb's current injury status.
                            limb.startBleeding(BloodService.BLEED_DURATION_TICKS, LimbService.rollBleedDrainPerTick());
                            LibCommandFeedback.send(ctx.getSource(), List.of(p), "Started bleeding on " + limbId);
                            return 1;
                        }))
                    .then(Commands.literal("set")
                        .then(Commands.argument("status", StringArgumentType.string())
                            .suggests((ctx, builder) -> {
                                ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                                LibEntityData data = LibDataAttachmentRegistry.get(p);
                                // An unknown limb id gives null here, and then every status is
                                // suggested instead of only those legal for the limb's type.
                                LimbState limb = data.getLimb(StringArgumentType.getString(ctx, "limb"));
                                String partial = builder.getRemainingLowerCase();
                                for (InjuryStatus s : InjuryStatus.values()) {
                                    if (limb != null && !s.isLegalFor(limb.getType())) continue;
                                    String name = s.name().toLowerCase();
                                    if (name.startsWith(partial)) builder.suggest(name);
                                }
                                return builder.buildFuture();
                            })
                            .executes(ctx -> {
                                // The lowercase names offered as suggestions are uppercased here
                                // to match the enum constant names.
                                String raw = StringArgumentType.getString(ctx, "status").toUpperCase();
                                InjuryStatus status;
                                try {
                                    // valueOf throws on a name with no matching constant, and that
                                    // is turned into a failure message returning 0 rather than a
                                    // command error.
                                    status = InjuryStatus.valueOf(raw);
                                } catch (IllegalArgumentException ex) {
                                    ctx.getSource().sendFailure(Component.literal("Unknown status: " + raw));
                                    return 0;
                                }
                                return set(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"),
                                    StringArgumentType.getString(ctx, "limb"), status);
                            })))
                )
            );
    }

    /**
     * Builds one multi-line message with a line per limb, sent only to the caller.
     */
    private static int list(CommandSourceStack source, ServerPlayer player) {
        LibEntityData data = LibDataAttachmentRegistry.get(player);
        StringBuilder sb = new StringBuilder(player.getName().getString()).append(" limbs:");
        for (LimbState limb : data.getLimbs()) {
            // Each line reads "  <id>: <status> (<progress>)", and " [bleeding N]" is appended
            // only while bleeding ticks are above zero.
            sb.append("\n  ").append(limb.getId()).append(": ").append(limb.getStatus())
                .append(" (").append(formatProgress(limb)).append(")")
                .append(limb.getBleedingTicks() > 0 ? " [bleeding " + limb.getBleedingTicks() + "]" : "");
        }
        source.sendSuccess(() -> Component.literal(sb.toString()), false);
        return 1;
    }

    /**
     * Checks run in order: the limb must exist, then the status must be legal for its type; only
     * after both does LimbService.applyStatus receive the whole data object and the limb id.
     */
    private static int set(CommandSourceStack source, ServerPlayer player, String limbId, InjuryStatus status) {
        LibEntityData data = LibDataAttachmentRegistry.get(player);
        LimbState limb = data.getLimb(limbId);
        if (limb == null) {
            source.sendFailure(Component.literal(player.getName().getString() + " has no limb: " + limbId));
            return 0;
        }
        if (!status.isLegalFor(limb.getType())) {
            source.sendFailure(Component.literal(status.name().toLowerCase() + " is not valid for " + limb.getType().name().toLowerCase() + " limbs"));
            return 0;
        }
        LimbService.applyStatus(data, limbId, status);
        LibCommandFeedback.send(source, List.of(player), "Set " + limbId + " to " + status.name().toLowerCase());
        return 1;
    }

    /**
     * Uses the same lookup and unknown-id failure as set, then sends a single-line reply to the
     * caller that adds bleed ticks only when they are above zero.
     */
    private static int query(CommandSourceStack source, ServerPlayer player, String limbId) {
        LibEntityData data = LibDataAttachmentRegistry.get(player);
        LimbState limb = data.getLimb(limbId);
        if (limb == null) {
            source.sendFailure(Component.literal(player.getName().getString() + " has no limb: " + limbId));
            return 0;
        }
        source.sendSuccess(() ->
            Component.literal(player.getName().getString() + " " + limbId + ": " + limb.getStatus() + " (" + formatProgress(limb) + ")" +
                (limb.getBleedingTicks() > 0 ? " bleeding=" + limb.getBleedingTicks() : "")), false);
        return 1;
    }

    /**
     * Reports heal progress as a percentage of what the limb's current status requires, capped at
     * 100.
     */
    private static String formatProgress(LimbState limb) {
        double required = limb.getStatus().getHealProgressRequired();
        // A status that needs zero or negative progress counts as fully healed, which also avoids
        // dividing by zero.
        if (required <= 0) return "100%";
        // For example, progress 30 against a requirement of 120 gives 25.0%, while progress 150
        // would give 125 and is capped to 100.0%.
        double percent = Math.min(100, (limb.getHealingProgress() / required) * 100);
        return String.format("%.1f%%", percent);
    }
}
