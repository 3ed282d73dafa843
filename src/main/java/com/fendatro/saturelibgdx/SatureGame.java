/*
 * Central game object that loads the saved settings and statistics, works out the UI scale and
 * then hands control to a LoadingScreen. Screens read and change the shared state through its
 * getters and setters, and saveSettings writes it back under the same preference keys that create
 * reads. It also routes music and sound through the mute flags. It blends card colours in HSV
 * space. Purchases, achievements, leaderboards and sharing are passed to the PlatformActions
 * bridge or the PlatformPurchases object.
 */
package com.fendatro.saturelibgdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fendatro.Screens.LoadingScreen;
import com.fendatro.entities.Card;
import com.fendatro.entities.HSV;
import com.fendatro.entities.RGB;

import helpers.DeckPalettes;
import helpers.InputHandler;
import helpers.Languages;
import helpers.PlatformActions;
import helpers.PlatformPurchases;
import helpers.ScreenshotFactory;

import java.util.Locale;

public class SatureGame extends Game {

	/**
	 * Platform codes 0 to 3 passed to the constructor map in declaration order onto these values.
	 */
	public static enum osType
	{
		Desktop, Android, iOS, HTML
	}
	
	public final String IAP_FULLVERSION = "com.example.saturelibgdx.fullversion";
	
	/**
	 * Picks 0 or 1 at random once per game instance, because Math.random() is below 1 and the cast
	 * truncates.
	 */
	private int trackToPlay = (int)(Math.random()*2);
	/**
	 * The four statistics arrays are indexed by game mode 0 to 3. They are filled in create, so
	 * the getters and setters throw before create runs or for any index outside 0 to 3.
	 */
	int[] gamesWon;
	int[] gamesPlayed;
	int[] gamesHiStreak;
	int[] gamesCurStreak;
	int gamesAgainstFriend;
	
	String palettesActive;
	private int prevPalette;
	private int[] specialPieces;
	private int[] boardSettings;
	
	/**
	 * These sizing fields are static, so every instance shares them and the static getters can be
	 * read without a reference to the game.
	 */
	private static int windowShort;
	private static int windowLong;
	private static float shortScale;
	private static float longScale;
	private static float nativeScale;
	private static float scale;
	
	private boolean computerOn;
	int computerDiff;
	
	int roundsToWin;
	int boardWidth;
	int boardHeight;
	
	private boolean tutorialOn;
	private boolean specialPiecesTut;
	private boolean muteOn;
	private boolean sfxMuteOn;
	private boolean musMuteOn;
	private boolean pOneBlack;
	private boolean hexOn;
	private boolean colorRingOn;
	private boolean colorBlindAsked;
	private boolean cBlindRingOn;
	private boolean fullVersion;
	
	private DeckPalettes palettes;
	
	osType os;

	public Music currentMusic;
	public boolean looping;
	public boolean menuTextScaled;

	InputHandler input;
	public AssetManager manager;

	PlatformActions actionResolver;

	public PurchaseManagerConfig purchaseManagerConfig;
	public PurchaseObserver purchaseObserver;

	public Languages lang;
	PlatformPurchases platformPurchases;
	
	/**
	 * Only records the platform, the window size and the platform bridge; settings and assets are
	 * not touched until create.
	 */
	public SatureGame (PlatformActions actionResolver, int osNum, int wWidth, int wHeight) {
		
		// Purchase and restore results arrive here and are turned into the fullVersion flag by
		// checkTransaction. Install, restore and purchase errors are rethrown as
		// GdxRuntimeException.
		purchaseObserver = new PurchaseObserver() {

			@Override
			public void handleRestore(Transaction[] transactions) {
		        // Upon processing me, the right package is unlocked or not :)
		        for (int i = 0; i < transactions.length; i++)
		        {
		            // checkTransaction clears fullVersion for each unrecognised identifier. The
		            // loop stops at the first recognised one, so the flag ends true if any
		            // recognised transaction exists and false if none is recognised. An empty
		            // array leaves the flag unchanged.
		            if (checkTransaction(transactions[i].getIdentifier()))
		                break;
		        }
		    }

		    @Override
		    public void handleRestoreError(Throwable e) {
		        throw new GdxRuntimeException(e);
		    }

		    @Override
		    public void handleInstall() {
		    }

		    @Override
		    public void handleInstallError(Throwable e) {
		        throw new GdxRuntimeException(e);
		    }

		    @Override
		    public void handlePurchase(Transaction transaction) {
		        // A purchase with an unrecognised identifier sets fullVersion to false.
		        checkTransaction(transaction.getIdentifier());
		    }

		    @Override
		    public void handlePurchaseError(Throwable e) {
		    	if (e.getMessage().equals("There has been a Problem with your Internet connection. Please try again later"))
		    	{
		    		
		    	}
		        throw new GdxRuntimeException(e);
		    }

		    @Override
		    public void handlePurchaseCanceled() {
		    	
		    }
		};
		
		// Any osNum outside 0 to 3 leaves os null, and every platform check below then takes its
		// non-matching branch.
		if (osNum == 0)
			os = osType.Desktop;
		else if (osNum == 1)
			os = osType.Android;
		else if (osNum == 2)
			os = osType.iOS;
		else if (osNum == 3)
			os = osType.HTML;
		
		// Height is treated as the short side and width as the long side. Passing 0 for both makes
		// create read the size from Gdx.graphics instead.
		windowShort = wHeight;
		windowLong = wWidth;
		
		this.actionResolver = actionResolver;
		this.purchaseManagerConfig = new PurchaseManagerConfig();
	}

