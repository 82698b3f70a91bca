package net.minecraft;

// Stand-in for Minecraft's ActionResult: PASS lets the next hand try, SUCCESS ends the use.
public enum class_1269 {
    field_5811, field_5812;

    public boolean method_23665() {
        return this == field_5812;
    }
}
