/*
 * Builds a fixed loot table and bonus list for each TreeTier once, when the class initializes, and
 * hands them out through tableFor and bonusDrops. Gear entries come from a nine-item Kit.
 * gearEntries gives each item one plain entry plus one enchanted entry per combo, and the combo
 * helpers add more combos as the tier ordinal rises. combine then appends bow entries and
 * single-item entries to form each table's weighted pool. The kit constants must stay declared
 * above the static block, because static fields initialize in textual order and the block reads
 * them.
 */
package net.talvolia.treechests.loot;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.talvolia.treechests.TreeTier;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_5321;

/**
 * Loot tables for every {@link TreeTier}, built in code: slot ranges,
 * guaranteed drops, a weighted pool of gear and filler items, and bonus drops.
 */
public final class TierLoot {

    /**
     * Holds only static data and helpers, so it is never instantiated.
     */
    private TierLoot() {
    }

    // ------------------------------------------------------------------
    // Data model
    // ------------------------------------------------------------------

    /**
     * @param guaranteed entries listed apart from the weighted pool
     * @param entries    the weighted pool
     */
    public record Table(int minSlots, int maxSlots, List<Entry> guaranteed, List<Entry> entries) {
    }

    /** One weighted drop. */
    public record Entry(int weight, class_1792 item, int min, int max, List<EnchantSpec> enchants) {
    }

    /**
     * Pairs an enchantment registry key with a level; the helpers clamp levels to at least 1, but
     * the record itself accepts any int.
     */
    public record EnchantSpec(class_5321<class_1887> enchantment, int level) {
    }

    /**
     * Builds a stackable entry with no enchantments; min and max are stored as given, with no
     * check that min is at most max.
     */
    private static Entry e(int weight, class_1792 item, int min, int max) {
        return new Entry(weight, item, min, max, List.of());
    }

    /**
     * Always a single item, with min and max both 1. With no enchantments passed, List.of() yields
     * an empty list, so gear(3, x) matches e(3, x, 1, 1); List.of also throws on a null spec.
     */
    private static Entry gear(int weight, class_1792 item, EnchantSpec... enchants) {
        return new Entry(weight, item, 1, 1, List.of(enchants));
    }

    private static EnchantSpec ench(class_5321<class_1887> enchantment, int level) {
        return new EnchantSpec(enchantment, level);
    }

    /** Enchantment combos. {@code tierIndex} = ordinal of {@link TreeTier}, level = baseline. */
    private static List<List<EnchantSpec>> weaponCombos(int tierIndex, int level) {
        // The number of combos grows with the tier index: one below 2, two from 2, three from 6.
        // Secondary levels are lowered from the baseline and clamped to 1, so level 1 gives
        // field_9118 at 1 and field_9119 at max(1, 0) = 1.
        List<List<EnchantSpec>> out = new ArrayList<>();
        out.add(List.of(ench(class_1893.field_9118, level), ench(class_1893.field_9119, Math.max(1, level - 1))));
        if (tierIndex >= 2) {
            out.add(List.of(ench(class_1893.field_9110, Math.max(1, level - 2)), ench(class_1893.field_9121, 1)));
        }
        if (tierIndex >= 6) {
            // The first enchant is held to 1..2: at level 5, min(2, max(1, 3)) = 2, while
            // field_9118 gets 4.
            out.add(List.of(ench(class_1893.field_9124, Math.min(2, Math.max(1, level - 2))), ench(class_1893.field_9118, Math.max(1, level - 1))));
        }
        return out;
    }

    /**
     * Shared by pickaxe, axe, shovel and hoe, with the same index thresholds as weaponCombos; the
     * third combo carries three enchantments.
     */
    private static List<List<EnchantSpec>> miningCombos(int tierIndex, int level) {
        List<List<EnchantSpec>> out = new ArrayList<>();
        out.add(List.of(ench(class_1893.field_9131, level), ench(class_1893.field_9119, Math.max(1, level - 1))));
        if (tierIndex >= 2) {
            out.add(List.of(ench(class_1893.field_9130, Math.max(1, level - 2)), ench(class_1893.field_9131, Math.max(1, level - 1))));
        }
        if (tierIndex >= 6) {
            out.add(List.of(ench(class_1893.field_9131, level), ench(class_1893.field_9130, Math.max(1, level - 1)), ench(class_1893.field_9119, Math.max(1, level - 1))));
        }
        return out;
    }

