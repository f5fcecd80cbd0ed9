// Stand-in for YetAnotherConfigLib's option (builder and result in one): a pending value, set through the binding on apply.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {
    public class_2561 name;
    public OptionDescription description;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    public static <T> Option<T> createBuilder() { return new Option<>(); }

    public Option<T> name(class_2561 name) {
        this.name = name;
        return this;
    }

    public Option<T> description(OptionDescription description) {
        this.description = description;
        return this;
    }

    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controllerOf) {
        controller = controllerOf.apply(this);
        return this;
    }

    public Option<T> build() {
        pendingValue = getter.get();
        return this;
    }

    public String pendingText() {
        return pendingValue instanceof Color color ? String.format("#%06X", color.getRGB() & 0xFFFFFF) : String.valueOf(pendingValue);
    }

    // Parses the text through the controller; text that does not parse throws and changes nothing.
    public void requestSet(String text) { pendingValue = controller.parse(text); }
    public void applyValue() { setter.accept(pendingValue); }
}
