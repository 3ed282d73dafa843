package com.fendatro.framework;

import com.badlogic.gdx.graphics.Color;

/**
 * A filled rectangle or circle queued by the Renderer until it flushes. A circle keeps its radius
 * in the width.
 */
public class Shape {
	float x;
	float y;
	float width;
	float height;
	Color color;

	public Shape(float x, float y, float width, float height, Color color) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.color = color;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Color getColor() {
		return color;
	}
}
