/*
 * Declares how a panel is moved by offset and rate, instantly, over a duration or animated, and
 * then finished, reset and exposed as a View.
 */
package unnamed;

import android.view.View;

public interface PanelController {

    void setOffset(float offset, float rate);

    void setOffsetWithDuration(float offset, float rate, float duration);

    void animateOffset(float targetOffset, float targetRate, float duration);

    void onFinish(FinishInfo finishInfo);

    void reset();

    View getView();

}
