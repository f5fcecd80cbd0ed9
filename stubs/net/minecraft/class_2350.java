// Stand-in for Minecraft's direction (the clicked face): up only.
package net.minecraft;

public enum class_2350 { field_11036 }
