// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.network.chat;

import java.util.List;
import javax.annotation.Nullable;

public interface Component extends com.mojang.brigadier.Message {
    Style getStyle();
    List<Component> getSiblings();
    String getContentsString();
    MutableComponent plainCopy();
    default String getString() { StringBuilder sb = new StringBuilder(getContentsString()); for (Component c : getSiblings()) sb.append(c.getString()); return sb.toString(); }
    default String getString(int maxLength) { String s = getString(); return s.length() > maxLength ? s.substring(0, maxLength) : s; }
    default MutableComponent copy() { MutableComponent c = plainCopy().setStyle(getStyle()); getSiblings().forEach(s -> c.append(s.copy())); return c; }

    static MutableComponent empty() { return literal(""); }
    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static Component nullToEmpty(@Nullable String text) { return text != null ? literal(text) : empty(); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    /**
     * The fallback is ignored in this stub, so a key missing from the language shows as the key;
     * in the game the fallback text is shown instead.
     */
    static MutableComponent translatableWithFallback(String key, @Nullable String fallback) { return translatable(key); }
    static MutableComponent translatableWithFallback(String key, @Nullable String fallback, Object... args) { return translatable(key, args); }
}
