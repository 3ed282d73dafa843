/*
 * Runs the game's main menu as a state machine over MenuState, with a per-frame update and touch
 * handlers sharing the same fields. update animates the backdrop hexagon (hue cycling, scale
 * easing toward a per-state target, dimming and a slide-in offset), times the colour-blind prompt,
 * and eases the page carousel offset pagePos toward pageDest with wrap-around. touchDown records
 * where a press began, touchDragged turns a long horizontal drag into one page move and sets
 * draggedAlready so the matching touchUp is ignored, and touchUp hit-tests the buttons of the
 * current state in bottom-origin coordinates. movePages, used by both taps and swipes, changes the
 * page and writes tutorial, computer or options-page choices back to the game, which update then
 * reads to rebuild currentPage. Setting pagePos to -500 makes the next update snap the carousel
 * instead of scrolling it.
 */
package com.fendatro.WorldsAndRenders;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.fendatro.Screens.GameScreen;
import com.fendatro.entities.HSV;
import com.fendatro.saturelibgdx.SatureGame;

import helpers.DeckPalettes;

/**
 * Extends World; the animated values it computes are exposed only through getHexHSV and
 * getHexScale, while game settings live in SatureGame and are read and changed through its getters
 * and setters.
 */
public class MenuWorld extends World {
    /**
     * The constructor picks Prompt or Main; touchUp then moves between Main, Settings, Info,
     * Score, Options and Store through the gear and back buttons and the Main page buttons.
     */
    enum MenuState {
        Prompt, Main, Options, Settings, Info, Score, Share, Store
    }

    /**
     * promptTimer advances only in Prompt; promptContTime records the timer value at the moment an
     * answer is tapped, so the wait before leaving Prompt is counted from that tap.
     */
    float promptTimer = 0, promptContTime = 0;

    /**
     * Selects which branch of update and which block of hit tests in touchUp apply.
     */
    MenuState state;

    HSV hexHSV;
    /**
     * hexScale moves 0.1 per update toward hexSet, which update sets to 10 in Options, Settings
     * and Info and to 6.1 in every other state.
     */
    private float hexScale, hexSet;
    /**
     * pagePos is the carousel offset in pixels, pageDest is currentPage * pageWidth / 2, and
     * pageTotal * pageWidth / 2 is the length of one full loop; pagePos of -500 means no position
     * yet.
     */
    int currentPage, pagePos, pageWidth, pageTotal, pageDest;
    /**
     * Direction of the carousel animation, set by movePages; update uses it to pick the sign of
     * the step.
     */
    boolean swipeRight;
    /**
     * X of the last touchDown, used by touchDragged to measure how far the finger has travelled.
     */
    int initPress_X;
    /**
     * Set once a drag has moved a page, so the rest of that gesture cannot move again and the
     * following touchUp is swallowed.
     */
    boolean draggedAlready;
    /**
     * Remembers the Options page, because update rebuilds currentPage from it every frame while in
     * Options.
     */
    int optionsPage;

    /**
     * Brightness the hexagon returns to when blackenOut is false.
     */
    int hexNormV;
    /**
     * Vertical offset of the hexagon; starts at the short window side and shrinks geometrically
     * once the state leaves Prompt.
     */
    float hexY;
    float scale;

    /**
     * Base hit box size for square icons; touchUp multiplies it by scale for the mute, info,
     * score, gear, back and social buttons, whatever the icon's own width and height fields hold.
     */
    int btn_w, btn_h;
    int gear_w, gear_h, gear_x, gear_y;
    /**
     * back_opty is the y of the return button in Options, Settings and Info, which sits higher
     * than the gear at gear_y.
     */
    int back_w, back_h, back_x, back_y, back_opty;
    int game_w, game_h, game_x, game_y, rating_w, rating_h, rating_x, rating_y, info_w, info_h, info_x, info_y;
    int twit_w, twit_h, twit_x, twit_y, face_w, face_h, face_x, face_y;
    int mute_w, mute_h, mute_x, mute_y;
    /**
     * When true the hexagon dims down to brightness 30; set in Options for a game without the full
     * version, cleared in Main and by every movePages call.
     */
    boolean blackenOut;
    /**
     * Extra vertical offset for the title, grown while the hexagon enlarges and decayed afterward.
     */
    float titleY;

