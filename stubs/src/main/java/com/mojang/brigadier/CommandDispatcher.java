// Stand-in for Brigadier's CommandDispatcher: walks the builder tree word by word.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder it was given, whereas Brigadier's register returns the built command
     * node.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        // Splits the input on runs of spaces, so unlike Brigadier no argument can span words or be
        // quoted.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                Object value = child.requirement.test(source) ? child.parse(word) : null;
                if (value != null) {
                    if (child instanceof RequiredArgumentBuilder) arguments.put(child.name, value);
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command");
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
