// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.server.packs.repository;

import java.util.function.UnaryOperator;
import net.minecraft.network.chat.Component;

public interface PackSource {
    /**
     * Both sources leave names undecorated here, whereas the real built-in source adds a built-in
     * note to the pack name.
     */
    PackSource DEFAULT = create(UnaryOperator.identity(), true), BUILT_IN = create(UnaryOperator.identity(), true);
    Component decorate(Component name);
    boolean shouldAddAutomatically();
    static PackSource create(UnaryOperator<Component> decorator, boolean shouldAddAutomatically) {
        return new PackSource() {
            @Override public Component decorate(Component name) { return decorator.apply(name); }
            @Override public boolean shouldAddAutomatically() { return shouldAddAutomatically; }
        };
    }
}