	public void create () {
		
		// Only iOS boots its purchase system here. Other platforms go through
		// getPlatformPurchases, so setPlatformPurchases must supply that object before
		// loadPriorPurchases or buyGame runs.
		if (os == osType.iOS)
			actionResolver.bootPurchaseSystem();
		
		gameCenterLogin();

		manager = new AssetManager();
		lang = new Languages();
		lang.bootTranslation();
		
		input = new InputHandler();
		// Gives this single InputHandler all input; the same instance is handed to the
		// LoadingScreen below.
		Gdx.input.setInputProcessor(input);
		
		hexOn = true;
		colorRingOn = true;
		cBlindRingOn = true;
		
		gamesWon = new int[4];
		gamesPlayed = new int[4];
		gamesHiStreak = new int[4];
		gamesCurStreak = new int[4];
		
		Preferences settings = Gdx.app.getPreferences("settingsFile");
		// The language must be set before DeckPalettes is built from lang. With no stored value,
		// the default comes from the device locale.
		lang.setLanguage(settings.getInteger("language", getLocaleLanguage()));
		
		palettes = new DeckPalettes(lang);
		
		fullVersion = settings.getBoolean("fullVersion", false);
		// Desktop always runs as the full version, whatever was stored.
		if(os == SatureGame.osType.Desktop)
			fullVersion = true;
		
		tutorialOn = settings.getBoolean("tutorialOn", true);
		// The special pieces tutorial flag is never loaded or saved, so it restarts as false on
		// every launch.
		specialPiecesTut = false; 
		computerOn = settings.getBoolean("computerOn", true);
		muteOn = settings.getBoolean("muteOn", false);
		sfxMuteOn = settings.getBoolean("sfxMuteOn", false);
		musMuteOn = settings.getBoolean("musMuteOn", false);
		pOneBlack = settings.getBoolean("pOneBlack", false);
		colorRingOn = settings.getBoolean("cRingOn", true);
		cBlindRingOn = settings.getBoolean("cBlindOn", false);
		colorBlindAsked = settings.getBoolean("cBlindAsked", false);
		roundsToWin = settings.getInteger("roundsToWin", 2);
		computerDiff = settings.getInteger("computerDiff", 1);
		gamesWon[0] = settings.getInteger("wins0", 0);
		gamesWon[1] = settings.getInteger("wins1", 0);
		gamesWon[2] = settings.getInteger("wins2", 0);
		gamesWon[3] = settings.getInteger("wins3", 0);
		gamesPlayed[0] = settings.getInteger("played0", 0);
		gamesPlayed[1] = settings.getInteger("played1", 0);
		gamesPlayed[2] = settings.getInteger("played2", 0);
		gamesPlayed[3] = settings.getInteger("played3", 0);
		gamesHiStreak[0] = settings.getInteger("histreak0", 0);
		gamesHiStreak[1] = settings.getInteger("histreak1", 0);
		gamesHiStreak[2] = settings.getInteger("histreak2", 0);
		gamesHiStreak[3] = settings.getInteger("histreak3", 0);
		gamesCurStreak[0] = settings.getInteger("curstreak0", 0);
		gamesCurStreak[1] = settings.getInteger("curstreak1", 0);
		gamesCurStreak[2] = settings.getInteger("curstreak2", 0);
		gamesCurStreak[3] = settings.getInteger("curstreak3", 0);
		gamesAgainstFriend = settings.getInteger("friend", 0);
		// Each stored key here must match the key written in saveSettings, or the value silently
		// falls back to its default.
		palettesActive = settings.getString("palettesActive", "10000000000000000");
		
		// Stays -1 until setPrevPalette changes it, and is not persisted.
		prevPalette = -1;
		
		// Each character switches one palette: '0' turns it off and any other character turns it
		// on. The palette list must hold at least as many entries as the string has characters.
		for (int p = 0; p < palettesActive.length(); p++)
		{
			if (palettesActive.charAt(p) == '0')
				palettes.getPaletteOn().set(p, false);
			else	
				palettes.getPaletteOn().set(p, true);
		}

		String specialsActive = settings.getString("specialsActive", "0000");
		// Five slots are read from a default of four characters. A missing character becomes 'e',
		// which matches no branch, so that slot keeps its initial 0.
		specialPieces = new int[5];
		for (int p = 0; p < specialPieces.length; p++)
		{
			char val = 'e';
			if (specialsActive.length() > p)
				val = specialsActive.charAt(p);
			
			if (val == '0')
				specialPieces[p] = 0;
			else if (val == '1')
				specialPieces[p] = 1;
			else if (val == '2')
				specialPieces[p] = 2;
			else if (val == '3')
				specialPieces[p] = 3;
			else if (val == '4')
				specialPieces[p] = 4;
		}
		
		String boardLoadSets = settings.getString("boardSettings", "100");
		boardSettings = new int[3];
		// Slots 0 and 2 start at 1 so that a short stored string keeps those defaults. For
		// example, a stored "2" gives {2, 0, 1}. Any character outside '0' to '5' also leaves the
		// slot's default.
		boardSettings[0] = 1;
		boardSettings[2] = 1;
		for (int b = 0; b < boardSettings.length; b++)
		{
			char val = 'e';
			if (boardLoadSets.length() > b)
				val = boardLoadSets.charAt(b);
			
			if (val == '0')
				boardSettings[b] = 0;
			else if (val == '1')
				boardSettings[b] = 1;
			else if (val == '2')
				boardSettings[b] = 2;
			else if (val == '3')
				boardSettings[b] = 3;
			else if (val == '4')
				boardSettings[b] = 4;
			else if (val == '5')
				boardSettings[b] = 5;
		}
		
		if(windowShort == 0 && windowLong == 0)
		{
			windowShort = Gdx.graphics.getHeight();
			windowLong = Gdx.graphics.getWidth();
		}
		
		// The scale compares the window to a 1080 by 1920 reference and uses the smaller ratio.
		// For example, 1440x1080 gives a short ratio of 1.0 and a long ratio of 0.75, so scale
		// becomes 0.75 and menuTextScaled is set. A 1280x720 window gives 0.667 for both, and the
		// short ratio wins the tie.
		shortScale = (float) windowShort/1080;
		longScale = (float) windowLong/1920;
		menuTextScaled = false;
		if(shortScale <= longScale)
			nativeScale = scale = shortScale;
		else
		{
			// nativeScale keeps the computed value, so it is still available after setScale
			// changes scale.
			nativeScale = scale = longScale;
			menuTextScaled = true;
		}
		
		// The screen is set last, once every field it may read has been loaded.
		setScreen(new LoadingScreen(this, input));
	}
	
