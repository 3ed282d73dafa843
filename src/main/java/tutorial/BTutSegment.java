/*
 * One step of a page, bundling a task with an optional highlight, text, AI play and image.
 */
package tutorial;

public class BTutSegment {
    BTutTask task;
    BTutHighlight highlight;
    BTutText text;
    BTutAIPlay aiPlay;
    BTutImage image;

    /**
     * Only task gets a default, a BTutTask numbered -1; highlight, text, aiPlay and image start
     * null, so readers must check for null.
     */
    BTutSegment(){
        task = new BTutTask(-1);
        highlight = null;
        text = null;
        aiPlay = null;
        image = null;
    }

    public BTutTask getTask() {
        return task;
    }

    /**
     * Passing null removes the default task, after which getTask returns null.
     */
    public void setTask(BTutTask task) {
        this.task = task;
    }

    public BTutHighlight getHighlight() {
        return highlight;
    }

    public void setHighlight(BTutHighlight highlight) {
        this.highlight = highlight;
    }

    public BTutText getText() {
        return text;
    }

    public void setText(BTutText text) {
        this.text = text;
    }

    public BTutAIPlay getAiPlay() {
        return aiPlay;
    }

    public void setAiPlay(BTutAIPlay aiPlay) {
        this.aiPlay = aiPlay;
    }

    public BTutImage getImage() {
        return image;
    }

    public void setImage(BTutImage image) {
        this.image = image;
    }
}
