/*
 * Keeps, for each block position, a count of growth applications made toward a randomly rolled
 * requirement, and saves it with the world. CODEC writes the map as a list of Progress records and
 * rebuilds the map on load, and get fetches the instance from the world's storage under TYPE.
 * apply records one more application and reports whether the requirement is met, while confirm and
 * clear drop the entry.
 */
package net.talvolia.treechests.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.talvolia.treechests.TreeTier;
import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class GrowthState extends class_18
{
    /**
     * The tier is kept as its id string, so apply compares ids and the codec saves a plain string.
     */
    private record Progress(class_2338 pos, String tier, int applied, int required)
    {
        static final Codec<Progress> CODEC = RecordCodecBuilder.create(instance -> instance
                .group(
                        class_2338.field_25064.fieldOf("pos").forGetter(Progress::pos),
                        Codec.STRING.fieldOf("tier").forGetter(Progress::tier),
                        Codec.INT.fieldOf("applied").forGetter(Progress::applied),
                        Codec.INT.fieldOf("required").forGetter(Progress::required))
                .apply(instance, Progress::new));
    }

    public static final Codec<GrowthState> CODEC = Progress.CODEC.listOf()
            .xmap(GrowthState::fromList, GrowthState::toList);

    public static final class_10741<GrowthState> TYPE =
            new class_10741<>("treechests_growth", GrowthState::new, CODEC, null);

    private final Map<class_2338, Progress> entries = new HashMap<>();

    private static GrowthState fromList(List<Progress> list)
    {
        GrowthState state = new GrowthState();
        for (Progress progress : list)
        {
            // If the loaded list holds the same position twice, the later record replaces the
            // earlier one.
            state.entries.put(progress.pos(), progress);
        }
        return state;
    }

    private static List<Progress> toList(GrowthState state)
    {
        // The saved order follows HashMap iteration and carries no meaning.
        return new ArrayList<>(state.entries.values());
    }

    public static GrowthState get(class_3218 world)
    {
        return world.method_17983().method_17924(TYPE);
    }

    public boolean apply(class_2338 pos, TreeTier tier, class_5819 random)
    {
        // apply and clear both pass the position through method_10062 before using it as a key, so
        // their lookups match.
        class_2338 key = pos.method_10062();
        Progress current = entries.get(key);
        // Start over when there is no progress yet or the tier at this position changed
        if (current == null || !current.tier().equals(tier.getId()))
        {
            // A fresh requirement is rolled whenever the tier id differs; for example, if 3 is
            // rolled, the first two calls return false and the third returns true.
            current = new Progress(key, tier.getId(), 0, tier.rollRequired(random));
        }
        Progress next = new Progress(key, tier.getId(), current.applied() + 1, current.required());
        entries.put(key, next);
        method_80();
        // The test uses >=, so further calls keep returning true until the entry is confirmed or
        // cleared.
        return next.applied() >= next.required();
    }

    public void confirm(class_2338 pos)
    {
        clear(pos);
    }

    public void clear(class_2338 pos)
    {
        // method_80 is called only when an entry was actually removed.
        if (entries.remove(pos.method_10062()) != null)
        {
            method_80();
        }
    }
}
