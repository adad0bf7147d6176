// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft;

public class class_174 {
    public static final class_5409 field_24478 = new class_5409();
}
