/*
 * Play-page variant that carries a board, a deck of cards, and flags for turn passing, player
 * control and slider display.
 */
package tutorial;

import com.fendatro.entities.Board;
import com.fendatro.entities.Card;

import java.util.List;

public class BTutPage_Play extends BTutPage {
    /**
     * board and deck start null, and passTurn, playerControl and showSliders start false, until
     * their setters are called.
     */
    Board board;
    List<Card> deck;
    boolean passTurn;
    boolean playerControl;
    boolean showSliders;

    /**
     * The superclass constructor runs first and builds the empty text and segment lists, then
     * playPage is set to true.
     */
    BTutPage_Play(){
        playPage = true;
    }

    public Board getBoard() {
        return board;
    }

    public List<Card> getDeck() {
        return deck;
    }

    public boolean isShowSliders() {
        return showSliders;
    }

    public boolean isPlayerControl() {
        return playerControl;
    }

    public boolean isPassTurn() {
        return passTurn;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getDeck.
     */
    public void setDeck(List<Card> deck) {
        this.deck = deck;
    }

    public void setShowSliders(boolean showSliders) {
        this.showSliders = showSliders;
    }

    public void setPlayerControl(boolean playerControl) {
        this.playerControl = playerControl;
    }

    public void setPassTurn(boolean passTurn) {
        this.passTurn = passTurn;
    }
}
