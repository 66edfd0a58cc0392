/*
 * Registers three operator-only commands on each command registration event: "/treechests grow
 * <tier>", and top-level "/start" and "/stop". grow resolves the tier id and picks a target block
 * from the player's view, then hands both to TreeGrower.grow. start and stop only forward to the
 * static PvpTimer. Each handler returns 1 on success and 0 after sending an error, following
 * Brigadier's result-count convention.
 */
package net.talvolia.treechests.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Arrays;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.pvp.PvpTimer;
import net.talvolia.treechests.world.TreeGrower;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Operator commands. {@code /treechests grow <tier>} grows a full tree on the
 * spot — aim with your cursor; the tree plants where you look. The start/stop
 * commands run the PVP countdown.
 */
public final class TreeChestsCommand {
    /**
     * Offers every TreeTier id as a tab completion. It does not restrict what the player types,
     * which is why grow must still look the id up.
     */
    private static final SuggestionProvider<class_2168> TIERS = (ctx, builder) -> class_2172.method_9264(
            Arrays.stream(TreeTier.values()).map(TreeTier::getId), builder);

    private TreeChestsCommand() {
    }

    public static void register() {
        // The same method_9259(2) check guards all three roots, so changing the required level
        // means editing each requires call.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("treechests")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("grow")
                            .then(class_2170.method_9244("tier", StringArgumentType.word())
                                    .suggests(TIERS)
                                    .executes(TreeChestsCommand::grow))));

            // start and stop are separate roots, not children of "treechests", so they are typed
            // without the prefix.
            dispatcher.register(class_2170.method_9247("start")
                    .requires(source -> source.method_9259(2))
                    .executes(TreeChestsCommand::start));

            dispatcher.register(class_2170.method_9247("stop")
                    .requires(source -> source.method_9259(2))
                    .executes(TreeChestsCommand::stop));
        });
    }

    private static int start(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        PvpTimer.start(source.method_9211());
        // The "50 minutos" text is a fixed literal and is not read from PvpTimer, so it must be
        // edited by hand if the timer length changes.
        source.method_9226(() -> class_2561.method_43470("Contador de PVP iniciado: 50 minutos."), true);
        return 1;
    }

    private static int stop(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        // Only a true result from PvpTimer.stop leads to the success broadcast; false sends an
        // error and returns 0.
        if (!PvpTimer.stop(source.method_9211())) {
            source.method_9213(class_2561.method_43470("Não há partida em andamento."));
            return 0;
        }
        source.method_9226(() -> class_2561.method_43470("Contador de PVP encerrado."), true);
        return 1;
    }

    private static int grow(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        // A null here means the source is not a player, for example the console, and targetPos
        // needs a player.
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Só um jogador pode usar este comando."));
            return 0;
        }

        String id = StringArgumentType.getString(ctx, "tier");
        // word() accepts any single unquoted word, so unknown ids reach this point and are
        // rejected here rather than by the parser.
        TreeTier tier = TreeTier.find(id).orElse(null);
        if (tier == null) {
            source.method_9213(class_2561.method_43470("Tier desconhecido: " + id));
            return 0;
        }

        class_3218 world = source.method_9225();
        class_2338 target = targetPos(player);
        // A false result from TreeGrower.grow is reported as no room at the target, and nothing is
        // changed.
        if (!TreeGrower.grow(world, target, tier)) {
            source.method_9213(class_2561.method_43470("Não há espaço para a árvore em " + target.method_23854()));
            return 0;
        }

        source.method_9226(() -> class_2561.method_43470("Árvore de " + tier.getId() + " criada em " + target.method_23854()), true);
        return 1;
    }

    /** The block on which a tree is planted: where the player's cursor points, else at their feet. */
    private static class_2338 targetPos(class_3222 player) {
        // Casts the player's view up to 20.0 blocks. Only a class_3965 hit whose type is
        // field_1332 uses the hit block, offset by method_10084. Any other result, such as looking
        // at empty air, falls back to method_24515.
        class_239 hit = player.method_5745(20.0, 0.0f, false);
        if (hit instanceof class_3965 block && hit.method_17783() == class_239.class_240.field_1332) {
            return block.method_17777().method_10084();
        }
        return player.method_24515();
    }
}
