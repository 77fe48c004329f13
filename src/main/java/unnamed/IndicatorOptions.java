/*
 * Mutable option holder for a page indicator that stores sizes, counts, positions, animation and
 * orientation settings in public fields. Most accessors read or write their field unchanged. The
 * animation type, orientation and RTL mode getters instead write a default into a null field on
 * first read, so those getters never return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

public class IndicatorOptions {

    public static final int DEFAULT_VISIBLE_COUNT = 3;
    public static final int DEFAULT_PADDING = 8;
    public static final int MIN_DOT_SIZE = 1;

    /**
     * Sentinel -1, used as the initial progressPosition.
     */
    public static final int NO_SELECTION = -1;

    public static final int DEFAULT_SPACING = 6;
    public static final int DEFAULT_ANIMATION_DURATION = 250;

    public int maxRadius;
    public int ringWidth;
    public int ringHeight;
    public long animationDuration;
    public float scaleFactor;

    /**
     * Starts at 3 and progressPosition at -1; every other instance field starts at the Java
     * default of 0, false or null.
     */
    public int visibleCount = DEFAULT_VISIBLE_COUNT;
    public int progressPosition = NO_SELECTION;

    public boolean fadeOnIdle;

    public int selectedPosition;
    public int pageCount;
    public int padding;
    public int spacing;
    public boolean autoHide;

    public int radius;
    public long idleDelay;

    public int width;
    public int strokeWidth;
    public AnimationType animationType;

    /**
     * Backs the visible-when-still accessors; no spacing accessor reads it.
     */
    public boolean dynamicSpacing;
    public int selectedRadius;
    /**
     * Separate from interactiveTouch; each flag has its own accessors.
     */
    public boolean interactive;

    public int height;
    public Orientation orientation;
    public int animationOffset;
    public RtlMode rtlMode;

    /**
     * Written by setMaxVisibleCount and read by getMaxVisible.
     */
    public int maxVisible;
    public boolean interactiveTouch;

    public boolean isInteractive() {
        return interactive;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    /**
     * Stores any int as given, with no clamping against pageCount or maxVisible.
     */
    public void setVisibleCount(int count) {
        this.visibleCount = count;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int count) {
        pageCount = count;
    }

    public boolean isVisibleWhenStill() {
        return dynamicSpacing;
    }

    public void setVisibleWhenStill(boolean visibleWhenStill) {
        this.dynamicSpacing = visibleWhenStill;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Pairs with getAnimationDuration; the value is kept as a long.
     */
    public void setAnimationDurationValue(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Not checked against pageCount, so -1 or a value past the last page is kept as given.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedRadius() {
        return selectedRadius;
    }

    public void setSelectedRadius(int radius) {
        this.selectedRadius = radius;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public boolean isFadeOnIdle() {
        return fadeOnIdle;
    }

    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @NonNull
    public AnimationType getAnimationType() {
        // Defaults to NONE on first read and writes that default back, so later direct reads of
        // the field see it too.
        if (animationType == null) {
            animationType = AnimationType.NONE;
        }
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    /**
     * Pairs with getRtlModeValue; storing null makes the next read return Off.
     */
    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @NonNull
    public Orientation getOrientation() {
        // Same write-back default, HORIZONTAL.
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    /**
     * Null is accepted; the getter restores HORIZONTAL on the next read.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public int getAnimationOffset() {
        return animationOffset;
    }

    public void setAnimationOffset(int animationOffset) {
        this.animationOffset = animationOffset;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public int getProgressPosition() {
        return progressPosition;
    }

    /**
     * -1 matches NO_SELECTION.
     */
    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }

    @NonNull
    public RtlMode getRtlModeValue() {
        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }
        return rtlMode;
    }

    public long getIdleDelay() {
        return idleDelay;
    }

    public void setIdleDelay(long idleDelay) {
        this.idleDelay = idleDelay;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public int getRingHeight() {
        return ringHeight;
    }

    public void setRingHeight(int ringHeight) {
        this.ringHeight = ringHeight;
    }

    public int getMaxRadius() {
        return maxRadius;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setMaxVisibleCount(int maxCount) {
        this.maxVisible = maxCount;
    }

    public int getMaxVisible() {
        return maxVisible;
    }

    public boolean isInteractiveTouch() {
        return interactiveTouch;
    }

    public void setInteractiveTouch(boolean interactiveTouch) {
        this.interactiveTouch = interactiveTouch;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
