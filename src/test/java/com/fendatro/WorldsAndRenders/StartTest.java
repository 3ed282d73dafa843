/*
 * Drives the first-launch colour-blind prompt through the game harness: a tap on yes or no records
 * that the question was asked and sets the ring option, and the menu then moves to its main page.
 * After exit, a second harness checks that the answer survives a restart and that the prompt is
 * skipped. A helper uses run.run to check that every glyph of the title strings has non-zero
 * pixels on its font page in each loaded font.
 */
package com.fendatro.WorldsAndRenders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.utils.Array;
import com.fendatro.Screens.GameHarness;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void firstStartAsksOnceAndTheAnswerIsKept() {
		GameHarness run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		assertEquals(MenuWorld.MenuState.Prompt, menu.state);
		// The intro track must be the one playing while the prompt is up.
		assertSame(run.game.manager.get("mus_intro.mp3", Music.class), run.game.currentMusic);
		assertTitlesInked(run);

		run.tap(740, 360); // yes
		assertTrue(run.game.isColorBlindAsked());
		assertTrue(run.game.isCBlindRingOn());
		run.waitFor(() -> menu.state == MenuWorld.MenuState.Main, 10);
		assertEquals(0, menu.currentPage);
		run.exit();

		// A plain harness, unlike firstStart, has to open straight on Main with the ring still on,
		// because the earlier answer was stored.
		GameHarness again = new GameHarness();
		MenuWorld next = (MenuWorld) again.world();
		assertEquals(MenuWorld.MenuState.Main, next.state);
		assertTrue(again.game.isCBlindRingOn());
		again.exit();
	}

	/**
	 * Every letter of the big titles (the main page, settings and the three options pages) has ink
	 * on the font page its glyph is drawn from, in every loaded font.
	 */
	static void assertTitlesInked(GameHarness run) {
		run.run(() -> {
			String titles = "sature";
			// The four translation ids are appended to the literal, so every letter of those
			// strings is checked.
			for (int t : new int[] {146, 18, 38, 48}) titles += run.game.getLang().getTranslation(t);
			for (BitmapFont font : run.game.manager.getAll(BitmapFont.class, new Array<BitmapFont>())) {
				// Spaces are removed because a space glyph has no ink to find.
				for (char c : titles.replace(" ", "").toCharArray()) {
					Glyph glyph = font.getData().getGlyph(c);
					Pixmap page = font.getRegion(glyph.page).getTexture().getTextureData().consumePixmap();
					boolean inked = false;
					for (int x = glyph.srcX; x < glyph.srcX + glyph.width; x++) {
						for (int y = glyph.srcY; y < glyph.srcY + glyph.height; y++) {
							// Tests the low byte of each pixel; a single non-zero pixel anywhere
							// in the glyph's rectangle is enough for the letter to pass.
							inked |= (page.getPixel(x, y) & 0xff) != 0;
						}
					}
					// The message names the letter and the font's line height, so a failure shows
					// which of the loaded fonts lacks it.
					assertTrue(inked, "'" + c + "' at " + font.getLineHeight() + " px");
				}
			}
		});
	}

	@Test
	void answeringNoLeavesTheRingOff() {
		GameHarness run = GameHarness.firstStart();
		MenuWorld menu = (MenuWorld) run.world();
		// The no button sits 200 px left of yes; the question still counts as asked, but the ring
		// stays off.
		run.tap(540, 360); // no
		assertTrue(run.game.isColorBlindAsked());
		assertFalse(run.game.isCBlindRingOn());
		run.waitFor(() -> menu.state == MenuWorld.MenuState.Main, 10);
		run.exit();
	}
}
