package unnamed;

/**
 * Posted when the replay video could or could not be started.
 */
public class StartVideoEvent {
    public boolean success;

    public StartVideoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
