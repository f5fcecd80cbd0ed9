// Stand-in for YetAnotherConfigLib's controller: turns the screen's text into an option value.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    T parse(String text);
}
