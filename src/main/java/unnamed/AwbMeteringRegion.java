/*
 * Sets the camera's auto-white-balance metering area on a capture request and submits that
 * request, but only when a rectangle is given and the device reports AWB region support.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AwbMeteringRegion extends  AbstractMeteringRequest{
    public final static String TAG = "vu3";
    public final static Logger2 LOG = Logger2.create(TAG);
    public AwbMeteringRegion() {
        super(true);
    }

    @Override
    public void applyMeteringRegion(@NonNull CameraRequestBuilder cameraRequestBuilder, @Nullable MeteringRectangle meteringRectangle) {
        LOG.d("onStarted:","with area:", meteringRectangle);
        // The characteristic is read with 0 as the default argument; a result of 0 skips the
        // request below.
        int maxRegions = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        // Only set the AWB region when the camera supports at least one
        if (meteringRectangle != null && maxRegions > 0) {
            cameraRequestBuilder
                    .getRequestBuilder(this)
                    .set(CaptureRequest.CONTROL_AWB_REGIONS,new MeteringRectangle[] { meteringRectangle });
            cameraRequestBuilder.submitRequest(this);
        }
        // Runs on every call, including when the rectangle is null or no request was submitted.
        setRegionCount(Integer.MAX_VALUE);
    }
}
