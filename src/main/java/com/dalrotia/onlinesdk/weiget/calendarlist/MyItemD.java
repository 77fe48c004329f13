/*
 * Draws a sticky group header over the top of a RecyclerView whose adapter is
 * CalendarList.CalendarAdapter. The header shows the group name of the first visible item. When
 * the first visible row of view type 2 belongs to another group and comes within one header height
 * of the top, the header is shifted up so the incoming row seems to push it away.
 */
package com.dalrotia.onlinesdk.weiget.calendarlist;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemD extends RecyclerView.ItemDecoration {
    public Paint backgroundPaint;//背景颜色画笔
    public Paint textPaint;//文本颜色画笔
    public Paint dividerPaint;//画分割线

    public MyItemD() {
        backgroundPaint = new Paint();
        textPaint = new Paint();
        dividerPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ff6600"));//文本颜色
        textPaint.setAntiAlias(true);//绘制时采用抗锯齿方式
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With no children there is nothing to draw, and getChildAt(0) would return null.
        if (parent.getChildCount() <= 0) return;
        //获取屏幕密度 来计算dp值
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // 50 dp in pixels, rounded; for example, density 3 gives 150.
        int groupH = (int) (50 * density + 0.5f);//标题背景高度
        //获取适配器
        CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();
        View view = parent.getChildAt(0);//第一个Item的View
        int postion = parent.getChildAdapterPosition(view);
        String tag = adapter.dataList.get(postion).getGroupName();//第一个Item的标题
        //获取推上来的view
        String nextTag = "";
        int nextGroup = 0;
        // Takes only the first visible child of view type 2, used as the next group's title row.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view2 = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view2);
            if ( 2== viewHolder.getItemViewType()){
                int p = parent.getChildAdapterPosition(view2);
                nextTag = adapter.dataList.get(p).getGroupName();//下一个分组标题
                nextGroup = view2.getTop();//下一个分组标题的头部位置
                break;
            }
        }
        //绘制区域
        int bot = 0;//起点
        //修改底部位置
        if (!nextTag.equals(tag) && nextGroup < groupH) {//如果第二个标题和第一个标题不相等 说明第二个Item滚上来了 修改第二个标题的位置
            bot = bot - (groupH - nextGroup);
        }
        // Despite its name, this holds the header's bottom edge.
        int top = bot + groupH;//背景的底部位置
        c.drawRect(parent.getLeft(), bot, parent.getRight(), bot + groupH, backgroundPaint);//绘制背景颜色
        textPaint.setTextAlign(Paint.Align.CENTER);//设置文本绘制位置
        // 15 dp in pixels.
        textPaint.setTextSize(density * 15 + 0.5f);//文本大小
        // Centred on half the parent's right edge; the baseline sits at half the bottom edge,
        // which is 75 px at rest when groupH is 150.
        c.drawText(tag, parent.getRight() / 2, top / 2, textPaint);//绘制文本
    }

}
