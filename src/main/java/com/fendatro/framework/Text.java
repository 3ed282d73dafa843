/*
 * Captures one draw call for later: the string, the font, where to draw it, its colour and a
 * horizontal and vertical scale, all fixed by the constructor, since the class has no setters.
 */
package com.fendatro.framework;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A piece of text queued by the Renderer until it flushes.
 */
public class Text {
	/**
	 * Stored by reference, so a mutable sequence changed after queueing changes what is drawn.
	 */
	CharSequence str;
	BitmapFont font;
	float x;
	float y;
	Color color;
	float scaleX;
	float scaleY;

	public Text(CharSequence str, BitmapFont font, float x, float y, Color color, float scaleX, float scaleY) {
		this.str = str;
		this.font = font;
		this.x = x;
		this.y = y;
		this.color = color;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public CharSequence getStr() {
		return str;
	}

	public BitmapFont getFont() {
		return font;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Color getColor() {
		return color;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
