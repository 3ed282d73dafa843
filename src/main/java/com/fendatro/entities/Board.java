/*
 * Stores a width-by-height grid as one flat list, filled at construction. The setters replace the
 * stored sizes or the list without resizing or refilling anything.
 */
package com.fendatro.entities;

import java.util.ArrayList;
import java.util.List;

public class Board {
	Entity EmptySpace;
	Entity WallSpace;
	int boardW;
	int boardH;
	List<Entity> boardContents;
	
	public Board(int width, int height, Entity empty, Entity wall) {
		EmptySpace = empty;
		WallSpace = wall;
		boardW = width;
		boardH = height;
		boardContents = new ArrayList<Entity>(0);
		// Every cell starts as the same EmptySpace reference, so a 3-by-2 board holds six
		// references to one object.
		for(int c = 0 ; c < boardW*boardH ; c++) {
			boardContents.add(EmptySpace);
		}
	}
	
	public int getBoardW() {
		return boardW;
	}

	public int getBoardH() {
		return boardH;
	}

	public List<Entity> getBoardContents() {
		return boardContents;
	}

	public void setBoardW(int boardW) {
		this.boardW = boardW;
	}

	public void setBoardH(int boardH) {
		this.boardH = boardH;
	}

	public void setBoardContents(List<Entity> boardContents) {
		this.boardContents = boardContents;
	}
	
	

}
