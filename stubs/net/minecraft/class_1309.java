package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

// Stand-in for Minecraft's LivingEntity: two hands, health, main arm and item use. Death fires
// Fabric's AFTER_DEATH as Fabric API's hook into it does.
public class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1268 activeHand;
    private float health = 20.0f;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    /**
     * Always the right arm in this stub; in Minecraft each kind of living entity decides its own.
     */
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public void method_6021() {
        activeHand = null;
    }

    public float method_6032() {
        return health;
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        if (health <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        if (health == 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }
}
