/*
 * Builds a fixed catalog of seventeen colour palettes for card decks and exposes it through
 * getters, along with a list of integer name values and a list of on/off flags that line up with
 * it by index. Each palette is a list of exactly two decks, and each deck is a list of CardPalette
 * entries. Many palettes put the same deck list in both slots. The constructor has to run
 * bootPalettes before it fills the flags, because the flag count comes from the palette count. One
 * random hue, picked on each build, seeds the second and third palettes.
 */
package helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DeckPalettes {

    /**
     * Indexed by palette, then by deck slot (0 or 1), then by card entry. Each block in
     * bootPalettes appends exactly one palette here and one value to paletteNames, so index i in
     * both lists refers to the same palette.
     */
    List<List<List<CardPalette>>> paletteList;
    /**
     * One integer per palette, appended in the same order as paletteList.
     */
    List<Integer> paletteNames;
    /**
     * One flag per palette, all starting true. Only the constructor fills it, so calling
     * bootPalettes again rebuilds the other two lists but leaves this one at its old size.
     */
    List<Boolean> paletteOn;
    Languages lang;

   /**
    * Stores the language setting, builds the catalog, then switches every palette on.
    */
   public DeckPalettes(Languages langSet){
       paletteOn = new ArrayList<Boolean>(0);
       lang = langSet;
        bootPalettes();
       // Runs after bootPalettes because paletteList is null until that call creates it; 17
       // palettes give 17 true flags.
       for(int p=0; p < paletteList.size(); p++){
           paletteOn.add(true);
       }
    }

    public void bootPalettes(){
        paletteList = new ArrayList<List<List<CardPalette>>>(0);
        paletteNames = new ArrayList<Integer>(0);


        // A new Random is made on each build, so every call to bootPalettes can produce a
        // different hue for palettes 1 and 2.
        Random randGen = new Random();
        // nextFloat returns a value in [0, 1), so the cast gives 0 to 359; for example 0.5 gives
        // 180 and 0.999 gives 359.
        int randomHue =  (int) (randGen.nextFloat() * 360);


        ///////////////////////////////////
        // Palette 0
        paletteNames.add(21);                   //name


        List<CardPalette> deck = new ArrayList<CardPalette>(0);
        CardPalette cPalette = new CardPalette(0, -1, 0, 359);           //base card
        deck.add(cPalette);
        List<List<CardPalette>> palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        // Adding the same deck object twice means both slots refer to one list, so editing the
        // cards of one slot also changes the other.
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        //mono - complementary (Palette 1)
        paletteNames.add(22);
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        // Passes the random hue as both the third and the fourth argument, while the second deck
        // passes the pair 0 and 360.
        cPalette = new CardPalette(0, -1, randomHue, randomHue);           //base card
        deck.add(cPalette);
        palette.add(deck);

        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, -1, 0, 360);           //any hue
        deck.add(cPalette);
        palette.add(deck);

        paletteList.add(palette);


        ///////////////////////////////////
        //mono or complementary (Palette 2)
        //just complimentary
        paletteNames.add(23);
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        // The third argument sits 10 below the random hue, so it goes negative when the hue is
        // under 10; with randomHue 5 this passes -5 and 5.
        cPalette =new CardPalette(0, -1,  randomHue - 10,  randomHue );           //base card
        deck.add(cPalette);
        palette.add(deck);

        deck = new ArrayList<CardPalette>(0);
        // Shifts the hue half a turn and takes it modulo 360 to keep it in 0 to 359, so 5 becomes
        // 185 and 200 becomes 20. Palette 1 has already used the unshifted value, so this step has
        // to stay after it.
        randomHue = (randomHue + 180) % 360;
        // With randomHue 5 this deck gets 175 and 185, which lie opposite the -5 and 5 of the
        // first deck.
        cPalette = new CardPalette(0, -1,  randomHue - 10, randomHue );     //complement
        deck.add(cPalette);
        palette.add(deck);
        paletteList.add(palette);


        ///////////////////////////////////
        // tracks (white and black)  (Palette 3)
        paletteNames.add(24);
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, -1, 0, 0);  //white
        // Marks the entry with special code 1; palette 7 uses the same code on its first entry.
        cPalette.setSpecial(1);
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        // early computer - pastels (Palette 4)
        paletteNames.add(25);

        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, 95, 90, 150);         //greens

        deck.add(cPalette);
        cPalette = new CardPalette(0, 95, 300, 360);         //pinks

        deck.add(cPalette);
        cPalette = new CardPalette(0, 65, 180, 240);          //blues

        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        // dust - pastels (Palette 5)
        paletteNames.add(26);

        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, -1, 40, 60);         //yellows
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1, 60, 120);         //greens
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1, 180, 240);          //blues
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);


        ///////////////////////////////////
        // Disneyland - pastels (Palette 6)
        paletteNames.add(27);

        deck = new ArrayList<CardPalette>(0);
        // The pair -30 and 0 has a negative third argument, like palette 8 and like palette 2 when
        // its random hue is low.
        cPalette = new CardPalette(0, -1, -30, 0);          //reds
        deck.add(cPalette);
        cPalette = new CardPalette(0, 70, 200, 210);          //blues
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1, 0, 30);          //oranges
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1, 30, 60);          //yellows
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        // mono or complementary (grey/black)  (Palette 7)
        paletteNames.add(28);
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, -1, 0, 0);           //white
        cPalette.setSpecial(1);
        deck.add(cPalette);
        // The pair 165 and 255 is fixed and does not depend on the random hue.
        cPalette = new CardPalette(0, -1,  165, 255 );       //the complement
        deck.add(cPalette);
        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        // near complementary (Palette 8)
        paletteNames.add(29);                   //name
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        cPalette =new CardPalette(0, -1,  -30, 90 );           //base card
        deck.add(cPalette);
        palette.add(deck);

        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, -1,  150, 270 );         //complement
        deck.add(cPalette);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        //triad - complementary (Palette 9)
        paletteNames.add(30);
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        // Palette 9 gives each slot three single-value entries that are 120 apart: 300, 60 and 180
        // here, and 0, 120 and 240 in the second deck, which puts the two decks 60 apart from each
        // other.
        cPalette =new CardPalette(0, -1,  300, 300 );
        deck.add(cPalette);

        cPalette = new CardPalette(0, -1,  60, 60 );
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1,  180, 180 );
        deck.add(cPalette);
        palette.add(deck);
        // A new list starts here, so unlike most palettes the two slots of palette 9 hold
        // different decks.
        deck = new ArrayList<CardPalette>(0);
        cPalette =new CardPalette(0, -1,  0, 0);
        deck.add(cPalette);

        cPalette = new CardPalette(0, -1,  120, 120 );
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1,  240, 240);
        deck.add(cPalette);

        palette.add(deck);


        paletteList.add(palette);
