// Stand-in for the engine's GLES helpers: programs from raw shader resources, and GL errors.
package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Scanner;

public class GLESUitls {
    public static int makeProgram(Context context, int vertexShaderId, int fragmentShaderId, String[] attributes) {
        return makeProgram(readRaw(context, vertexShaderId), readRaw(context, fragmentShaderId), attributes);
    }

    /** Compiles both shaders, binds attribute i to attributes[i] and links. */
    public static int makeProgram(String vertexShader, String fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        for (int i = 0; i < attributes.length; i++) {
            GLES20.glBindAttribLocation(program, i, attributes[i]);
        }
        GLES20.glLinkProgram(program);
        checkGlError("glLinkProgram");
        return program;
    }

    public static void checkGlError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(operation + ": glError " + error);
        }
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static String readRaw(Context context, int id) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(id), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
