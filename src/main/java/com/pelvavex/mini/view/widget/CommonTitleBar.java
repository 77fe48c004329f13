package com.pelvavex.mini.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The title bar of the app's pages: a back button on the left, the title in the middle and an
 * optional icon on the right. Without a listener that handles it, back finishes the page.
 */
public class CommonTitleBar extends FrameLayout {

    /** Clicks of the bar's parts. */
    public interface OnTitleBarClickListener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick();

        void onRightTextClick();
    }

    /** Told of back (the page still finishes) and of the right button. */
    public interface OnEventListener {
        void left();

        void right();

        /** A click on the title. */
        void centerTop();

        /** A click on the line under the title (this bar has none, so it is never called). */
        void centerBottom();
    }

    /** Overrides what back and the right button do. */
    public abstract static class TitleBarCallBack {
        public void onClickLeft() {
        }

        public void onClickRight() {
        }
    }

    private final TextView leftCtv;
    private final TextView titleCtv;
    private final TextView rightCtv;
    private OnTitleBarClickListener listener;
    private OnEventListener eventListener;
    private TitleBarCallBack callBack;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftCtv = addPart("〈", Gravity.START | Gravity.CENTER_VERTICAL);
        // the page's title, when the layout gives one (android:title, e.g. 我的收藏)
        String title = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
        titleCtv = addPart(title == null ? "" : title, Gravity.CENTER);
        // the right button's word, when the layout gives one (android:text, e.g. 保存)
        String right = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        rightCtv = addPart(right == null ? "" : right, Gravity.END | Gravity.CENTER_VERTICAL);
        leftCtv.setOnClickListener(v -> onLeft());
        titleCtv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick();
            } else if (eventListener != null) {
                eventListener.centerTop();
            }
        });
        rightCtv.setOnClickListener(v -> onRight());
    }

    private TextView addPart(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(17);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void onLeft() {
        if (listener != null) {
            listener.onLeftClick();
        } else if (callBack != null) {
            callBack.onClickLeft();
        } else {
            if (eventListener != null) {
                eventListener.left();
            }
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    private void onRight() {
        if (listener != null) {
            listener.onRightClick();
        } else if (callBack != null) {
            callBack.onClickRight();
        } else if (eventListener != null) {
            eventListener.right();
        }
    }

    public TextView getTitleCtv() {
        return titleCtv;
    }

    public void setTitleText(CharSequence title) {
        titleCtv.setText(title);
    }

    /** The title bound from the layout (bgatitlebar_titleText). */
    public void setBgatitlebar_titleText(String title) {
        setTitleText(title);
    }

    public void setRightIcon(Drawable icon) {
        rightCtv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        rightCtv.setVisibility(View.VISIBLE);
    }

    public void setListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setOnEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setTitleCallBack(TitleBarCallBack callBack) {
        this.callBack = callBack;
    }
}
