// Stand-in for Minecraft's Item: stack size and durability.
package net.minecraft;

public class class_1792 {
    private final int maxStackSize;
    private final int maxDamage;

    public class_1792(class_1793 properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public int method_7882() {
        return maxStackSize;
    }

    public int method_7841() {
        return maxDamage;
    }

    public void method_7840(class_1799 stack, class_1937 level, class_1309 user, int remainingUseTicks) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class class_1793 {
        int maxStackSize = 64;
        int maxDamage;

        /**
         * Sets the stack size without Minecraft's check, which throws when durability was set
         * first.
         */
        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
