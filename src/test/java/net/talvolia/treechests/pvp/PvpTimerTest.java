/*
 * Runs /start and /stop through a Main console and reads each player's recorded packets. A started
 * match sends a class_5905 packet first, then a class_5903 whose subtitle gives 50 minutes, then a
 * fixed sequence of titles. After 60001 ticks every player stands at 0.5, 0, 0.5 and the timer is
 * no longer running. /stop ends a running match with a Match Ended title and otherwise replies
 * that no match is running.
 */
package net.talvolia.treechests.pvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.talvolia.treechests.Seen;
import org.junit.jupiter.api.Test;

class PvpTimerTest {
    private final Main console = new Main();

    @Test
    void theCountdownTitlesEveryPlayerThenSendsThemToSpawn() {
        // A second player at 30,5,30 shows that the titles and the final teleport reach every
        // player, not only the console's own.
        console.run("join Alex 30 5 30");
        console.run("tp 10 0 -10");
        console.run("/start");
        // At Minecraft's twenty ticks a second, 60000 ticks are the 50 minutes announced; the
        // extra tick runs past the end.
        console.run("tick 60001");

        List<String> titles = List.of("GO!!", "25 Minutes Left", "10 Minutes Left", "1 Minute Left",
            "10", "9", "8", "7", "6", "5", "4", "3", "2", "1");
        for (class_3222 player : console.server.method_3760().method_14571()) {
            assertEquals(titles, Seen.packets(player, class_5904.class).stream().map(title -> title.title().getString()).toList());
            // Order matters here: index 0 must be a class_5905 and index 1 the class_5903 carrying
            // the subtitle.
            assertInstanceOf(class_5905.class, player.field_13987.packets.get(0));
            assertEquals("50 Minutes to PVP", assertInstanceOf(class_5903.class, player.field_13987.packets.get(1)).subtitle().getString());
            assertEquals(List.of(0.5, 0.0, 0.5), List.of(player.x, player.y, player.z));
        }
        assertEquals("Contador de PVP iniciado: 50 minutos.", Seen.lastMessage(console.player));
        assertFalse(PvpTimer.isRunning());
    }

    @Test
    void stopEndsTheMatchOrSaysThereIsNone() {
        console.run("/stop");
        assertEquals("Não há partida em andamento.", Seen.lastMessage(console.player));

        console.run("/start");
        // A hundred ticks in, the match is still running when /stop arrives.
        console.run("tick 100");
        console.run("/stop");
        assertEquals("Match Ended", Seen.last(console.player, class_5904.class).title().getString());
        assertEquals("Contador de PVP encerrado.", Seen.lastMessage(console.player));
        assertFalse(PvpTimer.isRunning());
    }
}
