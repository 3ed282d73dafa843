/*
 * Plays the tutorials through MatchDriver's harness, reading match state with run.get and
 * answering each state with the tap or drag the tutorial expects. step reads the state and current
 * task number and acts on them, and the tests call it in a loop until the screen returns to
 * MenuScreen or five minutes pass. Each step returns a description of where it acted, which
 * becomes the failure message.
 */
package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fendatro.Screens.MenuScreen;
import com.fendatro.WorldsAndRenders.GameWorld.GameState;
import com.fendatro.entities.Card;
import com.fendatro.entities.Mistake;

import org.junit.jupiter.api.Test;

import tutorial.BTutPage_Static;

/**
 * The tutorials, played as a user follows them: each task done on the piece and cell it points
 * at.
 */
class TutorialTest extends MatchDriver {

	int page() {
		return run.get(() -> match.BTutControl.getCurPage());
	}

	int segment() {
		// Segment within the page that is current now, so it changes as the tutorial text
		// advances.
		return run.get(() -> match.BTutControl.getPage(match.BTutControl.getCurPage()).getCurSegment());
	}

	/**
	 * Does what the tutorial asks next, once it is ready for it.
	 */
	String step() {
		GameState state = run.get(() -> match.state);
		int task = run.get(() -> match.curTutTask == null ? -1 : match.curTutTask.getTaskNumber());
		// Built before acting, so it describes the state the step responded to rather than the
		// state afterwards.
		String where = "page " + page() + ", segment " + segment() + ", task " + task + ", " + state;
		if (state == GameState.TUTSTATIC) {
			// Static text pages advance on a centre tap, but a clear page gets no tap and is left
			// to move on by itself.
			if (run.get(() -> match.BTutControl.getPage(match.BTutControl.getCurPage()) instanceof BTutPage_Static
					&& !((BTutPage_Static) match.BTutControl.getPage(match.BTutControl.getCurPage())).isClearPage())) {
				run.tap(640, 360);
			}
		} else if (state == GameState.PAUSED) {
			// Waits until the pause panel has slid fully in, where slideY equals -slideComplete,
			// before tapping its button.
			run.waitFor(() -> match.slideY == -match.slideComplete, 10);
			run.tap(1100, 680); // back to the game; on task 5 any tap continues
		} else if (state == GameState.RUNNING) {
			if (task == 1 || task == 2 || task == 6) {
				// Tasks 1, 2 and 6 need the turn switch to be over and the cards glowing, unless
				// the game has already finished.
				run.waitFor(() -> match.gameFinished || !match.switchPlayer && match.cardsGlown, 20);
			}
			if (run.get(() -> match.gameFinished) || task == 0) {
				run.tap(640, 360);
			} else if (task == 1) {
				Card target = (Card) run.get(() -> match.curTutTask.getTargetEnt());
				run.tap((int) target.getX(), (int) target.getY());
			} else if (task == 2) {
				int cell = run.get(() -> match.curTutTask.getTargetSpace());
				run.tap(cellX(cell), cellY(cell));
			} else if (task == 4) {
				// An upward drag from the bottom edge through four points.
				run.drag(640, 700, 640, 600, 640, 400, 640, 200);
			} else if (task == 6 && run.get(() -> !match.curPlayer && firstInHand(false) != null)) {
				tapPlay(false);
			}
		}
		// Ten frames let the game react before the next read.
		run.frames(10);
		return where;
	}

	@Test
	void basicTutorialToItsEnd() {
		run.tap(640, 360); // the tutorial page's start
		match = (GameWorld) run.world();
		assertTrue(match.TutorialMode);
		boolean steppedBack = false;
		String where = "";
		// 300000 ms gives a five-minute limit.
		long end = System.currentTimeMillis() + 300000;
		while (System.currentTimeMillis() < end && !(run.game.getScreen() instanceof MenuScreen)) {
			// Reads -1 outside RUNNING, so the wrong-tap detour runs only while the game accepts
			// moves.
			int task = run.get(() -> match.curTutTask == null || match.state != GameState.RUNNING ? -1 : match.curTutTask.getTaskNumber());
			if (task == 1 && !steppedBack) {
				// The first piece to pick: a wrong tap, then a step back to the text before it.
				run.waitFor(() -> !match.switchPlayer && match.cardsGlown && match.backArrowA > 0, 20);
				run.tap(640, 700);
				assertTrue(run.get(() -> match.EntityList.stream().anyMatch(e -> e instanceof Mistake)));
				int before = segment();
				// The back arrow is tapped at x 20 and its current y, which must move the tutorial
				// back one segment.
				run.tap(20, run.get(() -> match.backArrowY));
				assertEquals(before - 1, segment());
				steppedBack = true;
			}
			where = step();
		}
		// On timeout the match's turn and animation flags are appended to the message.
		if (!(run.game.getScreen() instanceof MenuScreen)) {
			where += run.get(() -> "; switching " + match.switchPlayer + ", glown " + match.cardsGlown + ", marker " + match.playerMarkerPos
					+ ", actions " + match.ActionList.size() + ", computer moving " + match.compMovingCard
					+ ", colours catching up " + match.CardList.stream().filter(c -> !c.isColorEqual()).count());
		}
		assertTrue(steppedBack);
		assertTrue(run.game.getScreen() instanceof MenuScreen, where);
		assertFalse(run.game.isTutorialOn());
	}

	@Test
	void specialPiecesTutorialRuns() {
		// The special pieces tutorial is tapped only after the full version is set.
		run.run(() -> run.game.setFullVersion(true));
		run.tap(640, 333); // the special pieces button under the tutorial's
		match = (GameWorld) run.world();
		assertTrue(run.game.isSpecialPiecesTut());
		// This tutorial deals five pieces with a non-zero special.
		assertEquals(5, run.get(() -> match.CardList.stream().filter(c -> c.getSpecial() != 0).count()));
		long end = System.currentTimeMillis() + 300000;
		String where = "";
		while (System.currentTimeMillis() < end && !(run.game.getScreen() instanceof MenuScreen)) {
			where = step();
		}
		assertTrue(run.game.getScreen() instanceof MenuScreen, where);
	}
}
