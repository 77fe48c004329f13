package unnamed;

/**
 * The living room must be left, for the given reason.
 */
public class ExitRoomEvent {
    public String reason;

    public ExitRoomEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
