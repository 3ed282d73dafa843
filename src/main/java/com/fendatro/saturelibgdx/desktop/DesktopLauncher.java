package com.fendatro.saturelibgdx.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.PlatformActions;

public class DesktopLauncher {
	static final int WIDTH = 1280;
	static final int HEIGHT = 720;

	public static void main(String[] arg) {
		new Lwjgl3Application(createGame(new DesktopActions()), config());
	}

	/**
	 * The mobile edition, osType 1, with its purchases handed over.
	 */
	public static SatureGame createGame(PlatformActions actions) {
		SatureGame game = new SatureGame(actions, 1, WIDTH, HEIGHT);
		game.setPlatformPurchases(actions.createPlatformPurchases(game));
		return game;
	}

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Hex colour mixing");
		config.setWindowedMode(WIDTH, HEIGHT);
		config.setResizable(false);
		// The worlds step their animations in whole pixels per frame, as on a phone's 60 frames.
		config.setForegroundFPS(60);
		return config;
	}
}
