package unnamed;

/**
 * Posted when the replay player starts (true) or stops (false) playing.
 */
public class PlayerStateEvent {
    public boolean playing;

    public PlayerStateEvent(boolean playing) {
        this.playing = playing;
    }
}
