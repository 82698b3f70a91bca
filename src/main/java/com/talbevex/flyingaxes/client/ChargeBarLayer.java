/*
 * Draws the charge bar on the HUD while the local player is charging and a client option flag is
 * unset. It centres a 62 by 8 bar 12 pixels below the middle of the screen and draws a one-pixel
 * border around a translucent background. It then fills columns in proportion to the charge
 * fraction, colouring each one by its position between green and red.
 */
package com.talbevex.flyingaxes.client;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class ChargeBarLayer {
    private static final int WIDTH = 62;
    private static final int HEIGHT = 8;
    private static final int Y_OFFSET = 12;

    private static final int BORDER = 0xFF000000;
    private static final int BACKGROUND = 0x90000000;

    private static final int GREEN = 0xFF00C000;
    private static final int RED = 0xFFC00000;

    private ChargeBarLayer() {
    }

    public static void render(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842 || !ClientChargeState.isCharging()) {
            return;
        }
        int x = (graphics.method_51421() - WIDTH) / 2;
        int y = graphics.method_51443() / 2 + Y_OFFSET;

        graphics.method_25294(x, y, x + WIDTH, y + 1, BORDER);
        graphics.method_25294(x, y + HEIGHT - 1, x + WIDTH, y + HEIGHT, BORDER);
        graphics.method_25294(x, y + 1, x + 1, y + HEIGHT - 1, BORDER);
        graphics.method_25294(x + WIDTH - 1, y + 1, x + WIDTH, y + HEIGHT - 1, BORDER);
        graphics.method_25294(x + 1, y + 1, x + WIDTH - 1, y + HEIGHT - 1, BACKGROUND);

        int innerWidth = WIDTH - 2;
        // The interior is 60 pixels wide, so a fraction of 0.5 fills 30 columns.
        int fillWidth = Math.round(ClientChargeState.fraction() * innerWidth);
        for (int i = 0; i < fillWidth; i++) {
            // Colour depends on the column's position, not on the charge, so a column keeps its
            // colour as the bar grows: column 0 is pure green and column 59 pure red.
            float t = (float) i / (innerWidth - 1);
            graphics.method_25294(x + 1 + i, y + 1, x + 2 + i, y + HEIGHT - 1, lerpColor(t, GREEN, RED));
        }
    }

    private static int lerpColor(float t, int from, int to) {
        // Each channel is interpolated on its own and truncated to an int, with full alpha forced:
        // at t 0.5, red goes from 0 toward 192 and gives 96, and green from 192 toward 0 also
        // gives 96.
        int r = (int) ((from >> 16 & 0xFF) + t * ((to >> 16 & 0xFF) - (from >> 16 & 0xFF)));
        int g = (int) ((from >> 8 & 0xFF) + t * ((to >> 8 & 0xFF) - (from >> 8 & 0xFF)));
        int b = (int) ((from & 0xFF) + t * ((to & 0xFF) - (from & 0xFF)));
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
