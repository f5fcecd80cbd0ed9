/*
 * Turns the current SelectionState corners into line vertices. It draws nothing without pos1, a
 * one-block cube when only pos1 is set, and otherwise the full region box plus both corner cubes.
 * renderInOutlinePass reads the corners once, converts block coordinates to camera-relative
 * offsets and hands each box to drawBox. drawBox splits the box into 12 edges, and line emits each
 * edge as two vertices carrying color, a unit normal along the edge and the configured width.
 * Colors and width are read from RentaTixConfig at draw time.
 */
package com.rentatix;

import java.awt.Color;

import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.joml.Matrix4f;

public class SelectionRenderer {

    /**
     * Draws the pos1 marker, or the full selection box plus both corner markers,
     * as line geometry relative to the camera position.
     */
    public static void renderInOutlinePass(
            class_4587 matrices, class_4588 lines,
            double cameraX, double cameraY, double cameraZ
    ) {
        // The volatile fields are copied once, so a write during this call cannot leave one box
        // using a corner that another box does not.
        class_2338 p1 = SelectionState.pos1;
        class_2338 p2 = SelectionState.pos2;

        if (p1 == null) return;

        RentaTixConfig cfg = RentaTixConfig.get();
        // Every vertex emitted below is given this same matrix.
        Matrix4f mat = matrices.method_23760().method_23761();

        // Draw pos1 marker
        if (p2 == null) {
            // A block position is its minimum corner, so adding 1 on each axis spans exactly that
            // block. For example, block (10,64,-3) seen from a camera at (10.5,65.6,-2.5) gives
            // offsets from (-0.5,-1.6,-0.5) to (0.5,-0.6,0.5).
            drawBox(mat, lines,
                    p1.method_10263() - cameraX, p1.method_10264() - cameraY, p1.method_10260() - cameraZ,
                    p1.method_10263() - cameraX + 1, p1.method_10264() - cameraY + 1, p1.method_10260() - cameraZ + 1,
                    cfg.pos1Color);
            return;
        }

        // Taking the min and max per axis lets the corners come in either order. Adding 1 on the
        // max side makes the box enclose both end blocks, so x values of 5 and 2 give a range of 2
        // to 6, four blocks wide.
        int minX = Math.min(p1.method_10263(), p2.method_10263());
        int minY = Math.min(p1.method_10264(), p2.method_10264());
        int minZ = Math.min(p1.method_10260(), p2.method_10260());
        int maxX = Math.max(p1.method_10263(), p2.method_10263()) + 1;
        int maxY = Math.max(p1.method_10264(), p2.method_10264()) + 1;
        int maxZ = Math.max(p1.method_10260(), p2.method_10260()) + 1;

        // The region box is emitted first and the corner cubes after it, so along shared edges the
        // cube vertices come last in the buffer.
        drawBox(mat, lines,
                minX - cameraX, minY - cameraY, minZ - cameraZ,
                maxX - cameraX, maxY - cameraY, maxZ - cameraZ,
                cfg.selectionColor);

        drawBox(mat, lines,
                p1.method_10263() - cameraX, p1.method_10264() - cameraY, p1.method_10260() - cameraZ,
                p1.method_10263() - cameraX + 1, p1.method_10264() - cameraY + 1, p1.method_10260() - cameraZ + 1,
                cfg.pos1Color);

        drawBox(mat, lines,
                p2.method_10263() - cameraX, p2.method_10264() - cameraY, p2.method_10260() - cameraZ,
                p2.method_10263() - cameraX + 1, p2.method_10264() - cameraY + 1, p2.method_10260() - cameraZ + 1,
                cfg.pos2Color);
    }

    private static void drawBox(
            Matrix4f mat, class_4588 lines,
            double x1, double y1, double z1,
            double x2, double y2, double z2,
            Color color
    ) {
        // Only the RGB channels are taken here, since line fixes alpha at 1.
        float r = color.getRed() / 255f;
        float g = color.getGreen() / 255f;
        float b = color.getBlue() / 255f;

        // Narrowing to float happens only after the camera has been subtracted, so offsets near
        // the viewer stay small and keep their precision.
        float fx1 = (float) x1, fy1 = (float) y1, fz1 = (float) z1;
        float fx2 = (float) x2, fy2 = (float) y2, fz2 = (float) z2;

        // 12 edges of a box
        // Bottom face
        line(mat, lines, fx1, fy1, fz1, fx2, fy1, fz1, r, g, b);
        line(mat, lines, fx2, fy1, fz1, fx2, fy1, fz2, r, g, b);
        line(mat, lines, fx2, fy1, fz2, fx1, fy1, fz2, r, g, b);
        line(mat, lines, fx1, fy1, fz2, fx1, fy1, fz1, r, g, b);
        // Top face
        line(mat, lines, fx1, fy2, fz1, fx2, fy2, fz1, r, g, b);
        line(mat, lines, fx2, fy2, fz1, fx2, fy2, fz2, r, g, b);
        line(mat, lines, fx2, fy2, fz2, fx1, fy2, fz2, r, g, b);
        line(mat, lines, fx1, fy2, fz2, fx1, fy2, fz1, r, g, b);
        // Vertical edges
        line(mat, lines, fx1, fy1, fz1, fx1, fy2, fz1, r, g, b);
        line(mat, lines, fx2, fy1, fz1, fx2, fy2, fz1, r, g, b);
        line(mat, lines, fx2, fy1, fz2, fx2, fy2, fz2, r, g, b);
        line(mat, lines, fx1, fy1, fz2, fx1, fy2, fz2, r, g, b);
    }

    private static void line(
            Matrix4f mat, class_4588 lines,
            float x1, float y1, float z1,
            float x2, float y2, float z2,
            float r, float g, float b
    ) {
        float dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
        // The normal is the edge's unit direction. For example, an edge from (0,0,0) to (0,2,0)
        // has length 2 and normal (0,1,0).
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A zero-length edge would give 0/0, a NaN normal, so it emits no vertices at all.
        if (len == 0) return;
        float nx = dx / len, ny = dy / len, nz = dz / len;

        // Both ends carry the same color, full alpha, normal and width, so together the two
        // vertices describe a single edge.
        lines.method_22918(mat, x1, y1, z1).method_22915(r, g, b, 1f).method_22914(nx, ny, nz).method_75298(RentaTixConfig.get().lineWidth);
        lines.method_22918(mat, x2, y2, z2).method_22915(r, g, b, 1f).method_22914(nx, ny, nz).method_75298(RentaTixConfig.get().lineWidth);
    }
}
