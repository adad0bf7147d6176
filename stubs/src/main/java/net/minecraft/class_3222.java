// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 level, String name) {
        super(level, name);
    }

    /**
     * Only records the message; Minecraft sends it to the player's client.
     */
    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
