// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private static final Suggestions EMPTY = new Suggestions(StringRange.at(0), List.of());
    private final StringRange range; private final List<Suggestion> suggestions;
    public Suggestions(StringRange range, List<Suggestion> suggestions) { this.range = range; this.suggestions = suggestions; }
    public StringRange getRange() { return range; }
    public List<Suggestion> getList() { return suggestions; }
    public boolean isEmpty() { return suggestions.isEmpty(); }
    /** All the suggestions over one range, that of the widest, without duplicates and sorted ignoring case. */
    public static Suggestions merge(String command, java.util.Collection<Suggestions> input) {
        // Unlike Brigadier, texts are not expanded to fit the merged range, the range always ends
        // at command.length(), and empty input does not give EMPTY.
        java.util.Set<String> texts = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int start = command.length();
        for (Suggestions s : input) for (Suggestion one : s.getList()) { texts.add(one.getText()); start = Math.min(start, one.getRange().getStart()); }
        StringRange range = StringRange.between(start, command.length());
        return new Suggestions(range, texts.stream().map(t -> new Suggestion(range, t)).toList());
    }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(EMPTY); }
}
