// Stand-in for Minecraft's Entity: a level, a position, a name and a UUID.
package net.minecraft;

import java.util.UUID;

/**
 * Each entity gets a random UUID, and setting a position keeps only its floored block.
 */
public class class_1297 {
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private class_2338 blockPosition = class_2338.field_10980;

    public class_1297(class_1937 level, String name) {
        this.level = level;
        this.name = name;
    }

    public class_1937 method_37908() {
        return level;
    }

    public void method_5814(double x, double y, double z) {
        blockPosition = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_24515() {
        return blockPosition;
    }

    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }
}
