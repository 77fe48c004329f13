package unnamed;

/**
 * Posted on EventBus when an audio service has played to the end; the screens release the player.
 */
public class AudioEndEvent {
}
