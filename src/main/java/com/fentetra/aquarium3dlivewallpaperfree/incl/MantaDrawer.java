/*
 * OpenGL ES 2.0 drawer for the manta model. It pairs a manta vertex shader with the unlit fish
 * fragment shader, so only the vertex stage differs from the fish drawer. init caches the MVP and
 * life-time uniform locations. draw binds positions, texture indices and texture coordinates, then
 * the model's textures and samplers, the MVP matrix and a wrapped life time, and draws the
 * triangles. No wave parameters are sent, unlike the two fish drawers.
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

public class MantaDrawer implements IDrawer {
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mLifeTime;

    /**
     * Attribute indices follow the order of names passed to makeProgram: position, texture
     * coordinates, texture index.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mATextureIndex = 2;


    @Override
    public void init(Context applicationContext, OGEContext oge, Parameters parameters) {
        mProgram = GLESUitls.makeProgram(applicationContext, R.raw.shader__manta__vertex, R.raw.shader__fish_textured_no_lights__fragment,
                new String[]{"a_position", "a_textureCoords","a_textureIndex"});
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mLifeTime = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
        GLESUitls.checkGlError("glGetUniformLocation");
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
        // Stride 12 bytes is one xyz triple of 4-byte floats per vertex.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer() );

        // Texture indexes
        GLES20.glEnableVertexAttribArray(mATextureIndex);
        GLES20.glVertexAttribPointer(mATextureIndex, 1, GLES20.GL_FLOAT, false, 1 * 4, model.getTextureBuffer() );

        // Texture coordinates
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4, model.getTextureCoordsBuffer());


        int[] usedTextures = model.getUsedTextures();
        // Texture i is bound to unit GL_TEXTURE0 + i taken from this five-entry table.
        int[] texturesIds = new int[] {GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2, GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE4};
        for (int i=0; i< usedTextures.length; i++) {
            GLES20.glActiveTexture(texturesIds[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextures[i]);
        }
        if (usedTextures.length > 0) {
            // Sampler locations are looked up on every draw instead of being cached in init; the
            // value set is the texture unit number, 0 here and 1 below.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "u_texture0"), 0);
        }
        if (usedTextures.length > 1) {
            GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "u_texture1"), 1);
        }
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        // Same wrapping as the fish drawers: life time modulo 1,000,000, divided by 1000; for
        // example, 2,500,000 gives 500,000 and then 500.
        GLES20.glUniform1f(mLifeTime,  (sceneObject.getLifeTime() % 1000000f) / 1000f);

        // Three vertices per triangle, so 100 triangles draw 300 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Disable vertex attributes
        GLES20.glDisableVertexAttribArray(mAPosition);
        // Disabling the three arrays after the draw stops them from staying enabled for the next
        // drawer's program.
        GLES20.glDisableVertexAttribArray(mATextureIndex);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }
}
