// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;
    public Predicate<S> requirement = source -> true;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    protected abstract T getThis();

    /**
     * Brigadier builders have no parse method; there the built CommandNode parses input.
     */
    public abstract Object parse(String word) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }
}
