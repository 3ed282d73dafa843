/*
 * Holds every user-facing string of the game in a two-row table indexed by language and message
 * id, and hands back the string for the currently selected language. The constructor only sizes
 * the table to 2 languages by 300 ids and selects row 0. bootTranslation then fills both rows pair
 * by pair, and it must run before lookups return text, because an unfilled cell is null.
 * getTranslation reads the cell at the current language and a caller-supplied id. setLanguage
 * switches which row every later lookup reads, and that index is the only state that changes after
 * setup.
 */
package helpers;

/**
 * Callers refer to messages only by numeric id, so each id assigned here is a fixed contract.
 * Moving a string to another id changes what every caller using that id displays, even if both
 * language rows are moved together.
 */
public class Languages {
    /**
     * Width of each language row. Valid message ids run from 0 to 299, and any id outside that
     * range, including a negative one, makes getTranslation throw ArrayIndexOutOfBoundsException.
     */
    int translationsCount;
    /**
     * Number of rows in the table. Row 0 holds the English strings and row 1 the Finnish ones, so
     * only language values 0 and 1 can be looked up.
     */
    int languagesCount;
    /**
     * Row index that getTranslation reads; it is the one field that changes after construction.
     */
    int language;
    /**
     * Indexed as translation[language][id]. A cell that no assignment reaches keeps the default
     * null that Java gives new array elements.
     */
    String[][] translation;

    /**
     * Only allocates and sets defaults, so the whole table is null until bootTranslation runs; a
     * lookup made before that call returns null rather than text.
     */
    public Languages() {
        // The counts must be set before the allocation below, because the array dimensions are
        // read from these fields; left at their default 0 they would produce rows with no cells at
        // all.
        translationsCount = 300;
        languagesCount = 2;
        language = 0; //English by default
        // Allocates languagesCount rows of translationsCount cells, here 2 by 300 = 600 cells,
        // each starting as null.
        translation = new String[languagesCount][translationsCount];
    }

