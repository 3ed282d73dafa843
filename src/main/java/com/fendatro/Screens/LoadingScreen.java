/*
 * Runs the loading screen: a loading world and a renderer that reads it, with the shared input
 * handler pointed at the world; each frame the world advances first, so the drawing shows the new
 * state.
 */
package com.fendatro.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.fendatro.WorldsAndRenders.LoadingRenderer;
import com.fendatro.WorldsAndRenders.LoadingWorld;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.InputHandler;

public class LoadingScreen extends ScreenAdapter {
	LoadingWorld world;
	LoadingRenderer renderer;

	public LoadingScreen(SatureGame game, InputHandler input) {
		world = new LoadingWorld(game);
		renderer = new LoadingRenderer(game, world);
		input.setWorld(world);
	}

	@Override
	public void render(float delta) {
		// The worlds' timers count hundredths of a second.
		world.update(delta * 100);
		renderer.render();
	}
}
