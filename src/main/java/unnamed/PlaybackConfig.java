package unnamed;

/**
 * Replay settings: the entry the replay was opened from, the colour scheme and the user agent
 * sent to the document server.
 */
public class PlaybackConfig {
    public static int from;
    public static int COLOR_FLAG;
    public static String USER_AGENT = "android";
}
