/*
 * Maps points from a space sized by sizeProvider into the camera's metering space, and wraps
 * rectangles as legacy Camera.Area objects. mapPoint scales and then rotates by sensorOffset,
 * while mapRect only rounds the bounds and attaches the weight.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.engine.offset.Axis;
import com.otaliastudios.cameraview.engine.offset.Reference;

/**
 * A converter from {@link PointF}/{@link RectF} to legacy {@link android.hardware.Camera.Area}.
 * Points are also mapped into the camera's -1000..1000 coordinate space.
 */
public class MeteringAreaConverter implements AreaConverter<Camera.Area> {

    public final static String TAG = "wu3";
    public static final Logger2 LOG = Logger2.create(TAG);

    public final int sensorOffset;
    public final Size sizeProvider;

    public MeteringAreaConverter(@NonNull OffsetCalculator offsetCalculator,
                          @NonNull Size sizeProvider) {
        // Stored as the negative of the SENSOR-to-VIEW absolute offset, in degrees, so mapPoint
        // rotates the opposite way.
        sensorOffset = -offsetCalculator.offset(Reference.SENSOR, Reference.VIEW, Axis.ABSOLUTE);
        this.sizeProvider = sizeProvider;
    }

    @Override
    @NonNull
    public PointF mapPoint(@NonNull PointF relativePoint) {
        // Scale 0..sensorWidth to -1000,1000, which is a 2000 wide coord system
        PointF p2 = new PointF();
        // Example: width 1000 and x 250 give 250 / 1000 * 2000 - 1000 = -500, and the center maps
        // to 0. A zero width yields infinity or NaN.
        p2.x = (relativePoint.x / (float) sizeProvider.getWidth() * 2000) - 1000;
        p2.y = (relativePoint.y / (float) sizeProvider.getHeight() * 2000) - 1000;
        // Rotate by the sensor offset
        PointF p3 = new PointF();
        // Converts degrees to radians for a standard counterclockwise rotation; e.g. sensorOffset
        // 90 turns (500, 0) into about (0, 500).
        double angle = (double) sensorOffset * Math.PI / 180D;
        p3.x = (float) (p2.x * Math.cos(angle) - p2.y * Math.sin(angle));
        p3.y = (float) (p2.x * Math.sin(angle) + p2.y * Math.cos(angle));
        LOG.log("scaled:", p2, "rotated:", p3);
        return p3;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    @NonNull
    public Camera.Area mapRect(@NonNull RectF bounds, int weight) {
        Rect rect = new Rect();
        // Edges are rounded to the nearest integers; the bounds are not scaled or rotated here.
        bounds.round(rect);
        return new Camera.Area(rect, weight);
    }
}
