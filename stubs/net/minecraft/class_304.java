package net.minecraft;

// Stand-in for Minecraft's KeyBinding: whether the key is held, and the presses not yet handled.
public class class_304 {
    private boolean pressed;
    private int timesPressed;

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** A key going down also counts as a press, as the game's key callback does. */
    public void method_23481(boolean pressed) {
        if (pressed && !this.pressed) {
            timesPressed++;
        }
        this.pressed = pressed;
    }
}
