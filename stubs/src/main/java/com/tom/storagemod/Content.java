// Stand-in for Tom's Simple Storage's Content: its blocks, as registered suppliers.
package com.tom.storagemod;

import java.util.function.Supplier;

import net.minecraft.class_2248;

public class Content {
    private static final class_2248 CONNECTOR = new class_2248();
    public static final Supplier<class_2248> connector = () -> CONNECTOR;
}
