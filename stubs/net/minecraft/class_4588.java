// Stand-in for Minecraft's vertex consumer: a line buffer recording each vertex as {x, y, z, r, g, b, a, nx, ny, nz, width}.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {p.x, p.y, p.z, 0, 0, 0, 0, 0, 0, 0, 0});
        return this;
    }

    public class_4588 method_22915(float r, float g, float b, float a) { return put(3, r, g, b, a); }
    public class_4588 method_22914(float nx, float ny, float nz) { return put(7, nx, ny, nz); }
    public class_4588 method_75298(float width) { return put(10, width); }

    private class_4588 put(int at, float... values) {
        System.arraycopy(values, 0, vertices.get(vertices.size() - 1), at, values.length);
        return this;
    }
}
