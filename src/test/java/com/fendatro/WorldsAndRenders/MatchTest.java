/*
 * Plays whole matches from the menu through the input handler, against the computer and against a
 * friend. The tests check the round-over taps, the recorded statistics, the share button, the
 * pull-down pause menu and how the menu slide settles. Each test reads GameWorld fields on the
 * render thread through the harness.
 */
package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendatro.Screens.MenuScreen;
import com.fendatro.WorldsAndRenders.GameWorld.GameState;
import com.fendatro.entities.Card;

import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

class MatchTest extends MatchDriver {

	@Test
	void matchAgainstTheComputer() {
		start(1);
		int move = 0;
		while (true) {
			// The computer's difficulty cycles through 0, 1, 2 and 3 as the moves go on.
			int difficulty = move++ % 4;
			run.run(() -> run.game.setComputerDiff(difficulty));
			if (!turnOf(false)) break;
			long before = placed(true);
			tapPlay(false);
			// By the time the human may play again, the computer must have placed exactly one more
			// piece.
			if (!turnOf(false)) break;
			assertEquals(before + 1, placed(true), "the computer answers at difficulty " + difficulty);
		}
		assertEquals(-1, run.get(() -> match.gameBoard.indexOf(match.EmptySpace)), "the board is full");
		// Three taps at the centre: the first ends the round, the second records the game, and the
		// third returns to the menu.
		run.tap(640, 360);
		assertEquals(GameState.ROUNDOVER, match.state);
		run.tap(640, 360);
		assertEquals(1, run.get(() -> run.game.getGamesPlayed(run.game.getComputerDiff())));
		run.tap(640, 360);
		assertTrue(run.game.getScreen() instanceof MenuScreen);
	}

	@Test
	void matchAgainstAFriendWithTapsAndDrags() throws Exception {
		start(2);
		float[] dealt = run.get(() -> {
			float[] s = new float[match.CardList.size()];
			for (int c = 0; c < s.length; c++) s[c] = match.CardList.get(c).getMyHSV().getS();
			return s;
		});
		int move = 0;
		while (true) {
			// Unlike turnOf, this waits for no particular side, since either player may be next in
			// a friend match.
			run.waitFor(() -> match.state == GameState.RUNNING && !match.switchPlayer && match.playerControl
					&& (match.gameFinished || match.cardsGlown), 60);
			if (run.get(() -> match.gameFinished)) break;
			boolean player = run.get(() -> match.curPlayer);
			if (move++ % 2 == 0) {
				tapPlay(player);
			} else {
				dragPlay(player);
			}
		}
		assertEquals(14, move);
		assertTrue(run.get(() -> {
			for (int c = 0; c < dealt.length; c++) {
				if (match.CardList.get(c).getMyHSV().getS() != dealt[c]) return true;
			}
			return false;
		}), "some colours mixed");

		run.tap(1200, 49); // share
		// The newest request is expected to be "shareImg " followed by a path; substring(9) drops
		// that nine-character prefix.
		String shared = run.actions.requests.get(run.actions.requests.size() - 1);
		assertTrue(shared.startsWith("shareImg "));
		BufferedImage image = ImageIO.read(new File(shared.substring(9)));
		assertEquals(1280, image.getWidth());

		// Player one wins the round when its saturation is more than half the total, for example
		// 60 of 100.
		boolean firstWon = run.get(() -> match.sat_plone * 2 > match.sat_total);
		run.tap(640, 360);
		assertEquals(GameState.ROUNDOVER, match.state);
		assertEquals(firstWon ? 1 : 0, match.playerOneWins);
		run.tap(640, 360);
		assertEquals(1, run.game.getGamesAgainstFriend());
		run.tap(640, 360);
		assertTrue(run.game.getScreen() instanceof MenuScreen);
	}

	/**
	 * Drags the first piece in the player's hand onto the first free cell.
	 */
	void dragPlay(boolean player) {
		Card card = run.get(() -> firstInHand(player));
		int cell = run.get(() -> firstFreeCell());
		// The drag runs from the piece through the midpoint to the cell, all in y-up coordinates
		// as the harness expects.
		run.drag((int) card.getX(), (int) card.getY(), (cellX(cell) + (int) card.getX()) / 2, (cellY(cell) + (int) card.getY()) / 2,
				cellX(cell), cellY(cell));
		assertSame(card, run.get(() -> match.gameBoard.get(cell)));
	}

	@Test
	void pullDownMenuPausesResumesMutesAndQuits() {
		start(2);
		run.drag(640, 700, 640, 600, 640, 400, 640, 200);
		run.waitFor(() -> match.state == GameState.PAUSED && match.slideY == -match.slideComplete, 10);
		run.tap(1100, 680); // back to the game
		assertEquals(GameState.RUNNING, match.state);
		run.drag(640, 700, 640, 600, 640, 400, 640, 200);
		run.waitFor(() -> match.state == GameState.PAUSED && match.slideY == -match.slideComplete, 10);
		run.tap(1066, 60); // mute
		assertTrue(run.game.isMuteOn());
		run.tap(200, 680); // quit to the menu
		assertTrue(run.game.getScreen() instanceof MenuScreen);
	}

	/**
	 * At a steady 60 frames the menu slides 22 px a frame: let go 220 px short of open, or 440 px
	 * short of closed, it lands on the end exactly and must settle there.
	 */
	@Test
	void aMenuSlideThatLandsOnItsEndSettles() {
		start(2);
		// Touches go straight to the input handler in y-down window pixels, and the world is
		// stepped by hand by 100 / 60 hundredths, one frame at 60 per second, all inside one
		// render-thread call so that no real frame interferes.
		GameState[] settled = run.get(() -> {
			GameState[] states = new GameState[2];
			for (int s = 0; s < 2; s++) {
				// From 20 to 520 pulls 500 px down; from 620 to 340 pushes 280 px up.
				int from = s == 0 ? 20 : 620, to = s == 0 ? 520 : 340;
				run.game.getInput().touchDown(640, from, 0, 0);
				run.game.getInput().touchDragged(640, to, 0);
				run.game.getInput().touchUp(640, to, 0, 0);
				for (int f = 0; f < 25; f++) match.update(100 / 60f);
				states[s] = match.state;
			}
			return states;
		});
		assertEquals(GameState.PAUSED, settled[0], "pulled open");
		assertEquals(GameState.RUNNING, settled[1], "pushed closed");
	}
}
