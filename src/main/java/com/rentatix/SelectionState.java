/*
 * Holds the selection corners that the input handlers write and the renderer reads, and computes
 * the inclusive block count between them.
 */
package com.rentatix;

import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class SelectionState {
    public static volatile class_2338 pos1 = null;
    public static volatile class_2338 pos2 = null;

    public static double lastCamX, lastCamY, lastCamZ;

    public static class_4597 pendingBufferSource = null;
    public static class_4587 pendingMatrices = null;

    public static long calcVolume() {
        if (pos1 == null || pos2 == null) return 0;
        // Each span adds 1 because both end blocks count, so equal corners give 1*1*1 = 1, and the
        // product is taken in long.
        long dx = Math.abs(pos1.method_10263() - pos2.method_10263()) + 1;
        long dy = Math.abs(pos1.method_10264() - pos2.method_10264()) + 1;
        long dz = Math.abs(pos1.method_10260() - pos2.method_10260()) + 1;
        return dx * dy * dz;
    }
}
