/*
 * Contract for a view with its own radius at each of the four corners, an optional stroke, a
 * circle mode and background clipping; radii are read back as float but set as int.
 */
package unnamed;

public interface RoundedCornerView {
    float getBottomLeftRadius();

    float getBottomRightRadius();

    int getStrokeColor();

    int getStrokeWidth();

    float getTopLeftRadius();

    float getTopRightRadius();

    boolean isClipBackground();

    boolean isRoundAsCircle();

    void setBottomLeftRadius(int bottomLeftRadius);

    void setBottomRightRadius(int bottomRightRadius);

    void setClipBackground(boolean clipBackground);

    void setRadius(int radius);

    void setRoundAsCircle(boolean roundAsCircle);

    void setStrokeColor(int strokeColor);

    void setStrokeWidth(int strokeWidth);

    void setTopLeftRadius(int topLeftRadius);

    void setTopRightRadius(int topRightRadius);
}
