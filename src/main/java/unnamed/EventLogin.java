package unnamed;

/**
 * Posted on EventBus when a user has logged in (also as a visitor); login screens close on it.
 */
public class EventLogin {
}