	/**
	 * Recognises two product identifiers, one per purchase path. It returns true and unlocks for
	 * either of them; any other identifier sets fullVersion to false and returns false.
	 */
	protected boolean checkTransaction(String ID)
	{
		boolean returnbool = false;
		if("com.example.saturelibgdx.fullversion".equals(ID))
		{
			fullVersion = true;
			returnbool = true;
		}
		else if(ID.equals("fullversion_ios"))
		{
			fullVersion = true;
			returnbool = true;
		}
		else
			fullVersion = false;
		return returnbool;
		}
	
	/**
	 * iOS restores through the platform bridge; every other platform asks the PlatformPurchases
	 * object.
	 */
	public 	void loadPriorPurchases()
	{
		if(os != osType.iOS)
			getPlatformPurchases().requestPurchaseRestore();
		else
			actionResolver.restorePurchases();
	}
	
	/**
	 * Desktop unlocks immediately with no store call. Elsewhere the unlock happens later, when a
	 * purchase result reaches checkTransaction.
	 */
	public void buyGame()
	{
		if(os == osType.Desktop)
			fullVersion = true;
		else
			if(os != osType.iOS)
				getPlatformPurchases().requestPurchase(IAP_FULLVERSION);
			else
				actionResolver.makePurchase("fullversion_ios");
	}

	public void dispose() {
		// Settings are saved before the asset manager is released and before Game's own dispose
		// runs.
		saveSettings();
		manager.dispose();

		super.dispose();
	}

	/**
	 * Settings are saved on every pause, since pause is the lifecycle event libGDX reports before
	 * the app may be stopped.
	 */
	public void pause() {
		saveSettings();
		super.pause();
	}

