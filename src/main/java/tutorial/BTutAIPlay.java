/*
 * Pairs a card with an int board value, both set by the package-private constructor and read
 * through getters.
 */
package tutorial;

import com.fendatro.entities.Card;

public class BTutAIPlay {
    Card cardToPlay;
    int boardVal;
    BTutAIPlay(Card card, int bVal){
        cardToPlay = card;
        boardVal = bVal;
    }

    public Card getCardToPlay() {
        return cardToPlay;
    }

    public int getBoardVal() {
        return boardVal;
    }
}
