package unnamed;

/**
 * Posted when a video starts loading, so the player shows its loading state.
 */
public class PlayerInitEvent {
}
