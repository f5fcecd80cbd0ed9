/*
 * Renders only pos1 at width 4.5 and checks that every vertex carries its segment's direction and
 * that width.
 */
package com.rentatix;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import org.junit.jupiter.api.Test;

class SelectionRendererTest {
    @Test
    void eachLineCarriesItsDirectionAndTheConfiguredWidth() {
        SelectionState.pos1 = new class_2338(0, 0, 0);
        RentaTixConfig.get().lineWidth = 4.5f;
        class_4588 lines = new class_4588();
        SelectionRenderer.renderInOutlinePass(new class_4587(), lines, 0, 0, 0);
        RentaTixConfig.get().lineWidth = 2;
        SelectionState.pos1 = null;
        for (int i = 0; i < lines.vertices.size(); i++) {
            // Vertices come in start and end pairs: for i = 5, a is vertex 4 and b is vertex 5,
            // and v[7..9] must equal b minus a.
            float[] v = lines.vertices.get(i), a = lines.vertices.get(i & ~1), b = lines.vertices.get(i | 1);
            assertArrayEquals(new float[] {b[0] - a[0], b[1] - a[1], b[2] - a[2], 4.5f}, new float[] {v[7], v[8], v[9], v[10]});
        }
    }
}
