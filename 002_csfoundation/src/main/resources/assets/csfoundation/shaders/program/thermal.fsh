#version 150

uniform sampler2D DiffuseSampler;
uniform float Intensity;

in vec2 texCoord;

out vec4 fragColor;

// The scene's brightness shown from cold blue to hot red.
void main() {
    vec3 color = texture(DiffuseSampler, texCoord).rgb;
    float heat = dot(color, vec3(0.299, 0.587, 0.114));
    vec3 thermal = vec3(heat, 0.0, 1.0 - heat);
    fragColor = vec4(mix(color, thermal, Intensity), 1.0);
}
