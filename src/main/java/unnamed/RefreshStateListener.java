/*
 * Adds header and footer movement callbacks to what md4 and nd4 declare, with released, moving,
 * releasing and animator-start events for each.
 */
package unnamed;

public interface RefreshStateListener extends md4, nd4 {
    /**
     * Header callbacks take a yc4 and footer callbacks a zc4, whatever their parameter names say.
     */
    void onHeaderReleased(yc4 footer, boolean inset);

    void onHeaderMoving(yc4 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleasing(yc4 footer, int extendHeight, int maxDragHeight);

    void onHeaderStartAnimator(yc4 footer, int extendHeight, int maxDragHeight);

    void onFooterReleased(zc4 header, boolean inset);

    void onFooterMoving(zc4 refreshHeader, boolean isDragging, float percent,
                        int offset, int footerHeight, int maxDragHeight);

    void onFooterReleasing(zc4 footer, int extendHeight, int maxDragHeight);

    void onFooterStartAnimator(zc4 header, int extendHeight, int maxDragHeight);
}
