/*
 * Creates and registers one TierBoneMealItem per TreeTier, keeping each in an EnumMap for lookup
 * by tier. It then registers a creative item group that shows the bone meals first, followed by
 * each tier's log and leaves from ModBlocks. All of this work runs in the static initializer.
 */
package net.talvolia.treechests.item;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.TreesAreChests;
import net.talvolia.treechests.block.ModBlocks;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * Must stay above the static block, because static initializers run in textual order and the
     * block fills this map.
     */
    private static final Map<TreeTier, class_1792> BONE_MEALS = new EnumMap<>(TreeTier.class);

    public static final class_5321<class_1761> ITEM_GROUP_KEY = class_5321.method_29179(class_7924.field_44688, TreesAreChests.id("main"));

    static {
        for (TreeTier tier : TreeTier.values()) {
            class_2960 id = TreesAreChests.id(tier.boneMealName());
            class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
            // The same key goes into the item's settings and into the registry call, so the item's
            // id and its registered id match.
            class_1792 item = new TierBoneMealItem(tier, new class_1792.class_1793().method_63686(key));
            BONE_MEALS.put(tier, class_2378.method_39197(class_7923.field_41178, key, item));
        }

        // The NETHERITE bone meal serves as the group's icon, so that tier must be registered by
        // the loop above.
        class_2378.method_39197(class_7923.field_44687, ITEM_GROUP_KEY, FabricItemGroup.builder()
                .method_47320(() -> new class_1799(BONE_MEALS.get(TreeTier.NETHERITE)))
                .method_47321(class_2561.method_43471("itemGroup.treechests.main"))
                .method_47317((displayContext, entries) -> {
                    // These lambdas run later, when the group is displayed, so ModBlocks is read
                    // at that time and not during this initializer.
                    for (TreeTier tier : TreeTier.values()) {
                        entries.method_45421(BONE_MEALS.get(tier));
                    }

                    for (TreeTier tier : TreeTier.values()) {
                        entries.method_45421(ModBlocks.log(tier));
                        entries.method_45421(ModBlocks.leaves(tier));
                    }
                })
                .method_47324());
    }

    private ModItems() {}

    public static class_1792 boneMeal(TreeTier tier) {
        return BONE_MEALS.get(tier);
    }

    /**
     * The body is empty; calling it loads the class, which runs the static block exactly once.
     */
    public static void register() {
    }
}
