/*
 * Builds a scripted tutorial as an ordered list of pages and then runs the timed text on its
 * static pages. The constructor stores the two board entities and the starting page, then fills
 * pageList through one of two builders, chosen by game.isSpecialPiecesTut(). Each builder derives
 * text positions from the window size, adds play pages (a board, a fixed deck and an ordered list
 * of segments holding text, highlights, tasks and scripted AI moves) and static pages, then copies
 * each play-page card's base colour into its displayed colour. Callers read pages through getPage,
 * getCurPage and setCurPage, and call staticLoop once per frame on a static page, where it slides
 * a clear page's text and reports when that page is finished.
 */
package tutorial;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.fendatro.entities.Board;
import com.fendatro.entities.Card;
import com.fendatro.entities.Entity;
import com.fendatro.framework.GlobalVars;
import com.fendatro.saturelibgdx.SatureGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one tutorial run: the page list plus the countdown that staticLoop carries from one call
 * to the next. Every field is filled during construction, so a caller can use getPage as soon as
 * the constructor returns.
 */
public class BTutorialControl implements GlobalVars{
    /**
     * Pages in the order they are added, with index 0 as the first page; each init method creates
     * a fresh list. getPage and staticLoop read from it.
     */
    List<BTutPage> pageList;

    /**
     * Set by hand in each init method rather than read from pageList.size(). The two agree as
     * written, with 7 pages in the basic tutorial and 3 in the special-pieces one, so adding or
     * removing a page means changing this number as well.
     */
    int totalPages;//how many pages are in this tutorial
    protected final SatureGame game;

    /**
     * Length of one static-page cycle. staticLoop counts staticTimer down from this value and
     * restores it once the count falls below -10, so each cycle covers 80 units.
     */
    float staticTimer_setting;
    float staticTimer;
    /**
     * Index into pageList, stored unchecked from the constructor or setCurPage. getPage(curPage)
     * throws IndexOutOfBoundsException when it lies outside 0 to pageList.size()-1.
     */
    int curPage;
    /**
     * EmptySpace and WallSpace are passed to every Board built here, and WallSpace is also written
     * into chosen indexes of a board's contents to make walls.
     */
    Entity EmptySpace;
    Entity WallSpace;

    /**
     * Sets the timer and stores the entities before calling a builder, because the builders read
     * EmptySpace and WallSpace when they create each Board. initPage is stored without a range
     * check.
     */
    public BTutorialControl(SatureGame game, Entity empty, Entity wall, int initPage){
        this.game = game;

        //static settings
        staticTimer_setting = 70;
        // Because the count starts at the full setting, the first static page shown begins its
        // slide from off the left edge rather than partway through a cycle.
        staticTimer = staticTimer_setting;

        //init vars
        curPage = initPage;
        // Kept in fields so that both builders can pass the same two entities to every Board they
        // create.
        EmptySpace = empty;
        WallSpace = wall;


        // Only one builder runs. Each builder replaces pageList and sets totalPages, so the
        // tutorial this object holds is fixed for its whole lifetime.
        if(game.isSpecialPiecesTut()){
            initSpecialsTutorial();
        }else{
            // The basic tutorial is the default whenever the special-pieces flag is false.
            initBasicTutorial();
        }
    }


    /**
     * Builds seven pages in this order: an opening play page, a clear page, a play page on a board
     * without walls, a clear page, a play page with only closing text, another clear page, and a
     * static closing page with three texts and an image. Every position is derived from the window
     * size; with a 1920 by 1080 window, wCenter is 960 and hCenter is 540.
     */
    private void initBasicTutorial() {
        totalPages = 7;//how many pages are in this tutorial
        pageList = new ArrayList<BTutPage>(0);

        int wCenter = game.getWindowLong()/2;//center line of screen
        int hCenter = game.getWindowShort()/2;//center line of screen
        // The short side is used as the height and the long side as the width. Only the closing
        // static page and the image x position use these two values directly.
        int height = game.getWindowShort();
        int width = game.getWindowLong();

        //common settings
        BitmapFont smallSize = game.manager.get("arial50.ttf", BitmapFont.class);
        BitmapFont standardSize = game.manager.get("arial68.ttf", BitmapFont.class);
        BitmapFont plusSize = game.manager.get("arial90.ttf", BitmapFont.class);
        BitmapFont clearSize = game.manager.get("arial200.ttf", BitmapFont.class);

        //******************************* PAGE 0 ****************************************
        BTutPage_Play playPage = new BTutPage_Play();
        // All three flags are set to true here, and each of the three play pages in this method
        // sets them the same way.
        playPage.setShowSliders(true);
        playPage.setPassTurn(true);
        playPage.setPlayerControl(true);


        //create the board
        Board board = new Board(4, 3, EmptySpace, WallSpace);
        List<Entity> bEdit = board.getBoardContents();
        // The walls are written into the list from getBoardContents before the board is given to
        // the page.
        bEdit.set(0, WallSpace);
        bEdit.set(1, WallSpace);
        bEdit.set(2, WallSpace);
        bEdit.set(7, WallSpace);
        bEdit.set(8, WallSpace);
        bEdit.set(11, WallSpace);
        playPage.setBoard(board);

        //create player deck
        List<Card> deck = new ArrayList<Card>(0);
        //create basic player hand to display
        int c;//most generic counter over collections
        // Creates six cards, and the even indexes 0, 2 and 4 are flagged with setPlayer(true). The
        // script below has the AI play exactly these flagged cards, while the user is asked to
        // pick 5, 3 and 1.
        for (c=0; c<6; c++) {
            Card tempCard = new Card(game);

            if(c%2 == 0) {
                tempCard.setPlayer(true);
            }

            deck.add(tempCard);
        }

        // Each card receives a hue and a set of arrows. The value passed to setaCount matches the
        // number of arrow indexes set true (0, 0, 2, 2, 1 and 2 for cards 0 to 5), and every deck
        // in this class follows the same pattern, so change the count and the arrows together.
        deck.get(0).getMyHSV().setH(320);
        deck.get(0).setaCount(0);
        deck.get(1).getMyHSV().setH(240);
        deck.get(1).setaCount(0);
        deck.get(2).getMyHSV().setH(210);
        deck.get(2).setaCount(2);
        // Arrow indexes from 0 to 5 are used across this class, each switched on by writing true
        // into the array returned by getArrows.
        deck.get(2).getArrows()[2] = true;
        deck.get(2).getArrows()[4] = true;
        deck.get(3).getMyHSV().setH(0);
        deck.get(3).setaCount(2);
        deck.get(3).getArrows()[5] = true;
        deck.get(3).getArrows()[3] = true;
        deck.get(4).getMyHSV().setH(60);
        deck.get(4).setaCount(1);
        deck.get(4).getArrows()[5] = true;
        deck.get(5).getMyHSV().setH(105);
        deck.get(5).setaCount(2);
        deck.get(5).getArrows()[0] = true;
        deck.get(5).getArrows()[5] = true;



        // The integer arithmetic multiplies before it divides to keep precision. With hCenter at
        // 540, topTextPos is 8100/8 = 1012 and bottomTextPos is 1080/16 = 67, which puts them near
        // the top and bottom of a 1080-pixel-high window.
        int topTextPos = (hCenter*15)/8;//text line near the top of the screen
        int bottomTextPos = (hCenter*2)/16;//text line near the bottom of the screen

        //player hand
        playPage.setDeck(deck);

        //welcome text
        BTutSegment segment = new BTutSegment();
        // On this page, segments that only show text use task type 0. Segments that require a card
        // click use type 1 with a target entity, and segments that require a placement use type 2
        // with a target space.
        BTutTask task = new BTutTask(0);
        segment.setTask(task);
        // The arguments are font, x, y, a value that is 0 for ordinary texts, and the translated
        // string. This welcome text is the only one on the page placed at the screen centre.
        BTutText text = new BTutText(plusSize, wCenter, hCenter, 0, game.getLang().getTranslation(67));
        segment.setText(text);
        playPage.segmentList.add(segment);

        BTutSegment segment1 = new BTutSegment();
        BTutTask task1 = new BTutTask(0);
        segment1.setTask(task1);
        // Texts use one of three vertical lines (topTextPos, bottomTextPos or the centre), and all
        // of them are centred horizontally at wCenter.
        BTutText text1 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(68));
        segment1.setText(text1);
        playPage.segmentList.add(segment1);

