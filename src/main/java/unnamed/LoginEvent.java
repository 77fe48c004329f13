package unnamed;

/**
 * Posted on EventBus after a login, for the main tabs to reload what depends on the user.
 */
public class LoginEvent {
}
