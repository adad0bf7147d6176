// Stand-in for Minecraft's AABB.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x0, double y0, double z0, double x1, double y1, double z1) {
        field_1323 = Math.min(x0, x1);
        field_1322 = Math.min(y0, y1);
        field_1321 = Math.min(z0, z1);
        field_1320 = Math.max(x0, x1);
        field_1325 = Math.max(y0, y1);
        field_1324 = Math.max(z0, z1);
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_1014(double amount) {
        return new class_238(field_1323 - amount, field_1322 - amount, field_1321 - amount, field_1320 + amount, field_1325 + amount, field_1324 + amount);
    }
}
