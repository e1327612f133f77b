precision mediump float;
uniform sampler2D u_texture0;
uniform sampler2D u_texture1;
varying vec2 v_textureCoords;
varying float v_textureIndex;
varying float v_bumpTextureIndex;
varying vec3 v_light;

void main() {
    vec4 color = v_textureIndex < 0.5 ? texture2D(u_texture0, v_textureCoords)
                                      : texture2D(u_texture1, v_textureCoords);
    float bump = v_bumpTextureIndex < 0.5 ? 1.0 : texture2D(u_texture1, v_textureCoords).r;
    gl_FragColor = vec4(color.rgb * v_light * bump, color.a);
}
