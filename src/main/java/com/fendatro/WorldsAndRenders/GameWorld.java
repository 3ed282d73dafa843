/*
 * Runs one match of a two-player color-mixing card game on a square or hex grid. It generates
 * walls and a deck, takes turns from touch input or a computer opponent, mixes colors between
 * neighbouring cards along their arrows, and animates round endings and tutorial pages. update
 * dispatches on GameState: BOARDGEN builds the board one random step at a time and hands over to
 * RUNNING once growBoardLoop has faded everything in. In RUNNING, touch handlers call placeCard,
 * whose CardRes queues CardAct entries; updateRunning applies them one by one before switchPlayer
 * lets the turn pass. gameBoard is a row-major list (index = boardWidth*row + column) shared with
 * ComputerAI, holding cards or the EmptySpace and WallSpace sentinels, which are compared by
 * identity.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.fendatro.Screens.MenuScreen;
import com.fendatro.entities.Board;
import com.fendatro.entities.Card;
import com.fendatro.entities.CardAct;
import com.fendatro.entities.ColorField;
import com.fendatro.entities.ColorParticle;
import com.fendatro.entities.ColorRing;
import com.fendatro.entities.Entity;
import com.fendatro.entities.HSV;
import com.fendatro.entities.HexGlow;
import com.fendatro.entities.Mistake;
import com.fendatro.entities.Pointer;
import com.fendatro.entities.RGB;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.CardPalette;
import helpers.ComputerAI;
import helpers.DeckPalettes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import tutorial.BTutAIPlay;
import tutorial.BTutHighlight;
import tutorial.BTutImage;
import tutorial.BTutPage;
import tutorial.BTutPage_Play;
import tutorial.BTutPage_Static;
import tutorial.BTutSegment;
import tutorial.BTutTask;
import tutorial.BTutText;
import tutorial.BTutorialControl;

public class GameWorld extends World {

	/**
	 * Starting in BOARDGEN makes the first update call step board generation; the constructor
	 * switches to TUTSTATIC or TUTGEN when the tutorial is on.
	 */
	GameState state=GameState.BOARDGEN;
	GameState pausedState;

	/**
	 * Screen position of the centre of board cell 0, set by positionBoard; snapCard,
	 * getValOnBoard_X/Y and hexBoardPosFromXY all measure from it.
	 */
	int board_X, board_Y;
	/**
	 * Count of cards made in the current generation; it picks palette entries in pairs and decides
	 * which cards receive the round's specials.
	 */
	int cardsGenerated=0;
	int palettesGenerated=-1;
	
	/**
	 * Flipped before each generated card, so consecutive cards alternate between the two players
	 * and each player gets half the deck.
	 */
	boolean genPlayer=false;
	/**
	 * When set, every check of the form TutorialMode && !tutOG is skipped, and the constructor
	 * opens in TUTSTATIC instead of TUTGEN.
	 */
	boolean tutOG=false;
	

	/**
	 * Sizes derived in setScale; cardSize and hexHeight are forced even so the halves used in
	 * positioning are exact.
	 */
	int cardSize;
	int hexHeight;
	int hexWidth;
	
	/**
	 * Number of wall cells for the round, kept even by initBoardSettings.
	 */
	int wallCount;

	/**
	 * Set once the current player's unplaced cards have been given glows. Input in touchDown and
	 * the computer turn both wait for it, and passing the turn clears it.
	 */
	boolean cardsGlown = false;

	int boardWidth;
	int boardHeight;
	boolean gameFinished=false;
	
	
	
	
	/**
	 * statScreen marks the final-results phase of ROUNDOVER. switchPlayer is set by placeCard and
	 * keeps updateRunning waiting for color animations before the turn passes.
	 */
	boolean statScreen=false, switchPlayer=false;
	int playerTwoWins=0, playerOneWins=0;
	int compTimer_setting, compPlayChosen;

	/**
	 * winningPlayer false means the player whose cards have getPlayer() false won the round.
	 */
	boolean winningPlayer, compMovingCard;
	/**
	 * readyWait is the random delay before the next board-generation step; readyTimer cycles from
	 * 0 to 80 to drive ellipsisDraw.
	 */
	float compTimer, readyWait, readyTimer;
	int ellipsisDraw, totalCards_bright, totalCards_dull;
	/**
	 * Slides between 0 (player false's side) and 1 (player true's side); computerTurn only acts
	 * when it is exactly 1.
	 */
	float playerMarkerPos=0.5f;
	/**
	 * alphaBoardTimer rises during grow-in and falls during fade-outs. alphaTapTimer starts
	 * negative to delay the blinking tap prompt, then wraps at 510.
	 */
	float alphaBoardTimer, alphaTapTimer;
	float playerMarkerGlow=1.0f;
	float avgArr_bright, avgArr_dull, scale;
	Random randGen;

	/**
	 * Running hue that each generated card advances, spreading hues across the deck.
	 */
	int randText, randHue;
	boolean generatingCards;
	
	boolean lFrank=false;
	float lFrankHue=0.f;

	/**
	 * Copied from the tutorial page and set when normal play starts; touchDown and touchUp ignore
	 * board input while it is false.
	 */
	boolean playerControl;
	/**
	 * actTimer spaces successive color actions; colorRingTimer holds each action while the color
	 * ring is shown.
	 */
	float actTimer=0f;
	float colorRingTimer;
	int dragInit_X, dragInit_Y;
	
	/**
	 * slideActive is true while a finger drags the pause panel. slideY is the panel's offset: 0
	 * when closed, -slideComplete when fully open. slideArrows is the upward-drag hint, capped at
	 * 75.
	 */
	boolean slideActive;
	int slideY;
	int slideArrows;
	int slideComplete, dragPrev, dragDeep_Y, dragShallow_Y;
	/**
	 * True when the last settled drag direction was downward, toward opening the panel; see
	 * setDragDir.
	 */
	boolean dragDir;
	/**
	 * Pulse factor between 1 and 1.2, used while a card is selected or dragged.
	 */
	float openSpaceAnim_Pos;
	boolean openSpaceAnim_Dir;
	boolean dragMiddleNotice;
	
	/**
	 * Subtracted from the hex column and row pitch, shrinking the spacing between neighbouring
	 * hexes by that many pixels.
	 */
	int boardPosAdjX=1;
	int boardPosAdjY=0;
	
	int destBoardVal;
	
	/**
	 * Sentinels placed in gameBoard for empty and wall cells. They are compared by reference, so
	 * the same instances must reach Board, ComputerAI and BTutorialControl.
	 */
	Entity EmptySpace = new Entity(), WallSpace = new Entity();
	/**
	 * Per-cell grow-in progress (0 to 100) and whether each cell has started growing, both built
	 * by growBoardInit.
	 */
	boolean[] boardGrowing;
	int[] boardGrowths;
	int wallsGenerated=0, curPalette;

	ComputerAI computerAI;
	/**
	 * boardInvisibleList holds cell indices not yet growing; arrowPools holds the arrow total of
	 * each pool in cardPools.
	 */
	List<Integer> boardInvisibleList, arrowPools;
	/**
	 * Cards grouped so arrow totals can be balanced among cards that share a palette entry, player
	 * and brightness.
	 */
	List<List<Card>> cardPools;
	
	

	

	
	float backArrowA;
	/**
	 * poolsAdjusted is the index of the pool currently being balanced in updateBoardGen.
	 */
	int backArrowY, poolsAdjusted;

	List<Entity> gameBoard;
	List<Entity> EntityList;

	/**
	 * DragEnt is the card being dragged and SelEnt the selected card. PlacedCard is the last
	 * placed card, used to position the color ring; ActingCard is the card whose action was last
	 * applied. compCard is the computer's moving card, and glowCard the tutorial card given
	 * repeating glows.
	 */
	Card DragEnt, PlacedCard, SelEnt, ActingCard, compCard, glowCard;
	List<Card> CardList;

	/**
	 * Cards not yet revealed by growBoardLoop.
	 */
	List<Card> InvisibleList;

	/**
	 * Each player's cards for the round-over display, filled by finScreenInit; updateRoundOver
	 * indexes both lists with one counter.
	 */
	List<Card> finPlayOneCards;
	List<Card> finPlayTwoCards;
	
	
	/**
	 * Queue of color changes from CardRes, applied front first in updateRunning.
	 */
	List<CardAct> ActionList;
	List<ColorParticle> particleList;
	float particleTimer, flashAdj;

	/**
	 * colorFieldList holds the end-of-round color bands, fieldRGBList the colors they are built
	 * from, and fieldsCollapsed counts bands told to collapse.
	 */
	List<ColorField> colorFieldList;
	List<RGB> fieldRGBList;

	int fieldsCollapsed;

	Pointer pointer;

	/**
	 * Glows on cards or spaces; computerTurn waits until the first one reports endCheck.
	 */
	List<HexGlow> hexGlowList;
	ColorRing cRing;
	
	float dragMiddleA;
	/**
	 * Sizes and centre positions of the mute and share buttons; touchUp passes a 100*scale box
	 * around each centre to inBounds.
	 */
	int mute_w, mute_h, mute_x, mute_y;
	int share_w, share_h, share_x, share_y;
	
	/**
	 * Board colors chosen by setBoardStyle and, when lFrank is set, rewritten every frame by
	 * updateLFrank.
	 */
	Color bgShade, wallDkShade, wallLtShade, linesShade, squareLineShade, spaceShade, textShade;

	DeckPalettes palettes;
	/**
	 * Special ids for this round, stored as setting index plus 1 so that 0 stays "no special". The
	 * first two cards generated for each id receive it, one for each player.
	 */
	List<Integer> specialsActive;
	/**
	 * Board index given repeating glows in the tutorial, or -1 for none.
	 */
	int glowSpace;
	
	int numCards;
	/**
	 * Set after a bomb explodes so the following turn switch does not tick the remaining bombs a
	 * second time.
	 */
	boolean bombsResolved;

	/**
	 * Current screen-shake offset and the offset it moves toward.
	 */
	int xShake, yShake;
	int xShakeTarg, yShakeTarg;

	/**
	 * shakeTimer counts down from shakeTimerSet after a bomb's action is applied.
	 */
	float shakeTimer, shakeTimerSet;
	/**
	 * Displayed score, which ticks one point at a time toward game.calculateScore() on the results
	 * screen.
	 */
	int formerScore;
	float scoreTickTimer;
	/**
	 * The computer card's target position and per-axis speeds, set in computerTurn.
	 */
	int comp_Xdest,comp_Ydest;

	float comp_Xsp, comp_Ysp;
	GameRenderer renderer;


	// FOR TUTORIAL
	boolean curPlayer;	
	/**
	 * TutorialMode mirrors game.isTutorialOn(). passTurn enables the turn marker and player
	 * switching. showSliders is read from tutorial pages and set when play starts.
	 */
	boolean TutorialMode = false, passTurn, showSliders;
	BTutorialControl BTutControl;
	Pointer tapContArrow;
	List<Pointer> pointerList;
	/**
	 * Task and scripted computer play of the current tutorial segment, set by newTutSegment.
	 */
	BTutTask curTutTask;
	BTutAIPlay curTutAIPlay;

	/**
	 * Recomputes sizes only when the requested scale differs from the current one. cardSize is 160
	 * scaled and then made even: a resulting scale of 1.01 gives (int)161.6 = 161, which becomes
	 * 160. hexWidth here is half a card; positionBoard replaces it with three quarters of a card
	 * in hex mode. Meshes are rebuilt only after setRenderer has supplied a renderer, so the call
	 * from the constructor changes sizes only.
	 */
	private void setScale(float adjust) {

		if(scale != SatureGame.getNativeScale() * adjust) {
			
			SatureGame.setScale(SatureGame.getNativeScale() * adjust);
			scale = SatureGame.getScale();
			cardSize= (int)(scale * 160f);
			
			if(cardSize%2==1) {
				cardSize --;
			}
			hexHeight = (int)(scale * HEX_HEIGHT);
			
			if(hexHeight%2==1) {
				hexHeight --;
			}
			hexWidth = cardSize/2;
			
			if(renderer != null) {
				renderer.genMeshes(scale);
			}
		}
	}
	
	/**
	 * Settings index 0 picks the board size and index 1 the wall amount; a setting of 3 in either
	 * means a random choice from 0 to 2. The tutorial always uses the 6 by 5 board, and the 7 by 6
	 * board drops the scale to 0.85.
	 */
	private void initBoardSettings() {
		
		int sizeSetting;
		
		
		
		if(!game.isTutorialOn()){
			sizeSetting = game.getBoardSettings()[0];
		} else {
			sizeSetting = 1;
		}

		if(sizeSetting == 3) {
			sizeSetting = randGen.nextInt(3);
		}

		if(sizeSetting ==0) {
			boardWidth=5;
			boardHeight=4;
		} else if(sizeSetting ==1) {
			boardWidth=6;
			boardHeight=5;
		} else if(sizeSetting ==2) {
			
			boardWidth=7;
			boardHeight=6;
			
			setScale(0.85f);
		}
		
		game.setBoardWidth(boardWidth);
		game.setBoardHeight(boardHeight);

		int wallSetting = game.getBoardSettings()[1];
		if(wallSetting == 3) {
			wallSetting = randGen.nextInt(3);
		}

		// Walls start at a third of the cells, rounded up to even: 6x5 gives 10, 5x4 gives
		// (int)6.67 = 6, 7x6 gives 14. Wall settings 1 and 2 add 2 or 4 more. Every size has an
		// even cell count, so the free cells are also even and split equally between the players.
		float ratio = 1.f/3.f;
		wallCount = (int)((boardWidth*boardHeight) * ratio);
		wallCount += wallCount % 2;

		if(wallSetting ==1) {
			wallCount +=2;
		} else if(wallSetting ==2) {
			wallCount +=4;
		}

		// Must run after the size is known and before any card is positioned, since board_X and
		// board_Y depend on boardWidth, boardHeight and cardSize.
		positionBoard();

		masterBoard = new Board(boardWidth,boardHeight, EmptySpace, WallSpace);
		gameBoard = masterBoard.getBoardContents();
		// The AI reads this same list, so cards placed on gameBoard are visible to it.
		computerAI.setGameBoard(gameBoard);

		// Free cells divided by four give the number of card pairs in each brightness half. 6x5
		// with 10 walls leaves 20 cells, so there are 5 bright and 5 dull pairs, and numCards is
		// 10, the cards per player.
		totalCards_bright= (int)Math.ceil(((float)(boardWidth*boardHeight)-wallCount)/4);
		totalCards_dull= (int)Math.floor(((float)(boardWidth*boardHeight)-wallCount)/4);

		avgArr_bright=Math.round((avgArrows*totalCards_bright));
		avgArr_dull=Math.round((avgArrows*totalCards_dull));
		numCards= ((boardWidth*boardHeight)-wallCount)/2;

	}

	boolean flawlessVictory;

	Board masterBoard;

	float avgArrows;

	float[] arrowProb;
	int compBoardPos;

	float glowTimer=0.f;
	float trophyAnimTimer;

	float trophyPulseTimer;
	float roundRotateDeg;

	int sat_total, sat_plone;
	int validDragDest;
	
	float satCalc_previous;
	float satCalc_rot;
	
	/**
	 * Order matters here: setScale must come before initBoardSettings, because board placement
	 * uses cardSize. ComputerAI must also be built with the same sentinels before
	 * initBoardSettings hands it the board.
	 */
	public GameWorld(SatureGame game) {
		super(game);

		if(game.isComputerOn()){
			compMovingCard = false;
			compTimer_setting = 0;
			compTimer=compTimer_setting;
		}
		readyWait=0;
		readyTimer=0;
		ellipsisDraw=0;
		randGen = new Random(System.nanoTime());	
		randHue = randGen.nextInt(360);
		generatingCards=true;

		actTimer=0f;
		validDragDest=-1;

		slideActive=false;
		slideY=0;slideArrows=0;
		slideComplete=game.getWindowShort();
		
		openSpaceAnim_Pos=1.f;
		openSpaceAnim_Dir=true;
		

		setScale(1f);
		boardPosAdjX=1;
		boardPosAdjY=0;

		EmptySpace = new Entity();
		WallSpace = new Entity();
		wallsGenerated=0;

		computerAI=new ComputerAI(game, EmptySpace, WallSpace);

		initBoardSettings();
		
		boardInvisibleList = new ArrayList<Integer>(0);

		sat_total=0;
		sat_plone=0;

		// arrowProb[a] is the chance a card gets a arrows. A hex card can have up to 6; a square
		// card up to 8, since its centre slot 4 is never used. Both tables sum to 1.
		int arrTotal=9;

		if(game.isHexOn()) arrTotal=7;

		arrowProb=new float[arrTotal];
		avgArrows=0.f;

		if(game.isHexOn()){
			arrowProb[0]=0.05f;
			arrowProb[1]=0.05f;
			arrowProb[2]=0.25f;
			arrowProb[3]=0.325f;
			arrowProb[4]=0.26f;
			arrowProb[5]=0.04f;
			arrowProb[6]=0.025f;
		} else {
			arrowProb[0]=0.05f;
			arrowProb[1]=0.1f;
			arrowProb[2]=0.2f;
			arrowProb[3]=0.25f;
			arrowProb[4]=0.25f;
			arrowProb[5]=0.05f;
			arrowProb[6]=0.05f;
			arrowProb[7]=0.03f;
			arrowProb[8]=0.02f;
		}

		// Expected arrows per card: 2.915 for the hex table and 3.17 for the square table.
		// updateBoardGen balances pool totals toward this figure.
		for (int a=0; a < arrTotal; a++){
			avgArrows+=a*arrowProb[a];
		}

		EntityList = new ArrayList<Entity>(0);
		CardList = new ArrayList<Card>(0);

		InvisibleList = new ArrayList<Card>(0);

		finPlayOneCards = new ArrayList<Card>(0);
		finPlayTwoCards = new ArrayList<Card>(0);
		
		
		ActionList = new ArrayList<CardAct>(0);	

		particleList = new ArrayList<ColorParticle>(0);
		particleTimer = 0f;
		colorFieldList = new ArrayList<ColorField>(0);
		fieldRGBList = new ArrayList<RGB>(0);
		fieldsCollapsed=0;
		flashAdj = 0f;
		
		hexGlowList = new ArrayList<HexGlow>(0);

		SelEnt = null;
		cardsGenerated=0;
		palettesGenerated=-1;
		genPlayer=false;


		computerAI.setCardList(CardList);

		// The color ring sits centred near the top edge of the window.
		cRing = new ColorRing(game, game.getWindowLong()/2, game.getWindowShort()-5*SatureGame.getScale());
		glowSpace = -1;

		mute_w= 63; mute_h= 60; mute_x = game.getWindowLong()*5/6; mute_y = (int) (mute_h * scale * 1.5f);
		share_w= 56; share_h= 59; share_x = game.getWindowLong()*15/16; share_y = (int) (share_h * scale * 1.25f);

		satCalc_previous = 0f;
		satCalc_rot = 0f;
		
		palettes = game.getPalettes();
		specialsActive = new ArrayList<Integer>(0);

		// Picks a random starting player. initBoardGen flips curPlayer before every round, so
		// rounds alternate from this random start.
		if(!game.isTutorialOn()) {
			randGen = new Random(System.nanoTime());
			int random= (int)(randGen.nextFloat()*2);

			if(random ==0) {
				curPlayer=false;
			} else {
				curPlayer=true;
			}
		}

		//  Build deck and dump it onto board
		initBoardGen();
		
		
		
		//for tutorial
		
		TutorialMode = game.isTutorialOn();
		// The tutorial builds its own page controller and loads page 0, whose board and deck
		// replace the generated ones.
		if(TutorialMode) {
			BTutControl = new BTutorialControl(game, EmptySpace, WallSpace, 0);
			pointerList = new ArrayList<Pointer>(0);
			initTutPage(0,0);
			
			if(tutOG) {
				state = GameState.TUTSTATIC;
			} else {
				state = GameState.TUTGEN;
				
				if(!game.isSpecialPiecesTut()) {
					game.setColorRingOn(false);
				}
			}
		}
		
		bombsResolved = false;
		xShake = 0;
		yShake = 0;
		xShakeTarg = 0;
		yShakeTarg = 0;
		
		// The bomb shake lasts 80, counted down with raw deltaTime in updateShake.
		shakeTimer = 0;
		shakeTimerSet = 80;
		
		// The round-over score animation starts from the score held before this match.
		formerScore = game.calculateScore();
		scoreTickTimer = 0;
	}

	/**
	 * Each state is tested with its own if, so a handler that changes state lets a later handler
	 * run in the same frame; for example, updateBoardGen can switch to RUNNING and updateRunning
	 * then runs at once. The lFrank colors and screen shake update in every state.
	 */
	@Override
	public void update(float delta) {
		updateLFrank(delta);

		if(state == GameState.ROUNDOVER) {
			updateRoundOver(delta);
		}
		if(state == GameState.BOARDGEN) {
			updateBoardGen(delta);
		}
		if(state == GameState.TUTGEN) {
			updateTutGen(delta);
		}
		if(state == GameState.TUTSTATIC) {
			updateTutStatic(delta);
		}
		if(state == GameState.RUNNING) {
			updateRunning(delta);
		}
		if(state == GameState.PAUSED) {
			updatePaused(delta);
		}

		updateShake(delta);
	}

	/**
	 * Resets per-round state before updateBoardGen builds walls and cards. The board list keeps
	 * its size, and every cell becomes EmptySpace.
	 */
	private void initBoardGen() {
		palettes.bootPalettes();

		generatingCards=true; 
		randText = randGen.nextInt(36);
		
		choosePalette();
		
		CardList.clear();
		EntityList.clear();
		for(int c=0;c<gameBoard.size();c++) {
			gameBoard.set(c, EmptySpace);
		}
		
		
		
		// Flipping here makes the starting player alternate from round to round.
		curPlayer = !curPlayer;
		cardsGenerated=0;
		palettesGenerated=-1;
		wallsGenerated = 0;
		arrowPools = new ArrayList<Integer>(0);
		cardPools = new ArrayList<List<Card>>(0);
		poolsAdjusted = 0;
		SelEnt = null;
		ActingCard= null;
		gameFinished= false;
		alphaBoardTimer=0;
		
		
		
		// Each special-piece setting means: 0 off, 1 a one-in-six chance, 2 a one-in-three chance,
		// 3 always on.
		specialsActive.clear();
		for(int s=0;s<game.getSpecialPieces().length;s++) {
			int setting = game.getSpecialPieces()[s];
			if(setting != 0) {
				if(setting == 1) {
					if(randGen.nextInt(6)==0) {
						specialsActive.add((s+1));
					}
				}
				if(setting == 2) {
					if(randGen.nextInt(3)==0) {
						specialsActive.add((s+1));
					}
				}
				if(setting == 3) {
					specialsActive.add((s+1));
				}
			}
			
			
		}
		

		// Settings index 2 picks the board color style.
		setBoardStyle(game.getBoardSettings()[2]);
		
		// A coin flip that swaps which palette deck feeds which player.
		if(randGen.nextInt(2) == 0) {
			deckAssign=true;
		} else {
			deckAssign=false;
		}
	}
	
	boolean deckAssign;
	
	/**
	 * Called each frame in BOARDGEN. After each random delay it performs exactly one step: one
	 * wall attempt, one new card, one arrow adjustment in a pool, or the final layout. Once
	 * generation is over, each expired delay fades the music a little and runs one growBoardLoop
	 * step until the board is complete.
	 */
	private void updateBoardGen(float deltaTime) {
		randGen = new Random(System.nanoTime());
		// readyTimer advances by raw deltaTime and wraps past 80, so ellipsisDraw shows 0 to 3
		// dots in four 20-long phases.
		float intervals=20;
		readyTimer+=deltaTime;

		if (readyTimer > intervals*4){
			readyTimer=0;
		}

		if (readyTimer > intervals*3){
			ellipsisDraw=3;
		} else if (readyTimer > intervals*2){
			ellipsisDraw=2;
		} else if (readyTimer > intervals){
			ellipsisDraw=1;
		} else{
			ellipsisDraw=0;
		}

		if (readyWait-deltaTime > 0){
			readyWait-=deltaTime;
		} else {
			
			// The delay is the product of two uniform values below 3.3, so it ranges from 0 up to
			// about 10.9 and is skewed toward short waits.
			readyWait = randGen.nextFloat()*3.3f*(randGen.nextFloat()*3.3f);

			if(generatingCards){
				int totalArr=9;
				if(game.isHexOn()) totalArr=7;
				
				
				// generate walls first
				if(wallsGenerated != wallCount){
					// If the random cell is already a wall, it is simply retried on a later step,
					// so wallsGenerated counts only real placements.
					int wallPos=randGen.nextInt(boardWidth*boardHeight);
					if(gameBoard.get(wallPos)==EmptySpace){
						gameBoard.set(wallPos,WallSpace);
						wallsGenerated++;
					}
				} else {
					
					//after walls have been made, generate cards
					if(CardList.size()<boardWidth*boardHeight-wallCount){
						
						// The pair index cardsGenerated/2 selects the palette entry: cards 0 and 1
						// share entry 0, cards 2 and 3 share entry 1, and the index wraps with
						// paletteSize.
						palettesGenerated++;
						genPlayer=!genPlayer;
						int deckIndex=0;
						if(genPlayer) deckIndex=1; //determines which palette deck to pull from
						
						if(deckAssign) {
							deckIndex = (deckIndex+1)%2;
						}
						
						
						int paletteSize = palettes.getPaletteList().get(curPalette).get(deckIndex).size();

						CardPalette cPalette = palettes.getPaletteList().get(curPalette).get(deckIndex).get((cardsGenerated/2)%paletteSize);

						Card tempCard = new Card(game);

						tempCard.setPlayer(genPlayer);

						//set special if necessary
						
						if(cardsGenerated < specialsActive.size()*2) {
							
							// The first two cards per special id get that special. With
							// specialsActive [3, 5], cards 0 and 1 become special 3 and cards 2
							// and 3 special 5; later cards take the palette entry's special.
							int spec = cardsGenerated/2;
							tempCard.setSpecial(specialsActive.get(spec));
							
						} else {
							tempCard.setSpecial(cPalette.getSpecial());
						}
						
						boolean brightCard = setHSVFromPalette(cPalette, tempCard, tempCard.getMyHSV(), tempCard.getDispHSV());

						
						
						// Split cards (special 5) get a second hue 140 to 219 degrees past
						// randHue, stored as both the real and the displayed split hue.
						if(tempCard.getSpecial() == 5) {
							
							randHue+=randGen.nextInt(80)+140;
							randHue%=360;
							tempCard.setDispSplitH(randHue);
							tempCard.setMySplitH(randHue);
							
							
						}

						// The arrow count is drawn from arrowProb by cumulative sums. On a square
						// board, aRand 37 gives 0.37, which falls in entry 3's range of 0.35 to
						// 0.60, so the card gets 3 arrows. Special 3 cards get none.
						int aCount=0;
						if(tempCard.getSpecial() != 3){
							int aRand = randGen.nextInt(100);
							float probTtl=0;

							for (int a=0;a<totalArr;a++){
								if(probTtl< aRand/100f && probTtl+arrowProb[a]>aRand/100f){
									aCount=a;
									break;
								}
								probTtl+=arrowProb[a];
							}
							
							tempCard.setaCount(aCount);
							// Picks distinct directions. A direction already set, or square slot
							// 4, is retried by raising ac again, so exactly aCount arrows end up
							// set. Hex directions run from 0 to 5.
							for (int ac=aCount;ac>0;ac--){
								if(game.isHexOn()) {
									aRand = randGen.nextInt(totalArr-1);
								} else {
									aRand = randGen.nextInt(totalArr);
								}
								if(!tempCard.getArrows()[aRand]){
									if(!game.isHexOn()) {
										
										if(aRand!=4){
											tempCard.getArrows()[aRand] = true;
										} else {
											ac++;
										}
										
									} else {
										tempCard.getArrows()[aRand] = true;
									}
								} else {
									ac++;
								}
							}
						} else {
							tempCard.setaCount(0);
						}
						
						CardList.add(tempCard);
						EntityList.add(tempCard);
						// Pool index. Special-phase cards each get their own pool. Otherwise n
						// starts after the special pools and adds 2 per earlier palette entry (4
						// if that entry's saturation is -1, which has bright and dull variants), 1
						// for player false and 2 for bright. With no specials and entries of
						// saturation 80, -1 and 60, a dull player-false card on entry 2 gets 2+4+1
						// = 7.
						int poolCalc;
						if(cardsGenerated >= specialsActive.size() *2) {
							int palette = ((cardsGenerated - specialsActive.size()*2)/2)%paletteSize;
							
							int n=specialsActive.size()*2;
							
							for(int p=0; p<palette; p++) {
								n+=2;
								int sat = palettes.getPaletteList().get(curPalette).get(deckIndex).get(p).getSaturation();
								
								if(sat == -1) {
									n+=2;
								}
							}
							if(!genPlayer) {
								n++;
							}
							if(brightCard) {
								n+=2;
							}
							poolCalc=n;
						} else {
							poolCalc = cardsGenerated;
						}
						
						// Grows both pool lists together until the index exists.
						while(poolCalc>cardPools.size()-1){
							List<Card> tempCList= new ArrayList<Card>(0);
							cardPools.add(tempCList);
							arrowPools.add(0);
						}
						
						cardPools.get(poolCalc).add(CardList.get(CardList.size()-1));
						arrowPools.set(poolCalc, arrowPools.get(poolCalc)+aCount);
						
						cardsGenerated++;
					} else {
						// Balancing visits pools in order, and a pool is done when its total
						// equals ceil(avgArrows*size). A hex pool of two cards has target
						// ceil(5.83) = 6: a total of 4 gains one random arrow per step until it
						// reaches 6, and a total of 7 loses one. A pick that changes nothing just
						// uses up the step. Picking a special 3 card ends that pool.
						if(poolsAdjusted<arrowPools.size()){
							int pA=poolsAdjusted;
							int pSize=cardPools.get(pA).size();			
							if(arrowPools.get(pA)!=(int)Math.ceil(avgArrows*pSize)){
								int cardNum = randGen.nextInt(pSize);
								Card card = cardPools.get(pA).get(cardNum);
								
								if(card.getSpecial()==3) {
									poolsAdjusted++;
								} else {
									
									int arrow;
									if(game.isHexOn()) {
										arrow = randGen.nextInt(totalArr-1);
									} else {
										arrow = randGen.nextInt(totalArr);
									}
									
									// Square slot 4 is the card's own centre and is never toggled.
									if(arrow !=4 || game.isHexOn()) {
										if(arrowPools.get(pA)>avgArrows*pSize){
											if(card.getArrows()[arrow]){
												card.getArrows()[arrow] = false;
												card.setaCount(card.getaCount()-1);
												arrowPools.set(pA, arrowPools.get(pA)-1);
											}
										} else if (arrowPools.get(pA)< avgArrows*pSize){
											if(!card.getArrows()[arrow]){
												card.getArrows()[arrow] = true;
												card.setaCount(card.getaCount()+1);
												arrowPools.set(pA, arrowPools.get(pA)+1);
											}
										}
									}
								}
							} else {
								poolsAdjusted++;
							}
						} else {
							// Generation ends here: cards go to their side columns, the color ring
							// is added after them, and the grow-in starts.
							generatingCards=false;
							positionCards(CardList);
							EntityList.add(cRing);
							growBoardInit();
						}
					}
				}
			} else {

				// Volume drops by 0.04 per deltaTime/5 while the board grows in. When the grow-in
				// completes, the track alternates between two themes from round to round.
				float volSet = (game.currentMusic.getVolume() - 0.04f*(deltaTime/5));

				if(volSet>0) {
					game.currentMusic.setVolume(volSet);
				} else {
					game.currentMusic.setVolume(0);
				}

				if(growBoardLoop(deltaTime)){
					showSliders=true;
					passTurn=true;
					playerControl=true;
					game.setTrackToPlay((game.getTrackToPlay()+1)%2);
					if(game.getTrackToPlay()==1){
						game.playMusic(game.manager.get("mus_chilltheme.mp3", Music.class), true, 1.f);
					} else {
						game.playMusic(game.manager.get("mus_maintheme.mp3", Music.class), true, .9f);
					}

					state = GameState.RUNNING;
				}
			}
		}
	}

	/**
	 * Sets the card's starting color from its palette entry and returns whether the card counts as
	 * bright. Specials other than 0 and 5 get hue 0. Other cards advance randHue by 25 to 84 and
	 * map it into the entry's hue range: a range of 200 to 260 with randHue 90 gives 200 + 60*0.25
	 * = 215. Split cards use the full circle instead. A negative hue, from a negative range
	 * minimum, is wrapped by adding 360.
	 */
	private boolean setHSVFromPalette(CardPalette cPalette, Card tempCard, HSV tempHSV, HSV dispHSV) {
		int sat = cPalette.getSaturation();

		if(tempCard.getSpecial() != 0 && tempCard.getSpecial() != 5){
			tempHSV.setH(0);
		} else {
			randHue+=randGen.nextInt(60)+25;
			if(randHue>360){
				randHue-=360;
			}

			int hue;
			if(tempCard.getSpecial() == 0) {
				hue=(int)(cPalette.getHue_min()+(cPalette.getHue_max()-cPalette.getHue_min())*((float)randHue/360));
			} else {
				hue=(int)(0+((float)randHue/360)*360);
			}

			if(hue <0) {
				hue+= 360;
			}

			tempHSV.setH(hue);
		}
		
		boolean brightCard=false;
		
		// For split cards and for entries with saturation -1, cards past twice totalCards_dull are
		// bright (S 95) and earlier ones dull (S 65). With 5 dull pairs, cards 0 to 9 are dull and
		// cards 10 onward bright. Split cards made in the special phase are always bright.
		if(tempCard.getSpecial() == 5) {
			if(cardsGenerated <specialsActive.size()*2){
				brightCard = true;
			} else if(cardsGenerated +1 > totalCards_dull*2){
				brightCard = true;
			}
			
			if(brightCard) {

				tempHSV.setS(95);

			} else {

				tempHSV.setS(65);

			}
		} else if(sat == -1){

			
			
			if(cardsGenerated+1 > totalCards_dull*2){
				brightCard=true;
			}
			if(brightCard){

				tempHSV.setS(95);

			} else {

				tempHSV.setS(65);

			}
		} else {
			tempHSV.setS(sat);
		}

		// Value is set to five sixths of saturation: S 95 gives V 79 and S 65 gives V 54. The
		// displayed color starts equal to the real one.
		tempHSV.setV((int)(tempHSV.getS()*2.5f/3f));

		dispHSV.setH(tempHSV.getH());
		dispHSV.setS(tempHSV.getS());
		dispHSV.setV(tempHSV.getV());
		return brightCard;
	}

	/**
	 * Per-frame play logic: tutorial overlays, the computer's move, the turn marker, the pulse and
	 * hint fades, entity updates and the queued color actions. Once those are done it handles the
	 * turn switch, bomb fuses and the end of the round. The saturation tally and the pause-panel
	 * spring run every frame.
	 */
	private void updateRunning(float deltaTime) {

		if(TutorialMode) {
			updateTutorial(deltaTime);
		}
		
		// The computer moves only while no switch is pending, its cards are glowing and the first
		// glow has finished.
		if(game.isComputerOn() && !switchPlayer && cardsGlown && hexGlowList.get(0).endCheck()) computerTurn(deltaTime);

		playerMarkerGlow+=0.075f*(deltaTime/5);
		if(playerMarkerGlow>2){
			playerMarkerGlow=0;
		}

		if(!gameFinished){
			// The marker moves 0.05 per frame toward the current player's side. On arrival it
			// glows that player's unplaced cards once, and cardsGlown stays set until the turn
			// passes.
			if(passTurn) {

				//bottom
				if(!curPlayer&&playerMarkerPos>0.f){
					playerMarkerPos-=0.05f;

					//top player
				} else if (curPlayer&& playerMarkerPos<1.f){
					playerMarkerPos+=.05f;
				}

				if(playerMarkerPos > 1.f){
					playerMarkerPos=1.f;
				}

				if(playerMarkerPos < 0.f){
					playerMarkerPos=0.f;
				}
				
				if((playerMarkerPos==0 || playerMarkerPos==1) && !cardsGlown) {
					cardsGlown=true;
					glowCards(curPlayer);
					
					if(curTutAIPlay!= null){
						if(playerMarkerPos==0){
							newTutSegment(1);
						}
					}
					
				}
				
			}
		}
		
		if(!passTurn && TutorialMode) {
			if(!cardsGlown) {
				cardsGlown=true;
				glowCards(false);
			}
		}

		float cap = 1.2f;
		float speed =0.01f;
		
		// The pulse runs only for a human's selection or drag, bouncing between 1 and cap.
		if((SelEnt != null || DragEnt != null) && (!game.isComputerOn() || !curPlayer)) {

			if(openSpaceAnim_Dir){
				openSpaceAnim_Pos+=(deltaTime/5)*speed;
			} else {
				openSpaceAnim_Pos-=(deltaTime/5)*speed;
			}
			
			if(openSpaceAnim_Pos >= cap) {
				openSpaceAnim_Pos = cap;
				openSpaceAnim_Dir = false;
			}
			
			if(openSpaceAnim_Pos <= 1) {
				openSpaceAnim_Pos =1;
				openSpaceAnim_Dir = true;
			}
			
		} else {
			if(openSpaceAnim_Pos!=1) {
				openSpaceAnim_Pos-=(deltaTime/5)*speed;
				if(openSpaceAnim_Pos<1){
					openSpaceAnim_Pos=1;
				}	
			}
			
		}
		if(dragMiddleNotice){
			if(dragMiddleA<1)
				dragMiddleA+=0.2f*(deltaTime/5);
			else
				dragMiddleA=1;
		} else {
			if(dragMiddleA>0)
				dragMiddleA-=0.2f*(deltaTime/5);
			else
				dragMiddleA=0;
		}

		
		
		if(gameFinished) {
			animateColorFields(deltaTime);
		}
		
		
		int gListSize = hexGlowList.size();
		

		HexGlow glow;
		for (int g = 0; g < gListSize; g++){
			glow = hexGlowList.get(g);

			glow.OnLoop(deltaTime);
		}

		// Null or destroyed entities are removed in place; stepping i and the size back keeps the
		// next element from being skipped.
		int eListSize = EntityList.size();
		int i;
		for (i = 0; i < eListSize; i++){

			if((EntityList.get(i) != null) && (!EntityList.get(i).isDestruct()) ){

				EntityList.get(i).OnLoop(deltaTime);

			} else {
				EntityList.remove(i);
				i--;
				eListSize--;
			}
		}

		if(pointer != null) {
			pointer.OnLoop(deltaTime);
		}

		boolean playActions= true;
		if(ActionList.size() > 0) {

			// On the first tutorial page, segments 19 to 22 hold back the queue at set sizes and
			// advance the tutorial, so explanation text appears between individual color changes.
			if(TutorialMode && !tutOG) {
				int curPage = BTutControl.getCurPage();
				if(curPage == 0) {
					int curSeg = BTutControl.getPage(curPage).getCurSegment();
					
					int baseSeg = 19; // for A Prompt
					
					if(curSeg==baseSeg) {
						newTutSegment(1);
						playActions= false;
					}
					
					if(ActionList.size()==3 && curSeg == baseSeg+1) {
						playActions=false;
					} 
					if(curSeg == baseSeg+2 && actTimer <=0 && ActionList.size()==2) {
						playActions=false;
						newTutSegment(1);
					} else if (ActionList.size()==2 && curSeg == baseSeg+3) {
						playActions=false;
					}
				}
			}

			if(playActions) {
				// For each action, once both timers are spent, the ring is aimed at the acting and
				// target cards. If it finds a position relative to PlacedCard, the change waits 11
				// (in deltaTime/5); otherwise it applies in the same frame. After each change,
				// actTimer adds a gap of 15 while more actions remain.
				if(colorRingTimer<=0){
					if(actTimer<=0){

						if(game.isColorRingOn()) {

							boolean isSplit = false;
							if(ActionList.get(0).getCardActing().getSpecial() == 5 && game.isOnSplit(ActionList.get(0).getCardActing(), ActionList.get(0).getArrowActing())) {
								isSplit = true;
							}
							cRing.setCard_Att(ActionList.get(0).getCardActing(), isSplit);
							isSplit = false;

							if(ActionList.get(0).getCardTarget().getSpecial() == 5 && game.isOnSplit(ActionList.get(0).getCardTarget(), ActionList.get(0).getSideTargeted())) {
								isSplit = true;
							}

							cRing.setCard_Targ(ActionList.get(0).getCardTarget(), isSplit);
							if(cRing.findPosition(PlacedCard)){
								colorRingTimer=11;
							} else {
								colorRingTimer=0;
							}
						} else {
							colorRingTimer=0;
						}
					}else{
						actTimer-=(deltaTime/5);
					}
				}

				if(colorRingTimer>=0){
					colorRingTimer-=deltaTime/5;

					if(colorRingTimer<=0){
						ActingCard = ActionList.get(0).getCardActing();

						// Applying a change: the target's real color takes the queued HSV; on a
						// split side, only the split hue plus S and V change. setColorEqual(false)
						// marks the target as still animating, so the turn switch below waits for
						// it.
						ActionList.get(0).getCardTarget().setRevealColor(true);

						boolean splitSide = false;

						if(ActionList.get(0).getCardTarget().getSpecial() == 5 && game.isOnSplit(ActionList.get(0).getCardTarget(), ActionList.get(0).getSideTargeted())) {
							splitSide = true;
						}


						if(!splitSide) {
							ActionList.get(0).getCardTarget().setMyHSV(ActionList.get(0).getHsvToSet());
							ActionList.get(0).getCardTarget().setSplitChanging(false);
						} else {

							ActionList.get(0).getCardTarget().setMySplitH(ActionList.get(0).getHsvToSet().getH());
							ActionList.get(0).getCardTarget().getMyHSV().setS(ActionList.get(0).getHsvToSet().getS());
							ActionList.get(0).getCardTarget().getMyHSV().setV(ActionList.get(0).getHsvToSet().getV());


							ActionList.get(0).getCardTarget().setSplitChanging(true);
						}


						ActionList.get(0).getCardTarget().setColorEqual(false);
						ActionList.get(0).getCardActing().setArrowAnimated(ActionList.get(0).getArrowActing());
						ActionList.get(0).getCardActing().setArrowTimer(14);

						
						
						// Achievements apply only against the computer, outside the tutorial, and
						// only for player false's cards. They are: draining a saturated target to
						// 0 with a non-bomb card, or a special 2 card filling an ally to 100 or
						// reviving a card at 0.
						if(game.isComputerOn() && !game.isTutorialOn() && !ActingCard.getPlayer()) {
							

							if(ActionList.get(0).getCardTarget().getDispHSV().getS()>0 && ActionList.get(0).getHsvToSet().getS() == 0) {
								if(ActingCard.getSpecial() != 4) {
									game.unlockSingleAchievement("CgkIwsjhprocEAIQHg");	
								}
								
							} 
							
							if(ActingCard.getSpecial() == 2) {
								
								if(ActionList.get(0).getCardTarget().getPlayer() == ActingCard.getPlayer() && ActionList.get(0).getCardTarget().getDispHSV().getS()< 100 && ActionList.get(0).getHsvToSet().getS() == 100) {
									game.unlockSingleAchievement("CgkIwsjhprocEAIQJA");
								}
								
								if(ActionList.get(0).getCardTarget().getDispHSV().getS()==0 && ActionList.get(0).getHsvToSet().getS()> 0) {
									game.unlockSingleAchievement("CgkIwsjhprocEAIQJQ");
								}
							}
						} 

						// Once the queue empties, both timers reset so the next placement starts
						// without delay.
						ActionList.remove(0);

						if(ActionList.size() > 0) {
							actTimer = 15;
						} else {
							colorRingTimer=0;
							actTimer=0;
						}

						// Special 2 has its own sound, and other cards play a different sound when
						// they belong to curPlayer. A special 4 also starts the screen shake.
						if(ActingCard.getSpecial() == 2) {
							game.playSFX(game.manager.get("sfx_heal.mp3", Sound.class), 0.9f);
						} else  {
							if(ActingCard.getPlayer() == curPlayer) {
								game.playSFX(game.manager.get("sfx_retaliate.mp3", Sound.class), 1.0f);
							} else {
								game.playSFX(game.manager.get("sfx_attack.mp3", Sound.class), 1.0f);
							}	
						}



						if(ActingCard.getSpecial() == 4) {
							shakeTimer = shakeTimerSet;
							game.playSFX(game.manager.get("sfx_bomb_explode.mp3", Sound.class), 1.0f);
						}	
					}
				}
			}



		} else if(!gameFinished && switchPlayer) {

			// The turn switch waits until every card's displayed color has reached its real color.
			boolean colorsCaughtUp = true;
			int cListSize = CardList.size();
			for (int c = 0; c < cListSize; c++){
				if(!CardList.get(c).isColorEqual()) {
					colorsCaughtUp = false;
				}
			}

			if(colorsCaughtUp) {
				switchPlayer=false;
				cRing.shrinkRing();
				boolean allPlaced = true;
				boolean bombRet=false;
				boolean bombSFX=false;
				for (int c = 0; c < cListSize; c++){
					if(CardList.get(c).isPlaced()){

						// Each switch ticks the fuse of every placed bomb once. A fuse that
						// reaches 0 is located on the board and resolved by CardRes. Its new
						// actions must play first, so switchPlayer is set again and the method
						// returns, and bombsResolved stops the next pass from ticking fuses twice.
						// For example, a 2-turn bomb ticks to 1 on its own placement switch and
						// explodes on the next.
						if(!bombsResolved) {
							if(CardList.get(c).getSpecial() == 4 && CardList.get(c).getBombTurnsLeft()>0) {
								bombSFX=true;
								CardList.get(c).setBombTurnsLeft(CardList.get(c).getBombTurnsLeft()-1);
								if(CardList.get(c).getBombTurnsLeft()==0) {

									for(int h=0;h<boardHeight;h++) {
										for(int w=0;w<boardWidth;w++) {

											int bVal=boardWidth*h+w;

											if(gameBoard.get(bVal).isCard()) {
												Card cardD = (Card) gameBoard.get(bVal);

												if(cardD==CardList.get(c)) {

													//resolve the bomb
													
													CardRes(bVal);
													
													switchPlayer=true;
													bombRet=true;
												}
											}

										}
									}
								}
							}
						}
					} else {
						allPlaced = false;
					}
				}

				if(bombSFX) {
					game.playSFX(game.manager.get("sfx_bomb_tick.mp3", Sound.class), 1.0f);
				}

				if(bombRet) {
					bombsResolved = true;
					return;
				} else {
					bombsResolved = false;
				}

				// Passing the turn clears cardsGlown, so the marker glows the new player's cards
				// when it arrives.
				if(passTurn) {
					curPlayer=!curPlayer;
					cardsGlown=false;
					
					if(TutorialMode && !tutOG) {
						if(curTutTask != null && curTutTask.getTaskNumber() == 7) {
							newTutSegment(1);
						}
					}
					
				}
				// All cards placed ends the round. The tap prompt is held back (-1000, or -250 in
				// the tutorial), and fieldRGBList collects the final colors of specials 0, 1 and
				// 5, with a split card adding its second color.
				if(allPlaced){
					gameFinished=true;
					
					if(particleList.size() ==0) {
						flashAdj=0.f;
					}

					if(!TutorialMode) {
						alphaTapTimer=-1000;
					} else {
						//tutorial wait
						alphaTapTimer=-250;
					}
					playerMarkerGlow=0.f;
					
					fieldRGBList.clear();
					
					for (int c = 0; c < CardList.size(); c++){
						if(CardList.get(c).getSpecial() == 0 || CardList.get(c).getSpecial() == 1 || CardList.get(c).getSpecial() == 5) {
							fieldRGBList.add(CardList.get(c).getMyRGB());
							
							if(CardList.get(c).getSpecial() == 5) {
								HSV tempHSV = new HSV();
								tempHSV.setH(CardList.get(c).getDispSplitH());
								tempHSV.setS(CardList.get(c).getDispHSV().getS());
								tempHSV.setV(CardList.get(c).getDispHSV().getV());
								fieldRGBList.add(game.HSVtoRGB(tempHSV));
							}
						}
					}
				}
			}
		}

		// Score tally over cards that are not special 2, 3 or 4. Saturation of 30 or more counts
		// as S minus 15, and lower saturation counts half, so 95 adds 80 and 20 adds 10. sat_plone
		// holds player false's share, and finScreenInit compares it with the total.
		sat_total=0;
		sat_plone=0;
		for(i=0;i<CardList.size();i++){
			if(CardList.get(i).getSpecial() != 2 && CardList.get(i).getSpecial() != 3 && CardList.get(i).getSpecial() != 4) {
				float add = CardList.get(i).getDispHSV().getS();
				
				if(add >=30) {
					add-=15;
				} else {
					add/=2;
				}
				
				if(!CardList.get(i).getPlayer())
					sat_plone+=add;
				sat_total+=add;
			}
		}


		// With no finger down, the arrow hint decays. The panel then either keeps opening, if
		// pulled past 50*scale with a downward last direction, until it reaches -slideComplete and
		// pauses, or it springs back to 0.
		if(!slideActive){
			if(slideArrows>0){

				slideArrows-=(int)(20f*(deltaTime/5));

			}

			if(slideArrows<0) {
				slideArrows=0;
			}
			
			

			if(slideY!=0) {
				int limit = (int)(50f*scale);
				int animSp = (int)(100f*scale*(deltaTime/5));
				
				if(slideY<-limit && slideY>-slideComplete && dragDir) {
					//used to continue to display screen
					slideY-=animSp;

					if (slideY<=-slideComplete) {

						if(TutorialMode && !tutOG && curTutTask.getTaskNumber() == 4){
							newTutSegment(1);
						}
						
						slideY=-slideComplete;
						state = GameState.PAUSED;
					}

				} else {

					
						slideY+=animSp;
					

					if(slideY>0) {
						slideY=0;
					}
				}
			}

		}

	}

	/**
	 * End-of-round color band animation, called from both RUNNING and PAUSED. A band is added
	 * every 6; band c is (n-c)/n of the window width, so four colors on a 1920-wide window give
	 * 1920, 1440, 960 and 480. Once all bands exist, the widths are flipped to run from 480 up to
	 * 1920, then one band collapses per tick. When the last band reaches width 0, the list clears
	 * and the cycle repeats.
	 */
	private void animateColorFields(float deltaTime) {
		
			// The tap prompt's timer wraps at 510, so it blinks on a fixed period.
			alphaTapTimer+=10*(deltaTime/5);

			if(alphaTapTimer>255*2){
				alphaTapTimer=alphaTapTimer%(255*2);
			}
		
		if(flashAdj>0) flashAdj-=0.01f*(deltaTime/5);
		if(flashAdj<0) flashAdj=0;
		
		
		
		
		if(particleTimer <= 0) {
			particleTimer = 6;
			if(colorFieldList.size() < fieldRGBList.size()) {
			
			int c = colorFieldList.size();
			
			float width = (float)(fieldRGBList.size()-c) / fieldRGBList.size() * game.getWindowLong();
			
			
			ColorField field = new ColorField(game, width, fieldRGBList.get(c).getR(), fieldRGBList.get(c).getG(), fieldRGBList.get(c).getB());
			colorFieldList.add(field);
			
			if(colorFieldList.size() == fieldRGBList.size()) {
				particleTimer+=15;
			}
			
			} else {
				
				if(fieldsCollapsed == 0) {
					for(int f=0;f<colorFieldList.size();f++) {
						
						float width = (float)(fieldRGBList.size() - (colorFieldList.size()-f-1)) / fieldRGBList.size() * game.getWindowLong();
						colorFieldList.get(f).flipSize(width);
					}
					colorFieldList.get(0).setCollapse(true);
				
					fieldsCollapsed = 1;
					
				} else if(fieldsCollapsed < colorFieldList.size()) {
					colorFieldList.get(fieldsCollapsed).setCollapse(true);
					fieldsCollapsed++;
				} else {
					
					if(colorFieldList.get(colorFieldList.size()-1).getW() <= 0) {
					
						colorFieldList.clear();
						fieldsCollapsed=0;
					} else {
						particleTimer = 50;
					}
				} 
			}
			
		} else {
			particleTimer-=(deltaTime/5);
		}
		
		
		int fListSize = colorFieldList.size();
		
		for (int f = 0; f < fListSize; f++){
			colorFieldList.get(f).OnLoop(deltaTime);
			
		}
	}

	/**
	 * Advances the tutorial visuals. Pointers update, and text and images fade in by at least 1
	 * alpha step per frame, four times faster on play pages once cards glow or the game is
	 * finished. Every 25 (in deltaTime/5), the highlighted card or space gets a fresh glow.
	 */
	private void updateTutorial(float deltaTime) {
		
		int aChange = (int)(10*(deltaTime/5));
		
		if(aChange < 1) aChange = 1;
		
		
		int pListSize = pointerList.size();

		for (int p = 0; p < pListSize; p++){
			pointerList.get(p).OnLoop(deltaTime);
		}
		
BTutPage page = BTutControl.getPage(BTutControl.getCurPage());
		
	if(!page.isPlayPage()) {
		
			List<BTutText> textList = BTutControl.getPage(BTutControl.getCurPage()).getTextList();
	
			int tlSize = textList.size();
			
			for(int t= 0; t < tlSize; t++) {
				
				BTutText text = textList.get(t);
				
				if(text.getAlpha() != 255) {
					text.setAlpha(text.getAlpha() + aChange);
					
					if(text.getAlpha() > 255) {
						text.setAlpha(255);
					}
				}
			}
	}
		if(cardsGlown || gameFinished) {

			aChange *= 4;
			
			
			if(page.isPlayPage()) {
				
				BTutText text = page.getSegmentList().get(page.getCurSegment()).getText();
				if(text != null) {
					if(text.getAlpha() != 255) {
						text.setAlpha(text.getAlpha() + aChange);
						
						if(text.getAlpha() > 255) {
							text.setAlpha(255);
						}
					}
					
					if(tapContArrow != null) {
						tapContArrow.OnLoop(deltaTime);
					}
				}
				
				
				
				BTutImage img = page.getSegmentList().get(page.getCurSegment()).getImage();
				if(img != null) {
					if(img.getAlpha() != 255) {
						img.setAlpha(img.getAlpha() + aChange);
						
						if(img.getAlpha() > 255) {
							img.setAlpha(255);
						}
					}
				}
				
				
				glowTimer-=(1*(deltaTime/5));
				if(glowTimer <= 0) {

					if(glowCard != null) {
						glowSingleCard(glowCard);
						glowTimer = 25;
					}
					if(glowSpace != -1) {
						glowBoardSpace(glowSpace);
						glowTimer =25;
					}
					
					// On page 2, segments 5 to 11 glow fixed pairs of positions around the window
					// centre, one white and one black, every 35.
					if(BTutControl.getCurPage() == 2) {
						
						int curSegment = page.getCurSegment();
						
						if(curSegment >= 5 && curSegment <= 11) {
							
							if(curSegment >= 5 && curSegment <= 6) {
								glowXY(game.getWindowLong()/2, game.getWindowShort()/2-356*scale, 1, 1, 1);
								glowXY(game.getWindowLong()/2, game.getWindowShort()/2+356*scale, 0, 0, 0);
							}
							if(curSegment >= 7 && curSegment <= 8) {
								glowXY(game.getWindowLong()/2+308*scale, game.getWindowShort()/2+178*scale, 1, 1, 1);
								glowXY(game.getWindowLong()/2+308*scale, game.getWindowShort()/2-178*scale, 0, 0, 0);
							}
							if(curSegment >= 9 && curSegment <= 11) {
								glowXY(game.getWindowLong()/2, game.getWindowShort()/2-356*scale, 0, 0, 0);
								glowXY(game.getWindowLong()/2, game.getWindowShort()/2+89*scale, 1, 1, 1);
							}
							
							glowTimer=35;
							
						}
						
					}
				}
			}
			
			
		}
		
	}

	/**
	 * While paused, the panel snaps shut if it is released past limit with an upward last
	 * direction, and reopens fully otherwise. Tutorial tasks 4 and 5 keep glows and tutorial
	 * visuals running here.
	 */
	private void updatePaused(float deltaTime) {

		if(gameFinished) {
			alphaTapTimer+= (10*(deltaTime/5));

			if(alphaTapTimer > 255*2){
				alphaTapTimer-=(255*2);
			}
		}

		if(!slideActive) {

			if(slideY != -slideComplete){
				
				if(gameFinished) {
					animateColorFields(deltaTime);
				}
				
				int limit = (int)(20f*scale);
				int animSp = (int)(100f*scale*(deltaTime/5));
				

				//slide the menu closed
				if(slideY>limit-slideComplete && slideY < 0 && !dragDir) {


					slideY+=animSp;

					if(slideY>=0) {

						
						if(TutorialMode && !tutOG && curTutTask.getTaskNumber() == 4) {
							newTutSegment(1);
						}
						
						slideY=0;
						state=GameState.RUNNING;
					}

					//slide the menu fully open
				} else if (slideY<limit) {  

					slideY-=animSp;

					if(slideY<-slideComplete){
						slideY=-slideComplete;
					}

				}
			}
		}

		if(curTutTask != null) {
			if(curTutTask.getTaskNumber() == 5 || curTutTask.getTaskNumber() == 4) {

				int gListSize = hexGlowList.size();
				
				HexGlow glow;
				for (int g = 0; g<gListSize; g++){
					glow = hexGlowList.get(g);

					glow.OnLoop(deltaTime);
				}

				updateTutorial(deltaTime);
				return;
			}
		}
	}

	/**
	 * Static tutorial pages. Any leftover board fades out and is cleared when its alpha reaches 0.
	 * Clear pages advance once staticLoop reports done; other pages fade in their images. Slider
	 * pages preset the tally to 48 of 100 so the sliders show a sample split.
	 */
	private void updateTutStatic(float deltaTime) {
		
		if(alphaBoardTimer > 0) {
			
			alphaBoardTimer -= (10*(deltaTime/5));
			
			
		
			if(alphaBoardTimer < 0) {
				alphaBoardTimer = 0;
			
				CardList.clear();
				gameBoard.clear();
			}
			
			int clSize = CardList.size();
			for (int c = 0; c < clSize; c++){

				CardList.get(c).setMyA((int)alphaBoardTimer);
				CardList.get(c).OnLoop(deltaTime);
			}
		}
		
	
		updateTutorial(deltaTime);
		
		BTutPage_Static page = (BTutPage_Static) BTutControl.getPage(BTutControl.getCurPage());
		
		if(page.isClearPage() && BTutControl.staticLoop(deltaTime)) {
			newTutPage(1);
		} else {
			int aChange = (int)(10*(deltaTime/5));
			if(aChange < 1) aChange = 1;
			
			List<BTutImage> imgList = page.getImageList();
			
			int ilSize = imgList.size();
			
			for(int i=0; i<ilSize; i++) {
				
				BTutImage img = imgList.get(i);
				
				if(img.getAlpha() != 255) {
					img.setAlpha(img.getAlpha() + aChange);
					if(img.getAlpha() > 255) {
						img.setAlpha(255);
					}
				}
				
			}
			
			if(page.isSliderPage()) {
				gameFinished=false;
				passTurn=true;
				sat_plone=48;
				sat_total=100;
			
			}
		}
	}

	/**
	 * Moves by change pages; going past the last page ends the tutorial and returns to the menu.
	 * Going back skips over a clear page and rebuilds the controller at the current page. Play
	 * pages enter TUTGEN with generatingCards set, so updateTutGen runs growBoardInit once.
	 * gameBoard is dropped here, and initTutPage then loads the page's own board.
	 */
	private void newTutPage(int change) {
	
		if(BTutControl.getCurPage()+change> BTutControl.getTotalPages()-1) {

			game.setTutorialOn(false);
			TutorialMode = false;
			game.setScreen(new MenuScreen(game, game.getInput()));
		} else {

			if(change<0) {
				
				if(BTutControl.getCurPage()+change < 0) {
					return;
				}
				
				BTutPage prePage = BTutControl.getPage(BTutControl.getCurPage()+change);

				if(!prePage.isPlayPage()) {

					BTutPage_Static statPage = (BTutPage_Static)prePage;

					if(statPage.isClearPage()) {
						change--;
					}
				}
				
				int curPage = BTutControl.getCurPage();
				
				BTutControl = new BTutorialControl(game, EmptySpace, WallSpace, curPage);	
			}
			
			if(BTutControl.getCurPage()+change <= BTutControl.getTotalPages() && BTutControl.getCurPage()+change >=0) {

				BTutControl.setCurPage(BTutControl.getCurPage()+change);

				BTutPage page = BTutControl.getPage(BTutControl.getCurPage());
				
				game.setColorRingOn(true);
				
				if(!page.isPlayPage()) {
					state = GameState.TUTSTATIC;
					int cListSize = CardList.size();
					for (int c = 0; c<cListSize; c++){
						CardList.get(c).setPlaced(false);
					}

				} 
				
				else {
					state = GameState.TUTGEN;
					alphaBoardTimer=0;
					generatingCards=true;
					gameBoard = null;
					gameFinished=false;
				}	
				
			}

			initTutPage(BTutControl.getCurPage(), 0);
		}
	}
	
	/**
	 * Moves the current play page by change segments (0 reapplies the current one) and applies the
	 * segment's text, highlight, scripted play and task. Returns false when the target segment is
	 * past the end, after advancing the page if the game is finished. Highlight codes: -2 leaves
	 * the pointer as is; -1 uses the stored x and y; -5, -6 and -7 bounce player false's cards,
	 * player true's cards or unplaced cards; -8 to -12 bounce single deck indices; 0 or more point
	 * at and glow that board cell. An x of -2000 means no pointer.
	 */
	private boolean newTutSegment(int change) {
	
		BTutPage curPage = BTutControl.getPage(BTutControl.getCurPage());
	
		BTutPage_Play curPlayPage = (BTutPage_Play) curPage;
	
			
		int cListSize = CardList.size();
		for(int c=0; c < cListSize; c++) {
			CardList.get(c).setBouncing(false);
		}
			
		if(curPlayPage.getSegmentList().size() <= curPlayPage.getCurSegment()+change) {	
			if(gameFinished){
				newTutPage(1);
			}
			return false;
		} else {

			curPlayPage.setCurSegment(curPlayPage.getCurSegment()+change);

			BTutSegment curSegment = curPlayPage.getSegmentList().get(curPlayPage.getCurSegment());

			if(curSegment.getText() != null) {	
				curSegment.getText().setAlpha(0);
			}

			if(curSegment.getHighlight() != null) {

				if(curSegment.getHighlight().getBoardNum() != -2) {

					float x,y;

					BTutHighlight highlight = curSegment.getHighlight();

					y=0;

					if(highlight.isSliderLock()) {

						if(curPlayPage.getCurSegment() == 15) {
							x=game.getWindowLong()*24/40;
							y= game.getWindowShort() - (board_Y-hexHeight)/2;
						} else {
							x=game.getWindowLong()*19/40;
							y=(board_Y-hexHeight)/2;
						}
					} else if (highlight.isEntityLock()) {

						
						Entity ent = highlight.getEntity();
						x = ent.getX();

						y = ent.getY();

						if(ent.isCard()) {
							glowCard = (Card) ent;
							glowSpace = -1;
						}

					} else if(highlight.getBoardNum() == -1) {
						x = highlight.getX();
						y = highlight.getY();
					} else if (highlight.getBoardNum() <= -5) {
						
						if(highlight.getBoardNum() == -8) {
							CardList.get(7).setBouncing(true);
						} else if(highlight.getBoardNum() == -9) {
							CardList.get(5).setBouncing(true);
						} else if(highlight.getBoardNum() == -10) {
							CardList.get(9).setBouncing(true);
						} else if(highlight.getBoardNum() == -11) {
							CardList.get(1).setBouncing(true);
						} else if(highlight.getBoardNum() == -12) {
							CardList.get(3).setBouncing(true);
						} else {
							
							for(int c=0; c < cListSize; c++) {

								
								if(highlight.getBoardNum() == -5) {
									if(!CardList.get(c).getPlayer()) {
										CardList.get(c).setBouncing(true);
									}
								}
								
								if(highlight.getBoardNum() == -6) {
									if(CardList.get(c).getPlayer()) {
										CardList.get(c).setBouncing(true);
									}
								}
								
								if(highlight.getBoardNum() == -7) {
									if(!CardList.get(c).isPlaced()) {
										CardList.get(c).setBouncing(true);
									}
								}
								
							}
						}
						
						x = -2000;
						pointer=null;
						glowCard = null;
						glowSpace=-1;
					} else {
						x = getValOnBoard_X(highlight.getBoardNum());
						y = getValOnBoard_Y(highlight.getBoardNum());
						glowSpace = highlight.getBoardNum();
						glowCard = null;
					}
					

					if(x != -2000) {
						pointer= new Pointer(game, x,y, 240, 1f, 5, 1,1);
					}
				}
			} else {
				pointer=null;
				glowCard = null;
				glowSpace =-1;
			}

			glowTimer=1;


			if(curSegment.getAiPlay() != null) {
				curTutAIPlay = curSegment.getAiPlay();
			} else {
				curTutAIPlay = null;
			}

			pointerList.clear();
			if(curSegment != null) {
				curTutTask = curSegment.getTask();
				if(curTutTask.getTaskNumber() == 4) {

					int rotation = 180;
					if(state == GameState.PAUSED) rotation=0;

					// Task 4 shows six pointers in two rows of three across the middle of the
					// window, turned 180 degrees, or 0 while paused.
					int totalPointers = 6;

					for(int p=0;p<totalPointers;p++) {
						Pointer tempPointer = new Pointer(game, 
								game.getWindowLong()/4+game.getWindowLong()/2/4*(p%3+1),
								game.getWindowShort()/3+game.getWindowShort()/3*(p/3),
								rotation, 2f, 50, 1, 1);
						pointerList.add(tempPointer);
					
					}
				}

				// Tasks 0 and 5 with text get a tap-to-continue arrow just below the text.
				if((curTutTask.getTaskNumber() == 0) || (curTutTask.getTaskNumber() == 5 && curSegment.getText() !=null )) {
					tapContArrow = new Pointer(game, game.getWindowLong()*5/6, curSegment.getText().getyPos()-50*SatureGame.getScale(),
							180, .5f, 2, .5f, .15f);
				} else {
					tapContArrow =null;
				}
			}


			return true;
		}

	}

	/**
	 * Tutorial board grow-in: growBoardInit runs once, then growBoardLoop runs every frame until
	 * the state becomes RUNNING.
	 */
	private void updateTutGen(float deltaTime) {
		
		updateTutorial(deltaTime);
		
		
		// run growBoard init just once...
		if(generatingCards){
			growBoardInit();
			generatingCards=false;
		}
		// and then run update frequently...
		if(growBoardLoop(deltaTime)) {
			if(!game.isTutorialOn()) {
				game.playMusic(game.manager.get("mus_maintheme.mp3", Music.class), true, 1.f);
			}
			state = GameState.RUNNING;
		}
	}

	/**
	 * Round-over animation. Before the results screen, each player's cards orbit a circle of
	 * radius about 400 times the long scale (1920*0.8333*0.25), centred a quarter of the width in
	 * from each side. Player true's angle is mirrored as PI minus the angle, so the two circles
	 * turn in opposite directions. Cards move toward their slot until circle-locked and then
	 * follow it exactly. On the results screen, cards keep updating and the score ticks.
	 */
	private void updateRoundOver(float deltaTime) {
		
		
		if(trophyAnimTimer<=0){
			trophyPulseTimer+=(deltaTime/5);
			if(trophyPulseTimer>50) trophyPulseTimer=0;
		}

		alphaTapTimer+= 10*(deltaTime/5);

		if(alphaTapTimer > 255*2){
			alphaTapTimer-=255*2;
		}

		alphaBoardTimer -= 10*(deltaTime/5);

		if(!statScreen) {

			if(alphaBoardTimer < 0) {
				alphaBoardTimer=0;
			}

			if(trophyAnimTimer>0){

				trophyAnimTimer -= 10*(deltaTime/5);

				if(trophyAnimTimer <=0) {
					trophyAnimTimer=0;
				}
			}


			roundRotateDeg+=(Math.PI/100)*(deltaTime/5);
			if(roundRotateDeg > Math.PI*2) {
				roundRotateDeg -= (Math.PI*2);
			}

			int radiusSize = (int)(SatureGame.getLongScale()*1920f*0.8333f*0.25f);

			// Both lists are indexed with c, so player true's list must be at least as long as
			// player false's; alternating generation gives equal counts.
			int cListSize= finPlayOneCards.size();
			for(int c=0; c < (cListSize); c++) {
				float rads = (float)(((float)c/cListSize)*(2*Math.PI));
				rads+=roundRotateDeg;
				if(rads > Math.PI*2) {
					rads -= (Math.PI*2);
				}

				int cX = (int) (Math.cos(rads) * radiusSize);
				int cY = (int) (Math.sin(rads) * radiusSize);
				cX+=game.getWindowLong()/4;
				cY+=game.getWindowShort()/2;

				if(!finPlayOneCards.get(c).isCircleLock()) {
					finPlayOneCards.get(c).setMoveX(cX);
					finPlayOneCards.get(c).setMoveY(cY);
				} else {
					finPlayOneCards.get(c).setX(cX);
					finPlayOneCards.get(c).setY(cY);
				}

				finPlayOneCards.get(c).OnLoop(deltaTime);

				rads = (float) (Math.PI-rads);
				if(rads<0) {
					rads+=Math.PI*2;
				}
				cX = (int) (Math.cos(rads) * radiusSize);
				cY = (int) (Math.sin(rads) * radiusSize);
				cX+=game.getWindowLong()*3/4;
				cY+=game.getWindowShort()/2;

				if(!finPlayTwoCards.get(c).isCircleLock()) {
					finPlayTwoCards.get(c).setMoveX(cX);
					finPlayTwoCards.get(c).setMoveY(cY);
				} else {
					finPlayTwoCards.get(c).setX(cX);
					finPlayTwoCards.get(c).setY(cY);
				}

				
				finPlayTwoCards.get(c).OnLoop(deltaTime);
			}

		} else {


			trophyAnimTimer -= 10*(deltaTime/5);

			if(trophyAnimTimer <-400) {
				trophyAnimTimer=-400;
			}

			int cListSize= CardList.size();

			for(int c=0; c < (cListSize); c++) {
				CardList.get(c).OnLoop(deltaTime);
			}
			
			int score = game.calculateScore();
			
			if(formerScore != score) {
				scoreTickTimer += 10*(deltaTime/5);
			}
				
			// The first tick waits until the timer passes 350; resetting it to 300 then makes each
			// further point take 50.
			if(scoreTickTimer > 350) {
				scoreTickTimer = 300;
				
				if(formerScore < score) {
					formerScore++;
				} else {
					formerScore--;
				}
					
				}
			
			
			
		} 

		if(!slideActive){

			if(slideArrows>0){

				slideArrows-=(int)(20f*(deltaTime/5));

			}

			if(slideArrows<0) {
				slideArrows=0;
			}
		}
	}

	/**
	 * Places placed cards on their cells and unplaced ones in columns beside the board: player
	 * false on the left, player true on the right.
	 */
	private void positionCards(List<Card> cardList) {

		int cLSize = cardList.size();
		positionDeck(cardList, false, cLSize);
		positionDeck(cardList, true, cLSize);
	}

	/**
	 * deck gets this player's unplaced cards. Each column holds at most round(5*shortScale/scale)
	 * cards; colDiv cards go in each column, and the last column takes the remainder. For 11 cards
	 * with 5 per column there are 3 columns and colDiv is 3, so cards 6 to 10 go in column 3 (five
	 * cards) and card 8 sits in row 3. Columns are spaced width/(columns+1) outward from the board
	 * edge, and each column is centred vertically. An empty deck never enters the loop that
	 * divides by colCount.
	 */
	private void positionDeck(List<Card> cardList, boolean player, int cLSize) {
		List<Card> deck = new ArrayList<Card>(0);


		int c = 0;

		for(c = 0; c < cLSize; c++){
			Card card = cardList.get(c);

			if (card.isPlaced()){
				int bLSize = gameBoard.size();
				for(int b = 0; b<bLSize; b++){
					if(gameBoard.get(b)==card){
						snapCard(b,card);
						card.setMoveX(card.getX());
						card.setMoveY(card.getY());
					}
				}
			} else {
				if(card.getPlayer()==player){
					deck.add(card);
				}
			}
		}

		int dSize = deck.size();
		int width = (board_X-cardSize/2);
		int leftX;

		if(player){
			leftX = game.getWindowLong()-width;
		} else {
			leftX = width;
		}

		int maxCardsPerCol = Math.round(5*SatureGame.getShortScale()/scale);

		int colCount = (dSize/maxCardsPerCol);

		if(dSize%maxCardsPerCol>0){
			colCount+=1;
		}

		int spacesX= colCount+1;

		int spreadX = (width)/spacesX;

		if (!player){
			spreadX= -spreadX;
		}

		int z=0;
		for(z = 0;z < dSize; z++){

			if(!player){
				c=dSize-z-1;
			} else{
				c=z;
			}

			Card card = deck.get(c);

			int colDiv = dSize/colCount;

			int col,cardsInCol;

			if(dSize%colDiv != 0 && c >= dSize-(dSize%colDiv)-colDiv){
				col = dSize/colDiv;
				cardsInCol= dSize%colDiv + colDiv;
			} else {
				col = (c/colDiv)+1;
				cardsInCol = colDiv;
			}

			card.setX(leftX+col*spreadX);

			int spreadY= game.getWindowShort()/(maxCardsPerCol+1);

			int row = c-(col-1)*colDiv + 1;
			int yBegin = (game.getWindowShort()/2)-((cardsInCol+1)*spreadY)/2;

			card.setY(row*spreadY+yBegin);

			card.setMoveX(card.getX());
			card.setMoveY(card.getY());
		}
	}

	/**
	 * Square cells are cardSize-1 apart, so neighbouring cards share a one-pixel edge: with
	 * cardSize 160, column 2 is 318 pixels from column 0.
	 */
	public void snapCard(int destBoardVal, Card snappedCard){	
		int destX = destBoardVal%boardWidth;
		int destY = destBoardVal/boardWidth;

		if(game.isHexOn()){
			snappedCard.setX(getValOnBoard_X(destBoardVal));
			snappedCard.setY(getValOnBoard_Y(destBoardVal));
		} else {
			snappedCard.setX(((cardSize-1)*(destX)+board_X));
			snappedCard.setY(((cardSize-1)*(destY)+board_Y));
		}

	}

	/**
	 * Hex columns are 0.75*cardSize-boardPosAdjX apart, which is 119 pixels for cardSize 160.
	 */
	private float getValOnBoard_X(int destBoardVal){

		int destX = destBoardVal%boardWidth;

		return board_X+(int)((cardSize*.75f-boardPosAdjX)*(destX));


	}

	/**
	 * Odd columns are offset by half a hex height, and rows are hexHeight-boardPosAdjY apart.
	 */
	private float getValOnBoard_Y(int destBoardVal){

		int destX = destBoardVal%boardWidth;
		int destY = destBoardVal/boardWidth;


		int yAdjust =0;
		if(destX%2 ==1) {
			yAdjust=-(hexHeight/2);
		}

		return board_Y+(hexHeight-boardPosAdjY)*destY + yAdjust;
	}

	/**
	 * Resets the round-end effects and queues every card and every cell for the grow-in.
	 */
	private void growBoardInit() {

		flawlessVictory=true; particleList.clear(); colorFieldList.clear(); fieldsCollapsed=0; alphaBoardTimer=0;

		int c = 0;

		int clSize = CardList.size();
		for (c = 0; c < clSize; c++){
			InvisibleList.add(CardList.get(c));
		}

		boardGrowths = new int[boardWidth*boardHeight];
		Arrays.fill(boardGrowths, 0);

		boardGrowing = new boolean[boardWidth*boardHeight];
		Arrays.fill(boardGrowing,false);

		// Board Init
		for(c=0;c<boardGrowths.length;c++){
			boardInvisibleList.add(c);
		}
	}

	/**
	 * Reveals a card when alphaBoardTimer passes 255/cards times the number already shown, and
	 * starts a cell when it passes the same share for cells, so both finish near 255. With 20
	 * cards, card k appears after 12.75*k. Unplaced cards are shifted up one card height when
	 * revealed. Cells grow by 29 per deltaTime/5 up to 100. Returns true when everything is shown
	 * and every cell is at 100.
	 */
	private boolean growBoardLoop(float deltaTime) {
		int c;

		Card CardAppear;

		int clSize = CardList.size();
		int ilSize = InvisibleList.size();
		int bIlSize = boardInvisibleList.size();
		int bgSize = boardGrowths.length;

		alphaBoardTimer += 10*(deltaTime/5);

		if(ilSize > 0 && (alphaBoardTimer > (255.f/clSize)*(clSize-ilSize))) {
			int random=  randGen.nextInt(ilSize);
			CardAppear = InvisibleList.get(random);
			CardAppear.setVisible(true);

			if(!CardAppear.isPlaced()){
				CardAppear.setY(CardAppear.getY()+cardSize);
			}

			InvisibleList.remove(random);
		}

		if(bIlSize > 0 && (alphaBoardTimer > (255.f/bgSize)*(bgSize-bIlSize))) {
			int random= randGen.nextInt(bIlSize);
			boardGrowing[boardInvisibleList.get(random)] = true;
			boardInvisibleList.remove(random);
		}

		for(c=0;c<bgSize;c++){
			if(boardGrowing[c]){
				if(boardGrowths[c]<100){
					boardGrowths[c]+=29*(deltaTime/5);
				}
				if(boardGrowths[c]>100){
					boardGrowths[c]=100;
				}
			}
		}

		for(c=0;c<clSize;c++){
			CardList.get(c).OnLoop(deltaTime);
		}

		if(ilSize == 0 && bIlSize == 0){
			boolean allGrown=true;
			for(c=0;c<bgSize;c++){
				if(boardGrowths[c]!=100){
					allGrown=false;
					break;
				}
			}
			if(allGrown) return true;
		}
		return false;
	}

	
	/**
	 * Centres the board in the window; board_X and board_Y are the centre of cell 0. For a square
	 * 6x5 board on a 1920x1080 window with cardSize 160: board_X = 960-480+80 = 560 and board_Y =
	 * 540-400+80 = 220.
	 */
	private void positionBoard() {
		

		if(game.isHexOn()){
			hexWidth = (int)(cardSize * .75f);
			board_X = game.getWindowLong()/2-boardWidth*hexWidth/2+ hexWidth/2;
			board_Y =game.getWindowShort()/2-boardHeight*hexHeight/2+hexHeight*3/4;
		} else {
			board_X = game.getWindowLong()/2-boardWidth*cardSize/2 + cardSize/2;
			board_Y = game.getWindowShort()/2-boardHeight*cardSize/2+cardSize/2;
		}
		
	}

	/**
	 * Screen y is flipped to a bottom-up touchY to match entity coordinates. In RUNNING, pressing
	 * one of the current player's own unplaced cards starts a drag from its position; any other
	 * press records a drag start for the pause panel. Tutorial tasks 1, 2 and 6 limit which cards
	 * respond.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button){

		int touchY = (game.getWindowShort()-screenY);

		if(state==GameState.RUNNING) {
			
			boolean acceptInput=true;
			if(switchPlayer || !playerControl||!cardsGlown || (game.isComputerOn() && curPlayer)) {
				acceptInput=false;
			}
			
			
			if(acceptInput) {
				for(int c=0;c<CardList.size();c++){
					if(CardList.get(c).MouseCol(screenX,touchY) && (!TutorialMode || tutOG || 
								(((curTutTask.getTaskNumber() == 2 && SelEnt == CardList.get(c)) || 
										curTutTask.getTaskNumber()==1 || curTutTask.getTaskNumber() == 6) && 
										(curTutTask.getTargetEnt() != null && curTutTask.getTargetEnt() == CardList.get(c) || 
										curTutTask.getTaskNumber() == 6 || curTutTask.getTaskNumber() == 2)))){

						// own unplaced cards can be dragged
						if(CardList.get(c).getPlayer()==curPlayer && !CardList.get(c).isPlaced()){
							
							if(SelEnt != null) {
								if(SelEnt != CardList.get(c)) {
									SelEnt.setSelected(false);
									SelEnt=null;
								}
							}
							
							
							if(DragEnt==null){
								DragEnt = CardList.get(c);
								dragInit_X=(int)CardList.get(c).getX();
								dragInit_Y=(int)CardList.get(c).getY();
							}

							return false;
						}

						setDragInits(screenX, touchY);
						return false;
					}
				}

				
			} 
			
			
			if(DragEnt==null){
				setDragInits(screenX, touchY);
			}
			
		}
		else if(state==GameState.PAUSED) {
			setDragInits(screenX, touchY);
		}
		 
		return false; 

	}

	/**
	 * Every drag measurement starts from the touch-down point; setDragDir needs both turning
	 * points and the previous position seeded.
	 */
	private void setDragInits(int screenX, int touchY) {
		 dragInit_X=screenX;
		 dragInit_Y=touchY;
		 dragShallow_Y=touchY;
		 dragDeep_Y=touchY;
		 dragPrev=touchY;
		 
	}

	/**
	 * Touch release ends any panel drag and then handles tutorial navigation. Depending on the
	 * state, it also handles placing or selecting cards, the end of a round, the round-over taps
	 * and the pause buttons.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button){



		slideActive=false;
		dragMiddleNotice=false;
		
		int touchY= (game.getWindowShort()-screenY);

		if(TutorialMode) {

			BTutPage page = BTutControl.getPage(BTutControl.getCurPage());

			if(page.isPlayPage()) {
				// Tapping the back arrow steps back one segment only when the previous task was 0
				// or 5 and the current one is not 3, 6 or 7.
				if(backArrowA>0 && screenX < game.getWindowLong()/10 && touchY > backArrowY-game.getWindowShort()*1/16 && touchY < backArrowY+game.getWindowShort()*1/16) {

					if(page.getCurSegment()>0) {

						int prevTask = page.getSegmentList().get(page.getCurSegment()-1).getTask().getTaskNumber();
						int curTask = page.getSegmentList().get(page.getCurSegment()).getTask().getTaskNumber();

						if(curTask!=7 && curTask!=6 && curTask!=3) {
							if(prevTask==5 || prevTask==0) {
								newTutSegment(-1);
								return false;
							}
						}
					}
				}
			} else {
				BTutPage_Static statPage = (BTutPage_Static)page;
				if(!statPage.isClearPage()) {
					newTutPage(1);
				}
			}
		}

		if(state==GameState.RUNNING){


			// A release is not treated as a tap while the panel is pulled more than 25 pixels or
			// the arrow hint is 25 or more.
			if(slideY>-25 && slideArrows<25){

				boolean makeTutMistake=false;

				if(TutorialMode && !tutOG) {
					makeTutMistake = true;
				}
				
				if(TutorialMode) {

					if(!tutOG) {

						if(curTutTask.getTaskNumber() == 0) {
							newTutSegment(1);
							return false;
						} else if(curTutTask.getTaskNumber()==1 || curTutTask.getTaskNumber()==2 || curTutTask.getTaskNumber()==3 || curTutTask.getTaskNumber()==6) {

						} else {
							tutMistake(screenX, touchY);
							return false;
						}
					}

					if(screenX < game.getWindowLong()/10 && touchY > game.getWindowShort()/3 && touchY < game.getWindowShort()*2/3) {

						newTutPage(-1);
						return false;
					}

					if(gameFinished) {
						newTutPage(1);
						return false;
					}

				}

				// Once the round is finished, a tap on the share button shares a screenshot and
				// any other tap opens ROUNDOVER.
				if(!switchPlayer&& playerControl) {
					if(gameFinished){
						if(inBounds(screenX,touchY,share_x-(int)(100*scale)/2,share_y-(int)(100*scale)/2,(int)(100*scale),(int)(100*scale))) {
							game.shareScreenshot();
						}else{
							state = GameState.ROUNDOVER;
							finScreenInit();
						}
					}
					else {



						// A drag ends either by placing the card on the last valid cell or by
						// returning it to where it started. Tutorial task 2 accepts only its
						// target cell; any other cell steps back a segment.
						if(DragEnt != null) {

							// check to see if tutorial destination spot was chosen, if so allow placement
							if(TutorialMode && !tutOG && curTutTask != null && curTutTask.getTaskNumber() != 6) {
									if(curTutTask.getTaskNumber() == 2) {
										if(validDragDest == curTutTask.getTargetSpace()) {
											placeCard(validDragDest, DragEnt);
											makeTutMistake=false;
											newTutSegment(1);
										} else {
											tutMistake(DragEnt.getX(), DragEnt.getY());
											DragEnt.setX(dragInit_X);
											DragEnt.setY(dragInit_Y);
											DragEnt=null;
											if(SelEnt != null) {
												SelEnt.setSelected(false);
												SelEnt=null;
											} 
											validDragDest=-1;
											newTutSegment(-1);
											return false;
										}
									}
							} else {
								if(validDragDest>=0) {
									placeCard(validDragDest, DragEnt);
								} else {
									DragEnt.setX(dragInit_X);
									DragEnt.setY(dragInit_Y);
								}
							}

							DragEnt=null;
							validDragDest=-1;
						}

						// Tapping the selected card deselects it, and tapping another player's
						// card or a placed card stops handling.
						boolean justSelected = false;
						if((!game.isComputerOn() || !curPlayer) && cardsGlown){

							for (int c = 0; c < CardList.size(); c++){
								if(CardList.get(c).MouseCol(screenX,touchY)){


									if(TutorialMode && !tutOG) {
										if(curTutTask != null) {
											if(curTutTask.getTaskNumber() != 6) {

												if(curTutTask.getTaskNumber() ==1 && curTutTask.getTargetEnt() == CardList.get(c)) {
													newTutSegment(1);
													makeTutMistake=false;
												} else {
													tutMistake(screenX, touchY);
													return false;
												}
											}
										}
									}

									if(SelEnt != null){
										if(SelEnt == CardList.get(c)){
											SelEnt.setSelected(false);
											SelEnt=null;
											continue;
										} else {
											SelEnt.setSelected(false);

										}
									}

									if(CardList.get(c).getPlayer()!=curPlayer || CardList.get(c).isPlaced()){
										return false;
									}

									CardList.get(c).MouseClickAction(screenX, touchY);
									SelEnt = CardList.get(c);

									justSelected = true;

									destBoardVal=-1;

									game.playSFX(game.manager.get("sfx_selecthex.mp3", Sound.class), 1.0f);
								}
							}
						
						if(SelEnt != null && !justSelected){


							destBoardVal=-1;
							if(game.isHexOn()){
								destBoardVal = hexBoardPosFromXY(screenX,touchY);
							} else{
								// Square tap mapping: with board_X 560 and cardSize 160 the board
								// starts at 480, so a tap at x 800 gives column (800-480)/160 = 2.
								// destBoardVal -2 marks an occupied cell and keeps the selection;
								// -1 means off the board and clears it.
								if ((screenX > (board_X-cardSize/2))&&(screenX < (board_X+(boardWidth*cardSize)-cardSize/2))&&(touchY > (board_Y-cardSize/2))&&(touchY < (board_Y+(boardHeight*cardSize)-cardSize/2))){
									int destX = (screenX-(board_X-cardSize/2))/cardSize;
									int destY = (touchY-(board_Y-cardSize/2))/cardSize;

									destBoardVal=0;

									destBoardVal+=boardWidth*destY;
									destBoardVal+=destX;
								} else {
									destBoardVal=-1;
								}
							}

							if((destBoardVal>=0)&&(gameBoard.size()>destBoardVal)){

								if(gameBoard.get(destBoardVal)==EmptySpace){


									if(TutorialMode && !tutOG) {
										if(curTutTask.getTaskNumber() != 6) {
											if(curTutTask.getTaskNumber() == 2 && destBoardVal == curTutTask.getTargetSpace()) {
												newTutSegment(1);
												makeTutMistake=false;
											} else {
												tutMistake(screenX, touchY);
												return false;
											}
										}
									}


									placeCard(destBoardVal, SelEnt);

									SelEnt.MouseReleaseAction(screenX,touchY);

									SelEnt=null;

								} else{
									destBoardVal=-2;
								}
							} else{
								destBoardVal=-1;
							}

							if(destBoardVal==-1){
								if(SelEnt != null){
									
									
									SelEnt.setSelected(false);
									SelEnt = null;

									if(TutorialMode && !tutOG) {
										if(curTutTask.getTaskNumber() != 6) {
											if(curTutTask.getTaskNumber() == 2) {
												tutMistake(screenX, touchY);
												newTutSegment(-1);
											}
										}
									}
								}
							}
						}

						if(makeTutMistake) {
							tutMistake(screenX,touchY);
						}
						}
					}
				}



			}

		} else if(state==GameState.ROUNDOVER){


			// The first tap after a player reaches the rounds needed opens the results screen. It
			// records games played, won and streaks against the computer, or games against a
			// friend, and sends the cards falling at random speeds. The next tap returns to the
			// menu; in every other case a tap starts the next round.
			if(!statScreen) {
				if(playerOneWins==game.getRoundsToWin() || playerTwoWins==game.getRoundsToWin()) {
					statScreen = true;

					alphaTapTimer=-255*4;

					if(playerOneWins==game.getRoundsToWin()) {
						game.playSFX(game.manager.get("sfx_finalvictory.mp3", Sound.class), 1.0f);
						
						if(lFrank) {
							game.unlockSingleAchievement("CgkIwsjhprocEAIQJw");
						}
					} else {
						game.playSFX(game.manager.get("sfx_finaldefeat.mp3", Sound.class), 1.0f);
					}
					
					if(game.isComputerOn()) {
						int compDiff = game.getComputerDiff();

						game.setGamesPlayed(compDiff, (game.getGamesPlayed(compDiff)+1));
						if(playerOneWins==game.getRoundsToWin()) {
							game.setGamesWon(compDiff, (game.getGamesWon(compDiff)+1));
							game.setGamesCurStreak(compDiff, (game.getGamesCurStreak(compDiff)+1));
							
							if(game.getGamesHiStreak(compDiff)<game.getGamesCurStreak(compDiff)) {
								game.setGamesHiStreak(compDiff, game.getGamesCurStreak(compDiff));
							}
						} else {
							//player two wins, reset streak
							game.setGamesCurStreak(compDiff, 0);
						}

					} else {
						game.setGamesAgainstFriend((game.getGamesAgainstFriend()+1));
					}
					
					
					game.checkAchievements();
					
					randGen = new Random(System.nanoTime());
					
					int cListSize= CardList.size();
					for(int c=0; c<(cListSize);c++) {
						CardList.get(c).setMoveX(CardList.get(c).getX());

						CardList.get(c).setMoveY(-320f);
						CardList.get(c).setCircleLock(false);
						CardList.get(c).setMoveSp(-(randGen.nextFloat()*40));
					}

					return false;
				}
			}
				if(statScreen) {
					statScreen = false;
					
					playerOneWins=0;
					playerTwoWins=0;
					
					setScale(1);
					
					game.setScreen(new MenuScreen(game, game.getInput()));
					
					return false;
				}

				// Scale goes back to 1 first so that initBoardSettings can shrink it again for a
				// large board.
				setScale(1);
				
				initBoardSettings();
				
				initBoardGen();
				

				game.playSFX(game.manager.get("sfx_menustart.mp3", Sound.class), 1.0f);
				state = GameState.BOARDGEN;

			
		}else if (state==GameState.PAUSED){

			// The pause buttons respond only when the panel is within 25 pixels of fully open.
			if(!(slideY<-slideComplete+25)) {
				// do nothing
			} else {

				
				
				if(TutorialMode && !tutOG && curTutTask.getTaskNumber() == 5) {
					newTutSegment(1);
				}else {
					if(!gameFinished) {

						if(inBounds(screenX,touchY,0,game.getWindowShort()*5/6, game.getWindowLong()/3,game.getWindowShort()/6)){
							game.setScreen(new MenuScreen(game, game.getInput()));
						}

						if(inBounds(screenX,touchY,game.getWindowLong()*2/3,game.getWindowShort()*5/6, game.getWindowLong()/3,game.getWindowShort()/6)){
							state=GameState.RUNNING;
							slideY=0;	
							
							if(TutorialMode && !tutOG && curTutTask.getTaskNumber() == 4) {
								newTutSegment(1);
							}
						}
					
						if(inBounds(screenX,touchY,mute_x-(int)(100*scale)/2,mute_y-(int)(100*scale)/2,(int)(100*scale),(int)(100*scale))){
							game.setMuteOn(!game.isMuteOn());
						}
					} else if(inBounds(screenX,touchY,share_x-(int)(100*scale)/2,share_y-(int)(100*scale)/2,(int)(100*scale),(int)(100*scale))){
						game.shareScreenshot();
					}
				}
			}
		}



		return false; 

	}



	/**
	 * In RUNNING, moves the dragged card or drags the pause panel; in PAUSED, drags the panel back
	 * up.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer){

		int touchY= (game.getWindowShort()-screenY);


		if(state==GameState.RUNNING){

			if(!switchPlayer && playerControl){

				if(DragEnt != null)
				{


					//drag card
					if(DragEnt.isCard()){

						// Only hex boards snap the card to the empty cell under the finger and
						// record validDragDest. On a square board destBoardVal stays -1, so the
						// card just follows the finger.
						destBoardVal=-1;
						if(game.isHexOn()){
							destBoardVal = hexBoardPosFromXY(screenX,touchY);
						}

						if((destBoardVal>=0)&&(gameBoard.size()>destBoardVal)){

							if(gameBoard.get(destBoardVal)==EmptySpace){
								snapCard(destBoardVal,DragEnt);

								validDragDest= destBoardVal;
							} else{
								destBoardVal=-1;
							}
						} else{
							destBoardVal=-1;
						}

						if(destBoardVal==-1){
							
							
							validDragDest = -1;
							
							// A card still at its start position follows the finger only after the
							// touch leaves the card, so a tap is not turned into a drag.
							if(DragEnt.getX() == dragInit_X && DragEnt.getY() == dragInit_Y) {
							
								if(!DragEnt.MouseCol(screenX,touchY)) {
									if(TutorialMode && !tutOG && curTutTask.getTaskNumber() == 1 &&curTutTask.getTargetEnt() == DragEnt) {
										newTutSegment(1);
									}
									
									
									
									if(SelEnt != null) {
										SelEnt.setSelected(false);
										SelEnt=null;
									}
									
									DragEnt.setX(screenX);
									DragEnt.setY(touchY);
									
								}
							} else {
							
								if(SelEnt != null) {
									
									SelEnt.setSelected(false);
									SelEnt=null;
								}
								
								DragEnt.setX(screenX);
								DragEnt.setY(touchY);
							}
						}
					}

				} //begin map scroll
				else {

					if(TutorialMode &&!tutOG && !game.isSpecialPiecesTut()) {

						if(BTutControl.getCurPage()<2) {
							return false;
						} else if (BTutControl.getCurPage()==2) {
							
							int seg = BTutControl.getPage(BTutControl.getCurPage()).getCurSegment();
							
							if(curTutTask == null || curTutTask.getTaskNumber() != 4) {

								if(seg <=12) {
									return false;
								}
							}
						}
					}

					// A panel drag starts only in the middle 960*scale of the width, or anywhere
					// once the round is finished; elsewhere dragMiddleNotice shows a hint.
					// Downward movement opens the panel, and upward movement raises the arrow hint
					// up to 75.
					if((screenX>game.getWindowLong()/2-960*scale/2 && screenX < game.getWindowLong()/2+960*scale/2) || gameFinished) {
						dragMiddleNotice=false;

						slideActive=true;

						if(dragInit_Y>touchY) {
							//used to drag window
							slideY = touchY-dragInit_Y;
							setDragDir(touchY);

						}

						if(dragInit_Y<touchY) {
							
							//used to drag arrows
							slideArrows =(int)((touchY - dragInit_Y)*scale);

							if(slideArrows >75) {
								slideArrows=75;
							}
						} else {
							slideArrows=0;
						}

						if(slideY <= -slideComplete){
							slideY=-slideComplete;
							//slide off menu



							state=GameState.PAUSED;
						}

					}else{
						dragMiddleNotice=true;
					}



				} 		


			}
		} else if(state==GameState.PAUSED) {
			if(TutorialMode &&!tutOG && !game.isSpecialPiecesTut()) {
				if(BTutControl.getCurPage()<2) {
					return false;
				} else if (BTutControl.getCurPage()==2) {
					int seg = BTutControl.getPage(BTutControl.getCurPage()).getCurSegment();
					if(curTutTask == null || curTutTask.getTaskNumber() != 4) {

						if(seg <=12) {
							return false;
						}
					}
				}
			}

			slideActive=true;

			if(dragInit_Y<touchY) {
				//used to use drags to move menu outwards
				slideY = touchY-dragInit_Y-slideComplete;

				setDragDir(touchY);

			}

			if(slideY >= 0){
				slideY=0;
				state = GameState.RUNNING;
			}
		}
		return false;
	}

	/**
	 * Reverses direction only after the finger moves 20*scale past the last turning point. With a
	 * buffer of 20 and dragShallow_Y at 500, reaching 470 sets dragDir true and dragDeep_Y to 470.
	 * Moving back up flips dragDir to false only beyond 490.
	 */
	void setDragDir(int screenY){

		int buffer = (int)(20f*SatureGame.getScale());

		if(screenY< dragPrev){

			if(screenY < dragShallow_Y-buffer){
				dragDeep_Y=screenY;
				dragDir=true;

			}

		}

		if(screenY> dragPrev){
			if(screenY > dragDeep_Y+buffer){
				dragShallow_Y=screenY;
				dragDir=false;
			}
		}

		dragPrev=screenY;
	}


	/**
	 * Maps a touch to a hex cell index, or -1 when off the board. The plane is split into rows
	 * half a hex tall (yQuad) and columns 0.75*cardSize wide (xQuad). Each such box is crossed by
	 * one slanted hex edge, whose direction alternates with the parity of xQuad+yQuad. Comparing
	 * offsetY with the edge line at offsetX picks the hex on the left or right of the edge, and
	 * boxes beyond the outer edges return -1.
	 */
	public int hexBoardPosFromXY(int X, int Y){
		int litBY =board_Y-hexHeight;
		int litBX=board_X-cardSize/2;

		int offsetX= X-litBX;
		int offsetY= Y-litBY;

		float tH = hexHeight/2;
		float tS = cardSize/2;

		int yQuad=offsetY/(hexHeight/2);
		int xQuad=(int)(offsetX/(cardSize-tS/2));


		int retPos;

		//fail condition if not on board
		if(xQuad <0 || xQuad > boardWidth){
			retPos=-1;
		} else if (yQuad <0 || yQuad > boardHeight*2){
			retPos=-1;
		} else {
			
			int whichL=xQuad%2;
			whichL= (whichL+yQuad%2)%2;

			int hexY=0, hexX=0;


			if(whichL==1){
				int lSol = (int)(tH-((tH/(tS/2))*(offsetX-(1.5*tS)*xQuad)));
				lSol+=(int)(yQuad*tH);

				if(lSol < offsetY){ //under line, right square

					if((yQuad/2)==boardHeight || (xQuad)==boardWidth){
						return -1;
					}

					hexX=xQuad;
					hexY = yQuad/2;

				} else{		//above line, left square 

					if(yQuad==0 || xQuad == 0){
						return -1;
					}

					hexX=xQuad-1;
					hexY = (yQuad-1)/2;
				}
			}

			if(whichL==0){
				int lSol = (int)((tH/(tS/2))*(offsetX-(1.5*tS)*xQuad));
				lSol+=(int)(yQuad*tH);

				if(lSol > offsetY){ //above line, right square

					if(yQuad==0 || xQuad==boardWidth){
						return -1;
					}
					hexX=xQuad;
					hexY = (yQuad-1)/2;

				} else{		//under line, left square 
					if((yQuad/2)==boardHeight || xQuad == 0){
						return -1;
					}
					hexX=xQuad-1;
					hexY = yQuad/2;
				}
			}
			retPos=hexX+boardWidth*hexY;
		}
		

		return retPos;
	}



	/**
	 * The board entry must be set before CardRes, which looks the card up by index. Bombs skip
	 * CardRes here and resolve when their fuse ends in updateRunning. switchPlayer starts the
	 * turn-switch wait.
	 */
	public void placeCard(int destBoardVal, Card placedCard){


		gameBoard.set(destBoardVal,placedCard);

		snapCard(destBoardVal,placedCard);
		placedCard.setPlaced(true);
		placedCard.setSelected(false);
		PlacedCard=placedCard;

		// bombs resolve later, when their fuse runs out
		if(placedCard.getSpecial() != 4) {
			CardRes(destBoardVal);
		}

		switchPlayer=true;

		game.playSFX(game.manager.get("sfx_placehex.mp3", Sound.class), 1.0f);
	}

	/**
	 * Applies the color mixing for the card at pBoard. On a hex board, the first pass follows the
	 * card's own arrows onto its neighbours, and the second lets neighbours' arrows that point
	 * back mix the card. Each change is applied at once to the real color and queued as a CardAct
	 * for updateRunning to animate. On a square board, both passes apply MixCard directly, with no
	 * queued actions.
	 */
	public void CardRes(int pBoard) {

		int totalBlocked;
		int totalEnemyMixes;
		int x, y, bVal, ahVal;
		Card cardP, cardT;
		CardAct tempAct;

		
		
		if(gameBoard.get(pBoard).isCard()){
			cardP = (Card) gameBoard.get(pBoard);
		} else 
			return;


		if(game.isHexOn()){

			int aVal;
			int stripPos = pBoard%boardWidth;
			
			int totalAllyMixes=0;

			totalEnemyMixes=0;

			// Direction code for (x, y): with y 0, x values -1, 0, 1 give 2, 1, 0; with y 1 they
			// give 3, 4, 5. Opposite directions differ by 3, so (aVal+3)%6 is the side of the
			// target that is hit.
			for(x=-1; x<=1;x++){
				for(y=0;y<=1;y++){

					aVal = y*3;

					if(aVal==0){
						aVal=2-(x+1);
					} else {
						aVal+=x+1;
					}





					if(cardP.getArrows()[aVal]){

						// Skips directions that would leave the board at the first or last column
						// or row. Which diagonal directions are cut off at the first or last row
						// depends on the column's parity.
						if(x==-1 && pBoard%boardWidth==0 ) continue;

						if(x==1 && (pBoard+x)%boardWidth==0) continue;

						if(y==0 && x==0 && pBoard/boardWidth==0) continue;

						if((y==0 && (x==-1 || x==1) && pBoard/boardWidth==0 ) && stripPos%2==1) continue;

						if((y==1 && (x==-1 || x==1) && pBoard/boardWidth==boardHeight-1 ) && stripPos%2==0) continue;

						if(y==1 && x==0 && pBoard/boardWidth==boardHeight-1) continue;

						// Neighbour index: x 0 moves one row. For x of -1 or 1, the row changes
						// only when y differs from the column's parity. In an even column, y 0
						// stays in the row and y 1 steps a row forward; in an odd column, y 0
						// steps a row back and y 1 stays.
						bVal=pBoard;

						if(x==0){
							if(y==0){
								bVal-=boardWidth;
							} else{
								bVal+=boardWidth;
							}
						} else{
							if(y!=stripPos%2){
								if(y==0){
									bVal-=boardWidth;
								} else{
									bVal+=boardWidth;
								}
							}

							bVal+=x;
						}


						if(bVal<0 || bVal>=gameBoard.size()) continue;
						if(gameBoard.get(bVal)==EmptySpace || gameBoard.get(bVal)==null) continue;
						if(gameBoard.get(bVal).isCard()) {cardT = (Card) gameBoard.get(bVal);} 
						else {continue;}


						// Arrows hit opponents' cards, or any card when the placed card is special
						// 2 or 4; targets that are special 2, 3 or 4 are never changed. On a split
						// target's split side, only the split hue (with S and V) changes.
						if((cardT.getPlayer()!=cardP.getPlayer() || cardP.getSpecial() == 2 || cardP.getSpecial() == 4) && cardT.getSpecial() != 2 && cardT.getSpecial() != 3 && cardT.getSpecial() !=4) {
						
							ahVal=(aVal+3)%6;
							tempAct = new CardAct();
						
							if(cardT.getSpecial() == 5 && game.isOnSplit(cardT, ahVal)) {
								
								HSV tempHSV = game.MixCard(cardP, cardT, aVal);
								
								
								cardT.setMySplitH(tempHSV.getH());
								cardT.getMyHSV().setS(tempHSV.getS());
								cardT.getMyHSV().setV(tempHSV.getV());
								
								tempAct.setHsvToSet(tempHSV);
							} else {
								cardT.setMyHSV(game.MixCard(cardP, cardT, aVal));
								tempAct.setHsvToSet(cardT.getMyHSV());
							}
							
							
							
							
							if(cardT.getPlayer()!=cardP.getPlayer()) {
								totalEnemyMixes++;
							}
							
							
							if(cardT.getPlayer()==cardP.getPlayer()) {
								totalAllyMixes++;
							}
							
							
							tempAct.setCardActing(cardP);
							tempAct.setArrowActing(aVal);
							tempAct.setCardTarget(cardT); 
							tempAct.setSideTargeted(ahVal);
							ActionList.add(tempAct);
						}

			
					}
				}
			}

			// Achievement checks for player false against the computer: a bomb mixing three or
			// more opponents; a special 2 card reaching three or more allies, or any opponent; or
			// a plain card mixing six opponents. A player true card that mixes any of player
			// false's cards clears flawlessVictory.
			if(game.isComputerOn()) {
				if(cardP.getPlayer()==false) {
					
					if(cardP.getSpecial() == 4) { //bomb
						
						if(totalEnemyMixes>=3) {
							game.unlockSingleAchievement("CgkIwsjhprocEAIQIQ");
						}
						
					} else if (cardP.getSpecial() == 2) { //heal
						
						if(totalAllyMixes>=3) {
							game.unlockSingleAchievement("CgkIwsjhprocEAIQIg");
						}
						
						if(totalEnemyMixes > 0) {
							game.unlockSingleAchievement("CgkIwsjhprocEAIQIw");
						}
						
					} else { //normal
						
						if(totalEnemyMixes==6) {
							game.unlockSingleAchievement("CgkIwsjhprocEAIQHw");
						}
					}
				} 
				else {
					if(totalEnemyMixes > 0) {
						flawlessVictory = false;
					}
				}
			}
			
			
			totalBlocked=0; totalEnemyMixes=0;
			
			for(x=-1; x<=1;x++){
				for(y=0;y<=1;y++){

					if(x==-1 && pBoard%boardWidth==0 ) continue;

					if(x==1 && (pBoard+x)%boardWidth==0) continue;

					if(y==0 && x==0 && pBoard/boardWidth==0) continue;

					if((y==0 && (x==-1 || x==1) && pBoard/boardWidth==0 ) && stripPos%2==1) continue;

					if((y==1 && (x==-1 || x==1) && pBoard/boardWidth==boardHeight-1 ) && stripPos%2==0) continue;

					if(y==1 && x==0 && pBoard/boardWidth==boardHeight-1) continue;

					bVal=pBoard;

					if(x==0){
						if(y==0){
							bVal-=boardWidth;
						} else{
							bVal+=boardWidth;
						}
					} else{
						if(y!=stripPos%2){
							if(y==0){
								bVal-=boardWidth;
							} else{
								bVal+=boardWidth;
							}
						}

						bVal+=x;
					}


					if(bVal<0 || bVal>=gameBoard.size()) continue;
					if(gameBoard.get(bVal)==EmptySpace || gameBoard.get(bVal)==null) continue;
					if(gameBoard.get(bVal).isCard()) {cardT = (Card) gameBoard.get(bVal);} 
					else {continue;}

					// Second pass: opponents' cards, or any special 2 card, whose arrow ahVal
					// points at pBoard. A placed special 3 counts such opponents' arrows as
					// blocked. A placed card that is not special 2 or 4 is mixed by neighbours
					// that are not special 3 or 4.
					if(cardT.getPlayer()!=cardP.getPlayer() || cardT.getSpecial() == 2) {
						ahVal=0;

						if(y==0){
							ahVal=2-(x+1);
							ahVal+=3;
						} else{
							ahVal+=x+1;
						}

						if(cardT.getArrows()[ahVal]){

							
							
							if(cardP.getSpecial() == 3){
								//if mine, do nothing
								//otherwise, mark blocked
								if(cardT.getPlayer()!=cardP.getPlayer()){
									totalBlocked++;
								}
							} 
							else if(cardP.getSpecial() != 2 && cardP.getSpecial() != 4 && cardT.getSpecial() != 4 && cardT.getSpecial() != 3){
								

								totalEnemyMixes++;
								
								aVal=(ahVal+3)%6;
								// Achievement check: player false's plain card, with no arrow
								// pointing back, is hit by a plain card of saturation at least 40
								// whose hue is within 20 degrees around the circle (350 and 10
								// count as 20 apart).
								if((game.isComputerOn()) && (!cardP.getPlayer()) && cardP.getSpecial() ==0 && !(cardP.getArrows()[(aVal)]) && cardT.getSpecial() ==0 && cardT.getMyHSV().getS()>=40) {
									
									int aH= (int) cardT.getMyHSV().getH();
									int bH= (int) cardP.getMyHSV().getH();
									int hDist;
									if(Math.abs(aH-bH)>180) {
										if(aH>bH) {
											hDist = 360-aH+bH;
										} else {
											hDist = 360-bH+aH;
										}
									} else {
										hDist = Math.abs(aH-bH);
									}
									
									if(hDist <= 20) {
										game.unlockSingleAchievement("CgkIwsjhprocEAIQIA");
									}
									
								}
								
								
								tempAct = new CardAct();
								
								if(cardP.getSpecial() == 5 && game.isOnSplit(cardP, aVal)) {
									HSV tempHSV = game.MixCard(cardT, cardP, ahVal);
									cardP.setMySplitH(tempHSV.getH());
									cardP.getMyHSV().setS(tempHSV.getS());
									cardP.getMyHSV().setV(tempHSV.getV());
									
									tempAct.setHsvToSet(tempHSV);
									
								} else {
									cardP.setMyHSV(game.MixCard(cardT, cardP, ahVal));
									tempAct.setHsvToSet(cardP.getMyHSV());
								}
							

								
								tempAct.setCardActing(cardT);
								tempAct.setArrowActing(ahVal); 
								tempAct.setCardTarget(cardP); 
								tempAct.setSideTargeted(aVal); 
								ActionList.add(tempAct);
							}
						}
					}
				}
			}
			
			
			// Three or more blocked arrows earn an achievement, and any mix onto player false's
			// card clears flawlessVictory.
			if(game.isComputerOn()) {
			if(cardP.getPlayer()==false) {

					if(totalBlocked >=3) {
						game.unlockSingleAchievement("CgkIwsjhprocEAIQJg");
					}
					
					
				if(totalEnemyMixes > 0) {
					flawlessVictory = false;
				}
					
				}
			}
			
		} else{
			
			// Square directions use aVal = (y+1)*3+(x+1), with slot 4 being the card itself. Only
			// cards not owned by curPlayer are mixed, and in the second pass their arrow
			// (-y+1)*3+(-x+1) must point back at the placed card.
			int aVal;
			
			for(x=-1; x<=1;x++){
				for(y=-1;y<=1;y++){

					if(x==0 && y==0)  continue; 

					aVal=(y+1)*3+(x+1);

					if(cardP.getArrows()[aVal]){

						if(x==-1 && pBoard%boardWidth==0 ) continue;

						if(x==1 && (pBoard+x)%boardWidth==0) continue;

						if(y==-1 && pBoard/boardWidth==0) continue;
						if(y==1 && pBoard/boardWidth==boardHeight-1) continue;

						bVal=pBoard;

						bVal=bVal+boardWidth*y+x;



						if(bVal<0 || bVal>=gameBoard.size()) continue;
						if(gameBoard.get(bVal)==EmptySpace || gameBoard.get(bVal)==null) continue;
						if(gameBoard.get(bVal).isCard()) {cardT = (Card) gameBoard.get(bVal);} 
						else {continue;}

						if(cardT.getPlayer()!=curPlayer){
							cardT.setMyHSV(game.MixCard(cardP, cardT, aVal));
						}

					}
				}
			}
			
			
			for(x=-1; x<=1;x++){
				for(y=-1;y<=1;y++){

					if(x==0 && y==0)  continue; 


					if(x==-1 && pBoard%boardWidth==0 ) continue;

					if(x==1 && (pBoard+x)%boardWidth==0) continue;

					if(y==-1 && pBoard/boardWidth==0) continue;
					if(y==1 && pBoard/boardWidth==boardHeight-1) continue;

					

					bVal=pBoard;

					bVal=bVal+boardWidth*y+x;

					if(bVal<0 || bVal>=gameBoard.size()) continue;
					if(gameBoard.get(bVal)==EmptySpace || gameBoard.get(bVal)==null) continue;
					if(gameBoard.get(bVal).isCard()) {cardT = (Card) gameBoard.get(bVal);} 
					else {continue;}
					

					if(cardT.getPlayer()!=curPlayer){
						aVal=(-y+1)*3+(-x+1);

						if(cardT.getArrows()[aVal]){
							cardP.setMyHSV(game.MixCard(cardT, cardP, aVal));
						}
					}
				}
			}
		}

	}




	/**
	 * Computer turn for player true. Once compTimer runs out, the marker has reached its side and
	 * no actions are pending, it takes a play from computerAI (or the tutorial's scripted play),
	 * slides the card to its cell and places it.
	 */
	private void computerTurn(float deltaTime) {



		if(compTimer>0) {
			compTimer-=(deltaTime/5);
		} else {
			if(curPlayer && !gameFinished && playerMarkerPos==1 && ActionList.size()==0){


				if(!compMovingCard && 
						(computerAI.OnLoop(deltaTime) && (!TutorialMode || tutOG || (curTutTask != null && curTutTask.getTaskNumber()==6)) || 
						curTutAIPlay != null)){

					if(curTutAIPlay == null) {

						compPlayChosen =0;

						// Difficulty 3 takes play 0. Other difficulties pick randomly from base up
						// to base+randCount-1, clamped to the list, and a randCount of 0 falls
						// back to play 0. With 60 plays, difficulty 0 picks from 6 to 25,
						// difficulty 1 from 1 to 7, and difficulty 2 from 0 to 2.
						if(game.getComputerDiff()==3) {
							compPlayChosen=0;
						} else {

							int totalPlays = computerAI.getPlayList().size();

							int base, randCount;

							if(game.getComputerDiff()==0) {
								base = totalPlays / 10;
								randCount = totalPlays/3;
							} else if(game.getComputerDiff()==1) {
								base = totalPlays / 40;
								randCount = totalPlays/8;
							} else {
								base = totalPlays/80;
								randCount=totalPlays/16;
							}

							if(randCount>0){
								compPlayChosen= randGen.nextInt(randCount)+base;
							} else {
								compPlayChosen =0;
							}

							if(compPlayChosen > computerAI.getPlayList().size()-1){
								compPlayChosen = computerAI.getPlayList().size()-1;
							}
						}


						compCard = computerAI.getPlayList().get(compPlayChosen).getCardToPlay();
						compBoardPos = computerAI.getPlayList().get(compPlayChosen).getBoardPos();
					} else {
						compCard = curTutAIPlay.getCardToPlay();
						compBoardPos = curTutAIPlay.getBoardVal();
					}

						if(compCard != null) {
							compMovingCard=true;
							compCard.setSelected(true);

							SelEnt = compCard;

							int destX = compBoardPos%boardWidth;
							int destY = compBoardPos/boardWidth;

							int yAdjust;

							if(game.isHexOn()){

								comp_Xdest = board_X+(int)((cardSize*.75f-boardPosAdjX))*(destX);

								yAdjust=0;
								if(destX%2 ==1) {
									yAdjust=-(hexHeight/2);
								}

								comp_Ydest = board_Y+(hexHeight-boardPosAdjY)*(destY)+yAdjust;
							} else {
								comp_Xdest = (cardSize-1)*(destX)+board_X;
								comp_Ydest = (cardSize-1)*(destY)+board_Y;
							}

							// The 40-unit speed is split in proportion to each axis's distance so
							// both axes arrive together: 300 across and 100 up gives 30 and 10.
							float tempXsp = Math.abs(compCard.getX()-comp_Xdest);
							float tempYsp = Math.abs(compCard.getY()-comp_Ydest);

							comp_Xsp=40*tempXsp/(tempXsp+tempYsp);
							comp_Ysp=40*tempYsp/(tempXsp+tempYsp);
						}
					}

				if(compMovingCard){
					float Xsp = comp_Xsp*(deltaTime/5)*SatureGame.getScale();
					float Ysp = comp_Ysp*(deltaTime/5)*SatureGame.getScale();

					// Each axis snaps to its target once within one step, so the exact equality
					// test that triggers placement is reached.
					if(compCard.getX()>comp_Xdest+Xsp){
						compCard.setX(compCard.getX()-Xsp);
					}else if(compCard.getX()<comp_Xdest-Xsp){
						compCard.setX(compCard.getX()+Xsp);		
					}else{
						compCard.setX(comp_Xdest);
					}

					if(compCard.getY()>comp_Ydest+Ysp){
						compCard.setY(compCard.getY()-Ysp);
					}else if(compCard.getY()<comp_Ydest-Ysp){
						compCard.setY(compCard.getY()+Ysp);	
					}else{
						compCard.setY(comp_Ydest);
					}

					if(compCard.getX()==comp_Xdest&&compCard.getY()==comp_Ydest){

						compMovingCard=false;
						placeCard(compBoardPos, compCard);



						// Clears the AI's chosen card and play list so the next turn computes
						// fresh plays.
						computerAI.setCurCardNum(-2);
						computerAI.getPlayList().clear();
						SelEnt=null;
						

						compCard=null;
						compTimer=compTimer_setting;
					}
				}
			}



		}

	}

	/**
	 * Prepares the round-over screen: it unplaces all cards, splits them by player for the orbit
	 * display and scores the round. satCalc is player false's share of the tally; above 0.5 player
	 * false wins, while exactly 0.5 or an empty tally goes to player true. For example, 48 of 100
	 * gives 0.48, a player true win. Against the computer, achievements cover a share of 0.7 or
	 * more, a flawless win, or a share of 0.3 or less.
	 */
	private void finScreenInit() {

		randText=randGen.nextInt(9);

		alphaBoardTimer=255;
		alphaTapTimer=-1000;

		trophyAnimTimer=400;

		finPlayOneCards.clear();

		finPlayTwoCards.clear();


		int c=0;

		int cLSize = CardList.size();
		for(c=0; c<cLSize; c++){
			CardList.get(c).setPlaced(false);

			CardList.get(c).setCircleLock(false);

			CardList.get(c).setMoveSp(0);

			if(CardList.get(c).getPlayer()==false){
				finPlayOneCards.add(CardList.get(c));
			} else {
				finPlayTwoCards.add(CardList.get(c));
			}

		}

		Collections.sort(finPlayOneCards);
		Collections.sort(finPlayTwoCards);


		float satCalc=0.5f;

		if(sat_total>0){
			satCalc = (float) sat_plone / (float) sat_total;
		}
		if(satCalc>0.5f){
		winningPlayer=false;
		playerOneWins++;
		if(satCalc>=0.7f && game.isComputerOn()) {
			game.unlockSingleAchievement("CgkIwsjhprocEAIQKQ");
		}
		
		if(flawlessVictory && game.isComputerOn()) {
			game.unlockSingleAchievement("CgkIwsjhprocEAIQBQ");
		}
		
		} else{
			winningPlayer=true;
			playerTwoWins++;
			
			if(satCalc<=(3f/10f) && game.isComputerOn()) {
				game.unlockSingleAchievement("CgkIwsjhprocEAIQKA");
			}
		}

		// Against the computer, a player true win plays the defeat sound; every other result plays
		// the victory sound.
		if(game.isComputerOn() && winningPlayer) {
			game.playSFX(game.manager.get("sfx_defeat.mp3", Sound.class), 1.0f);
		} else {
			game.playSFX(game.manager.get("sfx_victory.mp3", Sound.class), 1.0f);
		}

		game.playMusic(game.manager.get("mus_intro.mp3", Music.class), true, 1.f);

	}
	
	
	/**
	 * Loads a tutorial page. For play pages, it replaces the board, deck and entity list with the
	 * page's own (color ring first) and positions them. It then reapplies the current segment with
	 * newTutSegment(tutSegment), copies the page's flags, forces the computer on at difficulty 1
	 * and hands the board and deck to the AI. Static slider pages preset the marker and a tally of
	 * 48 of 100.
	 */
	private void initTutPage(int tutPage,int tutSegment) {
		
		BTutControl.setCurPage(tutPage);
		
		BTutPage curPage = BTutControl.getPage(tutPage);
		
		if(curPage.isPlayPage()) {
			
			cardsGlown = false;
			BTutPage_Play curPlayPage = (BTutPage_Play) curPage;
				
				
				Board tempBoard = curPlayPage.getBoard();
				
				gameBoard = tempBoard.getBoardContents();
				boardWidth=tempBoard.getBoardW();
				boardHeight=tempBoard.getBoardH();
				game.setBoardWidth(boardWidth);
				game.setBoardHeight(boardHeight);
				
				CardList = curPlayPage.getDeck();
				EntityList.clear();
				EntityList.add(cRing);
				int cLSize = CardList.size();
				
				for(int c=0; c<cLSize; c++){
					EntityList.add(CardList.get(c));
				}
				
				positionBoard();
				
				positionCards(CardList);
				
				newTutSegment(tutSegment);
				
				showSliders = curPlayPage.isShowSliders();
				passTurn = curPlayPage.isPassTurn();
				playerControl = curPlayPage.isPlayerControl();
				
				if(game.isSpecialPiecesTut()) {
					curPlayer = true;
				} else {
					curPlayer = false;
				}
				
				if(tutPage == 2)  {
					curPlayer = true;
				}
				
				
				game.setComputerOn(true);
				game.setComputerDiff(1);
				
				computerAI.setGameBoard(gameBoard);
				computerAI.setCardList(CardList);
				
				growBoardInit();
				generatingCards=false;
			}
			else {

			
				BTutPage_Static curStaticPage = (BTutPage_Static) curPage;
				
				if(curStaticPage.isSliderPage()) {
					
					
					passTurn = true;
					gameFinished=false;
					
					playerMarkerPos=0;
					sat_plone=48;
					sat_total=100;
				} else {
					passTurn=false;
				}
				
			}
	}

	/**
	 * Glows each unplaced card of targPlayer in its own color, replacing all earlier glows.
	 */
	private void glowCards(boolean targPlayer) {
		
		
		game.playSFX(game.manager.get("sfx_slider.mp3", Sound.class), 0.5f);
		hexGlowList.clear();
		
		int cListSize= CardList.size();
		
		for (int c = 0; c < cListSize; c++){

			if(CardList.get(c).getPlayer() == targPlayer && !CardList.get(c).isPlaced()) {
			
				HexGlow glow = new HexGlow(game, CardList.get(c).getX(), CardList.get(c).getY(), CardList.get(c).getMyRGB().getR(), CardList.get(c).getMyRGB().getG(), CardList.get(c).getMyRGB().getB());
				hexGlowList.add(glow);
			}	
		}
	}
	
