/*
 * Toggle drawn as a pill-shaped track, orange when open and light grey when closed, with a white
 * knob at the right or left end. A click flips isOpen through setIsOpen, which redraws the view.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关
 */
public class SwitchButton extends View {

    public boolean isOpen;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes through setIsOpen because assigning isOpen directly would skip
                // invalidate.
                setIsOpen(!isOpen);
            }
        });
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        this.isOpen = open;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        paint.setColor(isOpen ? Color.parseColor("#FF8A3D") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(0, 0, getWidth(), height, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // Example: height 30 gives radius 15. The knob then has radius 12 and its center sits 15px
        // from the chosen end, leaving a 3px ring of track colour.
        canvas.drawCircle(isOpen ? getWidth() - radius : radius, radius, radius - 3, paint);
    }
}
