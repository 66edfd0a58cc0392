/*
 * Creates and registers one log block and one leaves block per tree tier, each with a block item
 * under the same identifier. This happens in a static initialiser that runs when the class is
 * first used. The blocks are kept in enum-keyed maps so other code looks them up by tier through
 * log, leaves and allLogs. register is an empty hook whose call forces that initialiser to run.
 */
package net.talvolia.treechests.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.TreesAreChests;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModBlocks {
    /**
     * EnumMap iterates in declaration order, so allLogs lists COAL first and NETHERITE last.
     */
    private static final Map<TreeTier, OreLogBlock> LOGS = new EnumMap<>(TreeTier.class);
    private static final Map<TreeTier, OreLeavesBlock> LEAVES = new EnumMap<>(TreeTier.class);

    static {
        for (TreeTier tier : TreeTier.values()) {
            // Each factory captures its loop tier, so every tier gets its own block instance.
            // OreLogBlock.findBase relies on this, because its downward scan stops at any block
            // that is not the same instance.
            LOGS.put(tier, register(tier.logName(), settings -> new OreLogBlock(tier, settings),
                class_4970.class_2251.method_9637()
                    .method_9632(2.5F)
                    .method_9626(class_2498.field_11547)
                    .method_42327()));

            LEAVES.put(tier, register(tier.leavesName(), settings -> new OreLeavesBlock(tier, settings),
                class_4970.class_2251.method_9637()
                    .method_9632(0.3F)
                    .method_9626(class_2498.field_11535)
                    .method_22488()
                    .method_26235((state, world, pos, type) -> false)
                    .method_26243((state, world, pos) -> false)
                    .method_26245((state, world, pos) -> false)
                    .method_42327()));
        }
    }

    private ModBlocks() {
    }

    private static <T extends class_2248> T register(String name, Function<class_4970.class_2251, T> factory,
                                                class_4970.class_2251 settings) {
        class_2960 identifier = TreesAreChests.id(name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, identifier);
        // The settings receive the block's registry key before the factory builds the block. The
        // item below reuses the same identifier under its own item key.
        T block = factory.apply(settings.method_63500(blockKey));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, identifier);
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block,
            new class_1792.class_1793().method_63686(itemKey).method_63685()));
        return block;
    }

    public static OreLogBlock log(TreeTier tier) {
        return LOGS.get(tier);
    }

    public static OreLeavesBlock leaves(TreeTier tier) {
        return LEAVES.get(tier);
    }

    public static OreLogBlock[] allLogs() {
        return LOGS.values().toArray(new OreLogBlock[0]);
    }

    public static void register() {
    }
}
