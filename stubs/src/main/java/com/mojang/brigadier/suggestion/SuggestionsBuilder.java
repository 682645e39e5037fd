// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input, inputLowerCase, remaining, remainingLowerCase; private final int start;
    private final List<Suggestion> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) {
        this.input = input; this.inputLowerCase = input.toLowerCase(Locale.ROOT); this.start = start;
        this.remaining = input.substring(start); this.remainingLowerCase = inputLowerCase.substring(start);
    }
    public String getInput() { return input; }
    public int getStart() { return start; }
    public String getRemaining() { return remaining; }
    public String getRemainingLowerCase() { return remainingLowerCase; }
    /**
     * Brigadier builds through Suggestions.create, which sorts case-insensitively and returns
     * EMPTY when there are none. Here the order is insertion order and the range runs from start
     * to the input's end.
     */
    public Suggestions build() { return new Suggestions(StringRange.between(start, input.length()), List.copyOf(result)); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
    public SuggestionsBuilder suggest(String text) { if (!text.equals(remaining)) result.add(new Suggestion(StringRange.between(start, input.length()), text)); return this; }
    public SuggestionsBuilder suggest(int value) { return suggest(Integer.toString(value)); }
    public SuggestionsBuilder createOffset(int start) { return new SuggestionsBuilder(input, start); }
    public SuggestionsBuilder restart() { return createOffset(start); }
}
