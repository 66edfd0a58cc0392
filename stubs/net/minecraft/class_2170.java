// Stand-in for Minecraft's CommandManager: the literal and argument nodes of a command.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

public final class class_2170 {
    public static CommandDispatcher.ArgumentBuilder<class_2168> method_9247(String literal) {
        return new CommandDispatcher.ArgumentBuilder<>(literal, false);
    }

    /**
     * The argument type is ignored.
     */
    public static CommandDispatcher.ArgumentBuilder<class_2168> method_9244(String name, StringArgumentType type) {
        return new CommandDispatcher.ArgumentBuilder<>(name, true);
    }
}
