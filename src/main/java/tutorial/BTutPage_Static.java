/*
 * Non-play page variant with flags for clearing, images and sliders, plus its own list of images.
 */
package tutorial;

import java.util.ArrayList;
import java.util.List;

public class BTutPage_Static extends BTutPage {
    boolean clearPage;
    /**
     * Public, unlike the other flags, so it can be read or written directly as well as through
     * isHasImage and setHasImage.
     */
    public boolean hasImage;
    boolean sliderPage;
    List<BTutImage> ImageList;

    /**
     * After the superclass builds its lists, every flag here starts false and the image list
     * starts empty.
     */
    BTutPage_Static(){
        playPage = false;
        clearPage = false;
        hasImage = false;
        sliderPage = false;
        ImageList = new ArrayList<>(0);
    }

    public boolean isClearPage() {
        return clearPage;
    }

    public void setClearPage(boolean clearPage) {
        this.clearPage = clearPage;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public List<BTutImage> getImageList() {
        return ImageList;
    }

    /**
     * Replaces the list reference, dropping the empty list made by the constructor.
     */
    public void setImageList(List<BTutImage> imageList) {
        ImageList = imageList;
    }

    public boolean isSliderPage() {
        return sliderPage;
    }

    public void setSliderPage(boolean sliderPage) {
        this.sliderPage = sliderPage;
    }
}
