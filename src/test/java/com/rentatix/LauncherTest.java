/*
 * Boots the mod through the stub launcher with scripted player actions on standard input, then
 * checks the printed feedback and frames, two log texts on standard error, and the camera fields
 * left in the launcher's copy of SelectionState.
 */
package com.rentatix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

// Starts the mod as the README does, in this JVM: mixins woven by the real Mixin runtime, actions piped in.
class LauncherTest {
    @Test
    void clicksCommandAndFramesThroughWovenRenderer() throws Throwable {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setIn(new ByteArrayInputStream("use 9 9 9\nattack 5 0 -2\nframe 1 1 1\nuse 3 2 -4\nframe 1 2 3\n/csclear\nframe 0 0 0\n/nosuch\n".getBytes()));
        System.setErr(new PrintStream(log, true));
        String out;
        try {
            out = Out.of(() -> Launcher.main(new String[0]));
        } finally {
            System.setErr(err);
        }
        // Frame corners are the block boxes shifted by minus the frame's camera: pos1 (5,0,-2) at
        // camera (1,1,1) gives (4,-1,-3) to (5,0,-2), and the 3 by 3 by 3 selection counts 27
        // blocks.
        assertEquals("""
                Set position 1 first (left-click a block).
                Position 1 set: 5, 0, -2
                frame: colour 0,255,0 width 2.0, 24 segments, from (4 -1 -3) to (5 0 -2)
                pos1: 5, 0, -2  pos2: 3, 2, -4  total blocks: 27
                frame: colour 255,217,0 width 2.0, 24 segments, from (2 -2 -7) to (5 1 -4)
                frame: colour 0,255,0 width 2.0, 24 segments, from (4 -2 -5) to (5 -1 -4)
                frame: colour 0,255,255 width 2.0, 24 segments, from (2 0 -7) to (3 1 -6)
                Selection cleared.
                frame: nothing drawn
                Unknown or incomplete command: nosuch
                """, out);
        assertTrue(log.toString().contains("Hello Fabric world!") && log.toString().contains("[cs] Captured lines"), log::toString);
        // The launcher's loader defines its own com.rentatix classes, so the statics the run
        // changed live in that copy, not in the test's SelectionState.
        Class<?> state = Launcher.game.loadClass(SelectionState.class.getName());
        assertArrayEquals(new double[] {1, 2, 3}, new double[] {state.getField("lastCamX").getDouble(null),
                state.getField("lastCamY").getDouble(null), state.getField("lastCamZ").getDouble(null)});
    }
}
