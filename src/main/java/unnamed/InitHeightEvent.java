package unnamed;

/**
 * Posted when the data-statistics page asks for its full height (nested scrolling is turned off).
 */
public class InitHeightEvent {
}