public void glowSingleCard(Card card) {
	glowXY(card.getX(), card.getY(), card.getMyRGB().getR(), card.getMyRGB().getG(), card.getMyRGB().getB());
}

/**
 * Board cells glow in light grey, 0.9 per channel.
 */
public void glowBoardSpace(int space) {

	glowXY(getValOnBoard_X(space), getValOnBoard_Y(space), .9f, .9f, .9f);
}

public void glowXY(float x, float y, float r, float g, float b) {
	HexGlow glow = new HexGlow(game, x, y, r, g, b);			
	hexGlowList.add(glow);
}

	/**
	 * Free-play task 6 shows no mistake marker; every other case adds one at the touch point.
	 */
	public void tutMistake(float x, float y) {
	
		if(curTutTask != null && curTutTask.getTaskNumber() ==6) {
			
		} else {
			Mistake mistake = new Mistake(game,x,y); 
			EntityList.add(mistake);
		}
		
}

	/**
	 * Picks a random enabled palette. With two or more enabled, it redraws until the choice
	 * differs from the previous round's, which always ends because at most one can match. With
	 * none enabled, it uses palette 0.
	 */
	private void choosePalette() {
		
		List<Integer> palettePool = new ArrayList<Integer>(0);
		int pSize = palettes.getPaletteOn().size();
		for(int p=0;p<pSize;p++) {
			if(palettes.getPaletteOn().get(p)) {
				palettePool.add(p);
			}
		}
		
		if(palettePool.size()> 0) {
			if(palettePool.size()>1) {
				boolean done =false;
				while(!done) {
	
					int rand = (int)(randGen.nextFloat() * palettePool.size());
				
					if(game.getPrevPalette() != palettePool.get(rand)) {
						curPalette = palettePool.get(rand);
						done=true;
					}
				}
				
				} else {
					curPalette = palettePool.get(0);
				}
		} else {
			curPalette = 0;
		}
		
		
		game.setPrevPalette(curPalette);
	}

	/**
	 * While shakeTimer runs, the offset chases random targets below 15*scale pixels, with the sign
	 * alternating on each axis and a new target chosen on arrival; afterwards it eases back to 0.
	 * Speed is 8*decay per deltaTime/5, at least 1 pixel, with decay falling from 1 at a full
	 * timer to 0.34 at the end; at half the timer it is 0.67.
	 */
	private void updateShake(float deltaTime) {
		
		float decay = 0.34f+(shakeTimer/shakeTimerSet)*(0.66f);
		
		if(shakeTimer>0) {
			shakeTimer-=deltaTime;
			
			int move = (int)(15*scale);
			if(xShake == xShakeTarg && yShake == yShakeTarg) {
				
				if(xShakeTarg>0) {
					xShakeTarg=-randGen.nextInt(move);
				} else {
					xShakeTarg=randGen.nextInt(move);
				}
				
				if(yShakeTarg>0) { 
					yShakeTarg=-randGen.nextInt(move);
				} else {
					yShakeTarg=randGen.nextInt(move);
				}
			}
			
			
		} else {
			xShakeTarg = 0;
			yShakeTarg = 0;
			
		}
			
			
			int sp = (int)(8f*decay*(deltaTime/5)*scale);
			
			if(sp < 1) {
				sp = 1;
			}
			
			if(xShake >= xShakeTarg+sp) {
				xShake -= sp;
			} else if(xShake<=xShakeTarg-sp) {
				xShake+= sp;
			} else {
				xShake = xShakeTarg;
			}
			
			if(yShake >= yShakeTarg+sp) {
				yShake -= sp;
			} else if(yShake<=yShakeTarg-sp) {
				yShake+= sp;
			} else {
				yShake = yShakeTarg;
			}
		
		
	}

	/**
	 * Style 5 picks a random style from 0 to 3. Style 4 matches style 0 but sets lFrank, so
	 * updateLFrank repaints the board colors every frame.
	 */
	private void setBoardStyle(int style) {
		
		if(style == 5) {
			style = randGen.nextInt(4);
		}
		
		if(style == 1) {
			bgShade = new Color(0.102f, 0.102f, 0.102f, 1f);
			wallLtShade = new Color(0.234f, 0.234f, 0.234f, 1f);
			wallDkShade = new Color(0.117f, 0.117f, 0.117f, 1f);
			spaceShade = new Color(0.352f, 0.352f, 0.352f, 1f);
			linesShade = new Color(0.35f, 0.35f, 0.35f, 1f);
			squareLineShade = linesShade;
			textShade = new Color(1f, 1f, 1f, 1f);
		} else if(style == 2) {
			bgShade = new Color(0.7f, 0.7f, 0.75f, 1f);
			wallLtShade = new Color(0.2f, 0.2f, 0.25f, 1f);
			wallDkShade = new Color(0.9f, 0.9f, 0.92f, 1f);
			spaceShade = new Color(0.4f, 0.4f, 0.44f, 1f);
			linesShade = new Color(0.2f, 0.2f, 0.25f, 1f);
			squareLineShade = linesShade;
			textShade = new Color(0.35f, 0.35f, 0.4f, 1f);
		} else if(style == 3) {
			bgShade = new Color(0.6f, 0.5f, 0.3f, 1f);
			wallLtShade = new Color(0.4f, 0.24f, 0.16f, 1f);
			wallDkShade = new Color(0.7f, 0.46f, 0.35f, 1f);
			spaceShade = new Color(0.8f, 0.8f, 0.7f, 1f);
			linesShade = new Color(0.4f, 0.24f, 0.16f, 1f);
			squareLineShade = linesShade;
			textShade = new Color(1f, 0.9f, 0.8f, 1f);
		} else if(style == 0) {
			bgShade = new Color(0.5f, 0.5f, 0.5f, 1f);
			wallLtShade = new Color(0.07843f, 0.07843f, 0.07843f, 1f);
			wallDkShade = new Color(0.49f, 0.49f, 0.49f, 1f);
			spaceShade = new Color(0.703f, 0.703f, 0.703f, 1f);
			linesShade = new Color(0.0784f, 0.0784f, 0.0784f, 1f);
			squareLineShade = new Color(0.24f, 0.24f, 0.24f, 1f);
			textShade = new Color(1f, 1f, 1f, 1f);
		} else if(style == 4) {
			
			lFrank = true;
			
			bgShade = new Color(0.5f, 0.5f, 0.5f, 1f);
			wallLtShade = new Color(0.07843f, 0.07843f, 0.07843f, 1f);
			wallDkShade = new Color(0.49f, 0.49f, 0.49f, 1f);
			spaceShade = new Color(0.703f, 0.703f, 0.703f, 1f);
			linesShade = new Color(0.0784f, 0.0784f, 0.0784f, 1f);
			squareLineShade = new Color(0.24f, 0.24f, 0.24f, 1f);
			textShade = new Color(1f, 1f, 1f, 1f);
			
			
			
		}
		
	}

	/**
	 * Advances lFrankHue by 0.5 per deltaTime/5. Background, lines, light walls, dark walls and
	 * spaces are derived at hue offsets of 0, 180, 120, 240 and 160 degrees, all with saturation
	 * 100.
	 */
	private void updateLFrank(float deltaTime) {
		
		if(lFrank) {
			
			lFrankHue+=0.5f*(deltaTime/5);
			lFrankHue%=360;
			
			HSV hsv = new HSV();
			hsv.setH(lFrankHue);
			hsv.setS(100);
			hsv.setV(50);
			
			RGB rgb = game.HSVtoRGB(hsv);
			bgShade = new Color(rgb.getR(), rgb.getG(), rgb.getB(), 1);
			
			hsv.setH((lFrankHue+180)%360);
			hsv.setV(20);
			
			rgb = game.HSVtoRGB(hsv);
			linesShade = new Color(rgb.getR(), rgb.getG(), rgb.getB(), 1);
			squareLineShade = linesShade;
			
			hsv.setH((lFrankHue+120)%360);
			hsv.setV(70);
			
			rgb = game.HSVtoRGB(hsv);
			wallLtShade = new Color(rgb.getR(), rgb.getG(), rgb.getB(), 1);
			
			
			hsv.setH((lFrankHue+240)%360);
			hsv.setV(99);
			rgb = game.HSVtoRGB(hsv);
			wallDkShade = new Color(rgb.getR(), rgb.getG(), rgb.getB(), 1);
			
			hsv.setH((lFrankHue+160)%360);
			hsv.setV(90);
			
			rgb = game.HSVtoRGB(hsv);
			spaceShade = new Color(rgb.getR(), rgb.getG(), rgb.getB(), 1);
		}
		
	}

	/**
	 * Until this is called, setScale changes sizes without rebuilding meshes.
	 */
	public void setRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * States dispatched by update. PAUSED is entered through the panel slide, and ROUNDOVER
	 * through a tap after the round ends.
	 */
	enum GameState{
		BOARDGEN, TUTGEN, TUTSTATIC, RUNNING, PAUSED, ROUNDOVER
}
}
