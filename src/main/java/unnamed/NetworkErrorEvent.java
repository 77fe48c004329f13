package unnamed;

/** Posted when playback is held back because the phone is not on wifi. */
public final class NetworkErrorEvent {
}
