package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendatro.Screens.MenuScreen;
import com.fendatro.WorldsAndRenders.GameWorld.GameState;

import org.junit.jupiter.api.Test;

class MatchTest extends MatchDriver {

	@Test
	void matchAgainstTheComputer() {
		start(1);
		int move = 0;
		while (true) {
			int difficulty = move++ % 4;
			run.run(() -> run.game.setComputerDiff(difficulty));
			if (!turnOf(false)) break;
			long before = placed(true);
			tapPlay(false);
			if (!turnOf(false)) break;
			assertEquals(before + 1, placed(true), "the computer answers at difficulty " + difficulty);
		}
		assertEquals(0, run.get(() -> match.gameBoard.indexOf(match.EmptySpace)) + 1);
		run.tap(640, 360);
		assertEquals(GameState.ROUNDOVER, match.state);
		run.tap(640, 360);
		assertEquals(1, run.get(() -> run.game.getGamesPlayed(run.game.getComputerDiff())));
		run.tap(640, 360);
		assertTrue(run.game.getScreen() instanceof MenuScreen);
	}
}
