package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Minecraft's Entity: id, uuid, level, position, rotation, velocity, sneaking, age and
// synced data. It moves by its velocity each tick; there is no physics.
public class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();

    private int id = CURRENT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private class_1937 level;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    public int field_6012;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.method_56914();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /**
     * Ticking here only ages the entity and adds its velocity to its position, with no collision,
     * gravity or drag.
     */
    public void method_5773() {
        field_6012++;
        pos = pos.method_1019(velocity);
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_73183() {
        return level;
    }

    public void method_51502(class_1937 level) {
        this.level = level;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public double method_23317() {
        return pos.field_1352();
    }

    public double method_23318() {
        return pos.field_1351();
    }

    public double method_23321() {
        return pos.field_1350();
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Ignores the partial tick and gives the current yaw, where Minecraft blends the previous and
     * current yaw.
     */
    public float method_61415(float partialTick) {
        return yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        return false;
    }

    /**
     * Uses one fixed category and never checks silence, unlike Minecraft's entity sound category
     * and silent check.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        level.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15254, volume, pitch);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
