package helpers;

import com.fendatro.entities.Card;

/**
 * One move the computer can make: a piece, the cell it goes to and the computer's share of the
 * colour the board would hold afterwards. Sorts best first.
 */
public class ComputerPlay implements Comparable<ComputerPlay> {
	Card cardToPlay;
	int boardPos;
	float value;

	public ComputerPlay(Card card, int pos, float val) {
		cardToPlay = card;
		boardPos = pos;
		value = val;
	}

	public Card getCardToPlay() {
		return cardToPlay;
	}

	public int getBoardPos() {
		return boardPos;
	}

	@Override
	public int compareTo(ComputerPlay other) {
		return Float.compare(other.value, value);
	}
}
