/*
 * Runs once when the client starts: it walks every TreeTier and registers that tier's leaves block
 * from ModBlocks with the single layer class_11515.field_60924, so all tiers' leaves render on the
 * same layer.
 */
package net.talvolia.treechests.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.ModBlocks;
import net.minecraft.class_11515;

/**
 * Client-side setup: assigns the render layer for each tier's leaves.
 */
@Environment(EnvType.CLIENT)
public class TreesAreChestsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        for (TreeTier tier : TreeTier.values()) {
            BlockRenderLayerMap.putBlock(ModBlocks.leaves(tier), class_11515.field_60924);
        }
    }
}
