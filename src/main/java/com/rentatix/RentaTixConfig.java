/*
 * Holds the saved appearance of the selection outlines, made up of three colors and a line width,
 * and builds the screen that edits them. HANDLER binds this class to a Gson-serialized file at
 * config/rentatix.json, which RentaTixClient loads at startup. get() returns the handler's current
 * instance, which the renderer reads while drawing. makeScreen binds each on-screen option to that
 * same instance and uses the class's field initializers as the reset values.
 */
package com.rentatix;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.awt.Color;
import java.nio.file.Path;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class RentaTixConfig {

    public static final ConfigClassHandler<RentaTixConfig> HANDLER = ConfigClassHandler.createBuilder(RentaTixConfig.class)
            .id(class_2960.method_60655("rentatix", "config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(Path.of("config/rentatix.json"))
                    .build())
            .build();

    /**
     * Only the red, green and blue channels matter, because every color controller disallows alpha
     * and the renderer always draws with an alpha of 1.
     */
    @SerialEntry
    public Color pos1Color = new Color(0, 255, 0);

    @SerialEntry
    public Color pos2Color = new Color(0, 255, 255);

    /**
     * Used for the box around the whole region, while pos1Color and pos2Color mark the single
     * corner blocks.
     */
    @SerialEntry
    public Color selectionColor = new Color(255, 217, 0);

    /**
     * Read for every vertex the renderer emits. The screen slider limits edits to 1 through 5 in
     * steps of 0.5, which gives nine settings: 1, 1.5, and so on up to 5.
     */
    @SerialEntry
    public float lineWidth = 2.0f;

    public static RentaTixConfig get() {
        // The renderer calls this for every frame and every line, so it always uses whatever
        // instance the handler holds at that moment.
        return HANDLER.instance();
    }

    public static class_437 makeScreen(class_437 parent) {
        // Each binding takes its reset value from defaults, reads from config and writes edits
        // back into config. generateScreen then builds the screen with parent as the screen it
        // came from.
        return YetAnotherConfigLib.create(HANDLER, (defaults, config, builder) -> builder
                .title(class_2561.method_43470("Coord Selector"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Visuals"))
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Pos1 Color"))
                                .description(OptionDescription.of(class_2561.method_43470("Color of the pos1 block outline.")))
                                .binding(defaults.pos1Color, () -> config.pos1Color, v -> config.pos1Color = v)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Pos2 Color"))
                                .description(OptionDescription.of(class_2561.method_43470("Color of the pos2 block outline.")))
                                .binding(defaults.pos2Color, () -> config.pos2Color, v -> config.pos2Color = v)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Selection Box Color"))
                                .description(OptionDescription.of(class_2561.method_43470("Color of the full selection region outline.")))
                                .binding(defaults.selectionColor, () -> config.selectionColor, v -> config.selectionColor = v)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43470("Line Width"))
                                .description(OptionDescription.of(class_2561.method_43470("Thickness of the outlines (1–5).")))
                                .binding(defaults.lineWidth, () -> config.lineWidth, v -> config.lineWidth = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt).range(1f, 5f).step(0.5f))
                                .build())
                        .build())
        ).generateScreen(parent);
    }
}
