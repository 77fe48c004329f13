/*
 * Forwards each camera lifecycle and capture callback, first to this action's own superclass
 * handling and then to the action returned by getDelegate. On start it also subscribes to the
 * delegate, so every state the delegate reports is copied into this action and listeners on the
 * wrapper see the delegate's progress. The subscription removes itself once the state reaches
 * Integer.MAX_VALUE. Subclasses only choose which delegate is wrapped.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class DelegatingCaptureCallback extends CameraAction {

    /**
     * Called afresh in every callback, so it should keep returning the same action; otherwise
     * start, captures and abort would land on different delegates.
     */
    @NonNull
    public abstract CameraAction getDelegate();

    @Override
    public void onCaptureStarted(@NonNull CameraRequestBuilder request, @NonNull CaptureRequest result) {
        super.onCaptureStarted(request, result);
        getDelegate().onCaptureStarted(request, result);
    }

    @Override
    public void onAbort(@NonNull CameraRequestBuilder builder) {
        super.onAbort(builder);
        getDelegate().onAbort(builder);
    }

    @Override
    public void onStart(@NonNull CameraRequestBuilder builder) {
        super.onStart(builder);
        // The listener is attached before the delegate starts, so any state the delegate sets
        // during its own onStart is already mirrored here.
        getDelegate().addCallback(new ActionCallback2(){
            @Override
            public void onAction(@NonNull Action builder, int state) {
                // Mirror the delegate's state; stop listening once it reaches Integer.MAX_VALUE
                setState(state);
                if (state == Integer.MAX_VALUE) {
                    builder.removeCallback(this);
                }
            }
        });
        getDelegate().onStart(builder);
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraRequestBuilder request,
                       @NonNull CaptureRequest builder,
                       @NonNull CaptureResult result) {
        super.onCaptureProgressed(request, builder,result);
        getDelegate().onCaptureProgressed(request, builder,result);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraRequestBuilder request,
                  @NonNull CaptureRequest builder,
                  @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(request, builder,result);
        getDelegate().onCaptureCompleted(request, builder,result);
    }
}
