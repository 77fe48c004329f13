package unnamed;

/**
 * Posted to make the open online-course screens reload their data.
 */
public class RefreshDataEvent {
}
