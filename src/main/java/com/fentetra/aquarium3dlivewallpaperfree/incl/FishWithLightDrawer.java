/*
 * OpenGL ES 2.0 drawer for fish lit by the scene's ambient and directional light, with the same
 * wave animation uniforms as the unlit fish drawer. init compiles the shader pair with six named
 * attributes and caches the uniform locations, checking GL errors after the matrix, light, eye and
 * wave lookups. draw computes both the model-view-projection and model-view matrices and binds six
 * vertex buffers and the model's textures. It then uploads the light colours, light direction and
 * eye position from the object's scene, draws the triangles and disables the arrays. The wave
 * values are private defaults with no setters.
 */
package com.fentetra.aquarium3dlivewallpaperfree.incl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;
import com.fentetra.aquarium3dlivewallpaperfree.R;

public class FishWithLightDrawer implements IDrawer {
    private int mProgram;
    private int mMVPMatrixHandle;
    private int mVMatrixHandle;
    private int mAmbientLightColor;
    private int mDirectionalLightDirection;
    private int mDirectionalLightColor;
    private int mEyePosition;
    private int mLifeTime;
    private int mULength;
    private int mUXFrom;
    private int mUWaveSize;
    private int mUWavesCount;
    private int mUSpeed;
    private int mUTex0;
    private int mUTex1;

