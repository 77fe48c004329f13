package unnamed;

/**
 * Posted when the live player reports (LocalReceiver): whether it is playing, the kind of report
 * and what came with it.
 */
public class LivePlayerEvent {
    public final boolean playing;
    public final int type;
    public final Object data;

    public LivePlayerEvent(boolean playing, int type, Object data) {
        this.playing = playing;
        this.type = type;
        this.data = data;
    }
}
