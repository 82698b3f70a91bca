package net.minecraft;

// Stand-in for Minecraft's AttributeModifierSlot: which equipment slots a modifier applies to.
public enum class_9274 {
    field_49216, field_49218, field_49219;

    public boolean method_57286(class_1304 slot) {
        return this == field_49216
                || this == field_49218 && slot == class_1304.field_6173
                || this == field_49219 && slot == class_1304.field_6171;
    }
}
