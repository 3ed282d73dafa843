/*
 * Builds a ColorRing on a bare SatureGame and stages an attacker and a target with their split
 * flags; findPosition for a new piece then takes those staged values into card_Att, split_Att and
 * split_Targ. The second round swaps the roles and flags to check that the ring follows the new
 * staging and not the previous one.
 */
package com.fendatro.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fendatro.saturelibgdx.SatureGame;
import com.fendatro.saturelibgdx.desktop.DesktopActions;

import org.junit.jupiter.api.Test;

/**
 * The ring's markers, as GameWorld stages them for each colour change of a placed piece.
 */
class ColorRingTest {
	SatureGame game = new SatureGame(new DesktopActions(), 1, 1280, 720);
	ColorRing ring = new ColorRing(game, 640, 700);

	@Test
	void aNewPlacedPieceShowsTheStagedSplitSides() {
		Card attacker = new Card(game), target = new Card(game);
		ring.setCard_Att(attacker, true);
		ring.setCard_Targ(target, false);
		// A fresh Card stands for the piece just placed.
		ring.findPosition(new Card(game));
		assertSame(attacker, ring.card_Att);
		assertEquals(true, ring.split_Att, "the attacker's split side");

		ring.setCard_Att(target, false);
		ring.setCard_Targ(attacker, true);
		ring.findPosition(new Card(game));
		assertEquals(false, ring.split_Att, "the next attacker's side");
		assertEquals(true, ring.split_Targ, "the next target's split side");
	}
}
