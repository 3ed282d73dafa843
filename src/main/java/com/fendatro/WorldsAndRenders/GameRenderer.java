/*
 * Draws each frame of the game from the shared GameWorld state, issuing text, sprite, mesh and
 * rect calls to the inherited Renderer. render() clears the screen, copies the world's shake
 * offsets, runs one screen routine chosen by the world's GameState, and ends with flush();
 * clearLists() and flush() bracket all of that frame's draw calls. The screen routines share
 * helpers: drawBoard for the grid and its cards, drawSliders for the balance and pass-turn
 * markers, drawTrophy for round results, drawTutorial for tutorial overlays, and
 * drawPausedElements for the screen revealed when the view slides. Within each routine, draw order
 * decides what ends up on top. World timers such as alphaTapTimer, alphaBoardTimer and
 * trophyAnimTimer are turned into alpha, scale and position here. The only world fields this class
 * assigns are backArrowY and backArrowA.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.fendatro.WorldsAndRenders.GameWorld.GameState;
import com.fendatro.entities.Card;
import com.fendatro.entities.HSV;
import com.fendatro.entities.RGB;
import com.fendatro.saturelibgdx.SatureGame;

import java.util.List;

import tutorial.BTutImage;
import tutorial.BTutPage;
import tutorial.BTutPage_Static;
import tutorial.BTutSegment;
import tutorial.BTutText;

/**Game-specifics for the game-generic Renderer superclass.
 * @see GameWorld
 *
 */
public class GameRenderer extends Renderer {
	/**
	 * The same world object handed to the Renderer superclass, kept here with its GameWorld type
	 * so the game-specific fields below can be read.
	 */
	GameWorld myWorld;
	
	/**
	 * Passes SatureGame.getScale() to the superclass, which supplies the scale factor used
	 * throughout the size math below; textures are sized with SatureGame.getNativeScale() instead.
	 */
	public GameRenderer(SatureGame game, GameWorld world)
	{
		super(game, world, SatureGame.getScale());
		myWorld = world;
	}
	
