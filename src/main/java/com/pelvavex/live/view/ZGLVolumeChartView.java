/*
 * Draws a bar chart of recent volume levels. addVolumeData clamps each value to 0..100, keeps at
 * most MAX_COUNT of them with the oldest first, and redraws. stop clears all bars.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 举手连麦时的音量波形，addVolumeData(0..100)
 */
public class ZGLVolumeChartView extends View {

    public static final int MAX_COUNT = 20;
    public LinkedList<Integer> mData = new LinkedList<>();
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZGLVolumeChartView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    public ZGLVolumeChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void addVolumeData(int volume) {
        // Clamping keeps a bar within half the view height in each direction; for example, 150 is
        // stored as 100 and -5 as 0.
        mData.addLast(Math.max(0, Math.min(100, volume)));
        while (mData.size() > MAX_COUNT) {
            mData.removeFirst();
        }
        invalidate();
    }

    public void stop() {
        mData.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the MAX_COUNT slots gets an equal width, and a bar fills its middle half. For
        // example, width 200 gives 10 px slots, and the first bar spans 2.5 to 7.5.
        float w = getWidth() * 1f / MAX_COUNT;
        float cy = getHeight() / 2f;
        int i = 0;
        for (Integer v : mData) {
            // Bars grow up and down from the vertical center. The 1 px minimum half-height keeps
            // silent samples visible as a thin line.
            float half = Math.max(1f, cy * v / 100f);
            canvas.drawRect(i * w + w / 4, cy - half, i * w + w * 3 / 4, cy + half, mPaint);
            i++;
        }
    }
}