    /**
     * Armor gets at most two combos; the second needs tier index 3, and at level 1 both of its
     * levels clamp to 1.
     */
    private static List<List<EnchantSpec>> armorCombos(int tierIndex, int level) {
        List<List<EnchantSpec>> out = new ArrayList<>();
        out.add(List.of(ench(class_1893.field_9111, level), ench(class_1893.field_9119, Math.max(1, level - 1))));
        if (tierIndex >= 3) {
            out.add(List.of(ench(class_1893.field_9111, Math.max(1, level - 1)), ench(class_1893.field_9097, Math.max(1, level - 2))));
        }
        return out;
    }

    /**
     * Copies the armor combos into a new list so it can be extended without touching the list
     * armorCombos returned. From index 1 it adds one combo, so boots get one more choice than
     * other armor at those indexes.
     */
    private static List<List<EnchantSpec>> bootsCombos(int tierIndex, int level) {
        List<List<EnchantSpec>> out = new ArrayList<>(armorCombos(tierIndex, level));
        if (tierIndex >= 1) {
            out.add(List.of(ench(class_1893.field_9129, Math.max(1, level - 1)), ench(class_1893.field_9119, Math.max(1, level - 1))));
        }
        return out;
    }

    // ------------------------------------------------------------------
    // Gear entry generation
    // ------------------------------------------------------------------

    /** A full set of core equipment for a tier. */
    private record Kit(
            class_1792 sword, class_1792 pickaxe, class_1792 axe, class_1792 shovel, class_1792 hoe,
            class_1792 helmet, class_1792 chestplate, class_1792 leggings, class_1792 boots) {
    }

    /**
     * Appends one unenchanted entry, then one entry per combo, so an item yields 1 + combos.size()
     * entries; an empty combos list gives only the plain one.
     */
    private static void addGear(List<Entry> out, class_1792 item, int plainWeight, int enchWeight, List<List<EnchantSpec>> combos) {
        out.add(new Entry(plainWeight, item, 1, 1, List.of()));
        for (List<EnchantSpec> c : combos) {
            out.add(new Entry(enchWeight, item, 1, 1, c));
        }
    }

    /**
     * Shovel and hoe weights drop below the base weights but never under 1. For Coal (ordinal 0,
     * level 1, weights 8 and 3) each item has one combo, giving 18 entries; shovel weights become
     * 6 and 2, hoe weights 5 and 1.
     */
    private static List<Entry> gearEntries(Kit kit, TreeTier tier, int level, int plainWeight, int enchWeight) {
        // The combo thresholds key off the enum ordinal, so reordering the TreeTier constants
        // changes which combos each table receives.
        int t = tier.ordinal();
        List<Entry> out = new ArrayList<>();
        addGear(out, kit.sword, plainWeight, enchWeight, weaponCombos(t, level));
        addGear(out, kit.pickaxe, plainWeight, enchWeight, miningCombos(t, level));
        addGear(out, kit.axe, plainWeight, enchWeight, miningCombos(t, level));
        addGear(out, kit.shovel, Math.max(1, plainWeight - 2), Math.max(1, enchWeight - 1), miningCombos(t, level));
        // Wrapping get(0) in List.of keeps the hoe to a single enchanted variant whatever the
        // tier.
        addGear(out, kit.hoe, Math.max(1, plainWeight - 3), Math.max(1, enchWeight - 2), List.of(miningCombos(t, level).get(0)));
        addGear(out, kit.helmet, plainWeight, enchWeight, armorCombos(t, level));
        addGear(out, kit.chestplate, plainWeight, enchWeight, armorCombos(t, level));
        addGear(out, kit.leggings, plainWeight, enchWeight, armorCombos(t, level));
        addGear(out, kit.boots, plainWeight, enchWeight, bootsCombos(t, level));
        return out;
    }

