#version 150

uniform sampler2D DiffuseSampler;
uniform vec3 TintColor;
uniform float Gain;
uniform float Intensity;

in vec2 texCoord;

out vec4 fragColor;

// The scene's brightness, amplified by Gain and tinted.
void main() {
    vec3 color = texture(DiffuseSampler, texCoord).rgb;
    float luminance = dot(color, vec3(0.299, 0.587, 0.114));
    vec3 vision = min(luminance * Gain, 1.0) * TintColor;
    fragColor = vec4(mix(color, vision, Intensity), 1.0);
}
