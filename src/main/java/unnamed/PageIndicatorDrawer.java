/*
 * Draws a row of page indicator dots. For each visible index it takes the coordinates from
 * IndicatorCoordinateUtils and positions the single CalendarDrawer there. It then paints either a
 * plain background or, for a selected dot while an animation value is set, the drawing that
 * matches the configured animation type. A touch release is turned into a dot index for the click
 * listener. The animation value and the listener are set from outside and read on each draw or
 * touch.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;

/**
 * 分页指示器绘制调度器
 * 
 * 核心职责：
 * - 委托指示器样式实现（CalendarDrawer）进行绘制
 * - 计算各指示点的位置坐标
 * - 处理触摸交互和点击事件分发
 * - 按动画类型选择绘制方式
 */
public class PageIndicatorDrawer {
    // 指示器绘制引擎，实现具体的样式渲染
    public CalendarDrawer drawer;
    // 指示器配置参数
    public IndicatorOptions indicatorConfig;
    // 当前动画数值，为null时按静态方式绘制
    public AnimationValue dataSource;
    // 指示点点击事件监听器，用于响应用户交互
    public PositionClickListener clickListener;

    /**
     * 位置点击事件监听接口
     * 允许外部组件监听指示器位置的点击事件
     */
    public interface PositionClickListener {
        /**
         * 当用户点击指定位置的指示点时触发
         * 
         * @param position 被点击的页面索引位置（从0开始）
         */
        void onPositionClick(int position);
    }

    /**
     * 构造函数，初始化指示器绘制器
     * 
     * @param config 指示器配置选项
     */
    public PageIndicatorDrawer(@NonNull IndicatorOptions config) {
        this.indicatorConfig = config;
        // One drawer serves every dot; drawItem repositions it with setDate before each paint.
        this.drawer = new CalendarDrawer(config);
    }

    /**
     * 设置当前动画数值
     * 
     * @param dataSource 新的动画数值，可以为null
     */
    public void setDataSource(@Nullable AnimationValue dataSource) {
        // With null, draw falls back to background painting even for selected dots.
        this.dataSource = dataSource;
    }

    /**
     * 设置指示点点击监听器
     * 
     * @param listener 点击事件监听器，可以为null以禁用点击功能
     */
    public void setClickListener(@Nullable PositionClickListener listener) {
        // Only one listener is held; a new one replaces the old.
        this.clickListener = listener;
    }

