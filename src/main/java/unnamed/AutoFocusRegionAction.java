/*
 * Sets the autofocus metering region on a camera request and cancels an autofocus start trigger
 * left in the last capture result. The region is written only when one is given and the camera
 * supports at least one AF region. The request is re-applied as repeating only when something was
 * written.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class AutoFocusRegionAction extends AbstractMeteringRequest {
  public static final String TAG = "ru3";
  public static final Logger2 LOGGER = Logger2.create(TAG);

  public AutoFocusRegionAction() {
    super(true);
  }

  @Override
  public void applyMeteringRegion(@NonNull CameraRequestBuilder request, @Nullable MeteringRectangle rect) {
    // CONTROL_MAX_REGIONS_AF is the number of AF regions the device accepts; 0 is passed as the
    // default, so a missing key counts as no region support.
    boolean has3AControlAF = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0) > 0;
    boolean hasRegionToUse = rect != null;
    if (hasRegionToUse && has3AControlAF) {
      request.getRequestBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{rect});
    } else {
      // Reset here so that an absent or unsupported region does not, by itself, reach
      // applyRepeating below.
      hasRegionToUse = false;
    }

    // Apply touch to focus only once, immediately!
    CaptureResult captureResult = request.getCaptureResult(this);
    Integer lastTrigger = captureResult == null
        ? null : captureResult.get(CaptureResult.CONTROL_AF_TRIGGER);
    LOGGER.d("onStarted:", "last focus trigger is", lastTrigger);
    // A START trigger in the last result is answered with CANCEL. The flag is then forced true so
    // the cancel is pushed through applyRepeating even when no region was set.
    if (lastTrigger != null && lastTrigger == CaptureResult.CONTROL_AF_TRIGGER_START) {
      request.getRequestBuilder(this).set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL); // also cancel
      hasRegionToUse = true;
    }
    if (hasRegionToUse) {
      request.applyRepeating(this);
    }

    setTimeout(Integer.MAX_VALUE); // never timeout.
  }
}
