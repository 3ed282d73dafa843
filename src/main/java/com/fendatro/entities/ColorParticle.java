/*
 * Draws a tinted particle that spawns at y = -100 (scaled). Each frame it moves by its speeds,
 * yspeed decays so its vertical motion reverses, and it spins with its horizontal speed.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class ColorParticle extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float rotation;
	float yspeed;
	float xspeed;
	float R;
	float G;
	float B;
	
	public ColorParticle(SatureGame game, int x, float ysp, float xsp, float r, float g, float b) {
		this.game = game;
		isCard = false;
		Y = -100*SatureGame.getScale();
		X = x;
		rotation = x%360;
		yspeed = ysp;
		// Horizontal speed is offset by -8, so an xsp of 8 gives no drift and a smaller xsp drifts
		// toward negative X.
		xspeed = -8+xsp;
		R = r;
		G = g;
		B = b;
	}

	@Override
	public void OnLoop(float deltaTime) {
		yspeed -= 2*(deltaTime/5f);
		Y += yspeed*SatureGame.getScale();
		X += xspeed*SatureGame.getScale();
		rotation += 60*(xspeed/8f)*(deltaTime/5f);
		rotation %= 360;
	}
	
	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		renderer.drawMesh(2, X, Y, 3, 3, rotation, R, G, B, 0.9f);
	}

}
