// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class EntitySelector {
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(s -> Component.translatable("argument.entity.selector.unknown", s));
    public static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = new SimpleCommandExceptionType(Component.translatable("argument.entity.invalid"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.player"));
    private final int maxResults; private final char kind; @Nullable private final String playerName;

    public EntitySelector(int maxResults, char kind, @Nullable String playerName) { this.maxResults = maxResults; this.kind = kind; this.playerName = playerName; }
    public int getMaxResults() { return maxResults; }
    public boolean isSelfSelector() { return kind == 's'; }
    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> list = findPlayers(source);
        if (list.size() != 1) throw NO_PLAYERS_FOUND.create();
        return list.get(0);
    }
    /**
     * No permission check, unlike Minecraft, where @ selectors need permission level 2 and
     * otherwise fail with ERROR_SELECTORS_NOT_ALLOWED.
     */
    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        if (kind == 's') { ServerPlayer p = source.getPlayer(); return p == null ? List.of() : List.of(p); }
        List<ServerPlayer> all = new ArrayList<>();
        for (ServerLevel level : source.getServer().getAllLevels()) all.addAll(level.players());
        if (playerName != null) return all.stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(playerName) || p.getStringUUID().equalsIgnoreCase(playerName)).limit(1).toList();
        if (kind == 'p') return all.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).map(List::of).orElse(List.of());
        if (kind == 'r') return all.isEmpty() ? List.of() : List.of(all.get(source.getLevel().getRandom().nextInt(all.size())));
        return all;
    }
}
