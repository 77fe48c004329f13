/*
 * Builds a three-part title bar in code: a back icon pinned left, a centred container holding a
 * single-line title TextView by default, and a right-hand LinearLayout holding a text and an image
 * that starts hidden. Callers change each part through setters. setRightResource and setRightText
 * put content on the right and also make that area visible, while the show and hide methods only
 * toggle visibility. The back click reads mLeftCloseListener at click time, so a listener set at
 * any point replaces the default of calling onBackPressed on a hosting Activity.
 */
package com.quanoto.titleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: back button on the left, title (text or custom view) in the middle, text / image
 * on the right. The back button finishes the activity unless a close listener is set.
 */
public class TitleView extends RelativeLayout {

    public ImageView mBackView;
    public LinearLayout mTitleContainer;
    public TextView mTitleText;
    public LinearLayout mRightView;
    public TextView mRightText;
    public ImageView mRightImage;
    /**
     * Stays null until addOnBaseLeftCloseListener is called; while it is null, a back click falls
     * through to onBackPressed.
     */
    public OnBaseLeftCloseListener mLeftCloseListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 12dp padding is converted once and shared: the back icon uses it on all four sides,
        // and the right area uses it on its left and right.
        int pad = dp(12);
        mBackView = new ImageView(context);
        mBackView.setImageResource(android.R.drawable.ic_media_previous);
        mBackView.setPadding(pad, pad, pad, pad);
        // MATCH_PARENT height makes the back icon's touch area span the full bar height, and the
        // padding keeps the image inset within it.
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        addView(mBackView, backLp);
        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked on each click rather than captured here, so setting it
                // later still takes effect. With no listener and a context that is not an
                // Activity, such as a wrapped context, a click does nothing.
                if (mLeftCloseListener != null) {
                    mLeftCloseListener.onClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTextColor(Color.parseColor("#333333"));
        mTitleText.setSingleLine();
        mTitleContainer.addView(mTitleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the title on the whole bar, not between the back icon and the
        // right area, so its position does not depend on either of them.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitleContainer, titleLp);

        mRightView = new LinearLayout(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(pad, 0, pad, 0);
        mRightText = new TextView(context);
        mRightText.setTextColor(Color.parseColor("#333333"));
        mRightImage = new ImageView(context);
        mRightView.addView(mRightText);
        mRightView.addView(mRightImage);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightView, rightLp);
        // The right area stays hidden until setRightResource, setRightText or showRightView runs;
        // attaching a click listener alone leaves it hidden.
        mRightView.setVisibility(GONE);
    }

    /**
     * Rounds to the nearest pixel. With density 2.75, dp(12) gives 12 * 2.75 + 0.5 = 33.5, which
     * truncates to 33.
     */
    public int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    /**
     * This removes everything in the container, including mTitleText, so a later setTitleText
     * changes a TextView that is no longer shown.
     */
    public void setTitleView(View view) {
        mTitleContainer.removeAllViews();
        mTitleContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public LinearLayout getTitleView() {
        return mTitleContainer;
    }

    public void setBackResource(int resId) {
        mBackView.setImageResource(resId);
    }

    public void setBackVisible(boolean visible) {
        mBackView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void hideLeftView() {
        mBackView.setVisibility(GONE);
    }

    public void showRightView() {
        mRightView.setVisibility(VISIBLE);
    }

    public void hideRight() {
        mRightView.setVisibility(GONE);
    }

    public View getRightView() {
        return mRightView;
    }

    /**
     * The right text and the right image sit side by side in mRightView, so setting one does not
     * clear the other.
     */
    public void setRightResource(int resId) {
        mRightImage.setImageResource(resId);
        mRightView.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
        mRightView.setVisibility(VISIBLE);
    }

    /**
     * The listener is set on the whole right area, so taps on the image call it as well as taps on
     * the text. A later call to either overload or to addOnBaseRightClickListener replaces it.
     */
    public void setRightText(String text, final OnRightTextClickListener listener) {
        setRightText(text);
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setRightText(String text, final OnRightClickListener listener) {
        setRightText(text);
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextSize(float sp) {
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void addOnBaseLeftCloseListener(OnBaseLeftCloseListener listener) {
        mLeftCloseListener = listener;
    }

    /**
     * Only sets the click listener; the right area stays hidden unless something else shows it.
     */
    public void addOnBaseRightClickListener(final OnBaseRightClickListener listener) {
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public interface OnBaseLeftCloseListener {
        void onClick();
    }

    public interface OnBaseRightClickListener {
        void onClick();
    }

    public interface OnRightTextClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
