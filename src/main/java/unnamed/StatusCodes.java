package unnamed;

/**
 * Integer state constants: -1 for none, 1 for active and 2 for closed.
 */
public class StatusCodes {
	public static final int STATE_NONE = -1;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_CLOSED = 2;
}
