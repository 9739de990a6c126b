// Stand-in for Minecraft's CommandManager: the server's dispatcher, and errors sent back to the source.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public int method_44252(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Only the message goes back here, while Minecraft also sends the command text up to
            // the error, marked HERE.
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
