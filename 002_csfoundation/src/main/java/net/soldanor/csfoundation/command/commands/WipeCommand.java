/*
 * Builds the "wipe" subcommand, which replaces the foundation entity data of every selected player
 * with a fresh empty instance and reports how many were affected.
 */
package net.soldanor.csfoundation.command.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;

import net.soldanor.csfoundation.command.LibCommandFeedback;
import net.soldanor.csfoundation.core.data.LibEntityData;
import net.soldanor.csfoundation.registry.LibDataAttachmentRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class WipeCommand {

    public static LiteralArgumentBuilder<CommandSourceStack> build() {
        return Commands.literal("wipe")
            .then(Commands.argument("targets", EntityArgument.players())
                .executes(ctx -> {
                    Collection<ServerPlayer> players = EntityArgument.getPlayers(ctx, "targets");
                    // A selector that matches nobody is reported as a failure with result 0 before
                    // any data changes.
                    if (players.isEmpty()) {
                        ctx.getSource().sendFailure(Component.literal("No players found"));
                        return 0;
                    }
                    for (ServerPlayer player : players) {
                        LibEntityData fresh = LibEntityData.empty();
                        // The attachment is replaced whole through setData rather than being
                        // cleared field by field.
                        player.setData(LibDataAttachmentRegistry.ENTITY_DATA.get(), fresh);
                    }
                    LibCommandFeedback.send(ctx.getSource(), players, "Wiped foundation data");
                    // Returns the number of players wiped; for example, a selector matching three
                    // players yields 3.
                    return players.size();
                })
            );
    }
}
