// Stand-in for Minecraft's MinecraftServer: a flat overworld, its players, its commands and its ticks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3324 playerManager = new class_3324();
    private class_3218 overworld = new class_3218(Map.of());

    public MinecraftServer() {
        // Passes null for the registry access and environment, which Minecraft and Fabric supply,
        // so callbacks reading them get null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_2168 getCommandSource() {
        return new class_2168(this, null, 4, message -> System.out.println("[Server] " + message));
    }

    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public List<String> complete(class_2168 source, String command) {
        return dispatcher.complete(command, source);
    }

    public void tick() {
        // Only the end-of-tick event fires, with no start event and no world ticking, unlike
        // Minecraft's server tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void restart() {
        overworld = new class_3218(overworld.save());
    }

    public static final class class_3324 {
        private final List<class_3222> players = new ArrayList<>();

        public List<class_3222> method_14571() {
            return players;
        }
    }
}
