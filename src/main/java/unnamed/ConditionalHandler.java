package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Base class for camera actions that handle the request only when they can
 * and have not handled it yet; otherwise they complete right away.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class ConditionalHandler extends CameraAction {

    /**
     * Returns whether this action is currently handled by the camera.
     */
    public abstract boolean isHandled(@NonNull CameraRequestBuilder request);

    /**
     * Returns whether can handle the request.
     */
    public abstract boolean canHandle(@NonNull CameraRequestBuilder request);

    /**
     * Handle the request.
     */
    public abstract void handle(@NonNull CameraRequestBuilder request);

    /**
     * Handles the request, or completes the action when it cannot or need not.
     */
    @Override
    public final void onStart(@NonNull CameraRequestBuilder requestBuilder) {
        super.onStart(requestBuilder);
        // isHandled is always evaluated, even when canHandle would reject the request.
        boolean alreadyHandled = isHandled(requestBuilder);
        if (canHandle(requestBuilder) && !alreadyHandled) {
            handle(requestBuilder);
        } else {
            // A skipped action goes straight to the MAX_VALUE state without calling handle.
            setState(Integer.MAX_VALUE);
        }
    }
}
