/*
 * Drives the menu through taps and swipes on a freshly started game: the page carousel, the
 * settings toggles, the full-version options, the info links, score submission, and settings and
 * statistics surviving a restart. Requests to the platform are checked in the order in which
 * DesktopActions recorded them.
 */
package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendatro.Screens.GameHarness;
import com.fendatro.WorldsAndRenders.MenuWorld.MenuState;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

/**
 * The menu pages in a 1280x720 window, where the menu's scale is 720/1080. Points are y up.
 */
class MenuTest {
	GameHarness run;
	MenuWorld menu;

	@BeforeEach
	void mainPage() {
		run = GameHarness.firstStart();
		menu = (MenuWorld) run.world();
		run.tap(540, 360); // not colour blind
		run.waitFor(() -> menu.state == MenuState.Main, 10);
	}

	@AfterEach
	void close() {
		run.exit();
	}

	@Test
	void carouselStepsByArrowsAndSwipes() {
		run.tap(919, 360); // right arrow
		assertEquals(1, menu.currentPage);
		assertTrue(run.game.isComputerOn());
		assertFalse(run.game.isTutorialOn());

		// A 300 px leftward swipe advances one page.
		run.drag(900, 360, 600, 360); // swipe left: next page
		assertEquals(2, menu.currentPage);
		assertFalse(run.game.isComputerOn());
		run.drag(400, 360, 700, 360); // swipe right: back
		assertEquals(1, menu.currentPage);
		run.tap(361, 360); // left arrow
		assertEquals(0, menu.currentPage);
		assertTrue(run.game.isTutorialOn());
		run.tap(361, 360); // wraps round to the friend page
		assertEquals(2, menu.currentPage);
		// From page 2, two right taps wrap to page 0 and then to page 1.
		run.tap(919, 360);
		run.tap(919, 360);
		assertEquals(1, menu.currentPage);

		run.tap(500, 320); // rounds to win: 2, 3, then 1
		assertEquals(3, run.game.getRoundsToWin());
		run.tap(500, 320);
		assertEquals(1, run.game.getRoundsToWin());
		run.tap(640, 234); // difficulty 1 to 2
		assertEquals(2, run.game.getComputerDiff());

		run.tap(1196, 40); // mute icon
		assertTrue(run.game.isMuteOn());
		run.tap(1196, 40);
		assertFalse(run.game.isMuteOn());
	}

	@Test
	void settingsToggleAndReturn() {
		// The gear opens settings; the three taps below toggle the colour-blind ring, the colour
		// ring and player one's black.
		run.tap(640, 127); // gear
		assertEquals(MenuState.Settings, menu.state);
		run.tap(640, 543);
		assertTrue(run.game.isCBlindRingOn());
		run.tap(640, 456);
		assertFalse(run.game.isColorRingOn());
		run.tap(640, 370);
		assertTrue(run.game.ispOneBlack());

		// Overall mute is on only while both music and effects are muted.
		run.tap(560, 283); // music off
		assertTrue(run.game.isMusMuteOn());
		assertFalse(run.game.isMuteOn());
		run.tap(720, 283); // effects off as well: all muted
		assertTrue(run.game.isSfxMuteOn());
		assertTrue(run.game.isMuteOn());
		run.tap(560, 283); // from all muted, music alone comes back
		assertFalse(run.game.isMuteOn());
		assertFalse(run.game.isMusMuteOn());
		assertTrue(run.game.isSfxMuteOn());

		// The right button picks language 1 and the left one goes back to 0.
		run.tap(720, 172);
		assertEquals(1, run.game.getLang().getLanguage());
		run.tap(560, 172);
		assertEquals(0, run.game.getLang().getLanguage());

		run.tap(640, 72); // back
		assertEquals(MenuState.Main, menu.state);
	}

	@Test
	void fullVersionOptionsShapeTheNextMatch() {
		// The full version is set first, on the render thread, before options are opened.
		run.run(() -> run.game.setFullVersion(true));
		run.tap(919, 360);
		run.tap(740, 320); // options half of the rounds row
		assertEquals(MenuState.Options, menu.state);
		List<Boolean> on = run.game.getPalettes().getPaletteOn();

		run.tap(480, 576); // all
		assertTrue(on.stream().allMatch(p -> p));
		run.tap(800, 576); // none
		assertTrue(on.stream().noneMatch(p -> p));
		run.tap(426, 507); // the first palette
		assertTrue(on.get(0));
		// After none, tapping the first palette leaves exactly one palette on.
		assertEquals(1, on.stream().filter(p -> p).count());

		run.drag(900, 360, 600, 360);
		assertEquals(1, menu.optionsPage);
		run.tap(640, 360); // the middle special piece: never to rarely
		assertEquals(1, run.game.getSpecialPieces()[2]);

		run.drag(900, 360, 600, 360);
		run.tap(640, 480); // board size: 6x5 to 7x6
		assertEquals(2, run.game.getBoardSettings()[0]);

		run.tap(640, 72); // back
		assertEquals(MenuState.Main, menu.state);
		// The match is built from the board setting just chosen, 2, which gives 7 by 6.
		run.tap(640, 440); // start
		GameWorld match = (GameWorld) run.world();
		assertEquals(7, match.boardWidth);
		assertEquals(6, match.boardHeight);
	}

	@Test
	void infoLinksReachTheirServices() {
		run.tap(512, 127);
		assertEquals(MenuState.Info, menu.state);
		run.tap(823, 666);
		run.tap(926, 666);
		run.tap(534, 666);
		assertEquals(List.of("gameCenterLogin", "openTwitter", "openFacebook"), run.actions.requests);
		// One link goes through Gdx.net, which the harness records instead of opening.
		assertEquals(1, run.openedURIs.size());
	}

	@Test
	void scorePageSubmitsTheScoreBeforeTheLeaderboard() {
		// Four games played and three won at difficulty 1.
		run.run(() -> {
			run.game.setGamesPlayed(1, 4);
			run.game.setGamesWon(1, 3);
		});
		run.tap(768, 127);
		assertEquals(MenuState.Score, menu.state);
		run.tap(640, 585);
		run.tap(640, 234);
		int score = run.get(() -> run.game.calculateScore());
		assertEquals(6, score); // 3 wins at 75% on difficulty 1, times 3
		// The score is submitted before the leaderboard is requested.
		assertEquals(List.of("gameCenterLogin", "getAchievements", "submitScore 6", "getLeaderboard"), run.actions.requests);
		assertEquals(score, run.actions.lastScore);
	}

	@Test
	void settingsAndStatisticsPersist() {
		run.tap(919, 360);
		run.tap(500, 320); // three rounds
		run.tap(640, 234); // difficulty 2
		run.run(() -> {
			run.game.setGamesWon(2, 4);
			run.game.setGamesAgainstFriend(7);
			run.game.getSpecialPieces()[1] = 3;
		});
		// Exiting saves the settings; the new harness keeps the saved file, unlike firstStart.
		run.exit();

		run = new GameHarness();
		// With settings on file, the first-start question is skipped and the menu opens on its
		// main page.
		assertEquals(MenuState.Main, ((MenuWorld) run.world()).state);
		assertTrue(run.game.isComputerOn());
		assertEquals(3, run.game.getRoundsToWin());
		assertEquals(2, run.game.getComputerDiff());
		assertEquals(4, run.game.getGamesWon(2));
		assertEquals(7, run.game.getGamesAgainstFriend());
		assertEquals(3, run.game.getSpecialPieces()[1]);
	}
}
