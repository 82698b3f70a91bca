package net.minecraft;

// Stand-in for Minecraft's PersistentProjectileEntity (the arrow base): owner, pickup rule, launch
// velocity, and the in-ground state a block hit leaves.
public abstract class class_1665 extends class_1297 {
    public class_1666 field_7572 = class_1666.field_7592;
    private class_1297 owner;
    private boolean inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 level) {
        super(type, level);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 level, class_1799 stack,
            class_1799 weapon) {
        this(type, level);
        this.owner = owner;
        this.field_7572 = class_1666.field_7593;
        method_33574(owner.method_19538().method_1019(new class_243(0, 1.52, 0)));
    }

    protected abstract class_1799 method_57314();

    public class_1297 method_24921() {
        return owner;
    }

    /** Aims along the shooter's pitch and yaw at the given speed; the spread is left out. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + roll) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        double length = Math.sqrt(x * x + y * y + z * z);
        method_18799(new class_243(x / length * speed, y / length * speed, z / length * speed));
        method_36456(yaw);
        method_36457(pitch);
    }

    @Override
    public void method_5773() {
        if (!inGround) {
            super.method_5773();
        } else {
            field_6012++;
        }
    }

    protected boolean method_65059() {
        return inGround;
    }

    /** Public here so the stand-in host can deliver a hit; the game calls it from its tick. */
    public void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hitResult instanceof class_3965 blockHit) {
            method_24920(blockHit);
        }
    }

    protected void method_24920(class_3965 hitResult) {
        method_33574(hitResult.method_17784());
        method_18799(class_243.field_1353);
        inGround = true;
    }

    protected void method_7454(class_3966 hitResult) {
    }

    protected void method_7450(class_1309 target) {
    }

    public void method_5652(class_11372 output) {
        output.method_71469("pickup", field_7572.name());
        output.method_71472("inGround", inGround);
    }

    public void method_5749(class_11368 input) {
        field_7572 = input.method_71439("pickup").map(class_1666::valueOf).orElse(class_1666.field_7592);
        inGround = input.method_71433("inGround", false);
    }

    public enum class_1666 {
        field_7592, field_7593, field_7594
    }
}
