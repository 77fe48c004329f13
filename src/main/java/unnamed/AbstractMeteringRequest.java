/*
 * Camera action base that fills in a metering region before handing off to a subclass. applyTo
 * runs the parent step first, builds either a full-sensor region or null from regionEnabled, and
 * passes it to applyMeteringRegion, which each subclass implements to write the actual request
 * keys.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class AbstractMeteringRequest extends CameraAction {
    // true：设置计量区域
    public boolean regionEnabled;

    public AbstractMeteringRequest(boolean regionEnabled) {
        this.regionEnabled = regionEnabled;
    }

    /**
     * 将计量区域应用到请求中。开启区域时使用传感器的整个有效区域，否则为null。实现类使用{@link #applyMeteringRegion}应用计量区域。
     */
    @Override
    public final void applyTo(@NonNull CameraRequestBuilder requestBuilder) {
        super.applyTo(requestBuilder);

        MeteringRectangle region = null;
        if (regionEnabled) {
            final Rect afRegion = getSensorRegion(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
            // Covers the whole active pixel array with weight 0; when regionEnabled is false, null
            // is passed instead.
            region = new MeteringRectangle(afRegion, 0);
        }
        applyMeteringRegion(requestBuilder, region);
    }

    /**
     * 在一个实现类中，用于真正设置计量区域
     */
    public abstract void applyMeteringRegion(@NonNull CameraRequestBuilder requestBuilder, @Nullable MeteringRectangle region);
}
