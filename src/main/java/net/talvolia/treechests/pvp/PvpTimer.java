/*
 * Runs one server-wide countdown of 50 minutes, kept in static fields and advanced by a handler
 * that register hooks onto the end of every server tick. start arms the countdown and broadcasts
 * an opening title, and stop cancels it early. tick turns the remaining ticks into whole seconds
 * so that announce runs at most once per second. When the count reaches zero, tick moves every
 * listed player to the overworld spawn and stops the timer.
 */
package net.talvolia.treechests.pvp;

import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.server.MinecraftServer;

public final class PvpTimer
{
    private static final int TICKS_PER_SECOND = 20;
    /**
     * 50 * 60 = 3000 seconds, which start multiplies by 20 to get 60000 ticks; the "50 Minutes to
     * PVP" subtitle in start is a literal and does not follow this value.
     */
    private static final int TOTAL_SECONDS = 50 * 60;
    private static final int FINAL_COUNTDOWN_SECONDS = 10;

    /**
     * All state is static, so there is one countdown for the whole process, shared by every
     * caller.
     */
    private static boolean running = false;
    private static int ticksRemaining;
    private static int lastAnnouncedSecond = -1;

    private PvpTimer()
    {
    }

    public static void register()
    {
        // Each call adds another listener, so calling this twice would take two ticks off the
        // count per server tick.
        ServerTickEvents.END_SERVER_TICK.register(PvpTimer::tick);
    }

    public static boolean isRunning()
    {
        return running;
    }

    public static void start(MinecraftServer server)
    {
        running = true;
        // Calling start while already running restarts the count from the full duration.
        ticksRemaining = TOTAL_SECONDS * TICKS_PER_SECOND;
        // -1 never equals a computed second, so the first tick after start always announces,
        // whatever second the previous run stopped on.
        lastAnnouncedSecond = -1;
        broadcastTitle(server,
                class_2561.method_43470("GO!!")
                        .method_27695(class_124.field_1060, class_124.field_1067),
                class_2561.method_43470("50 Minutes to PVP")
                        .method_27692(class_124.field_1054));
    }

    public static boolean stop(MinecraftServer server)
    {
        if (!running)
        {
            // Returns false without broadcasting, so the caller can tell that nothing was running.
            return false;
        }
        // Only the flag is cleared; players are not teleported on a manual stop.
        running = false;
        broadcastTitle(server,
                class_2561.method_43470("Match Ended")
                        .method_27695(class_124.field_1061, class_124.field_1067),
                null);
        return true;
    }

    private static void tick(MinecraftServer server)
    {
        if (!running)
        {
            return;
        }

        // Announce at most once per whole second
        int secondsRemaining = ticksRemaining / TICKS_PER_SECOND;
        // Integer division groups ticks into seconds: ticks 59999 and 59980 both give 2999, and
        // 59979 gives 2998, so each second is handled once.
        if (secondsRemaining != lastAnnouncedSecond)
        {
            lastAnnouncedSecond = secondsRemaining;
            announce(server, secondsRemaining);
        }

        // The announcement check runs first, so the final tick still handles second 0, which
        // announce ignores, before players are teleported.
        if (ticksRemaining <= 0)
        {
            running = false;
            teleportAllToSpawn(server);
            return;
        }
        ticksRemaining--;
    }

    private static void announce(MinecraftServer server, int secondsRemaining)
    {
        // The exact matches fire once each at 1500, 600 and 60 seconds, because tick only calls
        // announce when the second changes.
        if (secondsRemaining == 25 * 60)
        {
            broadcastTitle(server,
                    class_2561.method_43470("25 Minutes Left").method_27692(class_124.field_1054), null);
        }
        else if (secondsRemaining == 10 * 60)
        {
            broadcastTitle(server,
                    class_2561.method_43470("10 Minutes Left").method_27692(class_124.field_1065), null);
        }
        else if (secondsRemaining == 60)
        {
            broadcastTitle(server,
                    class_2561.method_43470("1 Minute Left").method_27692(class_124.field_1061), null);
        }
        else if (secondsRemaining > 0 && secondsRemaining <= FINAL_COUNTDOWN_SECONDS)
        {
            broadcastTitle(server,
                    class_2561.method_43470(String.valueOf(secondsRemaining))
                            .method_27695(class_124.field_1061, class_124.field_1067),
                    null);
        }
    }

    private static void broadcastTitle(MinecraftServer server, class_2561 title, class_2561 subtitle)
    {
        for (class_3222 player : server.method_3760().method_14571())
        {
            player.field_13987.method_14364(new class_5905(5, 40, 10));
            // A null subtitle skips that send; when a subtitle is given it goes out before the
            // title.
            if (subtitle != null)
            {
                player.field_13987.method_14364(new class_5903(subtitle));
            }
            player.field_13987.method_14364(new class_5904(title));
        }
    }

    private static void teleportAllToSpawn(MinecraftServer server)
    {
        class_3218 overworld = server.method_30002();
        class_2338 spawn = overworld.method_43126();
        float spawnAngle = overworld.method_43127();
        for (class_3222 player : server.method_3760().method_14571())
        {
            // Each player is put into the overworld, even from another dimension, at the spawn
            // block plus 0.5 on the two horizontal axes, using the world's spawn angle.
            player.method_48105(overworld,
                    spawn.method_10263() + 0.5D,
                    spawn.method_10264(),
                    spawn.method_10260() + 0.5D,
                    Set.of(),
                    spawnAngle,
                    0.0F,
                    true);
        }
    }
}