	public void saveSettings()
	{
		Preferences editor = Gdx.app.getPreferences("settingsFile");
		editor.putInteger("language", lang.getLanguage());
		editor.putBoolean("fullVersion", fullVersion);
		editor.putBoolean("tutorialOn", tutorialOn);
		editor.putBoolean("computerOn", computerOn);
		editor.putBoolean("muteOn", muteOn);
		editor.putBoolean("sfxMuteOn", sfxMuteOn);
		editor.putBoolean("musMuteOn", musMuteOn);
		editor.putBoolean("pOneBlack", pOneBlack);
		editor.putBoolean("cRingOn", colorRingOn);
		editor.putBoolean("cBlindOn", cBlindRingOn);
		editor.putBoolean("cBlindAsked", colorBlindAsked);
		editor.putInteger("computerDiff", computerDiff);
		editor.putInteger("roundsToWin", roundsToWin);
		editor.putInteger("wins0", gamesWon[0]);
		editor.putInteger("wins1", gamesWon[1]);
		editor.putInteger("wins2", gamesWon[2]);
		editor.putInteger("wins3", gamesWon[3]);
		editor.putInteger("played0", gamesPlayed[0]);
		editor.putInteger("played1", gamesPlayed[1]);
		editor.putInteger("played2", gamesPlayed[2]);
		editor.putInteger("played3", gamesPlayed[3]);
		editor.putInteger("histreak0", gamesHiStreak[0]);
		editor.putInteger("histreak1", gamesHiStreak[1]);
		editor.putInteger("histreak2", gamesHiStreak[2]);
		editor.putInteger("histreak3", gamesHiStreak[3]);
		editor.putInteger("curstreak0", gamesCurStreak[0]);
		editor.putInteger("curstreak1", gamesCurStreak[1]);
		editor.putInteger("curstreak2", gamesCurStreak[2]);
		editor.putInteger("curstreak3", gamesCurStreak[3]);
		editor.putInteger("friend", gamesAgainstFriend);
		
		// Rebuilds the palette string from the live palette list, one '1' or '0' per entry, and
		// updates the palettesActive field as well.
		palettesActive = "";
		for (int p = 0; p < palettes.getPaletteOn().size(); p++)
		{
			if(palettes.getPaletteOn().get(p))
				palettesActive += "1";
			else
				palettesActive += "0";
		}
		editor.putString("palettesActive", palettesActive);
		
		// Values 0 to 3 each become one digit, and create reads the string back one character per
		// slot.
		String specialsActive = "";
		for (int p = 0; p < specialPieces.length; p++)
		{
			if (specialPieces[p] == 0)
				specialsActive += "0";
			else if (specialPieces[p] == 1)
				specialsActive += "1";
			else if (specialPieces[p] == 2)
				specialsActive += "2";
			else if (specialPieces[p] == 3)
				specialsActive += "3";
		}
		editor.putString("specialsActive", specialsActive);
		
		String boardLoadSets = "";
		for (int p = 0; p < boardSettings.length; p++)
		{
			if (boardSettings[p] == 0)
				boardLoadSets += "0";
			else if (boardSettings[p] == 1)
				boardLoadSets += "1";
			else if (boardSettings[p] == 2)
				boardLoadSets += "2";
			else if (boardSettings[p] == 3)
				boardLoadSets += "3";
			else if (boardSettings[p] == 4)
				boardLoadSets += "4";
			else if (boardSettings[p] == 5)
				boardLoadSets += "5";
		}
		editor.putString("boardSettings", boardLoadSets);
		
		// Nothing put above is written to storage until this flush.
		editor.flush();
	}

	/**
	 * Returns the current UI scale, which setScale may have changed from nativeScale.
	 */
	public static float getScale() {
		return scale;
	}

	public int getWindowLong() {
		return windowLong;
	}

	public int getWindowShort() {
		return windowShort;
	}

	/**
	 * Converts HSV with saturation and value on a 0 to 100 scale into RGB channels between 0 and
	 * 1. Hue is in degrees and is split into six 60-degree sectors.
	 */
	public RGB HSVtoRGB(HSV theHSV)
	{
		RGB retRGB = new RGB();
		float h = theHSV.getH();
		float s = theHSV.getS()/100;
		float v = theHSV.getV()/100;

		if (s == 0)
		{
		  // achromatic (grey)
		  retRGB.setR(retRGB.setG(retRGB.setB(v)));
		  
		}
		else
		{
		  // Example: h=90, s=1, v=1 gives h=1.5, i=1 and f=0.5, so p=0 and q=t=0.5. Case 1 then
		  // yields R=0.5, G=1, B=0.
		  h /= 60;     // sector 0 to 5
		  int i = (int) Math.floor(h);
		  float f = h - i;      // fractional part of h
		  float p = v * (1 - s);
		  float q = v * (1 - s * f);
		  float t = v * (1 - (1 - f) * s);

		  switch(i)
		  {
			case 0:
				retRGB.setR(v);
				retRGB.setG(t);
				retRGB.setB(p);
			  break;
			case 1:
				retRGB.setR(q);
				retRGB.setG(v);
				retRGB.setB(p);
			  break;
			case 2:
				retRGB.setR(p);
				retRGB.setG(v);
				retRGB.setB(t);
			  break;
			case 3:
				retRGB.setR(p);
				retRGB.setG(q);
				retRGB.setB(v);
			  break;
			case 4:
				retRGB.setR(t);
				retRGB.setG(p);
				retRGB.setB(v);
			  break;
			// The default branch covers sector 5.
			default:
				retRGB.setR(v);
				retRGB.setG(p);
				retRGB.setB(q);
			  break;
		  }
		}
		return retRGB;
	}

