/*
 * Builds the "brain" subcommand, which reads or sets one player's brain health in the foundation
 * entity data. Both branches resolve the single target player and fetch its data from the
 * attachment registry. The query branch replies privately with the value to one decimal. The set
 * branch writes the new value and broadcasts the change through LibCommandFeedback.
 */
package net.soldanor.csfoundation.command.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.soldanor.csfoundation.command.LibCommandFeedback;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class BrainCommand {

    public static LiteralArgumentBuilder<CommandSourceStack> build() {
        return Commands.literal("brain")
            .then(Commands.argument("target", EntityArgument.player())
                .then(Commands.literal("query")
                    .executes(ctx -> {
                        ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                        LibEntityData data = LibDataAttachmentRegistry.get(p);
                        // The reply goes only to the caller, and the 100.0 is fixed text rather
                        // than a value read from the data.
                        ctx.getSource().sendSuccess(() ->
                            Component.literal(p.getName().getString() + " brain: " + String.format("%.1f", data.getBrainHealth()) + " / 100.0"), false);
                        return 1;
                    }))
                .then(Commands.literal("set")
                    .then(Commands.argument("value", DoubleArgumentType.doubleArg(0.0, 100.0))
                        .executes(ctx -> {
                            ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                            LibEntityData data = LibDataAttachmentRegistry.get(p);
                            // The argument bounds reject values outside 0.0 to 100.0 during
                            // parsing, before this runs.
                            double v = DoubleArgumentType.getDouble(ctx, "value");
                            data.setBrainHealth((float) v);
                            // The feedback formats the double v, so input 73.46 is reported as
                            // 73.5 while the float is what gets stored.
                            LibCommandFeedback.send(ctx.getSource(), List.of(p), "Set brain health to " + String.format("%.1f", v));
                            return 1;
                        })))
            );
    }
}
