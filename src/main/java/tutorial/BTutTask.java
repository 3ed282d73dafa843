/*
 * Holds a task number together with an optional target entity and target space index.
 */
package tutorial;

import com.fendatro.entities.Entity;

public class BTutTask {
    Entity targetEnt;
    int targetSpace;
    int taskNumber;

    /**
     * Only the number is set here; targetEnt starts null and targetSpace 0. BTutSegment's default
     * task passes -1.
     */
    BTutTask(int task){
        taskNumber = task;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public Entity getTargetEnt() {
        return targetEnt;
    }

    public void setTargetEnt(Entity targetEnt) {
        this.targetEnt = targetEnt;
    }

    public int getTargetSpace() {
        return targetSpace;
    }

    public void setTargetSpace(int targetSpace) {
        this.targetSpace = targetSpace;
    }
}
