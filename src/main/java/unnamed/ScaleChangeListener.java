/*
 * Callback receiving a scale factor together with an x and a y position.
 */
package unnamed;

public interface ScaleChangeListener {

    void onScaleChange(float factor, float px, float py);

}
