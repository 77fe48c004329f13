package unnamed;

/**
 * Posted by the picture editor when it leaves (true after a commit, false otherwise); the answer
 * screens then read the temp-saved pictures again.
 */
public class EditorStateEvent {
    private final boolean state;
    private boolean consumed;

    public EditorStateEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }

    /** Marks the event as handled; returns false if it had been handled already. */
    public boolean consume() {
        boolean first = !consumed;
        consumed = true;
        return first;
    }
}
