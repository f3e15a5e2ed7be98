// Stand-in for Minecraft's RenderTickCounter (passed through only).
package net.minecraft;

public class class_9779 {}
