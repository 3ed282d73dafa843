/*
 * Serves as the base for drawable objects. It holds position, click size and the card and destruct
 * flags, and offers empty update, render and mouse hooks for subclasses. MouseCol is the only hook
 * with behaviour.
 */
package com.fendatro.entities;

import com.fendatro.WorldsAndRenders.Renderer;

import java.util.List;

public class Entity{
	
	public static List<Entity> EntityList;
	
	protected float X = 0, Y = 0;
	protected int ClickWidth;
	protected int ClickHeight;
	boolean isCard = false;
	boolean destruct = false;
	
	public void OnLoop(float deltaTime) {
	}
	
	public void OnRender(Renderer renderer, int yAdj, int arAdj) {
	}
	
	public void OnAnimate() {
	}
	
	public boolean MouseCol(int mX, int mY) {
		// The box is centred on X,Y with strict edges. With X 100 and ClickWidth 20, an mX from 91
		// to 109 hits, while 90 and 110 miss.
		if(mX > X-(ClickWidth)/2f && mX < X+(ClickWidth)/2f && mY > Y-(ClickHeight)/2f && mY < Y+(ClickHeight)/2f)
			return true;
		else 
			return false;
	}
	
	public void MouseClickAction(int mX, int mY){
		
	}
	
	public void MouseMoveAction(int mX, int mY){
		
	}
	
	public void MouseReleaseAction(int mX, int mY){
		
	}
	
	public float getX() {
		return X;
	}

	public float getY() {
		return Y;
	}
	
	public void setX(float x) {
		X = x;
	}
	
	public void setY(float y) {
		Y = y;
	}

	public boolean isCard() {
		return isCard;
	}

	public void setCard(boolean isCard) {
		this.isCard = isCard;
	}

	public void OnRender(Renderer renderer) {
		
	}
	
	public boolean isDestruct() {
		return destruct;
	}

	public void setDestruct(boolean destruct) {
		this.destruct = destruct;
	}

}
