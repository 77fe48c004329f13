/*
 * Static helpers for plane geometry on PointF: a point's quadrant around a center, two points
 * along a slope, angle shifting, radian conversion and distance.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {
    public static final double TWO_PI = 2 * Math.PI;

    /**
     * Smaller x and smaller y than center gives 4, larger x and smaller y gives 3, both larger
     * gives 2, and smaller x with larger y gives 1; any equal coordinate gives -1.
     */
    public static int quadrantOf(PointF center, PointF outsidePointInRelation) {
        if (center.x > outsidePointInRelation.x && center.y > outsidePointInRelation.y) {
            return 4;
        } else if (center.x < outsidePointInRelation.x && center.y > outsidePointInRelation.y) {
            return 3;
        } else if (center.x < outsidePointInRelation.x && center.y < outsidePointInRelation.y) {
            return 2;
        } else if (center.x > outsidePointInRelation.x && center.y < outsidePointInRelation.y) {
            return 1;
        } else {
            return -1;
        }
    }

    public static void computeOffsetPoints(PointF center, float radius, Double slope, List<PointF> offsets) {
        float preferredXOffset = radius;
        float preferredYOffset = 0;

        // atan keeps the angle within ±π/2, so the x offset is never negative; slope 1 gives
        // offsets ±(0.707r, 0.707r), and a null slope gives a horizontal pair.
        if (slope != null) {
            float degreeInRadians = (float) Math.atan(slope);
            preferredYOffset = (float) (Math.sin(degreeInRadians) * radius);
            preferredXOffset = (float) (Math.cos(degreeInRadians) * radius);
        }

        offsets.add(new PointF(center.x + preferredXOffset, center.y + preferredYOffset));
        offsets.add(new PointF(center.x - preferredXOffset, center.y - preferredYOffset));
    }

    public static double adjustAngle(double angleRadians, int rotation) {
        double adjustedRadians = angleRadians;
        // For example, -π/4 with rotation 3 becomes π/4 plus π, that is 5π/4.
        if (adjustedRadians < 0) {
            adjustedRadians += Math.PI / 2;
        }
        adjustedRadians += (rotation - 1) * Math.PI / 2;
        return adjustedRadians;
    }

    public static double radiansToDegrees(double radians) {
        return radians / TWO_PI * 360;
    }

    public static float distance(PointF one, PointF another) {
        return (float) Math.sqrt(Math.pow(one.x - another.x, 2) + Math.pow(one.y - another.y, 2));
    }
}
