/*
 * After normal measuring, if the last line is ellipsized, rebuilds the text as a head, "...", and
 * the original last six characters. It cuts six characters at a time from the head until the whole
 * string's width fits the view width times the line count, then sets that text.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动添加 ... 文本框
 */
public class SymbolTextView extends AppCompatTextView {

    public SymbolTextView(Context context) {
        super(context);
    }


    public SymbolTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SymbolTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getLineCount() == 0)
            return;
        if (getLayout() == null)
            return;
        if (getLayout().getEllipsisCount(getLineCount() - 1) == 0)//没有处于显示为省略号的状态
            return;
        String text = getText().toString();
        //拿到这一行文字的后 6 个
        String omitText = text.substring(Math.max(0, text.length() - 6), text.length());
        //所有行加起来的可用宽度
        int lineShowTextNumber = getMeasuredWidth() * getLineCount();

        float newWidth = getPaint().measureText(text + "..." + omitText);

        while (true)//循环 截取文字 重新测量
        {
            if (newWidth > lineShowTextNumber && !text.isEmpty()) {
                //如果文字宽度大于显示的宽度 则截取文字 直到小于宽度为止
                text = text.substring(0, Math.max(0, text.length() - 6));
                newWidth = getPaint().measureText(text + "..." + omitText);
            } else {
                break;
            }
        }
        setText(text + "..." + omitText);
    }

}
