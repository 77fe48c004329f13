package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableBoundsUtils {

    /**
     * 以给定的中点 {x, y}
     * 计算得到 {@code drawable} 最中心坐标的上下左右边界值
     *
     * @param x        中点的x坐标
     * @param y        中点的y坐标
     * @param drawable Drawable
     * @return {@code Rect} 以{@code x, y}为中点的Drawable所占有的区域
     */
    public static Rect computeCenteredBounds(int x, int y, Drawable drawable) {
        // Halving uses integer division, so odd sizes lose a pixel: width 5 at x=10 spans 8 to 12.
        // An intrinsic size of -1 halves to 0.
        return new Rect(
                x - drawable.getIntrinsicWidth() / 2,
                y - drawable.getIntrinsicHeight() / 2,
                x + drawable.getIntrinsicWidth() / 2,
                y + drawable.getIntrinsicHeight() / 2);
    }

}
