/*
 * Base page holding a list of texts, a list of segments and the index of the current segment; each
 * subclass sets playPage to mark its kind.
 */
package tutorial;

import java.util.ArrayList;
import java.util.List;

public class BTutPage {
    /**
     * BTutPage_Play sets this to true and BTutPage_Static to false.
     */
    boolean playPage;
    List<BTutText> textList;
    List<BTutSegment> segmentList;
    /**
     * Index into segmentList, starting at 0; setCurSegment does no range check.
     */
    int curSegment;

    BTutPage(){
        textList = new ArrayList<>(0);
        segmentList = new ArrayList<>(0);
        curSegment = 0;
    }

    public boolean isPlayPage() {
        return playPage;
    }

    public void setPlayPage(boolean playPage) {
        this.playPage = playPage;
    }

    public List<BTutText> getTextList() {
        return textList;
    }

    public void setTextList(List<BTutText> textList) {
        this.textList = textList;
    }

    /**
     * Returns the field itself, so segments are added by changing this list.
     */
    public List<BTutSegment> getSegmentList() {
        return segmentList;
    }

    public int getCurSegment() {
        return curSegment;
    }

    public void setCurSegment(int num){
        curSegment = num;
    }
}
