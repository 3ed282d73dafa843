/*
 * Base for match tests: before each test it starts the game fresh and shrinks the match settings,
 * and after each test it closes the window. Subclasses call start, then use turnOf, tapPlay and
 * placed to drive and read the GameWorld on the render thread; cellX and cellY turn a board index
 * into y-up coordinates.
 */
package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.fendatro.Screens.GameHarness;
import com.fendatro.WorldsAndRenders.GameWorld.GameState;
import com.fendatro.WorldsAndRenders.MenuWorld.MenuState;
import com.fendatro.entities.Card;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts matches from the menu and plays them through the InputHandler: on the smallest board
 * (5x4), one round to win.
 */
abstract class MatchDriver {
	GameHarness run;
	GameWorld match;

	@BeforeEach
	void mainPage() {
		run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		// Answers the first-start colour-blind question so that the menu reaches its main page.
		run.tap(540, 360);
		run.waitFor(() -> menu.state == MenuState.Main, 10);
		run.run(() -> {
			// Board setting 0 and one round to win keep each match short.
			run.game.getBoardSettings()[0] = 0;
			run.game.setRoundsToWin(1);
		});
	}

	@AfterEach
	void close() {
		run.exit();
	}

	/**
	 * Each tap of the right arrow moves one carousel page; page 1 plays the computer and page 2 a
	 * friend.
	 */
	void start(int page) {
		for (int p = 0; p < page; p++) {
			run.tap(919, 360);
		}
		run.tap(640, 440);
		match = (GameWorld) run.world();
		run.waitFor(() -> match.state == GameState.RUNNING, 60);
	}

	/**
	 * Waits for player's turn, or the end of the round.
	 */
	boolean turnOf(boolean player) {
		// A turn is ready when the game runs, no switch is under way and input is allowed, and
		// either the round is over or this player's pieces glow.
		run.waitFor(() -> match.state == GameState.RUNNING && !match.switchPlayer && match.playerControl
				&& (match.gameFinished || match.curPlayer == player && match.cardsGlown), 60);
		return !run.get(() -> match.gameFinished);
	}

	Card firstInHand(boolean player) {
		for (Card card : match.CardList) {
			if (card.getPlayer() == player && !card.isPlaced()) return card;
		}
		return null;
	}

	int firstFreeCell() {
		return match.gameBoard.indexOf(match.EmptySpace);
	}

	int cellX(int cell) {
		return match.board_X + (int) ((match.cardSize * .75f - match.boardPosAdjX) * (cell % match.boardWidth));
	}

	int cellY(int cell) {
		// Odd columns sit half a hex lower: on a board 5 wide, cell 6 is column 1, row 1, so its y
		// drops by hexHeight / 2.
		int yAdjust = (cell % match.boardWidth) % 2 == 1 ? -(match.hexHeight / 2) : 0;
		return match.board_Y + (match.hexHeight - match.boardPosAdjY) * (cell / match.boardWidth) + yAdjust;
	}

	/**
	 * Taps the first piece in the player's hand, then the first free cell, in one frame.
	 */
	Card tapPlay(boolean player) {
		// Everything happens in one render-thread call, so no frame can change the hand or the
		// board between finding the piece and tapping it.
		return run.get(() -> {
			Card card = firstInHand(player);
			int cell = firstFreeCell();
			int h = run.game.getWindowShort();
			int x = (int) card.getX(), y = h - (int) card.getY();
			run.game.getInput().touchDown(x, y, 0, 0);
			run.game.getInput().touchUp(x, y, 0, 0);
			run.game.getInput().touchDown(cellX(cell), h - cellY(cell), 0, 0);
			run.game.getInput().touchUp(cellX(cell), h - cellY(cell), 0, 0);
			assertSame(card, match.gameBoard.get(cell));
			return card;
		});
	}

	long placed(boolean player) {
		return run.get(() -> match.CardList.stream().filter(c -> c.getPlayer() == player && c.isPlaced()).count());
	}

}
