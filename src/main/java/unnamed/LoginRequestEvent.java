package unnamed;

/**
 * The live room needs the user to log in.
 */
public class LoginRequestEvent {
}
