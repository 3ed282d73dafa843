/*
 * Holds a highlight target that is either an entity or an X/Y point, chosen by the constructor
 * flag, plus a board number and a slider lock flag.
 */
package tutorial;

import com.fendatro.entities.Entity;

public class BTutHighlight {
    int X;
    int Y;
    Entity entity;
    /**
     * Set only by the constructor and never changed by any setter, so the entity-or-point choice
     * is fixed for the object's life.
     */
    boolean entityLock;
    boolean sliderLock;
    int boardNum;

    /**
     * boardNum starts at -1 and sliderLock at false; X, Y and entity keep Java defaults (0, 0,
     * null) until their setters run.
     */
    BTutHighlight(boolean useEntityNotXY){
        entityLock = useEntityNotXY;
        sliderLock = false;
        boardNum = -1;
    }

    public void setBoardNum(int boardNum) {
        this.boardNum = boardNum;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public int getBoardNum() {
        return boardNum;
    }

    public boolean isEntityLock() {
        return entityLock;
    }

    public void setXY(int x, int y){
        X = x;
        Y = y;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public boolean isSliderLock() {
        return sliderLock;
    }

    public void setSliderLock(boolean sliderLock) {
        this.sliderLock = sliderLock;
    }
}
