/*
 * Grows a tier's tree at a position: it takes positions from TreeShape, checks that every trunk
 * position except the origin can be replaced, and places nothing if one cannot. Logs are then set
 * on all trunk positions and leaves only where the spot can be replaced. If the origin holds a
 * TreeChestBlockEntity, it gets the list of placed positions and freshly rolled loot.
 */
package net.talvolia.treechests.world;

import java.util.ArrayList;
import java.util.List;

import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import net.talvolia.treechests.block.entity.TreeChestBlockEntity;
import net.talvolia.treechests.loot.LootRoller;
import net.talvolia.treechests.loot.TierLoot;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class TreeGrower
{
    private TreeGrower()
    {
    }

    public static boolean grow(class_3218 world, class_2338 origin, TreeTier tier)
    {
        TreeShape.Placement placement = TreeShape.build(origin);
        // The origin holds the chest itself, so only the rest of the trunk must be free
        for (class_2338 target : placement.logs())
        {
            // Only trunk positions can abort growth; a blocked leaf position is skipped later
            // instead.
            if (!target.equals(origin) && !canReplace(world, target))
            {
                return false;
            }
        }

        List<class_2338> placed = new ArrayList<>();

        // One block state is built and reused for every trunk position.
        class_2680 log = ModBlocks.log(tier).method_9564()
                .method_11657(class_2465.field_11459, class_2350.class_2351.field_11052);
        for (class_2338 target : placement.logs())
        {
            world.method_8652(target, log, 3);
            // placed records every log position, the origin included, before any leaves.
            placed.add(target);
        }

        class_2680 leaves = ModBlocks.leaves(tier).method_9564();
        for (class_2338 target : placement.leaves())
        {
            if (canReplace(world, target))
            {
                world.method_8652(target, leaves, 3);
                placed.add(target);
            }
        }

        // If no TreeChestBlockEntity is at the origin, the blocks stay placed and the method still
        // returns true.
        if (world.method_8321(origin) instanceof TreeChestBlockEntity chest)
        {
            chest.initialise(tier, placed,
                    LootRoller.roll(TierLoot.tableFor(tier), world.method_8409()), world);
        }
        return true;
    }

    private static boolean canReplace(class_3218 world, class_2338 pos)
    {
        // A position for which method_31606 is true is rejected before its block state is read.
        if (world.method_31606(pos))
        {
            return false;
        }
        class_2680 state = world.method_8320(pos);
        return state.method_26215() || state.method_45474();
    }
}
