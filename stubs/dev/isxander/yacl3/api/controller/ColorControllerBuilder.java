// Stand-in for YetAnotherConfigLib's colour controller: #RRGGBB, or #AARRGGBB with alpha dropped unless allowed.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    /**
     * The option is ignored here; YetAnotherConfigLib's builder binds the controller to it.
     */
    public static ColorControllerBuilder create(Option<Color> option) { return new ColorControllerBuilder(); }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Color parse(String text) {
        if (!text.matches("#(\\p{XDigit}{6}|\\p{XDigit}{8})")) throw new IllegalArgumentException("not a colour (#RRGGBB): " + text);
        return new Color(Integer.parseUnsignedInt(text.substring(1), 16), allowAlpha && text.length() == 9);
    }
}
