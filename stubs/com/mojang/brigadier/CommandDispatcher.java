// Stand-in for brigadier's CommandDispatcher: a tree of literal and word-argument nodes that runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String token : input.trim().split(" +")) {
            node = node == null ? null : node.child(token, context);
        }
        if (node == null || node.command == null) {
            // Throws IllegalArgumentException here, where brigadier throws CommandSyntaxException.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }

    /**
     * Brigadier has no such method; it completes through getCompletionSuggestions on parsed input,
     * giving a future of Suggestions.
     */
    public List<String> complete(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        String[] tokens = input.split(" ", -1);
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < tokens.length - 1 && node != null; i++) {
            node = node.child(tokens[i], context);
        }
        List<String> suggestions = new ArrayList<>();
        String last = tokens[tokens.length - 1];
        for (ArgumentBuilder<S> child : node == null ? List.<ArgumentBuilder<S>>of() : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.getSuggestions(context, new SuggestionProvider.SuggestionsBuilder(last)).join());
            } else if (!child.argument && child.name.startsWith(last)) {
                suggestions.add(child.name);
            }
        }
        return suggestions;
    }

    public static final class ArgumentBuilder<S> {
        private final String name;
        private final boolean argument;
        private final List<ArgumentBuilder<S>> children = new ArrayList<>();
        private Predicate<S> requirement = source -> true;
        private ToIntFunction<CommandContext<S>> command;
        private SuggestionProvider<S> suggestions;

        public ArgumentBuilder(String name, boolean argument) {
            this.name = name;
            this.argument = argument;
        }

        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
            this.command = command;
            return this;
        }

        public ArgumentBuilder<S> suggests(SuggestionProvider<S> suggestions) {
            this.suggestions = suggestions;
            return this;
        }

        private ArgumentBuilder<S> child(String token, CommandContext<S> context) {
            for (ArgumentBuilder<S> child : children) {
                // The first child in registration order that passes its requirement and is an
                // argument or matches the token wins; brigadier tries a matching literal before
                // any argument.
                if (child.requirement.test(context.getSource()) && (child.argument || child.name.equals(token))) {
                    if (child.argument) {
                        context.arguments.put(child.name, token);
                    }
                    return child;
                }
            }
            return null;
        }
    }
}
