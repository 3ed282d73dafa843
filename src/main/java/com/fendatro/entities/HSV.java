/*
 * Holds one colour as three mutable float fields; the setters store values as given, with no
 * clamping to the ranges stated below.
 */
package com.fendatro.entities;

/**
 * A colour as hue (0-360), saturation (0-100) and value (0-100).
 */
public class HSV {
	float H;
	float S;
	float V;

	public float getH() {
		return H;
	}

	public float getS() {
		return S;
	}

	public float getV() {
		return V;
	}

	public void setH(float h) {
		H = h;
	}

	public void setS(float s) {
		S = s;
	}

	public void setV(float v) {
		V = v;
	}
}
