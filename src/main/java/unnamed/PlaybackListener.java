/*
 * Has two members: an int position query and an onStop notification.
 */
package unnamed;

public interface PlaybackListener {
    int getPosition();

    void onStop();

}
