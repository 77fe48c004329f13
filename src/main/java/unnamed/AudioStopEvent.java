package unnamed;

/**
 * Posted on EventBus when audio playback is stopped; the screens stop their progress and unbind.
 */
public class AudioStopEvent {
}
