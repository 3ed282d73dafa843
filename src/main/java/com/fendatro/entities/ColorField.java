/*
 * Draws a full-height coloured band that grows out from the left edge each frame and fades in
 * proportion to its width. flipSize moves it to the right edge, and setCollapse makes it shrink
 * away.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class ColorField extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float W;
	float H;
	float fullWidth;
	boolean collapse;
	boolean left;
	float R;
	float G;
	float B;
	float meshSize;
	
	public ColorField(SatureGame game, float wSet, float r, float g, float b) {
		this.game = game;
		isCard = false;
		W = 0;
		H = game.getWindowShort();
		fullWidth = wSet;
		Y = game.getWindowShort()/2;
		collapse = false;
		left = true;
		R = r;
		G = g;
		B = b;
		meshSize = 1280f/48f*SatureGame.getScale();
	}
	
	/**
	 * The band jumps to full width on the right edge. Growth only runs while it is anchored left,
	 * so a flipped band can only shrink.
	 */
	public void flipSize(float wSet) {
		fullWidth = wSet;
		W = wSet;
		left = false;
	}

	@Override
	public void OnLoop(float deltaTime) {
		// The rate scales with frame time and screen scale. With a deltaTime of 5 at scale 1, W
		// moves by 120.
		float change = 120f*(deltaTime/5f)* SatureGame.getScale();
		if(collapse) {
			if(W > 0)
				W -= change;
		}
		else {
			if(W < fullWidth && left)
				W += change;
		}
		if(left) {
			if(W > fullWidth)
				W = fullWidth;
			X = W/2;
		}
		else {
			X = game.getWindowLong() - W/2;
		}
	}
	
	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		if(W > 0) {
			// Alpha is the fraction of full width, so a half-grown band draws at 0.5 opacity.
			float a = W/fullWidth;
			renderer.drawMesh(2, X, (yAdj + Y), W/meshSize, H/meshSize, 0, R, G, B, a);
		}
	}

	public void setCollapse(boolean collapse) {
		this.collapse = collapse;
	}
	
	public float getW() {
		return W;
	}
	
}
