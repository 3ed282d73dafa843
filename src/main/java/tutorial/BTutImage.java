/*
 * Holds one tutorial picture: its texture, an integer position and size, a stretch factor, and an
 * alpha that is the only value setAlpha can change after construction.
 */
package tutorial;

import com.badlogic.gdx.graphics.Texture;

public class BTutImage {
    Texture myImage;
    int x;
    int y;
    int w;
    int h;
    float stretch;
    /**
     * 0 is invisible, 255 fully shown; the game fades it in.
     */
    int alpha;

    /**
     * Package-private, so only classes in the tutorial package can create these images.
     */
    BTutImage(Texture image, int X, int Y, int W, int H, float stretchSet, int alphaSet){
        myImage = image;
        x = X;
        y = Y;
        w = W;
        h = H;
        stretch = stretchSet;
        alpha = alphaSet;
    }

    public Texture getMyImage() {
        return myImage;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public float getStretch() {
        return stretch;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * No clamping here: callers keep alpha within 0 to 255.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
