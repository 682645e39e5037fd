package net.soldanor.csfoundation.command;

import com.mojang.brigadier.CommandDispatcher;

import net.soldanor.csfoundation.command.commands.BloodCommand;
import net.soldanor.csfoundation.command.commands.BrainCommand;
import net.soldanor.csfoundation.command.commands.LimbCommand;
import net.soldanor.csfoundation.command.commands.WipeCommand;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Root of the mod's commands: every subcommand lives under {@code /csfoundation}, e.g.
 * {@code /csfoundation blood <target> query}.
 */
public class CSFoundationCommand {

    /**
     * Operator permission level (the same as vanilla's game-master commands such as /effect).
     */
    public static final int PERMISSION_LEVEL = 2;

    /**
     * Holds static members only and is never instantiated.
     */
    private CSFoundationCommand() {}

    /**
     * Registers the root literal with every subcommand; sources below the permission level do not
     * see the command at all.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check sits on the root literal, so every subcommand added below inherits
        // it without a requires of its own.
        dispatcher.register(Commands.literal("csfoundation")
                .requires(source -> source.hasPermission(PERMISSION_LEVEL))
                .then(BloodCommand.build())
                .then(BrainCommand.build())
                .then(LimbCommand.build())
                .then(WipeCommand.build()));
    }
}
