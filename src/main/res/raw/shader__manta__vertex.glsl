// Manta: the wings (far from x = 0) flap up and down.
uniform mat4 u_MVP_Matrix;
uniform float u_lifeTime;
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute float a_textureIndex;
varying vec2 v_textureCoords;
varying float v_textureIndex;

void main() {
    vec3 p = a_position;
    p.y += sin(u_lifeTime * 2.0 - abs(p.x) * 3.0) * abs(p.x) * 0.3;
    v_textureCoords = a_textureCoords;
    v_textureIndex = a_textureIndex;
    gl_Position = u_MVP_Matrix * vec4(p, 1.0);
}
