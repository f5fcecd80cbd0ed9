// Stand-in for Minecraft's render layer: only the lines layer.
package net.minecraft;

public record class_1921(String name) {
    public static final class_1921 LINES = new class_1921("lines");
}
