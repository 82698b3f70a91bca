package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for Minecraft's ServerWorld: game time, and which players track which entity (the
// chunk map's entity trackers in the real game).
public class class_3218 extends class_1937 {
    public long time;
    public final Map<class_1297, Set<class_3222>> trackers = new HashMap<>();

    public long method_75260() {
        return time;
    }
}
