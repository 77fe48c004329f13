package unnamed;

import android.graphics.Point;

/**
 * Rotates a point about a centre, in place.
 */
public final class PointRotator {

    public static final PointRotator instance = new PointRotator();

    private PointRotator() {
    }

    /** Turns the point by the angle (degrees, clockwise on screen) about (centerX, centerY). */
    public void rotatePoint(Point point, float centerX, float centerY, float angle) {
        double radians = Math.toRadians(angle);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - centerX;
        float dy = point.y - centerY;
        point.set((int) Math.round(centerX + dx * cos - dy * sin), (int) Math.round(centerY + dx * sin + dy * cos));
    }
}
