// Stand-in for YetAnotherConfigLib's settings screen: shows the options, takes typed values, saves them.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.stream.Stream;

import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;

    /**
     * No parent is kept, unlike YetAnotherConfigLib's screen, which goes back to the screen it was
     * opened from.
     */
    public YACLScreen(YetAnotherConfigLib config) { this.config = config; }
    private Stream<Option<?>> options() { return config.categories.stream().flatMap(category -> category.options.stream()); }

    public void show() {
        System.out.println("== " + config.title.method_10851() + " ==");
        config.categories.forEach(category -> {
            System.out.println("[" + category.name.method_10851() + "]");
            category.options.forEach(option -> System.out.println("  " + option.name.method_10851() + ": "
                    + option.pendingText() + "  (" + option.description.text().method_10851() + ")"));
        });
    }

    public void set(String name, String text) {
        options().filter(o -> o.name.method_10851().equals(name)).findFirst().ifPresentOrElse(option -> {
            try {
                option.requestSet(text);
                System.out.println(name + ": " + option.pendingText() + " (not saved)");
            } catch (IllegalArgumentException e) {
                System.out.println(name + ": refused " + text + " (" + e.getMessage() + ")");
            }
        }, () -> System.out.println("No option named " + name));
    }

    public void save() {
        options().forEach(Option::applyValue);
        config.saveFunction.run();
        show();
    }
}
