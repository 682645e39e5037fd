// Stand-in for Brigadier: only the members this project calls.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Brigadier, the constructor takes no dispatcher, and the builder has no child context,
 * redirect modifier or fork flag. So copy, build and findSuggestionContext use none of these.
 * Nodes and their ranges sit in two parallel lists rather than Brigadier's ParsedCommandNode list.
 */
public class CommandContextBuilder<S> {
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private final List<StringRange> nodeRanges = new ArrayList<>();
    private final CommandNode<S> rootNode; private S source; private Command<S> command; private StringRange range;

    public CommandContextBuilder(CommandNode<S> rootNode, S source, int start) { this.rootNode = rootNode; this.source = source; this.range = StringRange.at(start); }
    public CommandContextBuilder<S> withSource(S source) { this.source = source; return this; }
    public S getSource() { return source; }
    public CommandNode<S> getRootNode() { return rootNode; }
    public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) { arguments.put(name, argument); return this; }
    public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }
    public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) { nodes.add(node); nodeRanges.add(range); this.range = StringRange.encompassing(this.range, range); return this; }
    public List<CommandNode<S>> getNodes() { return nodes; }
    public Command<S> getCommand() { return command; }
    public StringRange getRange() { return range; }
    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> c = new CommandContextBuilder<>(rootNode, source, range.getStart());
        c.command = command; c.range = range; c.arguments.putAll(arguments); c.nodes.addAll(nodes); c.nodeRanges.addAll(nodeRanges); return c;
    }
    /** The node whose children complete the word at the cursor, and where that word starts. */
    public SuggestionContext<S> findSuggestionContext(int cursor) {
        if (range.getStart() > cursor) throw new IllegalStateException("Can't find node before cursor");
        if (range.getEnd() < cursor) return nodes.isEmpty() ? new SuggestionContext<>(rootNode, range.getStart()) : new SuggestionContext<>(nodes.get(nodes.size() - 1), nodeRanges.get(nodes.size() - 1).getEnd() + 1);
        CommandNode<S> prev = rootNode;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodeRanges.get(i).getStart() <= cursor && cursor <= nodeRanges.get(i).getEnd()) return new SuggestionContext<>(prev, nodeRanges.get(i).getStart());
            prev = nodes.get(i);
        }
        return new SuggestionContext<>(prev, range.getStart());
    }
    public CommandContext<S> build(String input) { return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, rootNode, range); }
}
