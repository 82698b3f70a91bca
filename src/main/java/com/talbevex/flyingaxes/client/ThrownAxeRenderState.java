/*
 * Carries what a thrown axe is drawn from: a reused item render state, an item-present flag, a
 * rotation and stuck values.
 */
package com.talbevex.flyingaxes.client;

import net.minecraft.class_10017;
import net.minecraft.class_10444;

public class ThrownAxeRenderState extends class_10017 {
    public final class_10444 item = new class_10444();

    public boolean hasItem;

    public float yRot;

    public boolean stuck;

    public float stuckSpin;
}
