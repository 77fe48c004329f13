/*
 * Plain mutable holder for a rectangle's edges, its width and height, top and left margins, four
 * paddings and an eleven-slot int array. Nothing here derives one value from another: width is not
 * computed from left and right, for example, so callers must keep related fields consistent
 * themselves.
 */
package unnamed;

public class CropMetrics {
    /**
     * Starts as eleven zeros. getCounts hands out this same array, so writes to it change this
     * object, and setCounts accepts an array of any length, so readers should not assume eleven
     * slots after a set.
     */
    public int[] counts = new int[11];
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width;
    public int height;

    public int marginLeft;
    public int marginTop;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;


    public int getMarginLeft() {
        return marginLeft;
    }

    public int getHeight() {
        return height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int[] getCounts() {
        return counts;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getWidth() {
        return width;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setCounts(int[] counts) {
        this.counts = counts;
    }
}
