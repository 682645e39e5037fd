// Stand-in for Minecraft 1.21.1: only the members this project calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    @Nullable private final String text; @Nullable private final String key; private final Object[] args;
    private final List<Component> siblings = new ArrayList<>(); private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args) { this.text = text; this.key = key; this.args = args; }
    public String getContentsString() {
        if (text != null) return text;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        String format = Language.getInstance().getOrDefault(key, null);
        if (format != null) {
            try { return String.format(format, shown); } catch (IllegalFormatException e) { return format; }
        }
        // With no language entry, this stub appends the arguments in brackets when there are any,
        // whereas the game shows only the key, or the fallback when one was given.
        return args.length == 0 ? key : key + Arrays.toString(shown);
    }
    @Nullable public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public MutableComponent plainCopy() { return new MutableComponent(text, key, args); }
    public MutableComponent setStyle(Style style) { this.style = style; return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent withStyle(UnaryOperator<Style> modifier) { return setStyle(modifier.apply(style)); }
    public MutableComponent withStyle(Style style) { return setStyle(style.applyTo(this.style)); }
    public MutableComponent withStyle(ChatFormatting... formats) { return setStyle(style.applyFormats(formats)); }
    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }
    public MutableComponent withColor(int color) { return setStyle(style.withColor(color)); }
    @Override public boolean equals(Object o) {
        return this == o || o instanceof MutableComponent m && Objects.equals(text, m.text) && Objects.equals(key, m.key) && Arrays.equals(args, m.args) && style.equals(m.style) && siblings.equals(m.siblings);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style, siblings); }
    @Override public String toString() { return getString(); }
}
