precision mediump float;
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
varying vec2 v_textureCoords;
varying float v_textureIndex;

void main() {
    gl_FragColor = v_textureIndex < 0.5 ? texture2D(u_texture0, v_textureCoords)
                                        : texture2D(u_texture1, v_textureCoords);
}
