/*
 * Computes a start delay for each view in a transition, scaled by how far the view's center lies
 * from an epicenter, as a fraction of the scene root's diagonal. The epicenter is the transition's
 * own when set, otherwise the scene root's on-screen center. Which transition values are read sets
 * the sign of the delay, and propagationSpeed divides the result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.view.ViewGroup;

@TargetApi(14)
public class CircularPropagation extends TransitionBase {

    public static final String TAG = "CircularPropagation";

    /**
     * Divides the delay, so a larger speed shortens every delay.
     */
    public float propagationSpeed = 3f;


    public void setPropagationSpeed(float speed) {
        // Zero is rejected because it is the divisor at the final rounding step; negative values
        // are accepted.
        if (speed == 0) {
            throw new IllegalArgumentException("propagationSpeed may not be 0");
        }
        propagationSpeed = speed;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition2 transition2,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        // Start values with a negative multiplier are used unless end values exist and the start
        // visibility is nonzero; in that case end values and a positive multiplier are used.
        int directionMultiplier = -1;
        TransitionValues viewValues = startValues;
        if (endValues != null && getViewVisibility(startValues) != 0) {
            directionMultiplier = 1;
            viewValues = endValues;

        }
        int viewCenterX = getViewX(viewValues);
        int viewCenterY = getViewY(viewValues);
        Rect epicenter1 = transition2.getEpicenter();
        int epicenterX, epicenterY;
        if (epicenter1 != null) {
            epicenterX = epicenter1.centerX();
            epicenterY = epicenter1.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            epicenterX = Math.round(loc[0] + sceneRoot.getWidth() / 2 + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + sceneRoot.getHeight() / 2 + sceneRoot.getTranslationY());
        }
        double distanceFromEpicenter = distance(viewCenterX, viewCenterY, epicenterX, epicenterY);
        double distanceToFurthestCorner = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());
        double distanceFraction = distanceFromEpicenter / distanceToFurthestCorner;
        long delay = transition2.getDuration();
        // A negative duration falls back to 300.
        if (delay < 0) {
            delay = 300;
        }
        // Example: duration 300, speed 3, multiplier 1 and fraction 0.5 give round(300 / 3 * 0.5)
        // = 50.
        return Math.round(delay * directionMultiplier / propagationSpeed * distanceFraction);

    }

    public static double distance(float x1, float y1, float x2, float y2) {
        float x = (float) (x2 - x1);
        float y = (float) (y2 - y1);
        return Math.hypot(x, y);
    }
}
