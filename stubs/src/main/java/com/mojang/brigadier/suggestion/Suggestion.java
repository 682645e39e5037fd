// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

/**
 * Unlike Brigadier's, this carries no tooltip and is not Comparable.
 */
public class Suggestion {
    private final StringRange range; private final String text;
    public Suggestion(StringRange range, String text) { this.range = range; this.text = text; }
    public StringRange getRange() { return range; }
    public String getText() { return text; }
    public String apply(String input) { return input.substring(0, range.getStart()) + text + input.substring(Math.min(range.getEnd(), input.length())); }
    @Override public boolean equals(Object o) { return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text); }
    @Override public int hashCode() { return 31 * range.hashCode() + text.hashCode(); }
    @Override public String toString() { return "Suggestion{range=" + range + ", text='" + text + "'}"; }
}
