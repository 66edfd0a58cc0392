/*
 * Boots a server with new Main() and checks the registries for each TreeTier: a TierBoneMealItem,
 * an OreLogBlock and an OreLeavesBlock under the tier's names, leaves on render layer field_60924,
 * block items for log and leaves, the tree_chest entry holding the logs from ModBlocks.allLogs(),
 * and a group called main whose entries match the expected list in order.
 */
package net.talvolia.treechests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7923;
import net.minecraft.server.Main;
import net.talvolia.treechests.block.ModBlocks;
import net.talvolia.treechests.block.OreLeavesBlock;
import net.talvolia.treechests.block.OreLogBlock;
import net.talvolia.treechests.item.TierBoneMealItem;
import org.junit.jupiter.api.Test;

class TreesAreChestsTest {
    @Test
    void theModLoadedFromItsFabricModJsonRegistersItsBlocksItemsAndGroup() {
        // The registry lookups below depend on this constructor having run the mod's setup.
        new Main();
        List<class_1792> expected = new ArrayList<>();
        // All bone meal items go first, then each tier's log and leaves items in pairs, because
        // that is the order the group's entries are compared against.
        for (TreeTier tier : TreeTier.values()) {
            expected.add(assertInstanceOf(TierBoneMealItem.class, class_7923.field_41178.get(TreesAreChests.id(tier.boneMealName()))));
        }
        for (TreeTier tier : TreeTier.values()) {
            assertInstanceOf(OreLogBlock.class, class_7923.field_41175.get(TreesAreChests.id(tier.logName())));
            class_2248 leaves = assertInstanceOf(OreLeavesBlock.class, class_7923.field_41175.get(TreesAreChests.id(tier.leavesName())));
            assertEquals(class_11515.field_60924, BlockRenderLayerMap.LAYERS.get(leaves));
            expected.add(assertInstanceOf(class_1747.class, class_7923.field_41178.get(TreesAreChests.id(tier.logName()))));
            expected.add(assertInstanceOf(class_1747.class, class_7923.field_41178.get(TreesAreChests.id(tier.leavesName()))));
        }
        assertEquals(Set.of(ModBlocks.allLogs()), class_7923.field_41181.get(TreesAreChests.id("tree_chest")).blocks());

        class_1761 group = class_7923.field_44687.get(TreesAreChests.id("main"));
        assertEquals("Trees Are CHESTS", group.getDisplayName().getString());
        assertEquals(expected, group.getEntries());
        // Index 23 is the last entry only while there are eight tiers (8 bone meals plus 16 block
        // items make 24); a change in the tier count moves the netherite leaves.
        assertEquals("Netherite Tree Leaves", group.getEntries().get(23).getName().getString());
    }
}
