// Stand-in for the engine's models: each is a placeholder quad over x, y in [-0.5, 0.5].
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    private static final FloatBuffer VERTICES = buffer(
            -.5f, -.5f, 0, .5f, -.5f, 0, .5f, .5f, 0, -.5f, -.5f, 0, .5f, .5f, 0, -.5f, .5f, 0);
    private static final FloatBuffer TEXTURE_COORDS = buffer(0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0);
    private static final FloatBuffer NORMALS = buffer(0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1);
    /** Texture index 0 and bump texture index 0 (no bump) for every vertex. */
    private static final FloatBuffer ZEROS = buffer(0, 0, 0, 0, 0, 0);
    private static final FloatBuffer SPECULAR = buffer(.5f, .5f, .5f, .5f, .5f, .5f);

    private final int[] usedTextures;

    public Model(int[] usedTextures) {
        this.usedTextures = usedTextures;
    }

    private static FloatBuffer buffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public int[] getUsedTextures() {
        return usedTextures;
    }

    public int getTrianglesCount() {
        return 2;
    }

    public FloatBuffer getVertexBuffer() {
        return VERTICES;
    }

    public FloatBuffer getTextureCoordsBuffer() {
        return TEXTURE_COORDS;
    }

    public FloatBuffer getTextureBuffer() {
        return ZEROS;
    }

    public FloatBuffer getBumpTextureBuffer() {
        return ZEROS;
    }

    public FloatBuffer getNormalBuffer() {
        return NORMALS;
    }

    public FloatBuffer getSpecularCoefficientBuffer() {
        return SPECULAR;
    }
}
