// Stand-in for YetAnotherConfigLib's config serializer: writes an instance and reads it back.
package dev.isxander.yacl3.config.v2.api;

import java.io.IOException;

public interface ConfigSerializer<T> {
    void save(T instance) throws IOException;

    void load(T instance) throws IOException;
}