    /** Bow entries; a second enchanted variant unlocks from tier index 4. */
    private static List<Entry> bowEntries(int tierIndex, int level, int plainWeight, int enchWeight) {
        // Takes the tier index as a plain int rather than a TreeTier, so each table passes a
        // literal index; at index 4 or more a third bow entry carries two enchantments.
        List<Entry> out = new ArrayList<>();
        out.add(new Entry(plainWeight, class_1802.field_8102, 1, 1, List.of()));
        out.add(new Entry(enchWeight, class_1802.field_8102, 1, 1, List.of(ench(class_1893.field_9103, level))));
        if (tierIndex >= 4) {
            out.add(new Entry(enchWeight, class_1802.field_8102, 1, 1, List.of(ench(class_1893.field_9103, level), ench(class_1893.field_9119, Math.max(1, level - 1)))));
        }
        return out;
    }

    /** Helper to assemble gear + extra entries + generic fillers. */
    private static List<Entry> combine(List<Entry> gear, Entry... extra) {
        // Java picks this overload when the second argument is an Entry. Copying into a new
        // ArrayList leaves the gear list untouched and keeps gear first, extras after.
        List<Entry> out = new ArrayList<>(gear);
        List.of(extra).forEach(out::add);
        return out;
    }

    /**
     * Java picks this overload when the second argument is a List, as with bowEntries. The order
     * is gear, then that list, then the varargs.
     */
    private static List<Entry> combine(List<Entry> gear, List<Entry> extra, Entry... more) {
        List<Entry> out = new ArrayList<>(gear);
        out.addAll(extra);
        List.of(more).forEach(out::add);
        return out;
    }

    // ------------------------------------------------------------------
    // Kits per tier
    // ------------------------------------------------------------------

    private static final Kit KIT_WOOD_LEATHER = new Kit(
            class_1802.field_8091, class_1802.field_8647, class_1802.field_8406, class_1802.field_8876, class_1802.field_8167,
            class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370);

    /**
     * Each Kit's arguments must follow the record's sword-to-boots component order; all nine share
     * one type, so a swapped pair would still compile.
     */
    private static final Kit KIT_STONE_CHAIN = new Kit(
            class_1802.field_8528, class_1802.field_8387, class_1802.field_8062, class_1802.field_8776, class_1802.field_8431,
            class_1802.field_8283, class_1802.field_8873, class_1802.field_8218, class_1802.field_8313);

    private static final Kit KIT_GOLD = new Kit(
            class_1802.field_8845, class_1802.field_8335, class_1802.field_8825, class_1802.field_8322, class_1802.field_8303,
            class_1802.field_8862, class_1802.field_8678, class_1802.field_8416, class_1802.field_8753);

    private static final Kit KIT_IRON = new Kit(
            class_1802.field_8371, class_1802.field_8403, class_1802.field_8475, class_1802.field_8699, class_1802.field_8609,
            class_1802.field_8743, class_1802.field_8523, class_1802.field_8396, class_1802.field_8660);

    /**
     * Shared by the Diamond and Emerald tables, which differ only in the tier, level and weights
     * passed to gearEntries.
     */
    private static final Kit KIT_DIAMOND = new Kit(
            class_1802.field_8802, class_1802.field_8377, class_1802.field_8556, class_1802.field_8250, class_1802.field_8527,
            class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285);

    private static final Kit KIT_NETHERITE = new Kit(
            class_1802.field_22022, class_1802.field_22024, class_1802.field_22025, class_1802.field_22023, class_1802.field_22026,
            class_1802.field_22027, class_1802.field_22028, class_1802.field_22029, class_1802.field_22030);

    // ------------------------------------------------------------------
    // The tables
    // ------------------------------------------------------------------

