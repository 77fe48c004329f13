/*
 * Keeps one process-wide channel string in a static field, which static accessors read and
 * replace.
 */
package unnamed;

public class AppChannel {

    public static String channel = "examplevendor";

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppChannel.channel = channel;
    }
}
