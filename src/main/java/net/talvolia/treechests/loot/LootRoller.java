package net.talvolia.treechests.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_5819;

/**
 * Decides what goes into one chest: which entries occupy which of the
 * 27 slots, and how many of each.
 */
public final class LootRoller {
    /** A chest is a single 27-slot inventory. */
    public static final int SLOTS = 27;

    private LootRoller() {
    }

    /** One rolled stack: which entry, and how many items of it. */
    public record Rolled(TierLoot.Entry entry, int count) {
    }

    /**
     * Rolls a chest's contents. Every returned entry is placed in a distinct,
     * uniformly random slot; all other slots stay empty.
     *
     * Guaranteed entries are rolled first — if there are more guaranteed
     * entries than occupied slots, the excess is dropped from the tail. The
     * remaining slots are then filled by repeated weighted selection (without
     * replacement) from the pool of entries.
     */
    public static Map<Integer, Rolled> roll(TierLoot.Table table, class_5819 random) {
        // Uniform in [minSlots, maxSlots], then capped at 27. For example, min 3 and max 7 give 3
        // + method_43048(5), so 3 to 7. Assumes maxSlots is at least minSlots.
        int occupied = table.minSlots() + random.method_43048(table.maxSlots() - table.minSlots() + 1);
        occupied = Math.min(occupied, SLOTS);

        List<Integer> slotPool = new ArrayList<>(SLOTS);
        for (int i = 0; i < SLOTS; i++) {
            slotPool.add(i);
        }
        // Fisher–Yates shuffle of all slot indices.
        for (int i = slotPool.size() - 1; i > 0; i--) {
            int j = random.method_43048(i + 1);
            int tmp = slotPool.get(i);
            slotPool.set(i, slotPool.get(j));
            slotPool.set(j, tmp);
        }

        Map<Integer, Rolled> result = new LinkedHashMap<>();
        int slotIndex = 0;

        // Guaranteed entries take the first shuffled slots in table order; any past occupied are
        // skipped.
        for (TierLoot.Entry item : table.guaranteed()) {
            if (slotIndex >= occupied) {
                break;
            }
            result.put(slotPool.get(slotIndex++), new Rolled(item, rollCount(item, random)));
        }

        List<TierLoot.Entry> pool = new ArrayList<>(table.entries());
        // Each pick removes its entry, so an entry appears at most once; with fewer entries than
        // free slots, the chest holds fewer stacks than occupied.
        int remaining = Math.min(occupied - slotIndex, pool.size());
        for (int i = 0; i < remaining; i++) {
            int idx = pickWeightedIndex(pool, random);
            TierLoot.Entry picked = pool.remove(idx);
            result.put(slotPool.get(slotIndex++), new Rolled(picked, rollCount(picked, random)));
        }

        return result;
    }

    /** Stack size for one entry, uniform in [min, max]. */
    public static int rollCount(TierLoot.Entry entry, class_5819 random) {
        // For example, min 2 and max 5 give 2 plus a value in 0 to 3. Assumes max is at least min.
        return entry.min() + random.method_43048(entry.max() - entry.min() + 1);
    }

    /** Index chosen weighted by each entry's weight. Assumes all weights are positive. */
    private static int pickWeightedIndex(List<TierLoot.Entry> entries, class_5819 random) {
        int total = 0;
        for (TierLoot.Entry entry : entries) {
            total += entry.weight();
        }
        // For example, weights 1 and 3 give a total of 4: pick 0 selects index 0, and picks 1 to 3
        // select index 1.
        int pick = random.method_43048(total);
        for (int i = 0; i < entries.size(); i++) {
            pick -= entries.get(i).weight();
            if (pick < 0) {
                return i;
            }
        }
        return entries.size() - 1; // unreachable when total > 0, kept for safety
    }
}
