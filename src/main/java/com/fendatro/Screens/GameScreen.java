/*
 * Runs a match screen: it builds the game world and its renderer, links each to the other, points
 * the shared input handler at the world, and each frame steps the world before drawing it.
 */
package com.fendatro.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.fendatro.WorldsAndRenders.GameRenderer;
import com.fendatro.WorldsAndRenders.GameWorld;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.InputHandler;

public class GameScreen extends ScreenAdapter {
	GameWorld world;
	GameRenderer renderer;

	public GameScreen(SatureGame game, InputHandler input) {
		world = new GameWorld(game);
		renderer = new GameRenderer(game, world);
		world.setRenderer(renderer);
		input.setWorld(world);
	}

	@Override
	public void render(float delta) {
		// The worlds' timers count hundredths of a second.
		world.update(delta * 100);
		renderer.render();
	}
}
