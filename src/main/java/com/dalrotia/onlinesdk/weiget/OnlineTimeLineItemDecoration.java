/*
 * Draws a vertical timeline in a left margin of a vertical list backed by a BaseQuickAdapter.
 * getItemOffsets reserves offsetLeft on the left (none while the empty view shows) and an
 * offsetTop gap above every item except position 0. onDraw walks the visible children and draws a
 * full-height segment for each, or a circle at the item's vertical middle with segments above and
 * below when the item type is 9. The setters change colours, point style and sizes, which take
 * effect on the next layout and draw.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import unnamed.DensityUtil;

public class OnlineTimeLineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 边线上端有节点
     */
    public static final int LOCATION_TOP = 0x65;
    /**
     * 边线下端有节点
     */
    public static final int LOCATION_BOTTOM = 0x66;

    /**
     * 默认线宽
     */
    public static final int DEFAULT_LINE_WIDTH = 4;
    /**
     * 节点的半径为左侧偏移量的八分之一
     */
    public static final int NODE_RADIUS_DIVISOR = 8;
    /**
     * 默认时间线距离左边的距离
     */
    public static final int DEFAULT_OFFSET_LEFT = 20;
    /**
     * 默认布局item顶部向y轴方向偏移2dp
     */
    public static final int DEFAULT_OFFSET_TOP = 2;
    /**
     * 时间点的画笔
     */
    public Paint timePointPaint;
    /**
     * 时间线的画笔
     */
    public Paint timeLinePaint;
    /**
     * 辅助画笔
     */
    public Paint auxPaint;
    /**
     * 节点位置（0x65为上端，0x66为下端）
     */
    public int location;
    public Context context;
    /**
     * 时间线最后一个点不充满
     */
    public boolean lastNodeNotFull = false;

    /**
     * 边线距离顶部的偏移量
     */
    public float offsetTop;
    /**
     * 节点的半径
     */
    public float timeNodeRadius;
    /**
     * 边线距离左侧的偏移量
     */
    public float offsetLeft;

    public OnlineTimeLineItemDecoration(Context context) {
        this(context, null);
    }

    /**
     * A supplied paint is reused and reconfigured, not copied; location starts at LOCATION_BOTTOM.
     */
    public OnlineTimeLineItemDecoration(Context context, Paint paint) {
        this.context = context;
        init(paint);
        initOffSetParams();
        this.location = LOCATION_BOTTOM;
    }

    private void drawTimeLine(BaseQuickAdapter adapter, Canvas canvas, RecyclerView parent,
                              RecyclerView.State state) {
        // 获取屏幕内item的数量
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        View childView;
        int childAdapterPosition = -1;
        float top, bottom;
        boolean hasTimePoint;
        float left, timeItemTransverseCenter;
        int defaultIntValue = -1;
        // 遍历屏幕内item的view的集合
        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            childAdapterPosition = parent.getChildAdapterPosition(childView); // item在适配器中的位置
            // Pulling top up by offsetTop makes the line cover the gap that getItemOffsets adds
            // above each item; position 0 has no gap, so its top stays put.
            top = childView.getTop() - offsetTop;
            if (childAdapterPosition == 0) {
                top = childView.getTop();
            }
            bottom = childView.getBottom();
            left = parent.getPaddingLeft();
            // The line runs down the middle of the reserved strip; for example, paddingLeft 0 and
            // offsetLeft 40px give x = 20.
            timeItemTransverseCenter = left + offsetLeft / 2;

            // 属于不可绘制
            if (childAdapterPosition == defaultIntValue) {
                break;
            }

            // A child at RecyclerView.NO_POSITION (-1), a position past the data, or a null entry
            // ends the loop, so later children are not drawn; entries must implement
            // MultiItemEntity or the type check throws.
            if (childAdapterPosition > adapter.getData().size() - 1 || adapter.getData().get(childAdapterPosition) == null) {
                break;
            }
            // 类型为9的item绘制时间点
            hasTimePoint = ((MultiItemEntity) adapter.getData().get(childAdapterPosition)).getItemType() == 9;
            // 画时间点和竖线
            drawNode(hasTimePoint, false, canvas, childAdapterPosition, timeItemTransverseCenter, top, bottom,
                    adapter.getData().size());
        }
    }

    /**
     * 画时间点和竖线
     */
    private void drawNode(boolean isTimePoint, boolean isLastItem, Canvas canvas, int childAdapterPosition,
                          float transverseCenter, float itemTop, float itemBottom, int itemCount) {
        // 画时间点和竖线
        if (isTimePoint) {
            // Example: top 100, bottom 180 and radius 5 give a centre of 140, a line from 100 to
            // 135, the circle, and a line from 145 to 180; drawTimeLine always passes isLastItem
            // as false.
            float itemCenterIndex = itemTop + (itemBottom - itemTop) / 2; // item对象的纵向中点坐标
            float timePointY = itemCenterIndex - timeNodeRadius;
            // Position 0 gets no segment above its point, so the line starts at the first node.
            if (childAdapterPosition != 0) {
                canvas.drawLine(transverseCenter, itemTop, transverseCenter, timePointY, timeLinePaint);
            }
            // 圆形画笔
            canvas.drawCircle(transverseCenter, itemCenterIndex, timeNodeRadius, timePointPaint);
            if (!isLastItem) {
                canvas.drawLine(transverseCenter, itemCenterIndex + timeNodeRadius, transverseCenter, itemBottom,
                        timeLinePaint);
            }
        } else {
            // 画竖线
            if (!isLastItem) {
                canvas.drawLine(transverseCenter, itemTop, transverseCenter, itemBottom, timeLinePaint);
            }
        }
    }

    private int dp2px(float values) {
        // Without a context, every size converted here is 0, including offsets, radius and stroke
        // widths.
        if (context == null) {
            return 0;
        }
        return DensityUtil.dp2px(values);
    }

    /**
     * 采用默认实例化
     */
    private void init(Paint paint) {
        // A supplied paint has its antialiasing, width and colour overwritten, so it draws black
        // until setTimeLineColor is called.
        if (paint == null) {
            timeLinePaint = new Paint();
        } else {
            timeLinePaint = paint;
        }
        timeLinePaint.setAntiAlias(true);
        timeLinePaint.setStrokeWidth(dp2px(0.5f));
        timeLinePaint.setColor(Color.BLACK); // 纯黑色
        // The point paint keeps Paint's default fill style and black colour until the
        // setFillTimePointColor methods change them.
        timePointPaint = new Paint();
        timePointPaint.setAntiAlias(true);
    }

    private void initOffSetParams(){
        offsetTop = dp2px(DEFAULT_OFFSET_TOP);
        offsetLeft = dp2px(DEFAULT_OFFSET_LEFT);
        // Example: at density 2, 20dp gives offsetLeft 40px and a radius of 5px.
        timeNodeRadius = offsetLeft / NODE_RADIUS_DIVISOR;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = (int) offsetTop;
                }
                // An adapter that is not a BaseQuickAdapter gets no left margin, because
                // super.getItemOffsets set every side to 0.
                if (parent.getAdapter() instanceof BaseQuickAdapter) {
                    if (((BaseQuickAdapter) parent.getAdapter()).getEmptyViewCount() == 1){//添加了空布局不需要绘制时间轴
                        outRect.left = 0;
                    }else {
                        outRect.left = (int) offsetLeft;
                    }

                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        // Only a horizontal LinearLayoutManager stops drawing here; other managers fall through to
        // the adapter check.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() != LinearLayoutManager.VERTICAL) {
                return;
            }
        }

        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            drawTimeLine(((BaseQuickAdapter) parent.getAdapter()), c, parent, state);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    //默认为实心圆点
    public void setFillTimePointColor(boolean isSolid) {
        // FILL_AND_STROKE gives a solid point, while STROKE with a 1dp width gives a ring.
        if (isSolid){
            timePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }else {//空心圆点
            timePointPaint.setStyle(Paint.Style.STROKE);
            timePointPaint.setStrokeWidth(dp2px(1f));
        }
    }

    public void setFillTimePointColor(int color) {
        timePointPaint.setColor(color);
    }

    /**
     * @param lastItemNotFull 设置时间线最后一个点是否不充满
     */
    public void setLastNodeNotFull(boolean lastItemNotFull) {
        this.lastNodeNotFull = lastItemNotFull;
    }

    /**
     * 设置节点位置
     */
    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * 设置时间线距离左侧的偏移量
     */
    public void setOffsetLeft(int offset) {
        // timeNodeRadius is not recomputed here, so it keeps its value from construction or from
        // setTimeNodeRadius.
        offsetLeft = dp2px(offset);
    }

    /**
     * 设置竖线的颜色
     */
    public void setTimeLineColor(int color) {
        timeLinePaint.setColor(color);
    }

    public void setTimeNodeRadius(int radius) {
        timeNodeRadius = dp2px(radius);
        // The clamp uses the current offsetLeft: with offsetLeft 40px, a 15dp request at density 2
        // (30px) becomes 10px, so setOffsetLeft must run first for its value to bound the radius.
        if (timeNodeRadius > offsetLeft / 4) {//节点的半径不超过offsetLeft的四分之一
            timeNodeRadius = offsetLeft / 4;
        }
    }

    /**
     * 设置顶部偏移量
     */
    public void setmOffsetTop(int mOffsetTop) {
        // This changes both the gap above each item and how far each drawn segment reaches upward,
        // keeping the two equal.
        this.offsetTop = dp2px(mOffsetTop);
    }
}
