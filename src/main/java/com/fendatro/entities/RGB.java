package com.fendatro.entities;

/**
 * A colour as red, green and blue from 0 to 1. Each setter returns the value it set, so that
 * setters can be chained.
 */
public class RGB {
	float R;
	float G;
	float B;

	public float getR() {
		return R;
	}

	public float getG() {
		return G;
	}

	public float getB() {
		return B;
	}

	public float setR(float r) {
		return R = r;
	}

	public float setG(float g) {
		return G = g;
	}

	public float setB(float b) {
		return B = b;
	}
}
