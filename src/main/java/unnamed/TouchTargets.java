/*
 * Builds weighted hit rectangles around a touch point or a rectangle, maps them through Record2,
 * and ranks them. ofPoint and ofRect both feed build. build makes a primary target and, for points
 * only, a larger secondary target with lower weight. transform maps every target through a
 * ViewRectMapper into a new instance. topResults sorts the list by TouchTarget's ordering and maps
 * at most count entries.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TouchTargets {

    // Fraction of the viewport size used as the hit area around a point.
    public static final float HIT_SCALE = 0.05f;

    // The scale factor by which the hit area is expanded for the secondary target
    public static final float EXPAND_SCALE = 1.5f;

    // The fraction of the weight given to the expanded secondary target
    @VisibleForTesting
    public static final float INNER_SCALE = 0.1f;

    /**
     * Held as given, not copied; topResults sorts this list in place, so the caller's list is
     * reordered too.
     */
    @VisibleForTesting
    public final List<TouchTarget> targets;

    public TouchTargets(@NonNull List<TouchTarget> targets) {
        this.targets = targets;
    }

    /**
     * returns a new TouchTargets instance transformed by the given ViewRectMapper
     */
    @NonNull
    public TouchTargets transform(@NonNull ViewRectMapper gx) {
        List<TouchTarget> list = new ArrayList<>();
        for (TouchTarget ex : targets) {
            list.add(ex.transform(gx));
        }
        return new TouchTargets(list);
    }

    @NonNull
    public <T> List<T> topResults(int count,
                                  @NonNull ViewRectMapper<T> gx) {
        List<T> list = new ArrayList<>();
        // After this call the list follows TouchTarget's compareTo, not insertion order.
        Collections.sort(targets);
        for (TouchTarget ex : targets) {
            list.add(gx.mapRect(ex.area, ex.weight));
        }
        // A count above the list size is capped, e.g. count 5 with 2 targets returns both.
        int end = Math.min(count, list.size());
        return list.subList(0, end);
    }

    @NonNull
    public static TouchTargets ofPoint(@NonNull Record2 record2, @NonNull PointF f) {
        // The 1000 becomes the primary target's weight in build.
        return ofPoint(record2, f, 1000);
    }

    @NonNull
    public static TouchTargets ofPoint(@NonNull Record2 record2, @NonNull PointF f, int count) {
        // With a 1000 by 2000 record, the box is 50 by 100, centred on the point.
        float w = record2.getWidth() * HIT_SCALE;
        float h = record2.getHeight() * HIT_SCALE;
        RectF r = rectAround(f, w, h);
        return build(record2, r, count, true);
    }

    @NonNull
    public static TouchTargets ofRect(@NonNull Record2 record2, @NonNull RectF f) {
        return ofRect(record2, f, 1000);
    }

    @NonNull
    public static TouchTargets ofRect(@NonNull Record2 record2, @NonNull RectF f, int count) {
        return build(record2, f, count, false);
    }

    @NonNull
    public static TouchTargets build(@NonNull Record2 record2,
                                     @NonNull RectF rF,
                                     int initWeight,
                                     boolean hasInner) {
        List<TouchTarget> targets = new ArrayList<>();
        PointF center = new PointF(rF.centerX(), rF.centerY());
        float w = rF.width();
        float h = rF.height();
        targets.add(new TouchTarget(rF, initWeight));
        if (hasInner) {
            // The secondary rect is 1.5 times as wide and tall around the same centre. A 50 by 100
            // box gives 75 by 150, and a weight of 1000 gives round(0.1 × 1000) = 100.
            RectF r = rectAround(center, w * EXPAND_SCALE, h * EXPAND_SCALE);
            targets.add(new TouchTarget(r, Math.round(INNER_SCALE * initWeight)));
        }
        List<TouchTarget> list = new ArrayList<>();
        for (TouchTarget ex : targets) {
            // Each target goes through record2 before it is stored, so the result holds mapped
            // areas, not the raw rectangles.
            list.add(ex.mapTo(record2));
        }
        return new TouchTargets(list);
    }

    /**
     * returns a rect with the given dimensions centered on the given point
     */
    @NonNull
    public static RectF rectAround(@NonNull PointF f, float width, float height) {
        // Half of each size is taken on each side, e.g. point (100, 200), width 50, height 100
        // gives left 75, top 150, right 125, bottom 250.
        return new RectF(
                f.x - width / 2,
                f.y - height / 2,
                f.x + width / 2,
                f.y + height / 2);
    }
}
