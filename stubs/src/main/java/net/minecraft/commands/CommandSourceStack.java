// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(Component.translatable("permissions.requires.player"));
    public static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(Component.translatable("permissions.requires.entity"));
    private final CommandSource source; private final Vec3 worldPosition; private final Vec2 rotation; private final ServerLevel level; private final int permissionLevel;
    private final String textName; private final Component displayName; private final MinecraftServer server; @Nullable private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
        this.source = source; this.worldPosition = worldPosition; this.rotation = rotation; this.level = level; this.permissionLevel = permissionLevel;
        this.textName = textName; this.displayName = displayName; this.server = server; this.entity = entity;
    }
    public CommandSourceStack withSource(CommandSource source) { return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity); }
    public CommandSourceStack withEntity(Entity entity) { return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, entity.getName().getString(), entity.getDisplayName(), server, entity); }
    public CommandSourceStack withPermission(int permissionLevel) { return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity); }
    public CommandSourceStack withPosition(Vec3 pos) { return new CommandSourceStack(source, pos, rotation, level, permissionLevel, textName, displayName, server, entity); }
    public CommandSourceStack withLevel(ServerLevel level) { return new CommandSourceStack(source, worldPosition, rotation, level, permissionLevel, textName, displayName, server, entity); }
    public Component getDisplayName() { return displayName; }
    public String getTextName() { return textName; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Vec3 getPosition() { return worldPosition; }
    public Vec2 getRotation() { return rotation; }
    public ServerLevel getLevel() { return level; }
    public MinecraftServer getServer() { return server; }
    @Nullable public Entity getEntity() { return entity; }
    public Entity getEntityOrException() throws CommandSyntaxException { if (entity == null) throw ERROR_NOT_ENTITY.create(); return entity; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (entity instanceof ServerPlayer p) return p; throw ERROR_NOT_PLAYER.create(); }
    @Nullable public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }
    public boolean isPlayer() { return entity instanceof ServerPlayer; }
    /**
     * allowLogging is ignored and the supplier is always read: Minecraft also forwards the message
     * to operators when allowLogging is true and the source informs admins, and stays quiet for
     * silent sources.
     */
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) { if (source.acceptsSuccess()) source.sendSystemMessage(messageSupplier.get()); }
    public void sendFailure(Component message) { if (source.acceptsFailure()) source.sendSystemMessage(Component.empty().append(message).withStyle(net.minecraft.ChatFormatting.RED)); }
    /**
     * Always goes to the source, even when the entity is a player; Minecraft sends it to that
     * player instead.
     */
    public void sendSystemMessage(Component message) { source.sendSystemMessage(message); }
}
