package unnamed;

/**
 * State flag values.
 */
public final class StateFlags {


  /**
   * Disabled.
   */
  public static final int STATE_DISABLED = 0;

  /**
   * Enabled.
   */
  public static final int STATE_ENABLED = 1;
}
