/*
 * OpenGL ES 2.0 drawer for unlit fish whose shader moves the body with wave parameters. init
 * compiles the fish shader pair once and caches each uniform location. draw is called per scene
 * object and binds the model's position, texture-index and texture-coordinate buffers and its
 * textures. It then uploads the MVP matrix, a wrapped life time and the five wave values, and
 * draws the triangles. The wave values are per-instance fields with setters, and each draw sends
 * whatever they hold at that moment.
 */
package com.fentetra.aquarium3dlivewallpaperfree.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;
import com.fentetra.aquarium3dlivewallpaperfree.R;

public class FishDrawer implements IDrawer {
    /**
     * These handles are filled by init and hold nothing useful before it runs, so draw relies on
     * init having been called on the current GL context.
     */
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mLifeTime;
    private int mULength;
    private int mUXFrom;
    private int mUWaveSize;
    private int mUWavesCount;
    private int mUSpeed;
    private int mUTex0;
    private int mUTex1;

    /**
     * Fixed attribute indices that follow the order of names passed to makeProgram: position,
     * texture coordinates, texture index.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mATextureIndex = 2;


    @Override
    public void init(Context applicationContext, OGEContext oge, Parameters parameters) {
        mProgram = GLESUitls.makeProgram(applicationContext, R.raw.shader__fish_textured_no_lights__vertex, R.raw.shader__fish_textured_no_lights__fragment,
                new String[]{"a_position", "a_textureCoords","a_textureIndex"});
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        mLifeTime = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
        mULength = GLES20.glGetUniformLocation(mProgram, "u_length");
        mUXFrom = GLES20.glGetUniformLocation(mProgram, "u_xFrom");
        mUWaveSize = GLES20.glGetUniformLocation(mProgram, "u_waveSize");
        mUWavesCount = GLES20.glGetUniformLocation(mProgram, "u_wavesCount");
        mUSpeed = GLES20.glGetUniformLocation(mProgram, "u_speed");
        mUTex0 = GLES20.glGetUniformLocation(mProgram, "u_texture0");
        mUTex1 = GLES20.glGetUniformLocation(mProgram, "u_texture1");
    }

    @Override
    public void draw(SceneObject sceneObject) {
        Model model = sceneObject.getModel();
        float[] mvpMatrix = Matrices.getModelViewProjectionMatrix( sceneObject.getModelMatrix(),
                sceneObject.getScene().getViewMatrix(), sceneObject.getScene().getProjectionMatrix());

        // Use the program
        GLES20.glUseProgram(mProgram);

        // Coordinates
        GLES20.glEnableVertexAttribArray(mAPosition);
        // Stride is in bytes: 3 floats of 4 bytes each gives 12, so each vertex reads one xyz
        // triple.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer() );

        // Texture indexes
        GLES20.glEnableVertexAttribArray(mATextureIndex);
        GLES20.glVertexAttribPointer(mATextureIndex, 1, GLES20.GL_FLOAT, false, 1 * 4, model.getTextureBuffer() );

        // Texture coordinates
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());


        int[] usedTextures = model.getUsedTextures();
        // Texture i is bound to unit texturesIds[i], that is GL_TEXTURE0 + i, from this five-entry
        // table.
        int[] texturesIds = new int[] {GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2, GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE4};
        for (int i=0; i< usedTextures.length; i++) {
            GLES20.glActiveTexture(texturesIds[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextures[i]);
        }
        // Sampler uniforms take a unit number, not a texture id, and each is set only when the
        // model has at least that many textures.
        if (usedTextures.length > 0) {
            GLES20.glUniform1i(mUTex0, 0);
        }
        if (usedTextures.length > 1) {
            GLES20.glUniform1i(mUTex1, 1);
        }
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        // Life time wraps at 1,000,000 and is scaled by 1/1000, so the shader gets a value from 0
        // up to under 1000; for example, 1,234,567 becomes 234,567 and then 234.567.
        GLES20.glUniform1f(mLifeTime,  (sceneObject.getLifeTime() % 1000000f) / 1000f);
        GLES20.glUniform1f(mULength, uLength);
        GLES20.glUniform1f(mUXFrom, uXFrom);
        GLES20.glUniform1f(mUWaveSize, uWaveSize);
        GLES20.glUniform1f(mUWavesCount, uWavesCount);
        GLES20.glUniform1f(mUSpeed, uSpeed);
        // Three vertices per triangle: a 200-triangle model draws 600 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Disable vertex attributes
        GLES20.glDisableVertexAttribArray(mAPosition);
        // Disabling after the draw keeps these arrays from staying enabled for drawers whose
        // programs don't feed them.
        GLES20.glDisableVertexAttribArray(mATextureIndex);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }

    /**
     * Defaults sent as u_speed, u_wavesCount, u_length, u_xFrom and u_waveSize until a setter
     * changes them.
     */
    private float uSpeed = 3f;
    public float getuSpeed() {
        return uSpeed;
    }

    public void setuSpeed(float uSpeed) {
        this.uSpeed = uSpeed;
    }

    private float uWavesCount = 3f;
    public float getuWavesCount() {
        return uWavesCount;
    }

    public void setuWavesCount(float uWavesCount) {
        this.uWavesCount = uWavesCount;
    }

    private float uLength = 1f;
    public float getuLength() {
        return uLength;
    }

    public void setuLength(float uLength) {
        this.uLength = uLength;
    }

    private float uXFrom = 0.5f;

    public float getuXFrom() {
        return uXFrom;
    }

    public void setuXFrom(float uXFrom) {
        this.uXFrom = uXFrom;
    }

    /**
     * 0.08 here, while the lit fish drawer uses 0.07.
     */
    private float uWaveSize = 0.08f;

    public float getuWaveSize() {
        return uWaveSize;
    }

    public void setuWaveSize(float uWaveSize) {
        this.uWaveSize = uWaveSize;
    }
}
