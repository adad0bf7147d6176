// Stand-in for Minecraft's PipeBlock: the six connection properties.
package net.minecraft;

public class class_2429 extends class_2248 {
    public static final class_2746 field_11332 = class_2746.method_11825("north");
    public static final class_2746 field_11335 = class_2746.method_11825("east");
    public static final class_2746 field_11331 = class_2746.method_11825("south");
    public static final class_2746 field_11328 = class_2746.method_11825("west");
    public static final class_2746 field_11327 = class_2746.method_11825("up");
    public static final class_2746 field_11330 = class_2746.method_11825("down");
}
