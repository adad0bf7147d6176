// Stand-in for Minecraft's FriendlyByteBuf: a packet's payload (the stand-in's carry none).
package net.minecraft;

public class class_2540 {
}
