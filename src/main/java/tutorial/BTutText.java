/*
 * Describes one piece of text to draw: the string, an x/y position, an int alpha and the font to
 * use.
 */
package tutorial;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class BTutText {
    /**
     * A libGDX BitmapFont, not a number; getSize and setSize return and store this font.
     */
    BitmapFont size;
    String stringDisplayed;
    int xPos;
    int yPos;
    /**
     * Stored as a plain int; no range is enforced here.
     */
    int alpha;

    /**
     * Arguments come in the order font, X, Y, alpha, then the string last.
     */
    BTutText(BitmapFont sizeSet, int X, int Y, int alphaSet, String string){
        size = sizeSet;
        stringDisplayed = string;
        xPos = X;
        yPos = Y;
        alpha = alphaSet;
    }

    public String getStringDisplayed() {
        return stringDisplayed;
    }

    public int getxPos() {
        return xPos;
    }

    public int getyPos() {
        return yPos;
    }

    public void setStringDisplayed(String stringDisplayed) {
        this.stringDisplayed = stringDisplayed;
    }

    public void setxPos(int xPos) {
        this.xPos = xPos;
    }

    public void setyPos(int yPos) {
        this.yPos = yPos;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public BitmapFont getSize() {
        return size;
    }

    public void setSize(BitmapFont size) {
        this.size = size;
    }
}
