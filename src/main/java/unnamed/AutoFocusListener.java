package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

/**
 * Called when an autofocus process starts or ends.
 */
public interface AutoFocusListener extends CameraListener {

    /**
     * Called when an autofocus process starts at the given location.
     *
     * @param trigger the autofocus trigger
     * @param point the focus point
     */
    void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point);

    /**
     * Called when the autofocus process ends.
     *
     * @param trigger the autofocus trigger
     * @param successful true if the process has successfully ended
     * @param point the focus point
     */
    void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point);
}
