/*
 * Draws an expanding, fading coloured hex. Size grows by 0.1 per 5 time units from 1 toward
 * maxSize 2, and alpha falls from 0.25 at size 1 to 0 at size 2. endCheck reports when size has
 * gone past maxSize.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class HexGlow extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float size;
	float R;
	float G;
	float B;
	float maxSize;
	
	
	public HexGlow(SatureGame game, float x, float y, float r, float g, float b) {
		this.game = game;
		isCard = false;
		size = 1;
		X = x;
		Y = y;
		R = r;
		G = g;
		B = b;
		maxSize = 2;
	}

	@Override
	public void OnLoop(float deltaTime) {
		if(size < maxSize)
			size += 0.1f*(deltaTime/5f);
	}
	
	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		float a = (maxSize-size)/((maxSize-1)*4f);
		if(a > 0)
			renderer.drawMesh(0, X, (yAdj + Y), size, size, 0, R, G, B, a);
	}
	
	public boolean endCheck() {
		return (size > maxSize);
	}

}
