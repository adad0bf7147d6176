// Stand-in for Minecraft's HopperBlockEntity: finding the container at a position.
package net.minecraft;

public class class_2614 {
    public static class_1263 method_11250(class_1937 level, class_2338 pos) {
        return level.method_8321(pos) instanceof class_1263 container ? container : null;
    }
}
