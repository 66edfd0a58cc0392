/*
 * Holds a tree's chest state at a log position: tier, a 27-slot inventory, the positions of the
 * tree's blocks, and grown and looted flags, all saved and loaded with the block entity.
 * initialise fills these from rolled loot and marks the chest grown. collapse removes the tree,
 * either when the last viewer closes a grown, emptied chest (with bonus drops) or through
 * spillAndCollapse (contents dropped, no bonus). The looted flag stops either path from running
 * twice.
 */
package net.talvolia.treechests.block.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.talvolia.treechests.TreeTier;
import net.talvolia.treechests.block.OreLeavesBlock;
import net.talvolia.treechests.block.OreLogBlock;
import net.talvolia.treechests.loot.LootRoller;
import net.talvolia.treechests.loot.TierLoot;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * The chest held by the base log of a grown tree: loot inventory, the
 * structure blocks it answers for, and the collapse that removes the tree.
 */
public class TreeChestBlockEntity extends class_2586 implements class_1263, class_3908 {
    /** Slot count of the tree chest UI — one chest worth. */
    public static final int SIZE = 27;

    /**
     * COAL is only a default: the constructor replaces it with the log's tier, and loading
     * overwrites it again.
     */
    private TreeTier tier = TreeTier.COAL;
    private final class_2371<class_1799> inventory = class_2371.method_10213(SIZE, class_1799.field_8037);
    private final List<class_2338> structure = new ArrayList<>();
    private boolean grown;
    private boolean looted;
    /**
     * Counts open viewers for whom method_7325 is false; it does not go below zero.
     */
    private int viewers;