///////////////////////////////////
        // Dull Colors Goth (Palette 10)
        paletteNames.add(31);                   //name
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, 45, 180, 270);          //drab blues
        deck.add(cPalette);
        cPalette = new CardPalette(0, 95, 30, 60);          //yellows
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

        ///////////////////////////////////
        // Dull Colors Goth (Palette 11)
        paletteNames.add(32);                   //name
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, 95, 180, 260);          //blues //teal
        deck.add(cPalette);
        cPalette = new CardPalette(0, 65, 30, 60);          //yellows
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

      ///////////////////////////////////
        // Pinks  (Palette 12)
        paletteNames.add(33);                   //name
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, 95, 280, 320);          //pinks
        deck.add(cPalette);
        cPalette = new CardPalette(0, 95, 60, 180);          //yellows - greens
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);


        ///////////////////////////////////
        // Obama Flag Colors  (Palette 13)
        paletteNames.add(34);                   //name
        deck = new ArrayList<CardPalette>(0);
        cPalette = new CardPalette(0, 95, -10, 10);          //reds
        deck.add(cPalette);
        cPalette = new CardPalette(0, 95, 50, 70);          //yellows
        deck.add(cPalette);
        cPalette = new CardPalette(0, 95, 230, 250);          //blues
        deck.add(cPalette);

        palette = new ArrayList<List<CardPalette>>(0);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);


        ///////////////////////////////////
        // rainbow   (Palette 14)
        paletteNames.add(35);                   //name
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        cPalette =new CardPalette(0, 95,  0, 359);           //any hue
        deck.add(cPalette);

        cPalette = new CardPalette(0, 95,  0, 359);           //any hue
        deck.add(cPalette);
        cPalette = new CardPalette(0, 95,  0, 359);           //any hue, special
        // Only this third entry gets special code 4; the other two entries have the same arguments
        // but no code set here.
        cPalette.setSpecial(4);
        deck.add(cPalette);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);



        ///////////////////////////////////
        // sensuous mono (classical greek)   (Palette 15)
        paletteNames.add(36);                   //name
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        cPalette =new CardPalette(0, 75,  0, 359);           //any hue
        deck.add(cPalette);

        cPalette = new CardPalette(0, 75,  0, 359);           //any hue
        deck.add(cPalette);
        // Unlike the two entries above it, this one passes 100 and the pair 0 and 1, and it
        // carries special code 2.
        cPalette = new CardPalette(0, 100,  0, 1);           //special
        cPalette.setSpecial(2);
        deck.add(cPalette);
        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);


        ///////////////////////////////////
        // post modernist     (Palette 16)
        paletteNames.add(37);                   //name
        palette = new ArrayList<List<CardPalette>>(0);

        deck = new ArrayList<CardPalette>(0);
        cPalette =new CardPalette(0, -1,  0, 359);           //any hue
        deck.add(cPalette);
        cPalette = new CardPalette(0, -1,  0, 359);           //any hue, special
        // Special code 5 goes on the second of the two otherwise identical entries.
        cPalette.setSpecial(5);
        deck.add(cPalette);

        palette.add(deck);
        palette.add(deck);
        paletteList.add(palette);

    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it changes the catalog held
     * by this object.
     */
    public List<List<List<CardPalette>>> getPaletteList() {
        return paletteList;
    }
    /**
     * The live list of name values, index-aligned with getPaletteList.
     */
    public List<Integer> getPaletteNames() {
        return paletteNames;
    }

    /**
     * The live flag list. Setting an element changes the flag that every holder of this object
     * sees, and its length stays at the count taken in the constructor.
     */
    public List<Boolean> getPaletteOn() {
        return paletteOn;
    }
}
