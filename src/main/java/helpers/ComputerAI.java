package helpers;

import com.fendatro.entities.Card;
import com.fendatro.entities.Entity;
import com.fendatro.entities.HSV;
import com.fendatro.saturelibgdx.SatureGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The computer's side, player true. It tries each of its unplaced pieces on each free cell,
 * resolves the colours as GameWorld.CardRes does on the hex board and values the play by the
 * computer's share of the round tally. The search takes one piece per call of OnLoop.
 */
public class ComputerAI {
	SatureGame game;
	Entity EmptySpace;
	Entity WallSpace;
	List<Entity> gameBoard;
	List<Card> cardList;
	List<ComputerPlay> playList;
	/**
	 * Pieces searched so far; -2 starts a new search.
	 */
	int curCardNum;
	int boardWidth;
	int boardHeight;

	public ComputerAI(SatureGame game, Entity empty, Entity wall) {
		this.game = game;
		EmptySpace = empty;
		WallSpace = wall;
		playList = new ArrayList<ComputerPlay>(0);
		curCardNum = -2;
	}

	/**
	 * Returns true once the play list for the current position is complete, best play first.
	 */
	public boolean OnLoop(float deltaTime) {
		if(curCardNum == -2) {
			playList.clear();
			curCardNum = 0;
			boardWidth = game.getBoardWidth();
			boardHeight = game.getBoardHeight();
		}
		if(curCardNum < cardList.size()) {
			Card card = cardList.get(curCardNum);
			curCardNum++;
			if(card.getPlayer() && !card.isPlaced()) {
				for(int b = 0; b < gameBoard.size(); b++) {
					if(gameBoard.get(b) == EmptySpace) {
						playList.add(new ComputerPlay(card, b, tryPlay(card, b)));
					}
				}
			}
			if(curCardNum == cardList.size()) {
				Collections.sort(playList);
			}
		}
		return curCardNum >= cardList.size();
	}

	/**
	 * The computer's share after card is placed on pBoard. Every piece works on a copy of its
	 * colour, and gets its own colour back afterwards.
	 */
	float tryPlay(Card card, int pBoard) {
		int cSize = cardList.size();
		HSV[] savedHSV = new HSV[cSize];
		float[] savedSplitH = new float[cSize];
		for(int c = 0; c < cSize; c++) {
			Card saved = cardList.get(c);
			savedHSV[c] = saved.getMyHSV();
			savedSplitH[c] = saved.getMySplitH();
			HSV copy = new HSV();
			copy.setH(savedHSV[c].getH());
			copy.setS(savedHSV[c].getS());
			copy.setV(savedHSV[c].getV());
			saved.setMyHSV(copy);
		}
		gameBoard.set(pBoard, card);
		// bombs resolve later, when their fuse runs out
		if(card.getSpecial() != 4) {
			resolve(card, pBoard);
		}
		float value = computerShare();
		gameBoard.set(pBoard, EmptySpace);
		for(int c = 0; c < cSize; c++) {
			cardList.get(c).setMyHSV(savedHSV[c]);
			cardList.get(c).setMySplitH(savedSplitH[c]);
		}
		return value;
	}

	/**
	 * The two passes of GameWorld.CardRes: the placed piece's arrows mix its neighbours, then the
	 * neighbours' arrows that point back mix the placed piece.
	 */
	void resolve(Card cardP, int pBoard) {
		for(int pass = 0; pass < 2; pass++) {
			for(int x = -1; x <= 1; x++) {
				for(int y = 0; y <= 1; y++) {
					// Arrow of the placed piece toward (x, y): 2,1,0 above and 3,4,5 below.
					int aVal = (y == 0) ? 1 - x : 4 + x;
					int ahVal = (aVal + 3) % 6;
					int bVal = neighbour(pBoard, x, y);
					if(bVal == -1 || gameBoard.get(bVal) == EmptySpace || gameBoard.get(bVal) == null
							|| !gameBoard.get(bVal).isCard()) continue;
					Card cardT = (Card) gameBoard.get(bVal);
					if(pass == 0) {
						if(cardP.getArrows()[aVal]
								&& (cardT.getPlayer() != cardP.getPlayer() || cardP.getSpecial() == 2 || cardP.getSpecial() == 4)
								&& cardT.getSpecial() != 2 && cardT.getSpecial() != 3 && cardT.getSpecial() != 4) {
							mix(cardP, cardT, aVal, ahVal);
						}
					} else if((cardT.getPlayer() != cardP.getPlayer() || cardT.getSpecial() == 2) && cardT.getArrows()[ahVal]
							&& cardP.getSpecial() != 3 && cardP.getSpecial() != 2 && cardP.getSpecial() != 4
							&& cardT.getSpecial() != 4 && cardT.getSpecial() != 3) {
						mix(cardT, cardP, ahVal, aVal);
					}
				}
			}
		}
	}

	/**
	 * cardA's arrow arrowA mixes cardB on its side sideB; a split piece takes the hue on the
	 * struck half only.
	 */
	void mix(Card cardA, Card cardB, int arrowA, int sideB) {
		HSV mixed = game.MixCard(cardA, cardB, arrowA);
		if(cardB.getSpecial() == 5 && game.isOnSplit(cardB, sideB)) {
			cardB.setMySplitH(mixed.getH());
			cardB.getMyHSV().setS(mixed.getS());
			cardB.getMyHSV().setV(mixed.getV());
		} else {
			cardB.setMyHSV(mixed);
		}
	}

	/**
	 * The cell next to pBoard in column step x and row side y (0 above, 1 below), or -1 off the
	 * board. Odd columns sit half a hex lower.
	 */
	int neighbour(int pBoard, int x, int y) {
		int stripPos = pBoard % boardWidth;
		int row = pBoard / boardWidth;
		if(x == -1 && stripPos == 0) return -1;
		if(x == 1 && (pBoard + x) % boardWidth == 0) return -1;
		if(y == 0 && row == 0 && (x == 0 || stripPos % 2 == 1)) return -1;
		if(y == 1 && row == boardHeight - 1 && (x == 0 || stripPos % 2 == 0)) return -1;
		int bVal = pBoard + x;
		if(x == 0 || y != stripPos % 2) {
			bVal += (y == 0) ? -boardWidth : boardWidth;
		}
		if(bVal < 0 || bVal >= gameBoard.size()) return -1;
		return bVal;
	}

	/**
	 * The round tally of GameWorld: saturation 30 and above counts S - 15, below S / 2, and
	 * specials 2, 3 and 4 do not count.
	 */
	float computerShare() {
		float total = 0, computer = 0;
		for(Card card : cardList) {
			if(card.getSpecial() == 2 || card.getSpecial() == 3 || card.getSpecial() == 4) continue;
			float add = card.getMyHSV().getS();
			add = (add >= 30) ? add - 15 : add / 2;
			if(card.getPlayer()) computer += add;
			total += add;
		}
		return (total > 0) ? computer / total : 0.5f;
	}

	public void setGameBoard(List<Entity> gameBoard) {
		this.gameBoard = gameBoard;
	}

	public void setCardList(List<Card> cardList) {
		this.cardList = cardList;
	}

	public List<ComputerPlay> getPlayList() {
		return playList;
	}

	public void setCurCardNum(int curCardNum) {
		this.curCardNum = curCardNum;
	}
}