    /**
     * Writes both rows with literal strings, assigning the English cell and then the Finnish cell
     * for the same id side by side. Each assignment simply overwrites its cell, so calling this
     * again restores the same values. Ids 0 through 243 and 280 through 282 are assigned, and the
     * order of the statements does not matter since each writes a distinct cell. Cells at any
     * other id stay null, so getTranslation returns null for them.
     */
    public void bootTranslation() {
        // Ids 0 to 3 are tutorial menu labels. The English word and its Finnish counterpart share
        // the same column in every pair below, which is what lets one setLanguage call switch
        // every label at once.
        translation[0][0] = "tutorial";
          translation[1][0] = "tutoriaali";
        translation[0][1] = "tutorials";
          translation[1][1] = "tutoriaalit";
        translation[0][2] = "begin";
          translation[1][2] = "aloita";
        translation[0][3] = "basics";
          translation[1][3] = "aluksi";

        // Ids 4 to 17 cover the mode, round-count and difficulty choices. Each option is one whole
        // cell, so a caller shows a choice by passing its id rather than assembling words.
        translation[0][4] = "special pieces";
          translation[1][4] = "lisäksi";
        translation[0][5] = "mortal vs machine";
          translation[1][5] = "kuolevainen v. kone";
        translation[0][6] = "mortal vs mortal";
          translation[1][6] = "kuolevainen v. kuolevainen";
        translation[0][7] = "start game";
          translation[1][7] = "pelaa";
        translation[0][8] = "rounds:";
          translation[1][8] = "kierrokset:";
        // The round options at ids 9 to 11 store the whole phrase per id in each language. For
        // example, id 10 is "best 2 of 3" in row 0 and "kaksi kolmesta" in row 1, so no numbers
        // are inserted at display time.
        translation[0][9] = "1 match";
          translation[1][9] = "yksi peli";
        translation[0][10] = "best 2 of 3";
          translation[1][10] = "kaksi kolmesta";
        translation[0][11] = "best 3 of 5";
          translation[1][11] = "kolme viidestä";
        translation[0][12] = "board options";
          translation[1][12] = "ominaisuudet";
        // Ids 13 to 17 are the computer difficulty heading followed by four levels in rising
        // order. The same four levels reappear later as short forms at ids 231 to 234.
        translation[0][13] = "ai difficulty";
          translation[1][13] = "koneen vaikeus";
        translation[0][14] = "novice";
          translation[1][14] = "aloittelija";
        translation[0][15] = "intermediate";
          translation[1][15] = "keskivaikea";
        translation[0][16] = "master";
          translation[1][16] = "mestari";
        translation[0][17] = "the chosen one";
          translation[1][17] = "ylivaltija";


        // Ids 18 to 30 are palette names. Some cells, such as ids 24 and 30, hold identical text
        // in both rows, so switching language leaves those labels unchanged.
        translation[0][18] = "palettes";
          translation[1][18] = "paletit";
        translation[0][19] = "all";
          translation[1][19] = "kaikki";
        translation[0][20] = "none";
          translation[1][20] = "ei mikään";
        translation[0][21] = "classic spectrum";
          translation[1][21] = "klassinen";
        translation[0][22] = "one vs many";
          translation[1][22] = "yksi v. monta";
        translation[0][23] = "monochromatic";
          translation[1][23] = "monokromaattinen";
        translation[0][24] = "noir";
          translation[1][24] = "noir";

        // Ids 25 to 28 are the four season palettes, followed by two contrast palettes at 29 and
        // 30.
        translation[0][25] = "spring";
          translation[1][25] = "kevät";
        translation[0][26] = "summer";
          translation[1][26] = "kesä";
        translation[0][27] = "autumn";
          translation[1][27] = "syksy";
        translation[0][28] = "winter";
          translation[1][28] = "talvi";
        translation[0][29] = "warm vs cool";
          translation[1][29] = "lämmin v. viileä";
        translation[0][30] = "cmy vs rgb";
          translation[1][30] = "cmy vs rgb";

        // Ids 31 to 43 name themed palettes and the special piece kinds. Id 35 ("da BOMB") and id
        // 42 ("bomb") are separate cells with different Finnish forms ("POMMI" and "pommi"), so
        // the id, not the English wording, decides which word appears.
        translation[0][31] = "cavern";
          translation[1][31] = "luola";
        translation[0][32] = "beach";
          translation[1][32] = "ranta";
        translation[0][33] = "gems";
          translation[1][33] = "jalokivet";
        translation[0][34] = "toys";
          translation[1][34] = "lelut";
        translation[0][35] = "da BOMB";
          translation[1][35] = "POMMI";
        translation[0][36] = "health food";
          translation[1][36] = "terveysruoka";
        translation[0][37] = "the splits";
          translation[1][37] = "jaetut";
        translation[0][38] = "pieces";
          translation[1][38] = "palat";
        translation[0][39] = "grayscale";
          translation[1][39] = "harmaa";
        translation[0][40] = "healing";
          translation[1][40] = "parannus";
        translation[0][41] = "wall";
          translation[1][41] = "seinä";
        translation[0][42] = "bomb";
          translation[1][42] = "pommi";
        translation[0][43] = "split";
          translation[1][43] = "jaettu";


        // Ids 44 to 47 form a frequency scale that runs from never to always.
        translation[0][44] = "never";
          translation[1][44] = "ei ikinä";
        translation[0][45] = "rare";
          translation[1][45] = "harvoin";
        translation[0][46] = "common";
          translation[1][46] = "usein";
        translation[0][47] = "always";
          translation[1][47] = "aina";
        // Ids 48 to 57 cover board size and wall count. Id 53 ("random") sits among the size
        // choices, and id 55 ("default") starts the wall count choices.
        translation[0][48] = "board";
          translation[1][48] = "lauta";
        translation[0][49] = "board size";
          translation[1][49] = "laudan koko";
        translation[0][50] = "small";
          translation[1][50] = "pieni";
        translation[0][51] = "medium";
          translation[1][51] = "keskikokoinen";
        translation[0][52] = "large";
          translation[1][52] = "iso";
        translation[0][53] = "random";
          translation[1][53] = "randomi";
        translation[0][54] = "wall count";
          translation[1][54] = "seinien määrä";
        translation[0][55] = "default";
          translation[1][55] = "perusasetus";
        translation[0][56] = "many";
          translation[1][56] = "enemmän";
        translation[0][57] = "tons";
          translation[1][57] = "paljon";
        // Ids 58 to 62 are skin names. Id 59 is the same in both rows, while id 61 ("classical")
        // shares its Finnish text "klassinen" with id 21.
        translation[0][58] = "skins";
          translation[1][58] = "taustan teema";
        translation[0][59] = "contemporary";
          translation[1][59] = "contemporary";
        translation[0][60] = "modern";
          translation[1][60] = "moderni";
        translation[0][61] = "classical";
          translation[1][61] = "klassinen";
        translation[0][62] = "ancient";
          translation[1][62] = "antiikki";
        // Ids 63 and 64 are credits headings. The rest of the credits run on in the three
        // assignments at 280 to 282, which sit far from the other ids but still fall inside the
        // 300-column width.
        translation[0][63] = "design and programming:";
          translation[1][63] = "suunnittelu ja ohjelmointi:";
        translation[0][64] = "sound and music:";
          translation[1][64] = "ääni ja musikki:";
        // Ids 280 to 282 are assigned here, between 64 and 65. They land in their own cells
        // regardless of where the statements appear, and every id from 244 to 279 stays null.
        translation[0][280] = "finnish translation:";
          translation[1][280] = "suomen kielen käännös:";
        translation[0][281] = "made with:";
          translation[1][281] = "tehty";
        translation[0][282] = "libgdx    robovm";
          translation[1][282] = "libgdx:lla ja robovm:lla";

        // Ids 65 and 66 finish the credits headings.
        translation[0][65] = "special thanks:";
          translation[1][65] = "kiitokset:";
        translation[0][66] = "in memoriam:";
          translation[1][66] = "muistoissa:";

        // Ids 67 to 132 are the basic tutorial script, one sentence or fragment per id, so each
        // tutorial step shows the cell at its own id.
        translation[0][67] = "sature is a board game of color";
          translation[1][67] = "sature on värilautapeli";
        translation[0][68] = "your objective is to darken and dull out your opponent's colors";
          translation[1][68] = "tehtäväsi on tummentaa ja hämärtää vastustajasi värejä";
        translation[0][69] = "and end the game with the brighter overall colors";
          translation[1][69] = "ja päästä pelin loppuun kirkkaiden värien kanssa";
        translation[0][70] = "your colors have white arrows on them";
          translation[1][70] = "sinun väreissäsi on valkoisia nuolia";
        translation[0][71] = "the computer's colors have black arrows";
          translation[1][71] = "vastustajasi väreissä on mustia nuolia";
        translation[0][72] = "tap this color to select it!";
          translation[1][72] = "koske tätä väriä valitaksesi sen";
        translation[0][73] = "tap here to place it on the board";
          translation[1][73] = "koske tähän laittaaksesi sen laudalle";
        translation[0][74] = "looks like the computer played a yellow...";
          translation[1][74] = "näyttää siltä, että tietokone pelasi keltaisen";
        translation[0][75] = "let's darken the computer's color";
          translation[1][75] = "tummennetaan tietokoneen väriä";
        translation[0][76] = "we need a color with an arrow that will point at the yellow";
          translation[1][76] = "tarvitsemme värin, jonka nuoli osoittaa keltaiseen";
        translation[0][77] = "tap this red";
          translation[1][77] = "koske tätä punaista";
        translation[0][78] = "place it here, next to the yellow";
          translation[1][78] = "aseta se tähän keltaisen viereen";
        translation[0][79] = "your red mixed the computer's yellow and turned it orange";
          translation[1][79] = "sinun punaisesi sekoittui tietokoneen keltaisen kanssa ja muutti sen oranssiksi";
        translation[0][80] = "it also darkened the computer's color";
          translation[1][80] = "se tummensi myös tietokoneen väriä";
        translation[0][81] = "the top slider indicates whose turn it is to play";
          translation[1][81] = "ylhäällä oleva osoitin kertoo kenen vuoro on pelata";
        translation[0][82] = "the bottom slider will move as the colors mix";
          translation[1][82] = "alhaalla oleva osoitin liikkuu kun värit sekoittuvat";
        translation[0][83] = "it reflects whoever has the brightest colors";
          translation[1][83] = "se näyttää kenellä on kirkkaimmat värit";
        translation[0][84] = "when it is on your side of the board you are winning!";
          translation[1][84] = "kun se on sinun puolellasi, olet voittamassa!";
        translation[0][85] = "the computer's blue has an arrow facing your red...";
          translation[1][85] = "tietokoneen sinisellä on nuoli joka osoittaa sinun punaistasi...";
        translation[0][86] = "you have two colors with arrows facing back to defend...";
          translation[1][86] = "sinulla on kaksi väriä joiden nuolet osoittavat takaisin päin puolustaen...";
        // Id 87 states an ordering rule of the game: placed colors mix first and defending colors
        // after. Only the text is stored here; the rule itself is not enforced by this class.
        translation[0][87] = "placed colors mix first, followed by any defending colors";
          translation[1][87] = "ensin muttuu asetettu pala ja sitä seuraa puolustavat värit";
        translation[0][88] = "some colors have no arrows to make mixes";
          translation[1][88] = "joissain väreissä ei ole nuolia, joilla tehdä sekoituksia";
        translation[0][89] = "colors with squares have no arrows to make mixes";
          translation[1][89] = "väreissä, joissa on neliöitä, ei ole nuolia, joilla tehdä sekoituksia";
        translation[0][90] = "select your defenseless color";
          translation[1][90] = "valitse suojaton värisi";
        translation[0][91] = "select your defenseless square color";
          translation[1][91] = "valitse suojaton neliö väri";
        translation[0][92] = "place it where it will be safe from harm";
          translation[1][92] = "aseta se jonnekkin, missä se on turvassa sekoitukselta";
        translation[0][93] = "the computer's arrowless colors won't be so lucky";
          translation[1][93] = "tietokoneen nuolettomat värit eivät ole yhtä onnekkaita";
        translation[0][94] = "great!";
          translation[1][94] = "hyvä!";
        translation[0][95] = "when it comes to mixing not every play is created equal";
          translation[1][95] = "sekoitusten suhteen, jokainen peli ei ole tasavertainen";
        // Id 96 opens the colour wheel explanation. Id 190 holds the same English sentence but
        // different Finnish wording ("kurkistaaksesi" rather than "nähdäksesi"), so the two ids
        // are not interchangeable in row 1.
        translation[0][96] = "swipe down on the board to peek at the color wheel";
          translation[1][96] = "pyyhkäise alaspäin laudalla nähdäksesi väriympyrän";
        translation[0][97] = "a color's hue is its position around the color wheel";
          translation[1][97] = "värin sävy on sen kohta väriympyrässä";
        translation[0][98] = "how much one color darkens another depends on each color's hue";
          translation[1][98] = "kuinka paljon yksi väri tummentaa toista riippuu niiden sävyistä";
        // Ids 99 to 101 read in order as one statement split across cells: "the further around the
        // wheel...", then "darkened", then "...the better the play". Showing only one of them
        // gives a fragment.
        translation[0][99] = "the further around the wheel one color is from another...";
          translation[1][99] = "mitä kauempana ne ovat toisistaan väriympyrässä...";
        translation[0][100] = "darkened";
          translation[1][100] = "tummenettu";
        translation[0][101] = "...the better the play";
          translation[1][101] = "...sitä parempi peli";

        // Ids 102 and 103 pair the same way. The trailing and leading ellipses show that each cell
        // continues into the next.
        translation[0][102] = "colors closer on the color wheel to their target...";
          translation[1][102] = "värit, jotka ovat lähempänä toisiaan väriympyrässä...";
        translation[0][103] = "...will not be as effective";
          translation[1][103] = "...eivät toimi yhtä hyvin";
        translation[0][104] = "dull and dark colors don't have much color left in them";
          translation[1][104] = "harmaissa ja tummissa väreissä ei ole paljon väriä jäljellä";
        translation[0][105] = "so they will have little to no effect";
          translation[1][105] = "joten ne toimivat vain vähän tai ei ollenkaan";
        translation[0][106] = "even if their hue is on the opposite side of the wheel";
          translation[1][106] = "vaikka niiden sävy olisi toisella puolella väriympyrässä";
        translation[0][107] = "swipe up to go back to the game";
          translation[1][107] = "pyyhkäise ylös päästäksesi takaisin peliin";
        // Ids 108 to 128 are a guided demonstration. Each step has its own id for the piece to
        // tap, where to place it, and the explanation of the result, in that order.
        translation[0][108] = "let's test some of these colors against the identical yellows";
          translation[1][108] = "kokeillaan näitä värejä samanvärisiä keltaisia vastaan";
        translation[0][109] = "tap this blue";
          translation[1][109] = "kosketa tätä sinistä";
        translation[0][110] = "place it here and watch what happens";
          translation[1][110] = "aseta se tähän ja katso mitä tapahtuu";
        translation[0][111] = "the blue is very bright and of the opposite hue from the yellow";
          translation[1][111] = "sininen on todella kirkas ja vastakkaista sävyä keltaisen kanssa";
        translation[0][112] = "so it made for a great mix and moved the slider towards you";
          translation[1][112] = "joten se sekoittui hyvin ja toi osoittimen lähemmäs sinua";
        translation[0][113] = "tap this darker blue";
          translation[1][113] = "kosketa tätä tummempaa sinistä";
        translation[0][114] = "place it here";
          translation[1][114] = "aseta se tähän ";
        translation[0][115] = "it is the same hue as the last blue, but not as bright";
          translation[1][115] = "se on samaa sävyä kuin aiempi sininen, mutta ei yhtä tumma";
        translation[0][116] = "so it made for a mediocre mix";
          translation[1][116] = "joten se sekoittui vain osittain";
        translation[0][117] = "tap this bright green";
          translation[1][117] = "kosketa tätä kirkasta vihreää";
        translation[0][118] = "although the green is closer to yellow in hue than blue";
          translation[1][118] = "vaikka vihreä on lähempänä keltaista sävyltään";
        translation[0][119] = "it was bright enough to still create a mediocre mix";
          translation[1][119] = "se oli tarpeeksi kirkas sekoittuakseen vähän";
        translation[0][120] = "tap this yellow-green";
          translation[1][120] = "kosketa tätä kelta-vihreää";
        translation[0][121] = "you know the drill";
          translation[1][121] = "tiedät mitä tehdä";
        translation[0][122] = "the green and yellow-green's hues are so close";
          translation[1][122] = "vihreän ja kelta-vihreän säävyt ovat niin lähellä toisiaan";
        translation[0][123] = "that the mix was not very effective";
          translation[1][123] = "että sekoitus on erittäin pieni";
        // Ids 124 to 126 run the final demonstration step, and ids 127 to 132 are closing messages
        // for the basic tutorial.
        translation[0][124] = "tap this black piece";
          translation[1][124] = "kosketa tätä mustaa palaa";
        translation[0][125] = "one... more... time...";
          translation[1][125] = "vielä... yhden... kerran...";
        translation[0][126] = "the black piece had no color left to affect the yellow";
          translation[1][126] = "mustalla palalla ei ollut yhtään väriä jälkellä, millä sekoittua keltaiseen";
        translation[0][127] = "nice!";
          translation[1][127] = "hienoa!";
        translation[0][128] = "try out what you've learned against the computer!";
          translation[1][128] = "kokeile mitä opit tietokonetta vastaan!";
        translation[0][129] = "awesome!";
          translation[1][129] = "upeaa!";
        // Ids 130 to 132 are the closing screen. The message is split over three cells, so each
        // line is fetched separately.
        translation[0][130] = "congratulations!";
          translation[1][130] = "onnea!";
        translation[0][131] = "you finished the tutorial";
          translation[1][131] = "läpäisit tutoriaalin";
        translation[0][132] = "now grab a friend or try your hand against the computer!";
          translation[1][132] = "pyydä kaveria mukaan tai kokeile tietokonetta vastaan!";

        // Ids 133 to 141 are in-game and result labels. Several are fragments rather than full
        // sentences, such as id 139 "won of" and id 140 "played", so any text built from them
        // depends on how the caller joins them with numbers.
        translation[0][133] = "round";
          translation[1][133] = "kierros";
        translation[0][134] = "generating board";
          translation[1][134] = "luodaan lautaa";
        translation[0][135] = "(tap to continue)";
          translation[1][135] = "(koske jatkaaksesi)";
        translation[0][136] = "player rating:";
          translation[1][136] = "pelaajan luokitus";
        translation[0][137] = "game";
          translation[1][137] = "peli";
        // Ids 137 and 138 give a singular and a plural form, with Finnish "peli" and "peliä". The
        // caller picks the id by count, since no pluralising happens here.
        translation[0][138] = "games";
          translation[1][138] = "peliä";
        translation[0][139] = "won of";
          translation[1][139] = "voitettu";
        translation[0][140] = "played";
          translation[1][140] = "pelatusta";
        translation[0][141] = "game win streak (longest streak:";
          translation[1][141] = "voittoputki (pisin putki:";

        // Ids 142 to 156 are pause-menu and settings labels. Ids 148 and 149 are the on/off
        // values, which read "kyllä" and "ei" in row 1.
        translation[0][142] = "quit to menu";
          translation[1][142] = "poistu menuun";
        translation[0][143] = "back to game";
          translation[1][143] = "takaisin peliin";
        translation[0][144] = "drag on board";
          translation[1][144] = "vedä lautaa alaspäin";
        translation[0][145] = "to see color wheel";
          translation[1][145] = "nähdäksesi väriympyrän";
        translation[0][146] = "settings";
          translation[1][146] = "asetukset";
        translation[0][147] = "color blind mode:";
          translation[1][147] = "värisokea asetus:";
        // Id 149 ("off") and id 242 ("no") both read "ei" in row 1 but are separate cells, so
        // editing one leaves the other unchanged.
        translation[0][148] = "on";
          translation[1][148] = "kyllä";
        translation[0][149] = "off";
          translation[1][149] = "ei";
        translation[0][150] = "color wheel pop up:";
          translation[1][150] = "väriympyrä asettaessa:";
        translation[0][151] = "player one color:";
          translation[1][151] = "pelaaja yksi väri:";
        translation[0][152] = "white";
          translation[1][152] = "valkoinen";
        translation[0][153] = "black";
          translation[1][153] = "musta";
        translation[0][154] = "music:";
          translation[1][154] = "musiikki:";
        translation[0][155] = "sound:";
          translation[1][155] = "ääni:";
        translation[0][156] = "language:";
          translation[1][156] = "kieli:";

        // Ids 157 to 185 are the special pieces tutorial and its closing tips, again one step or
        // fragment per id.
        translation[0][157] = "special pieces have unique powers";
          translation[1][157] = "erityispaloilla on uniikkeja voimia";
        translation[0][158] = "this grayscale piece does not have a hue";
          translation[1][158] = "tällä harmaaskaala palalla ei ole sävyä";
        translation[0][159] = "it will always mix as if it had a hue on the opposite side of the wheel";
          translation[1][159] = "se sekoittuu aina, niin kuin silä olisi väriympyrän tosella puolella oleva sävy";
        translation[0][160] = "grayscale pieces still weaken as they get darker";
          translation[1][160] = "harmaaskaala värit silti heikontuvat kun ne tummuvat";
        translation[0][161] = "tap the grayscale piece";
          translation[1][161] = "koske harmaaskaala palaa";
        // Id 162 repeats the text of id 73 in both rows. It still has its own cell, so the two can
        // be changed independently.
        translation[0][162] = "tap here to place it on the board";
          translation[1][162] = "koske tähän laittaaksesi sen laudalle";
        translation[0][163] = "split pieces feature two colors";
          translation[1][163] = "jateuissa väreissä on kaksi väriä";
        translation[0][164] = "each side has its own hue but they share the same brightness";
          translation[1][164] = "molemmilla puolilla on oma sävy, mutta sama kirkkaus";
        translation[0][165] = "tap the split piece";
          translation[1][165] = "koske jaettua palaa";
        // Id 166 and id 114 read "place it here", but row 1 at id 114 has a trailing space and id
        // 166 does not. Swapping the ids alters spacing in Finnish.
        translation[0][166] = "place it here";
          translation[1][166] = "aseta se tähän";
        translation[0][167] = "this bomb will tick down every turn";
          translation[1][167] = "pommin aika vähenee joka vuorolla";
        translation[0][168] = "if it reaches zero it will explode and blacken pieces it points at";
          translation[1][168] = "jos se menee nollaan, se räjähtää ja mustentaa palat joita se osoittaa";
        translation[0][169] = "tap the bomb";
          translation[1][169] = "koske pommia";
        translation[0][170] = "set it up here";
          translation[1][170] = "aseta se tänne";
        translation[0][171] = "wall pieces block off spaces";
          translation[1][171] = "seinäpalat blokkaavat";
        translation[0][172] = "tap the wall";
          translation[1][172] = "koske seinää";
        translation[0][173] = "take this space to force the computer to play by your bomb";
          translation[1][173] = "ota tämä kohta ja pakota tietokone asettamaan pommin viereen";
        translation[0][174] = "healing pieces restore brightness and saturation";
          translation[1][174] = "parantajapalat palauttavat kirkkautta";
        translation[0][175] = "tap the healing piece";
          translation[1][175] = "koske parantajapalaa";
        translation[0][176] = "place here to heal your pieces and watch as the bomb triggers";
          translation[1][176] = "aseta se tähän parantamaan palasi ja katso kun pommi laukeaa";
        translation[0][177] = "cool!";
          translation[1][177] = "siistiä!";
        translation[0][178] = "you've done it";
          translation[1][178] = "hyvin tehty";
        translation[0][179] = "your training is complete";
          translation[1][179] = "harjoittelu on ohi";
        translation[0][180] = "go to 'board options' to try out special pieces";
          translation[1][180] = "mene 'laudan asetukset' ja kokeile erikoispaloja";
        // Ids 181 to 185 are short strategy statements about the special pieces; each is one
        // complete sentence in its own cell.
        translation[0][181] = "paying attention to your opponent's colors can be as important as your own";
          translation[1][181] = "vastustajan väreihin huomiota kiinnittäminen voi olla yhtä tärkeää kuin omiin";
        translation[0][182] = "bombs won't ever trigger if they are placed too late in a round";
          translation[1][182] = "pommit eivät laukea koskaan jos ne asetetaan liian myöhään kierroksella";
        translation[0][183] = "healing pieces and bombs are invulnerable";
          translation[1][183] = "parantajapalat ja pommit ovat vahingoittamattomia";
        translation[0][184] = "grayscale pieces are super effective and super vulnerable to all colors";
          translation[1][184] = "harmaaskaalapalat ovat todella toimivia, mutta myös haavoittuvia hyökkäyksistä";
        translation[0][185] = "blackened pieces may as well be walls, unless healed";
          translation[1][185] = "mustat palat oivat yhtä hyvin olla seiniä jos niitä ei paranneta";


        // Ids 186 to 198 are standalone tips, each a full sentence, so any one id can be shown
        // without its neighbours.
        translation[0][186] = "sature uses a RGB color wheel instead of the RBY one commonly taught in schools";
          translation[1][186] = "sature käyttää RGB väriympyrää RBY'n sijaan, vaikka RBY on yleisemmin opetettu kouluissa";
        translation[0][187] = "swipe down at the end of a round to reveal hex codes for the game palette";
          translation[1][187] = "pyyhkäise alaspäin kierroksen lopussa paljastaaksesi peli paletin koodit";
        translation[0][188] = "great plays often put pieces where your opponent can't reach";
          translation[1][188] = "parhaat siirrot on paikkoihin mihin vastustajasi ei yllä";
        translation[0][189] = "don't be afraid to go on the offensive, playing only defensively will not work";
          translation[1][189] = "älä pelkää hyökätä, pelkkä puolustaminen ei tule toimimaan";
        // Id 190 repeats the English of id 96 but with its own Finnish wording.
        translation[0][190] = "swipe down on the board to peek at the color wheel";
          translation[1][190] = "pyyhkäise alaspäin laudalla kurkistaaksesi väriympyrään";
        translation[0][191] = "swipe up on the board to hide all the colors' arrows";
          translation[1][191] = "pyyhkäise ylös piilottaaksesi värien nuolet";
        translation[0][192] = "sature originally featured squares with 8 arrows instead of hexes with 6";
          translation[1][192] = "saturessa oli aluksi neliöitä joissa oli 8 nuolta, kuusikulmioiden joissa on 6 nuolta, sijasta";
        translation[0][193] = "sature is available on desktop, android, and ios";
          translation[1][193] = "sature on pc:lle, androidille ja iosille";
        translation[0][194] = "many palettes begin with a dull, weaker column and a brighter, stronger column";
          translation[1][194] = "useat paletit alkavat harmahtavalla, heikommalla palalla ja kirkkaamalla, vahvemmalla palalla";
        translation[0][195] = "you can tap to select colors or drag them to get them on the board";
          translation[1][195] = "voit valita palan koskettamalla tai vetämällä laudalle";
        translation[0][196] = "tap the gear in the menu to toggle your arrow color, color blind mode, and more";
          translation[1][196] = "kosketa mutteria menussa vaihtaaksesi nuolien väriä, saadaksesi värisokea asetuksen ja muuta";
        translation[0][197] = "tap the icon in the bottom right at the end of a game to capture a screenshot";
          translation[1][197] = "kosketa merkkiä oikeassa alakulmassa pelin lopussa ottaaksesi kuvakaappauksen";
        translation[0][198] = "each palette requires fresh strategies because of the colors' new relationships";
          translation[1][198] = "jokainen paletti vaatii uusia strategioita, koska kaikilla väreillä on erilaiset suhteet";

        // Ids 199 to 208 form a heading followed by a list of feature lines. Each line continues
        // the heading at id 199, so the Finnish list items are verb phrases that follow "osta
        // täysi versio ja voit".
        translation[0][199] = "purchase the full version to";
          translation[1][199] = "osta täysi versio ja voit";
        translation[0][200] = "unlock new features";
          translation[1][200] = "avata uusia ominaisuuksia";
        translation[0][201] = "support the developer";
          translation[1][201] = "tukea pelin tekijää";
        translation[0][202] = "get beautiful palettes";
          translation[1][202] = "saada kauniita paletteja";
        translation[0][203] = "change the board size";
          translation[1][203] = "muuttaa laudan kokoa";
        translation[0][204] = "play with different skins";
          translation[1][204] = "saada uusia teemoja";
        translation[0][205] = "get the explosive bomb piece";
          translation[1][205] = "saada räjähtävän pommi-palan";
        translation[0][206] = "use dual color split pieces";
          translation[1][206] = "käyttää kaksintaistelun jaettuja paloja";
        translation[0][207] = "unlock healing pieces";
          translation[1][207] = "avata parantavia paloja";
        translation[0][208] = "get the grayscale piece";
          translation[1][208] = "saada harmaaskaala palan";
        // Ids 209 to 215 carry one paragraph split across consecutive cells. Each row breaks the
        // paragraph at its own points, so a single id's two cells need not hold the same words;
        // only the run of ids read in order gives the whole text.
        translation[0][209] = "purchasing the full version of";
          translation[1][209] = "täyden version ostaminen";
        translation[0][210] = "sature adds replay value";
          translation[1][210] = "lisää 5 erikoispalaa,";
        translation[0][211] = "by unlocking 5 special pieces,";
          translation[1][211] = "16 teemallista aloituspalettia,";
        translation[0][212] = "16 themed starting palettes,";
          translation[1][212] = "5 taustan teemaa";
        translation[0][213] = "5 alternative skins, and new board sizes";
          translation[1][213] = "ja uuden laudan koon";
        translation[0][214] = "you will also be helping the developer";
          translation[1][214] = "autat myös tekijää tekemään";
        translation[0][215] = "continue making games";
          translation[1][215] = "lisää pelejä";
        translation[0][216] = "buy full version";
          translation[1][216] = "osta täysi versio";
        translation[0][217] = "[restore purchase]";
          translation[1][217] = "[palauta ostos]";
        translation[0][218] = "youtube preview of features";
          translation[1][218] = "esikatselu youtubessa";
        translation[0][219] = "tap to unlock these features";
          translation[1][219] = "kosketa avataksesi nämä ominaisuudet";
        // Ids 220 to 226 are the thank-you screen, again split across consecutive cells. Id 224
        // reads "board options" like id 12 but has a different Finnish form ("laudan asetuksia"
        // against "ominaisuudet").
        translation[0][220] = "thank you!";
          translation[1][220] = "kiitos!";
        translation[0][221] = "you're swell,";
          translation[1][221] = "olet mahtava,";
        translation[0][222] = "pat yourself on the back";
          translation[1][222] = "taputa itseäsi selälle";
        translation[0][223] = "then go fiddle with your new";
          translation[1][223] = "ja mene kokeilemaan uusia";
        translation[0][224] = "board options";
          translation[1][224] = "laudan asetuksia";
        translation[0][225] = "or take a gander at the";
          translation[1][225] = "tai vilkaise";
        translation[0][226] = "special pieces tutorial";
          translation[1][226] = "erikoispalatutoriaalia";


        // Ids 227 to 239 are leaderboard and achievement labels. Id 228 names the GameCenter
        // service in both rows.
        translation[0][227] = "leaderboard and achievements";
          translation[1][227] = "saavutukset ja parhaimmat";
        translation[0][228] = "require logging into GameCenter";
          translation[1][228] = "vaativat GameCenteriin kirjautumista";
        translation[0][229] = "achievements";
          translation[1][229] = "saavutukset";
        translation[0][230] = "leaderboard";
          translation[1][230] = "parhaimmat";
        // Ids 231 to 234 are compact difficulty names for tight layouts. Row 1 shortens them with
        // a trailing period, for example "aloit." against the full "aloittelija" at id 14.
        translation[0][231] = "novice";
          translation[1][231] = "aloit.";
        translation[0][232] = "interm.";
          translation[1][232] = "keskv.";
        translation[0][233] = "master";
          translation[1][233] = "mstr.";
        translation[0][234] = "chosen";
          translation[1][234] = "yliva.";
        translation[0][235] = "wins";
          translation[1][235] = "voitot";
        translation[0][236] = "won";
          translation[1][236] = "voitettu";
        translation[0][237] = "mod";
          translation[1][237] = "muutin";
        translation[0][238] = "totals";
          translation[1][238] = "kaikkien aikojen";
        translation[0][239] = "rating:";
          translation[1][239] = "luokitus:";

        // Ids 240 to 243 are the colour-blind prompt: a question, the two answers, and a
        // confirmation.
        translation[0][240] = "are you color blind?";
          translation[1][240] = "oletko värisokea?";
        translation[0][241] = "yes";
          translation[1][241] = "joo";
        // Id 242 duplicates the Finnish text of id 149.
        translation[0][242] = "no";
          translation[1][242] = "ei";
        translation[0][243] = "color blind mode activated";
          translation[1][243] = "värisokea asetus aktivoitu";
    }

    /**
     * Indexes the row chosen by language, then the column id. For example, getTranslation(94)
     * returns "great!" with language 0 and "hyvä!" with language 1. There is no bounds check: an
     * id outside 0 to 299, or a language other than 0 or 1, throws ArrayIndexOutOfBoundsException.
     * An in-range id that bootTranslation never assigned, or any id before bootTranslation runs,
     * returns null.
     */
    public String getTranslation(int id) {
        return translation[language][id];
    }

    /**
     * Returns the current row index, which is 0 unless setLanguage has changed it.
     */
    public int getLanguage() {
        return language;
    }

    /**
     * Stores the index without checking it, so an out-of-range value is accepted here and fails
     * only at the next getTranslation call. The change affects every later lookup, but strings
     * already fetched keep their old language, so text held elsewhere must be fetched again to
     * switch.
     */
    public void setLanguage(int language) {
        this.language = language;
    }
}
