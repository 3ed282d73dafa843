package com.fendatro.WorldsAndRenders;

import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

/**
 * Base of the screens' logic: updated every frame and handed the touches of its screen. Touches
 * arrive in window pixels with y running down; the worlds flip y themselves.
 */
public class World implements GlobalVars {
	protected SatureGame game;

	public World(SatureGame game) {
		this.game = game;
	}

	/**
	 * deltaTime counts hundredths of a second.
	 */
	public void update(float deltaTime) {
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	/**
	 * Whether x, y lies in the box whose bottom-left corner is left, bottom (y up).
	 */
	protected boolean inBounds(int x, int y, int left, int bottom, int width, int height) {
		return x >= left && x < left + width && y >= bottom && y < bottom + height;
	}
}
