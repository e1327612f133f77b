// The body behind u_xFrom (texture x) bends in waves, more toward the tail.
uniform mat4 u_MVP_Matrix;
uniform float u_lifeTime;
uniform float u_length;
uniform float u_xFrom;
uniform float u_waveSize;
uniform float u_wavesCount;
uniform float u_speed;
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute float a_textureIndex;
varying vec2 v_textureCoords;
varying float v_textureIndex;

void main() {
    float t = max(a_textureCoords.x - u_xFrom, 0.0) / u_length;
    vec3 p = a_position;
    p.y += sin(t * u_wavesCount * 6.2832 - u_lifeTime * u_speed) * u_waveSize * t;
    v_textureCoords = a_textureCoords;
    v_textureIndex = a_textureIndex;
    gl_Position = u_MVP_Matrix * vec4(p, 1.0);
}
