// Stand-in for Minecraft's block hit result: the block the crosshair is on.
package net.minecraft;

public record class_3965(class_2338 method_17777) {
}
