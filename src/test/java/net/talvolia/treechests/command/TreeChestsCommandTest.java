/*
 * Runs /treechests grow through a Main console and checks where the tree is planted, the
 * Portuguese reply for a success and for each refusal (no player, unknown tier, no room), the
 * permission gate and tab completion of tier names.
 */
package net.talvolia.treechests.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.server.Main;
import net.talvolia.treechests.Seen;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import net.talvolia.treechests.block.entity.TreeChestBlockEntity;
import org.junit.jupiter.api.Test;

class TreeChestsCommandTest {
    private final Main console = new Main();
    private final class_3218 world = console.server.method_30002();

    @Test
    void growsOnTheBlockUnderTheCursorElseAtTheFeet() {
        console.run("set minecraft:stone 0 0 4");
        // With stone at 0,0,4 under the cursor, the tree is planted one block higher, at 0,1,4.
        console.run("look 0 0 4");
        console.run("/treechests grow iron");
        assertTrue(((TreeChestBlockEntity) world.method_8321(new class_2338(0, 1, 4))).isGrown());
        assertEquals("Árvore de iron criada em 0, 1, 4", Seen.lastMessage(console.player));

        console.run("tp 20.5 0 20.5");
        // Aiming up toward 20,50,20 leaves no block under the cursor, so the tree goes at the
        // player's feet, 20,0,20.
        console.run("look 20 50 20");
        console.run("/treechests grow gold");
        assertTrue(world.method_8320(new class_2338(20, 0, 20)).method_27852(ModBlocks.log(TreeTier.GOLD)));
        assertEquals("Árvore de gold criada em 20, 0, 20", Seen.lastMessage(console.player));
    }

    @Test
    void refusesTheConsoleAnUnknownTierNoRoomAndLowLevels() {
        List<String> said = new ArrayList<>();
        // Built with null in place of a player, this source stands for the console, and its reply
        // is collected into said.
        console.server.execute(new class_2168(console.server, null, 4, text -> said.add(text.getString())), "treechests grow coal");
        assertEquals(List.of("Só um jogador pode usar este comando."), said);

        console.run("/treechests grow wood");
        assertEquals("Tier desconhecido: wood", Seen.lastMessage(console.player));

        console.run("look 0 -1 1");
        // Stone two blocks above the base at 0,0,1 blocks the trunk, so the refusal names the base
        // position.
        console.run("set minecraft:stone 0 2 1");
        console.run("/treechests grow coal");
        assertEquals("Não há espaço para a árvore em 0, 0, 1", Seen.lastMessage(console.player));

        console.run("set minecraft:air 0 2 1");
        // With op 0 the requirement on the command fails, so the dispatcher treats it as unknown
        // and no block entity appears at 0,0,1.
        console.run("op 0");
        console.run("/treechests grow coal");
        assertTrue(Seen.lastMessage(console.player).startsWith("Unknown or incomplete command"));
        assertTrue(world.method_8321(new class_2338(0, 0, 1)) == null);
    }

    @Test
    void suggestsTheTiersThatMatchWhatIsTyped() {
        // Comparing Lists checks the order of the tiers too; the prefix c narrows the list to coal
        // and copper.
        assertEquals(List.of("coal", "copper", "lapis", "gold", "iron", "diamond", "emerald", "netherite"),
            console.server.complete(console.player.getCommandSource(), "treechests grow "));
        assertEquals(List.of("coal", "copper"), console.server.complete(console.player.getCommandSource(), "treechests grow c"));
    }
}
