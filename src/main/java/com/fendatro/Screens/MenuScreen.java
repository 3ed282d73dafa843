/*
 * Runs the menu screen: it pairs a menu world with a renderer that reads it, sends the shared
 * input handler's touches to that world, and each frame updates the world before drawing it.
 */
package com.fendatro.Screens;

import com.badlogic.gdx.ScreenAdapter;
import com.fendatro.WorldsAndRenders.MenuRenderer;
import com.fendatro.WorldsAndRenders.MenuWorld;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.InputHandler;

public class MenuScreen extends ScreenAdapter {
	MenuWorld world;
	MenuRenderer renderer;

	public MenuScreen(SatureGame game, InputHandler input) {
		world = new MenuWorld(game);
		renderer = new MenuRenderer(game, world);
		input.setWorld(world);
	}

	@Override
	public void render(float delta) {
		// The worlds' timers count hundredths of a second.
		world.update(delta * 100);
		renderer.render();
	}
}
