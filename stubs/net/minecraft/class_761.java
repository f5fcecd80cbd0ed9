// Stand-in for Minecraft's world renderer: the two outline passes the mod hooks into; they draw nothing themselves.
package net.minecraft;

public class class_761 {
    public void method_22712(class_4587 matrices, class_4588 lines, double camX, double camY, double camZ, class_3965 hit, int color, float delta) {
    }

    public void method_62210(class_4597 provider, class_4587 matrices, boolean translucent, class_3965 hit) {
    }
}
