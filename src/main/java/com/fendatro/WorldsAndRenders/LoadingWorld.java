/*
 * Queues every texture, sound, music track and font the game uses on the game's shared
 * AssetManager, then loads them a slice at a time. The constructor only queues work. Each update
 * call advances loading and records progress; once the manager reports completion, the game
 * switches to the menu screen. Fonts are not separate files: FreeType loaders are registered so
 * that each ".ttf" asset name is rasterised from one Arial file at a pixel size scaled to the
 * screen. The loaders must be set before any font is queued.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.fendatro.Screens.MenuScreen;
import com.fendatro.saturelibgdx.SatureGame;

public class LoadingWorld extends World {
	
	/**
	 * Fraction of queued assets loaded so far, from 0 to 1, refreshed after every update call.
	 */
	float progress;
	
	/**
	 * Same instance as game.manager, so assets queued here are read elsewhere through the game, as
	 * LoadingRenderer does for the logo.
	 */
	AssetManager manager;
	
	public LoadingWorld(SatureGame game) {
		super(game);
		progress = 0f;
		manager = game.manager;
		// The logo is queued first so it can appear on the loading screen while the rest loads.
		manager.load("gfx_logo.png", Texture.class);
		manager.load("gfx_icon_back.png", Texture.class);
		manager.load("gfx_icon_gears.png", Texture.class);
		manager.load("gfx_icon_info.png", Texture.class);
		manager.load("gfx_icon_share.png", Texture.class);
		manager.load("gfx_icon_sound.png", Texture.class);
		manager.load("gfx_icon_rating.png", Texture.class);
		manager.load("gfx_icon_rating_gp.png", Texture.class);
		manager.load("gfx_trophy_black.png", Texture.class);
		manager.load("gfx_trophy_white.png", Texture.class);
		manager.load("gfx_trophy_grey.png", Texture.class);
		manager.load("gfx_colorwheel.png", Texture.class);
		manager.load("gfx_tut_mixexamp_1.png", Texture.class);
		manager.load("gfx_tut_mixexamp_2.png", Texture.class);
		manager.load("gfx_tut_mixexamp_3.png", Texture.class);
		manager.load("gfx_tut_mixexamp_1_fi.png", Texture.class);
		manager.load("gfx_tut_mixexamp_2_fi.png", Texture.class);
		manager.load("gfx_tut_mixexamp_3_fi.png", Texture.class);
		manager.load("gfx_twitter.png", Texture.class);
		manager.load("gfx_facebook.png", Texture.class);
		manager.load("gfx_hexicoshadow.png", Texture.class);
		manager.load("gfx_colorring.png", Texture.class);
		manager.load("gfx_colorblindring_w.png", Texture.class);
		manager.load("gfx_lock.png", Texture.class);
		manager.load("gfx_flag_us.png", Texture.class);
		manager.load("gfx_flag_fin.png", Texture.class);
		manager.load("sfx_attack.mp3", Sound.class);
		manager.load("sfx_defeat.mp3", Sound.class);
		manager.load("sfx_menuclick.mp3", Sound.class);
		manager.load("sfx_menustart.mp3", Sound.class);
		manager.load("sfx_menuswipe.mp3", Sound.class);
		manager.load("sfx_placehex.mp3", Sound.class);
		manager.load("sfx_retaliate.mp3", Sound.class);
		manager.load("sfx_selecthex.mp3", Sound.class);
		manager.load("sfx_victory.mp3", Sound.class);
		manager.load("sfx_slider.mp3", Sound.class);
		manager.load("sfx_finalvictory.mp3", Sound.class);
		manager.load("sfx_finaldefeat.mp3", Sound.class);
		manager.load("sfx_bomb_tick.mp3", Sound.class);
		manager.load("sfx_bomb_explode.mp3", Sound.class);
		manager.load("sfx_heal.mp3", Sound.class);
		manager.load("mus_intro.mp3", Music.class);
		manager.load("mus_maintheme.mp3", Music.class);
		manager.load("mus_chilltheme.mp3", Music.class);
		
		// FreeTypeFontGeneratorLoader and FreetypeFontLoader resolve files as internal assets;
		// registering the BitmapFont loader for the ".ttf" suffix routes the loadFont requests
		// below to FreeType.
		FileHandleResolver resolver = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
		
		// Arial sizes follow the overall screen scale; the optional menu set below switches to the
		// short-side scale.
		float fontScale = SatureGame.getScale();
		// Each size must fit one glyph page: FreeType marks every glyph with the last page.
		FreeTypeFontGenerator.setMaxTextureSize(2048);
		//LIST SIZES
		loadFont("arial40.ttf", 40f, fontScale);
		// Asset names are only lookup keys; each name carries its unscaled size, which callers use
		// to pick a font.
		loadFont("arial50.ttf", 50f, fontScale);
		loadFont("arial60.ttf", 60f, fontScale);
		loadFont("arial68.ttf", 68f, fontScale);
		loadFont("arial80.ttf", 80f, fontScale);
		loadFont("arial90.ttf", 90f, fontScale);
		loadFont("arial110.ttf", 110f, fontScale);
		loadFont("arial120.ttf", 120f, fontScale);
		loadFont("arial200.ttf", 200f, fontScale);
		// The menu fonts exist only when game.menuTextScaled is set, so code that asks for
		// "menuNN.ttf" depends on that flag.
		if(game.menuTextScaled) {
			fontScale = SatureGame.getShortScale();
			loadFont("menu40.ttf", 40f, fontScale);
			loadFont("menu50.ttf", 50f, fontScale);
			loadFont("menu60.ttf", 60f, fontScale);
			loadFont("menu80.ttf", 80f, fontScale);
			loadFont("menu90.ttf", 90f, fontScale);	
			loadFont("menu110.ttf", 110f, fontScale);	
			loadFont("menu200.ttf", 200f, fontScale);
		}
	}
	
	@Override
	public void update(float deltaTime) {
		// AssetManager.update loads part of the queue and returns true only when everything queued
		// is loaded, so the screen change happens on the first frame after loading completes.
		if(manager.update()) {
			if(game.getOs() == SatureGame.osType.iOS) {
				game.setScreen(new MenuScreen(game, game.getInput()));
			} else {
				game.setScreen(new MenuScreen(game, game.getInput()));
			}
		}
		// Read after the update so the stored value reflects the slice just loaded.
		progress = manager.getProgress();
	}
	
	/**
	 * Every font is generated from fonts/ARIAL.TTF; the name only identifies the result. The pixel
	 * size is truncated to an int, e.g. size 40 at scale 1.33 gives 53.2, stored as 53.
	 */
	private void loadFont(String name, float size, float scaling) {
		FreetypeFontLoader.FreeTypeFontLoaderParameter param = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        param.fontFileName = "fonts/ARIAL.TTF";
        param.fontParameters.size = (int) (size * scaling);
		manager.load(name, BitmapFont.class, param);
	}

}
