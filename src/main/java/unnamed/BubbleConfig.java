/*
 * Holds a bubble's horizontal and vertical placement modes as int constants and turns them into a
 * BubbleStyle arrow direction. The constructor and setters store modes unchecked, and
 * getArrowDirection reads both fields on each call, so it reflects the latest values.
 */
package unnamed;

import com.cpiz.android.bubbleview.BubbleStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BubbleConfig {
    public static final int HORIZONTAL_NONE = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_CENTER = 3;
    public static final int HORIZONTAL_AUTO = 4;

    public static final int VERTICAL_NONE = 0;
    public static final int VERTICAL_UP = 1;
    public static final int VERTICAL_DOWN = 2;
    public static final int VERTICAL_CENTER = 3;
    public static final int VERTICAL_AUTO = 4;

    /**
     * Both modes default to NONE, but the only constructor overwrites them.
     */
    public int horizontalMode = HORIZONTAL_NONE;
    public int verticalMode = VERTICAL_NONE;

    public BubbleConfig(@HorizontalMode int horizontalMode, @VerticalMode int verticalMode) {
        this.horizontalMode = horizontalMode;
        this.verticalMode = verticalMode;
    }
    /**
     * True only for LEFT or RIGHT; NONE, CENTER and AUTO give no horizontal arrow.
     */
    private boolean isHorizontalArrow() {
        return horizontalMode == HORIZONTAL_LEFT || horizontalMode == HORIZONTAL_RIGHT;
    }

    private boolean isVerticalArrow() {
        return verticalMode == VERTICAL_UP || verticalMode == VERTICAL_DOWN;
    }

    /**
     * Source-retained markers for mode parameters; they leave nothing in compiled code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalMode {
    }

    public void setHorizontalMode(int horizontalMode) {
        this.horizontalMode = horizontalMode;
    }

    public int getHorizontalMode() {
        return horizontalMode;
    }

    public int getVerticalMode() {
        return verticalMode;
    }

    /**
     * An arrow is chosen only when exactly one axis has an arrow mode, and it points opposite that
     * mode: horizontal RIGHT with vertical NONE gives Left, and vertical UP with horizontal CENTER
     * gives Down. LEFT with UP, or no arrow mode on either axis, gives None.
     */
    public BubbleStyle.ArrowDirection getArrowDirection() {
        if (isHorizontalArrow() && !isVerticalArrow()) {
            if (horizontalMode == HORIZONTAL_RIGHT) {
                return BubbleStyle.ArrowDirection.Left;
            } else if (horizontalMode == HORIZONTAL_LEFT){
                return BubbleStyle.ArrowDirection.Right;
            }
        } else if (!isHorizontalArrow() && isVerticalArrow()) {
            if (verticalMode == VERTICAL_DOWN) {
                return BubbleStyle.ArrowDirection.Up;
            } else if (verticalMode == VERTICAL_UP) {
                return BubbleStyle.ArrowDirection.Down;
            }
        }
        return BubbleStyle.ArrowDirection.None;
    }

    public void setVerticalMode(int verticalMode) {
        this.verticalMode = verticalMode;
    }
}
