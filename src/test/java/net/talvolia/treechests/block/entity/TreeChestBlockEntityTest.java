/*
 * Grows a coal tree with its base at 1,0,1 through the grow command and uses a Main console to
 * open, loot and break its logs. Emptying the chest from the top log and closing must remove every
 * block and drop 4 to 8 field_8713 at the base. Closing with stacks left keeps the tree, breaking
 * the top log drops nothing, and breaking the base spills exactly the stacks that were left.
 */
package net.talvolia.treechests.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1707;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.talvolia.treechests.Seen;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import org.junit.jupiter.api.Test;

class TreeChestBlockEntityTest {
    private final Main console = new Main();
    private final class_3218 world = console.server.method_30002();
    private final class_2338 base = new class_2338(1, 0, 1);

    private class_1263 growAndOpen(String log) {
        // The grow command plants the tree on top of the block the cursor is on, so aiming at
        // 1,-1,1 puts the base at 1,0,1, where base points.
        console.run("look 1 -1 1");
        console.run("/treechests grow coal");
        console.run("use " + log);
        return ((class_1707) console.player.currentScreenHandler).inventory;
    }

    private boolean treeGone() {
        // True only if every state the world stores passes method_26215, so any block left
        // anywhere, not just tree blocks, makes it false.
        return world.states.values().stream().allMatch(state -> state.method_26215());
    }

    @Test
    void lootingEveryStackFromTheTopLogCollapsesTheTreeWithItsBonus() {
        // The top log at y 4 still opens the tree's chest, whose title names the tier.
        class_1263 chest = growAndOpen("1 4 1");
        assertEquals("Coal Tree Chest", Seen.last(console.player, class_3222.OpenScreen.class).title().getString());
        for (int slot = 0; slot < chest.method_5439(); slot++) {
            // Only non-empty slots are taken, so the chest is empty when close runs and the
            // collapse is triggered.
            if (!chest.method_5438(slot).method_7960()) {
                console.run("take " + slot);
            }
        }
        console.run("close");

        assertTrue(treeGone());
        // There must be at least one drop, and every drop must be field_8713 at the base position.
        assertTrue(!world.drops.isEmpty() && world.drops.stream().allMatch(drop -> drop.getKey().equals(base)
            && drop.getValue().getItem() == class_1802.field_8713));
        int bonus = world.drops.stream().mapToInt(drop -> drop.getValue().getCount()).sum();
        assertTrue(bonus >= 4 && bonus <= 8, "bonus: " + bonus);
    }

    @Test
    void closingWithStacksLeftKeepsTheTreeAndBreakingTheBaseSpillsItWithoutBonus() {
        class_1263 chest = growAndOpen("1 0 1");
        console.run("tp 30 0 30");
        console.run("take 0");
        // After the move to 30,0,30 the take leaves currentScreenHandler null, so the open chest
        // does not survive that distance.
        assertNull(console.player.currentScreenHandler);
        console.run("tp 0.5 0 0.5");
        // Reopens the same chest through the log at height 2, back beside the base.
        console.run("use 1 2 1");
        int slot = 0;
        // Assumes the chest still holds a stack; an empty chest would push slot past its last
        // index.
        while (chest.method_5438(slot).method_7960()) {
            slot++;
        }
        console.run("take " + slot);
        console.run("close");
        assertTrue(world.method_8320(base).method_27852(ModBlocks.log(TreeTier.COAL)));
        // Breaking the top log removes only that block: the log below stays and nothing drops, so
        // the stacks stay in the base's chest.
        console.run("break 1 4 1");
        assertTrue(world.method_8320(base.method_10086(4)).method_26215());
        assertTrue(world.method_8320(base.method_10086(3)).method_27852(ModBlocks.log(TreeTier.COAL)));
        assertTrue(world.drops.isEmpty());

        // Taken before the break, because breaking the base spills these stacks, in slot order and
        // with no bonus added.
        List<String> left = Seen.contents(chest);
        console.run("break 1 0 1");
        assertEquals(left, world.drops.stream().map(drop -> drop.getValue().toString()).toList());
        assertTrue(treeGone());

        // A coal log placed with set rather than grown must open no screen when used.
        console.run("set treechests:coal_tree_log 5 0 5");
        console.run("use 5 0 5");
        assertNull(console.player.currentScreenHandler);
    }
}
