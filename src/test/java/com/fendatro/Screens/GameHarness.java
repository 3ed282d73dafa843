package com.fendatro.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.fendatro.WorldsAndRenders.World;
import com.fendatro.saturelibgdx.SatureGame;
import com.fendatro.saturelibgdx.desktop.DesktopActions;
import com.fendatro.saturelibgdx.desktop.DesktopLauncher;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the game in its window as DesktopLauncher does, on a thread of its own, and feeds it
 * touches through the game's InputHandler on the render thread. Touch helpers take y up, as the
 * worlds lay out their boxes.
 */
public class GameHarness {
	public final DesktopActions actions = new DesktopActions();
	public final SatureGame game = DesktopLauncher.createGame(actions);
	public final List<String> openedURIs = new ArrayList<String>();
	final Thread thread;
	volatile Throwable crash;

	/**
	 * A first start: the saved settings are removed before the game starts.
	 */
	public static GameHarness firstStart() {
		new File(System.getProperty("user.home"), ".prefs/settingsFile").delete();
		return new GameHarness();
	}

	public GameHarness() {
		thread = new Thread(() -> {
			try {
				new Lwjgl3Application(game, DesktopLauncher.config());
			} catch (Throwable t) {
				crash = t;
			}
		});
		thread.start();
		// Until the menu shows, Gdx.app may still be an earlier run's.
		long end = System.currentTimeMillis() + 60000;
		while (!(game.getScreen() instanceof MenuScreen)) {
			if (crash != null || System.currentTimeMillis() > end) {
				throw new AssertionError("the game did not reach the menu", crash);
			}
			sleep(20);
		}
		// The links a page opens are recorded here instead of reaching a browser.
		Net net = Gdx.net;
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (proxy, method, args) -> {
			if (method.getName().equals("openURI")) {
				openedURIs.add((String) args[0]);
				return true;
			}
			return method.invoke(net, args);
		});
	}

	/**
	 * Runs call on the render thread between two frames and returns its result.
	 */
	public <T> T get(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError("the game did not answer" + (crash != null ? ": " + crash : ""), e.getCause() != null ? e.getCause() : e);
		}
	}

	public void run(Runnable action) {
		get(() -> {
			action.run();
			return null;
		});
	}

	/**
	 * Lets frames run until condition holds on the render thread.
	 */
	public void waitFor(Callable<Boolean> condition, int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (crash != null) {
				throw new AssertionError("the game stopped", crash);
			}
			if (Gdx.app != null && get(condition)) {
				return;
			}
			sleep(20);
		}
		throw new AssertionError("the game never got there");
	}

	public void frames(int count) {
		for (int f = 0; f < count; f++) {
			run(() -> { });
		}
	}

	public World world() {
		return get(() -> {
			Object screen = game.getScreen();
			return screen instanceof MenuScreen ? ((MenuScreen) screen).world : ((GameScreen) screen).world;
		});
	}

	int screenY(int yUp) {
		return game.getWindowShort() - yUp;
	}

	public void tap(int x, int yUp) {
		run(() -> {
			game.getInput().touchDown(x, screenY(yUp), 0, 0);
			game.getInput().touchUp(x, screenY(yUp), 0, 0);
		});
		frames(2);
	}

	/**
	 * Presses at the first point, drags through the rest, one frame a step, and lets go at the
	 * last.
	 */
	public void drag(int... xyUp) {
		run(() -> game.getInput().touchDown(xyUp[0], screenY(xyUp[1]), 0, 0));
		for (int p = 2; p < xyUp.length; p += 2) {
			int x = xyUp[p], y = screenY(xyUp[p + 1]);
			run(() -> game.getInput().touchDragged(x, y, 0));
		}
		int n = xyUp.length;
		run(() -> game.getInput().touchUp(xyUp[n - 2], screenY(xyUp[n - 1]), 0, 0));
		frames(2);
	}

	/**
	 * Closes the window as a user does; the game saves its settings on the way out.
	 */
	public void exit() {
		Gdx.app.postRunnable(() -> Gdx.app.exit());
		try {
			thread.join(30000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (crash != null) {
			throw new AssertionError("the game stopped", crash);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
