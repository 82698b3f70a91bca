package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

// Stand-in for Fabric API's PlayerLookup: the players whose clients track an entity.
public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_73183() instanceof class_3218 level)) {
            return List.of();
        }
        return List.copyOf(level.trackers.getOrDefault(entity, Set.of()));
    }
}
