package net.talvolia.treechests.item;

import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.world.GrowthState;
import net.talvolia.treechests.world.TreeGrower;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/**
 * Bone meal tied to a specific tier. Using it on a sapling advances that
 * sapling's growth with sound and tinted particles; once growth is ready it
 * grows the tier's tree — but only if the sapling has room.
 */
public class TierBoneMealItem extends class_1792 {
    private final TreeTier tier;

    public TierBoneMealItem(TreeTier tier, class_1792.class_1793 settings) {
        super(settings);
        this.tier = tier;
    }

    public TreeTier getTier() {
        return this.tier;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);

        // Only works on saplings.
        if (!state.method_26164(class_3481.field_15462)) {
            return class_1269.field_5811;
        }

        // Growth state and trees are handled only on the server; the client just returns
        // field_5812.
        if (world instanceof class_3218 serverWorld) {
            class_1657 player = context.method_8036();
            GrowthState growth = GrowthState.get(serverWorld);
            // The result of apply alone decides between a partial step and trying to grow the
            // tree.
            boolean ready = growth.apply(pos, this.tier, serverWorld.method_8409());

            if (!ready) {
                // Not ready yet: only sound and a few particles.
                serverWorld.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 1.0f, 1.0f);
                spawnParticles(serverWorld, pos, 12);
                // An item is used up on every server-side use, whether or not growth is ready.
                consume(context, player);
                return class_1269.field_5812;
            }

            // confirm is skipped on this path, so it runs only after a tree actually grew.
            if (!TreeGrower.grow(serverWorld, pos, this.tier)) {
                // Ready, but there's no room for the tree.
                if (player != null) {
                    player.method_7353(class_2561.method_43471("treechests.message.no_room"), true);
                }
                // The item is spent even when the tree cannot fit.
                consume(context, player);
                return class_1269.field_5812;
            }

            // Reached only after a successful grow.
            growth.confirm(pos);
            serverWorld.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0f, 1.0f);
            spawnParticles(serverWorld, pos, 40);
            consume(context, player);
        }

        return class_1269.field_5812;
    }

    /** Uses up one item of the stack. */
    private void consume(class_1838 context, class_1657 player) {
        context.method_8041().method_57008(1, player);
    }

    private void spawnParticles(class_3218 world, class_2338 pos, int count) {
        class_2390 effect = new class_2390(this.tier.getColor(), 1.2f);
        // The 0.5 offsets centre the burst in the block.
        world.method_65096(effect, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, count, 0.4, 0.5, 0.4, 0.0);
    }
}
