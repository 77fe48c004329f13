package unnamed;

/**
 * Posted on EventBus when an audio service has started playback; the screens then read the
 * duration and enable their controls.
 */
public class AudioPlayEvent {
}
