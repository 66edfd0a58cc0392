/*
 * Checks that a sapling needs the same number of coal bone meal uses with or without a restart
 * after the first use. It also checks that a gold tree chest shows the same contents after a
 * restart and still clears the world when emptied and closed.
 */
package net.talvolia.treechests.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.talvolia.treechests.Seen;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import org.junit.jupiter.api.Test;

class GrowthStateTest {
    /**
     * Each call builds its own Main, so the two runs share no world; the first use counts as 1,
     * and the result is capped at 10.
     */
    private static int usesToGrow(boolean restartAfterTheFirst) {
        Main console = new Main();
        console.run("give treechests:coal_bone_meal 64");
        console.run("set minecraft:oak_sapling 2 0 2");
        console.run("use 2 0 2");
        if (restartAfterTheFirst) {
            console.run("restart");
        }
        int uses = 1;
        while (!console.server.method_30002().method_8320(new class_2338(2, 0, 2)).method_27852(ModBlocks.log(TreeTier.COAL)) && uses < 10) {
            console.run("use 2 0 2");
            uses++;
        }
        return uses;
    }

    @Test
    void growthProgressAndTreeChestsSurviveARestart() {
        // Both runs start from a fresh Main, so equal counts show the use made before the restart
        // was kept.
        assertEquals(usesToGrow(false), usesToGrow(true));

        Main console = new Main();
        console.run("look 1 -1 1");
        console.run("/treechests grow gold");
        // Read before the restart so it can be compared with what the reopened chest shows.
        List<String> contents = Seen.contents((class_1263) console.server.method_30002().method_8321(new class_2338(1, 0, 1)));
        console.run("restart");
        console.run("use 1 2 1");
        assertEquals("Gold Tree Chest", Seen.last(console.player, class_3222.OpenScreen.class).title().getString());
        class_1263 chest = ((class_1707) console.player.currentScreenHandler).inventory;
        assertEquals(contents, Seen.contents(chest));
        // Takes every slot, empty or not, then closes, which must leave no block in the world.
        for (int slot = 0; slot < chest.method_5439(); slot++) {
            console.run("take " + slot);
        }
        console.run("close");
        assertTrue(console.server.method_30002().states.values().stream().allMatch(state -> state.method_26215()));
    }
}
