/*
 * Works out, without touching a world, the block positions of one fixed tree: five trunk positions
 * at dy 0 to 4 and layers of leaves from dy 3 up to dy 6. Leaf positions that fall on the trunk
 * are dropped through a set lookup, so the two lists share no position. Both lists are returned as
 * unmodifiable copies.
 */
package net.talvolia.treechests.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2338;

public final class TreeShape
{
    public static final int TRUNK_HEIGHT = 5;

    private TreeShape()
    {
    }

    public record Placement(List<class_2338> logs, List<class_2338> leaves)
    {
    }

    public static Placement build(class_2338 origin)
    {
        List<class_2338> logs = new ArrayList<>(TRUNK_HEIGHT);
        for (int dy = 0; dy < TRUNK_HEIGHT; dy++)
        {
            logs.add(origin.method_10086(dy));
        }

        Set<class_2338> trunk = new HashSet<>(logs);
        List<class_2338> leaves = new ArrayList<>();

        // Layers at dy 3 and 4 are 7 by 7 squares with the corners removed, giving 45 candidates
        // each; trunk positions inside them are then dropped.
        square(leaves, trunk, origin, 3, 3);
        square(leaves, trunk, origin, 4, 3);
        // The dy 5 layer uses radius 2: 25 positions minus 4 corners leaves 21.
        square(leaves, trunk, origin, 5, 2);

        // The top layer is a plus shape of five positions.
        add(leaves, trunk, origin.method_10069(0, 6, 0));
        add(leaves, trunk, origin.method_10069(1, 6, 0));
        add(leaves, trunk, origin.method_10069(-1, 6, 0));
        add(leaves, trunk, origin.method_10069(0, 6, 1));
        add(leaves, trunk, origin.method_10069(0, 6, -1));

        return new Placement(List.copyOf(logs), List.copyOf(leaves));
    }

    // Leaf layer at height dy without its four corners
    private static void square(List<class_2338> out, Set<class_2338> trunk, class_2338 origin, int dy, int radius)
    {
        for (int dx = -radius; dx <= radius; dx++)
        {
            for (int dz = -radius; dz <= radius; dz++)
            {
                // A position counts as a corner only when both offsets are at the full radius;
                // edge positions along a side are kept.
                boolean corner = Math.abs(dx) == radius && Math.abs(dz) == radius;
                if (!corner)
                {
                    add(out, trunk, origin.method_10069(dx, dy, dz));
                }
            }
        }
    }

    private static void add(List<class_2338> out, Set<class_2338> trunk, class_2338 pos)
    {
        // Only trunk positions are filtered; duplicate leaves are not checked, and each layer sits
        // at its own height.
        if (!trunk.contains(pos))
        {
            out.add(pos);
        }
    }
}
