// Stand-in for the ZG video SDK (tv.zgtv), a vendor player not served by any registry: only the members this app calls.
package tv.zgtv;

public class ZGUtil {

    /** What the room shows: the whiteboard, or (when not reported) the video. */
    public enum CurPlayerMode {
        CURRENT_PLAYER_MODE_WHITEBOARD
    }

    /** Which extra screen the player has open. */
    public enum CurPlayerOpenType {
        CURRENT_PLAYER_OPEN_NONE
    }
}
