/*
 * Registers the tree chest block entity type as "treechests:tree_chest", valid on every tier log
 * from ModBlocks.allLogs. The type is built when the class first loads, which the empty register
 * call forces.
 */
package net.talvolia.treechests.block.entity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.talvolia.treechests.TreesAreChests;
import net.talvolia.treechests.block.ModBlocks;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public final class ModBlockEntities {
    public static final class_2591<TreeChestBlockEntity> TREE_CHEST = class_2378.method_10230(
        class_7923.field_41181,
        TreesAreChests.id("tree_chest"),
        FabricBlockEntityTypeBuilder.create(TreeChestBlockEntity::new, ModBlocks.allLogs()).build());

    private ModBlockEntities() {
    }

    public static void register() {
    }
}
