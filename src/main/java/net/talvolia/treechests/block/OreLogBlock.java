/*
 * A log block for one tier that also creates a TreeChestBlockEntity at every position it occupies.
 * Using any log walks down the trunk to the base and opens the base's chest once it is grown.
 * Breaking a log whose own chest is grown and not yet looted first spills the contents and
 * collapses the tree, then normal breaking continues.
 */
package net.talvolia.treechests.block;

import com.mojang.serialization.MapCodec;

import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.entity.TreeChestBlockEntity;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2465;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * A tier log. The bottom log of a trunk holds the chest; using any log of
 * the trunk opens it once grown.
 */
public class OreLogBlock extends class_2465 implements class_2343 {
    /** Trunk blocks scanned downwards while looking for the base. */
    private static final int MAX_TRUNK_SCAN = 32;

    private final TreeTier tier;

    public OreLogBlock(TreeTier tier, class_4970.class_2251 settings) {
        super(settings);
        this.tier = tier;
    }

    public TreeTier getTier() {
        return tier;
    }

    @Override
    public MapCodec<? extends class_2465> method_53969() {
        // The codec rebuilds blocks with this block's tier, so decoded copies keep it.
        return method_54094(settings -> new OreLogBlock(tier, settings));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TreeChestBlockEntity(pos, state);
    }

    /**
     * Walks down while the block below is this same block and returns the lowest such position.
     * Starting at y=70 with logs down to y=66 and dirt at y=65, it returns y=66. After
     * MAX_TRUNK_SCAN steps it stops at the position 32 below the start, even if the trunk
     * continues.
     */
    public class_2338 findBase(class_1937 world, class_2338 pos) {
        class_2338 current = pos;
        for (int i = 0; i < MAX_TRUNK_SCAN; i++) {
            class_2338 below = current.method_10074();
            if (!world.method_8320(below).method_27852(this)) {
                return current;
            }
            current = below;
        }
        return current;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                               class_1657 player, class_3965 hit) {
        class_2338 base = findBase(world, pos);
        // Only the base's entity counts; an ungrown tree or a missing entity passes the use on
        // with field_5811.
        if (world.method_8321(base) instanceof TreeChestBlockEntity chest && chest.isGrown()) {
            // The menu opens only where field_9236 is false, yet both sides return field_5812.
            if (!world.field_9236) {
                player.method_17355(chest);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (world instanceof class_3218 serverWorld
            && world.method_8321(pos) instanceof TreeChestBlockEntity chest) {
            // Breaking a grown, unlooted chest drops its contents first, then
            // collapses the tree.
            if (chest.isGrown() && !chest.isLooted()) {
                chest.spillAndCollapse(serverWorld);
            }
        }
        return super.method_9576(world, pos, state, player);
    }
}
