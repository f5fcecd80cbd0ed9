// Stand-in for Minecraft's debug renderer: the render call the mod hooks into; it draws nothing itself.
package net.minecraft;

public class class_863 {
    public void render(class_4587 matrices, class_4597 provider, double camX, double camY, double camZ) {
    }
}
