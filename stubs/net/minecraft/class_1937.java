package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's World: keeps the entities added to it and plays sounds by printing them.
public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    public boolean method_8649(class_1297 entity) {
        entity.method_51502(this);
        return entities.add(entity);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        System.out.printf("sound %s (%s) at %.2f %.2f %.2f%n", sound, category, x, y, z);
    }
}
