// Stand-in for Minecraft's item registry: air and paper.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792();
    public static final class_1792 field_8407 = new class_1792();
}
