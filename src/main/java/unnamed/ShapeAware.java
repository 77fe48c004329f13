package unnamed;

/**
 * A view (or its ShapeDrawer helper) whose outline can be shaped: corner radius, border and
 * shadow.
 */
public interface ShapeAware {

    void setBorderColor(int borderColor);

    void setBorderSize(int borderSize);

    void setRadius(int radius);

    void setShadowColor(int shadowColor);

    void setShadowOffsetX(int shadowOffsetX);

    void setShadowOffsetY(int shadowOffsetY);

    void setShadowRadius(int shadowRadius);

    void setShape(int shape);
}
