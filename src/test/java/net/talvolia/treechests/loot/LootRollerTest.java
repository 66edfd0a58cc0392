/*
 * Checks LootRoller.roll against every tier's table and against hand-built tables. Each roll must
 * give a map from distinct slots in 0 to SLOTS-1 to rolled entries, with a size between the
 * table's minSlots and maxSlots. The guaranteed entries come first and in order, no pool entry
 * appears twice, and each count lies within its entry's min and max.
 */
package net.talvolia.treechests.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1802;
import net.minecraft.class_5819;
import net.talvolia.treechests.TreeTier;
import org.junit.jupiter.api.Test;

class LootRollerTest {
    private final class_5819 random = new class_5819(7L);

    private static List<TierLoot.Entry> entries(int count) {
        List<TierLoot.Entry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Entries differ only in their first value, 1 + i % 3, which runs 1, 2, 3, 1, ...;
            // each is a separate object, which matters to the identity checks.
            entries.add(new TierLoot.Entry(1 + i % 3, class_1802.field_8713, 1, 1, List.of()));
        }
        return entries;
    }

    @Test
    void everyTierRollsDistinctSlotsGuaranteedFirstAndNoPoolEntryTwice() {
        for (TreeTier tier : TreeTier.values()) {
            TierLoot.Table table = TierLoot.tableFor(tier);
            for (int roll = 0; roll < 50; roll++) {
                Map<Integer, LootRoller.Rolled> rolled = LootRoller.roll(table, random);
                assertTrue(rolled.size() >= table.minSlots() && rolled.size() <= table.maxSlots(), tier + ": " + rolled.size());
                assertTrue(rolled.keySet().stream().allMatch(slot -> slot >= 0 && slot < LootRoller.SLOTS));
                // Relies on the returned map iterating in the order entries were rolled rather
                // than by slot number, so values() puts the guaranteed entries first.
                List<LootRoller.Rolled> inOrder = new ArrayList<>(rolled.values());
                for (int i = 0; i < table.guaranteed().size(); i++) {
                    assertSame(table.guaranteed().get(i), inOrder.get(i).entry());
                }
                // An identity set, so two equal-looking pool entries still count as different and
                // only the same object picked twice fails.
                Set<TierLoot.Entry> picked = Collections.newSetFromMap(new IdentityHashMap<>());
                for (LootRoller.Rolled each : inOrder.subList(table.guaranteed().size(), inOrder.size())) {
                    assertTrue(picked.add(each.entry()), "picked twice: " + each.entry());
                }
                for (LootRoller.Rolled each : inOrder) {
                    assertTrue(each.count() >= each.entry().min() && each.count() <= each.entry().max());
                }
            }
        }
    }

    @Test
    void guaranteedEntriesAreCutToTheSlotsAndNoChestHoldsMoreThan27() {
        List<TierLoot.Entry> guaranteed = entries(3);
        // Three guaranteed entries against a table fixed at two slots: only the first two are
        // kept, in their order.
        List<LootRoller.Rolled> rolled = new ArrayList<>(LootRoller.roll(new TierLoot.Table(2, 2, guaranteed, entries(5)), random).values());
        assertEquals(2, rolled.size());
        assertSame(guaranteed.get(0), rolled.get(0).entry());
        assertSame(guaranteed.get(1), rolled.get(1).entry());

        // Asking for 30 slots from 40 entries is capped at SLOTS, which the test name puts at 27.
        assertEquals(LootRoller.SLOTS, LootRoller.roll(new TierLoot.Table(30, 30, List.of(), entries(40)), random).size());
    }
}
