/*
 * Draws a vertical timeline down the left side of a vertical LinearLayoutManager list whose
 * adapter is a BaseQuickAdapter, giving each item a round node and line segments that link it to
 * its neighbours. getItemOffsets opens a gap of offsetTop above every item but the first, and the
 * drawing code stretches each item's segment up into that gap so the line stays unbroken. onDraw
 * skips unsuitable lists, then drawSections walks the attached children and sends each one to the
 * centered or the top-aligned routine, depending on location. Sizes are stored in pixels,
 * converted from dp by the setters, and read on every draw.
 */
package ui.wegit;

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
import com.dalrotia.androidlib.lib_common.R;

import unnamed.DensityUtil;

//时间线
public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SPACING_SMALL = 4;
    /**
     * SPACING_LARGE is the divisor that makes the default node radius an eighth of offsetLeft.
     */
    public static final int SPACING_LARGE = 8;
    //时间线左间距到首行间距的默认值
    public static final int DEFAULT_OFFSET_LEFT = 20;
    /**
     * Default gap above each item, in dp; it is converted to pixels into offsetTop.
     */
    public static final int DEFAULT_OFFSET_TOP = 2;
    //partition text center
    public static final int LOCATION_CENTER = 102;
    //partition text top
    public static final int LOCATION_TOP = 101;
    public Paint linePaint;
    public Paint pointPaint;
    public Paint orderPaint;
    public Context context;
    //节点半径
    public float timeNodeRadius;

    /**
     * 是否显示最后一条线
     */
    public boolean showLastLine = true;
    /**
     * 节点距离 Item 顶部的偏移距离
     */
    public float mOffset;

    //时间线左间距到首行间距
    public float offsetLeft;

    /**
     * Gap in pixels opened above every item except the first; the drawing code also runs the line
     * through this gap.
     */
    public float offsetTop;

    /**
     * When true, the node of the item at the last data index is drawn as a stroked ring with
     * orderPaint instead of with pointPaint.
     */
    public boolean lastNodeNotFull = false;
    /**
     * LOCATION_TOP selects top-aligned nodes; any other value draws centered nodes.
     */
    public int location;

    public TimeLineItemDecoration(Context context) {
        this(context, null);
    }

    /**
     * context is stored before the helpers run because dp2px returns 0 while context is null,
     * which would leave every size at zero.
     */
    public TimeLineItemDecoration(Context context, Paint linePaint) {
        this.context = context;
        init(linePaint);
        initOffSetParams();
        this.location = LOCATION_CENTER;
    }

    private void init(Paint linePaint) {
        if(linePaint == null){
            this.linePaint = new Paint();
        }else{
            this.linePaint = linePaint;
        }
        // These settings are also applied to a paint passed in by the caller, so its width and
        // color are replaced; call setTimeLineColor afterwards to use another color.
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(dp2px(1));
        this.linePaint.setColor(Color.BLACK);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
    }

    private void initOffSetParams() {
        setmOffset(0);
        offsetTop = dp2px(DEFAULT_OFFSET_TOP);
        //向右偏移的距离
        offsetLeft = dp2px(DEFAULT_OFFSET_LEFT);
        //节点半径
        timeNodeRadius = offsetLeft / SPACING_LARGE;
    }

    /**
     * The paint is created only once, so the color takes effect on the first call and later calls
     * reuse the paint unchanged.
     */
    private Paint initOrderPaint(int color) {
        if (orderPaint == null) {
            orderPaint = new Paint();
            orderPaint.setStyle(Paint.Style.STROKE);
            orderPaint.setStrokeWidth(dp2px(1));
            orderPaint.setColor(color);
        }
        return orderPaint;
    }

    public void setShowLastLine(boolean showLastLine) {
        this.showLastLine = showLastLine;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so items get only a top gap and no left inset.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof LinearLayoutManager &&
                ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
            // Position 0 gets no gap, which matches drawSections, where only later items extend
            // their line upward.
            if (parent.getChildAdapterPosition(view) != 0) {
                // 不是第一个的格子都设一个顶部的间距
                outRect.top = (int) offsetTop;
            }
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        if (!(parent.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
            if (adapter.getData().size() == 0) {
                return;
            }
        }
        // Layout managers that are not a LinearLayoutManager are not filtered here and go on to
        // drawing.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() != RecyclerView.VERTICAL) {
                return;
            }
        }
        drawSections((BaseQuickAdapter) parent.getAdapter(), c, parent);

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * @param recyclerView 绘制到对应的View
     * @param canvas       需要绘制的画布
     */
    private void drawSections(BaseQuickAdapter adapter, Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return;
        }

        // Only attached children are visited; each is mapped back to its adapter position so the
        // first and last items can be told apart.
        for (int position = 0; position < childCount; position++) {
            //获取当前Item view
            View view = recyclerView.getChildAt(position);
            //获取当前位置
            int itemPosition = recyclerView.getChildAdapterPosition(view);

            //计算绘制的起始高度
            float startY = view.getTop() - offsetTop;
            // Later items start offsetTop above their top so their segment covers the gap; the
            // first item has no gap.
            if (itemPosition == 0)
                startY = view.getTop();
            float endY = view.getBottom();

            // The node and the line sit half of offsetLeft to the right of the list's left
            // padding.
            float x = recyclerView.getPaddingLeft() + offsetLeft / 2;
            if (this.location == LOCATION_TOP) {
                drawTopNoSection(itemPosition, canvas, x, startY, view, endY, adapter.getData().size());
            } else {
                drawCenterNoSection(itemPosition, x, canvas, startY, endY, adapter.getData().size());
            }

        }
    }

    /**
     * Example: startY 100, endY 200 and radius 5 give centerY 150, an upper line from 100 to 145,
     * the node, and a lower line from 155 to 200.
     */
    private void drawCenterNoSection(int itemPosition, float x, Canvas canvas, float startY, float endY, int dataSize) {
        //绘制居中时间休的线段
        float centerY = startY + (endY - startY) / 2;
        //从顶部到节点
        float lineEnd = centerY - timeNodeRadius;
        // The first item has nothing above it, so it gets no upper line.
        if (itemPosition != 0) {
            canvas.drawLine(x, startY, x, lineEnd, linePaint);
        }
        if (lastNodeNotFull && itemPosition == dataSize - 1) {
            canvas.drawCircle(x, centerY, timeNodeRadius, initOrderPaint(context.getResources().getColor(R.color.onlineClassPrimary)));
        } else {
            canvas.drawCircle(x, centerY, timeNodeRadius, pointPaint);
        }
        // With showLastLine off, the line for the last data item ends at its node.
        if (!showLastLine && itemPosition == dataSize - 1) {
            return;
        }
        canvas.drawLine(x, centerY + timeNodeRadius, x, endY, linePaint);
    }

    /**
     * Nodes sit mOffset below the item top, and each line runs from the bottom of a node to the
     * point where the next node starts.
     */
    private void drawTopNoSection(int itemPosition, Canvas canvas, float x, float startY, View view, float endY, int dataSize) {
        //绘制上下顶部的时间线段
        if (itemPosition == 0) {  //第一个
            float top = this.mOffset + startY;
            canvas.drawCircle(x, top + timeNodeRadius, timeNodeRadius, pointPaint);
            if (!showLastLine && itemPosition == dataSize - 1) {
                return;
            }
            // The end point, endY plus offsetTop plus mOffset, is the next item's top plus
            // mOffset, which is the next node's top when items follow each other with only the
            // offsetTop gap between them.
            canvas.drawLine(x, startY + this.mOffset + timeNodeRadius * 2, x, endY + offsetTop + this.mOffset, linePaint);

        } else {  //主title
            float top = view.getTop() + this.mOffset;
            canvas.drawCircle(x, top + timeNodeRadius, timeNodeRadius, pointPaint);
            if (!showLastLine && itemPosition == dataSize - 1) {
                return;
            }
            // startY was lowered by offsetTop, so adding it back makes the line begin at this
            // node's bottom edge, as in the first-item case.
            canvas.drawLine(x, startY + this.mOffset + timeNodeRadius * 2 + offsetTop, x, endY + offsetTop + mOffset, linePaint);
        }
    }

    /**
     * 设置时间节点的颜色
     */
    public void setFillTimePointColor(int color) {
        pointPaint.setColor(color);
    }

    /**
     * true fills the node, while false leaves only a ring outline.
     */
    public void setFillTimePointColor(boolean isFill) {
        if (isFill) {
            //设置实心
            pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            pointPaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * 设置最后一个节点是否绘制为空心
     */
    public void setLastNodeNotFull(boolean lastNodeNotFull) {
        this.lastNodeNotFull = lastNodeNotFull;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * 设置时间线左间距到首行间距
     */
    public void setOffsetLeft(int offsetLeft) {
        // timeNodeRadius is not recomputed here, so set the radius after this call if it should
        // follow the new width.
        this.offsetLeft = dp2px(offsetLeft);
    }

    /**
     * 设置时间线颜色
     */
    public void setTimeLineColor(int color) {
        this.linePaint.setColor(color);
    }

    /**
     * 设置节点大小
     */
    public void setTimeNodeRadius(int radius) {
        // The radius is capped at a quarter of offsetLeft; with offsetLeft at 40px, any radius
        // above 10px becomes 10px.
        this.timeNodeRadius = dp2px(radius);
        if (timeNodeRadius > (offsetLeft / 4)) {
            this.timeNodeRadius = offsetLeft / 4;
        }
    }

    /**
     * Takes dp and stores pixels, like the other size setters.
     */
    public void setmOffset(float mOffset) {
        this.mOffset = dp2px(mOffset);
    }

    public void setmOffsetTop(int offsetTop) {
        this.offsetTop = dp2px(offsetTop);
    }

    /**
     * Returns 0 when there is no context; results are truncated to whole pixels.
     */
    private int dp2px(float dpValue) {
        if (context == null) {
            return 0;
        }
        return DensityUtil.dp2px(dpValue);
    }
}