    /**
     * 处理触摸事件，识别有效的点击操作
     * 目前仅处理抬起事件，忽略按下和移动事件
     * 
     * @param event 触摸事件对象，包含触摸位置和动作类型
     */
    public void handleTouch(@Nullable MotionEvent event) {
        if (event == null) {
            return;
        }
        // 仅在手指抬起时触发点击事件
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap counts at the release point, wherever the press began.
            dispatchClick(event.getX(), event.getY());
        }
    }

    /**
     * 分发点击事件，计算被点击的指示点位置
     * 将触摸坐标转换为页面索引并通知监听器
     * 
     * @param x 触摸点的X坐标
     * @param y 触摸点的Y坐标
     */
    private void dispatchClick(float x, float y) {
        if (clickListener != null) {
            // 根据触摸坐标计算对应的页面索引
            int clickedPosition = IndicatorCoordinateUtils.findIndexAtPoint(indicatorConfig, x, y);
            // 仅在找到有效的页面索引时才触发点击事件
            if (clickedPosition >= 0) {
                // The index comes from the config's coordinate layout, the same one draw uses.
                clickListener.onPositionClick(clickedPosition);
            }
        }
    }

    /**
     * 绘制分页指示器到Canvas
     * 逐个绘制指示点
     * 
     * @param canvas 绘制目标画布
     */
    public void draw(@NonNull Canvas canvas) {
        // 获取需要绘制的指示点数量
        int visibleCount = indicatorConfig.getVisibleCount();
        
        // 遍历每个页面，绘制对应的指示点
        for (int i = 0; i < visibleCount; i++) {
            // 计算当前页面指示点的坐标位置
            int cx = IndicatorCoordinateUtils.getHorizontalCoordinate(indicatorConfig, i);
            // Both coordinates come from the same config, so dot positions change only when it
            // does.
            int cy = IndicatorCoordinateUtils.getVerticalCoordinate(indicatorConfig, i);
            // 绘制单个指示点
            drawItem(canvas, i, cx, cy);
        }
    }

    /**
     * 绘制单个指示点
     * 根据页面状态选择合适的绘制方法
     * 
     * @param canvas 绘制画布
     * @param position 页面索引位置
     * @param cx 指示点中心X坐标
     * @param cy 指示点中心Y坐标
     */
    private void drawItem(@NonNull Canvas canvas, int position, int cx, int cy) {
        // 检查是否处于从右到左的布局模式
        boolean isRtlMode = indicatorConfig.getRtlMode();
        // 获取选中指示点的关键位置标识
        int firstSelectedPos = indicatorConfig.getRingWidth();
        // In left-to-right mode the ring-height value is never compared, and in right-to-left mode
        // the max-radius value is not. For example, with ring width 2 and max radius 3 in
        // left-to-right mode, dots 2 and 3 count as selected.
        int middleSelectedPos = indicatorConfig.getRingHeight();
        int lastSelectedPos = indicatorConfig.getMaxRadius();

        // Reset for every dot, so selection never carries over from the previous index.
        boolean isSelected = false;
        // 根据布局方向判断当前页面是否为选中状态
        if (!isRtlMode) {
            // 从左到右布局：检查第一个或最后一个选中位置
            isSelected = position == firstSelectedPos || position == lastSelectedPos;
        } else {
            // 从右到左布局：检查中间或第一个选中位置
            isSelected = position == firstSelectedPos || position == middleSelectedPos;
        }

        // 设置当前绘制器的位置信息
        drawer.setDate(position, cx, cy);

        // Unselected dots are never animated, and selected dots paint plainly when no animation
        // value is set.
        if (dataSource != null && isSelected) {
            // 有动画数值且当前为选中状态：按动画类型绘制
            drawIndicator(canvas);
        } else {
            // 标准绘制方式：背景绘制，支持选中状态渲染
            drawer.drawBackground(canvas, isSelected);
        }
    }

    /**
     * 根据动画类型选择不同的绘制方法渲染指示点
     * 
     * @param canvas 绘制画布
     */
    private void drawIndicator(@NonNull Canvas canvas) {
        // 获取当前配置的动画类型
        AnimationType animationType = indicatorConfig.getAnimationType();

        // Each animation type maps to exactly one drawer method, and all of them except NONE
        // receive the current animation value.
        switch (animationType) {
            case NONE:
                // 无动画模式：使用背景绘制
                drawer.drawBackground(canvas, true);
                break;
            case COLOR:
                // 颜色变化动画
                drawer.drawDay(canvas, dataSource);
                break;
            case SCALE:
                // 缩放动画
                drawer.drawLunar(canvas, dataSource);
                break;
            case WORM:
                // 蠕虫动画
                drawer.drawPoint(canvas, dataSource);
                break;
            case SLIDE:
                // 滑动动画
                drawer.drawChecked(canvas, dataSource);
                break;
            case FILL:
                // 填充动画
                drawer.drawHollow(canvas, dataSource);
                break;
            case THIN_WORM:
                // 细蠕虫动画
                drawer.drawRange(canvas, dataSource);
                break;
            case DROP:
                // 下落动画
                drawer.drawBottom(canvas, dataSource);
                break;
            case SWAP:
                // 交换动画
                drawer.drawRing(canvas, dataSource);
                break;
            case SCALE_DOWN:
                // 缩小动画
                drawer.drawHoliday(canvas, dataSource);
                break;
            // An unlisted type leaves the selected dot unpainted for this frame.
            default:
                // 未知动画类型：不执行任何绘制
                break;
        }
    }
}
