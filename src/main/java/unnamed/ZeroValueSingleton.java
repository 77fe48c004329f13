/*
 * A shared PlaybackListener whose position is always 0 and whose onStop does nothing.
 */
package unnamed;

public final class ZeroValueSingleton implements PlaybackListener {


    public static final int ZERO = 0;
    public static final ZeroValueSingleton INSTANCE = new ZeroValueSingleton();


    @Override
    public int getPosition() {
        return ZERO;
    }

    @Override
    public void onStop() {
    }
}
