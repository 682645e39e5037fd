// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    public static final String ARGUMENT_SEPARATOR = " ";
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';
    private final RootCommandNode<S> root;
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }
    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public RootCommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> build = command.build(); root.addChild(build); return build; }

    public int execute(String input, S source) throws CommandSyntaxException { return execute(new StringReader(input), source); }
    public int execute(StringReader input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }
    /**
     * Runs only this context's own command; Brigadier's dispatcher also follows redirects, forks
     * and result consumers, which this stub skips.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getReader().canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            if (parse.getContext().getRange().isEmpty()) throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(parse.getReader());
        }
        String command = parse.getReader().getString();
        CommandContext<S> context = parse.getContext().build(command);
        if (context.getCommand() == null) throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(parse.getReader());
        return context.getCommand().run(context);
    }

    public java.util.concurrent.CompletableFuture<com.mojang.brigadier.suggestion.Suggestions> getCompletionSuggestions(ParseResults<S> parse) { return getCompletionSuggestions(parse, parse.getReader().getTotalLength()); }
    /**
     * Asks each child node in turn and joins its future, so the returned future is already
     * complete; Brigadier combines the futures asynchronously.
     */
    public java.util.concurrent.CompletableFuture<com.mojang.brigadier.suggestion.Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        CommandContextBuilder<S> context = parse.getContext();
        com.mojang.brigadier.context.SuggestionContext<S> before = context.findSuggestionContext(cursor);
        String truncated = parse.getReader().getString().substring(0, cursor);
        java.util.List<com.mojang.brigadier.suggestion.Suggestions> all = new java.util.ArrayList<>();
        for (CommandNode<S> node : before.parent.getChildren()) {
            try { all.add(node.listSuggestions(context.build(truncated), new com.mojang.brigadier.suggestion.SuggestionsBuilder(truncated, Math.min(before.startPos, cursor))).join()); }
            catch (CommandSyntaxException ignored) {}
        }
        return java.util.concurrent.CompletableFuture.completedFuture(com.mojang.brigadier.suggestion.Suggestions.merge(truncated, all));
    }
    public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }
    public ParseResults<S> parse(StringReader command, S source) {
        return parseNodes(root, command, new CommandContextBuilder<>(root, source, command.getCursor()));
    }
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
        S source = contextSoFar.getSource();
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        int cursor = originalReader.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(source)) continue;
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR) throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
            } catch (CommandSyntaxException ex) {
                errors.put(child, ex); reader.setCursor(cursor); continue;
            }
            context.withCommand(child.getCommand());
            ParseResults<S> result;
            // Always needs a separator plus one more character here; Brigadier needs only one
            // character after a redirecting node.
            if (reader.canRead(2)) { reader.skip(); result = parseNodes(child, reader, context); }
            else result = new ParseResults<>(context, reader, Map.of());
            if (best == null || isBetter(result, best)) best = result;
        }
        if (best != null) return best;
        return new ParseResults<>(contextSoFar, originalReader, errors.isEmpty() ? Map.of() : errors);
    }
    private static <S> boolean isBetter(ParseResults<S> a, ParseResults<S> b) {
        if (!a.getReader().canRead() && b.getReader().canRead()) return true;
        if (a.getReader().canRead() && !b.getReader().canRead()) return false;
        if (a.getExceptions().isEmpty() && !b.getExceptions().isEmpty()) return true;
        return false;
    }
}
