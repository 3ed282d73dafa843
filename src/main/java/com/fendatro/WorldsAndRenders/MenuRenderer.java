/*
 * Draws every menu screen from the state held in a MenuWorld. render() clears the screen and
 * branches on the world's MenuState, queueing hex meshes, text, sprites, circles and rectangles
 * through the inherited Renderer draw calls, and ends with flush(). The Prompt state is handled
 * first and returns early; the other states share the hex mesh, the pulsing highlight colour and
 * the mute button, then add their own content. Main and Options scroll horizontally: a loop picks
 * the pages near pagePos and draws each with an offset and a fade, with Main pages going through
 * drawButtons. Coordinates given to drawRect and drawCircle are relative to the window centre,
 * while text, sprites and meshes use window coordinates.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.fendatro.entities.RGB;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.DeckPalettes;

/**
 * Renderer for the menu world; every value it draws is read from myWorld or from game at draw
 * time, so it keeps no menu state of its own apart from drewStaticButtons.
 */
public class MenuRenderer extends Renderer {

	// The world this renderer draws, kept with its specific MenuWorld type.
	private MenuWorld myWorld;
	/**
	 * True once the play and rounds/board buttons shared by main pages 1 and 2 have been drawn
	 * pinned at the centre in the current render() pass. render() clears it before the page loop,
	 * and drawButtons reads it so the pinned buttons are not drawn twice when both pages are in
	 * view.
	 */
	private boolean drewStaticButtons;

	/**
	 * The same world goes to Renderer and is also kept here as a MenuWorld, so state, pagePos and
	 * the button coordinates can be read without casts.
	 */
	public MenuRenderer(SatureGame game, MenuWorld world) {
		super(game, world, SatureGame.getShortScale());
		myWorld = world;
	}

