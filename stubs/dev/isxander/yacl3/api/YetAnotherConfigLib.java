// Stand-in for YetAnotherConfigLib's screen builder (builder and result in one).
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.gui.YACLScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib {
    public class_2561 title;
    public final List<ConfigCategory> categories = new ArrayList<>();
    public Runnable saveFunction;

    public static <T> YetAnotherConfigLib create(ConfigClassHandler<T> handler, ConfigBackedBuilder<T> builder) {
        YetAnotherConfigLib config = new YetAnotherConfigLib();
        config.saveFunction = handler::save;
        return builder.build(handler.defaults(), handler.instance(), config);
    }

    public YetAnotherConfigLib title(class_2561 title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        categories.add(category);
        return this;
    }

    /**
     * The parent is ignored here; YetAnotherConfigLib's screen returns to it on close.
     */
    public class_437 generateScreen(class_437 parent) { return new YACLScreen(this); }

    public interface ConfigBackedBuilder<T> {
        YetAnotherConfigLib build(T defaults, T config, YetAnotherConfigLib builder);
    }
}
