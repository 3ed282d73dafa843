package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.fendatro.Screens.GameHarness;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void firstStartAsksOnceAndTheAnswerIsKept() {
		GameHarness run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		assertEquals(MenuWorld.MenuState.Prompt, menu.state);
		assertSame(run.game.manager.get("mus_intro.mp3", Music.class), run.game.currentMusic);

		run.tap(740, 360); // yes
		assertTrue(run.game.isColorBlindAsked());
		assertTrue(run.game.isCBlindRingOn());
		run.waitFor(() -> menu.state == MenuWorld.MenuState.Main, 10);
		assertEquals(0, menu.currentPage);
		run.exit();

		GameHarness again = new GameHarness();
		MenuWorld next = (MenuWorld) again.world();
		assertEquals(MenuWorld.MenuState.Main, next.state);
		assertTrue(again.game.isCBlindRingOn());
		again.exit();
	}

	@Test
	void answeringNoLeavesTheRingOff() {
		GameHarness run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		run.tap(540, 360); // no
		assertTrue(run.game.isColorBlindAsked());
		assertFalse(run.game.isCBlindRingOn());
		run.waitFor(() -> menu.state == MenuWorld.MenuState.Main, 10);
		run.exit();
	}
}
