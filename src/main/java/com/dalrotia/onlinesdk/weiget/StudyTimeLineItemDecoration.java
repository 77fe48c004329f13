/*
 * Draws a vertical timeline behind a sectioned RecyclerView: a line runs down a left gutter, and a
 * circle sits at the vertical center of each header row. getItemOffsets reserves that gutter
 * (offsetLeft) and a gap above every row except the first (offsetTop). onDraw walks the visible
 * children, reads each row's header flags from study-record or browsing-history header entities,
 * and drawTimeNode draws line segments and nodes into the reserved space. All sizes are pixels
 * converted from dp in initOffSetParams and the setters.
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
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.dalrotia.onlinesdk.studyrecord.bean.BrowsingHistoryListItemHeader;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyRecordListItemHeader;

import unnamed.DensityUtil;

public class StudyTimeLineItemDecoration extends RecyclerView.ItemDecoration {

    public float offsetTop; //Item 上间隔
    public float offsetLeft; //Item 左间隔

    public Paint linePaint; //绘制线段画笔
    public Paint pointPaint; //绘制节点画笔
    public Paint auxPaint; //辅助画笔

    /**
     * Defaults to one eighth of offsetLeft; setTimeNodeRadius caps it at one quarter.
     */
    public float nodeRadius; //圆点半径

    public boolean lastNodeNotFull=false;//最后一个节点是否充满

    public  static final int SPACING_SMALL = 4;
    public  static final int SPACING_MEDIUM = 8;
    public  static final int SPACING_LARGE = 20;
    public  static final int LINE_WIDTH = 2;


    public static final int LOCATION_LEFT = 101; //左边
    public static final int LOCATION_RIGHT = 102; //右边
    public int location; //绘制竖线位置


    public Context context;

    public StudyTimeLineItemDecoration(Context context) {
        this(context, null);
    }

    public StudyTimeLineItemDecoration(Context context, Paint paint) {
        this.context = context;
        init(paint);
        initOffSetParams();
        location = LOCATION_RIGHT;
    }


    /**
     * For a header row, the line is split around the circle: the upper segment is skipped for
     * position 0 and the lower segment for the last header. For any other row, a full-height
     * segment is drawn unless the row is flagged as the last header.
     */
    private void drawTimeNode(boolean isHeader,boolean isLastHeader, Canvas c, int position, float left, float top, float bottom, int all) {
        if (isHeader) {
            // For example, with top 100, bottom 160 and radius 5, the node is centered at 130, the
            // upper line runs from 100 to 125 and the lower from 135 to 160, so no line crosses
            // the circle.
            float timePointY = top + (bottom - top) / 2;
            float lineStartY = timePointY - nodeRadius;
            //非第一个条目
            if (position != 0) {
                //竖线
                c.drawLine(left, top, left, lineStartY, linePaint);
            }
            //绘制节点
            c.drawCircle(left, timePointY, nodeRadius, pointPaint);
            if (!isLastHeader) {
                float LineEndY = timePointY + nodeRadius;//结尾

                //底部竖线
                c.drawLine(left, LineEndY, left, bottom, linePaint);

            }
        }else {
            if (!isLastHeader) {
                c.drawLine(left, top, left, bottom, linePaint);
            }

        }
    }



    /**
     * 绘制子View
     *
     * @param canvas 画布
     * @param parent  RecyclerView
     */

    private void drawChild(BaseSectionQuickAdapter adapter,  Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        float left;
        float top;
        float bottom;


        int childCount = parent.getChildCount();
        if (childCount==0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(view);


            // Extending the top by offsetTop makes the line also cover the empty gap that
            // getItemOffsets reserved above the row; the first row has no gap, so its own top is
            // used.
            top = view.getTop() - offsetTop;
            if (itemPosition == 0) {
                top =  view.getTop();
            }

            bottom = view.getBottom();
            //边框到item距离
            left = parent.getPaddingLeft() + offsetLeft / 2;

            // 遇到无效位置时停止绘制
            if (itemPosition == RecyclerView.NO_POSITION || itemPosition > adapter.getData().size()-1 || adapter.getData().get(itemPosition)==null) {
                break;
            }

            boolean isHeader=false;
            boolean isLastHeader=false;

            // An entity of neither header type keeps both flags false and is drawn as a full line
            // segment.
            SectionEntity entity = (SectionEntity) adapter.getData().get(itemPosition);
            if ( entity instanceof StudyRecordListItemHeader) {
                StudyRecordListItemHeader header = (StudyRecordListItemHeader) entity;
                isHeader = header.isHeader;
                isLastHeader = header.isLastHeader();

            }else if (entity instanceof BrowsingHistoryListItemHeader) {
                BrowsingHistoryListItemHeader header = (BrowsingHistoryListItemHeader) entity;
                isHeader = header.isHeader;
                isLastHeader = header.isLastHeader();
            }

            //绘制节点
            drawTimeNode(isHeader,isLastHeader, canvas, itemPosition, left, top, bottom, adapter.getData().size());
        }
    }

    private int dp2px(float dipValue) {
        // Without a context every converted size is 0, which leaves zero-width strokes and
        // zero-radius nodes.
        if (context == null) return 0;
        return  DensityUtil.dp2px(dipValue);
    }



    /**
     * 绘制画笔初始化
     *
     * @param paint 画笔
     */
    private void init(Paint paint) {
        if (paint == null) {
            linePaint = new Paint();
        } else {
            linePaint = paint;
        }
        linePaint.setAntiAlias(true);
        // Draws a hairline 0.5dp stroke in black until setTimeLineColor changes it.
        linePaint.setStrokeWidth(dp2px(0.5f));
        linePaint.setColor(Color.BLACK);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
    }


    private void initOffSetParams() {
        offsetTop = dp2px(LINE_WIDTH);
        offsetLeft = dp2px(SPACING_LARGE);
        // With the default 20dp gutter the radius is 2.5dp.
        nodeRadius = offsetLeft / 8;


    }

    /**
     * 绘制view的偏移量
     *
     * @param outRect 子view的偏移量
     * @param view    需要绘制的子view
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态信息
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //仅限垂直方向
        if (parent.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
            if (parent.getChildAdapterPosition(view) != 0) {
                //第一个item头部不设置偏移量，item之间形成间隔(间隔也是Decoration绘制出来的)
                outRect.top = (int) offsetTop;
            }
            if (parent.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
                // While the adapter is showing its empty view the gutter is dropped, so the empty
                // view spans the full width.
                if (adapter.getEmptyViewCount() == 1) {
                    outRect.left =  0;
                }else {
                    outRect.left = (int) offsetLeft;
                }
            }
        }


    }

    /**
     * 在Item下层进行绘制
     *
     * @param c      画布
     * @param parent RecyclerView
     * @param state  RecyclerView的状态信息
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (parent.getChildCount() == 0) return;
        //仅限垂直方向
        if (parent.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() != RecyclerView.VERTICAL)
            return;
        // Drawing needs a BaseSectionQuickAdapter, whereas the gutter offsets only need a
        // BaseQuickAdapter.
        if ( parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
            drawChild(adapter,c, parent, state);
        }
    }


    /**
     * 在Item上层进行绘制，
     *
     * @param c      画布
     * @param parent RecyclerView
     * @param state  RecyclerView的状态信息
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }


    public void setFillTimePointColor(int color) {
        pointPaint.setColor(color);
    }

    /**
     * Passing false draws hollow rings with a 1dp stroke instead of filled dots.
     */
    public void setFillTimePointColor(boolean fill) {
        if (fill) {
            pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(dp2px(1f));
        }
    }

    public void setLastNodeNotFull(boolean pence) {
        this.lastNodeNotFull = pence;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * nodeRadius is not recomputed here, so call setTimeNodeRadius afterwards for the
     * quarter-gutter cap to reflect the new width.
     */
    public void setOffsetLeft(int left) {
        this.offsetLeft = dp2px(left);
    }


    public void setTimeLineColor(int color) {
        linePaint.setColor(color);
    }

    public void setTimeNodeRadius(int radius) {
        this.nodeRadius = dp2px(radius);
        // For example, with a 20dp gutter the radius is capped at 5dp, so setTimeNodeRadius(8)
        // yields 5dp.
        if (nodeRadius > offsetLeft / 4) {
            nodeRadius = offsetLeft / 4;
        }
    }


    public void setmOffsetTop(int offsetTop) {
        // Changes both the gap between rows and how far each row's line extends upward into that
        // gap.
        this.offsetTop = dp2px(offsetTop);
    }

}
