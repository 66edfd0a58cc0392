/*
 * Fabric entry point: onInitialize sets up blocks, block entities, items, the command and the PvP
 * timer, then logs a load message. id builds identifiers in the "treechests" namespace.
 */
package net.talvolia.treechests;

import net.fabricmc.api.ModInitializer;
import net.talvolia.treechests.block.ModBlocks;
import net.talvolia.treechests.block.entity.ModBlockEntities;
import net.talvolia.treechests.command.TreeChestsCommand;
import net.talvolia.treechests.item.ModItems;
import net.talvolia.treechests.pvp.PvpTimer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TreesAreChests implements ModInitializer {
    public static final String MOD_ID = "treechests";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // ModBlocks.register and ModBlockEntities.register have empty bodies; these calls only
        // force their static registrations to run at this point.
        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();
        TreeChestsCommand.register();
        PvpTimer.register();
        LOGGER.info("Trees Are CHESTS carregado");
    }
}