    /**
     * Attribute indices follow the order of names given to makeProgram; normal, specular
     * coefficient and bump texture index are the three added beyond the unlit drawer's set.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private final int mATextureIndex = 2;
    private final int mANormal = 3;
    private final int mASpecularCoefficient = 4;
    private final int mABumpTextureIndex = 5;


    @Override
    public void init(Context applicationContext, OGEContext oge, Parameters parameters) {
        mProgram = GLESUitls.makeProgram(applicationContext, R.raw.shader__textured_no_point_light__vertex, R.raw.shader__textured_no_point_light__fragment,
                new String[]{"a_position", "a_textureCoords","a_textureIndex", "a_normal", "a_specularCoefficient", "a_bumpTextureIndex"});
        // Each lookup up to u_speed is followed by an error check that reports against the same
        // label.
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectionalLightDirection = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection");
        GLESUitls.checkGlError("glGetUniformLocation");
        mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition");
        GLESUitls.checkGlError("glGetUniformLocation");
        mLifeTime = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
        GLESUitls.checkGlError("glGetUniformLocation");
        mULength = GLES20.glGetUniformLocation(mProgram, "u_length");
        GLESUitls.checkGlError("glGetUniformLocation");
        mUXFrom = GLES20.glGetUniformLocation(mProgram, "u_xFrom");
        GLESUitls.checkGlError("glGetUniformLocation");
        mUWaveSize = GLES20.glGetUniformLocation(mProgram, "u_waveSize");
        GLESUitls.checkGlError("glGetUniformLocation");
        mUWavesCount = GLES20.glGetUniformLocation(mProgram, "u_wavesCount");
        GLESUitls.checkGlError("glGetUniformLocation");
        mUSpeed = GLES20.glGetUniformLocation(mProgram, "u_speed");
        GLESUitls.checkGlError("glGetUniformLocation");
        mUTex0 = GLES20.glGetUniformLocation(mProgram, "u_texture0");
        mUTex1 = GLES20.glGetUniformLocation(mProgram, "u_texture1");
    }

    @Override
    public void draw(SceneObject sceneObject) {


        Model model = sceneObject.getModel();
        float[] mx = sceneObject.getModelMatrix();
        float[] projectionMatrix = sceneObject.getScene().getProjectionMatrix();
        float[] viewMatrix = sceneObject.getScene().getViewMatrix();
        // mvp maps vertices to clip space for positioning; the separate mv below leaves out
        // projection.
        float[] mvp =  Matrices.getModelViewProjectionMatrix(mx, viewMatrix, projectionMatrix);
        float[] mv = new float[16];
        // multiplyMM(result, lhs, rhs) computes view × model, so a vertex is moved by the model
        // matrix first and then by the view; this is sent as u_MV_Matrix.
        Matrix.multiplyMM(mv, 0, viewMatrix, 0, mx, 0);


        // Lights come from the object's own scene and are read on every draw, so light changes
        // apply on the next frame.
        Lights lights = sceneObject.getScene().getLights();

        // Use the program
        GLES20.glUseProgram(mProgram);

        // Coordinates
        GLES20.glEnableVertexAttribArray(mAPosition);
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, model.getVertexBuffer() );

        // Texture indexes
        GLES20.glEnableVertexAttribArray(mATextureIndex);
        // Strides here are written straight as bytes: 4 for one float per vertex, 8 for two, 12
        // for three.
        GLES20.glVertexAttribPointer(mATextureIndex, 1, GLES20.GL_FLOAT, false, 4, model.getTextureBuffer() );

        // Bump texture indexes
        GLES20.glEnableVertexAttribArray(mABumpTextureIndex);
        GLES20.glVertexAttribPointer(mABumpTextureIndex, 1, GLES20.GL_FLOAT, false, 4, model.getBumpTextureBuffer() );

        // Texture coordinates
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());

        GLES20.glEnableVertexAttribArray(mANormal);
        GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false, 12, model.getNormalBuffer());

        GLES20.glEnableVertexAttribArray(mASpecularCoefficient);
        // A stride of 0 means tightly packed under GL rules, which for one float per vertex is the
        // same as 4.
        GLES20.glVertexAttribPointer(mASpecularCoefficient, 1, GLES20.GL_FLOAT, false, 0, model.getSpecularCoefficientBuffer());

        int[] usedTextures = model.getUsedTextures();
        // Texture i goes to unit GL_TEXTURE0 + i from this five-entry table, as in the unlit
        // drawer.
        int[] texturesIds = new int[] {GLES20.GL_TEXTURE0, GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE2, GLES20.GL_TEXTURE3, GLES20.GL_TEXTURE4};
        for (int i=0; i< usedTextures.length; i++) {
            GLES20.glActiveTexture(texturesIds[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTextures[i]);
        }
        // Samplers get unit numbers 0 and 1, each only when the model has that many textures.
        if (usedTextures.length > 0) {
            GLES20.glUniform1i(mUTex0, 0);
        }
        if (usedTextures.length > 1) {
            GLES20.glUniform1i(mUTex1, 1);
        }
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(mVMatrixHandle, 1, false, mv, 0);


        // Only the first three components of each light array are sent, as vec3 uniforms.
        float[] ambientLightColor = lights.getAmbientColor();
        GLES20.glUniform3f(mAmbientLightColor,
                ambientLightColor[0],
                ambientLightColor[1],
                ambientLightColor[2]);
        float[] directionalLightDirection = lights.getDirectionalLight().getDirection();
        GLES20.glUniform3f(mDirectionalLightDirection,
                directionalLightDirection[0],
                directionalLightDirection[1],
                directionalLightDirection[2]);
        float[] directionalLightColor = lights.getDirectionalLight().getColor();
        GLES20.glUniform3f(mDirectionalLightColor,
                directionalLightColor[0],
                directionalLightColor[1],
                directionalLightColor[2]);
        // The eye position is read from the scene each draw, so camera moves are picked up without
        // re-running init.
        float[] eye = sceneObject.getScene().getEye().getPosition();
        GLES20.glUniform3f(mEyePosition, eye[0], eye[1], eye[2]);

        // Wraps at 1,000,000 and scales by 1/1000; for example, 2,000,500 gives 500 and then 0.5.
        GLES20.glUniform1f(mLifeTime,  (sceneObject.getLifeTime() % 1000000f) / 1000f);
        GLES20.glUniform1f(mULength, uLength);
        GLES20.glUniform1f(mUXFrom, uXFrom);
        GLES20.glUniform1f(mUWaveSize, uWaveSize);
        GLES20.glUniform1f(mUWavesCount, uWavesCount);
        GLES20.glUniform1f(mUSpeed, uSpeed);
        // Vertex count is three per triangle; for example, 150 triangles draw 450 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);

        // Disable vertex attributes
        GLES20.glDisableVertexAttribArray(mAPosition);
        // All six enabled arrays are disabled again, so a later drawer with fewer attributes
        // doesn't inherit arrays that point at this model.
        GLES20.glDisableVertexAttribArray(mATextureIndex);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
        GLES20.glDisableVertexAttribArray(mANormal);
        GLES20.glDisableVertexAttribArray(mASpecularCoefficient);
        GLES20.glDisableVertexAttribArray(mABumpTextureIndex);
    }

    /**
     * With no setters, these defaults are what every draw sends; uWaveSize is 0.07 here, and the
     * other four match the unlit drawer's defaults.
     */
    private float uSpeed = 3f;
    private float uWavesCount = 3f;
    private float uLength = 1f;
    private float uXFrom = 0.5f;
    private float uWaveSize = 0.07f;

}
