/*
 * Defines the eight tree tiers as constants. Each carries a lowercase id that block and item names
 * are built from, an application range, a tint colour and an ingredient item. rollRequired turns
 * the range into a random requirement. find and byId map a stored id string back to a tier, with
 * COAL as the fallback.
 */
package net.talvolia.treechests;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_5819;

/** A tree tier: its block names, tint colour, ingredient and the bone-meal applications it needs. */
public enum TreeTier {
    COAL("coal", 3, 6, 0x9C27B0, class_1802.field_8713),
    COPPER("copper", 3, 5, 0xC16A44, class_1802.field_27022),
    LAPIS("lapis", 3, 4, 0x2555A5, class_1802.field_8759),
    GOLD("gold", 2, 3, 0xF5D14A, class_1802.field_8695),
    IRON("iron", 2, 3, 0xC8C8D2, class_1802.field_8620),
    DIAMOND("diamond", 1, 1, 0x4AEDD9, class_1802.field_8477),
    EMERALD("emerald", 1, 1, 0x2BD64B, class_1802.field_8687),
    NETHERITE("netherite", 1, 1, 0x1C1C1C, class_1802.field_22021);

    private final String id;
    private final int minApplications;
    private final int maxApplications;
    private final int color;
    private final class_1792 ingredient;

    TreeTier(String id, int minApplications, int maxApplications, int color, class_1792 ingredient) {
        this.id = id;
        this.minApplications = minApplications;
        this.maxApplications = maxApplications;
        this.color = color;
        this.ingredient = ingredient;
    }

    public String getId() {
        return id;
    }

    /**
     * Names are built from the id, so GOLD gives "gold_tree_log". ModBlocks registers blocks under
     * these names, so changing an id changes registry names.
     */
    public String logName() {
        return id + "_tree_log";
    }

    public String leavesName() {
        return id + "_tree_leaves";
    }

    public String boneMealName() {
        return id + "_bone_meal";
    }

    /** Fewest bone-meal applications a growth can need. */
    public int getMinApplications() {
        return minApplications;
    }

    /** Most bone-meal applications a growth can need. */
    public int getMaxApplications() {
        return maxApplications;
    }

    public int getColor() {
        return color;
    }

    public class_1792 getIngredient() {
        return ingredient;
    }

    /** Rolls how many applications this attempt will need (min..max inclusive). */
    public int rollRequired(class_5819 random) {
        // The bound is the size of the range, so the draw covers 0..max-min. COAL gives bound
        // 6-3+1=4, draws 0..3 and returns 3..6. Single-value tiers such as DIAMOND get bound 1 and
        // always return 1.
        return minApplications + random.method_43048(maxApplications - minApplications + 1);
    }

    /**
     * Linear scan comparing ids exactly and case-sensitively; a null id matches no tier and yields
     * empty.
     */
    public static Optional<TreeTier> find(String id) {
        for (TreeTier tier : values()) {
            if (tier.id.equals(id)) {
                return Optional.of(tier);
            }
        }
        return Optional.empty();
    }

    /**
     * Unknown ids fall back to COAL instead of failing, so an unrecognised saved tier loads as a
     * coal tree.
     */
    public static TreeTier byId(String id) {
        return find(id).orElse(COAL);
    }
}