	/**
	 * Reads myWorld.state once into a local and branches on it; both exits, the Prompt return and
	 * the end of the method, call flush().
	 */
	public void render()
	{
		
		// Clear the screen
		Gdx.gl.glClearColor(0.15686275f, 0.15686275f, 0.15686275f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Clear lists that might have been filled out by previous screens.
		clearLists();
		
		// The hex colour comes from the world's HSV value. Its hue also drives the pulsing
		// highlight alpha computed further below.
		RGB hexRGB = game.HSVtoRGB(myWorld.getHexHSV());

		int wCenter = game.getWindowLong() / 2;
		
		MenuWorld.MenuState state = myWorld.state;
		
		
		// Prompt animation: the hex slides in from the left while spinning, and three texts drop
		// into place. After the colour-blind question is answered, everything keeps moving on, and
		// a fourth text can follow.
		if (state == MenuWorld.MenuState.Prompt)
		{
			float hexXtraDist = game.getWindowLong() / 6;
			float scaleAdj = 0.8f;
			float finDist = 200f;
			float timer = myWorld.promptTimer;
			
			// Until the question is answered, the timer stops at 200, which leaves the hex centred
			// and the three texts fully shown.
			if (!game.isColorBlindAsked()) {
				if (timer > finDist) {
					timer = finDist;
				}
			}
			else {
				// After the answer, the timer restarts at 200 and adds the time since
				// promptContTime, so the hex keeps moving right past the centre and the texts move
				// on.
				timer = finDist + (myWorld.promptTimer - myWorld.promptContTime);
			}
			
			// The hex x runs linearly from -long/6, off the left edge, at timer 0 to long/2 at
			// timer 200, and goes further right after that. The rotation makes a full turn every
			// 600 units of promptTimer; for example, 150 gives 90 degrees.
			drawMesh(0, -hexXtraDist + (game.getWindowLong() / 2 + hexXtraDist) * (timer / finDist)
					, game.getWindowShort() / 2,
					myWorld.getHexScale() * scaleAdj, myWorld.getHexScale() * scaleAdj, 
					360 * (myWorld.promptTimer % 600f / 600f),
					hexRGB.getR(), hexRGB.getG(), hexRGB.getB(), 1.0f);
			
			String font = "110";
			float ySpacing = 100 * SatureGame.getScale();
			float xSpacing = 150 * SatureGame.getScale();
			float alpha = timer / finDist;
			float fallDist = 300f;
			// Cubic ease on the text height. Alpha 0 puts the text 300 above its rest height, 0.5
			// gives 300 - 37.5 = 262.5, and 1 gives 0. Above 1 the offset turns negative, so the
			// text keeps falling below its rest height.
			float yFall = fallDist - fallDist * alpha * alpha * alpha;
			
			// Past 1.1, alpha is mirrored so the texts fade out. For example, timer 300 gives 1.5,
			// which becomes 0.6, and timer 420 gives 0.
			if (alpha > 1.1f) {
				alpha = 2.1f - alpha;
			}
			
			drawText(game.getLang().getTranslation(240), getFont(font), wCenter, 
					game.getWindowShort() / 2 + 2 * ySpacing + yFall, 1,
					new Color(1, 1, 1, 0.75f * alpha));		
			
			drawText(game.getLang().getTranslation(242), getFont(font), wCenter - xSpacing, 
					game.getWindowShort() / 2 + yFall, 1, new Color(1, 1, 1, alpha));		
			
			drawText(game.getLang().getTranslation(241), getFont(font), wCenter + xSpacing, 
					game.getWindowShort() / 2 + yFall, 1, new Color(1, 1, 1, alpha));
			
			if (game.isColorBlindAsked() && game.isCBlindRingOn()) {
				// Fades in from 0 at timer 200, the moment of the answer, to 1 at timer 400.
				alpha = (timer - finDist) / finDist;
				yFall = alpha;
				
				// Height factor for the fourth text: it goes from 0 to 1 over timer 200..400 so
				// the text drops in, holds at 1 until 600, then equals (timer - 400) / 200 so the
				// text keeps falling. The two branches meet at 1 when timer is 600.
				if (timer > finDist * 2) {
					if (timer < finDist * 3) {
						yFall = 1;
					}
					else {
						yFall = (timer - finDist * 2) / finDist;
					}
						
				}
				
				yFall = fallDist - fallDist * yFall * yFall * yFall;
				
				// From timer 600, which is promptContTime + 400, the alpha drops by 1 for every
				// 100 units and reaches 0 at timer 700.
				if (myWorld.promptTimer > myWorld.promptContTime + finDist * 2) {
					alpha = 1.0f - 
							(myWorld.promptTimer - (myWorld.promptContTime + finDist * 2)) / (finDist / 2f);
				}
				
				drawText(game.getLang().getTranslation(243), getFont(font), wCenter, 
						game.getWindowShort() / 2 + yFall, 1, new Color(1, 1, 1, alpha));
			}
			
			// The early return below skips the flush() at the end of render(), so this state needs
			// its own flush().
			flush();
			
			return;
		}
		
		
		// Draw hex mesh
		drawMesh(0, game.getWindowLong() / 2, game.getWindowShort() / 2 - myWorld.hexY,
				myWorld.getHexScale(), myWorld.getHexScale(), 0, hexRGB.getR(), hexRGB.getG(), hexRGB.getB(), 1.0f);

		
		// The highlight rectangles are white with an alpha that pulses with the hex hue.
		float btnRectAlpha = myWorld.getHexHSV().getH() % 60f;
		// Triangle wave over the hue. Hue mod 60 rises from 0 to 30 and is then folded back; for
		// example, hue 45 gives 15. Dividing by 30 and scaling by 0.1 keeps the highlight alpha
		// between 0 and 0.1, which is 0.05 here.
		if (btnRectAlpha > 30f) {
			btnRectAlpha = (60f - btnRectAlpha);
		}
		btnRectAlpha = (btnRectAlpha / 30f) * 0.1f;
		// A single Color object is shared by every highlight rect and circle drawn in this pass.
		Color btnRectCol = new Color(1, 1, 1, 0f + btnRectAlpha);
		
		
		// Here I call the drawMesh function to draw color cycling arrows (flat hexagon meshes).
		float rtOut = (game.getWindowShort() * 31 / 80);
		float arrW = 7.2f;
		// At hex scale 6.1 the arrows sit rtOut, which is 31/80 of the short side, either side of
		// the centre. They move out in proportion as the hex grows; scale 12.2 doubles the
		// distance.
		float arrX = (game.getWindowLong() / 2) - rtOut * (myWorld.getHexScale() / 6.1f);
		// Mesh 1 drawn at rotations 270 and 90 gives two opposite-facing arrows. Their alpha is
		// 2.5 times the highlight alpha, so it ranges from 0 to 0.25.
		if (state == MenuWorld.MenuState.Main || state == MenuWorld.MenuState.Options) {
			drawMesh(1, arrX, game.getWindowShort() / 2, 
					arrW, 3, 270, 1.0f, 1.0f, 1.0f, btnRectAlpha * 2.5f);
			arrX = (game.getWindowLong() / 2) + rtOut * (myWorld.getHexScale() / 6.1f);
			drawMesh(1, arrX, game.getWindowShort() / 2, 
					arrW, 3, 90, 1.0f, 1.0f, 1.0f, btnRectAlpha * 2.5f);
		}
		
		
		// I want to draw the page position circles, so I declare some needed variables.
		int pageTotal = myWorld.pageTotal;
		int pagePos = myWorld.pagePos;
		int pageWidth = myWorld.pageWidth;
		
		// I call the function to draw the page selection circles if we are on the main or options menu screen.
		// which are the only screens that scroll horizontally.
		if (state == MenuWorld.MenuState.Main || state == MenuWorld.MenuState.Options) {
			// drawPageCircles subtracts half the long side from x and adds half the short side to
			// y. Passing wCenter and -0.97 of the short side therefore puts the dots at the
			// horizontal centre, 0.47 of the short side below the centre in centre-relative terms.
			drawPageCircles(wCenter, -(int)(game.getWindowShort() * 0.970f), 
					pageTotal, pagePos, pageWidth);
		}
		
		// Title alpha is 1 at hex scale 6.1 and falls linearly to 0 at 8.6, so the title fades as
		// the hex grows; below 6.1 it exceeds 1.
		float titleA = 1f - (myWorld.getHexScale() - 6.1f) / 2.5f;
		// Title and version label, including:
		// SATURE
		// v. 1.0.3f (f or d depending on full or demo version)
		if (state != MenuWorld.MenuState.Score && state != MenuWorld.MenuState.Store) {
				// hexY and titleY are added so the title moves together with the hex and with its
				// own offset.
				drawText("sature", getFont("200"), wCenter, 
						(game.getWindowShort() / 2) + (int)(387 * scale) + myWorld.hexY + myWorld.titleY, 1,
						// "1, 1, 1" is white text. Last value is the alpha value.
						new Color(1, 1, 1, titleA));
			
			// Version suffix is "f" when isFullVersion() is true and "d" otherwise.
			String demoOrFull = "d";
			
			if (game.isFullVersion()) {
				demoOrFull = "f";
			}
			
			drawText("v. 1.0.3" + demoOrFull, getFont("40"), (game.getWindowLong() / 2) + (int)(290 * scale), 
					(game.getWindowShort() / 2) + (int)(290 * scale) + myWorld.hexY + myWorld.titleY, 1,
					new Color(1, 1, 1, titleA));
				
		}
		
		// Main screen: the scrolling button pages plus the gear, info and rating icons.
		if (state == MenuWorld.MenuState.Main) {
			
			int xDrawOff = 0;
			// Cleared before the page loop, and drawButtons sets it. Pages are visited in
			// ascending order, so page 1 draws the pinned buttons before page 2 gets the chance.
			drewStaticButtons = false;
			
			// LOOPS FOR HORIZONTALLY SCROLLING PAGES:
			// Loop that chooses which pages to draw:
			for (int page = 0; page < pageTotal; page++) {
				
				// Skip pages that are far enough off screen:
				if (page == 0 && pagePos > (pageTotal - 1) * pageWidth / 2 
						|| pagePos < ((page * pageWidth / 2) + pageWidth / 2 + 5) && pagePos > ((page * pageWidth / 2) - pageWidth / 2 - 5)) {
	
					// The first page wraps around after the last one.
					if (page == 0 && pagePos > (pageTotal - 1) * pageWidth / 2) {
						// Wrap-around example: with pageTotal 3 and pageWidth 800, the page
						// centres are 0, 400 and 800. At pagePos 900, page 0 is treated as sitting
						// at 1200 and gets xDrawOff 300, while page 2 gets 800 - 900 = -100.
						xDrawOff = (pageTotal * pageWidth / 2) - pagePos;
					}
					else {
						xDrawOff = (pageWidth / 2 * page) - pagePos;
					}
					
					// The fade is linear over a third of the page width, found by integer
					// division. With pageWidth 800 the divisor is 266, so offset -100 gives about
					// 0.62, and offset 300 goes below 0 and the page is skipped.
					float pageAlpha = 1f - 1 * ((float)Math.abs(xDrawOff) / (pageWidth / 3));
					
					if (pageAlpha <= 0.0f) {
						continue;
					}
					
					drawButtons(page, xDrawOff, btnRectCol, pageAlpha);
					
				}
				
			}
			
			// Drawing the gears and info buttons:
			drawCircle(myWorld.gear_x - wCenter, myWorld.gear_y - game.getWindowShort() / 2, 
					60 * scale, 
					btnRectCol);
			// The highlight circle above got gear_x - wCenter and gear_y - short/2 because circles
			// use centre-relative coordinates. The sprite uses gear_x and gear_y directly as
			// window coordinates, so both land on the same point.
			drawSprite(game.manager.get("gfx_icon_gears.png", Texture.class), myWorld.gear_x, myWorld.gear_y, 
					(int)(myWorld.gear_w * scale), (int)(myWorld.gear_h * scale));

			drawCircle(myWorld.info_x - wCenter, myWorld.info_y - game.getWindowShort() / 2, 
					60 * scale, 
					btnRectCol);
			drawSprite(game.manager.get("gfx_icon_info.png", Texture.class), myWorld.info_x, myWorld.info_y, 
					(int)(myWorld.info_w * scale), (int)(myWorld.info_h * scale));

			// Drawing the rating button, with its own icon on Android
			
			drawCircle(myWorld.rating_x - wCenter, myWorld.rating_y - game.getWindowShort() / 2, 
					60 * scale, 
					btnRectCol);
			String sprite = "gfx_icon_rating.png";
			
			// Android gets its own rating icon file; every other OS uses the default one.
			if (game.getOs() == SatureGame.osType.Android) {
				sprite = "gfx_icon_rating_gp.png";
			}
			drawSprite(game.manager.get(sprite, Texture.class), myWorld.rating_x, myWorld.rating_y, 
					(int)(myWorld.rating_w * scale), (int)(myWorld.rating_h * scale));
		
		}
		
		
		// Most pages have a back button here. The options, settings and info screens
		// draw theirs higher up further below.
		else if (state == MenuWorld.MenuState.Options || state == MenuWorld.MenuState.Settings || 
				state == MenuWorld.MenuState.Info) 
		{
			// Drawn below at *_opty instead of *_y.
			
		}
		else {
			// Back button at back_y for each state that neither of the two branches above handles.
			drawCircle(myWorld.back_x - wCenter, myWorld.back_y - game.getWindowShort() / 2, 
				60 * scale, 
				btnRectCol);
			drawSprite(game.manager.get("gfx_icon_back.png", Texture.class), myWorld.back_x, myWorld.back_y, 
				(int)(myWorld.back_w * scale), (int)(myWorld.back_h * scale));
		}
		
		
		// The mute button is drawn on every menu screen; its tile shows the mute state.
		int tilex = 0;
		// Picks the source x of the tile inside the sound sprite: 0 while muted, and one tile
		// width (mute_w) otherwise.
		if (!game.isMuteOn()) {
			tilex = myWorld.mute_w;
		}
		drawSprite(game.manager.get("gfx_icon_sound.png", Texture.class), myWorld.mute_x, myWorld.mute_y, 
			(int)(myWorld.mute_w * scale), (int)(myWorld.mute_h * scale), tilex, 0,
			myWorld.mute_w, myWorld.mute_h);
		
		
		// SETTINGS screen:
		if (state == MenuWorld.MenuState.Settings) {
			// The header uses alpha 0.125 so it shows as a faint backdrop behind the settings.
			drawText(game.getLang().getTranslation(146), getFont("200"), wCenter, 
					game.getWindowShort() / 2 + (int)(450 * scale), 1, 
					new Color(1, 1, 1, 0.125f));
			
			// Label rows start 325 scaled above the centre and step down by 130: 325, 195, 65, -65
			// and -195. The fourth row is split into left and right labels placed spread apart.
			int start = 325;
			int spacing = 130;
			String font = "50";
			
			drawText(game.getLang().getTranslation(147), getFont(font), wCenter, 
					game.getWindowShort() / 2 + (int)(start * scale), 1, new Color(1, 1, 1, 0.5f));
			drawText(game.getLang().getTranslation(150), getFont(font), wCenter, 
					game.getWindowShort() / 2 + (int)((start - spacing) * scale), 1, new Color(1, 1, 1, 0.5f));
			drawText(game.getLang().getTranslation(151), getFont(font), wCenter, 
					game.getWindowShort() / 2 + (int)((start - 2 * spacing) * scale), 1, new Color(1, 1, 1, 0.5f));			
			
			int spread = (int)(120 * scale);
			
			drawText(game.getLang().getTranslation(154), getFont(font), wCenter - spread, 
					game.getWindowShort() / 2 + (int)((start - 3 * spacing) * scale), 1, new Color(1, 1, 1, 0.5f));			
			drawText(game.getLang().getTranslation(155), getFont(font), wCenter + spread, 
					game.getWindowShort() / 2 + (int)((start - 3 * spacing) * scale), 1, new Color(1, 1, 1, 0.5f));			

			drawText(game.getLang().getTranslation(156), getFont(font), wCenter , 
					game.getWindowShort() / 2 + (int)((start - 4 * spacing) * scale), 1, new Color(1, 1, 1, 0.5f));			
			
			// Each value sits 60 scaled below its label. After this shift the value rows start at
			// 265 and keep the 130 spacing.
			start -= 60;

			font = "80";
			
			// Current on/off value of each setting, below its label.
			int yPos = game.getWindowShort() / 2 + (int)((start) * scale);
			// The first two settings read translation 148 when on and 149 when off. The third uses
			// 153 when ispOneBlack() is true and 152 when it is false.
			if (!game.isCBlindRingOn()) {
				drawText(game.getLang().getTranslation(149), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			else {
				drawText(game.getLang().getTranslation(148), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			
			yPos = game.getWindowShort() / 2 + (int)((start - spacing) * scale);
			if (!game.isColorRingOn()) {
				drawText(game.getLang().getTranslation(149), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			else {
				drawText(game.getLang().getTranslation(148), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			
			yPos = game.getWindowShort() / 2 + (int)((start - spacing * 2) * scale);
			if (!game.ispOneBlack()) {
				drawText(game.getLang().getTranslation(152), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			else {
				drawText(game.getLang().getTranslation(153), getFont(font), wCenter, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			
			yPos = game.getWindowShort() / 2 + (int)((start - spacing * 3) * scale);
			
			// Music and sound effect toggles; both read off while everything is muted.
			if (game.isMuteOn()) {
				drawText(game.getLang().getTranslation(149), getFont(font), wCenter - spread, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
				drawText(game.getLang().getTranslation(149), getFont(font), wCenter + spread, 
						yPos, 1, new Color(1, 1, 1, 1.0f));
			}
			else {
				
				if (game.isMusMuteOn()) {
					drawText(game.getLang().getTranslation(149), getFont(font), wCenter - spread, 
							yPos, 1, new Color(1, 1, 1, 1.0f));					
				}
				else {
					drawText(game.getLang().getTranslation(148), getFont(font), wCenter - spread, 
							yPos, 1, new Color(1, 1, 1, 1.0f));
				}
				
				if (game.isSfxMuteOn()) {
					drawText(game.getLang().getTranslation(149), getFont(font), wCenter + spread, 
							yPos, 1, new Color(1, 1, 1, 1.0f));
				}
				else {
					drawText(game.getLang().getTranslation(148), getFont(font), wCenter + spread, 
							yPos, 1, new Color(1, 1, 1, 1.0f));					
				}
			}
			
			// The flag row uses 4.1 spacings instead of 4, so it sits a little lower than the
			// fifth value row: 265 - 533 = -268 scaled.
			yPos = game.getWindowShort() / 2 + (int)((start - spacing * 4.1f) * scale);
			
			int flagW = 108;
			int flagH = 60;

			drawSprite(game.manager.get("gfx_flag_us.png", Texture.class), wCenter - spread, 
					yPos, 
					(int)(flagW * scale), (int)(flagH * scale), new Color(1, 1, 1, 0.7f));

			drawSprite(game.manager.get("gfx_flag_fin.png", Texture.class), wCenter + spread, 
					yPos, 
					(int)(flagW * scale), (int)(flagH * scale), new Color(1, 1, 1, 0.7f));
		}
		
		
		// OPTIONS screen: three horizontally scrolling pages (palettes, special pieces, board settings).
		if (state == MenuWorld.MenuState.Options) {
			
			int xDrawOff = 0;
			
			// LOOPS FOR HORIZONTALLY SCROLLING PAGES:
			// Loop that chooses which pages to draw:
			for (int page = 0; page < pageTotal; page++) {
				
				// Skip pages that are far enough off screen:
				if (page == 0 && pagePos > (pageTotal - 1) * pageWidth / 2 
						|| pagePos < ((page * pageWidth / 2) + pageWidth / 2 + 5) && pagePos > ((page * pageWidth / 2) - pageWidth / 2 - 5)) {
	
					// The first page wraps around after the last one.
					if (page == 0 && pagePos > (pageTotal - 1) * pageWidth / 2) {
						xDrawOff = (pageTotal * pageWidth / 2) - pagePos;
					}
					else {
						xDrawOff = (pageWidth / 2 * page) - pagePos;
					}
					
					// Same visibility test, wrap-around and fade as the Main page loop above.
					float pageAlpha = 1f - 1 * ((float)Math.abs(xDrawOff) / (pageWidth / 3));
					
					if (pageAlpha <= 0.0f) {
						continue;
					}
					
					// Options are dimmed in the demo version.
					float fullAdj = 0.0f;
					
					// In the demo, fullAdj takes 0.7 off every RGB channel. White text becomes 0.3
					// grey and already dimmed text becomes 0.05, while alpha is left unchanged.
					if (game.isFullVersion() == false) {
						fullAdj = -0.7f;
					}
						
					// First options page: deck palettes.
					if (page == 0) {
						// Page headers use one eighth of the page alpha, which leaves a faint
						// backdrop title.
						drawText(game.getLang().getTranslation(18), getFont("200"), wCenter + xDrawOff, 
								game.getWindowShort() / 2 + (int)(450 * scale), 1, 
								new Color(1 + fullAdj, 1 + fullAdj, 1 + fullAdj, pageAlpha / 8.0f));
						
						// Two bracketed labels sit 240 scaled either side of the centre, at 4/5 of
						// the short side.
						drawText("[" + game.getLang().getTranslation(19) + "]", getFont("80"), 
								game.getWindowLong() / 2 - 240 * SatureGame.getScale() + xDrawOff, 
								game.getWindowShort() * 4 / 5, 1, 
								new Color(1 + fullAdj, 1 + fullAdj, 1 + fullAdj, pageAlpha));
						
						drawText("[" + game.getLang().getTranslation(20) + "]", getFont("80"), 
							game.getWindowLong() / 2 + 240 * SatureGame.getScale() + xDrawOff, 
							game.getWindowShort() * 4 / 5, 1, 
							new Color(1 + fullAdj, 1 + fullAdj, 1 + fullAdj, pageAlpha));
						
						String font = "60";
						
						DeckPalettes palettes = game.getPalettes();
						
						int cols = 2;
						int start = (int)(-50 * SatureGame.getScale());
						
						int pSize = palettes.getPaletteNames().size();
						
						// Half the short side is shared among pSize / 2 rows. The division below
						// needs at least two palettes; with fewer, the integer division by zero
						// would throw ArithmeticException.
						int vSpacing = game.getWindowShort() / 2;
									
						// Vertical spacing between palette names, divided by the
						// number of rows.
						vSpacing /= (pSize / cols);
						
						int colW = game.getWindowLong() / 3;
						
						int col;
						int row;
						
						// Draw the palette names; palettes that are off are dimmed.
						for (int i = 0; i < pSize; i++) {
							
							// Palettes fill two columns left to right. col is 1 or 2, so with colW
							// = long/3 the names sit at one third and two thirds of the width, on
							// row i / 2.
							col = (i % (cols)) + 1;
							row = (i / cols);
							
							float alpha = pageAlpha;
							float rgb = 1 + fullAdj;
							
							// Palettes that are off get half the page alpha and a 0.75 grey.
							if (!palettes.getPaletteOn().get(i)) {
								alpha = pageAlpha / 2.0f;
								rgb = 0.75f + fullAdj;
							}
									
							// Example with 8 palettes: rows 0..3 get (2 - row) = 2, 1, 0 and -1
							// units of vSpacing (short/8) above the centre, and all of them are
							// shifted down by 50 scaled.
							drawText(game.getLang().getTranslation(palettes.getPaletteNames().get(i)), getFont(font), 
								colW * col + xDrawOff,
								game.getWindowShort() / 2 + ((pSize / 2 / cols) - row) * vSpacing + start,  
								1, 
								new Color(rgb, rgb, rgb, alpha));
						}
									
						// Lock overlay for the demo version:
						drawLocked(xDrawOff, pageAlpha);
					}
					
					
					
					// Second options page: special pieces.
					if (page == 1) {
						drawText(game.getLang().getTranslation(38), getFont("200"), wCenter + xDrawOff, 
								game.getWindowShort() / 2 + (int)((450) * scale), 1, 
								new Color(1 + fullAdj, 1 + fullAdj, 1 + fullAdj, pageAlpha / 8.0f));
						
						int[] specials = game.getSpecialPieces();
						
						String font = "80";
						
						int cols = 2;
						int start = 0;
						
						// Each special piece takes two cells on row i / 2. Even i holds its name
						// in the left column, and odd i holds its current value in the right
						// column.
						int pSize = specials.length * 2;
						
						int vSpacing = game.getWindowShort() / 2;
									
						// Vertical spacing between rows, divided by the
						// number of rows.
						vSpacing /= (pSize / cols);
						
						// colW is a quarter of the long side (long/2 * 6/12). The x formula
						// -colW/2 + colW * col puts the name column long/8 left of the centre and
						// the value column long/8 right of it.
						int colW = game.getWindowLong() / cols * 6 / 12;
						
						int col;
						int row;
						
						// Each row is a piece name followed by its current setting:
						for (int i = 0; i < pSize; i++) {
							
							col = (i % (cols));
							row = (i / cols);
							
							float alpha;
							float rgb = 1 + fullAdj;
							
							String name = "";
							
							// Only the even indexes 0 to 8 have names, so at most five pieces are
							// labelled; any further even cell draws an empty string.
							if (i == 0) {
								name = game.getLang().getTranslation(39);
							}
							if (i == 2) {
								name = game.getLang().getTranslation(40);
							}
							if (i == 4) {
								name = game.getLang().getTranslation(41);
							}
							if (i == 6) {
								name = game.getLang().getTranslation(42);
							}
							if (i == 8) {
								name = game.getLang().getTranslation(43);
							}
							
							
							if (i % 2 == 1) {
								alpha = pageAlpha;
								rgb = 1 + fullAdj;
								
								int piece = i / 2;
								
								// Values 0 to 3 map to translations 44 to 47; any other value
								// leaves the cell empty.
								if (specials[piece] == 0) {
									name = game.getLang().getTranslation(44);
								}
								else if (specials[piece] == 1) {
									name = game.getLang().getTranslation(45);
								}
								else if (specials[piece] == 2) {
									name = game.getLang().getTranslation(46);
								}
								else if (specials[piece] == 3) {
									name = game.getLang().getTranslation(47);
								}
							}
							else {
								// Name cells are dimmed to three quarters of the alpha and a 0.75
								// grey, which sets them apart from the values.
								alpha = pageAlpha * 0.75f;
								rgb = 0.75f + fullAdj;
							}
									
							drawText(name, getFont(font), 
								-colW * 1 / 2f + colW * col + xDrawOff + wCenter,
								game.getWindowShort() / 2 + ((pSize / 2 / cols) - row) * vSpacing + start,  
								1, 
								new Color(rgb, rgb, rgb, alpha));
						}
						
						drawLocked(xDrawOff, pageAlpha);
					}
									
					if (page == 2) {
						// Third options page: board settings.
						drawText(game.getLang().getTranslation(48), getFont("200"), wCenter + xDrawOff, 
								game.getWindowShort() / 2 + (int)((450) * scale), 1, 
								new Color(1 + fullAdj, 1 + fullAdj, 1 + fullAdj, pageAlpha / 8.0f));
						
						int[] boardSets = game.getBoardSettings();
						
						String font = "80";
						
						int cols = 2;
						int start = 0;
						
						int bSize = boardSets.length * 2;
						
						int vSpacing = game.getWindowShort() / 2;
									
						// Vertical spacing between rows, divided by the
						// number of rows.
						vSpacing /= (bSize / cols);
						
						// Here colW is long * 7/24, a little wider than on the pieces page, so the
						// columns sit 7/48 of the long side either side of the centre.
						int colW = game.getWindowLong() / cols * 7 / 12;
						
						int col;
						int row;
						
						// Each row is a setting name followed by its current value:
						for (int i = 0; i < bSize; i++) {
							
							col = (i % (cols));
							row = (i / cols);
							
							float alpha;
							float rgb = 1 + fullAdj;
							
							String name = "";
							
							// Only the three settings at even indexes 0, 2 and 4 get a name.
							if (i == 0) {
								name = game.getLang().getTranslation(49);
							}
							if (i == 2) {
								name = game.getLang().getTranslation(54);
							}
							if (i == 4) {
								name = game.getLang().getTranslation(58);
							}
							
							
							
							if (i % 2 == 1) {
								alpha = pageAlpha;
								rgb = 1 + fullAdj;
								
								// The value text depends on the setting. Settings 0 and 1 list
								// values 0 to 3, and setting 2 lists values 0 to 5; anything
								// outside those ranges leaves the cell blank. Translation 53 is
								// the last listed value for all three.
								int bSet = i / 2;
								
								if (bSet == 0) {
									if (boardSets[bSet] == 0) {
										name = game.getLang().getTranslation(50);
									}
									else if (boardSets[bSet] == 1) {
										name = game.getLang().getTranslation(51);
									}
									else if (boardSets[bSet] == 2) {
										name = game.getLang().getTranslation(52);
									}
									else if (boardSets[bSet] == 3) {
										name = game.getLang().getTranslation(53);
									}
								}
							
								else if (bSet == 1) {
									if (boardSets[bSet] == 0) {
										name = game.getLang().getTranslation(55);
									}
									else if (boardSets[bSet] == 1) {
										name = game.getLang().getTranslation(56);
									}
									else if (boardSets[bSet] == 2) {
										name = game.getLang().getTranslation(57);
									}
									else if (boardSets[bSet] == 3) {
										name = game.getLang().getTranslation(53);
									}
								}
								
								else if (bSet == 2) {
									if (boardSets[bSet] == 0) {
										name = game.getLang().getTranslation(59);
									}
									else if (boardSets[bSet] == 1) {
										name = game.getLang().getTranslation(60);
									}
									else if (boardSets[bSet] == 2) {
										name = game.getLang().getTranslation(61);
									}
									else if (boardSets[bSet] == 3) {
										name = game.getLang().getTranslation(62);
									}
									else if (boardSets[bSet] == 4) {
										name = "l. frank";
									}
									else if (boardSets[bSet] == 5) {
										name = game.getLang().getTranslation(53);
									}
								}
							}
							else {
								alpha = pageAlpha * 0.75f;
								rgb = 0.75f + fullAdj;
							}
									
							drawText(name, getFont(font), 
								-colW * 1 / 2f + colW * col + xDrawOff + wCenter,
								game.getWindowShort() / 2 + ((bSize / 2 / cols) - row) * vSpacing + start,  
								1, 
								new Color(rgb, rgb, rgb, alpha));
						}
						
						// Lock overlay for the demo version:
						drawLocked(xDrawOff, pageAlpha);
					}
				}
			}
		}
		
		
		// Back button drawn higher up (*_opty) on the options, settings and info screens.
		if (state == MenuWorld.MenuState.Options || state == MenuWorld.MenuState.Info || state == MenuWorld.MenuState.Settings) {
			// This back button sits at back_opty instead of back_y. Its circle is again shifted
			// into centre-relative coordinates.
			drawCircle(myWorld.back_x - wCenter, 
					myWorld.back_opty - game.getWindowShort() / 2, 
					60 * scale, 
					btnRectCol);
			drawSprite(game.manager.get("gfx_icon_back.png", Texture.class), myWorld.back_x, 
					myWorld.back_opty, 
					(int)(myWorld.back_w * scale), (int)(myWorld.back_h * scale));
		}
		
		// Info (credits) screen:
		if (state == MenuWorld.MenuState.Info) {
			
			// Credit rows step down by 68 scaled, starting 290 scaled above the centre, with the
			// heading 70 above that. Role labels use half alpha and names use full alpha.
			int yStart = (game.getWindowShort() / 2) + (int)((290) * scale);
			drawText("sample studio // 2015", getFont("50"), wCenter, yStart + (int)((70) * scale), 1, 
					new Color(1, 1, 1, 1.0f));
			
			int spacing = (int)(68 * scale);
			
			drawText(game.getLang().getTranslation(63), getFont("40"), wCenter, yStart, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText("alex morgan", getFont("80"), wCenter, yStart - spacing * 1, 1, 
					new Color(1, 1, 1, 1.0f));
			
			drawText(game.getLang().getTranslation(64), getFont("40"), wCenter, yStart - spacing * 2, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText("sam rivera", getFont("80"), wCenter, yStart - spacing * 3, 1, 
					new Color(1, 1, 1, 1.0f));
			
			// In the fourth and fifth rows, the two columns sit 260 scaled either side of the
			// centre, and the right column is pushed another 100 scaled outward.
			int splitDist = (int)(260 * scale);
			
			drawText(game.getLang().getTranslation(280), getFont("40"), wCenter - splitDist, 
					yStart - spacing * 4, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText("kim lehto   sam rivera", getFont("50"), wCenter - splitDist, 
					yStart - spacing * 5, 1, 
					new Color(1, 1, 1, 1.0f));
			int extraPad = (int)(100 * scale);
			drawText(game.getLang().getTranslation(281), getFont("40"), wCenter + splitDist + extraPad, 
					yStart - spacing * 4, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText(game.getLang().getTranslation(282), getFont("50"), wCenter + splitDist + extraPad, 
					yStart - spacing * 5, 1, 
					new Color(1, 1, 1, 1.0f));
			
			drawText(game.getLang().getTranslation(65), getFont("40"), wCenter, yStart - spacing * 6, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText("pat doe   chris and jamie morgan   lee moss", getFont("40"), wCenter, 
					yStart - spacing * 7 + (int)(20 * scale), 1, 
					new Color(1, 1, 1, 1.0f));
			drawText("max t.   robin hale   dana fox   j.k.l.", getFont("40"), wCenter, 
					yStart - spacing * 7 - (int)(20 * scale), 1, 
					new Color(1, 1, 1, 1.0f));
			
			drawText(game.getLang().getTranslation(66), getFont("40"), wCenter, yStart - spacing * 8, 1, 
					new Color(1, 1, 1, 0.5f));
			drawText("noah morgan", getFont("80"), wCenter, yStart - spacing * 9, 1, 
					new Color(1, 1, 1, 1.0f));
			
			

			// The social icons get larger highlight circles, radius 70 instead of 60, in
			// centre-relative coordinates.
			drawCircle(myWorld.twit_x - wCenter, 
					myWorld.twit_y - game.getWindowShort() / 2, 
					70 * scale, 
					btnRectCol);
			drawCircle(myWorld.face_x - wCenter, 
					myWorld.face_y - game.getWindowShort() / 2, 
					70 * scale, 
					btnRectCol);
			
			
			drawSprite(game.manager.get("gfx_twitter.png", Texture.class), 
					myWorld.twit_x, 
					myWorld.twit_y, 
					(int)(myWorld.twit_w * scale), (int)(myWorld.twit_h * scale));
			
			drawSprite(game.manager.get("gfx_facebook.png", Texture.class), 
					myWorld.face_x, 
					myWorld.face_y, 
					(int)(myWorld.face_w * scale), (int)(myWorld.face_h * scale));
			
			
			int btnW = (int)(scale * 620);
			int btnH = (int)(scale * 120);
			int btnY = (int)(460 * scale);
			// btnX is centre-relative and computed with integer math as -long/12. The text adds
			// long/2 back, so it is centred in the rect.
			int btnX = game.getWindowLong() * -1 / 12;

			// Half the width and half the height are subtracted so the rect is centred on (btnX,
			// btnY).
			drawRect(btnX - btnW / 2, btnY - btnH / 2, 
					btnW, btnH, btnRectCol);
						
			drawText("studio.example", getFont("80"), game.getWindowLong() / 2 + btnX, 
					game.getWindowShort() / 2 + btnY, 1,
					new Color(1, 1, 1, 1.0f));
			
			
		}

		// The share screen has no highlight circles; it draws only the two icons and a line of
		// text at the centre.
		if (state == MenuWorld.MenuState.Share) {
			
			drawSprite(game.manager.get("gfx_twitter.png", Texture.class), 
					myWorld.twit_x, 
					myWorld.twit_y, 
					(int)(myWorld.twit_w * scale), (int)(myWorld.twit_h * scale));
			
			drawSprite(game.manager.get("gfx_facebook.png", Texture.class), 
					myWorld.face_x, 
					myWorld.face_y, 
					(int)(myWorld.face_w * scale), (int)(myWorld.face_h * scale));

			drawText("www.studio.example", getFont("80"), wCenter, 
					game.getWindowShort() / 2 + (int)((0) * scale), 1,
					new Color(1, 1, 1, 1.0f));
		}
		
		
		if (state == MenuWorld.MenuState.Score) {

			// When the player is not logged in and not on Android, only iOS gets the two
			// explanatory lines, and other platforms get neither lines nor buttons. When logged
			// in, or on Android, the two buttons are shown.
			if (!game.getLoggedIn() && game.getOs() != SatureGame.osType.Android) {
				if (game.getOs() == SatureGame.osType.iOS) {
					drawText(game.getLang().getTranslation(227), getFont("40"), wCenter, 
							game.getWindowShort() * 13 / 40, 1,
							new Color(1, 1, 1, 1.0f));
					drawText(game.getLang().getTranslation(228), getFont("40"), wCenter, 
							game.getWindowShort() * 23 / 80, 1,
							new Color(1, 1, 1, 1.0f));
				}
			} else {
			
				int btnW = (int)(500 * scale);
				int btnH = (int)(110 * scale);
	
				// Rect y converts the text's window y (65/80 of the short side) into
				// centre-relative form and centres the rect on it.
				drawRect(-btnW / 2, game.getWindowShort() * 65 / 80 - game.getWindowShort() / 2 - btnH / 2, 
						btnW, btnH, btnRectCol);
				
				
				drawText(game.getLang().getTranslation(229), getFont("60"), wCenter, 
						game.getWindowShort() * 65 / 80, 1,
						new Color(1, 1, 1, 1.0f));
	
				drawRect(-btnW / 2, game.getWindowShort() * 13 / 40 - game.getWindowShort() / 2 - btnH / 2, 
						btnW, btnH, btnRectCol);
				
				
				drawText(game.getLang().getTranslation(230), getFont("60"), wCenter, 
						game.getWindowShort() * 13 / 40, 1,
						new Color(1, 1, 1, 1.0f));
	
			}
			
			// Table columns step by 140 scaled, starting 300 scaled left of the centre. Wins are
			// at step 1, "x" at 1.5, win % at 2, "x" at 2.5, the mode weight at 3, "=" at 3.5 and
			// the product at 4. ySpacing is negative, so rows 1 to 4 run down from the header at
			// 29/40 of the short side.
			int xPos = wCenter - (int)(150 * scale * 2f);
			int yPos = game.getWindowShort() * 29 / 40;
			int xSpacing = (int)(140 * scale);
			int ySpacing = (int)(-60 * scale);
			
			String fontSmall = "40";
			
			Color labelCol = new Color(1, 1, 1, 0.25f);
			Color cellCol = new Color(1, 1, 1, 0.75f);
			
			drawText(game.getLang().getTranslation(231), getFont(fontSmall), xPos, 
					ySpacing * 1 + yPos, 1,
					labelCol);
			
			drawText(game.getLang().getTranslation(232), getFont(fontSmall), xPos, 
					ySpacing * 2 + yPos, 1,
					labelCol);
			
			drawText(game.getLang().getTranslation(233), getFont(fontSmall), xPos,
					ySpacing * 3 + yPos, 1,
					labelCol);
			
			drawText(game.getLang().getTranslation(234), getFont(fontSmall), xPos, 
					ySpacing * 4 + yPos, 1,
					labelCol);
			
			
			drawText(game.getLang().getTranslation(235), getFont(fontSmall), xSpacing * 1 + xPos, 
					ySpacing * 0 + yPos, 1,
					labelCol);
			
			drawText("" + game.getGamesWon(0), getFont(fontSmall), xSpacing * 1 + xPos, 
					ySpacing * 1 + yPos, 1,
					cellCol);
			
			drawText("" + game.getGamesWon(1), getFont(fontSmall), xSpacing * 1 + xPos,
					ySpacing * 2 + yPos, 1,
					cellCol);
			
			drawText("" + game.getGamesWon(2), getFont(fontSmall), xSpacing * 1 + xPos, 
					ySpacing * 3 + yPos, 1,
					cellCol);
			
			drawText("" + game.getGamesWon(3), getFont(fontSmall), xSpacing * 1 + xPos, 
					ySpacing * 4 + yPos, 1,
					cellCol);
			
			
			drawText("x", getFont(fontSmall), xSpacing * 3 / 2 + xPos, 
					ySpacing * 1 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 3 / 2 + xPos, 
					ySpacing * 2 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 3 / 2 + xPos, 
					ySpacing * 3 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 3 / 2 + xPos, 
					ySpacing * 4 + yPos, 1,
					labelCol);
			
			
			// When getLanguage() returns 1, the header is split over two lines, placed a quarter
			// row above and below; otherwise it is a single line.
			if (game.lang.getLanguage() == 1) {
				drawText("%", getFont(fontSmall), xSpacing * 2 + xPos, 
						ySpacing * 0 + yPos - ySpacing / 4, 1,
						labelCol);
				
				drawText(game.getLang().getTranslation(236), getFont(fontSmall), xSpacing * 2 + xPos, 
						ySpacing * 0 + yPos + ySpacing / 4, 1,
						labelCol);
			}
			else {
				drawText("% " + game.getLang().getTranslation(236), getFont(fontSmall), xSpacing * 2 + xPos, 
						ySpacing * 0 + yPos, 1,
						labelCol);
			}
			
			// Float division is followed by truncation; for example, 10 wins in 16 games shows
			// 62%. With no games played and no wins, 0f/0 is NaN, which the int cast turns into 0.
			drawText("" + (int)((0f + game.getGamesWon(0)) / game.getGamesPlayed(0) * 100f) + "%", getFont(fontSmall), xSpacing * 2 + xPos, 
					ySpacing * 1 + yPos, 1,
					cellCol);
			
			drawText("" + (int)((0f + game.getGamesWon(1)) / game.getGamesPlayed(1) * 100f) + "%", getFont(fontSmall), xSpacing * 2 + xPos,
					ySpacing * 2 + yPos, 1,
					cellCol);
			
			drawText("" + (int)((0f + game.getGamesWon(2)) / game.getGamesPlayed(2) * 100f) + "%", getFont(fontSmall), xSpacing * 2 + xPos, 
					ySpacing * 3 + yPos, 1,
					cellCol);
			
			drawText("" + (int)((0f + game.getGamesWon(3)) / game.getGamesPlayed(3) * 100f) + "%", getFont(fontSmall), xSpacing * 2 + xPos, 
					ySpacing * 4 + yPos, 1,
					cellCol);
			
			
			drawText("x", getFont(fontSmall), xSpacing * 5 / 2 + xPos, 
					ySpacing * 1 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 5 / 2 + xPos, 
					ySpacing * 2 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 5 / 2 + xPos, 
					ySpacing * 3 + yPos, 1,
					labelCol);
			
			drawText("x", getFont(fontSmall), xSpacing * 5 / 2 + xPos, 
					ySpacing * 4 + yPos, 1,
					labelCol);
			

			drawText(game.getLang().getTranslation(237), getFont(fontSmall), xSpacing * 3 + xPos, 
					ySpacing * 0 + yPos, 1,
					labelCol);
			
			// The weights 1, 3, 6 and 12 drawn in this column match the multipliers used in
			// score_1 to score_4 below.
			drawText("1", getFont(fontSmall), xSpacing * 3 + xPos, 
					ySpacing * 1 + yPos, 1,
					cellCol);
			
			drawText("3", getFont(fontSmall), xSpacing * 3 + xPos,
					ySpacing * 2 + yPos, 1,
					cellCol);
			
			drawText("6", getFont(fontSmall), xSpacing * 3 + xPos, 
					ySpacing * 3 + yPos, 1,
					cellCol);
			
			drawText("12", getFont(fontSmall), xSpacing * 3 + xPos, 
					ySpacing * 4 + yPos, 1,
					cellCol);
			
			
			drawText("=", getFont(fontSmall), xSpacing * 7 / 2 + xPos, 
					ySpacing * 1 + yPos, 1,
					labelCol);
			
			drawText("=", getFont(fontSmall), xSpacing * 7 / 2 + xPos, 
					ySpacing * 2 + yPos, 1,
					labelCol);
			
			drawText("=", getFont(fontSmall), xSpacing * 7 / 2 + xPos, 
					ySpacing * 3 + yPos, 1,
					labelCol);
			
			drawText("=", getFont(fontSmall), xSpacing * 7 / 2 + xPos, 
					ySpacing * 4 + yPos, 1,
					labelCol);
			
			
			if (game.lang.getLanguage() == 1) {
				drawText("kaikkien", getFont(fontSmall), xSpacing * 4 + xPos, 
						ySpacing * 0 + yPos - ySpacing / 4, 1,
						labelCol);
				
				drawText("aikojen", getFont(fontSmall), xSpacing * 4 + xPos, 
						ySpacing * 0 + yPos + ySpacing / 4, 1,
						labelCol);
			}
			else {
				drawText(game.getLang().getTranslation(238), getFont(fontSmall), xSpacing * 4 + xPos, 
						ySpacing * 0 + yPos, 1,
						labelCol);
			}
			
			// Score per mode: wins x win percentage x mode weight.
			int score_1 = (int)(game.getGamesWon(0) * 
					(int)((float)game.getGamesWon(0) / game.getGamesPlayed(0) * 100f) / 100f * 1);
			
			// Each mode score truncates twice. First the percentage is cut to a whole number; then
			// wins * percent / 100 * weight is cut again. For example, 10 wins in 16 games gives
			// 10 * 62 / 100 = 6.2, times 3 = 18.6, shown as 18.
			int score_2 = (int)(game.getGamesWon(1) * 
					(int)((float)game.getGamesWon(1) / game.getGamesPlayed(1) * 100f) / 100f * 3);
			
			int score_3 = (int)(game.getGamesWon(2) * 
					(int)((float)game.getGamesWon(2) / game.getGamesPlayed(2) * 100f) / 100f * 6);
			
			int score_4 = (int)(game.getGamesWon(3) * 
					(int)((float)game.getGamesWon(3) / game.getGamesPlayed(3) * 100f) / 100f * 12);
			
			drawText("" + score_1, getFont(fontSmall), xSpacing * 4 + xPos, 
					ySpacing * 1 + yPos, 1,
					cellCol);
			
			drawText("" + score_2, getFont(fontSmall), xSpacing * 4 + xPos,
					ySpacing * 2 + yPos, 1,
					cellCol);
			
			drawText("" + score_3, getFont(fontSmall), xSpacing * 4 + xPos, 
					ySpacing * 3 + yPos, 1,
					cellCol);
			
			drawText("" + score_4, getFont(fontSmall), xSpacing * 4 + xPos, 
					ySpacing * 4 + yPos, 1,
					cellCol);
			
			// The total is the sum of the four truncated mode scores.
			int score = score_1 + score_2 + score_3 + score_4;
			
			
			
			// The label's x is pulled left by the measured width of the total in the 110 font, so
			// a longer total pushes the label further left and the two do not overlap.
			drawText(game.getLang().getTranslation(239), getFont("60"), xSpacing * 4 + xPos
					- new GlyphLayout(getFont("110"), "" + score).width, 
					ySpacing * 16 / 3 + yPos, 2,
					labelCol);
			
			drawText("" + score, getFont("110"), xSpacing * 17 / 4 + xPos, 
					ySpacing * 16 / 3 + yPos, 2,
					new Color(1, 1, 1, 1));
				
		}
		
		if (state == MenuWorld.MenuState.Store) {
			if (game.isFullVersion() == false) {
				// Demo store: texts 209 to 213 step down from 34/40 of the short side by short/25
				// each. Texts 214 and 215 sit 13 and 14 steps down, below the two highlight rects.
				int start = game.getWindowShort() * 34 / 40;
				int spacing = game.getWindowShort() / 25;
				int youtubeStart = (int)(115 * scale);
				
				
				
				String font = "40";
				Color fontColor = new Color(1, 1, 1, 0.75f);
				
				int btnW = (int)(740 * scale);
				int btnH = (int)(90 * scale);
	
				// The rects are centre-relative. youtubeStart above the centre matches text 218 at
				// short/2 + youtubeStart, and buyY - short/2 below matches text 216 drawn at buyY.
				drawRect(-btnW / 2, youtubeStart - btnH / 2, 
						btnW, btnH, btnRectCol);
				
				btnW = (int)(800 * scale);
				btnH = (int)(150 * scale);
				
				int buyY = (int)(game.getWindowShort() / 2 - 40 * scale);
				drawRect(-btnW / 2, -btnH / 2 + (buyY - (game.getWindowShort() / 2)), 
						btnW, btnH, btnRectCol);
			
			
				drawText(game.getLang().getTranslation(209), getFont(font), wCenter, 
						start, 1, fontColor);
				
				drawText(game.getLang().getTranslation(210), getFont(font), wCenter, 
						start - spacing * 1, 1, fontColor);
				
				drawText(game.getLang().getTranslation(211), getFont(font), wCenter, 
						start - spacing * 2, 1, fontColor);
				
				drawText(game.getLang().getTranslation(212), getFont(font), wCenter, 
						start - spacing * 3, 1, fontColor);
				
				drawText(game.getLang().getTranslation(213), getFont(font), wCenter, 
						start - spacing * 4, 1, fontColor);
				
				drawText(game.getLang().getTranslation(218), getFont("60"), wCenter, 
						game.getWindowShort() / 2 + youtubeStart, 1, fontColor);
				
				drawText(game.getLang().getTranslation(214), getFont(font), wCenter, 
						start - spacing * 13, 1, fontColor);
				
				drawText(game.getLang().getTranslation(215), getFont(font), wCenter, 
						start - spacing * 14, 1, fontColor);
				
				drawText(game.getLang().getTranslation(216), getFont("110"), wCenter, 
						(buyY), 1,
						new Color(1, 1, 1, 1.0f));
				
				drawText(game.getLang().getTranslation(217), getFont("50"), wCenter, 
						game.getWindowShort() * 1 / 20, 1,
						new Color(1, 1, 1, 1.0f));
			}
			else {
				// In the full version no rects are drawn; seven lines are placed at fixed
				// fiftieths of the short side, with the emphasised ones at full alpha.
				Color fontColor = new Color(1, 1, 1, 0.6f);

				drawText(game.getLang().getTranslation(220), getFont("110"), 
						wCenter, game.getWindowShort() * 38 / 50, 1, 
						new Color(1, 1, 1, 1));

				drawText(game.getLang().getTranslation(221), getFont("80"), wCenter, 
						game.getWindowShort() * 33 / 50, 1, 
						fontColor);
				
				drawText(game.getLang().getTranslation(222), getFont("80"), 
						wCenter, game.getWindowShort() * 29 / 50, 1, 
						fontColor);
				
				drawText(game.getLang().getTranslation(223), getFont("50"), 
						wCenter, game.getWindowShort() * 25 / 50, 1, 
						fontColor);

				drawText(game.getLang().getTranslation(224), getFont("60"), 
						wCenter, game.getWindowShort() * 22 / 50, 1, 
						new Color(1, 1, 1, 1));

				drawText(game.getLang().getTranslation(225), getFont("50"), 
						wCenter, game.getWindowShort() * 19 / 50, 1, 
						fontColor);

				drawText(game.getLang().getTranslation(226), getFont("60"), 
						wCenter, game.getWindowShort() * 16 / 50, 1, 
						new Color(1, 1, 1, 1));
			}
		}
	
		flush();
		
	}
	
	/**
	 * Builds the font asset name from a size string. For example, "60" gives menu60.ttf when
	 * menuTextScaled is true and arial60.ttf otherwise, and the font is then looked up in
	 * game.manager.
	 */
	BitmapFont getFont(String size) {
		
		if (game.menuTextScaled == true) {
			return game.manager.get("menu" + size + ".ttf", BitmapFont.class);
		} else {
			return game.manager.get("arial" + size + ".ttf", BitmapFont.class);			
		}
		
	}
	
	// Draws the lock overlay on an options page in the demo version.
	void drawLocked(int xDrawOff, float pageAlpha)
	{
		// Does nothing in the full version. In the demo it draws translation 219 at 13/16 of the
		// short side and the lock sprite 50 scaled above the centre, both moving with the page
		// offset and fading with its alpha.
		if (game.isFullVersion() == false) {
			drawText(game.getLang().getTranslation(219),
					getFont("60"),
					game.getWindowLong() / 2 + xDrawOff,
					game.getWindowShort() * 13 / 16,
					1,
					new Color(1, 1, 1, pageAlpha));
			
			drawSprite(game.manager.get("gfx_lock.png", Texture.class),
					game.getWindowLong() / 2 + xDrawOff, 
					game.getWindowShort() / 2 + (int)(50 * scale), (int)(300 * scale), (int)(400 * scale), new Color(1, 1, 1, pageAlpha));

		}
	}
	
	
	// Draw little dots to show which page of the options we are on:
	private void drawPageCircles(int x, int y, int pageTotal, int pagePos, int pageWidth) 
	{
		// x and y are converted into the centre-relative coordinates that drawCircle below
		// expects.
		int pgx = x + -game.getWindowLong() / 2;
		int pgy = y + game.getWindowShort() / 2;
		
		int spacing = (int) (35 * SatureGame.getScale());
		
		// Centres the row of dots. With 3 pages and spacing 35, the dots are at -35, 0 and 35.
		// With 4 pages, startX = -70 + 17 = -53, which gives -53, -18, 17 and 52 because of
		// integer halving.
		int startX = pgx - (pageTotal / 2 * spacing);
		
		if (pageTotal % 2 == 0) {
			startX += spacing / 2;
		}
		
		for (int c = 0; c < pageTotal; c++) {
			
			int xPos = startX + c * spacing;
			float alpha = 0.25f;
			int posLoc = (pageWidth / 2 * c);
			// A dot's alpha grows linearly from 0.25 to 1 as pagePos comes within half a page
			// width of that page's centre, c * pageWidth / 2.
			int proximity = Math.abs(pagePos - posLoc);
			
			if (c == 0 && pagePos > (pageTotal - 1) * pageWidth / 2f) {
				// Wrap case for dot 0. With 3 pages and pageWidth 800, pagePos 900 gives 400 - 900
				// % 800 = 300, so dot 0 gets 0.25 + 0.75 * (1 - 300/400) = 0.4375 while page 0
				// slides in from the right.
				proximity = pageWidth / 2 - (pagePos % (pageWidth / 2 * (pageTotal - 1)));
			}
			
			
			if (proximity < pageWidth / 2f) {
				alpha += (0.75f) * (1 - (proximity / (pageWidth / 2f)));
			}
			
			drawCircle(xPos, pgy, (int)(10 * SatureGame.getScale()), new Color(1, 1, 1, alpha));
		}
	}

	// Draw both the buttons and their highlight rectangles
	private void drawButtons(int page, int xDrawOff, Color btnRectCol, float pageAlpha) {
		
		float btnHeight = 130 * scale;
		float btnWidth = 620 * scale;
		float btnWidthTut = 400 * scale;
		
		// Collect center x value of window.
		int wCenter = game.getWindowLong() / 2;
		
		// Define text sizes:
		String smol = "40";
		String medi = "60";
		String beeg = "110";
		
		// Small labels are raised by tOff above a button's centre line, and the large value text
		// is lowered by btnOff.
		int tOff = (int)(40 * scale);
		int btnOff = (int)(10 * scale);
		
		int optXAdj = xDrawOff;
		float optBtnAlpha = pageAlpha;
		
		// Pages 1 and 2 share the play and rounds/board buttons, which stay in place
		// while scrolling between those two pages.
		if (page == 1 || page == 2) {
			// Page 1 left of the centre, or page 2 right of it, means the view is between those
			// two pages. The shared buttons are then pinned at the centre with full alpha instead
			// of moving and fading with the page.
			boolean betweenPages = false;

			if (page == 1 && xDrawOff < 0) {
				betweenPages = true;
			}
			else if (page == 2 && xDrawOff > 0) {
				betweenPages = true;
			}
		
			if (betweenPages) {
				optXAdj = 0;
				optBtnAlpha = 1;
			}
		}
		
		// Buttons start 120 scaled above the centre; the demo's page 0 moves its single button to
		// the centre.
		int buttonY = game.getWindowShort() / 2 + (int)(120 * scale);
		int titleSpace = (int)(100 * scale);
		
		// First (title) menu page:
		if (page == 0) {
			
			if (!game.isFullVersion()) {
				buttonY = game.getWindowShort() / 2;
				
				drawText(game.getLang().getTranslation(0), getFont(medi), wCenter + xDrawOff, 
						buttonY + titleSpace, 1,
						new Color(1, 1, 1, pageAlpha / 2f));
				
				// Rect y converts buttonY into centre-relative form, centres the rect vertically
				// and lowers it by 10 (getScale) to line up with the large text.
				drawRect(xDrawOff + -btnWidthTut / 2f, 
						buttonY - game.getWindowShort() / 2 - btnHeight / 2f - SatureGame.getScale() * 10,
						btnWidthTut, btnHeight, btnRectCol);
				
				drawText(game.getLang().getTranslation(2), getFont(beeg), wCenter + xDrawOff, 
						buttonY, 1,
						new Color(1, 1, 1, pageAlpha));
			}
			else if (game.isFullVersion()) {
				drawText(game.getLang().getTranslation(1), getFont(medi), wCenter + xDrawOff, 
						buttonY + titleSpace, 1,
						new Color(1, 1, 1, pageAlpha / 2f));
				
				drawRect(xDrawOff + -btnWidthTut / 2f, 
						buttonY - game.getWindowShort() / 2 - btnHeight / 2f - SatureGame.getScale() * 10,
						btnWidthTut, btnHeight, btnRectCol);
				
				drawText(game.getLang().getTranslation(3), getFont(beeg), wCenter + xDrawOff, 
						buttonY, 1,
						new Color(1, 1, 1, pageAlpha));
				
				// Second, wider button below the first one.
				buttonY = (int)(buttonY - scale * 150);
				// The second page-0 button sits 150 scaled lower, is 600 wide instead of 400 and
				// uses the 90 font.
				float btnWidthSecond = 600 * scale;
				
				drawRect(xDrawOff + -btnWidthSecond / 2f, 
						buttonY - game.getWindowShort() / 2 - btnHeight / 2f - SatureGame.getScale() * 10,
						btnWidthSecond, btnHeight, btnRectCol);
				
				drawText(game.getLang().getTranslation(4), getFont("90"), wCenter + xDrawOff, 
						buttonY, 1,
						new Color(1, 1, 1, pageAlpha));
			}
		}
		else {
				
			// Page title:
			if (page == 1) {
				drawText(game.getLang().getTranslation(5), getFont(medi), wCenter + xDrawOff, 
						buttonY + titleSpace, 1,
						new Color(1, 1, 1, pageAlpha / 2f));
			}
			
			if (page == 2) {
				drawText(game.getLang().getTranslation(6), getFont(medi), wCenter + xDrawOff, 
						buttonY + titleSpace, 1,
						new Color(1, 1, 1, pageAlpha / 2f));
			}
			
			// Play button; the shared buttons are drawn only once per frame while static.
			if (optXAdj != 0 || !drewStaticButtons)
			{
				// Drawn when the page is moving (offset not 0) or when the pinned copy has not yet
				// been drawn in this pass.
				drawRect(-btnWidth / 2f + optXAdj, 
						buttonY - game.getWindowShort() / 2 - btnHeight / 2f - SatureGame.getScale() * 10,
						btnWidth, btnHeight, btnRectCol);
				drawText(game.getLang().getTranslation(7), getFont(beeg), wCenter + optXAdj, 
						buttonY, 1, new Color(1, 1, 1, optBtnAlpha));
			}
			
			// Rounds and board options buttons, side by side below the play button.
			int secHei = buttonY - (int)(160 * scale);
			
			if (optXAdj != 0 || !drewStaticButtons)
			{
				// Each side-by-side button takes half the width less 1.5% on both sides, 0.5 *
				// 0.97 = 0.485 of btnWidth. That leaves a gap of 3% of the width centred on the
				// page.
				float threeSides = 0.015f;
				float twoThreshold = 0.5f;
				String bigText = medi;
				
				// When getLanguage() returns 1, the rounds value uses the small font instead of
				// the medium one.
				if (game.getLang().getLanguage() == 1) {
					twoThreshold = 0.5f;
					bigText = smol;
				}
				
				drawRect(-btnWidth / 2f + optXAdj, 
						secHei - game.getWindowShort() / 2 - btnHeight / 2f,
						btnWidth * twoThreshold * (1 - 2 * threeSides), btnHeight, btnRectCol);
				drawText(game.getLang().getTranslation(8), getFont(smol), 
						wCenter - btnWidth / 4f + optXAdj - scale * 20,
						secHei + tOff, 1, 
						new Color(1, 1, 1, optBtnAlpha / 2f));
				
				// Centre of the left half of the button: -0.5w + 0.25w - 0.0075w = -0.2575w from
				// the page centre, where the rounds value is drawn.
				int twoDif = (int)(-btnWidth / 2f + btnWidth * twoThreshold / 2f - btnWidth * threeSides / 2f);
				
				// Only 1, 2 or 3 rounds to win have a text; any other value draws nothing there.
				if (game.getRoundsToWin() == 1) {
					drawText(game.getLang().getTranslation(9), getFont(bigText), 
							wCenter + twoDif + optXAdj, secHei - btnOff, 1, 
							new Color(1, 1, 1, optBtnAlpha));						
				}
				else if (game.getRoundsToWin() == 2) {
					drawText(game.getLang().getTranslation(10), getFont(bigText), 
							wCenter + twoDif + optXAdj, secHei - btnOff, 1, 
							new Color(1, 1, 1, optBtnAlpha));
				}
				else if (game.getRoundsToWin() == 3) {
					drawText(game.getLang().getTranslation(11), getFont(bigText), 
							wCenter + twoDif + optXAdj, secHei - btnOff, 1, 
							new Color(1, 1, 1, optBtnAlpha));						
				}

				// The right rect starts at +0.015 of the width, mirroring the left one across the
				// centred gap.
				drawRect(btnWidth * threeSides + optXAdj + (twoThreshold - 0.5f) * btnWidth,
						secHei - game.getWindowShort() / 2 - btnHeight / 2f,
						(1 - twoThreshold) * btnWidth * (1 - 2 * threeSides), btnHeight, btnRectCol);
				
				// The right button's label is two literal lines, offset 25 scaled up and down and
				// 20 scaled left and right of its half.
				if (game.getLang().getLanguage() == 0) {
					drawText("board", getFont(medi),
							wCenter + btnWidth / 4f + optXAdj - scale * 20,
							secHei + scale * 25, 1, 
							new Color(1, 1, 1, optBtnAlpha));
					drawText("options", getFont(medi),
							wCenter + btnWidth / 4f + optXAdj + scale * 20,
							secHei - scale * 25, 1, 
							new Color(1, 1, 1, optBtnAlpha));
				}
				else {
					drawText("laudan", getFont(medi),
							wCenter + btnWidth / 4f + optXAdj - scale * 20,
							secHei + scale * 25, 1, 
							new Color(1, 1, 1, optBtnAlpha));
					drawText("asetukset", getFont(medi),
							wCenter + btnWidth / 4f + optXAdj + scale * 20,
							secHei - scale * 25, 1, 
							new Color(1, 1, 1, optBtnAlpha));
				}
			}

			// Marks the pinned buttons as drawn. This also happens when a page sits exactly at the
			// centre with offset 0, so the other page then skips them.
			if (optXAdj == 0)
			{
				drewStaticButtons = true;
			}
			
			// Computer difficulty button; page 2 does not have it.
			if (page != 2) {
				// The difficulty button moves with xDrawOff and pageAlpha rather than being
				// pinned, so it slides and fades with its page; page 2 never shows it.
				secHei = buttonY - (int)(310 * scale);
				
				drawRect(-btnWidth / 2f + xDrawOff, 
						secHei - game.getWindowShort() / 2 - btnHeight / 2f,
						btnWidth, btnHeight, btnRectCol);
				
				drawText(game.getLang().getTranslation(13), getFont("40"), wCenter + xDrawOff - scale * 40,
						secHei + tOff, 1, 
						new Color(1, 1, 1, pageAlpha / 2f));
					
				String sub = "";
				// Difficulties 0 to 3 map to translations 14 to 17; any other value leaves sub
				// empty.
				if (game.getComputerDiff() == 0) {
					sub += game.getLang().getTranslation(14);
				}				
				else if (game.getComputerDiff() == 1) {
					sub += game.getLang().getTranslation(15);
				}
				else if (game.getComputerDiff() == 2) {
					sub += game.getLang().getTranslation(16);
				}
				else if (game.getComputerDiff() == 3) {
					sub += game.getLang().getTranslation(17);
				}
				
				drawText(sub, getFont(medi), wCenter + xDrawOff,
						secHei - btnOff, 1, new Color(1, 1, 1, pageAlpha));
			}
		}
		
	}
	
	
}
