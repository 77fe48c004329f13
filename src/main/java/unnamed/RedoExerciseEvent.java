package unnamed;

/**
 * Sent by the score report to the practice page: finish it, refresh it for a redo, or jump to a
 * question position.
 */
public class RedoExerciseEvent {

    public boolean finishRequested;
    public boolean refreshRequested;
    public boolean jumpRequested;
    public int position;

    public RedoExerciseEvent(boolean finishRequested, boolean refreshRequested) {
        this.finishRequested = finishRequested;
        this.refreshRequested = refreshRequested;
    }

    public RedoExerciseEvent(boolean jumpRequested, int position) {
        this.jumpRequested = jumpRequested;
        this.position = position;
    }

    public boolean isFinishRequested() {
        return finishRequested;
    }

    public boolean isRefreshRequested() {
        return refreshRequested;
    }

    public boolean isJumpRequested() {
        return jumpRequested;
    }

    public int getPosition() {
        return position;
    }
}
