// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    public String getName() { return ""; }
    public String getUsageText() { return ""; }
    public java.util.concurrent.CompletableFuture<com.mojang.brigadier.suggestion.Suggestions> listSuggestions(com.mojang.brigadier.context.CommandContext<S> context, com.mojang.brigadier.suggestion.SuggestionsBuilder builder) { return com.mojang.brigadier.suggestion.Suggestions.empty(); }
    public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) {}
    public ArgumentBuilder<S, ?> createBuilder() { throw new IllegalStateException("Cannot convert root into a builder"); }
    protected String getSortedKey() { return ""; }
    @Override public String toString() { return "<root>"; }
}