    public MenuWorld(SatureGame _game) {
        super(_game);

        // The colour-blind question is shown only until the game records that it has been
        // answered.
        if(game.isColorBlindAsked()) { state = MenuState.Main; }
        else { state = MenuState.Prompt; }

        hexScale = 6.1f;
        hexSet = hexScale;
        // Sentinel read by update: the first update outside Prompt copies pageDest straight into
        // pagePos.
        pagePos = -500;
        // Example: a long side of 1920 gives pageWidth 1440, so pages sit 720 px apart and one
        // loop of 3 pages is 2160 px.
        pageWidth = game.getWindowLong() * 3 / 4;
        pageTotal = 3;
        swipeRight = true;

        initPress_X = 0;
        draggedAlready = false;
        optionsPage = 0;

        hexHSV = new HSV();
        // Random starting hue in [0, 360); update then cycles it.
        hexHSV.setH((float) (Math.random() * 360));
        hexHSV.setS(50);
        hexNormV = 40;
        hexHSV.setV(hexNormV);
        hexY = game.getWindowShort();
        scale = SatureGame.getShortScale();

        // Starts the intro track, fetched from the game's asset manager, as soon as the menu is
        // built.
        game.playMusic(game.manager.get("mus_intro.mp3", Music.class), true, 1);


        btn_w = 100;
        btn_h = 100;
        gear_w = 85;
        gear_h = 87;
        // The gear is centred horizontally and 350 * scale below the middle; back, score, rating
        // and info buttons all share its y.
        gear_x = game.getWindowLong() / 2;
        gear_y = game.getWindowShort() / 2 - (int)(350 * scale);
        back_w = 35;
        back_h = 64;
        back_x = game.getWindowLong() / 2;
        back_y = gear_y;
        // Example: a short side of 1080 gives back_opty = 540 * 0.2 = 108 px from the bottom.
        back_opty = (int) ((game.getWindowShort() / 2) * 0.2f);
        game_w = 56;
        game_h = 59;
        game_x = game.getWindowLong() * 3 / 5;
        game_y = gear_y;
        // Only the rating icon's height depends on the platform; its width and position do not.
        if(game.getOs() == SatureGame.osType.Android) {
            rating_w = 62;
            rating_h = 62;
        }
        else {
            rating_w = 62;
            rating_h = 64;
        }
        rating_x = game.getWindowLong() * 3 / 5;
        rating_y = gear_y;
        info_w = 58;
        info_h = info_w;
        info_x = game.getWindowLong() * 2 / 5;
        info_y = gear_y;
        twit_w = 85;
        twit_h = 69;
        // Social icons sit right of centre, 275 * scale and 430 * scale out, and 460 * scale above
        // the middle.
        twit_x = (int) (game.getWindowLong() / 2 + 275 * scale);
        twit_y = game.getWindowShort() / 2 + (int)(460 * scale);
        face_w = 85;
        face_h = 85;
        face_x = (int) (game.getWindowLong() / 2 + 430 * scale);
        face_y = twit_y;
        mute_w = 63;
        mute_h = 60;
        // Mute icon is placed two scaled icon widths in from the right edge and one scaled icon
        // height up from the bottom.
        mute_x = (int) (game.getWindowLong() - mute_w * 2 * scale);
        mute_y = (int) (mute_h * scale);
        blackenOut = false;

        titleY = 0;
    }

