package net.talvolia.treechests.block;

import net.talvolia.treechests.TreeTier;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

/** The tree's leaves: decorative, they are removed when the chest collapses. */
public class OreLeavesBlock extends class_2248 {
    /**
     * Collapse removes leaves of any tier that lie in a structure, whatever this tier is.
     */
    private final TreeTier tier;

    public OreLeavesBlock(TreeTier tier, class_4970.class_2251 settings) {
        super(settings);
        this.tier = tier;
    }

    public TreeTier getTier() {
        return tier;
    }
}
