/*
 * Declares operations on a movable view: translating by an offset, scaling and rotating about
 * point (cx, cy), finishing, resetting, and returning the view.
 */
package unnamed;

import android.view.View;

public interface DragHelper {
    /**
     * 移动
     */
    void translate(float tx, float ty);

    /**
     * 尺寸操作
     */
    void scale(float scale, float cx, float cy);

    /**
     * 旋转方法
     */
    void rotate(float degrees, float cx, float cy);

    /**
     * 返回 view 视图
     */
    View getView();

    /**
     * 完成
     */
    void onFinish();

    /**
     * 重置方法
     */
    void reset();
}
