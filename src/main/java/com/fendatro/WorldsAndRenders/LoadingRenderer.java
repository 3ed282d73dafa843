/*
 * Draws the loading screen each frame: a flat background colour, then the logo once the game's
 * asset manager has finished loading that texture. Every frame clears the queues, queues the logo,
 * then flushes.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.fendatro.saturelibgdx.SatureGame;

public class LoadingRenderer extends Renderer{

	public LoadingRenderer(SatureGame game, LoadingWorld world) {
		super(game, world, SatureGame.getScale());
		myWorld = world;
	}
	
    public void render() {
    	Gdx.gl.glClearColor(0.416f, 0.757f, 0.784f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		clearLists();
		int w = 700;
		int h = 720;
		// The logo is loaded asynchronously, so it is skipped until ready; drawSprite centres it
		// at the given point, here the middle of the window.
		if(game.manager.isLoaded("gfx_logo.png")) drawSprite(game.manager.get("gfx_logo.png", Texture.class),
				game.getWindowLong() / 2, game.getWindowShort() / 2, (int) (w * SatureGame.getShortScale()), (int) (h * SatureGame.getShortScale()));
		flush();
    }
	
}
