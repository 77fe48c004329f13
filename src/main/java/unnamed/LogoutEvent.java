package unnamed;

/**
 * Posted when the server ends the session: type 0 token expired (50001), 1 logged in elsewhere (50002).
 */
public class LogoutEvent {
    public int type;

    public LogoutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