    @Override
    public void update(float deltaTime) {
        // Hue advances a fixed 0.5 per update, independent of deltaTime, and is reset to 0 once it
        // reaches 360.
        hexHSV.setH(hexHSV.getH() + 0.5f);
        if(hexHSV.getH() >= 360) {
            hexHSV.setH(0);
        }

        // The hexagon grows to 10 in the states that show a full page of controls and returns to
        // 6.1 otherwise.
        if(state == MenuState.Options || state == MenuState.Settings || state == MenuState.Info) { hexSet = 10f; }
        else { hexSet = 6.1f; }

        // Steps by 0.1 and snaps once within 0.1 of the target so it never oscillates around it;
        // going from 6.1 to 10 takes about 39 updates.
        if(hexScale < hexSet - 0.1f) { hexScale += 0.1f; }
        else if(hexScale > hexSet + 0.1f) { hexScale -= 0.1f; }
        else { hexScale = hexSet; }

        // While growing, titleY follows the scale directly: at hexScale 10 it is 3.9 * 100 * scale
        // = 390 * scale; after that it shrinks by 10% per update and is zeroed below 0.01.
        if(hexSet == 10) { titleY = (hexScale - 6.1f) * (100 * scale); }
        else if (titleY > 0) {
            titleY *= 0.9f;
            if (titleY < 0.01f) {
                titleY = 0;
            }
        }

        // Brightness moves one step per update toward hexNormV, or down to 30 while blackenOut is
        // set.
        if(!blackenOut) {
            if(hexHSV.getV() < hexNormV) {
                hexHSV.setV(hexHSV.getV() + 1);
            }
        }
        else {
            if(hexHSV.getV() > 30) {
                hexHSV.setV(hexHSV.getV() - 1);
            }
        }

        // Slide-in of the hexagon only starts after Prompt is left, shrinking 10% per update and
        // snapping to 0 below 0.01.
        if (state != MenuState.Prompt && hexY > 0) {
            hexY *= 0.9f;
            if (hexY < 0.01f) {
                hexY = 0;
            }
        }


        if(state == MenuState.Prompt) {
            // deltaTime / 5 * 10 is twice deltaTime.
            promptTimer += (deltaTime / 5 * 10);
            // Before an answer the timer is kept looping in [200, 400): at 400 it becomes 400 %
            // 200 + 200 = 200, while values in that range are unchanged.
            float finDist = 200;
            if(!game.isColorBlindAsked()) {
                if (promptTimer >= finDist) {
                    promptTimer = promptTimer % finDist + finDist;
                }
            }
            else {
                // After an answer the menu waits 300 timer units past promptContTime, or 600 when
                // the ring option was chosen, then switches to Main; at two units per deltaTime
                // unit that is 150 or 300 units of deltaTime.
                float wait = finDist * 1.5f;
                if(game.isCBlindRingOn()) { wait *= 2; }
                if(promptTimer >= promptContTime + wait) {
                    state = MenuState.Main;
                }
            }
        }
        else {
            // In Main the page is derived from game flags each update (tutorial gives 0, computer
            // gives 1, neither gives 2), so movePages must set those flags for a page change to
            // stick.
            if(state == MenuState.Main) {
                blackenOut = false;
                pageTotal = 3;
                if(game.isTutorialOn()) { currentPage = 0; }
                else if(game.isComputerOn()) { currentPage = 1; }
                else { currentPage = 2; }
            }
            else if(state == MenuState.Options) {
                pageTotal = 3;
                currentPage = optionsPage;
                if (currentPage == 0 || currentPage == 1 || currentPage == 2) {
                    if(!game.isFullVersion()) { blackenOut = true; }
                }
            }

            // Example: pageWidth 1440 gives destinations 0, 720 and 1440 for pages 0, 1 and 2.
            pageDest = currentPage * pageWidth / 2;

            // First frame after entering a page state, or after a button reset pagePos to -500,
            // jumps straight to the target.
            if (pagePos == -500) {
                pagePos = pageDest;
            }

            if (pagePos != pageDest) {
                // Step is 20 px per deltaTime unit, at least 1 px, negated when moving left.
                int changeSp = (int) (100 * (deltaTime / 5));
                if(changeSp < 1) { changeSp = 1; }
                if (!swipeRight) {
                    changeSp = -changeSp;
                }
                // Moving right onto page 0 means wrapping past the last page: pagePos keeps
                // growing until the next step would pass the loop length, then snaps to pageDest,
                // which is 0.
                if (currentPage == 0 && changeSp > 0) {
                    if (pagePos + changeSp > pageTotal * pageWidth / 2) {
                        pagePos = pageDest;
                    } else {
                        pagePos += changeSp;
                    }
                } else if (currentPage == pageTotal - 1 && changeSp < 0) {
                    if (pagePos + changeSp < pageDest && pagePos > pageDest) {
                        pagePos = pageDest;
                    } else {
                        pagePos += changeSp;
                    }
                }
                else if (changeSp > 0 && pagePos < pageDest - changeSp || changeSp < 0 && pagePos > pageDest - changeSp) {
                    pagePos += changeSp;
                } else {
                    pagePos = pageDest;
                }
            }
            // Keeps pagePos inside one loop; with a loop of 2160, a value of 2200 becomes 40 and
            // -30 becomes 2130.
            if (pagePos > pageWidth / 2 * pageTotal) {
                pagePos -= (pageWidth / 2 * pageTotal);
            }
            if (pagePos < 0) {
                pagePos = pageWidth / 2 * pageTotal + pagePos;
            }
        }
    }
    /**
     * Moves one page right or left with wrap-around over pageTotal, then records the choice in the
     * game so update can rebuild currentPage from it.
     */
    private void movePages(boolean right) {
        blackenOut = false;
        if (right) {
            swipeRight = true;
            currentPage++;
        } else {
            swipeRight = false;
            currentPage--;
        }
        // Example with 3 pages: moving right from page 2 gives 0, moving left from page 0 gives 2.
        if (currentPage > pageTotal - 1) {
            currentPage = 0;
        } else if (currentPage < 0) {
            currentPage = pageTotal - 1;
        }
        pageDest = currentPage * pageWidth / 2;
        // Page 0 turns the tutorial on, page 1 turns the computer opponent on, and page 2 clears
        // both; update maps these flags back to the same page numbers.
        if(state == MenuState.Main) {
            if(currentPage == 0) { game.setTutorialOn(true); }
            else { game.setTutorialOn(false); }
            if(currentPage == 1) { game.setComputerOn(true); }
            else { game.setComputerOn(false); }
        }
        else if(state == MenuState.Options) {
            // Stored so update keeps showing this page in Options.
            optionsPage = currentPage;
        }
        game.playSFX(game.manager.get("sfx_menuswipe.mp3", Sound.class), 1);
    }
    public HSV getHexHSV() {
        return hexHSV;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only the start X is recorded; returning false leaves the event unconsumed.
        initPress_X = screenX;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Flips Y to a bottom-left origin, matching every hit rectangle below, which is measured
        // upward from the bottom edge.
        screenY = game.getWindowShort() - screenY;
        // A drag that already moved a page ends here without any button taking the release.
        if(draggedAlready) {
            draggedAlready = false;
        }
        else {
            if (state == MenuState.Prompt) {
                // Two answer buttons sit 150 * getScale left and right of centre; the locals btn_w
                // and btn_h shadow the fields of the same names within this block only.
                int xSpacing = (int) (150 * SatureGame.getScale());
                int btn_w = (int) (200 * scale);
                int btn_h = (int) (120 * scale);
                if (inBounds(screenX, screenY,
                        -btn_w / 2 + game.getWindowLong() / 2 - xSpacing,
                        -btn_h / 2 + game.getWindowShort() / 2,
                        btn_w, btn_h)) {
                    // Left button declines the ring option; both buttons mark the question
                    // answered, which update then uses to start the countdown to Main.
                    promptContTime = promptTimer;
                    game.setCBlindRingOn(false);
                    game.setColorBlindAsked(true);
                } else
                if (inBounds(screenX, screenY,
                        -btn_w / 2 + game.getWindowLong() / 2 + xSpacing,
                        -btn_h / 2 + game.getWindowShort() / 2,
                        btn_w, btn_h)) {
                    promptContTime = promptTimer;
                    game.setCBlindRingOn(true);
                    game.setColorBlindAsked(true);
                }
            }
            else {
                // The mute icon is checked in every state except Prompt, and the checks below
                // still run for the same tap.
                if (inBounds(screenX, screenY,
                        mute_x - ((int) (btn_w * scale) / 2),
                        mute_y - ((int) (btn_h * scale) / 2),
                        (int) (btn_w * scale),
                        (int) (btn_h * scale))) {
                    game.setMuteOn(!game.isMuteOn());
                    game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                }
                // The arrow hit boxes sit short * 31 / 80 px from centre, stretched by hexScale /
                // 6.1; with a short side of 1080 that is 418 px at scale 6.1 and about 685 px at
                // 10, so they follow the growing hexagon.
                if (state == MenuState.Main || state == MenuState.Options) {
                    int triW = (int) (btn_w * scale);
                    int triH = (int) (173 * scale);
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (game.getWindowShort() * 31 / 80 * (hexScale / 6.1f)) - triW / 2,
                            game.getWindowShort() / 2 - triH / 2, triW, triH)) {
                        movePages(false);
                    } else if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 + (int) (game.getWindowShort() * 31 / 80 * (hexScale / 6.1f)) - triW / 2,
                            game.getWindowShort() / 2 - triH / 2, triW, triH)) {
                        movePages(true);
                    }
                }
                // inBoundsButtons returns true only for a start button; its other hits change
                // settings or the state and return false, so no game starts for them.
                if (state == MenuState.Main) {
                    if (inBoundsButtons(screenX, screenY)) {
                        game.playSFX(game.manager.get("sfx_menustart.mp3", Sound.class), 1);
                        game.setScreen(new GameScreen(game, game.getInput()));
                    }
                    if (inBounds(screenX, screenY,
                            info_x - ((int) (btn_w * scale) / 2),
                            info_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        state = MenuState.Info;
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    if (inBounds(screenX, screenY,
                            game_x - ((int) (btn_w * scale) / 2),
                            game_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        state = MenuState.Score;
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                }
                else


                if (state == MenuState.Settings) {
                    // Settings buttons form a column centred on the window, with bottom edges at
                    // 225, 95, -35 and -165 scaled units from the middle, and the language pair
                    // lower still.
                    int btnHeight = 100;
                    int btnWidth = 200;
                    int spacing = 130;

                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (btnWidth / 2 * scale),
                            game.getWindowShort() / 2 + (int) (225 * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {
                        // These two buttons flip the colour-blind ring and the colour ring
                        // settings.
                        game.setCBlindRingOn(!game.isCBlindRingOn());
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (btnWidth / 2 * scale),
                            game.getWindowShort() / 2 + (int) (95 * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {
                        game.setColorRingOn(!game.isColorRingOn());
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    // When language 1 is set, this button's hit box widens to 310 units.
                    int bWWidth = (game.getLang().getLanguage() == 1) ? 310 : btnWidth;
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) ((bWWidth / 2) * scale),
                            game.getWindowShort() / 2 + (int) (-35 * scale),
                            (int) (bWWidth * scale),
                            (int) (btnHeight * scale))) {
                        game.setpOneBlack(!game.ispOneBlack());
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    // Music and sound buttons sit left and right of centre by spread; the global
                    // mute flag is set only when both music and sound end up muted.
                    int spread = (int) (120 * scale);
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (100 * scale) - spread,
                            game.getWindowShort() / 2 + (int) (-165 * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {

                        // From full mute the music button restores music but leaves sound muted;
                        // otherwise it toggles music, and muting music while sound is already
                        // muted turns on full mute.
                        if (game.isMuteOn()) {
                            game.setMusMuteOn(false);
                            game.setMuteOn(false);
                            game.setSfxMuteOn(true);
                        } else {
                            if (game.isMusMuteOn()) {
                                game.setMusMuteOn(false);
                            } else {
                                game.setMusMuteOn(true);
                                if (game.isSfxMuteOn()) {
                                    game.setMuteOn(true);
                                }
                            }
                        }
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (100 * scale) + spread,
                            game.getWindowShort() / 2 + (int) (-165 * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {

                        // Mirror of the music button: from full mute it restores sound and keeps
                        // music muted; otherwise it toggles sound and sets full mute when music is
                        // already muted.
                        if (game.isMuteOn()) {
                            game.setSfxMuteOn(false);
                            game.setMuteOn(false);
                            game.setMusMuteOn(true);
                        } else {
                            if (game.isSfxMuteOn()) {
                                game.setSfxMuteOn(false);
                            } else {
                                game.setSfxMuteOn(true);
                                if (game.isMusMuteOn()) {
                                    game.setMuteOn(true);
                                }
                            }
                        }
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }

                    // Language buttons are smaller, with their bottom edge at (220 - 130 * 4.1) =
                    // -313 scaled units from the middle.
                    btnWidth = 108;
                    btnHeight = 60;
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (btnWidth / 2 * scale) - spread,
                            game.getWindowShort() / 2 + (int) ((220 - spacing * 4.1) * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {
                        game.getLang().setLanguage(0);
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                    if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 - (int) (btnWidth / 2 * scale) + spread,
                            game.getWindowShort() / 2 + (int) ((220 - spacing * 4.1) * scale),
                            (int) (btnWidth * scale),
                            (int) (btnHeight * scale))) {
                        game.getLang().setLanguage(1);
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                } else if (state == MenuState.Options) {

                    // Without the full version the page content is replaced by one large button
                    // (half the long side by two thirds of the short side) that opens the Store;
                    // Android also reloads earlier purchases there.
                    boolean fullVers = game.isFullVersion();

                    if(!fullVers) {
                        //Buy Game
                        int btnW = game.getWindowLong() / 2;
                        int btnH = game.getWindowShort() * 2 / 3;
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - (btnW / 2),
                                game.getWindowShort() / 2 - (btnH / 2),
                                btnW, btnH)) {
                            state = MenuState.Store;
                            game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                            if (game.getOs() == SatureGame.osType.Android) {
                                game.loadPriorPurchases();
                            }

                        }
                    }

                    // Palette page: the all-on and all-off button widths grow with the length of
                    // their translated labels, at 50 scaled px per character.
                    if (optionsPage == 0 && fullVers) {
                        DeckPalettes palettes = game.getPalettes();
                        int pSize = palettes.getPaletteNames().size();
                        int btnW = (int) (50 * scale) * game.getLang().getTranslation(19).length();
                        int btnH = (int) (100 * scale);
                        if(inBounds(
                                screenX,
                                screenY,
                                (int) (game.getWindowLong() / 2 - 240 * SatureGame.getScale()) - btnW / 2,
                                game.getWindowShort() * 4 / 5 - btnH / 2,
                                btnW,
                                btnH
                        )) {
                            // Turns on every entry of the palette-on list, one per palette name.
                            for(int p = 0; p < pSize; p++) {
                                palettes.getPaletteOn().set(p, true);
                            }
                            game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                        }
                        btnW = (int) (50 * scale) * game.getLang().getTranslation(20).length();
                        if(inBounds(
                                screenX,
                                screenY,
                                (int) (game.getWindowLong() / 2 + 240 * SatureGame.getScale()) - btnW / 2,
                                game.getWindowShort() * 4 / 5 - btnH / 2,
                                btnW,
                                btnH
                        )) {
                            for(int p = 0; p < pSize; p++) {
                                palettes.getPaletteOn().set(p, false);
                            }
                            game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                        }
                        // Palette toggles form two columns centred at one third and two thirds of
                        // the long side, each 500 * getScale wide, with rows spaced half the short
                        // side divided by the row count.
                        int cols = 2;
                        int start = (int) (-50 * SatureGame.getScale());
                        int vSpacing = game.getWindowShort() / 2;
                        vSpacing /= (pSize / cols);

                        int colW = game.getWindowLong() / 3;
                        btnW = (int) (500 * SatureGame.getScale());
                        int colTarg = -1;
                        for(int c = 0; c < cols; c++) {
                            if(screenX > colW * (c + 1) - btnW / 2 && screenX < colW * (c + 1) + btnW / 2) {
                                colTarg = c;
                            }
                        }
                        if(colTarg != -1) {
                            // Row is counted down from the top: the tap's distance above a
                            // reference line, rounded to whole spacings, is subtracted from pSize
                            // / 4. Example: pSize 8, short side 1080, getScale 1 gives vSpacing
                            // 135 and a line at 490; a tap at y 760 gives 2, so row 0, and a tap
                            // at 490 gives row 2.
                            int rowTarg = screenY - (game.getWindowShort() / 2 + start);
                            rowTarg = Math.round((float) rowTarg / vSpacing);
                            rowTarg = (pSize / 2 / cols) - rowTarg;
                            // Row may be up to pSize / 2, so the index check below is what rejects
                            // taps beyond the last palette.
                            if(rowTarg >= 0 && rowTarg <= pSize / 2) {
                                int palTarg = rowTarg * cols + colTarg;
                                if(palTarg >= 0 && palTarg < pSize) {
                                    // Index is row * 2 + column, so palettes fill the grid left to
                                    // right, top to bottom; the tap flips that one palette.
                                    palettes.getPaletteOn().set(palTarg, !palettes.getPaletteOn().get(palTarg));
                                    game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                                }
                            }
                        }
                    }
                    // Special pieces page uses one column, half the long side wide and centred,
                    // since colW * 0 / 2f is 0 and c is only 0.
                    if(optionsPage == 1 && fullVers) {
                        int[] specials = game.getSpecialPieces();
                        int pSize = specials.length;
                        int cols = 1;

                        int start = 0;
                        int vSpacing = game.getWindowShort() / 2;
                        vSpacing /= (pSize / cols);

                        int colW = game.getWindowLong() / cols * 6 / 12;
                        int btnW = colW;
                        int colTarg = -1;
                        for(int c = 0; c < cols; c++) {
                            int center = (int) (game.getWindowLong() / 2 - (colW * 0 / 2f) + colW * c);
                            if(screenX > center - btnW / 2 && screenX < center + btnW / 2) {
                                colTarg = c;
                            }
                        }
                        if(colTarg != -1) {
                            // Adding 0.5 before flooring rounds to the nearest row. Example: 4
                            // entries and a short side of 1080 give vSpacing 135; a tap 135 px
                            // above the middle gives floor(1.5) = 1, so row 2 - 1 = 1.
                            float rowDiff = (screenY - (game.getWindowShort() / 2 + start));
                            rowDiff = (rowDiff / vSpacing) + 0.5f;
                            int rowTarg = (pSize / 2 / cols) - (int) (Math.floor(rowDiff));
                            if(rowTarg >= 0 && rowTarg <= pSize / cols) {
                                int palTarg = rowTarg * cols + colTarg;
                                if(palTarg >= 0 && palTarg < pSize) {
                                    // Each tap cycles the chosen special piece through 0, 1, 2, 3
                                    // and back to 0.
                                    specials[palTarg] = (specials[palTarg] + 1) % 4;
                                    game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                                }
                            }
                        }
                    }
                    // Board settings page uses the same single-column layout, seven twelfths of
                    // the long side wide.
                    if(optionsPage == 2 && fullVers) {
                        int[] bSets = game.getBoardSettings();
                        int bSize = bSets.length;
                        int cols = 1;

                        int start = 0;
                        int vSpacing = game.getWindowShort() / 2;
                        vSpacing /= (bSize / cols);

                        int colW = game.getWindowLong() / cols * 7 / 12;
                        int btnW = colW;
                        int colTarg = -1;
                        for(int c = 0; c < cols; c++) {
                            int center = (int) (game.getWindowLong() / 2 - (colW * 0 / 2f) + colW * c);
                            if(screenX > center - btnW / 2 && screenX < center + btnW / 2) {
                                colTarg = c;
                            }
                        }
                        if(colTarg != -1) {
                            float rowDiff = (screenY - (game.getWindowShort() / 2 + start));
                            rowDiff = (rowDiff / vSpacing) + 0.5f;
                            int rowTarg = (bSize / 2 / cols) - (int) (Math.floor(rowDiff));
                            if(rowTarg >= 0 && rowTarg <= (bSize / cols)) {
                                int palTarg = rowTarg * cols + colTarg;
                                if(palTarg >= 0 && palTarg < bSize) {
                                    // Entry 2 cycles through six values, 0 to 5; every other entry
                                    // cycles through four.
                                    if(palTarg != 2) { bSets[palTarg] = (bSets[palTarg] + 1) % 4; }
                                    else { bSets[palTarg] = (bSets[palTarg] + 1) % 6; }
                                    game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                                }
                            }
                        }
                    }
                } else if (state == MenuState.Share) {
                    // Share screen: the two social icons, then a website button spanning the
                    // middle quarter of the width, from 3/8 to 5/8.
                    if (inBounds(screenX, screenY,
                            twit_x - ((int) (btn_w * scale) / 2),
                            twit_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        game.openTwitter();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    } else if (inBounds(screenX, screenY,
                            face_x - ((int) (btn_w * scale) / 2),
                            face_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        game.openFacebook();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    } else if (inBounds(screenX, screenY,
                            game.getWindowLong() * 3 / 8,
                            game.getWindowShort() / 2 - ((int) (btn_h * scale) / 2),
                            game.getWindowLong() * 2 / 8,
                            (int) (btn_h * scale))) {
                        game.openWebsite();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                } else if (state == MenuState.Score) {
                    // Score buttons respond only when signed in or on Android: the upper one at
                    // 65/80 of the short side shows achievements, the lower at 13/40 submits the
                    // calculated score before opening the leaderboard.
                    int btnW = (int) (500 * scale);
                    int btnH = (int) (110 * scale);
                    if (game.getLoggedIn() || game.getOs() == SatureGame.osType.Android) {
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - btnW / 2,
                                game.getWindowShort() * 65 / 80 - btnH / 2,
                                btnW, btnH)) {
                            game.viewAchievements();
                        }
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - btnW / 2,
                                game.getWindowShort() * 13 / 40 - btnH / 2,
                                btnW, btnH)) {
                            game.submitScore(game.calculateScore());
                            game.viewLeaderboard();
                        }
                    }
                } else if (state == MenuState.Info) {
                    // Info repeats the social icons and places a wide website button a twelfth of
                    // the long side left of centre and 460 * scale up.
                    int btnY = (int) (460 * scale);
                    int btnX = game.getWindowLong() * -1 / 12;
                    if (inBounds(screenX, screenY,
                            twit_x - ((int) (btn_w * scale) / 2),
                            twit_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        game.openTwitter();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    } else if (inBounds(screenX, screenY,
                            face_x - ((int) (btn_w * scale) / 2),
                            face_y - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        game.openFacebook();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    } else if (inBounds(screenX, screenY,
                            game.getWindowLong() / 2 + btnX - ((int) (620 * scale) / 2),
                            game.getWindowShort() / 2 + btnY - ((int) (120 * scale) / 2),
                            (int) (620 * scale),
                            (int) (120 * scale))) {
                        game.openWebsite();
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                } else if (state == MenuState.Store) {
                    // Store buttons act only while the full version is absent: buy near the
                    // middle, YouTube above it, and restore purchases across the bottom tenth of
                    // the screen.
                    boolean fullVers = game.isFullVersion();
                    if (!fullVers) {
                        //Buy Game
                        int btnW = (int) (800 * scale);
                        int btnH = (int) (150 * scale);
                        int buyY = (int) (game.getWindowShort() / 2 - 40 * scale);
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - (btnW / 2),
                                buyY - btnH / 2,
                                btnW, btnH)) {
                            game.buyGame();
                        }
                        //YouTube
                        btnW = (int) (740 * scale);
                        btnH = (int) (90 * scale);
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - (btnW / 2),
                                game.getWindowShort() / 2 + ((int) (115 * scale)) - btnH / 2,
                                btnW, btnH)) {
                            game.openYoutube();
                        }
                        //Restore purchases
                        if (inBounds(screenX, screenY,
                                game.getWindowLong() / 2 - (btnW / 2),
                                0,
                                btnW, game.getWindowShort() / 10)) {
                            game.loadPriorPurchases();
                        }
                    }
                }

                //gear
                if (state == MenuState.Options || state == MenuState.Settings || state == MenuState.Info) {
                    if (inBounds(screenX, screenY,
                            gear_x - ((int) (btn_w * scale) / 2),
                            back_opty - ((int) (btn_h * scale) / 2),
                            (int) (btn_w * scale),
                            (int) (btn_h * scale))) {
                        state = MenuState.Main;
                        pagePos = -500;
                        game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                    }
                } else if (inBounds(screenX, screenY,
                        gear_x - ((int) (btn_w * scale) / 2),
                        gear_y - ((int) (btn_h * scale) / 2),
                        (int) (btn_w * scale),
                        (int) (btn_h * scale))) {
                    // Elsewhere the gear opens Settings from Main and returns to Main from Score,
                    // Share or Store.
                    if (state == MenuState.Main) {
                        state = MenuState.Settings;
                    } else {

                        // After a completed purchase the tutorial flag is set, so update places
                        // Main on page 0.
                        if (state == MenuState.Store && game.isFullVersion()) {
                            //go back to tutorial area
                            currentPage = 0;
                            game.setTutorialOn(true);
                        }

                        state = MenuState.Main;
                    }
                    pagePos = -500;
                    game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
                }
            }
        }
        // Touch releases are never reported as consumed.
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // A horizontal drag of more than 200 * getScale px moves one page; dragging left advances
        // to the next page and dragging right goes back.
        if((state == MenuState.Main || state == MenuState.Options) && !draggedAlready) {
            if(Math.abs(screenX - initPress_X) > 200 * SatureGame.getScale()) {
                draggedAlready = true;
                if (screenX < initPress_X) {
                    movePages(true);
                } else {
                    movePages(false);
                }
            }
        }
        return false;
    }

    public float getHexScale() {
        return hexScale;
    }
    /**
     * Hit-tests the Main page controls, which are laid out from yPos, 120 scaled units above the
     * middle; only a start button returns true, and other buttons change settings or the state
     * directly.
     */
    private boolean inBoundsButtons(int screenX, int screenY) {
        int btnH = (int) (130 * scale);
        int btnW = (int) (620 * scale);
        int btnW_tut = (int) (400 * scale);
        int btnW_tut_big = (int) (600 * scale);
        int wCenter = game.getWindowLong() / 2;
        int yPos = game.getWindowShort() / 2 + (int) (120 * scale);
        // Tutorial page: without the full version one start button sits at the middle; with it,
        // the plain tutorial button sits at yPos and a wider special-pieces tutorial button 150
        // scaled units below.
        if (currentPage == 0) {
            if(!game.isFullVersion()) {
                yPos = game.getWindowShort() / 2;
                if (inBounds(
                        screenX,
                        screenY,
                        wCenter - btnW_tut / 2,
                        (int) (yPos - btnH / 2 - 10 * SatureGame.getScale()),
                        btnW_tut,
                        btnH)
                ) {
                    return true;
                }
            }
            else {
                if (inBounds(
                        screenX,
                        screenY,
                        wCenter - btnW_tut / 2,
                        (int) (yPos - btnH / 2 - 10 * SatureGame.getScale()),
                        btnW_tut,
                        btnH)
                ) {
                    game.setSpecialPiecesTut(false);
                    return true;
                }
                if (inBounds(
                        screenX,
                        screenY,
                        wCenter - btnW_tut_big / 2,
                        (int) (yPos - btnH / 2 - 10 * SatureGame.getScale() - 150 * scale),
                        btnW_tut_big,
                        btnH)
                ) {
                    game.setSpecialPiecesTut(true);
                    return true;
                }
            }
        }
        else if (currentPage == 1 || currentPage == 2) {
            // Pages 1 and 2 share a start button btnW wide at yPos.
            if (inBounds(
                    screenX,
                    screenY,
                    wCenter - btnW / 2,
                    (int) (yPos - btnH / 2 - 10 * SatureGame.getScale()),
                    btnW,
                    btnH)
            ) {
                return true;
            }

            //rounds
            int rY = yPos - (int) (160 * scale);
            float rSpace = 0.015f;
            float ratio = 0.5f;
            if(game.getLang().getLanguage() == 1) { ratio = 0.66f; }
            if(inBounds(
                    screenX,
                    screenY,
                    wCenter - btnW / 2,
                    (int) (rY - btnH / 2 - 10 * SatureGame.getScale()),
                    (int) (btnW * ratio * (1 - rSpace * 2)),
                    btnH)
            ) {
                // Rounds to win cycles 1, 2, 3 and back to 1.
                game.setRoundsToWin(game.getRoundsToWin() + 1);
                if(game.getRoundsToWin() > 3) { game.setRoundsToWin(1); }
                game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
            }
            if(inBounds(
                    screenX,
                    screenY,
                    (int) (btnW * rSpace) + wCenter + btnW / 2 - (int) (btnW * (1 - ratio)),
                    (int) (rY - btnH / 2 - 10 * SatureGame.getScale()),
                    (int) (btnW * (1 - ratio) * (1 - rSpace * 2)),
                    btnH)
            ) {
                state = MenuState.Options;
                pagePos = -500;
                game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
            }
        }
        // Computer page only: a difficulty button 310 scaled units below yPos cycles the level
        // through 0 to 3.
        if(currentPage == 1) {
            int rY = yPos - (int) (310 * scale);
            if(inBounds(
                    screenX,
                    screenY,
                    wCenter - btnW / 2,
                    rY - btnH / 2,
                    btnW,
                    btnH)
            ) {
                game.setComputerDiff(game.getComputerDiff() + 1);
                if(game.getComputerDiff() > 3) {
                    game.setComputerDiff(0);
                }
                game.playSFX(game.manager.get("sfx_menuclick.mp3", Sound.class), 1);
            }
        }
        return false;
    }
}