    private static final Map<TreeTier, Table> TABLES = new EnumMap<>(TreeTier.class);
    /**
     * Both maps are filled only in the static block below; a tier never put there makes tableFor
     * and bonusDrops return null rather than an empty value.
     */
    private static final Map<TreeTier, List<Entry>> BONUS = new EnumMap<>(TreeTier.class);

    static {
        // ---------- Coal ----------
        TABLES.put(TreeTier.COAL, new Table(9, 13,
                List.of(e(1, class_1802.field_8713, 3, 8)),
                combine(gearEntries(KIT_WOOD_LEATHER, TreeTier.COAL, 1, 8, 3),
                        e(6, class_1802.field_8713, 3, 12),
                        e(5, class_1802.field_8810, 8, 24),
                        e(4, class_1802.field_8229, 2, 6),
                        e(4, class_1802.field_8279, 2, 5),
                        e(4, class_1802.field_8583, 4, 12),
                        e(3, class_1802.field_8797, 1, 3))));
        // Coal's pool holds the 18 kit entries followed by six stackable entries, and its bonus
        // list holds one entry.
        BONUS.put(TreeTier.COAL, List.of(e(1, class_1802.field_8713, 4, 8)));

        // ---------- Copper ----------
        TABLES.put(TreeTier.COPPER, new Table(8, 12,
                List.of(e(1, class_1802.field_27022, 4, 10)),
                combine(gearEntries(KIT_STONE_CHAIN, TreeTier.COPPER, 1, 7, 3),
                        bowEntries(1, 1, 3, 2),
                        e(6, class_1802.field_27022, 4, 12),
                        e(4, class_1802.field_27071, 1, 3),
                        e(4, class_1802.field_8176, 3, 8),
                        e(4, class_1802.field_8279, 2, 5),
                        e(3, class_1802.field_27070, 1, 1),
                        e(3, class_1802.field_27051, 1, 2),
                        e(3, class_1802.field_8675, 6, 16),
                        e(2, class_1802.field_8107, 8, 24))));
        // Copper's bow call uses index 1, level 1 and weights 3 and 2, which yields two bow
        // entries, since the third needs index 4.
        BONUS.put(TreeTier.COPPER, List.of(e(1, class_1802.field_27022, 4, 8)));

        // ---------- Lapis ----------
        TABLES.put(TreeTier.LAPIS, new Table(7, 10,
                List.of(e(1, class_1802.field_8759, 6, 14), e(1, class_1802.field_8287, 4, 8)),
                combine(gearEntries(KIT_STONE_CHAIN, TreeTier.LAPIS, 2, 6, 4),
                        bowEntries(2, 1, 3, 3),
                        e(4, class_1802.field_8055, 1, 3),
                        e(4, class_1802.field_8657, 1, 1),
                        e(3, class_1802.field_8536, 2, 5),
                        e(3, class_1802.field_8071, 3, 8),
                        e(2, class_1802.field_8107, 8, 24))));
        BONUS.put(TreeTier.LAPIS, List.of(e(1, class_1802.field_8759, 6, 12)));

        // ---------- Gold ----------
        TABLES.put(TreeTier.GOLD, new Table(8, 13,
                List.of(e(1, class_1802.field_8695, 4, 10)),
                combine(gearEntries(KIT_GOLD, TreeTier.GOLD, 2, 5, 4),
                        bowEntries(3, 2, 3, 3),
                        gear(3, class_1802.field_8255),
                        e(4, class_1802.field_8463, 1, 3),
                        e(3, class_1802.field_8634, 2, 6),
                        e(3, class_1802.field_8494, 1, 3),
                        e(2, class_1802.field_8657, 1, 1),
                        e(2, class_1802.field_8597, 4, 8))));
        // From Gold on, gear(...) also adds single unenchanted items straight into the pool next
        // to the kit and bows.
        BONUS.put(TreeTier.GOLD, List.of(e(1, class_1802.field_8695, 4, 8)));

        // ---------- Iron ----------
        TABLES.put(TreeTier.IRON, new Table(6, 10,
                List.of(e(1, class_1802.field_8620, 5, 12)),
                combine(gearEntries(KIT_IRON, TreeTier.IRON, 3, 4, 5),
                        bowEntries(4, 2, 3, 4),
                        gear(3, class_1802.field_8255),
                        e(3, class_1802.field_8773, 1, 3),
                        e(2, class_1802.field_8261, 6, 12),
                        e(2, class_1802.field_8782, 1, 1),
                        e(1, class_1802.field_8657, 1, 1))));
        // Iron's bow index is 4, the first to reach the threshold, so its pool carries three bow
        // entries.
        BONUS.put(TreeTier.IRON, List.of(e(1, class_1802.field_8620, 5, 9)));

        // ---------- Diamond ----------
        TABLES.put(TreeTier.DIAMOND, new Table(5, 7,
                List.of(e(1, class_1802.field_8477, 2, 6)),
                combine(gearEntries(KIT_DIAMOND, TreeTier.DIAMOND, 3, 5, 3),
                        bowEntries(5, 3, 2, 4),
                        gear(2, class_1802.field_8255),
                        e(3, class_1802.field_8603, 1, 3),
                        e(3, class_1802.field_8463, 2, 4),
                        e(2, class_1802.field_8281, 4, 10),
                        e(2, class_1802.field_8287, 8, 16))));
        // Diamond narrows the slot range to 5..7 and raises the enchant baseline to 3 for both kit
        // and bows.
        BONUS.put(TreeTier.DIAMOND, List.of(e(1, class_1802.field_8477, 3, 6)));

        // ---------- Emerald ----------
        TABLES.put(TreeTier.EMERALD, new Table(5, 7,
                List.of(e(1, class_1802.field_8687, 4, 10)),
                combine(gearEntries(KIT_DIAMOND, TreeTier.EMERALD, 5, 1, 6),
                        bowEntries(6, 4, 1, 5),
                        gear(2, class_1802.field_8255),
                        e(4, class_1802.field_8687, 4, 12),
                        e(3, class_1802.field_8733, 1, 3),
                        gear(3, class_1802.field_8288),
                        e(2, class_1802.field_8367, 1, 2),
                        gear(2, class_1802.field_8466))));
        // Emerald passes plain weight 1 and enchanted weight 6, so enchanted kit entries far
        // outweigh plain ones. Shovel and hoe plain weights clamp to 1, while their enchanted
        // weights become 5 and 4.
        BONUS.put(TreeTier.EMERALD, List.of(e(1, class_1802.field_8687, 4, 8)));

        // ---------- Netherite ----------
        TABLES.put(TreeTier.NETHERITE, new Table(4, 6,
                List.of(e(1, class_1802.field_22019, 1, 2)),
                combine(gearEntries(KIT_NETHERITE, TreeTier.NETHERITE, 5, 1, 7),
                        bowEntries(7, 5, 1, 6),
                        gear(2, class_1802.field_8255),
                        e(3, class_1802.field_22019, 1, 4),
                        e(2, class_1802.field_22020, 1, 2),
                        e(2, class_1802.field_8603, 1, 4),
                        gear(2, class_1802.field_41946),
                        gear(2, class_1802.field_8288),
                        e(1, class_1802.field_8367, 1, 3))));
        // Netherite is the one tier here whose bonus list holds two entries.
        BONUS.put(TreeTier.NETHERITE, List.of(e(1, class_1802.field_22020, 1, 2),
                e(1, class_1802.field_22019, 2, 4)));
    }

    public static Table tableFor(TreeTier tier) {
        // Returns the shared table built at class load, not a copy, so every caller sees the same
        // instance.
        return TABLES.get(tier);
    }

    /** The bonus drops of a tier. */
    public static List<Entry> bonusDrops(TreeTier tier) {
        // Each bonus list is built with List.of, so it cannot be modified; a tier with no entry
        // yields null.
        return BONUS.get(tier);
    }
}
