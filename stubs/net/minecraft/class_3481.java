// Stand-in for Minecraft's BlockTags: a tag is the set of blocks in it.
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    /**
     * Only the oak sapling, while Minecraft's tag holds every sapling.
     */
    public static final Set<class_2248> field_15462 = Set.of(class_2246.OAK_SAPLING);
}
