// Stand-in for brigadier's SuggestionProvider and SuggestionsBuilder: what Tab offers for an argument.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface SuggestionProvider<S> {
    CompletableFuture<List<String>> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);

    final class SuggestionsBuilder {
        private final String remaining;
        private final List<String> suggestions = new ArrayList<>();

        public SuggestionsBuilder(String remaining) {
            this.remaining = remaining;
        }

        public String getRemaining() {
            return remaining;
        }

        public void suggest(String text) {
            suggestions.add(text);
        }

        /**
         * Yields a bare list of texts; brigadier's buildFuture gives a Suggestions object with
         * ranges.
         */
        public CompletableFuture<List<String>> buildFuture() {
            return CompletableFuture.completedFuture(suggestions);
        }
    }
}
