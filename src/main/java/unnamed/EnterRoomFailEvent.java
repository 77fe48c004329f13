package unnamed;

/**
 * The chat room could not be entered.
 */
public class EnterRoomFailEvent {
}
