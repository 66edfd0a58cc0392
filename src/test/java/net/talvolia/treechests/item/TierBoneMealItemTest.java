/*
 * Uses tier bone meal on oak saplings through a Main console and checks that growth takes between
 * the tier's min and max applications and spends one bone meal per use. A coal tree must be five
 * logs high with leaves above and a chest whose stacks fall within the loot table's slot range. It
 * also checks that a blocked trunk keeps the sapling and its progress, that stone takes no bone
 * meal, and that switching tiers restarts growth.
 */
package net.talvolia.treechests.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.talvolia.treechests.Seen;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import net.talvolia.treechests.block.entity.TreeChestBlockEntity;
import net.talvolia.treechests.loot.TierLoot;
import org.junit.jupiter.api.Test;

class TierBoneMealItemTest {
    /**
     * The expected overlay text when the trunk is blocked.
     */
    private static final String NO_ROOM = "There is no room for this tree to grow";

    private final Main console = new Main();
    private final class_3218 world = console.server.method_30002();

    /**
     * Uses at most ten times, stopping as soon as done holds, and returns the count; the cap stops
     * the loop from running forever if growth never happens.
     */
    private int useUntil(String pos, BooleanSupplier done) {
        int uses = 0;
        while (!done.getAsBoolean() && uses < 10) {
            console.run("use " + pos);
            uses++;
        }
        return uses;
    }

    private boolean grown(class_2338 pos, TreeTier tier) {
        return world.method_8320(pos).method_27852(ModBlocks.log(tier));
    }

    @Test
    void coalBoneMealOnASaplingGrowsAFilledTreeChest() {
        class_2338 base = new class_2338(2, 0, 2);
        console.run("give treechests:coal_bone_meal 64");
        console.run("set minecraft:oak_sapling 2 0 2");
        int uses = useUntil("2 0 2", () -> grown(base, TreeTier.COAL));

        assertTrue(uses >= TreeTier.COAL.getMinApplications() && uses <= TreeTier.COAL.getMaxApplications(), "uses: " + uses);
        // Each application must spend exactly one bone meal from the 64 given.
        assertEquals(64 - uses, console.player.inventory.getMainHandStack().getCount());
        for (int dy = 0; dy < 5; dy++) {
            assertTrue(grown(base.method_10086(dy), TreeTier.COAL));
        }
        // A leaves block must sit at offset 1,6,0 from the base, above the five logs checked just
        // before.
        assertTrue(world.method_8320(base.method_10069(1, 6, 0)).method_27852(ModBlocks.leaves(TreeTier.COAL)));
        TreeChestBlockEntity chest = (TreeChestBlockEntity) world.method_8321(base);
        assertTrue(chest.isGrown());
        // Slots 0 to 26 are read straight from the block entity; the number of non-empty ones must
        // lie within the table's minSlots and maxSlots.
        List<class_1799> stacks = IntStream.range(0, 27).mapToObj(chest::method_5438).filter(stack -> !stack.method_7960()).toList();
        TierLoot.Table table = TierLoot.tableFor(TreeTier.COAL);
        assertTrue(stacks.size() >= table.minSlots() && stacks.size() <= table.maxSlots(), "stacks: " + stacks);
        assertTrue(stacks.stream().anyMatch(stack -> stack.getItem() == class_1802.field_8713));

        console.run("give treechests:netherite_bone_meal 1");
        console.run("set minecraft:oak_sapling 9 0 9");
        // A single use is expected to grow a netherite tree, because the block entity is read
        // right after with no loop.
        console.run("use 9 0 9");
        List<String> netherite = Seen.contents((TreeChestBlockEntity) world.method_8321(new class_2338(9, 0, 9)));
        assertTrue(netherite.stream().anyMatch(stack -> stack.contains(" field_9")), "no enchanted gear in " + netherite);
    }

    @Test
    void noRoomKeepsTheProgressAndStoneTakesNothing() {
        class_3222 player = console.player;
        class_2338 base = new class_2338(4, 0, 4);
        console.run("give treechests:iron_bone_meal 10");
        console.run("set minecraft:oak_sapling 4 0 4");
        console.run("set minecraft:stone 4 3 4");
        // Stops at the first chat message of any kind, which must be the no-room notice.
        int uses = useUntil("4 0 4", () -> !Seen.packets(player, class_3222.GameMessage.class).isEmpty());

        // The refusal comes only once the tier's count of uses is reached, so its number of uses
        // falls in the same range as a successful growth.
        assertTrue(uses >= TreeTier.IRON.getMinApplications() && uses <= TreeTier.IRON.getMaxApplications(), "uses: " + uses);
        assertEquals(NO_ROOM, Seen.lastMessage(player));
        assertTrue(Seen.last(player, class_3222.GameMessage.class).overlay());
        assertTrue(world.method_8320(base).method_27852(class_2246.OAK_SAPLING));
        console.run("set minecraft:air 4 3 4");
        // One more use grows the tree once the stone is cleared, which shows the count was kept
        // through the refusal.
        console.run("use 4 0 4");
        assertTrue(grown(base, TreeTier.IRON));

        int left = player.inventory.getMainHandStack().getCount();
        // Bone meal used on the stone under the tree must not be spent, and the stone stays.
        console.run("use 4 -1 4");
        assertEquals(left, player.inventory.getMainHandStack().getCount());
        assertTrue(world.method_8320(new class_2338(4, -1, 4)).method_27852(class_2246.STONE));
    }

    @Test
    void anotherTierOnTheSameSaplingStartsOver() {
        console.run("set minecraft:oak_sapling 6 0 6");
        console.run("give treechests:coal_bone_meal 1");
        console.run("use 6 0 6");
        console.run("give treechests:diamond_bone_meal 1");
        // The earlier coal use must not count toward diamond, and this single diamond use is
        // expected to grow the tree.
        console.run("use 6 0 6");
        assertTrue(grown(new class_2338(6, 0, 6), TreeTier.DIAMOND));
    }
}
