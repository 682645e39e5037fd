// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(Component.translatable("argument.player.toomany"));
    public static final SimpleCommandExceptionType ERROR_ONLY_PLAYERS_ALLOWED = new SimpleCommandExceptionType(Component.translatable("argument.player.entities"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.player"));
    public static final SimpleCommandExceptionType ERROR_SELECTORS_NOT_ALLOWED = new SimpleCommandExceptionType(Component.translatable("argument.entity.selector.not_allowed"));
    private final boolean single, playersOnly;
    protected EntityArgument(boolean single, boolean playersOnly) { this.single = single; this.playersOnly = playersOnly; }
    public static EntityArgument player() { return new EntityArgument(true, true); }
    public static EntityArgument players() { return new EntityArgument(false, true); }
    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource()); }
    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> list = getOptionalPlayers(context, name);
        if (list.isEmpty()) throw NO_PLAYERS_FOUND.create();
        return list;
    }
    public static List<ServerPlayer> getOptionalPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return context.getArgument(name, EntitySelector.class).findPlayers(context.getSource()); }
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor(); EntitySelector selector;
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // Only p, a, r and s are accepted; Minecraft also parses @e and @n, then rejects them
            // for player arguments with ERROR_ONLY_PLAYERS_ALLOWED, which this stub never throws.
            if (!reader.canRead() || "pars".indexOf(reader.peek()) < 0) { reader.setCursor(start); throw EntitySelector.ERROR_UNKNOWN_SELECTOR.createWithContext(reader, reader.getString().substring(start, Math.min(start + 2, reader.getTotalLength()))); }
            char kind = reader.read();
            // Bracketed selector options are always refused here, where Minecraft parses them
            // (limit, distance, name and others).
            if (reader.canRead() && reader.peek() == '[') { reader.setCursor(start); throw ERROR_SELECTORS_NOT_ALLOWED.createWithContext(reader); }
            selector = new EntitySelector(kind == 'a' ? Integer.MAX_VALUE : 1, kind, null);
        } else {
            String name = reader.readUnquotedString();
            if (name.isEmpty()) throw EntitySelector.ERROR_INVALID_NAME_OR_UUID.createWithContext(reader);
            selector = new EntitySelector(1, ' ', name);
        }
        if (single && selector.getMaxResults() > 1) { reader.setCursor(start); throw ERROR_NOT_SINGLE_PLAYER.createWithContext(reader); }
        return selector;
    }
    @Override public String toString() { return single ? "player()" : "players()"; }
}
