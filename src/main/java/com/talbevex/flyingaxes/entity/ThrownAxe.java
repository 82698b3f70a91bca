package com.talbevex.flyingaxes.entity;

import com.talbevex.flyingaxes.FlyingAxes;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

// Thrown axe projectile built on the vanilla arrow base. It spins at a constant
// rate while flying and keeps a fixed landing angle once stuck.
public class ThrownAxe extends class_1665 {

    // Constant spin rate while airborne, degrees per tick.
    public static final float SPIN_DEGREES_PER_TICK = 40.0f;

    /**
     * Synced so clients can draw the exact thrown stack. It starts empty and is set only by the
     * thrower constructor or on load.
     */
    private static final class_2940<class_1799> DATA_AXE_ITEM =
            class_2945.method_12791(ThrownAxe.class, class_2943.field_13322);
    // Fixed landing angle, pinned on the impact tick.
    private static final class_2940<Float> DATA_STUCK_SPIN =
            class_2945.method_12791(ThrownAxe.class, class_2943.field_13320);

    /**
     * Axes made by the level-only constructor, and saves without ThrowDamage, keep this default.
     */
    private float throwDamage = 4.0f;

    public ThrownAxe(class_1299<? extends ThrownAxe> type, class_1937 level) {
        super(type, level);
    }

    // Creates an axe thrown by the owner, carrying a copy of the thrown stack.
    public ThrownAxe(class_1937 level, class_1309 shooter, class_1799 axe, float damage) {
        // Two separate copies: the base class keeps one and the synced render stack gets the
        // other, so neither shares the caller's stack.
        super(FlyingAxes.THROWN_AXE, shooter, level, axe.method_7972(), null);
        this.throwDamage = damage;
        this.field_6011.method_12778(DATA_AXE_ITEM, axe.method_7972());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_AXE_ITEM, class_1799.field_8037);
        builder.method_56912(DATA_STUCK_SPIN, 0.0f);
    }

    // The thrown axe stack, synced for rendering.
    public class_1799 getRenderStack() {
        return this.field_6011.method_12789(DATA_AXE_ITEM);
    }

    public boolean isStuck() {
        return this.method_65059();
    }

    // Fixed landing angle; only meaningful for stuck axes.
    public float getStuckSpin() {
        return this.field_6011.method_12789(DATA_STUCK_SPIN);
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        // Read before the base handler runs so the angle is pinned only on the hit that first
        // sticks; later block hits keep it.
        boolean wasStuck = isStuck();
        super.method_24920(hitResult);
        // Freeze the current constant-rate spin as this axe's landing angle.
        if (!wasStuck && isStuck()) {
            // Tick count times 40, wrapped into 0 to 360: tick 7 gives 280, tick 10 gives 400 %
            // 360 = 40.
            this.field_6011.method_12778(DATA_STUCK_SPIN, (this.field_6012 * SPIN_DEGREES_PER_TICK) % 360.0f);
        }
    }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(class_1802.field_8475);
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        class_1297 target = hitResult.method_17782();
        // Damage and the hit effect apply only on the server level; the slowdown and sound below
        // run on both sides.
        if (this.method_73183() instanceof class_3218 serverLevel) {
            class_1282 source = this.method_48923().method_48811(this, this.method_24921());
            // The effect on a living target runs only when the damage was accepted.
            if (target.method_64397(serverLevel, source, this.throwDamage) && target instanceof class_1309 living) {
                this.method_7450(living);
            }
        }

        // Nearly stop and bounce back off the target.
        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        this.method_5783(class_3417.field_15213, 1.0f, 1.0f);
    }

    @Override
    public void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71464("ThrowDamage", this.throwDamage);
        output.method_71464("StuckSpin", this.getStuckSpin());
        class_1799 axe = this.getRenderStack();
        // An empty stack is not written, so loading leaves the empty default in place.
        if (!axe.method_7960()) {
            output.method_71468("AxeItem", class_1799.field_24671, axe);
        }
    }

    @Override
    public void method_5749(class_11368 input) {
        super.method_5749(input);
        // A missing ThrowDamage keeps the current value, while a missing StuckSpin below resets to
        // 0.
        this.throwDamage = input.method_71423("ThrowDamage", this.throwDamage);
        this.field_6011.method_12778(DATA_STUCK_SPIN, input.method_71423("StuckSpin", 0.0f));
        input.method_71426("AxeItem", class_1799.field_24671)
                .ifPresent(stack -> this.field_6011.method_12778(DATA_AXE_ITEM, stack));
    }
}
