// Stand-in for the engine's matrix helpers.
package com.amaxsoftware.oge.utils;

import android.opengl.Matrix;

public class Matrices {
    /** projection × view × model. */
    public static float[] getModelViewProjectionMatrix(float[] model, float[] view, float[] projection) {
        float[] modelView = new float[16];
        float[] modelViewProjection = new float[16];
        Matrix.multiplyMM(modelView, 0, view, 0, model, 0);
        Matrix.multiplyMM(modelViewProjection, 0, projection, 0, modelView, 0);
        return modelViewProjection;
    }
}
