/*
 * Draws a red X from two meshes at 45 and 135 degrees. It grows from size 1 toward 2 while alpha
 * fades from 0.25, then flags itself for destruction. Unlike HexGlow it ignores yAdj.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class Mistake extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float size;
	float maxSize;
	
	
	public Mistake(SatureGame game, float x, float y) {
		this.game = game;
		isCard = false;
		size = 1;
		X = x;
		Y = y;
		
		maxSize = 2;
	}

	@Override
	public void OnLoop(float deltaTime) {
		if(size < maxSize)
			size += 0.1f*(deltaTime/5f);
		else
			destruct = true;
	}
	
	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		float a = (maxSize-size)/((maxSize-1)*4f);
		if(a > 0) {
			renderer.drawMesh(3, X, Y, (size/2f), 1.5f*size, 45, 1, 0.2f, 0.2f, a);
			renderer.drawMesh(3, X, Y, (size/2f), 1.5f*size, 135, 1, 0.2f, 0.2f, a);
		}
	}
	

}
