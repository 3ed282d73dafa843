#ifdef GL_ES
precision mediump float;
#endif
uniform vec4 a_color;

void main() {
	gl_FragColor = a_color;
}
