package unnamed;

/**
 * Asks the book screen to load its catalogue again.
 */
public class MainListRefreshEvent {
}