        BTutSegment segment2 = new BTutSegment();
        BTutTask task2 = new BTutTask(0);
        segment2.setTask(task2);
        BTutText text2 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(69));
        segment2.setText(text2);
        playPage.segmentList.add(segment2);

        BTutSegment segment3 = new BTutSegment();
        BTutTask task3 = new BTutTask(0);
        segment3.setTask(task3);
        // A non-entity highlight is given a board number. This page uses negative numbers such as
        // -5 here, and also the real indexes 9, 5 and 3, which match the target space of the task
        // in the same segment.
        BTutHighlight highlight = new BTutHighlight(false);
        highlight.setBoardNum(-5);
        segment3.setHighlight(highlight);
        BTutText text3 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(70));
        segment3.setText(text3);
        playPage.segmentList.add(segment3);

        BTutSegment segment4 = new BTutSegment();
        BTutTask task4 = new BTutTask(0);
        segment4.setTask(task4);
        BTutHighlight highlight1 = new BTutHighlight(false);
        highlight1.setBoardNum(-6);
        segment4.setHighlight(highlight1);
        BTutText text4 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(71));
        segment4.setText(text4);
        playPage.segmentList.add(segment4);

        //click bottom right card
        BTutSegment segment5 = new BTutSegment();
        // The entity highlight and the click task point at the same card, deck.get(5), so the card
        // that is highlighted is the card the user must click.
        BTutHighlight highlight2 = new BTutHighlight(true);
        highlight2.setEntity(deck.get(5));
        segment5.setHighlight(highlight2);
        // Task type 1 is given a target entity, and each such segment here immediately precedes a
        // type 2 placement segment for that same card.
        BTutTask task5 = new BTutTask(1);
        task5.setTargetEnt(deck.get(5));
        segment5.setTask(task5);
        BTutText text5 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(72));
        segment5.setText(text5);
        playPage.segmentList.add(segment5);

        //place the card on the highlighted space
        BTutSegment segment6 = new BTutSegment();
        // The highlighted space and the target space are set to the same index, 9, so the user is
        // shown the one space the task accepts. Keep the two values in step when changing either.
        BTutHighlight highlight3 = new BTutHighlight(false);
        highlight3.setBoardNum(9);
        segment6.setHighlight(highlight3);
        BTutTask task6 = new BTutTask(2);
        task6.setTargetSpace(9);
        segment6.setTask(task6);
        BTutText text6 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(73));
        segment6.setText(text6);
        playPage.segmentList.add(segment6);

        //AI turn
        BTutSegment segment7 = new BTutSegment();
        // A scripted move that places card 4 on board index 4. The segment has no task or text,
        // only the AI play.
        BTutAIPlay aiPlay = new BTutAIPlay(deck.get(4), 4);
        segment7.setAiPlay(aiPlay);
        playPage.segmentList.add(segment7);

        BTutSegment segment8 = new BTutSegment();
        BTutTask task7 = new BTutTask(0);
        segment8.setTask(task7);
        BTutText text7 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(74));
        segment8.setText(text7);
        playPage.segmentList.add(segment8);

        BTutSegment segment9 = new BTutSegment();
        BTutTask task8 = new BTutTask(0);
        segment9.setTask(task8);
        BTutText text8 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(75));
        segment9.setText(text8);
        playPage.segmentList.add(segment9);


        BTutSegment segment10 = new BTutSegment();
        BTutTask task9 = new BTutTask(0);
        segment10.setTask(task9);
        BTutText text9 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(76));
        segment10.setText(text9);
        playPage.segmentList.add(segment10);

        //click the highlighted card
        BTutSegment segment11 = new BTutSegment();
        // Same pattern as the first click: highlight and task both refer to deck.get(3), and the
        // placement segment that follows targets index 5.
        BTutHighlight highlight4 = new BTutHighlight(true);
        highlight4.setEntity(deck.get(3));
        BTutTask task10 = new BTutTask(1);
        task10.setTargetEnt(deck.get(3));
        segment11.setHighlight(highlight4);
        segment11.setTask(task10);
        BTutText text10 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(77));
        segment11.setText(text10);
        playPage.segmentList.add(segment11);

        //place the card on the highlighted space
        BTutSegment segment12 = new BTutSegment();
        // Index 5 was left free of walls when the board was set up above. Moving this target onto
        // one of the wall indexes 0, 1, 2, 7, 8 or 11 would collide with a wall.
        BTutHighlight highlight5 = new BTutHighlight(false);
        highlight5.setBoardNum(5);
        segment12.setHighlight(highlight5);
        BTutTask task11 = new BTutTask(2);
        task11.setTargetSpace(5);
        segment12.setTask(task11);
        BTutText text11 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(78));
        segment12.setText(text11);
        playPage.segmentList.add(segment12);


        BTutSegment segment13 = new BTutSegment();
        BTutTask task12 = new BTutTask(0);
        segment13.setTask(task12);
        BTutText text12 = new BTutText(smallSize, wCenter, topTextPos, 0, game.getLang().getTranslation(79));
        segment13.setText(text12);
        playPage.segmentList.add(segment13);

        BTutSegment segment14 = new BTutSegment();
        BTutTask task13 = new BTutTask(0);
        segment14.setTask(task13);
        BTutText text13 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(80));
        segment14.setText(text13);
        playPage.segmentList.add(segment14);



        //slider explanation
        int sliderTextPos = (hCenter*11)/8;
        BTutSegment segment15 = new BTutSegment();
        BTutHighlight highlight6 = new BTutHighlight(false);
        // Both slider segments use a highlight whose only setting is setSliderLock(true), with no
        // board number or entity.
        highlight6.setSliderLock(true);
        segment15.setHighlight(highlight6);
        BTutTask task14 = new BTutTask(0);
        segment15.setTask(task14);
        BTutText text14 = new BTutText(standardSize, wCenter, sliderTextPos, 0, game.getLang().getTranslation(81));
        segment15.setText(text14);
        playPage.segmentList.add(segment15);

        // The reassignment must come after segment15 is built, because BTutText receives the int
        // value at construction and the earlier text keeps 742.
        sliderTextPos = (hCenter*5)/8;
        BTutSegment segment16 = new BTutSegment();
        BTutHighlight highlight7 = new BTutHighlight(false);
        highlight7.setSliderLock(true);
        segment16.setHighlight(highlight7);
        BTutTask task15 = new BTutTask(0);
        segment16.setTask(task15);
        BTutText text15 = new BTutText(standardSize, wCenter, sliderTextPos, 0, game.getLang().getTranslation(82));
        segment16.setText(text15);
        playPage.segmentList.add(segment16);

        BTutSegment segment17 = new BTutSegment();
        BTutHighlight highlight8 = new BTutHighlight(false);
        // Two consecutive segments use board number -2 and share the lower slider line, 337.
        highlight8.setBoardNum(-2);
        segment17.setHighlight(highlight8);
        BTutTask task16 = new BTutTask(0);
        segment17.setTask(task16);
        BTutText text16 = new BTutText(standardSize, wCenter, sliderTextPos, 0, game.getLang().getTranslation(83));
        segment17.setText(text16);
        playPage.segmentList.add(segment17);

        BTutSegment segment18 = new BTutSegment();
        BTutHighlight highlight9 = new BTutHighlight(false);
        highlight9.setBoardNum(-2);
        segment18.setHighlight(highlight9);
        BTutTask task17 = new BTutTask(0);
        segment18.setTask(task17);
        BTutText text17 = new BTutText(standardSize, wCenter, sliderTextPos, 0, game.getLang().getTranslation(84));
        segment18.setText(text17);
        playPage.segmentList.add(segment18);


        //AI turn
        BTutSegment segment19 = new BTutSegment();
        // A scripted AI move placing card 2 on index 6. The user's next placement is index 3 and
        // the last AI move is index 10, so all three stay off the walls.
        BTutAIPlay aiPlay1 = new BTutAIPlay(deck.get(2), 6);
        segment19.setAiPlay(aiPlay1);
        playPage.segmentList.add(segment19);

        BTutSegment segment20 = new BTutSegment();
        BTutTask task18 = new BTutTask(0);
        segment20.setTask(task18);
        BTutText text18 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(85));
        segment20.setText(text18);
        playPage.segmentList.add(segment20);


        //segment to clear whole board
        BTutSegment segment21 = new BTutSegment();
        // Task type 7 is used on two segments of this page, each with no text and each followed by
        // a text segment.
        BTutTask task19 = new BTutTask(7);
        segment21.setTask(task19);
        playPage.segmentList.add(segment21);

        BTutSegment segment22 = new BTutSegment();
        BTutTask task20 = new BTutTask(0);
        segment22.setTask(task20);
        BTutText text19 = new BTutText(smallSize, wCenter, topTextPos, 0, game.getLang().getTranslation(86));
        segment22.setText(text19);
        playPage.segmentList.add(segment22);


        //segment to clear whole board
        BTutSegment segment23 = new BTutSegment();
        BTutTask task21 = new BTutTask(7);
        segment23.setTask(task21);
        playPage.segmentList.add(segment23);

        BTutSegment segment24 = new BTutSegment();
        BTutTask task22 = new BTutTask(0);
        segment24.setTask(task22);
        BTutText text20 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(87));
        segment24.setText(text20);
        playPage.segmentList.add(segment24);

        BTutSegment segment25 = new BTutSegment();
        BTutTask task23 = new BTutTask(0);
        segment25.setTask(task23);
        BTutHighlight highlight10 = new BTutHighlight(false);
        highlight10.setBoardNum(-7);
        segment25.setHighlight(highlight10);
        BTutText text21;
        // isCBlindRingOn() selects translation 88 or 89 here and 90 or 91 in the next segment.
        // Both places test the same flag, so the two texts always come from the same branch.
        if (game.isCBlindRingOn()){
            text21 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(88));
        }else {
            text21 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(89));
        }
        segment25.setText(text21);
        playPage.segmentList.add(segment25);

        //click the highlighted card
        BTutSegment segment26 = new BTutSegment();
        BTutHighlight highlight11 = new BTutHighlight(true);
        highlight11.setEntity(deck.get(1));
        BTutTask task24 = new BTutTask(1);
        task24.setTargetEnt(deck.get(1));
        segment26.setHighlight(highlight11);
        segment26.setTask(task24);
        BTutText text22;
        // Font, position and highlight do not depend on the flag; only the translation number
        // changes.
        if (game.isCBlindRingOn()){
            text22 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(90));
        }else {
            text22 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(91));
        }
        segment26.setText(text22);
        playPage.segmentList.add(segment26);

        //place the card on the highlighted space
        BTutSegment segment27 = new BTutSegment();
        BTutHighlight highlight12 = new BTutHighlight(false);
        highlight12.setBoardNum(3);
        segment27.setHighlight(highlight12);
        // The final user placement of this page goes to index 3, the last index in 0 to 11 that is
        // neither a wall nor another scripted target.
        BTutTask task25 = new BTutTask(2);
        task25.setTargetSpace(3);
        segment27.setTask(task25);
        BTutText text23 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.getLang().getTranslation(92));
        segment27.setText(text23);
        playPage.segmentList.add(segment27);

        BTutSegment segment28 = new BTutSegment();
        BTutTask task26 = new BTutTask(0);
        segment28.setTask(task26);
        BTutText text24 = new BTutText(standardSize, wCenter, topTextPos, 0, game.getLang().getTranslation(93));
        segment28.setText(text24);
        playPage.segmentList.add(segment28);

        //AI turn
        BTutSegment segment29 = new BTutSegment();
        // This last segment is the only one on the page that carries both a task, type 3, and an
        // AI move (card 0 to index 10).
        BTutTask task27 = new BTutTask(3);
        segment29.setTask(task27);
        BTutAIPlay aiPlay2 = new BTutAIPlay(deck.get(0), 10);
        segment29.setAiPlay(aiPlay2);
        playPage.segmentList.add(segment29);

        //add the multi-segment page to the list
        pageList.add(playPage);

        //**************************** PAGE 1 **************************************
        BTutPage_Static statPage = new BTutPage_Static();
        BTutText clearText = new BTutText(clearSize, -1000, hCenter, 255, game.getLang().getTranslation(94));
        statPage.getTextList().add(clearText);
        // staticLoop reports a static page as finished only when this flag is set.
        statPage.setClearPage(true);//automatically flag as clear screen
        // Page index 1.
        pageList.add(statPage);


        //**************************** PAGE 2 **************************************
        BTutPage_Play playPage1 = new BTutPage_Play();


        //create the board
        Board board1 = new Board(2, 5, EmptySpace, WallSpace);
        //no walls are added to this board
        board1.getBoardContents();
        // Only the board object is passed in; the getBoardContents call above discards its result.
        playPage1.setBoard(board1);

        //player hand
         deck = new ArrayList<Card>(0);
        //create basic player hand to display
        for (c=0; c<10; c++) {
            Card tempCard = new Card(game);
            tempCard.setaCount(1);

            if(c>=5) {
                tempCard.setPlayer(true);
                tempCard.getMyHSV().setS(69);
                tempCard.getMyHSV().setV(57);
                tempCard.getMyHSV().setH(50);
                tempCard.getArrows()[5] = true;
            }else{
                tempCard.getArrows()[0] = true;
            }
            deck.add(tempCard);
        }
        // Cards 0 and 1 share hue 70 and cards 3 and 4 share hue 230. Within each pair, only card
        // 0 and card 3 change saturation and value.
        deck.get(0).getMyHSV().setH(70);
        deck.get(0).getMyHSV().setS(0);
        deck.get(0).getMyHSV().setV(0);
        deck.get(1).getMyHSV().setH(70);
        deck.get(2).getMyHSV().setH(140);
        deck.get(3).getMyHSV().setH(230);
        deck.get(3).getMyHSV().setS(50);
        deck.get(3).getMyHSV().setV(42);
        deck.get(4).getMyHSV().setH(230);

        playPage1.setDeck(deck);





        //option to skip YOUR turns
        playPage1.setShowSliders(true);
        // Same three flags as the first play page.
        playPage1.setPassTurn(true);
        playPage1.setPlayerControl(true);//allow player to use slider/pass

        //AI turn
        BTutSegment segment30_pageone = new BTutSegment();
        // This page opens with an AI move, card 9 to index 9, before any text is shown.
        BTutAIPlay aiPlay_pageone = new BTutAIPlay(deck.get(9), 9);
        segment30_pageone.setAiPlay(aiPlay_pageone);
        playPage1.segmentList.add(segment30_pageone);



        BTutSegment segment30_pageone1 = new BTutSegment();
        BTutTask task30_pageone_1 = new BTutTask(0);
        segment30_pageone1.setTask(task30_pageone_1);
        BTutText text30_pageone1 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(95));
        segment30_pageone1.setText(text30_pageone1);
        playPage1.segmentList.add(segment30_pageone1);

        BTutSegment segment30_pageone2 = new BTutSegment();
        // Task types 4 and 5 appear only on this page. Type 4 is used on the segment before the
        // picture run and on the segment after it, and type 5 is used throughout the run.
        BTutTask task30_pageone_2 = new BTutTask(4);
        segment30_pageone2.setTask(task30_pageone_2);
        BTutText text30_pageone2 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(96));
        segment30_pageone2.setText(text30_pageone2);
        playPage1.segmentList.add(segment30_pageone2);

        BTutSegment segment30_pageone3 = new BTutSegment();
        BTutTask task30_pageone_3 = new BTutTask(5);
        segment30_pageone3.setTask(task30_pageone_3);
        BTutText text30_pageone3 = new BTutText(standardSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(97));
        segment30_pageone3.setText(text30_pageone3);
        playPage1.segmentList.add(segment30_pageone3);

        BTutSegment segment30_pageone4 = new BTutSegment();
        BTutTask task30_pageone_4 = new BTutTask(5);
        segment30_pageone4.setTask(task30_pageone_4);
        BTutText text30_pageone4 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(98));
        segment30_pageone4.setText(text30_pageone4);
        playPage1.segmentList.add(segment30_pageone4);

        //example picture 1
        int xImgPos = (width*5)/32;//5/32 of the width from the left edge
        int yImgPos = hCenter;//center vertically on the screen
        BTutSegment segment30_pageone5 = new BTutSegment();
        BTutTask task30_pageone_5 = new BTutTask(5);
        segment30_pageone5.setTask(task30_pageone_5);
        BTutImage image;
        // Each picture is chosen by language: language code 1 loads the texture whose name ends in
        // _fi, and any other code loads the plain name.
        if(game.lang.getLanguage() == 1) {
            // Each picture is shown in two consecutive segments built from the same texture,
            // position and size values. The first passes 0 as its final argument and the following
            // segment passes 255.
            image = new BTutImage(game.manager.get("gfx_tut_mixexamp_1_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }else{
            image = new BTutImage(game.manager.get("gfx_tut_mixexamp_1.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }
        segment30_pageone5.setImage(image);
        BTutText text30_pageone5 = new BTutText(standardSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(99));
        segment30_pageone5.setText(text30_pageone5);
        playPage1.segmentList.add(segment30_pageone5);

        BTutSegment segment30_pageone6 = new BTutSegment();
        BTutTask task30_pageone_6 = new BTutTask(5);
        segment30_pageone6.setTask(task30_pageone_6);
        BTutImage image1;
        if(game.lang.getLanguage() == 1) {
            image1 = new BTutImage(game.manager.get("gfx_tut_mixexamp_1_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }else{
            image1 = new BTutImage(game.manager.get("gfx_tut_mixexamp_1.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }
        segment30_pageone6.setImage(image1);
        BTutText text30_pageone6 = new BTutText(standardSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(101));
        segment30_pageone6.setText(text30_pageone6);
        playPage1.segmentList.add(segment30_pageone6);

        //example picture 2
        BTutSegment segment30_pageone7 = new BTutSegment();
        BTutTask task30_pageone_7 = new BTutTask(5);
        segment30_pageone7.setTask(task30_pageone_7);
        BTutImage image2;
        if(game.lang.getLanguage() == 1) {
            image2 = new BTutImage(game.manager.get("gfx_tut_mixexamp_2_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }else{
            // In the default branch, the second picture uses the mirrored x position, window width
            // minus xImgPos (1920 - 300 = 1620). The _fi branch keeps it at xImgPos.
            image2 = new BTutImage(game.manager.get("gfx_tut_mixexamp_2.png", Texture.class), game.getWindowLong()-xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }
        segment30_pageone7.setImage(image2);
        BTutText text30_pageone7 = new BTutText(standardSize, wCenter, topTextPos,0, game.getLang().getTranslation(102));
        segment30_pageone7.setText(text30_pageone7);
        playPage1.segmentList.add(segment30_pageone7);

        BTutSegment segment30_pageone8 = new BTutSegment();
        BTutTask task30_pageone_8 = new BTutTask(5);
        segment30_pageone8.setTask(task30_pageone_8);
        if(game.lang.getLanguage() == 1) {
            image2 = new BTutImage(game.manager.get("gfx_tut_mixexamp_2_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }else{
            image2 = new BTutImage(game.manager.get("gfx_tut_mixexamp_2.png", Texture.class), game.getWindowLong()-xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }
        segment30_pageone8.setImage(image2);
        BTutText text30_pageone8 = new BTutText(standardSize, wCenter, topTextPos,0, game.getLang().getTranslation(103));
        segment30_pageone8.setText(text30_pageone8);
        playPage1.segmentList.add(segment30_pageone8);

        //example picture 3
        BTutSegment segment30_pageone9 = new BTutSegment();
        BTutTask task30_pageone_9 = new BTutTask(5);
        segment30_pageone9.setTask(task30_pageone_9);
        BTutImage image3;
        if(game.lang.getLanguage() == 1) {
            // The third picture appears in three consecutive segments: the first passes 0 as its
            // final argument and the next two pass 255.
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }else{
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 0);
        }
        segment30_pageone9.setImage(image3);
        BTutText text30_pageone9 = new BTutText(standardSize, wCenter, topTextPos,0, game.getLang().getTranslation(104));
        segment30_pageone9.setText(text30_pageone9);
        playPage1.segmentList.add(segment30_pageone9);

        BTutSegment segment30_pageone10 = new BTutSegment();
        BTutTask task30_pageone_10 = new BTutTask(5);
        segment30_pageone10.setTask(task30_pageone_10);
        if(game.lang.getLanguage() == 1) {
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }else{
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }
        segment30_pageone10.setImage(image3);
        BTutText text30_pageone10 = new BTutText(standardSize, wCenter, topTextPos,0, game.getLang().getTranslation(105));
        segment30_pageone10.setText(text30_pageone10);
        playPage1.segmentList.add(segment30_pageone10);

        BTutSegment segment30_pageone11 = new BTutSegment();
        BTutTask task30_pageone_11 = new BTutTask(5);
        segment30_pageone11.setTask(task30_pageone_11);
        if(game.lang.getLanguage() == 1) {
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3_fi.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }else{
            image3 = new BTutImage(game.manager.get("gfx_tut_mixexamp_3.png", Texture.class), xImgPos, yImgPos, 497, 513, 1.0f, 255);
        }
        segment30_pageone11.setImage(image3);
        BTutText text30_pageone11 = new BTutText(standardSize, wCenter, topTextPos,0, game.getLang().getTranslation(106));
        segment30_pageone11.setText(text30_pageone11);
        playPage1.segmentList.add(segment30_pageone11);

        BTutSegment segment30_pageone12 = new BTutSegment();
        // The second task type 4 segment closes the picture run, and the play-by-play segments
        // begin after it.
        BTutTask task30_pageone12 = new BTutTask(4);
        segment30_pageone12.setTask(task30_pageone12);
        BTutText text30_pageone12 = new BTutText(standardSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(107));
        segment30_pageone12.setText(text30_pageone12);
        playPage1.segmentList.add(segment30_pageone12);






        BTutSegment segment30_pageone13 = new BTutSegment();
        BTutTask task30_pageone_13 = new BTutTask(0);
        segment30_pageone13.setTask(task30_pageone_13);
        // A highlight with board number -5 appears here as well, reusing the value from the first
        // play page.
        BTutHighlight highlight30_pageone_13 = new BTutHighlight(false);
        highlight30_pageone_13.setBoardNum(-5);
        segment30_pageone13.setHighlight(highlight30_pageone_13);
        BTutText text30_pageone13 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(108));
        segment30_pageone13.setText(text30_pageone13);
        playPage1.segmentList.add(segment30_pageone13);

        //click the highlighted card
        BTutSegment segment30_pageone14 = new BTutSegment();
        // The user's clicks on this page go through cards 4, 3, 2, 1 and 0, each followed by a
        // placement on 8, 6, 4, 2 and 0 respectively.
        BTutHighlight highlight30_pageone14 = new BTutHighlight(true);
        highlight30_pageone14.setEntity(deck.get(4));
        segment30_pageone14.setHighlight(highlight30_pageone14);
        BTutTask task30_pageone_14 = new BTutTask(1);
        task30_pageone_14.setTargetEnt(deck.get(4));
        segment30_pageone14.setTask(task30_pageone_14);
        BTutText text30_pageone14 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(109));
        segment30_pageone14.setText(text30_pageone14);
        playPage1.segmentList.add(segment30_pageone14);

        //place the card on the highlighted space
        BTutSegment segment30_pageone15 = new BTutSegment();
        BTutHighlight highlight30_pageone15 = new BTutHighlight(false);
        highlight30_pageone15.setBoardNum(8);
        segment30_pageone15.setHighlight(highlight30_pageone15);
        BTutTask task30_pageone15 = new BTutTask(2);
        task30_pageone15.setTargetSpace(8);
        segment30_pageone15.setTask(task30_pageone15);
        BTutText text30_pageone15 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(110));
        segment30_pageone15.setText(text30_pageone15);
        playPage1.segmentList.add(segment30_pageone15);

        BTutSegment segment30_pageone16 = new BTutSegment();
        BTutTask task30_pageone16 = new BTutTask(0);
        segment30_pageone16.setTask(task30_pageone16);
        BTutText text30_pageone16 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(111));
        segment30_pageone16.setText(text30_pageone16);
        playPage1.segmentList.add(segment30_pageone16);

        BTutSegment segment30_pageone17 = new BTutSegment();
        BTutTask task30_pageone_17 = new BTutTask(0);
        segment30_pageone17.setTask(task30_pageone_17);
        BTutText text30_pageone17 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(112));
        segment30_pageone17.setText(text30_pageone17);
        playPage1.segmentList.add(segment30_pageone17);

        //AI turn
        BTutSegment segment30_pageone18 = new BTutSegment();
        // AI moves alternate with user turns, placing cards 8, 7, 6 and 5 on indexes 7, 5, 3 and
        // 1, so every odd index is filled by the AI.
        BTutAIPlay aiPlay_pageone18 = new BTutAIPlay(deck.get(8), 7);
        segment30_pageone18.setAiPlay(aiPlay_pageone18);
        playPage1.segmentList.add(segment30_pageone18);

        //click the highlighted card
        BTutSegment segment30_pageone19 = new BTutSegment();
        BTutHighlight highlight30_pageone19 = new BTutHighlight(true);
        highlight30_pageone19.setEntity(deck.get(3));
        segment30_pageone19.setHighlight(highlight30_pageone19);
        BTutTask task30_pageone19 = new BTutTask(1);
        task30_pageone19.setTargetEnt(deck.get(3));
        segment30_pageone19.setTask(task30_pageone19);
        BTutText text30_pageone19 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(113));
        segment30_pageone19.setText(text30_pageone19);
        playPage1.segmentList.add(segment30_pageone19);

        //place the card on the highlighted space
        BTutSegment segment30_pageone20 = new BTutSegment();
        BTutHighlight highlight30_pageone20 = new BTutHighlight(false);
        highlight30_pageone20.setBoardNum(6);
        segment30_pageone20.setHighlight(highlight30_pageone20);
        BTutTask task30_pageone20 = new BTutTask(2);
        task30_pageone20.setTargetSpace(6);
        segment30_pageone20.setTask(task30_pageone20);
        BTutText text30_pageone20 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(114));
        segment30_pageone20.setText(text30_pageone20);
        playPage1.segmentList.add(segment30_pageone20);

        BTutSegment segment30_pageone21 = new BTutSegment();
        BTutTask task30_pageone21 = new BTutTask(0);
        segment30_pageone21.setTask(task30_pageone21);
        BTutText text30_pageone21 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(115));
        segment30_pageone21.setText(text30_pageone21);
        playPage1.segmentList.add(segment30_pageone21);

        BTutSegment segment30_pageone22 = new BTutSegment();
        BTutTask task30_pageone22 = new BTutTask(0);
        segment30_pageone22.setTask(task30_pageone22);
        BTutText text30_pageone22 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(116));
        segment30_pageone22.setText(text30_pageone22);
        playPage1.segmentList.add(segment30_pageone22);

        //AI turn
        BTutSegment segment30_pageone23 = new BTutSegment();
        BTutAIPlay aiPlay_pageone23 = new BTutAIPlay(deck.get(7), 5);
        segment30_pageone23.setAiPlay(aiPlay_pageone23);
        playPage1.segmentList.add(segment30_pageone23);

        //click the highlighted card
        BTutSegment segment30_pageone24 = new BTutSegment();
        BTutHighlight highlight30_pageone24 = new BTutHighlight(true);
        highlight30_pageone24.setEntity(deck.get(2));
        segment30_pageone24.setHighlight(highlight30_pageone24);
        BTutTask task30_pageone24 = new BTutTask(1);
        task30_pageone24.setTargetEnt(deck.get(2));
        segment30_pageone24.setTask(task30_pageone24);
        BTutText text30_pageone24 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(117));
        segment30_pageone24.setText(text30_pageone24);
        playPage1.segmentList.add(segment30_pageone24);

        //place the card on the highlighted space
        BTutSegment segment30_pageone25 = new BTutSegment();
        BTutHighlight highlight30_pageone25 = new BTutHighlight(false);
        highlight30_pageone25.setBoardNum(4);
        segment30_pageone25.setHighlight(highlight30_pageone25);
        BTutTask task30_pageone25 = new BTutTask(2);
        task30_pageone25.setTargetSpace(4);
        segment30_pageone25.setTask(task30_pageone25);
        // This segment reuses translation 114, the same text as the placement prompt for index 6
        // earlier on the page.
        BTutText text30_pageone25 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(114));
        segment30_pageone25.setText(text30_pageone25);
        playPage1.segmentList.add(segment30_pageone25);

        BTutSegment segment30_pageone26 = new BTutSegment();
        BTutTask task30_pageone26 = new BTutTask(0);
        segment30_pageone26.setTask(task30_pageone26);
        BTutText text30_pageone26 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(118));
        segment30_pageone26.setText(text30_pageone26);
        playPage1.segmentList.add(segment30_pageone26);

        BTutSegment segment30_pageone27 = new BTutSegment();
        BTutTask task30_pageone27 = new BTutTask(0);
        segment30_pageone27.setTask(task30_pageone27);
        BTutText text30_pageone27 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(119));
        segment30_pageone27.setText(text30_pageone27);
        playPage1.segmentList.add(segment30_pageone27);

        //AI turn
        BTutSegment segment30_pageone28 = new BTutSegment();
        BTutAIPlay aiPlay_pageone28 = new BTutAIPlay(deck.get(6), 3);
        segment30_pageone28.setAiPlay(aiPlay_pageone28);
        playPage1.segmentList.add(segment30_pageone28);

        //click the highlighted card
        BTutSegment segment30_pageone29 = new BTutSegment();
        BTutHighlight highlight30_pageone29 = new BTutHighlight(true);
        highlight30_pageone29.setEntity(deck.get(1));
        segment30_pageone29.setHighlight(highlight30_pageone29);
        BTutTask task30_pageone29 = new BTutTask(1);
        task30_pageone29.setTargetEnt(deck.get(1));
        segment30_pageone29.setTask(task30_pageone29);
        BTutText text30_pageone29 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(120));
        segment30_pageone29.setText(text30_pageone29);
        playPage1.segmentList.add(segment30_pageone29);

        //place the card on the highlighted space
        BTutSegment segment30_pageone30 = new BTutSegment();
        BTutHighlight highlight30_pageone30 = new BTutHighlight(false);
        highlight30_pageone30.setBoardNum(2);
        segment30_pageone30.setHighlight(highlight30_pageone30);
        BTutTask task30_pageone30 = new BTutTask(2);
        task30_pageone30.setTargetSpace(2);
        segment30_pageone30.setTask(task30_pageone30);
        BTutText text30_pageone30 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(121));
        segment30_pageone30.setText(text30_pageone30);
        playPage1.segmentList.add(segment30_pageone30);

        BTutSegment segment30_pageone31 = new BTutSegment();
        BTutTask task30_pageone31 = new BTutTask(0);
        segment30_pageone31.setTask(task30_pageone31);
        BTutText text30_pageone31 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(122));
        segment30_pageone31.setText(text30_pageone31);
        playPage1.segmentList.add(segment30_pageone31);

        BTutSegment segment30_pageone32 = new BTutSegment();
        BTutTask task30_pageone32 = new BTutTask(0);
        segment30_pageone32.setTask(task30_pageone32);
        BTutText text30_pageone32 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(123));
        segment30_pageone32.setText(text30_pageone32);
        playPage1.segmentList.add(segment30_pageone32);

        //AI turn
        BTutSegment segment30_pageone33 = new BTutSegment();
        // Last AI move of the page: card 5 to index 1. After it, only index 0 remains for the
        // user's final placement.
        BTutAIPlay aiPlay_pageone33 = new BTutAIPlay(deck.get(5), 1);
        segment30_pageone33.setAiPlay(aiPlay_pageone33);
        playPage1.segmentList.add(segment30_pageone33);

        //click the highlighted card
        BTutSegment segment30_pageone34 = new BTutSegment();
        BTutHighlight highlight30_pageone34 = new BTutHighlight(true);
        highlight30_pageone34.setEntity(deck.get(0));
        segment30_pageone34.setHighlight(highlight30_pageone34);
        BTutTask task30_pageone34 = new BTutTask(1);
        task30_pageone34.setTargetEnt(deck.get(0));
        segment30_pageone34.setTask(task30_pageone34);
        BTutText text30_pageone34 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(124));
        segment30_pageone34.setText(text30_pageone34);
        playPage1.segmentList.add(segment30_pageone34);

        //place the card on the highlighted space
        BTutSegment segment30_pageone35 = new BTutSegment();
        BTutHighlight highlight30_pageone35 = new BTutHighlight(false);
        highlight30_pageone35.setBoardNum(0);
        segment30_pageone35.setHighlight(highlight30_pageone35);
        BTutTask task30_pageone35 = new BTutTask(2);
        task30_pageone35.setTargetSpace(0);
        segment30_pageone35.setTask(task30_pageone35);
        BTutText text30_pageone35 = new BTutText(smallSize, wCenter, bottomTextPos,0, game.getLang().getTranslation(125));
        segment30_pageone35.setText(text30_pageone35);
        playPage1.segmentList.add(segment30_pageone35);

        BTutSegment segment30_pageone36 = new BTutSegment();
        BTutTask task30_pageone_36 = new BTutTask(0);
        segment30_pageone36.setTask(task30_pageone_36);
        BTutText text30_pageone36 = new BTutText(smallSize, wCenter, topTextPos,0, game.getLang().getTranslation(126));
        segment30_pageone36.setText(text30_pageone36);
        playPage1.segmentList.add(segment30_pageone36);








        //add the multi-segment page to the list
        pageList.add(playPage1);

        //**************************** PAGE 3 **************************************
        BTutPage_Static statPage1 = new BTutPage_Static();
        // The second clear page is built exactly like the first apart from its translation; its
        // text also starts at -1000.
        BTutText clearText1 = new BTutText(clearSize, -1000, hCenter, 255, game.getLang().getTranslation(127));
        statPage1.getTextList().add(clearText1);
        statPage1.setClearPage(true);//automatically flag as clear screen
        // Page index 3.
        pageList.add(statPage1);


        //**************************** PAGE 4 **************************************
        BTutPage_Play playPage2 = new BTutPage_Play();

        //create the board
        Board board2 = new Board(4, 3, EmptySpace, WallSpace);
        List<Entity> bEdit2 = board2.getBoardContents();
        bEdit2.set(2, WallSpace);
        bEdit2.set(3, WallSpace);
        bEdit2.set(8, WallSpace);
        bEdit2.set(10, WallSpace);
        playPage2.setBoard(board2);

        //player hand
        deck = new ArrayList<Card>(0);
            //create basic player hand to display
            for (c=0; c<8; c++) {
                Card tempCard = new Card(game);

                if(c%2 == 0) {
                    tempCard.setPlayer(true);
                    tempCard.getMyHSV().setS(85);
                    tempCard.getMyHSV().setV(71);
                }

                deck.add(tempCard);
            }
        // Arrow counts follow the same rule as before: card 1 has 3, card 3 has 2, card 5 has 4
        // and card 7 has 5, each matching the number of indexes set true.
        deck.get(1).getMyHSV().setH(200);
        deck.get(3).getMyHSV().setH(290);
        deck.get(5).getMyHSV().setH(110);
        deck.get(7).getMyHSV().setH(65);
        deck.get(1).setaCount(3);
        deck.get(1).getArrows()[0] = true;
        deck.get(1).getArrows()[2] = true;
        deck.get(1).getArrows()[5] = true;
        deck.get(3).setaCount(2);
        deck.get(3).getArrows()[1] = true;
        deck.get(3).getArrows()[2] = true;
        deck.get(5).setaCount(4);
        deck.get(5).getArrows()[0] = true;
        deck.get(5).getArrows()[2] = true;
        deck.get(5).getArrows()[3] = true;
        deck.get(5).getArrows()[5] = true;
        deck.get(7).setaCount(5);
        deck.get(7).getArrows()[1] = true;
        deck.get(7).getArrows()[2] = true;
        deck.get(7).getArrows()[3] = true;
        deck.get(7).getArrows()[4] = true;
        deck.get(7).getArrows()[5] = true;
        deck.get(0).getMyHSV().setH(20);
        deck.get(2).getMyHSV().setH(155);
        deck.get(4).getMyHSV().setH(245);
        deck.get(6).getMyHSV().setH(335);
        deck.get(0).setaCount(2);
        deck.get(0).getArrows()[1] = true;
        deck.get(0).getArrows()[4] = true;
        deck.get(2).setaCount(0);
        deck.get(4).setaCount(3);
        deck.get(4).getArrows()[2] = true;
        deck.get(4).getArrows()[4] = true;
        deck.get(4).getArrows()[5] = true;
        deck.get(6).setaCount(1);
        deck.get(6).getArrows()[3] = true;

        // The deck is attached before the flags are set; the order of these two steps does not
        // depend on anything else in this method.
        playPage2.setDeck(deck);

        //option to skip YOUR turns
        playPage2.setShowSliders(true);
        playPage2.setPassTurn(true);
        playPage2.setPlayerControl(true);//allow player to use slider/pass

        //CONCLUDING REMARKS
        BTutSegment segment30_pagetwo0 = new BTutSegment();
        // This page's only text is a centred closing text on task type 0, followed by a segment
        // holding just task type 6.
        BTutTask task30_pagetwo0 = new BTutTask(0);
        segment30_pagetwo0.setTask(task30_pagetwo0);
        BTutText text30_pagetwo0 = new BTutText(standardSize, wCenter, hCenter, 0, game.getLang().getTranslation(128));
        segment30_pagetwo0.setText(text30_pagetwo0);
        playPage2.segmentList.add(segment30_pagetwo0);

        BTutSegment segment30_pagetwo1 = new BTutSegment();
        // Task type 6 is used only here, on a segment with no text, highlight or AI move.
        BTutTask task30_pagetwo1 = new BTutTask(6);
        segment30_pagetwo1.setTask(task30_pagetwo1);
        playPage2.segmentList.add(segment30_pagetwo1);


        //add the multi-segment page to the list
        pageList.add(playPage2);


        //**************************** PAGE 5 **************************************
        BTutPage_Static statPage2 = new BTutPage_Static();
        BTutText clearText2 = new BTutText(clearSize, -1000, hCenter, 255, game.getLang().getTranslation(129));
        statPage2.getTextList().add(clearText2);
        statPage2.setClearPage(true);//automatically flag as clear screen
        pageList.add(statPage2);


        //**************************** PAGE 6 **************************************
        BTutPage_Static statPage3 = new BTutPage_Static();
        // The closing page has three texts. With hCenter at 540 they sit at y = 945 and 765, and
        // with a height of 1080 the third sits at 1080/15 = 72. Their x positions are fixed at
        // wCenter because this page is not flagged as clear.
        BTutText clearText3 = new BTutText(clearSize, wCenter, (hCenter*7)/4, 0, game.getLang().getTranslation(130));
        statPage3.getTextList().add(clearText3);
        BTutText clearText4 = new BTutText(plusSize, wCenter, (hCenter*17)/12, 0, game.getLang().getTranslation(131));
        statPage3.getTextList().add(clearText4);
        BTutText clearText5 = new BTutText(standardSize, wCenter, (height*1)/15, 0, game.getLang().getTranslation(132));
        statPage3.getTextList().add(clearText5);
        // The page is marked as having an image before the image is added to its image list.
        statPage3.setHasImage(true);
        // The image is centred horizontally with y = 540*4/5 = 432 and passes 1.5f where the
        // tutorial pictures pass 1.0f.
        BTutImage image7 = new BTutImage(game.manager.get("gfx_trophy_white.png", Texture.class),
                wCenter, (hCenter*4)/5, 330, 341, 1.5f, 0);
        statPage3.getImageList().add(image7);
        pageList.add(statPage3);

        //copy every card's base hue/sat/val into its displayed colour
        int plSize = pageList.size();
        for(int p = 0; p<plSize; p++){
            // isPlayPage is checked first because the cast below would throw ClassCastException on
            // a static page.
            if(pageList.get(p).isPlayPage()){
                deck = ((BTutPage_Play)pageList.get(p)).getDeck();
                int dSize = deck.size();
                for(c = 0; c<dSize; c++){
                    // The local deck variable is reused here to walk each play page's deck; by
                    // this point the page setup is complete.
                    deck.get(c).getDispHSV().setH(deck.get(c).getMyHSV().getH());
                    deck.get(c).getDispHSV().setS(deck.get(c).getMyHSV().getS());
                    deck.get(c).getDispHSV().setV(deck.get(c).getMyHSV().getV());
                }
            }
        }
    }
    //*********************************************** end init basic tutorial ********************


    private void initSpecialsTutorial() {
        // Builds three pages: one play page that introduces the special cards, a clear page, and a
        // closing page laid out like the basic tutorial's last page. Fonts and the top and bottom
        // text lines are derived exactly as in initBasicTutorial.
        totalPages = 3;//how many pages are in this tutorial
        pageList = new ArrayList<BTutPage>(0);

        // The width is not needed here because this tutorial places no pictures by x position;
        // only the centre lines and the height are used.
        int wCenter = game.getWindowLong()/2;//center line of screen
        int hCenter = game.getWindowShort()/2;//center line of screen
        int height = game.getWindowShort();

        //common settings
        BitmapFont smallSize = game.manager.get("arial50.ttf", BitmapFont.class);
        BitmapFont standardSize = game.manager.get("arial68.ttf", BitmapFont.class);
        BitmapFont plusSize = game.manager.get("arial90.ttf", BitmapFont.class);
        BitmapFont clearSize = game.manager.get("arial200.ttf", BitmapFont.class);

        //******************************* PAGE 0 ****************************************
        BTutPage_Play playPage = new BTutPage_Play();
        playPage.setShowSliders(true);
        playPage.setPassTurn(true);
        playPage.setPlayerControl(true);

        //create the board
        Board board = new Board(5, 3, EmptySpace, WallSpace);
        List<Entity> bEdit = board.getBoardContents();
        bEdit.set(3, WallSpace);
        bEdit.set(5, WallSpace);
        bEdit.set(10, WallSpace);
        bEdit.set(12, WallSpace);
        bEdit.set(14, WallSpace);
        // The walls are set in the contents list before the board is given to the page, in the
        // same way as in the basic tutorial.
        playPage.setBoard(board);

        //create player deck
        List<Card> deck = new ArrayList<Card>(0);
        //create basic player hand to display
        int c;//most generic counter over collections
        // Creates ten cards. Even indexes are flagged for the player with saturation 85 and value
        // 71, and these are the cards the AI plays (4, 0, 8, 6, 2). The user plays the odd cards.
        for (c=0; c<10; c++) {
            Card tempCard = new Card(game);

            if(c%2 == 0) {
                tempCard.setPlayer(true);
                tempCard.getMyHSV().setS(85);
                tempCard.getMyHSV().setV(71);
            }

            deck.add(tempCard);
        }

        //CARD 0
        deck.get(0).getMyHSV().setH(30);
        deck.get(0).setaCount(3);
        deck.get(0).getArrows()[0] = true;
        deck.get(0).getArrows()[1] = true;
        deck.get(0).getArrows()[4] = true;

        //CARD 1
        deck.get(1).getMyHSV().setH(240);
        // Only the odd, unflagged cards receive setSpecial, each with a different value: card 1
        // gets 3, card 3 gets 2, card 5 gets 5, card 7 gets 1 and card 9 gets 4. The user is asked
        // to play them in the order 7, 5, 9, 1, 3, which corresponds to special values 1, 5, 4, 3
        // and 2.
        deck.get(1).setSpecial(3);
        deck.get(1).setaCount(0);

        //CARD 2
        deck.get(2).getMyHSV().setH(320);
        deck.get(2).setaCount(2);
        deck.get(2).getArrows()[4] = true;
        deck.get(2).getArrows()[1] = true;

        //CARD 3
        deck.get(3).getMyHSV().setH(240);
        deck.get(3).setSpecial(2);
        deck.get(3).setaCount(2);
        deck.get(3).getArrows()[4] = true;
        deck.get(3).getArrows()[5] = true;

        //CARD 4
        deck.get(4).getMyHSV().setH(150);
        deck.get(4).setaCount(3);
        deck.get(4).getArrows()[0] = true;
        deck.get(4).getArrows()[1] = true;
        deck.get(4).getArrows()[2] = true;

        //CARD5
        deck.get(5).getMyHSV().setH(210);
        // Only card 5 receives a second hue and a split angle. The stored and displayed split hues
        // are both set here because the copy loop at the end copies only H, S and V.
        deck.get(5).setMySplitH(330);
        deck.get(5).setDispSplitH(330);
        deck.get(5).setSplitAngle(2);
        deck.get(5).setSpecial(5);
        deck.get(5).setaCount(2);
        deck.get(5).getArrows()[3] = true;
        deck.get(5).getArrows()[5] = true;


        //CARD 6
        deck.get(6).getMyHSV().setH(210);
        deck.get(6).setaCount(1);
        deck.get(6).getArrows()[4] = true;

        //CARD 7
        deck.get(7).getMyHSV().setH(0);
        deck.get(7).setSpecial(1);
        deck.get(7).setaCount(3);
        deck.get(7).getArrows()[0] = true;
        deck.get(7).getArrows()[4] = true;
        deck.get(7).getArrows()[5] = true;

        //CARD 8
        deck.get(8).getMyHSV().setH(60);
        deck.get(8).setaCount(2);
        deck.get(8).getArrows()[0] = true;
        deck.get(8).getArrows()[5] = true;

        //CARD 9
        deck.get(9).getMyHSV().setH(105);
        deck.get(9).setSpecial(4);
        deck.get(9).setaCount(3);
        deck.get(9).getArrows()[0] = true;
        deck.get(9).getArrows()[1] = true;
        deck.get(9).getArrows()[2] = true;



        // Same derivation as in the basic tutorial: with hCenter at 540 these are 1012 and 67.
        int topTextPos = (hCenter*15)/8;//text line near the top of the screen
        int bottomTextPos = (hCenter*2)/16;//text line near the bottom of the screen

        //player hand
        playPage.setDeck(deck);

        //SEGMENT0 WELCOME TEXT
        BTutSegment segment = new BTutSegment();
        BTutTask task = new BTutTask(0);
        segment.setTask(task);
        // This builder reads translations through game.lang, while the basic builder calls
        // game.getLang().
        BTutText text = new BTutText(plusSize, wCenter, hCenter, 0, game.lang.getTranslation(157));
        segment.setText(text);
        playPage.segmentList.add(segment);

        //SEGMENT1 AI TURN
        BTutSegment segment1 = new BTutSegment();
        // The page opens with an AI move, card 4 to index 13, before the first highlight is shown.
        BTutAIPlay aiPlay = new BTutAIPlay(deck.get(4), 13);
        segment1.setAiPlay(aiPlay);
        playPage.segmentList.add(segment1);

        //SEGMENT2
        BTutSegment segment2 = new BTutSegment();
        BTutTask task1 = new BTutTask(0);
        segment2.setTask(task1);
        BTutHighlight highlight = new BTutHighlight(false);
        // Board number -8 is used on three consecutive segments. In the following rounds, -9 is
        // used twice, -10 twice, -11 once and -12 once. Each run of these highlights comes after
        // an AI move and before the next card click.
        highlight.setBoardNum(-8);
        segment2.setHighlight(highlight);
        BTutText text1 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(158));
        segment2.setText(text1);
        playPage.segmentList.add(segment2);

        //SEGMENT3
        BTutSegment segment3 = new BTutSegment();
        BTutTask task2 = new BTutTask(0);
        segment3.setTask(task2);
        BTutHighlight highlight1 = new BTutHighlight(false);
        highlight1.setBoardNum(-8);
        segment3.setHighlight(highlight1);
        BTutText text2 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(159));
        segment3.setText(text2);
        playPage.segmentList.add(segment3);

        //SEGMENT4
        BTutSegment segment4 = new BTutSegment();
        BTutTask task3 = new BTutTask(0);
        segment4.setTask(task3);
        BTutHighlight highlight2 = new BTutHighlight(false);
        highlight2.setBoardNum(-8);
        segment4.setHighlight(highlight2);
        BTutText text3 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(160));
        segment4.setText(text3);
        playPage.segmentList.add(segment4);

        //SEGMENT5 CLICK THE HIGHLIGHTED CARD
        BTutSegment segment5 = new BTutSegment();
        BTutHighlight highlight3 = new BTutHighlight(true);
        // Highlight and click task both point at card 7, whose placement on index 8 follows in the
        // next segment.
        highlight3.setEntity(deck.get(7));
        segment5.setHighlight(highlight3);
        BTutTask task4 = new BTutTask(1);
        task4.setTargetEnt(deck.get(7));
        segment5.setTask(task4);
        BTutText text4 = new BTutText(standardSize, wCenter, topTextPos, 0, game.lang.getTranslation(161));
        segment5.setText(text4);
        playPage.segmentList.add(segment5);

        //SEGMENT6 PLACE THE CARD ON THE HIGHLIGHTED SPACE
        BTutSegment segment6 = new BTutSegment();
        BTutHighlight highlight4 = new BTutHighlight(false);
        // The highlighted space and the target space are both 8 and must stay equal.
        highlight4.setBoardNum(8);
        segment6.setHighlight(highlight4);
        BTutTask task5 = new BTutTask(2);
        task5.setTargetSpace(8);
        segment6.setTask(task5);
        BTutText text5 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(162));
        segment6.setText(text5);
        playPage.segmentList.add(segment6);

        //SEGMENT7 AI TURN
        BTutSegment segment7 = new BTutSegment();
        // Card 0 is placed on index 11.
        BTutAIPlay aiPlay1 = new BTutAIPlay(deck.get(0), 11);
        segment7.setAiPlay(aiPlay1);
        playPage.segmentList.add(segment7);

        //SEGMENT8
        BTutSegment segment8 = new BTutSegment();
        BTutTask task6 = new BTutTask(0);
        segment8.setTask(task6);
        BTutHighlight highlight5 = new BTutHighlight(false);
        highlight5.setBoardNum(-9);
        segment8.setHighlight(highlight5);
        BTutText text6 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(163));
        segment8.setText(text6);
        playPage.segmentList.add(segment8);

        //SEGMENT9
        BTutSegment segment9 = new BTutSegment();
        BTutTask task7 = new BTutTask(0);
        segment9.setTask(task7);
        BTutHighlight highlight6 = new BTutHighlight(false);
        highlight6.setBoardNum(-9);
        segment9.setHighlight(highlight6);
        BTutText text7 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(164));
        segment9.setText(text7);
        playPage.segmentList.add(segment9);


        //SEGMENT10 CLICK THE HIGHLIGHTED CARD
        BTutSegment segment10 = new BTutSegment();
        BTutHighlight highlight7 = new BTutHighlight(true);
        // Card 5, the card with the split hue, is clicked here and then placed on index 7.
        highlight7.setEntity(deck.get(5));
        segment10.setHighlight(highlight7);
        BTutTask task8 = new BTutTask(1);
        task8.setTargetEnt(deck.get(5));
        segment10.setTask(task8);
        BTutText text8 = new BTutText(standardSize, wCenter, topTextPos, 0, game.lang.getTranslation(165));
        segment10.setText(text8);
        playPage.segmentList.add(segment10);

        //SEGMENT11 PLACE THE CARD ON THE HIGHLIGHTED SPACE
        BTutSegment segment11 = new BTutSegment();
        BTutHighlight highlight8 = new BTutHighlight(false);
        highlight8.setBoardNum(7);
        segment11.setHighlight(highlight8);
        BTutTask task9 = new BTutTask(2);
        task9.setTargetSpace(7);
        segment11.setTask(task9);
        BTutText text9 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(166));
        segment11.setText(text9);
        playPage.segmentList.add(segment11);

        //SEGMENT12 AI TURN
        BTutSegment segment12 = new BTutSegment();
        // Card 8 is placed on index 0, the first index of the board.
        BTutAIPlay aiPlay2 = new BTutAIPlay(deck.get(8), 0);
        segment12.setAiPlay(aiPlay2);
        playPage.segmentList.add(segment12);

        //SEGMENT13
        BTutSegment segment13 = new BTutSegment();
        BTutTask task10 = new BTutTask(0);
        segment13.setTask(task10);
        BTutHighlight highlight9 = new BTutHighlight(false);
        highlight9.setBoardNum(-10);
        segment13.setHighlight(highlight9);
        BTutText text10 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(167));
        segment13.setText(text10);
        playPage.segmentList.add(segment13);

        //SEGMENT14
        BTutSegment segment14 = new BTutSegment();
        BTutTask task11 = new BTutTask(0);
        segment14.setTask(task11);
        BTutHighlight highlight10 = new BTutHighlight(false);
        highlight10.setBoardNum(-10);
        segment14.setHighlight(highlight10);
        BTutText text11 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(168));
        segment14.setText(text11);
        playPage.segmentList.add(segment14);

        //SEGMENT15 CLICK THE HIGHLIGHTED CARD
        BTutSegment segment15 = new BTutSegment();
        BTutHighlight highlight11 = new BTutHighlight(true);
        highlight11.setEntity(deck.get(9));
        segment15.setHighlight(highlight11);
        BTutTask task12 = new BTutTask(1);
        task12.setTargetEnt(deck.get(9));
        segment15.setTask(task12);
        BTutText text12 = new BTutText(standardSize, wCenter, topTextPos, 0, game.lang.getTranslation(169));
        segment15.setText(text12);
        playPage.segmentList.add(segment15);

        //SEGMENT16 PLACE THE CARD ON THE HIGHLIGHTED SPACE
        BTutSegment segment16 = new BTutSegment();
        BTutHighlight highlight12 = new BTutHighlight(false);
        highlight12.setBoardNum(6);
        segment16.setHighlight(highlight12);
        BTutTask task13 = new BTutTask(2);
        task13.setTargetSpace(6);
        segment16.setTask(task13);
        BTutText text13 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(170));
        segment16.setText(text13);
        playPage.segmentList.add(segment16);

        //SEGMENT17 AI TURN
        BTutSegment segment17 = new BTutSegment();
        // Card 6 is placed on index 4.
        BTutAIPlay aiPlay3 = new BTutAIPlay(deck.get(6), 4);
        segment17.setAiPlay(aiPlay3);
        playPage.segmentList.add(segment17);

        //SEGMENT18
        BTutSegment segment18 = new BTutSegment();
        BTutTask task14 = new BTutTask(0);
        segment18.setTask(task14);
        BTutHighlight highlight13 = new BTutHighlight(false);
        // Board number -11 is used on a single segment, so this round has one explanatory text
        // instead of two.
        highlight13.setBoardNum(-11);
        segment18.setHighlight(highlight13);
        BTutText text14 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(171));
        segment18.setText(text14);
        playPage.segmentList.add(segment18);

        //SEGMENT19 CLICK THE HIGHLIGHTED CARD
        BTutSegment segment19 = new BTutSegment();
        BTutHighlight highlight14 = new BTutHighlight(true);
        highlight14.setEntity(deck.get(1));
        segment19.setHighlight(highlight14);
        BTutTask task15 = new BTutTask(1);
        task15.setTargetEnt(deck.get(1));
        segment19.setTask(task15);
        BTutText text15 = new BTutText(standardSize, wCenter, topTextPos, 0, game.lang.getTranslation(172));
        segment19.setText(text15);
        playPage.segmentList.add(segment19);

        //SEGMENT20 PLACE THE CARD ON THE HIGHLIGHTED SPACE
        BTutSegment segment20 = new BTutSegment();
        BTutHighlight highlight15 = new BTutHighlight(false);
        highlight15.setBoardNum(9);
        segment20.setHighlight(highlight15);
        BTutTask task16 = new BTutTask(2);
        task16.setTargetSpace(9);
        segment20.setTask(task16);
        BTutText text16 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(173));
        segment20.setText(text16);
        playPage.segmentList.add(segment20);

        //SEGMENT21 AI TURN
        BTutSegment segment21 = new BTutSegment();
        // Last AI move of the lesson: card 2 to index 1.
        BTutAIPlay aiPlay4 = new BTutAIPlay(deck.get(2), 1);
        segment21.setAiPlay(aiPlay4);
        playPage.segmentList.add(segment21);

        //SEGMENT22
        BTutSegment segment22 = new BTutSegment();
        BTutTask task17 = new BTutTask(0);
        segment22.setTask(task17);
        BTutHighlight highlight16 = new BTutHighlight(false);
        highlight16.setBoardNum(-12);
        segment22.setHighlight(highlight16);
        BTutText text17 = new BTutText(standardSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(174));
        segment22.setText(text17);
        playPage.segmentList.add(segment22);

        //SEGMENT23 CLICK THE HIGHLIGHTED CARD
        BTutSegment segment23 = new BTutSegment();
        BTutHighlight highlight17 = new BTutHighlight(true);
        highlight17.setEntity(deck.get(3));
        segment23.setHighlight(highlight17);
        BTutTask task18 = new BTutTask(1);
        task18.setTargetEnt(deck.get(3));
        segment23.setTask(task18);
        BTutText text18 = new BTutText(standardSize, wCenter, topTextPos, 0, game.lang.getTranslation(175));
        segment23.setText(text18);
        playPage.segmentList.add(segment23);

        //SEGMENT24 PLACE THE CARD ON THE HIGHLIGHTED SPACE
        BTutSegment segment24 = new BTutSegment();
        BTutHighlight highlight18 = new BTutHighlight(false);
        // The final user placement, on index 2, fills the last index not already used by a wall or
        // another scripted move.
        highlight18.setBoardNum(2);
        segment24.setHighlight(highlight18);
        BTutTask task19 = new BTutTask(2);
        task19.setTargetSpace(2);
        segment24.setTask(task19);
        BTutText text19 = new BTutText(smallSize, wCenter, bottomTextPos, 0, game.lang.getTranslation(176));
        segment24.setText(text19);
        playPage.segmentList.add(segment24);

        //SEGMENT25 END LESSON
        BTutSegment segment25 = new BTutSegment();
        // The text is set to null explicitly, and the segment carries only task type 3. In the
        // basic tutorial, the matching closing segment also carries an AI move.
        segment25.setText(null);//no text for this segment
        BTutTask task20 = new BTutTask(3);
        segment25.setTask(task20);
        playPage.segmentList.add(segment25);


        //add the multi-segment page to the list
        pageList.add(playPage);


        //**************************** PAGE 1 **************************************
        BTutPage_Static statPage = new BTutPage_Static();
        // The clear page's text starts at -1000 like the basic tutorial's, and staticLoop moves
        // it.
        BTutText clearText = new BTutText(clearSize, -1000, hCenter, 255, game.lang.getTranslation(177));
        statPage.getTextList().add(clearText);
        statPage.setClearPage(true);//automatically flag as clear screen
        pageList.add(statPage);


        //**************************** PAGE 2 **************************************
        BTutPage_Static statPage1 = new BTutPage_Static();
        // Uses the same positions as the basic tutorial's closing page (945, 765 and 72 for a 1920
        // by 1080 window), with translations 178 to 180.
        BTutText clearText1 = new BTutText(clearSize, wCenter, (hCenter*7)/4, 0, game.lang.getTranslation(178));
        statPage1.getTextList().add(clearText1);
        BTutText clearText2 = new BTutText(plusSize, wCenter, (hCenter*17)/12, 0, game.lang.getTranslation(179));
        statPage1.getTextList().add(clearText2);
        BTutText clearText3 = new BTutText(standardSize, wCenter, (height*1)/15, 0, game.lang.getTranslation(180));
        statPage1.getTextList().add(clearText3);
        statPage1.setHasImage(true);
        BTutImage image = new BTutImage(game.manager.get("gfx_trophy_white.png", Texture.class),
                wCenter, (hCenter*4)/5, 330, 341, 1.5f, 0);
        statPage1.getImageList().add(image);
        pageList.add(statPage1);

        //copy every card's base hue/sat/val into its displayed colour
        int plSize = pageList.size();
        for(int p = 0; p<plSize; p++){
            if(pageList.get(p).isPlayPage()){
                deck = ((BTutPage_Play)pageList.get(p)).getDeck();
                int dSize = deck.size();
                for(c = 0; c<dSize; c++){
                    deck.get(c).getDispHSV().setH(deck.get(c).getMyHSV().getH());
                    deck.get(c).getDispHSV().setS(deck.get(c).getMyHSV().getS());
                    deck.get(c).getDispHSV().setV(deck.get(c).getMyHSV().getV());
                }
            }
        }
    }
    //*********************************************** end init special pieces tutorial ********************

    public int getCurPage() {
        return curPage;
    }

    /**
     * Returns the page from pageList without any extra check, so an index outside 0 to
     * pageList.size()-1 makes List.get throw IndexOutOfBoundsException.
     */
    public BTutPage getPage(int page){
        return pageList.get(page);
    }

    /**
     * Runs one frame of a static page. It lowers staticTimer, and for a clear page it either moves
     * the first text or, once the count falls below -10, restores the timer and returns true. For
     * a static page that is not flagged as clear, the timer still cycles but the method returns
     * false. curPage must index a BTutPage_Static, or the cast throws ClassCastException.
     */
    public boolean staticLoop(float deltaTime) {
        // The decrement is deltaTime squared divided by 5. A delta of 1 removes 0.2 and a delta of
        // 2 removes 0.8, so at a steady delta of 1, going from 70 to below -10 takes roughly 400
        // calls.
        boolean done = false;

        //advance static timer
        staticTimer -= ( (deltaTime)/5) * deltaTime;

        //screen transition(actually shift text)
        BTutPage_Static page = (BTutPage_Static)getPage(curPage);
        // The reset happens in the same call that detects the end, so the next call starts a new
        // slide from the left. On the finishing call the text is not moved and keeps its last
        // position.
        if(staticTimer < -10){
            staticTimer = staticTimer_setting;

            //a clear page is finished once its timer runs out
            if(page.isClearPage()){
                // A done result is produced only on the call that resets the timer.
                done = true;
            }
        }else{
            //still in between pages, keep on moving text if applicable
            if(page.isClearPage()){
                // Only the first text is moved. Each clear page built here has exactly one text,
                // so get(0) finds it.
                BTutText text = page.getTextList().get(0);
                //position it
                int buffer = (int) (400*SatureGame.getScale());
                // With a setting of 70, pause is (int)(70/4) = 17 and timeFlying is (int)((70 -
                // 17)/2) = 26, so the slide in, the hold and the slide out split the cycle.
                int pause = (int) (staticTimer_setting/4);
                int timer = (int) staticTimer;
                int timeFlying = (int) ( (staticTimer_setting-pause)/2 );
                int xPos;
                //still flying on by!
                if( staticTimer > staticTimer_setting/2 + pause/2){
                    timer = (int) (timer - staticTimer_setting/2);
                    timer = timer - pause/2;
                    // The float cast keeps the fraction; without it, (timeFlying -
                    // timer)/timeFlying would divide as ints and give only 0 or 1.
                    xPos = (int) (-buffer+(game.getWindowLong()/2+buffer)*( (float)(timeFlying-timer)/timeFlying) );
                }else if( staticTimer < staticTimer_setting/2 - pause/2){
                    // At a timer of 26 the factor is 0 and xPos is 960. At 0 it is 960 + 1360 =
                    // 2320, the width plus the buffer, and it keeps growing until the reset below
                    // -10.
                    xPos =  (int) (game.getWindowLong()/2 +(game.getWindowLong()/2+buffer)*( (float)(timeFlying-timer)/timeFlying) );
                }else{
                    //pausing at center
                    xPos = game.getWindowLong()/2;
                }
                // The new position is written into the page's own text object.
                text.setxPos(xPos);
            }
        }
        // This stays false for any static page that is not flagged as clear.
        return done;
    }

    /**
     * Returns the value set by hand in the builder rather than pageList.size(). See the totalPages
     * field.
     */
    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Stores the index without a range check and leaves staticTimer unchanged. A static page
     * entered right after another one therefore continues from the current countdown unless
     * staticLoop has just reset it.
     */
    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

}
