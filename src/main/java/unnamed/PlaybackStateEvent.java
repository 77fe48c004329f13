package unnamed;

/**
 * Posted on the EventBus by the replay screen; carries no data.
 */
public class PlaybackStateEvent {
}
