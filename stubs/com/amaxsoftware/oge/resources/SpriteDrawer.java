// Stand-in for the engine's default sprite drawer: the model's first texture on its quad, unlit.
package com.amaxsoftware.oge.resources;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

class SpriteDrawer implements IDrawer {
    private static final String VERTEX_SHADER = "uniform mat4 u_MVP_Matrix; attribute vec3 a_position;"
            + " attribute vec2 a_textureCoords; varying vec2 v_textureCoords; void main() {"
            + " v_textureCoords = a_textureCoords; gl_Position = u_MVP_Matrix * vec4(a_position, 1.0); }";
    private static final String FRAGMENT_SHADER = "precision mediump float; uniform sampler2D u_texture0;"
            + " varying vec2 v_textureCoords; void main() { gl_FragColor = texture2D(u_texture0, v_textureCoords); }";

    private int program;
    private int mvpMatrixHandle;

    @Override
    public void init(Context applicationContext, OGEContext oge, Parameters parameters) {
        program = GLESUitls.makeProgram(VERTEX_SHADER, FRAGMENT_SHADER, new String[] {"a_position", "a_textureCoords"});
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "u_MVP_Matrix");
    }

    @Override
    public void draw(SceneObject sceneObject) {
        Model model = sceneObject.getModel();
        float[] mvpMatrix = Matrices.getModelViewProjectionMatrix(sceneObject.getModelMatrix(),
                sceneObject.getScene().getViewMatrix(), sceneObject.getScene().getProjectionMatrix());
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());
        GLES20.glEnableVertexAttribArray(1);
        GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getUsedTextures()[0]);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
        GLES20.glDisableVertexAttribArray(0);
        GLES20.glDisableVertexAttribArray(1);
    }
}