	public void render() {
		// Paired with flush() at the end: the draw calls made between the two make up this frame.
		clearLists();
		
		GameWorld.GameState state = myWorld.state;
		//Clear Screen with the background shade; flashAdj brightens it for the screen flash
		Gdx.gl.glClearColor(myWorld.bgShade.r + myWorld.flashAdj, myWorld.bgShade.g + myWorld.flashAdj,
				myWorld.bgShade.b + myWorld.flashAdj, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Copied before any draw call, so the whole frame uses one shake offset.
		xShake = myWorld.xShake;
		yShake = myWorld.yShake;
		
		// State holds one value, so exactly one of these routines runs; PAUSED still shows the
		// running board while the view slides, through renderPausedUI.
		if (state == GameState.BOARDGEN)
			renderBoardGen();
		if (state == GameState.TUTGEN)
			renderTutGen();
		if (state == GameState.RUNNING)
			renderRunning();
		if (state == GameState.PAUSED)
			renderPausedUI();
		if (state == GameState.ROUNDOVER)
			renderRoundOverUI();
		if (state == GameState.TUTSTATIC)
			renderTutStatic();
		
		flush(); //now that we're done, start drawing
	}
	
	/**
	 * While alphaBoardTimer is zero or below, shows the round intro: round number, best-of line,
	 * palette name, an animated generating message and a tip. Once the timer is positive it draws
	 * the board and CardList instead.
	 */
	private void renderBoardGen()
	{
		if (myWorld.alphaBoardTimer <= 0)
		{
			// Left offset for the round title and best-of line, measured from screen center and
			// scaled with the resolution.
			int alignAdjust = (int)(200 * scale);
			// Round shown is the rounds both players have already won plus one; for example, 1 and
			// 2 wins give round 4.
			int rNum = myWorld.playerOneWins + myWorld.playerTwoWins + 1;
			// Shades derived from textShade: midColor is 0.1 darker per channel, darkerColor 0.3
			// darker, and genColor below 0.2 darker.
			Color	lighterColor = myWorld.textShade,
					midColor = new Color(lighterColor.r-.1f, lighterColor.g-.1f, lighterColor.b-.1f, 1f),
					darkerColor = new Color(lighterColor.r-.3f, lighterColor.g-.3f, lighterColor.b-.3f, 1f);
			
			//Render Basic Round # Text:
			drawText(game.getLang().getTranslation(133) + " " + rNum,
					game.manager.get("arial120.ttf", BitmapFont.class),
					game.getWindowLong()/2 - alignAdjust, game.getWindowShort()*3/4, 0, midColor);
			String bestOf = "";
			// rNum is reused for the rounds-to-win count; a value other than 1, 2 or 3 leaves
			// bestOf empty.
			rNum = game.getRoundsToWin();
			if (rNum == 1) bestOf = game.getLang().getTranslation(9);
			else if (rNum == 2) bestOf = game.getLang().getTranslation(10);
			else if (rNum == 3) bestOf = game.getLang().getTranslation(11);
			drawText(bestOf,
					game.manager.get("arial40.ttf", BitmapFont.class),
					game.getWindowLong()/2 - alignAdjust + 10, game.getWindowShort()*33/40, 0, darkerColor);
			
			//Render Current Palette name:
			drawText(game.getLang().getTranslation(myWorld.palettes.getPaletteNames().get(myWorld.curPalette)),
					game.manager.get("arial200.ttf", BitmapFont.class),
					game.getWindowLong()/2, game.getWindowShort()*25/40, 1, lighterColor);
			
			//Render Generate-Board Message:
			alignAdjust = (int)(new GlyphLayout(game.manager.get("arial60.ttf", BitmapFont.class),
							game.getLang().getTranslation(134)).width/2);
			// alignAdjust now holds half the width of the message without dots, so the dots are
			// appended after a fixed left edge and the text does not shift as they appear.
			Color genColor = new Color(lighterColor.r-.2f, lighterColor.g-.2f, lighterColor.b-.2f, 1f);
			// ellipsisDraw selects 0 to 3 trailing dots; any other value draws no message this
			// frame.
			if (myWorld.ellipsisDraw == 0) {
				drawText(game.getLang().getTranslation(134),
						game.manager.get("arial60.ttf", BitmapFont.class),
						game.getWindowLong()/2 - alignAdjust, game.getWindowShort()/2, 0, genColor);
			} else if (myWorld.ellipsisDraw == 1) {
				drawText(game.getLang().getTranslation(134) + ".",
						game.manager.get("arial60.ttf", BitmapFont.class),
						game.getWindowLong()/2 - alignAdjust, game.getWindowShort()/2, 0, genColor);
			} else if (myWorld.ellipsisDraw == 2) {
				drawText(game.getLang().getTranslation(134) + "..",
						game.manager.get("arial60.ttf", BitmapFont.class),
						game.getWindowLong()/2 - alignAdjust, game.getWindowShort()/2, 0, genColor);
			} else if (myWorld.ellipsisDraw == 3) {
				drawText(game.getLang().getTranslation(134) + "...",
						game.manager.get("arial60.ttf", BitmapFont.class),
						game.getWindowLong()/2 - alignAdjust, game.getWindowShort()/2, 0, genColor);
			}
			
			//Render tip message
			String reason = "";
			//Demo mode has unique text, also includes the full-game texts
			if (!game.isFullVersion() && myWorld.randText < 18) {
				// Demo branch, taken only for randText 0 to 17: randText%9 picks one of nine texts
				// (200 to 208), so 12 gives 3 and translation 203; the pick is then prefixed with
				// translation 199.
				switch (myWorld.randText%9) {
					case 0:
						reason = game.getLang().getTranslation(200);
						break;
					case 1:
						reason = game.getLang().getTranslation(201);
						break;
					case 2:
						reason = game.getLang().getTranslation(202);
						break;
					case 3:
						reason = game.getLang().getTranslation(203);
						break;
					case 4:
						reason = game.getLang().getTranslation(204);
						break;
					case 5:
						reason = game.getLang().getTranslation(205);
						break;
					case 6:
						reason = game.getLang().getTranslation(206);
						break;
					case 7:
						reason = game.getLang().getTranslation(207);
						break;
					case 8:
						reason = game.getLang().getTranslation(208);
						break;
				}
				reason = game.getLang().getTranslation(199) + " " + reason;
			} else {
				// Full version, or a demo with randText 18 or more: randText%18 picks one of
				// eighteen texts (181 to 198); for example, 12 gives translation 193.
				switch (myWorld.randText%18) {
					case 0:
						reason = game.getLang().getTranslation(181);
						break;
					case 1:
						reason = game.getLang().getTranslation(182);
						break;
					case 2:
						reason = game.getLang().getTranslation(183);
						break;
					case 3:
						reason = game.getLang().getTranslation(184);
						break;
					case 4:
						reason = game.getLang().getTranslation(185);
						break;
					case 5:
						reason = game.getLang().getTranslation(186);
						break;
					case 6:
						reason = game.getLang().getTranslation(187);
						break;
					case 7:
						reason = game.getLang().getTranslation(188);
						break;
					case 8:
						reason = game.getLang().getTranslation(189);
						break;
					case 9:
						reason = game.getLang().getTranslation(190);
						break;
					case 10:
						reason = game.getLang().getTranslation(191);
						break;
					case 11:
						reason = game.getLang().getTranslation(192);
						break;
					case 12:
						reason = game.getLang().getTranslation(193);
						break;
					case 13:
						reason = game.getLang().getTranslation(194);
						break;
					case 14:
						reason = game.getLang().getTranslation(195);
						break;
					case 15:
						reason = game.getLang().getTranslation(196);
						break;
					case 16:
						reason = game.getLang().getTranslation(197);
						break;
					case 17:
						reason = game.getLang().getTranslation(198);
						break;
				}
			}
			
			// The tip sits at 1/16 of the short side, and a tip of 80 characters or more is broken
			// onto two lines.
			float yPos = game.getWindowShort()*2/32;
			int charCap = 80;
			if (reason.length() >= charCap)	{
				//split up into 2 lines
				int latestSpace = 0;
				// Finds the last space in the first half of the string, so the first line holds at
				// most half the text; a 90-character tip is scanned only up to index 44.
				for (int c=0; c<reason.length()/2; c++) {
					if (reason.charAt(c) == ' ')
						latestSpace = c;
				}
				// The break space itself is dropped, since reasonB starts one past it.
				String	reasonA = reason.substring(0, latestSpace),
						reasonB = reason.substring(latestSpace+1, reason.length());
				// The two lines sit one fortieth of the short side above and below yPos.
				float ySplit = game.getWindowShort()/40;
				drawText(reasonA,
						game.manager.get("arial50.ttf", BitmapFont.class),
						game.getWindowLong()/2, yPos+ySplit, 1,
						new Color(midColor.r, midColor.g, midColor.b, 1));
				drawText(reasonB,
						game.manager.get("arial50.ttf", BitmapFont.class),
						game.getWindowLong()/2, yPos-ySplit, 1,
						new Color(midColor.r, midColor.g, midColor.b, 1));
			} else {
				//single line
				drawText(reason,
					game.manager.get("arial50.ttf", BitmapFont.class),
					game.getWindowLong()/2, yPos, 1,
					new Color(midColor.r, midColor.g, midColor.b, 1));
			}
		}
		//Basic game level expansion of the board:
		else
		{
			// Board expansion phase: the board is drawn with no vertical shift, then each CardList
			// entry is drawn over it.
			drawBoard(true, 0, 1f);
			int clSize = myWorld.CardList.size();
			for (int c=0; c<clSize; c++)
				myWorld.CardList.get(c).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		}
	}
	
	/**
	 * Tutorial board-generation screen: the same board and CardList as the expansion phase, with
	 * the tutorial overlay drawn last at no vertical shift.
	 */
	private void renderTutGen()
	{
		//Render board with tutorial on top:
		drawBoard(true, 0, 1f);
		int clSize = myWorld.CardList.size();
		for (int c=0; c<clSize; c++)
			myWorld.CardList.get(c).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		drawTutorial(0);
	}
	
	/**
	 * Draws the live game back to front: color fields, board, sliders, ordinary entities, the
	 * acting card, the held entity, the ring, end-of-game messages, paused elements, the pointer,
	 * the tutorial and the drag hint. renderPausedUI also calls it while the view is sliding, and
	 * slideY is applied throughout.
	 */
	private void renderRunning()
	{
		//draw all elements one by one
		drawColorFields();		//Side color fields
        drawBoard(true, myWorld.slideY, 1f);	//Main board, with cards
        if (myWorld.showSliders)
        	drawSliders(1.0f, myWorld.slideY);	//Sliders, tracking who's winning
        // Skips null entries and the five special references (selected, acting, dragged, pointer,
        // ring), so each of those is drawn once, later, above the ordinary entities.
        for (int i = 0; i<myWorld.EntityList.size(); i++)		//Entities not drawn separately below
        	if (myWorld.EntityList.get(i) != null && myWorld.SelEnt != myWorld.EntityList.get(i) &&
        		myWorld.ActingCard != myWorld.EntityList.get(i) && myWorld.DragEnt != myWorld.EntityList.get(i) &&
        		myWorld.pointer != myWorld.EntityList.get(i) && myWorld.cRing != myWorld.EntityList.get(i))
        		myWorld.EntityList.get(i).OnRender(this, myWorld.slideY, myWorld.slideArrows);
        
        //Draws acting card, lifted entity, if available, and showing ring
        if (myWorld.ActingCard != null)
			myWorld.ActingCard.OnRender(this, myWorld.slideY, myWorld.slideArrows);
        // SelEnt wins over DragEnt: when both are set only SelEnt is drawn here, and DragEnt,
        // excluded from the loop above, is not drawn at all this frame.
        if (myWorld.SelEnt != null)
        	myWorld.SelEnt.OnRender(this, myWorld.slideY, myWorld.slideArrows);
		else if (myWorld.DragEnt != null)
			myWorld.DragEnt.OnRender(this, myWorld.slideY, myWorld.slideArrows);
		if (myWorld.cRing != null)
			myWorld.cRing.OnRender(this, myWorld.slideY, myWorld.slideArrows);
		
		//game finished;
		// fade animation (everything else stays static)
		if (myWorld.gameFinished)
		{
			//draw fading tap message
			int a;
			// The tap-message alpha follows alphaTapTimer: 0 while negative, equal to the timer up
			// to 255, then falling (300 gives 210). Past 510 the value drops to zero or below, and
			// the a > 0 check hides the text.
			if (myWorld.alphaTapTimer < 0)		//wait period
				a = 0;
			else if (myWorld.alphaTapTimer <= 255)	//fade-up period
				a = (int)myWorld.alphaTapTimer;
			else								//fade-down period
				a = 255 - ((int)myWorld.alphaTapTimer-255);
			if (a > 0)
				drawText(game.getLang().getTranslation(135),
						game.manager.get("arial50.ttf", BitmapFont.class), game.getWindowLong()/2, game.getWindowShort()*37/40, 1,
						new Color(.7f, .7f, .7f, a/255f));
			
			//if not on desktop, draw a share button too
			if (game.getOs() != SatureGame.osType.Desktop)
				drawShareIcon();
		}
		
		//draw the paused elements while the view is slid away from its resting position
		if (myWorld.slideY != 0)
			drawPausedElements(myWorld.slideComplete + myWorld.slideY);
		
		//draw tutorial page if need be.
		// Order for Selected/Drag/cRing/pointer -> lowest to highest draw value should be:
		//		cRing, DragEnt or SelEnt, pointer
		if (myWorld.pointer != null)
			myWorld.pointer.OnRender(this, myWorld.slideY, myWorld.slideArrows);
		// The PAUSED check stops this call from drawing the tutorial when renderPausedUI borrows
		// this routine; renderPausedUI draws it itself for tasks 4 and 5, at its own offset.
		if (myWorld.TutorialMode && myWorld.state != GameState.PAUSED)
			drawTutorial(myWorld.slideY);
		
		//draw "Drag Card to Middle" message depending on timer
		if (myWorld.dragMiddleA > 0) {
			// The two hint lines straddle screen center by 30 scaled pixels each, and dragMiddleA
			// is used directly as their alpha.
			float spread = 30 * scale;
			
			drawText(game.getLang().getTranslation(144), game.manager.get("arial60.ttf", BitmapFont.class),
					game.getWindowLong()/2, game.getWindowShort()/2 + spread, 1,
					new Color(1, 1, 1, myWorld.dragMiddleA));
			drawText(game.getLang().getTranslation(145), game.manager.get("arial60.ttf", BitmapFont.class),
					game.getWindowLong()/2, game.getWindowShort()/2 - spread, 1,
					new Color(1, 1, 1, myWorld.dragMiddleA));
		}
	}
	
	/**
	 * Pulses the share icon from alphaTapTimer; below -510 it is hidden. Otherwise the timer is
	 * shifted by 1020, folded into 0..509 and then 0..254, and values above 127 are mirrored
	 * downward, so the alpha rises and falls repeatedly. For example, timer 100 gives 100, timer
	 * 200 gives 255 - 146 = 109, and timer 0 gives 0, which draws nothing.
	 */
	private void drawShareIcon() {
		int a;
		if (myWorld.alphaTapTimer < -510)
			a = 0;
		else
			a = (int)(myWorld.alphaTapTimer+1020)%510;
		a = a%255;
		if (a > 127)
			a = 255-((a-127)*2);
		if (a > 0)
			drawSprite(game.manager.get("gfx_icon_share.png", Texture.class), myWorld.share_x, myWorld.share_y,
					(int)(myWorld.share_w*SatureGame.getNativeScale()), (int)(myWorld.share_h*SatureGame.getNativeScale()), 0, 0,
					myWorld.share_w, myWorld.share_h, new Color(1, 1, 1, a/255f));
	}
	
	/**
	 * When the current tutorial task is number 4 or 5, hex glows and the tutorial are added on top
	 * of the paused view.
	 */
	private void renderPausedUI()
	{
		boolean renderTut = false;
		if (myWorld.curTutTask != null &&
				(myWorld.curTutTask.getTaskNumber() == 5 || myWorld.curTutTask.getTaskNumber() == 4))
			renderTut = true;
		
		//While the slide has not yet reached its complete position, keep rendering the
		// running board; once it has, only the paused elements are drawn.
		if (myWorld.slideY != -myWorld.slideComplete)
			renderRunning();
		else
			drawPausedElements(myWorld.slideComplete + myWorld.slideY);
		
		// The tutorial is placed at slideComplete + slideY, which is 0 once the slide has reached
		// -slideComplete; the hex glows take no slide offset.
		if (renderTut)
		{
			for (int g=0; g<myWorld.hexGlowList.size(); g++)
				myWorld.hexGlowList.get(g).OnRender(this, 0, myWorld.slideArrows);
			drawTutorial(myWorld.slideComplete + myWorld.slideY);
		}
	}
	
	/**
	 * Round-over screen, back to front: flashing tap message, fading board, computer-game stats,
	 * both trophies, score, then CardList on top. Stats and score appear only with the computer
	 * on, and only once trophyAnimTimer is negative.
	 */
	private void renderRoundOverUI()
	{
		//Set Alpha first:
		float alpha;
		// The same wait, rise and fall curve as the running screen's tap message, but as a 0 to 1
		// float; for example, timer 128 gives about 0.5.
		if (myWorld.alphaTapTimer < 0)
			alpha = 0f;		//wait period
		else if (myWorld.alphaTapTimer <= 255)
			alpha = (myWorld.alphaTapTimer)/255;	//fade-up period
		else
			alpha = (255 - ((int)myWorld.alphaTapTimer-255))/255f;	//fade-down period
		
		//Draw basic flashing message:
		drawText(game.getLang().getTranslation(135), game.manager.get("arial50.ttf", BitmapFont.class),
				game.getWindowLong()/2, game.getWindowShort()*37/40, 1, new Color(.7f, .7f, .7f, alpha));
		
		//Draw (Static) board while it fades out
		if (myWorld.alphaBoardTimer > 0)
			drawBoard(false, 0, myWorld.alphaBoardTimer/255f);
		
		//Alpha grows as trophyAnimTimer goes further below zero; clamped at 1 below
		float a =  (255*( -myWorld.trophyAnimTimer/400f ))/255f;
		
		//Score stat display
		if (game.isComputerOn() && myWorld.trophyAnimTimer < 0)
		{
			// Once the 255 factors cancel, a is -trophyAnimTimer/400, so timer -200 gives 0.5 and
			// anything at or below -400 is clamped to fully opaque; the same a later fades in the
			// score number.
			if (a > 1f) a = 1f;
			if (a > 0)
			{
				Color lighterColor = myWorld.textShade;
				Color darkerColor = new Color(lighterColor.r-.3f, lighterColor.g-.3f, lighterColor.b-.3f, 1f);
					//Difficulty level
				int compDiff = game.getComputerDiff();
				String diff = "";
				// Difficulties 0 to 3 map to translations 14 to 17; any other value shows an empty
				// label.
				if (compDiff == 0)
					diff = game.getLang().getTranslation(14);
				else if (compDiff == 1)
					diff = game.getLang().getTranslation(15);
				else if (compDiff == 2)
					diff = game.getLang().getTranslation(16);
				else if (compDiff == 3)
					diff = game.getLang().getTranslation(17);
				drawText(diff, game.manager.get("arial40.ttf", BitmapFont.class),
						game.getWindowLong() / 3, game.getWindowShort()*3/20, 0, darkerColor);
					//Wins, percentage
				int percentage;
				// Win rate in whole percent, truncated (3 wins of 4 games gives 75); with zero
				// games played it shows 0 instead of dividing.
				if (game.getGamesPlayed(compDiff) != 0)
					percentage = (int)(((float)game.getGamesWon(compDiff)/(float)game.getGamesPlayed(compDiff))*100f);
				else
					percentage = 0;
				String s = game.getLang().getTranslation(138);
				// Singular wording when exactly one game was won.
				if (game.getGamesWon(compDiff) == 1)
					s = game.getLang().getTranslation(137);
				String stats = game.getGamesWon(compDiff) + " " + s + " " +
							   game.getLang().getTranslation(139) + " " +
							   game.getGamesPlayed(compDiff) + " " + game.getLang().getTranslation(140)+
							   " (" + percentage + "%)";
				drawText(stats, game.manager.get("arial60.ttf", BitmapFont.class),
						game.getWindowLong()/2, game.getWindowShort()*1/10, 1, lighterColor);
					//Streak stat
				String streak = game.getGamesCurStreak(compDiff) + " " + game.getLang().getTranslation(141)
								 + " " + game.getGamesHiStreak(compDiff) + ")";
				drawText(streak, game.manager.get("arial50.ttf", BitmapFont.class),
						game.getWindowLong()/2, game.getWindowShort()*1/20, 1, lighterColor);
			}
		}
		
		//Trophies
		drawTrophy(false, !myWorld.winningPlayer, game.getRoundsToWin(), myWorld.playerOneWins,
				(int)myWorld.trophyAnimTimer, (int)myWorld.trophyPulseTimer);
		// Player one is the false side, centered on the left quarter, and player two the true
		// side, on the right. winningPlayer true marks player two as the winner, and its negation
		// marks player one.
		drawTrophy(true, myWorld.winningPlayer, game.getRoundsToWin(), myWorld.playerTwoWins,
				(int)myWorld.trophyAnimTimer, (int)myWorld.trophyPulseTimer);
		
		//Score on computer; missing in PvP
		if (game.isComputerOn() && myWorld.trophyAnimTimer < 0)
		{
			// The score is centered at 6/10 of the short side; it is drawn black when ispOneBlack
			// equals winningPlayer and white otherwise.
			int scoreY = game.getWindowShort()*6/10, scoreBeginX = game.getWindowLong()/2;
			float scoreColor = 1f;
			if (game.ispOneBlack() == myWorld.winningPlayer)
				scoreColor = 0f;
			BitmapFont scoreFont = game.manager.get("arial110.ttf", BitmapFont.class);
			int curScore = game.calculateScore();
			// formerScore is the number drawn, and its gap to the freshly calculated score is
			// shown beside it. For example, 120 against 150 gives +30; a gap of zero shows
			// nothing.
			int scoreDiff = curScore-myWorld.formerScore;
			//Draw Score Difference
			if (scoreDiff != 0)
			{
				String text;
				if (scoreDiff > 0)
					text = " +" + scoreDiff;
				else
					text = " " + scoreDiff;
				// The difference starts half the score's rendered width right of center, so it
				// follows the right edge of the centered score number.
				drawText(text, game.manager.get("arial60.ttf", BitmapFont.class),
						scoreBeginX + new GlyphLayout(scoreFont, ""+myWorld.formerScore).width/2f, scoreY, 0,
						new Color(scoreColor, scoreColor, scoreColor, .75f));
			}
			//Draw Score text
			drawText(game.getLang().getTranslation(136) + " ",
					game.manager.get("arial40.ttf", BitmapFont.class),
					scoreBeginX, scoreY+70*scale, 1, new Color(scoreColor, scoreColor, scoreColor, .75f));
			//Draw @ a gradual alpha
			drawText(""+myWorld.formerScore, scoreFont, scoreBeginX, scoreY, 1, new Color(scoreColor, scoreColor, scoreColor, a));
		}
		
		//Draw (Static) Cards in the front
		int cLSize = myWorld.CardList.size();
		// Cards are drawn last, so they cover the trophies and text.
		for (int c=0; c<cLSize; c++)
			myWorld.CardList.get(c).OnRender(this, myWorld.slideY, myWorld.slideArrows);
	}
	
	/**
	 * Draws a static tutorial page. The current page is cast to BTutPage_Static, so this state
	 * must only be entered while such a page is current. The page's flags decide whether the
	 * fading board, the cards and the sliders appear, then its images, then the tutorial text.
	 */
	private void renderTutStatic()
	{
		BTutPage_Static page = (BTutPage_Static)myWorld.BTutControl.getPage(myWorld.BTutControl.getCurPage());
		
		//Should Board draw?
		if (page.isClearPage())
		{
			if (myWorld.alphaBoardTimer > 0)
				drawBoard(false, 0, myWorld.alphaBoardTimer/255f);
			
			//Draw Cards
			int clSize = myWorld.CardList.size();
			for (int c=0; c<clSize; c++)
				myWorld.CardList.get(c).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		}
		//Should Slider draw?
		if (page.isSliderPage())
			drawSliders(1f, myWorld.slideY);
		
		//Now check for an image, and display it if there is one
		if (page.hasImage)
		{
			// Images with no texture or zero alpha are skipped. Alpha is stored as 0 to 255, and
			// the drawn size is the image's w and h times its stretch and the renderer scale,
			// while the source region stays the full w by h.
			int imgLSize = page.getImageList().size();
			for (int i=0; i<imgLSize; i++)
			{
				BTutImage img = page.getImageList().get(i);
				if (img.getMyImage() != null)
				{
					int	w = img.getW(),
						h = img.getH(),
						x = img.getX(),
						y = img.getY();
					
					if (img.getAlpha() > 0)
					{
						float a = img.getAlpha()/255f;
			    		float stretch = img.getStretch();
						drawSprite(img.getMyImage(), x, y, (int)(w*stretch*scale), (int)(h*stretch*scale), 0, 0, w, h, new Color(1, 1, 1, a));
					}
				}
			}
		}
		
		//Draw the Basic Tutorial overlay over everything else
		drawTutorial(0);
	}
	
	/**
	 * Draws the grid in gameBoard, stored row-major at index boardWidth*h + w; a width of 7 puts
	 * row 2, column 3 at 17. yShift moves the whole board and board_A sets its alpha. drawCards
	 * false leaves cards out but still draws walls and empty spaces, and a null gameBoard draws
	 * nothing.
	 */
	private void drawBoard(boolean drawCards, int yShift, float board_A)
	{
		if (myWorld.gameBoard != null)
		{
			float scale;		//scale
			int yAdjust;		//adjustment for vertical hex-board alignment
			Color space = myWorld.spaceShade;
			
			// Rows run from the highest index down to 0, so lower-indexed rows are drawn later and
			// overlap the ones before them.
			for (int h=myWorld.boardHeight-1; h>=0; h--)
			{
				for (int w=0; w<myWorld.boardWidth; w++)
				{
					int bVal = myWorld.boardWidth*h + w;
					yAdjust = yShift;
					// With hex mode on, odd columns drop by half a hex height, giving the
					// staggered layout; columns advance by 0.75 of a card width less boardPosAdjX.
					if (game.isHexOn() && w%2 == 1)
						yAdjust -= myWorld.hexHeight/2;

					// boardGrowths holds a percentage per cell, so 100 draws full size and 50 half
					// size; walls and cards use it directly.
					if (myWorld.gameBoard.get(bVal) == myWorld.WallSpace)
					{
						//Draw a wall piece!
						scale = 1f * (((float)myWorld.boardGrowths[bVal])/100f);
						drawWall(myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
								myWorld.board_Y + (((float)myWorld.hexHeight - myWorld.boardPosAdjY) * (float)h) + yAdjust, board_A, scale);
					}
					//Draw Actual Cards
					else if (myWorld.gameBoard.get(bVal).isCard())
					{
						if (drawCards)
						{
							scale = 1f * (((float)myWorld.boardGrowths[bVal])/100f);
							Card cardD = (Card)myWorld.gameBoard.get(bVal);
							// Special value 3 draws as a wall; 1, 2 and 4 replace the color below,
							// 5 is drawn as two halves, and 0 keeps the card's display color.
							if (cardD.getSpecial() == 3)
								drawWall(myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
										myWorld.board_Y + (((float)myWorld.hexHeight - myWorld.boardPosAdjY) * (float)h) + yAdjust, board_A, scale);
							else
							{
								// A fresh HSV is filled from the card's display color, so the
								// later hue change for split cards touches only this local object.
								HSV useHSV = new HSV();
								useHSV.setH(cardD.getDispHSV().getH());
								useHSV.setS(cardD.getDispHSV().getS());
								useHSV.setV(cardD.getDispHSV().getV());
								//checks to see if the card's part of a special group and applies
								// effects to the HSV if it is
								if (cardD.getSpecial() != 0 && cardD.getSpecial() != 5) {
									useHSV = new HSV();
									// Special 1 keeps hue and value but sets saturation to 0,
									// drawing the card gray.
									if (cardD.getSpecial() == 1) {
										useHSV.setH(cardD.getDispHSV().getH());
										useHSV.setS(0);
										useHSV.setV(cardD.getDispHSV().getV());
									}
									// Special 2 ignores the card color and uses a fixed HSV of
									// 120, 50, 100.
									if (cardD.getSpecial() == 2) {
										useHSV.setH(120);
										useHSV.setS(50);
										useHSV.setV(100);
									}
									if (cardD.getSpecial() == 4) {	//Bombs
										// Bomb color moves with turnsLeft over a range of 5: at 5
										// turns it is H 80, S 30, V 60, and at 0 turns H 0, S 95,
										// V 50.
										int turnsLeft = cardD.getBombTurnsLeft();
										useHSV.setH(80*(turnsLeft/5f));
										useHSV.setS(30+(65*(1f-(turnsLeft/5f))));
										useHSV.setV(60-(10*(1f-(turnsLeft/5f))));
									}
								}
								//Actually draw it.
								RGB rgbRender = game.HSVtoRGB(useHSV);
								//Split cards
								if (cardD.getSpecial() == 5) {
									//First half
									drawMesh(4, myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
											myWorld.board_Y + ((myWorld.hexHeight - myWorld.boardPosAdjY) * h) + yAdjust, scale, scale,
											cardD.getSplitAngle()*120, rgbRender.getR(), rgbRender.getG(), rgbRender.getB(), board_A);
									//Second half, rotated by 180
									useHSV.setH(cardD.getDispSplitH());
									// The second half keeps saturation and value and swaps only
									// the hue, for getDispSplitH. It is drawn rotated 180 degrees
									// from the first, and the split angle steps in 120-degree
									// units.
									rgbRender = game.HSVtoRGB(useHSV);
									drawMesh(4, myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
											myWorld.board_Y + ((myWorld.hexHeight - myWorld.boardPosAdjY) * h) + yAdjust, scale, scale,
											cardD.getSplitAngle()*120 + 180, rgbRender.getR(), rgbRender.getG(), rgbRender.getB(), board_A);
								}
								//Regular Hexagon card
								else if (game.isHexOn())
								{
									// Any other card gets a mesh only when hex mode is on.
									drawMesh(0, myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
										myWorld.board_Y + ((myWorld.hexHeight - myWorld.boardPosAdjY) * h) + yAdjust, scale, scale, 0,
										rgbRender.getR(), rgbRender.getG(), rgbRender.getB(), board_A);
								}
							}
						}
					}
					//Draw empty space (only while the game is not finished)
					else if (!myWorld.gameFinished && game.isHexOn())
					{
						// Empty cells shrink to 0.8 of the grown size and their color is scaled by
						// openSpaceAnim_Pos; they are left out once the game is finished.
						scale = 0.8f * (((float)myWorld.boardGrowths[bVal])/100f);
						drawMesh(0, myWorld.board_X + (w * (myWorld.cardSize*0.75f - myWorld.boardPosAdjX)),
								myWorld.board_Y + ((myWorld.hexHeight - myWorld.boardPosAdjY) * (float)h) + yAdjust, scale, scale, 0,
								space.r*myWorld.openSpaceAnim_Pos, space.g*myWorld.openSpaceAnim_Pos,
								space.b*myWorld.openSpaceAnim_Pos, board_A);
					}
				}
			}
		}
	}
	
	/**
	 * Draws the balance slider and, during a pass turn before the game ends, a second, narrower
	 * slider; yAdj shifts both vertically.
	 */
	private void drawSliders(float alpha, int yAdj)
	{
		Color lineColor = myWorld.linesShade;
		
		// Slider width spans six cards at 0.75 spacing (cardSize 100 gives 450), and its end
		// squares sit width/2 either side of center.
		int width = (int)(myWorld.cardSize*6*0.75);
		// bottomBoard is the board's far edge, used below to place the pass-turn slider; yPlace
		// centers the balance slider between zero and board_Y less one hex height.
		int bottomBoard = (myWorld.board_Y + (myWorld.boardHeight-1)*(myWorld.cardSize) + myWorld.cardSize/2),
			yPlace = (myWorld.board_Y-(myWorld.hexHeight))/2 + yAdj;
		//Main line
		drawMesh(3, game.getWindowLong()/2, yPlace, 4.5f, 1f, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
		drawMesh(3, game.getWindowLong()/2, yPlace, 1f, 0.5f, 90, lineColor.r, lineColor.g, lineColor.b, alpha);
		//Little Squares
		float sqW = 0.8f;
		drawMesh(2, game.getWindowLong()/2 - (width/2) - sqW/2.0f, yPlace, sqW, sqW, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
		drawMesh(2, game.getWindowLong()/2 + (width/2) - sqW/2.0f, yPlace, sqW, sqW, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
		//Big Square
		float 	bigsqW = 2, satCalc = 0.5f,
				rotation = 0;
		// satCalc is player one's share of sat_total, or 0.5 when the total is 0. It is then
		// centered on 0 and pushed outward by a signed square root of twice its size: 30 of 40
		// gives 0.25, then sqrt(0.5), about 0.71, and an all-player-one total gives 1.
		if (myWorld.sat_total > 0)
			satCalc = (float)myWorld.sat_plone/(float)myWorld.sat_total;
		satCalc -= 0.5f;
		if (satCalc != 0){
			if (satCalc > 0)
				satCalc = (float)Math.sqrt(Math.abs(2*satCalc));
			else
				satCalc = (float)-Math.sqrt(Math.abs(2*satCalc));
		}
		// Below 0.5 the marker shifts linearly, by 1.75 times satCalc of the half width. Beyond
		// that the shift grows slowly from 0.875 to 1.0 of the half width at satCalc 1, so both
		// pieces meet at 0.5 and an extreme lead lands on an end square. A positive satCalc moves
		// the marker left.
		float xPlace = game.getWindowLong()/2;
			//subtle Sqrt adjustment:
		if (Math.abs(satCalc) < 0.5f)
			xPlace -= (width/2 * satCalc*1.75f);
		else if (satCalc > 0)
			xPlace -= (width/2f * (0.875f + ((satCalc-0.5f)/4f)));
		else if (satCalc < 0)
			xPlace += (width/2f * (0.875f + -((0.5f+satCalc)/4f)));
		// A playerMarkerGlow above 1 draws a halo whose size grows with the square of glow while
		// its alpha, 2 - glow, fades to 0 at glow 2.
		float glow = myWorld.playerMarkerGlow, color;
			//Winner glow:
		if (myWorld.gameFinished && glow > 1) {
			// The halo is white when player one holds more than half of sat_total and black
			// otherwise, inverted when ispOneBlack.
			if ((float)myWorld.sat_plone/(float)myWorld.sat_total > 0.5f)
				color = 1f;
			else
				color = 0f;
			if (game.ispOneBlack())
				color = 1f-color;
			drawMesh(2, xPlace, yPlace, bigsqW*(glow*glow), bigsqW*(glow*glow), 0, color, color, color, (2-glow)*1f);
		}
			//Actual Rendered square
		Color outline = myWorld.squareLineShade;
		// The outline square goes first, then a fill 0.3 smaller on top; the fill shade is satCalc
		// + 0.5, flipped when player one is black.
		drawMesh(2, xPlace, yPlace, bigsqW, bigsqW, rotation, outline.r, outline.g, outline.b, alpha);
		float buff = 0.3f;
		color = satCalc+0.5f;
		if (game.ispOneBlack())
			color = 1f-color;
		drawMesh(2, xPlace, yPlace, bigsqW-buff, bigsqW-buff, rotation, color, color, color, alpha);

		
		//Pass-Turn slider if onscreen:
		yPlace = ((game.getWindowShort()-bottomBoard)/2 + bottomBoard) - (int)(50*scale) + yAdj;
		// This slider is narrower: width is six cards at 0.45, and its line mesh is scaled by 4.5
		// * 0.45 / 0.75 to match, in the same ratio as the main slider.
		if (!myWorld.gameFinished && myWorld.passTurn)
		{
			//Get Properties
			width = (int)(myWorld.cardSize*6 * 0.45);
			// Marker x is the left end plus width times playerMarkerPos, so 0 sits on the left
			// square and 1 on the right; the shade is 1 - playerMarkerPos, flipped when player one
			// is black.
			color = 1f-myWorld.playerMarkerPos;
			if (game.ispOneBlack())
				color = 1f - color;
			//Marker glow
			if (glow > 1)
				drawMesh(2, game.getWindowLong()/2 - (width/2) + (width*myWorld.playerMarkerPos),
					yPlace, bigsqW*glow, bigsqW*glow, 0, color, color, color, 0.5f*(2-glow));
			//The main line and backdrop squares
			drawMesh(3, game.getWindowLong()/2, yPlace, 4.5f*0.45f/0.75f, 1f, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
			drawMesh(2, game.getWindowLong()/2 - (width/2) - sqW/2.0f, yPlace, sqW, sqW, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
			drawMesh(2, game.getWindowLong()/2 + (width/2) - sqW/2.0f, yPlace, sqW, sqW, 0, lineColor.r, lineColor.g, lineColor.b, alpha);
			//Big square outline
			if (game.getBoardSettings()[2] == 0)
				outline = new Color(0.5f, 0.5f, 0.5f, 1f);
			drawMesh(2, game.getWindowLong()/2 - (width/2) + (width*myWorld.playerMarkerPos), yPlace, bigsqW, bigsqW, 0, outline.r,
					outline.g, outline.b, alpha);
			//Actual walker
			drawMesh(2, game.getWindowLong()/2 - (width/2) + (width*myWorld.playerMarkerPos), yPlace, bigsqW-buff, bigsqW-buff, 0,
					color, color, color, alpha);
		}
	}
	
	/**
	 * Draws one player's trophy on its own quarter of the screen: a grey backing plus the part of
	 * the trophy earned so far, clipped by rounds won. animTime drives two animations. Between 0
	 * and 150 a newly won piece scales and slides in over the winner's trophy; below 0 the winner
	 * moves to center and grows while the other side fades. growTime adds a pulse to the winner.
	 */
	private void drawTrophy(boolean Player, boolean Winner, int roundsToWin, int roundsWon,
									int animTime, int growTime)
	{
		float scale = SatureGame.getNativeScale();
		int	trophyW = 330,
			trophyH = 341,
			grayW = 376,
			grayH = 390;
		float greyRGB = 0.8f;
		int xShift;
		//get trophy settings:
		if (Player == false)
			xShift = game.getWindowLong()/4;
		else
			xShift = game.getWindowLong()*3/4;
		Texture graphic;
        // Player one gets the white texture when ispOneBlack is false, and player two gets it when
        // ispOneBlack is true; the other side gets the black texture.
        if (Player == game.ispOneBlack())
        	graphic = game.manager.get("gfx_trophy_white.png", Texture.class);
        else
        	graphic = game.manager.get("gfx_trophy_black.png", Texture.class);
        //Winner pulse-enlarge animation
        float shrink = 1f;
        if (Winner)
        {
        	// The pulse rises to a peak at growTime 25 and falls back, adding at most 25/100 *
        	// 0.25 = 0.0625 (growTime 40 adds 0.025); shrink is a size factor and only grows here.
        	shrink += (growTime > 25 ? 25-(growTime-25) : growTime)/100f * 0.25f;
    	}
        
        //Now we have to figure out what portion, if any of the trophy, is visible:
        float wSplit = 1, hSplit = 1;	//how much to render of x & y (0-1)
        
        //Current trophy for animation:
		//If winner still migrating over:
        if (Winner && animTime > 0)
        	roundsWon -= 1;		
        
        //Now the splitting starts:
        if (roundsToWin == 3)
        {
        	// While the winner's new piece is still animating in (animTime > 0), roundsWon was
        	// lowered by one, so the static trophy shows the previous count. With three rounds to
        	// win, one win shows the left half of the first 0.65 of the height, two wins that full
        	// 0.65, and three the whole trophy. With two rounds to win, one win shows the left
        	// half; one round to win shows the whole trophy.
        	if (roundsWon == 1 || roundsWon == 2)
        	{
        		hSplit = 0.65f;
        		if (roundsWon == 1)
	        		wSplit = 0.5f;
        	}
        }
        else if (roundsToWin == 2)
        {
        	if (roundsWon == 1)
        		wSplit = 0.5f;
        }
        
        //Should the stationary trophy draw a non-winning player at all?
        int a = 255;
        if (animTime < 0)
        {
        	//winning players move to the middle; non-winning players
        	//fade out
	        if (!Winner)
	        {
		    	// The loser fades as animTime goes from 0 to -200: -100 gives 255 - 127 = 128, and
		    	// the value is clamped at 0.
		    	a = 255 - (-animTime*255)/200;
		    	if (a < 0) a = 0;
	        }
	        else
	        {
	        	if (animTime > -200)
	        	{
	        		// The winner's x moves toward center in proportion to -animTime/200: it is
	        		// measured from center, scaled, and has center added back. With window width
	        		// 1000 and xShift 250 at animTime -100 it gives 375, and the winner also grows
	        		// by up to 0.5.
	        		xShift -= game.getWindowLong()/2;
	        		xShift -= (-animTime*xShift)/200;
	        		xShift += game.getWindowLong()/2;
	        		shrink += 0.5f * ((float) -animTime/200f);
	        	}
	        	else
	        	{
	        		xShift = game.getWindowLong()/2;
	        		shrink += 0.5f;
	        	}
	        }
        }
        
        //Now we draw the trophy
        if (a > 0)
        {
	        //Draw grey backing
			drawSprite(game.manager.get("gfx_trophy_grey.png", Texture.class), xShift, game.getWindowShort()/2,
        		(int)(grayW*shrink*scale), (int)(grayH*shrink*scale), 0, 0,
        		grayW, grayH, new Color(greyRGB, greyRGB, greyRGB, a/255f));
	        //Draw Trophy
	        if (roundsWon > 0)
	        	drawSprite(graphic, xShift - (int)(trophyW*shrink*scale)/2 + (int)(trophyW*shrink*wSplit*scale)/2,
	        		game.getWindowShort()/2 + (int)(trophyH*shrink*scale)/2 - (int)(trophyH*shrink*hSplit*scale)/2,
	        		(int)(trophyW*shrink*wSplit*scale), (int)(trophyH*shrink*hSplit*scale), 0, 0,
	        		(int)(trophyW*wSplit), (int)(trophyH*hSplit), new Color(1, 1, 1, a/255f));
        }
        
        //Animate Over-trophy (winner)
        int beginTime = 150;
        // The newly won piece: roundsWon is raised back, xStart, yStart, xWidth and yHeight pick
        // its region of the texture, and xTrans and yTrans give its starting offset in unscaled
        // pixels. For example, with three rounds the second win is the right half of the first
        // 0.65 of the height, offset 50 to the right.
        if (Winner && animTime > 0 && animTime < beginTime)
        {
        	roundsWon += 1;
        	float	xStart = 0, yStart = 0,
        			xWidth = 1, yHeight = 1;
        	int		xTrans = 0,
        			yTrans = 0;
        	//Now we start moving over any winning players
        	//
        	// Same splitting as above for the newly won piece
        	//
        	if (roundsToWin == 3)
            {
            	if (roundsWon == 1 || roundsWon == 2)
            	{
            		xWidth = 0.5f;
            		yHeight = 0.65f;
            		yTrans = -50;
            		if (roundsWon == 2)
            		{
            			xStart = 0.5f;
            			xTrans = 50;
            		}
            		else
            			xTrans = -50;
            	}
            	else if (roundsWon == 3)
            	{
            		yHeight = 0.35f;
            		yStart = 0.65f;
            		yTrans = 50;
            	}
            }
            else if (roundsToWin == 2)
            {
            	xWidth = 0.5f;
            	if (roundsWon == 2)
            	{
            		xTrans = 75;
            		xStart = 0.5f;
            	}
            	else
            		xTrans = -75;
            }
        	
        	//Run the Animation...
            shrink = 1f + (0.5f * ((float)animTime/(float)beginTime));
            // As animTime falls toward 0, the piece scales from up to 1.5 down to 1, its offset
            // shrinks to 0, and its alpha, (150 - animTime)*255/150, climbs toward 255. At
            // animTime 75 it is scale 1.25, half the offset and alpha 127.
            if (xTrans != 0)
            	xTrans = (int)(xTrans * (((float)animTime)/((float)beginTime)) * scale);
            if (yTrans != 0)
            	yTrans = (int)(yTrans * (((float)animTime)/((float)beginTime)) * scale);
            a = ((beginTime-animTime)*255)/beginTime;
            //draw it
			drawSprite(game.manager.get("gfx_trophy_grey.png", Texture.class),
        		xShift + xTrans + (int)((xStart-0.5f) * (grayW*shrink*scale)) + (int)(grayW*xWidth*shrink*scale * 0.5f),
        		game.getWindowShort()/2 - yTrans - (int)((yStart-0.5f) * (grayH*shrink*scale)) - (int)(grayH*yHeight*shrink*scale * 0.5f),
        		(int)(grayW*shrink*xWidth*scale), (int)(grayH*shrink*yHeight*scale), (int)(grayW*xStart), (int)(grayH*yStart),
        		(int)(grayW*xWidth), (int)(grayH*yHeight), new Color(greyRGB, greyRGB, greyRGB, a/255f));
        	// The trophy piece uses the same placement as the grey backing: the region's own
        	// center inside the full scaled sprite, plus the shrinking offset.
        	drawSprite(graphic,
                    xShift + xTrans + (int)((xStart-0.5f) * (trophyW*shrink*scale)) + (int)(trophyW*xWidth*shrink*scale * 0.5f),
            		game.getWindowShort()/2 - yTrans - (int)((yStart-0.5f) * (trophyH*shrink*scale)) - (int)(trophyH*yHeight*shrink*scale * 0.5f),
            		(int)(trophyW*shrink*xWidth*scale), (int)(trophyH*shrink*yHeight*scale), (int)(trophyW*xStart), (int)(trophyH*yStart),
            		(int)(trophyW*xWidth), (int)(trophyH*yHeight), new Color(1, 1, 1, a/255f));
        }
	}
	
	/**
	 * Draws the current tutorial page, shifted by yShift. Play pages show the current segment's
	 * image, and its text with a dark backdrop and the tap arrow; other pages draw all their texts
	 * unshifted. backArrowY and backArrowA are reset to screen center and 0 on each call and set
	 * only by visible play-page text, so the back arrow below can appear only on play pages.
	 */
	private void drawTutorial(int yShift)
	{
		//Set positioning
		BTutPage page = myWorld.BTutControl.getPage(myWorld.BTutControl.getCurPage());
		myWorld.backArrowY = game.getWindowShort()/2;
		myWorld.backArrowA = 0;
		
		if (page.isPlayPage())	//active game elements:
		{
			BTutSegment segment = page.getSegmentList().get(page.getCurSegment());
			//Segment image
			BTutImage img = segment.getImage();
			if (img != null)
			{
				int	w = img.getW(),
					h = img.getH(),
					x = img.getX(),
					y = img.getY();
				
				if (img.getAlpha() > 0)
				{
					float	a = img.getAlpha()/255f;
		    		float stretch = img.getStretch();
					// The drawn height is also multiplied by the alpha, so the image grows
					// vertically as it fades in.
					drawSprite(img.getMyImage(), x, y+yShift, (int)(w*stretch*scale), (int)(h*stretch*scale*a), 0, 0,
							w, h, new Color(1, 1, 1, a));
				}
			}
			//Segment text, with the tap-arrow.
			BTutText text = segment.getText();
			if (text != null)
			{
				// Text alpha is stored as 0 to 255; zero or negative values give 0.
				float a;
				if (text.getAlpha() > 0)
					a = text.getAlpha()/255f;
				else
					a = 0;
				
				//Basic Text inserter
				myWorld.backArrowA = a;
				if (a > 0) {
					// A grey bar at 0.8 of the text alpha, whose height grows with that alpha, is
					// drawn behind the text.
					drawMesh(3, text.getxPos(), text.getyPos()+yShift, 12*1, a * 26, 0, 0.25f, 0.25f, 0.25f, 4f*a/5f);
					drawText(text.getStringDisplayed(), text.getSize(), text.getxPos(), text.getyPos()+yShift,
							1, new Color(1, 1, 1, a), 1, a);

					//Tap-to-Continue Arrow
					if (myWorld.tapContArrow != null)
						myWorld.tapContArrow.OnRender(this, yShift, myWorld.slideArrows);
					// backArrowY records the text's y without yShift, and the back arrow adds
					// yShift back when it is drawn.
					myWorld.backArrowY = text.getyPos();
				}
			}
		}
		else	//static text messages:
		{
			//Draw every Text on this page
			int tlSize = page.getTextList().size();
			for (int t=0; t<tlSize; t++)
			{
				BTutText text = page.getTextList().get(t);

				// Static page texts are drawn at their stored positions with no yShift.
				float a;
				if (text.getAlpha() > 0)
					a = text.getAlpha()/255f;
				else
					a = 0;
				
				drawText(text.getStringDisplayed(), text.getSize(), text.getxPos(), text.getyPos(), 1, new Color(1, 1, 1, a));
			}
		}
		
		//After the text, Back Arrow, depending on the current and previous segment tasks
		if (myWorld.backArrowA > 0 && page.getCurSegment() > 0) {
			// The arrow depends on the task numbers of this segment and the one before; curSegment
			// must be above 0 so a previous segment exists to read.
			int prevTask = page.getSegmentList().get(page.getCurSegment()-1).getTask().getTaskNumber(),
				curTask = page.getSegmentList().get(page.getCurSegment()).getTask().getTaskNumber();
			if (curTask != 7 && curTask != 6 && curTask != 3 && (prevTask == 5 || prevTask == 0))
				drawMesh(1, game.getWindowLong()/40, myWorld.backArrowY + yShift, 1.5f, 2f, 270, 1f, 1f, 1f, 0.5f*myWorld.backArrowA);
		}
		
		//Big pointers will draw over everything else:
		int pListSize = myWorld.pointerList.size();
		for (int p=0; p<pListSize; p++)
			myWorld.pointerList.get(p).OnRender(this, yShift, myWorld.slideArrows);
	}
	
	/**
	 * yAdj places the paused screen relative to the slide. An unfinished game shows the color
	 * wheel and sound controls, a finished one the color-field grid and the share icon.
	 */
	private void drawPausedElements(int yAdj)
	{
		//if a game is already finished pause elements are a bit different
		if (!myWorld.gameFinished)
			drawColorWheel(yAdj);
		else
		{
			drawHexCodes(yAdj);
			drawShareIcon();
		}
	}
	
	private void drawColorWheel(int yAdj)
	{
		// The wheel size comes from a 712 by 794 texture size scaled by the native scale; the
		// wheel is placed at the window midpoint plus yAdj.
		int		w = (int)(712*SatureGame.getNativeScale()),
				h = (int)(794*SatureGame.getNativeScale());
		//Main wheel
		drawSprite(game.manager.get("gfx_colorwheel.png", Texture.class), game.getWindowLong()/2, game.getWindowShort()/2 + yAdj, w, h);
		//Sound Mute Icon & Text
		int tilex = 0;
		// The sound icon texture holds two frames side by side, each mute_w wide: the first is
		// drawn while muted, the second while sound is on.
		if (!game.isMuteOn())
			tilex = myWorld.mute_w;
		drawSprite(game.manager.get("gfx_icon_sound.png", Texture.class), myWorld.mute_x, myWorld.mute_y + yAdj,
				(int)(myWorld.mute_w*SatureGame.getNativeScale()), (int)(myWorld.mute_h*SatureGame.getNativeScale()), tilex, 0,
				myWorld.mute_w, myWorld.mute_h);
		// Two labels at one fifth and four fifths of the long side, at 9/10 of the short side,
		// both moved by yAdj.
		drawText(game.getLang().getTranslation(142),
				game.manager.get("arial80.ttf", BitmapFont.class), game.getWindowLong()/5, game.getWindowShort()*9/10 + yAdj,
				1, new Color(1, 1, 1, 1));
		drawText(game.getLang().getTranslation(143),
				game.manager.get("arial80.ttf", BitmapFont.class), game.getWindowLong()*4/5, game.getWindowShort()*9/10 + yAdj,
				1, new Color(1, 1, 1, 1));
	}
	
	/**Displays a grid of each color field, as well as its hex code
	 * 
	 * Only rendered when a game is finished
	 */
	private void drawHexCodes(int yAdj)
	{
		// Each entry of fieldRGBList becomes one cell, with its color as 0 to 1 floats.
		List<RGB> fList = myWorld.fieldRGBList;
		int fSize = fList.size();
		
		//Get Rows and columns: the factor pair of fSize closest to a square
		int rows = fSize;
		int cols = 0;
		// Keeps the factor pair r*c == fSize with the smallest r - c; since c never exceeds r,
		// rows gets the larger factor. 6 fields give rows 3 and cols 2, 12 give 4 and 3, and a
		// prime count such as 5 gives one column of 5.
		for (int r=1; r<=fSize; r++)
		{
			for (int c=1; c<=r; c++)
			{
				if (r*c == fSize && r-c < rows-cols)
				{
					rows = r;
					cols = c;
				}
			}
		}
		
		//Basic content/pos calculation
		int		w = game.getWindowLong()/cols,
				h = game.getWindowShort()/rows,
				halfW = game.getWindowLong()/2, halfH = game.getWindowShort()/2;
		
		//Fill Color-fields
		//  for ex 0 1 2
		//         3 4 5
		// rows will be 2, cols 3
		//  Col = Start % cols
		//  Row = Start / cols
		for (int f=0; f<fSize; f++)
		{
			// Cells fill row by row: index f sits in row f/cols and column f%cols, so f 4 with 2
			// columns is row 2, column 0.
			int row = f/cols;
			int col = f%cols;
			
			// For the hex text, channels are scaled by 256 and capped at 255: 1.0 gives 255 ("FF")
			// and 0.5 gives 128 ("80").
			float	R = fList.get(f).getR(),
					G = fList.get(f).getG(),
					B = fList.get(f).getB();
			
			drawRect((-halfW + w*col), (-halfH + h*row) + yAdj, w, h, new Color(R, G, B, 1));
			//White text on top @ alpha .75
			String string = createHexString(Math.min(255, (int)(R*256)), Math.min(255, (int)(G*256)), Math.min(255, (int)(B*256)));
			// The text starts at the cell's column and row position and is lifted by half its
			// rendered height.
			drawText(string, game.manager.get("arial60.ttf", BitmapFont.class), w*col, (h*row)
					+ yAdj
					+ new GlyphLayout(game.manager.get("arial60.ttf", BitmapFont.class), string).height/2f,
					0, new Color(1, 1, 1, 0.75f));
		}
	}
	
	/**
	 * Builds "#RRGGBB" by writing the high digit and then the low digit of each channel, giving
	 * two digits per channel for values 0 to 255; 200, 16, 5 give "#C81005".
	 */
	private String createHexString(int R, int G, int B)
	{
		String retString = "#";
		
		retString += hexVal(R, 0);
		retString += hexVal(R, 1);
		retString += hexVal(G, 0);
		retString += hexVal(G, 1);
		retString += hexVal(B, 0);
		retString += hexVal(B, 1);
		
		return retString;
	}
	
	//Returns one hex digit of val: digit 1 is the low digit, otherwise the high digit
	private char hexVal(int val, int digit)
	{
		// Values under 10 become the characters 0 to 9 by adding 48, the code of '0', and 10 to 15
		// become A to F. With val 200, digit 0 gives 200/16 = 12, 'C', and digit 1 gives 200%16 =
		// 8.
		char retChar = ' ';
		int i;
		if (digit == 1)
			i = val%16;
		else
			i = val/16;
		
		if (i < 10)
			retChar = (char)(i + 48);
		else
		{
			if (i == 10)
				retChar = 'A';
			if (i == 11)
				retChar = 'B';
			if (i == 12)
				retChar = 'C';
			if (i == 13)
				retChar = 'D';
			if (i == 14)
				retChar = 'E';
			if (i == 15)
				retChar = 'F';
		}
		
		return retChar;
	}
	
	/**
	 * Draws the side color fields in list order, or in reverse while fieldsCollapsed is positive,
	 * which flips how they overlap; hex glows are drawn afterwards, over the fields.
	 */
	private void drawColorFields()
	{
		if (myWorld.fieldsCollapsed > 0)
		{
			for (int f=myWorld.colorFieldList.size()-1; f>=0; f--)
				myWorld.colorFieldList.get(f).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		}
		else
		{
			for (int f=0; f<myWorld.colorFieldList.size(); f++)
				myWorld.colorFieldList.get(f).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		}
		for (int g=0; g<myWorld.hexGlowList.size(); g++)
			myWorld.hexGlowList.get(g).OnRender(this, myWorld.slideY, myWorld.slideArrows);
		
	}
	
	/**
	 * Overrides the Renderer wall with three concentric hex meshes: light at full scale, dark at
	 * 0.75 and light at 0.4, giving a ringed wall. With hex mode off nothing is drawn.
	 */
	@Override
	public void drawWall(float X, float Y, float board_A, float scale)
	{
		Color 	wlLight = myWorld.wallLtShade,
				wlDark = myWorld.wallDkShade;
		float wallScale = 1.0f * scale;
		
		if (game.isHexOn())
			drawMesh(0, X, Y, wallScale, wallScale, 0, wlLight.r, wlLight.g, wlLight.b, board_A);
		wallScale = 0.75f * scale;
		if (game.isHexOn())
			drawMesh(0, X, Y, wallScale, wallScale, 0, wlDark.r, wlDark.g, wlDark.b, board_A);
		wallScale = 0.4f * scale;
		if (game.isHexOn())
			drawMesh(0, X, Y, wallScale, wallScale, 0, wlLight.r, wlLight.g, wlLight.b, board_A);
	}
}