	/**
	 * Takes RGB channels between 0 and 1 and returns an integer hue in degrees with truncated
	 * saturation and value from 0 to 100. Example: R=1, G=0.5, B=0 gives max=1 and delta=1, so
	 * h=0.5*60=30 and the result is (30, 100, 100).
	 */
	public HSV RGBtoHSV(RGB theRGB)
	{    
		HSV retHSV = new HSV();

		float min, max, delta;

		if(theRGB.getR() >= theRGB.getG())
		{
			min = theRGB.getG();
			max = theRGB.getR();
		}
		else
		{
			min = theRGB.getR();
			max = theRGB.getG();
		}
		
		if(theRGB.getB() < min)
			min = theRGB.getB();
		if(theRGB.getB() > max)
			max = theRGB.getB();
		
		float v = max;
		
		delta = max - min;

		// A non-black grey has delta 0, so its hue is 0/0, which is NaN. The int cast turns NaN
		// into a hue of 0.
		if( max != 0 )
		{
			float s = delta / max;

			float h;
			if(theRGB.getR() == max )
				h = ( theRGB.getG() - theRGB.getB() ) / delta;        // between yellow & magenta
			else if(theRGB.getG() == max )
				h = 2 + ( theRGB.getB() - theRGB.getR() ) / delta;    // between cyan & yellow
			else
				h = 4 + ( theRGB.getR() - theRGB.getG() ) / delta;    // between magenta & cyan

			h *= 60;                // degrees
			if( h < 0 )
				h += 360;

			retHSV.setH((int)h);
			retHSV.setS((int) (s*100));
			retHSV.setV((int) (v*100));
		}
		else {
			// r = g = b = 0: s = 0, h is undefined
			retHSV.setH(-1);
			retHSV.setS( 0);
			retHSV.setV((int) (v*100));
		}
		return retHSV;
	}

	public boolean isComputerOn() {
		return computerOn;
	}

	public void setComputerOn(boolean computerOn) {
		this.computerOn = computerOn;
	}

	public int getComputerDiff() {
		return computerDiff;
	}

	public void setComputerDiff(int computerDiff) {
		this.computerDiff = computerDiff;
	}

	public int getRoundsToWin() {
		return roundsToWin;
	}

	public void setRoundsToWin(int roundsToWin) {
		this.roundsToWin = roundsToWin;
	}

	public int getBoardWidth() {
		return boardWidth;
	}

