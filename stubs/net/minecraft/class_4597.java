// Stand-in for Minecraft's vertex consumer provider and its immediate provider, which keeps a buffer per layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> buffers = new HashMap<>();

        @Override public class_4588 method_73477(class_1921 layer) { return buffers.computeIfAbsent(layer, l -> new class_4588()); }
    }
}
