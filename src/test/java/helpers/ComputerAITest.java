/*
 * Builds a 3x1 board and a card list, hands both to ComputerAI, repeats OnLoop until it reports
 * done, and checks the ranked play list. The tests check which card and cell rank first, that
 * searching leaves piece colours and the board untouched, and how an enemy arrow and a time bomb
 * (special 4) change values.
 */
package helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fendatro.entities.Board;
import com.fendatro.entities.Card;
import com.fendatro.entities.Entity;
import com.fendatro.entities.HSV;
import com.fendatro.saturelibgdx.SatureGame;
import com.fendatro.saturelibgdx.desktop.DesktopActions;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x1 board: the human's bright red piece on cell 0, cells 1 and 2 free. From cell 1 an arrow 3
 * points at cell 0; cell 2 touches only cell 1.
 */
class ComputerAITest {
	SatureGame game = new SatureGame(new DesktopActions(), 1, 1280, 720);
	/**
	 * Two distinct entities mark empty and wall cells and are shared by the board and the AI.
	 */
	Entity empty = new Entity(), wall = new Entity();
	Board board = new Board(3, 1, empty, wall);
	List<Card> cards = new ArrayList<Card>();
	ComputerAI ai = new ComputerAI(game, empty, wall);

	Card card(boolean player, float hue, int special, int... arrows) {
		Card card = new Card(game);
		card.setPlayer(player);
		card.getMyHSV().setH(hue);
		card.setSpecial(special);
		for (int a : arrows) {
			card.getArrows()[a] = true;
		}
		cards.add(card);
		return card;
	}

	List<ComputerPlay> search() {
		// Each search sets the board size on the game and hands the AI the current board contents
		// and cards.
		game.setBoardWidth(3);
		game.setBoardHeight(1);
		ai.setGameBoard(board.getBoardContents());
		ai.setCardList(cards);
		// The search runs in slices until OnLoop returns true.
		while (!ai.OnLoop(1)) { }
		return ai.getPlayList();
	}

	@Test
	void theMoveThatMixesTheEnemyRanksFirstAndColoursStay() {
		Card enemy = card(false, 0, 0);
		enemy.setPlaced(true);
		board.getBoardContents().set(0, enemy);
		card(true, 180, 0);
		Card attacker = card(true, 180, 0, 3);
		HSV enemyColour = enemy.getMyHSV();

		List<ComputerPlay> plays = search();

		// Two hand pieces times two free cells gives four plays.
		assertEquals(4, plays.size());
		assertSame(attacker, plays.get(0).getCardToPlay());
		assertEquals(1, plays.get(0).getBoardPos());
		// The enemy's HSV object and saturation are unchanged, and cell 1 is still empty, so the
		// search tried moves without applying them.
		assertSame(enemyColour, enemy.getMyHSV());
		assertEquals(95, enemy.getMyHSV().getS());
		assertEquals(95, attacker.getMyHSV().getS());
		assertSame(empty, board.getBoardContents().get(1));

		// Resetting the card counter to -2 and clearing the list lets a second search rebuild all
		// four plays.
		ai.setCurCardNum(-2);
		ai.getPlayList().clear();
		assertEquals(4, search().size());
	}

	@Test
	void anEnemyArrowBackMakesACellWorse() {
		// The enemy's arrow 0 reaches a piece placed on cell 1.
		Card enemy = card(false, 0, 0, 0);
		enemy.setPlaced(true);
		board.getBoardContents().set(0, enemy);
		card(true, 180, 0);

		List<ComputerPlay> plays = search();

		// On cell 1 the enemy's arrow 0 mixes the placed piece; cell 2 is out of its reach.
		assertEquals(2, plays.get(0).getBoardPos());
		assertEquals(1, plays.get(1).getBoardPos());
	}

	@Test
	void aTimeBombDoesNotResolveWhenPlaced() {
		Card enemy = card(false, 0, 0);
		enemy.setPlaced(true);
		board.getBoardContents().set(0, enemy);
		// A time bomb whose arrow 3 points at the enemy from cell 1.
		card(true, 180, 4, 3);

		List<ComputerPlay> plays = search();

		// Both cells score the same because placing the bomb mixes nothing.
		assertEquals(plays.get(0).value, plays.get(1).value);
	}
}
