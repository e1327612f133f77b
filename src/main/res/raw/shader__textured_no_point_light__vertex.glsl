// As the unlit fish shader, lit by the ambient and the directional light.
uniform mat4 u_MVP_Matrix;
uniform mat4 u_MV_Matrix;
uniform vec3 u_sceneAmbientColor;
uniform vec3 u_directionalLightDirection;
uniform vec3 u_directionalLightColor;
uniform vec3 u_eyePosition;
uniform float u_lifeTime;
uniform float u_length;
uniform float u_xFrom;
uniform float u_waveSize;
uniform float u_wavesCount;
uniform float u_speed;
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute float a_textureIndex;
attribute vec3 a_normal;
attribute float a_specularCoefficient;
attribute float a_bumpTextureIndex;
varying vec2 v_textureCoords;
varying float v_textureIndex;
varying float v_bumpTextureIndex;
varying vec3 v_light;

void main() {
    float t = max(a_textureCoords.x - u_xFrom, 0.0) / u_length;
    vec3 p = a_position;
    p.y += sin(t * u_wavesCount * 6.2832 - u_lifeTime * u_speed) * u_waveSize * t;
    vec3 n = normalize((u_MV_Matrix * vec4(a_normal, 0.0)).xyz);
    vec3 toLight = normalize(-u_directionalLightDirection);
    vec3 toEye = normalize(u_eyePosition - (u_MV_Matrix * vec4(p, 1.0)).xyz);
    float diffuse = max(dot(n, toLight), 0.0);
    float specular = a_specularCoefficient * pow(max(dot(reflect(-toLight, n), toEye), 0.0), 16.0);
    v_light = u_sceneAmbientColor + u_directionalLightColor * (diffuse + specular);
    v_textureCoords = a_textureCoords;
    v_textureIndex = a_textureIndex;
    v_bumpTextureIndex = a_bumpTextureIndex;
    gl_Position = u_MVP_Matrix * vec4(p, 1.0);
}
