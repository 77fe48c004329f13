package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Maps a view rect, given the view width, and a touch point. Implementations must not return null.
 */
public interface ViewRectMapper<T> {
    /**
     * Maps a rect of the view.
     *
     * @return the mapped result of the implementing class
     */
    @NonNull
    T mapRect(@NonNull RectF viewRect, int viewWidth);

    /**
     * Maps a point of the view.
     *
     * @return the mapped point
     */
    @NonNull
    PointF mapPoint(@NonNull PointF touchPoint);
}
