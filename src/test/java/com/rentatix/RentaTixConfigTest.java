/*
 * Exercises the shared config through its handler and through the Mod Menu screen: values saved to
 * the JSON file load back, and typed screen edits are parsed at once but reach the config instance
 * and the file only on save.
 */
package com.rentatix;

import static org.junit.jupiter.api.Assertions.*;

import dev.isxander.yacl3.gui.YACLScreen;
import java.awt.Color;
import java.nio.file.*;
import org.junit.jupiter.api.*;

class RentaTixConfigTest {
    static final Path FILE = Path.of("config/rentatix.json");
    final RentaTixConfig config = RentaTixConfig.get(), defaults = RentaTixConfig.HANDLER.defaults();
    final YACLScreen screen = (YACLScreen) new RentaTixModMenu().getModConfigScreenFactory().create(null);

    @AfterEach
    void reset() throws Throwable {
        // The config instance outlives this test object, so each test ends with no file and
        // default values for the next one.
        Files.deleteIfExists(FILE);
        set(defaults.pos1Color, defaults.pos2Color, defaults.selectionColor, defaults.lineWidth);
    }

    void set(Color pos1, Color pos2, Color selection, float width) {
        config.pos1Color = pos1;
        config.pos2Color = pos2;
        config.selectionColor = selection;
        config.lineWidth = width;
    }

    @Test
    void savedValuesLoadBackAndNoFileKeepsDefaults() {
        RentaTixConfig.HANDLER.load();
        assertEquals(new Color(0, 255, 0), config.pos1Color);
        set(new Color(1, 2, 3), new Color(4, 5, 6), new Color(7, 8, 9), 3.5f);
        RentaTixConfig.HANDLER.save();
        set(Color.BLACK, Color.BLACK, Color.BLACK, 1);
        RentaTixConfig.HANDLER.load();
        assertArrayEquals(new Object[] {new Color(1, 2, 3), new Color(4, 5, 6), new Color(7, 8, 9), 3.5f},
                new Object[] {config.pos1Color, config.pos2Color, config.selectionColor, config.lineWidth});
    }

    @Test
    void modMenuScreenParsesEditsAndAppliesThemOnlyOnSave() throws Throwable {
        String said = Out.of(() -> {
            screen.show();
            // 9 is clamped to 5.0 and 0 to 1.0, 2.3 snaps to 2.5, and wide throws
            // NumberFormatException, an IllegalArgumentException, so the screen refuses it and the
            // pending 2.5 stays.
            for (String width : new String[] {"9", "0", "2.3", "wide"}) screen.set("Line Width", width);
            screen.set("Selection Box Color", "#FF0000");
            // The 80 alpha byte is dropped, giving 11 22 33 with full alpha; blue is refused and
            // Pos2 keeps its default.
            screen.set("Pos1 Color", "#80112233");
            screen.set("Pos2 Color", "blue");
        });
        for (String line : new String[] {"== Coord Selector ==", "[Visuals]", "Pos1 Color: #00FF00", "Pos2 Color: #00FFFF",
                "Selection Box Color: #FFD900", "Line Width: 2.0", "Line Width: 5.0", "Line Width: 1.0"}) assertTrue(said.contains(line), said);
        assertEquals(defaults.lineWidth, config.lineWidth);
        assertFalse(Files.exists(FILE));
        Out.of(screen::save);
        assertArrayEquals(new Object[] {new Color(0x11, 0x22, 0x33, 255), defaults.pos2Color, Color.RED, 2.5f},
                new Object[] {config.pos1Color, config.pos2Color, config.selectionColor, config.lineWidth});
        assertTrue(Files.readString(FILE).contains("\"lineWidth\": 2.5"));
    }
}
