package unnamed;

/**
 * Posted after the IM user list was fetched and the teacher table refilled.
 */
public class ImUserListUpdateEvent {
}