	public int getBoardHeight() {
		return boardHeight;
	}

	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}

	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}

	public boolean isTutorialOn() {
		return tutorialOn;
	}

	public void setTutorialOn(boolean tutorialOn) {
		this.tutorialOn = tutorialOn;
	}

	public void shareScreenshot() {
		if (os == osType.iOS)
		{
			String screenFileName = "";
			actionResolver.shareImg(screenFileName);
		}
		else
		{
			String screenFileName = ScreenshotFactory.saveScreenshot();
			actionResolver.shareImg(screenFileName);
		}
	}

	public void openTwitter() {
		actionResolver.openTwitter();
	}
	
	public void openFacebook() {
		actionResolver.openFacebook();
	}
	
	public void openWebsite() {
		Gdx.net.openURI("http://www.game-studio.example");
	}
	
	public void openYoutube() {
		Gdx.net.openURI("https://www.youtube.com/watch?v=VIDEO_ID");
	}

	public int getGamesWon(int index) {
		return gamesWon[index];
	}

	public int getGamesPlayed(int index) {
		return gamesPlayed[index];
	}

	public void setGamesWon(int index, int val) {
		gamesWon[index] = val;
	}

	public void setGamesPlayed(int index, int val) {
		gamesPlayed[index] = val;
	}

	public boolean isMuteOn() {
		return muteOn;
	}

	/**
	 * The master mute stops or resumes music on top of the separate music and effects flags.
	 */
	public void setMuteOn(boolean muteOn) {
		this.muteOn = muteOn;
		if(muteOn)
		{
			if (currentMusic != null)
				currentMusic.stop();
		}
		else
		{
			// Unmuting while both sub-mutes are on clears both, so turning the master mute off
			// actually restores sound.
			if (musMuteOn && sfxMuteOn)
			{
				musMuteOn = false;
				sfxMuteOn = false;
			}
			
			if (!musMuteOn && currentMusic != null)
			{
				currentMusic.play();
				currentMusic.setLooping(looping);
			}
		}
	}

	public boolean isSfxMuteOn() {
		return sfxMuteOn;
	}

	public void setSfxMuteOn(boolean sfxMuteOn) {
		this.sfxMuteOn = sfxMuteOn;
	}

	public boolean isMusMuteOn() {
		return musMuteOn;
	}

	public void setMusMuteOn(boolean musMuteOn) {
		this.musMuteOn = musMuteOn;
		if(musMuteOn)
		{
			if (currentMusic != null)
				currentMusic.stop();
		}
		else if (currentMusic != null)
		{
			currentMusic.play();
			currentMusic.setLooping(looping);
		}
	}
	
	/**
	 * Switches to a new track, or keeps the current one playing if it is passed again.
	 */
	public void playMusic(Music track, boolean loop, float volume)
	{
	    if (currentMusic != null)
	    {
	    	// Any previous track gets volume 1 back before the early return or the stop. As a
	    	// result, requesting the same track resets its volume to 1 and ignores the new volume
	    	// and loop arguments.
	    	currentMusic.setVolume(1);
	    	if (currentMusic == track)
	    		return;
	    	
	    	currentMusic.stop();
	    }

	    currentMusic = track;
	    currentMusic.setVolume(volume);
	    // The loop flag is stored so the mute setters can reapply it when they resume the track.
	    looping = loop;
	    
	    if (!musMuteOn && !muteOn)
	    {
		    currentMusic.play();
		    currentMusic.setLooping(looping);
	    }
	}
	
	public void playSFX(Sound sfx, float volume)
	{
		if (!sfxMuteOn && !muteOn)
		    sfx.play(volume);
	}

	public boolean ispOneBlack() {
		return pOneBlack;
	}

	public void setpOneBlack(boolean pOneBlack) {
		this.pOneBlack = pOneBlack;
	}

	public boolean isHexOn() {
		return hexOn;
	}
	
	/**
	 * Mixes card A's colour into card B's and returns the new HSV, with hue in degrees and S and V
	 * from 0 to 100. B's hue moves toward A's by up to half the hue gap, and B's saturation falls
	 * as the gap grows. Some special codes on the cards override parts of this.
	 */
	public HSV MixCard(Card cardA, Card cardB, int arrowA)
	{
		HSV retHSV = new HSV();
		
		HSV aHSV = cardA.getMyHSV();
		HSV bHSV = cardB.getMyHSV();
		
		float aH;
		// A card with special code 5 uses its split hue when the arrow lands on its split side, as
		// isOnSplit decides.
		if(cardA.getSpecial() == 5 && isOnSplit(cardA, arrowA))
			aH = cardA.getMySplitH();
		else
			aH = aHSV.getH();
		float aS = aHSV.getS();
		
		// Card B is hit on the facing direction of six. For example, arrowA 1 gives arrowB 4.
		int arrowB = (arrowA + 3) % 6;
		float bH;
		if(cardB.getSpecial() == 5 && isOnSplit(cardB, arrowB))
			bH = cardB.getMySplitH();
		else
			bH = bHSV.getH();
		float bS = bHSV.getS();
		
		boolean subH = false;
		boolean changeHue = true;
		// Special 1 on either card, or special 3 or 4 on card A, leaves the hue unchanged. With
		// special 3 the hue distance is 0 and the saturation change is 0, so only V is recomputed.
		if (cardA.getSpecial() == 1 || cardB.getSpecial() == 1 || cardA.getSpecial() == 3 || cardA.getSpecial() == 4)
			changeHue = false;
		int hDist = 0;
		// Special 1 counts as a full 180-degree gap, which gives the largest saturation drop.
		if (cardA.getSpecial() == 1 || cardB.getSpecial() == 1)
				hDist = 180;
		else if (changeHue)
		{
			// The gap is measured the short way round the circle, and subH marks that B must move
			// downward. Example: aH=350 and bH=10 give hDist=20 with subH set, so hChange=-10 and
			// the new hue is 0.
			if (Math.abs(aH - bH) > 180)
				if (aH > bH)
				{
					hDist = (int)(360 - aH + bH);
					subH = true;
				}
				else
					hDist = (int)(360 - bH + aH);
			else
			{
				hDist = (int)(Math.abs(aH - bH));
				if (aH < bH)
					subH = true;
			}
		}
		
		float hChange = 0;
		float sChange;
		
		// Special 2 on A raises saturation by 20 with no hue change. Special 4 on A subtracts all
		// of B's saturation, which leaves S at 0 and V at its floor of 10.
		if (cardA.getSpecial() == 2)
			sChange = 20;
		else if (cardA.getSpecial() == 4)
			sChange = -bS;
		else
		{
			if (changeHue)
			{
				// hDist/2 is integer division, so a gap of 61 moves 30 degrees.
				if (aS >= 40)
					hChange = hDist/2;
				else
				{
					// A weakly saturated A pulls less. For example, aS=20 gives adj=0.25, so a
					// 60-degree gap moves 7.5 degrees.
					float adj = aS/40;
					adj *= adj;
					hChange = hDist/2 * adj;
				}
			}

			float aSuse;
			if (aS >= 20)
				aSuse = aS - 10;
			else
				aSuse = aS / 2;
		
			// Worked example: aH=30, aS=80, bH=90, bS=60 gives hDist=60, hChange=-30 and aSuse=70.
			// Then sChange=-(60/180)*0.7*40, about -9.33, so the result is H 60, S 51, V 42.
			sChange = - ((float)hDist/180f) * (aSuse/100f) * 40f;
			if (subH)
				hChange = -hChange;
		}
		
		// wrap the hue into 0..360
		if (bH + hChange > 360)
			retHSV.setH(bH + hChange - 360);
		else if (bH + hChange < 0)
			retHSV.setH(360 + ((int)hChange + bH));
		else
			retHSV.setH(bH + (int)hChange);
	
		retHSV.setS(bS + (int)sChange);
		if (retHSV.getS() <= 0)
			retHSV.setS(0);
		if (retHSV.getS() > 100)
			retHSV.setS(100);
		
		// Value is tied to saturation as S*2.5/3, truncated and kept at 10 or above.
		retHSV.setV((int)(retHSV.getS()*2.5f/3f));
		if (retHSV.getV() < 10)
			retHSV.setV(10);
		
		return retHSV;
	}
	
	/**
	 * Reports whether an arrow falls on the card's split side. Split angles 0, 1 and 2 each
	 * exclude three of the six arrows: 3 to 5, then 0, 1 and 5, then 1 to 3. Any other angle
	 * counts every arrow as on the split.
	 */
	public boolean isOnSplit(Card card, int arrow)
	{
		int splitAngle = card.getSplitAngle();
		
		if (splitAngle == 0)
			if (arrow == 3 || arrow == 4 || arrow == 5)
				return false;
			else
				return true;
		else if (splitAngle == 1)
			if (arrow == 0 || arrow == 1 || arrow == 5)
				return false;
			else
				return true;
		else if (splitAngle == 2)
			if (arrow == 1 || arrow == 2 || arrow == 3)
				return false;
			else
				return true;
		else
			return true;
	}

	public void unlockSingleAchievement(String achvCode)
	{
		actionResolver.unlockAchievement(achvCode);
	}
	
	/**
	 * Checks every threshold against the current statistics and asks the platform to unlock each
	 * one reached, on every call. Each code string is passed through unchanged.
	 */
	public void checkAchievements()
	{
		//Domineering (easy) streaks
		if (gamesHiStreak[1] >= 5)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQAQ");
		if (gamesHiStreak[1] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQAg");
		if (gamesHiStreak[1] >= 20)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQAw");
		
		//Master (easy) streaks
		if (gamesHiStreak[2] >= 5)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQCg");
		if (gamesHiStreak[2] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQCw");
		if (gamesHiStreak[2] >= 20)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQDA");
		
		//Endgame (easy) streaks
		if (gamesHiStreak[3] >= 5)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQEQ");
		if (gamesHiStreak[3] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQEg");
		if (gamesHiStreak[3] >= 20)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQEw");
		
		//Domineering (easy) wins
		if (gamesWon[1] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQBw");
		if (gamesWon[1] >= 25)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQCA");
		if (gamesWon[1] >= 50)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQCQ");
		
		//Master (easy) wins
		if (gamesWon[2] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQDQ");
		if (gamesWon[2] >= 25)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQDg");
		if (gamesWon[2] >= 50)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQDw");
		
		//Endgame (easy) wins
		if (gamesWon[3] >= 10)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQFA");
		if (gamesWon[3] >= 25)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQFQ");
		if (gamesWon[3] >= 50)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQFg");
		// Win rates are only checked after 10 games in a mode. The percentage is truncated, so 9
		// wins out of 10 gives exactly 90 and qualifies.
		if (gamesPlayed[1] >= 10)
		{
			int percentDomhard = (int)(((float)gamesWon[1]/(float)gamesPlayed[1])*100f);
			
			//Domineering 90% win rate
			if (percentDomhard >= 90)
				actionResolver.unlockAchievement("CgkIwsjhprocEAIQBA");
		}
		if (gamesPlayed[2] >= 10)
		{
			int percentMastHard = (int)(((float)gamesWon[2]/(float)gamesPlayed[2])*100f);
			
			//Master 90% win rate
			if (percentMastHard >= 90)
				actionResolver.unlockAchievement("CgkIwsjhprocEAIQEA");
		}
		if (gamesPlayed[3] >= 10)
		{
			int percentEndHard = (int)(((float)gamesWon[3]/(float)gamesPlayed[3])*100f);
			
			//Endgame 90% win rate
			if (percentEndHard >= 90)
				actionResolver.unlockAchievement("CgkIwsjhprocEAIQFw");
		}
		//Two player games
		if (gamesAgainstFriend >= 1)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQGA");
		if (gamesAgainstFriend >= 5)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQGQ");
		if (gamesAgainstFriend >= 20)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQGg");
		if (gamesAgainstFriend >= 100)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQGw");
		
		//Games played
		int totalGames = gamesPlayed[0] + gamesPlayed[1] + gamesPlayed[2] + gamesPlayed[3] +gamesAgainstFriend;
		// The total adds all four modes plus games against a friend.
		if (totalGames >= 100)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQHA");
		if (totalGames >= 1000)
			actionResolver.unlockAchievement("CgkIwsjhprocEAIQHQ");
	}
	
	public void viewAchievements() {
		actionResolver.getAchievements();
	}

	public InputHandler getInput() {
		return input;
	}

	public static float getLongScale() {
		return longScale;
	}

	public void setGamesHiStreak(int index, int val) {
		gamesHiStreak[index] = val;
	}
	
	public int getGamesHiStreak(int index) {
		return gamesHiStreak[index];
	}
	
	public void setGamesCurStreak(int index, int val) {
		gamesCurStreak[index] = val;
	}
	
	public int getGamesCurStreak(int index) {
		return gamesCurStreak[index];
	}

	public boolean isColorRingOn() {
		return colorRingOn;
	}

	public void setColorRingOn(boolean colorRingOn) {
		this.colorRingOn = colorRingOn;
	}

	public static float getShortScale() {
		return shortScale;
	}

	public DeckPalettes getPalettes() {
		return palettes;
	}

	public int[] getSpecialPieces() {
		return specialPieces;
	}

	public void setSpecialPieces(int[] specialPieces) {
		this.specialPieces = specialPieces;
	}

	public boolean isCBlindRingOn() {
		return cBlindRingOn;
	}

	public void setCBlindRingOn(boolean cBlindRingOn) {
		this.cBlindRingOn = cBlindRingOn;
	}

	public boolean isFullVersion() {
		return fullVersion;
	}

	public void setFullVersion(boolean fullVersion) {
		this.fullVersion = fullVersion;
	}

	public int getPrevPalette() {
		return prevPalette;
	}

	public void setPrevPalette(int prevPalette) {
		this.prevPalette = prevPalette;
	}

	public int[] getBoardSettings() {
		return boardSettings;
	}

	public void setBoardSettings(int[] boardSettings) {
		this.boardSettings = boardSettings;
	}

	public static void setScale(float scale) {
		SatureGame.scale = scale;
	}

	public static float getNativeScale() {
		return nativeScale;
	}
	
	/**
	 * Sums wins times the truncated win percentage divided by 100, weighted 1, 3, 6 and 12 for
	 * modes 0 to 3. Example: 20 wins out of 25 in mode 1 gives 20*80/100*3 = 48. A mode with no
	 * games played and no wins divides 0 by 0, which gives NaN, and the int cast makes it 0.
	 */
	public int calculateScore()
	{
		int score_1 = (int)(gamesWon[0] * (int)(((float)gamesWon[0]/(float)gamesPlayed[0])* 100f)/100f * 1f);
		int score_2 = (int)(gamesWon[1] * (int)(((float)gamesWon[1]/(float)gamesPlayed[1])* 100f)/100f * 3f);
		int score_3 = (int)(gamesWon[2] * (int)(((float)gamesWon[2]/(float)gamesPlayed[2])* 100f)/100f * 6f);
		int score_4 = (int)(gamesWon[3] * (int)(((float)gamesWon[3]/(float)gamesPlayed[3])* 100f)/100f * 12f);
		return score_1 + score_2 + score_3 + score_4;
	}
	
	private int getLocaleLanguage()
	{
		String ourLocale = Locale.getDefault().toString();
		int truncatePoint = 2;
		
		// Keeps the first two characters of the default locale string, so "fi_FI" becomes "fi" and
		// yields 1, while every other locale yields 0.
		ourLocale = ourLocale.substring(0,Math.min(ourLocale.length(), truncatePoint)); 
		return (ourLocale.matches("fi") ? 1 : 0);
	}
	
	public void submitScore(int score)
	{
		actionResolver.submitScore(score);
	}
	
	public void viewLeaderboard()
	{
		actionResolver.getLeaderboard();
	}
	
	public void gameCenterLogin()
	{
		actionResolver.gameCenterLogin();
	}
	
	public boolean getLoggedIn()
	{
		return actionResolver.getSignedIn();
	}

	public osType getOs() {
		return os;
	}

	public boolean isSpecialPiecesTut() {
		return specialPiecesTut;
	}

	public void setSpecialPiecesTut(boolean specialPiecesTut) {
		this.specialPiecesTut = specialPiecesTut;
	}

	public boolean isColorBlindAsked() {
		return colorBlindAsked;
	}

	public void setColorBlindAsked(boolean colorBlindAsked) {
		this.colorBlindAsked = colorBlindAsked;
	}

	public int getGamesAgainstFriend() {
		return gamesAgainstFriend;
	}

	public void setGamesAgainstFriend(int gamesAgainstFriend) {
		this.gamesAgainstFriend = gamesAgainstFriend;
	}

	/**
	 * Stays null until setPlatformPurchases is called; nothing in create sets it.
	 */
	public PlatformPurchases getPlatformPurchases() {
		return platformPurchases;
	}

	public void setPlatformPurchases(PlatformPurchases platformPurchases) {
		this.platformPurchases = platformPurchases;
	}

	public int getTrackToPlay() {
		return trackToPlay;
	}

	public void setTrackToPlay(int trackToPlay) {
		this.trackToPlay = trackToPlay;
	}

	public Languages getLang() {
		return lang;
	}
}
