package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendatro.Screens.GameHarness;
import com.fendatro.WorldsAndRenders.MenuWorld.MenuState;
import com.fendatro.saturelibgdx.SatureGame;
import com.fendatro.saturelibgdx.desktop.DesktopActions;
import com.fendatro.saturelibgdx.desktop.DesktopLauncher;
import com.fendatro.saturelibgdx.desktop.StorePurchaseManager;

import helpers.PlatformPurchases;

import org.junit.jupiter.api.Test;

class StoreTest {

	@Test
	void unpaidStoreLeavesTheGameLocked() {
		GameHarness run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		// Answers no to the first-start prompt so the menu can reach Main.
		run.tap(540, 360);
		run.waitFor(() -> menu.state == MenuState.Main, 10);
		run.tap(919, 360);
		run.tap(740, 320); // options
		run.tap(640, 360); // the locked block
		assertEquals(MenuState.Store, menu.state);
		run.tap(640, 333); // buy
		run.tap(640, 30); // restore
		run.tap(640, 436); // video
		assertFalse(run.game.isFullVersion());
		// Only the video tap opens a URI; buy and restore add none.
		assertEquals(1, run.openedURIs.size());
		assertTrue(run.openedURIs.get(0).contains("youtube"));
		run.tap(640, 127); // gear
		assertEquals(MenuState.Main, menu.state);
		run.exit();
	}

	@Test
	void aPaidPurchaseUnlocksThroughTheObserver() {
		// Built outside the harness, so no taps or frames are involved, only the purchase chain.
		SatureGame game = DesktopLauncher.createGame(new DesktopActions());
		StorePurchaseManager store = new StorePurchaseManager();
		store.setPaid(true);
		game.setPlatformPurchases(new PlatformPurchases(game, store));
		game.buyGame();
		assertTrue(game.isFullVersion());
	}
}