    public TreeChestBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TREE_CHEST, pos, state);
        if (state.method_26204() instanceof OreLogBlock log) {
            tier = log.getTier();
        }
    }

    /** Fills the freshly grown chest: tier, the tree's blocks, and the rolled loot. */
    public void initialise(TreeTier tier, List<class_2338> structure,
                           Map<Integer, LootRoller.Rolled> loot, class_3218 world) {
        this.tier = tier;
        // The list is copied, so later changes to the caller's list do not reach this chest.
        this.structure.clear();
        this.structure.addAll(structure);
        this.grown = true;
        this.looted = false;
        inventory.clear();
        // Each map key is a slot index and must lie in 0..SIZE-1. Slots without a key stay empty
        // because the inventory was cleared first.
        for (Map.Entry<Integer, LootRoller.Rolled> rolled : loot.entrySet()) {
            inventory.set(rolled.getKey(), toStack(rolled.getValue(), world));
        }
        method_5431();
    }

    private static class_1799 toStack(LootRoller.Rolled rolled, class_3218 world) {
        class_1799 stack = new class_1799(rolled.entry().item(), rolled.count());
        for (TierLoot.EnchantSpec spec : rolled.entry().enchants()) {
            class_6880<class_1887> enchantment = world.method_30349()
                .method_30530(class_7924.field_41265)
                .method_46747(spec.enchantment());
            stack.method_7978(enchantment, spec.level());
        }
        return stack;
    }

    public TreeTier getTier() {
        return tier;
    }

    public boolean isGrown() {
        return grown;
    }

    public boolean isLooted() {
        return looted;
    }

    /**
     * Removes the tree: every log and leaves block of the structure and finally
     * the chest log itself turn to air, with sounds and particles.
     * {@code withBonus} also drops the tier's bonus items.
     */
    public void collapse(class_3218 world, boolean withBonus) {
        if (looted) {
            return;
        }
        // Setting looted before any block changes makes every later collapse or spill return at
        // once, so sounds, particles and bonus drops happen only once.
        looted = true;
        for (class_2338 target : structure) {
            // The base is skipped here and cleared last, so the chest log stays until the sounds,
            // particles and bonus drops at its position are done.
            if (target.equals(field_11867)) {
                continue;
            }
            class_2680 state = world.method_8320(target);
            // Only this mod's log and leaves blocks are removed; anything else now standing at a
            // recorded position is left alone.
            if (state.method_26204() instanceof OreLogBlock || state.method_26204() instanceof OreLeavesBlock) {
                world.method_8652(target, class_2246.field_10124.method_9564(), 3);
            }
        }
        world.method_8396(null, field_11867, class_3417.field_15215, class_3419.field_15245, 1.0F, 0.7F);
        world.method_8396(null, field_11867, class_3417.field_26979, class_3419.field_15245, 0.8F, 1.4F);
        // Spawns 40 particles centred half a block in on x and z and one block above the base,
        // spread 1.5, 2.0 and 1.5 blocks.
        world.method_65096(class_2398.field_11207,
            field_11867.method_10263() + 0.5D, field_11867.method_10264() + 1.0D, field_11867.method_10260() + 0.5D,
            40, 1.5D, 2.0D, 1.5D, 0.05D);
        if (withBonus) {
            class_5819 random = world.method_8409();
            // Each bonus entry gets its own rolled count and drops as one stack at the base.
            for (TierLoot.Entry entry : TierLoot.bonusDrops(tier)) {
                int count = LootRoller.rollCount(entry, random);
                class_2248.method_9577(world, field_11867, new class_1799(entry.item(), count));
            }
        }
        if (world.method_8320(field_11867).method_26204() instanceof OreLogBlock) {
            world.method_8652(field_11867, class_2246.field_10124.method_9564(), 3);
        }
    }

    /** Drops the chest's contents, then collapses the tree without bonus drops. */
    public void spillAndCollapse(class_3218 world) {
        if (looted) {
            return;
        }
        // Stacks are dropped at the chest's position before the inventory is emptied; collapse
        // then marks the chest looted.
        class_1264.method_5451(world, field_11867, this);
        inventory.clear();
        collapse(world, false);
    }

    @Override
    public class_2561 method_5476() {
        // One translation key per tier, e.g. "container.treechests.emerald".
        return class_2561.method_43471("container.treechests." + tier.getId());
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // A three-row generic chest menu over this inventory, matching SIZE of 27 slots.
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    public boolean method_5442() {
        // Empty only when every slot is empty; the close handler below uses this to decide whether
        // everything was taken.
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = class_1262.method_5430(inventory, slot, amount);
        if (!removed.method_7960()) {
            method_5431();
        }
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        stack.method_58408(method_58350(stack));
        method_5431();
    }

    @Override
    public void method_5448() {
        inventory.clear();
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while this entity is still the one at its position and the player is within
        // 8 blocks (squared distance 64).
        return field_11863 != null && field_11863.method_8321(field_11867) == this
            && player.method_5707(field_11867.method_46558()) <= 64.0D;
    }

    @Override
    public void method_5435(class_1657 player) {
        if (!player.method_7325()) {
            viewers++;
        }
    }

    @Override
    public void method_5432(class_1657 player) {
        if (player.method_7325()) {
            return;
        }
        // With two viewers, the first close leaves 1 and nothing happens. If the second closes
        // with all slots empty, viewers reaches 0 and the tree collapses with bonus drops, on the
        // server world only.
        viewers = Math.max(0, viewers - 1);
        if (viewers == 0 && grown && !looted && method_5442() && field_11863 instanceof class_3218 serverWorld) {
            collapse(serverWorld, true);
        }
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71469("tier", tier.getId());
        view.method_71472("grown", grown);
        view.method_71472("looted", looted);
        view.method_71468("structure", class_2338.field_25064.listOf(), structure);
        class_1262.method_5426(view, inventory);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        // Missing or unknown tier ids load as COAL, missing flags as false, and a missing
        // structure as an empty list.
        tier = TreeTier.byId(view.method_71428("tier", TreeTier.COAL.getId()));
        grown = view.method_71433("grown", false);
        looted = view.method_71433("looted", false);
        // The list and the inventory are cleared before reading, so nothing from the previous
        // state lingers.
        structure.clear();
        structure.addAll(view.method_71426("structure", class_2338.field_25064.listOf()).orElse(List.of()));
        inventory.clear();
        class_1262.method_5429(view, inventory);
    }
}
