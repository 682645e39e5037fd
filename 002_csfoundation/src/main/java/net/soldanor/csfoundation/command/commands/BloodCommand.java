/*
 * Builds the "blood" subcommand, which reads or changes one player's blood value in the foundation
 * entity data attachment. Each branch resolves the single target player and fetches its data
 * through LibDataAttachmentRegistry. It then either reports the value or changes it directly or
 * through BloodService. The query branch replies only to the caller, while every change is
 * announced through LibCommandFeedback.
 */
package net.soldanor.csfoundation.command.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.soldanor.csfoundation.command.LibCommandFeedback;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.core.services.BloodService;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class BloodCommand {

    public static LiteralArgumentBuilder<CommandSourceStack> build() {
        // The tree is blood <target> query | set <value> | refill | stopBleeding, and
        // EntityArgument.player() accepts exactly one player.
        return Commands.literal("blood")
            .then(Commands.argument("target", EntityArgument.player())
                .then(Commands.literal("query")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        // The reply is not logged to operators, and it prints one decimal against
                        // a fixed 100.0; for example, a stored 12.34 shows as "12.3 / 100.0".
                        ctx.getSource().sendSuccess(() ->
                            Component.literal(p.getName().getString() + " blood: " + String.format("%.1f", data.getBlood()) + " / 100.0"), false);
                        // Each branch returns 1, the success count for its single target.
                        return 1;
                    }))
                .then(Commands.literal("set")
                    .then(Commands.argument("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                        .executes(ctx -> {
                            ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                            LibEntityData data = LibDataAttachmentRegistry.get(p);
                            // The argument type already rejected input outside 0.0 to 100.0, so v
                            // is in range here.
                            double v = DoubleArgumentType.getDouble(ctx, "value");
                            // The value is narrowed to float for storage, while the feedback below
                            // formats the original double.
                            data.setBlood((float) v);
                            LibCommandFeedback.send(ctx.getSource(), List.of(p), "Set blood to " + String.format("%.1f", v));
                            return 1;
                        })))
                .then(Commands.literal("refill")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        BloodService.refill(data);
                        LibCommandFeedback.send(ctx.getSource(), List.of(p), "Refilled blood");
                        return 1;
                    }))
                .then(Commands.literal("stopBleeding")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        BloodService.stopBleeding(data);
                        LibCommandFeedback.send(ctx.getSource(), List.of(p), "Stopped bleeding");
                        return 1;
                    }))
            );
    }
}
