/*
 * Exercises SatureGame's MixCard on cards built with a given hue, saturation and special, and its
 * HSV-to-RGB conversions in both directions.
 */
package com.fendatro.saturelibgdx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fendatro.entities.Card;
import com.fendatro.entities.HSV;
import com.fendatro.entities.RGB;
import com.fendatro.saturelibgdx.desktop.DesktopActions;

import org.junit.jupiter.api.Test;

/**
 * The mixing and colour conversion rules that every resolution rests on.
 */
class ColourRulesTest {
	SatureGame game = new SatureGame(new DesktopActions(), 1, 1280, 720);

	Card card(float hue, float saturation, int special) {
		Card card = new Card(game);
		card.getMyHSV().setH(hue);
		card.getMyHSV().setS(saturation);
		card.setSpecial(special);
		return card;
	}

	@Test
	void mixingPullsTheHueHalfwayAndCostsSaturation() {
		// Hues 120 and 0 meet halfway at 60.
		HSV mixed = game.MixCard(card(120, 95, 0), card(0, 95, 0), 0);
		assertEquals(60, mixed.getH());
		assertEquals(95 - 22, mixed.getS()); // 120/180 of 85% of 40, cut to a whole 22
		assertEquals(60, mixed.getV()); // S * 2.5 / 3
	}

	@Test
	void specialPiecesMixByTheirOwnRules() {
		HSV blackWhite = game.MixCard(card(0, 95, 1), card(90, 95, 0), 0);
		assertEquals(90, blackWhite.getH());
		// Special 1 takes the other piece's hue, 90, and costs 34 saturation.
		assertEquals(95 - 34, blackWhite.getS());
		// With special 2 the result ends at 85, above the other piece's 65.
		assertEquals(85, game.MixCard(card(0, 95, 2), card(90, 65, 0), 0).getS());
		// Special 4 keeps the other piece's hue but drops saturation to 0 and value to 10.
		HSV bomb = game.MixCard(card(0, 95, 4), card(90, 65, 0), 0);
		assertEquals(90, bomb.getH());
		assertEquals(0, bomb.getS());
		assertEquals(10, bomb.getV());
	}

	@Test
	void hsvAndRgbConvertBothWays() {
		HSV hsv = new HSV();
		hsv.setH(240);
		hsv.setS(50);
		hsv.setV(80);
		RGB rgb = game.HSVtoRGB(hsv);
		// V 80 gives a top channel of 0.8; S 50 halves that for the lowest channel, 0.8 × (1 −
		// 0.5) = 0.4, and hue 240 makes blue the top channel.
		assertEquals(0.4f, rgb.getR(), 1e-6);
		assertEquals(0.8f, rgb.getB(), 1e-6);
		HSV back = game.RGBtoHSV(rgb);
		assertEquals(240, back.getH());
		assertEquals(50, back.getS());

		// At zero saturation every channel equals V, a grey of 0.8.
		hsv.setS(0);
		RGB grey = game.HSVtoRGB(hsv);
		assertEquals(0.8f, grey.getR(), 1e-6);
		assertEquals(0.8f, grey.getG(), 1e-6);
	}
}
