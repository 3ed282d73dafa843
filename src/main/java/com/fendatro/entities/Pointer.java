/*
 * Draws a bobbing arrow that fades in, with speed ramping toward plus or minus cap. The direction
 * reverses whenever Y leaves a band of width spacing around baseY, so the arrow oscillates. Angle
 * 240 moves diagonally from a shifted start, while other angles move only vertically at double
 * speed. Rendering draws a one-third-alpha black shadow below the white arrow.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

public class Pointer  extends Entity implements GlobalVars{
	protected final SatureGame game;
	
	float rotation;
	float speed;
	float a;
	float width;
	float height;
	float cap;
	boolean moveDir;
	float space;
	float baseY;
	
	public Pointer (SatureGame game, float x, float y, int angle, float speedCap, int spacing, float w, float h) {
		this.game = game;
		isCard = false;
		
		rotation = angle;
		speed = 0;
		moveDir = true;
		space = spacing;
		
		// For 240 the base is raised by 70 scaled units, and the start sits half a spacing below
		// and left of the shifted point.
		if(angle == 240) {
			float shift = 70*SatureGame.getScale();
			baseY = y+shift;
			Y = y+shift-(space/2f);
			X = x+(1.4f*shift)-(space/2f);
		}
		else {
			Y = y;
			baseY = y;
			X = x;
		}
		width = w;
		height = h;
		cap = speedCap;
		
	}

	@Override
	public void OnLoop(float deltaTime) {
		if(a < 1)
			a += 0.1f*(deltaTime/5f);
		if(a > 1)
			a = 1;
		
		if(moveDir)
			speed += (deltaTime/5f)*0.2f;
		else
			speed -= (deltaTime/5f)*0.2f;
		if(speed > cap)
			speed = cap;
		if(speed < -cap)
			speed = -cap;
		
		if(rotation == 240) {
			X += speed*SatureGame.getScale();
			Y += speed*SatureGame.getScale();
		}
		else 
			Y += speed*2*SatureGame.getScale();

		if(Y < baseY-(space/2))
			moveDir = true;
		if(Y > baseY+(space/2))
			moveDir = false;
	}
	
	@Override
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
		if(a > 0) {
			float xScale = 4f*width;
			float yScale = 7f*height;
			float shadowAdj = 1;
			// Short arrows get half the shadow drop, 7.5 instead of 15 scaled units.
			if(height < 1)
				shadowAdj = 0.5f;
			renderer.drawMesh(1, X, (yAdj + (Y-(SatureGame.getScale()*15*shadowAdj))), xScale, yScale, rotation, 0, 0, 0, a/3);
			renderer.drawMesh(1, X, (yAdj + Y), xScale, yScale, rotation, 1, 1, 1, a);
		}
	}

}
