/*
 * Shows a full-page white state screen for the live room: a back icon at the top left, a centered
 * status text and an orange reload link. setState picks the text for a state and decides whether
 * reload shows. Back and reload taps go to IClickListener, and are dropped while no listener is
 * set.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.live.bean.ZGLEnumBigViewState;

/**
 * 直播间整页状态：未开始、被挤出、已过期、出错（可重新加载）
 */
public class ZGLStateBigView extends FrameLayout {

    public interface IClickListener {
        void onBack();

        void onReload();
    }

    public IClickListener mIClickListener;
    public TextView mTvState;
    public TextView mTvReload;

    public ZGLStateBigView(Context context) {
        this(context, null);
    }

    public ZGLStateBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Density converts dp to pixels, and each size below is multiplied by it; for example, 12
        // dp is 36 px at density 3.0.
        float dp = getResources().getDisplayMetrics().density;
        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIClickListener != null) {
                    mIClickListener.onBack();
                }
            }
        });
        addView(ivBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvState = new TextView(context);
        mTvState.setGravity(Gravity.CENTER);
        addView(mTvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvReload = new TextView(context);
        mTvReload.setText("重新加载");
        mTvReload.setTextColor(Color.parseColor("#FF6A00"));
        mTvReload.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        mTvReload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIClickListener != null) {
                    mIClickListener.onReload();
                }
            }
        });
        // Both texts are centered in the frame. FrameLayout adds the top margin to the centered
        // position, so the reload text sits 48 dp below center (144 px at density 3.0).
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.topMargin = (int) (48 * dp);
        addView(mTvReload, lp);
    }

    public void setIClickListener(IClickListener listener) {
        this.mIClickListener = listener;
    }

    public void setState(ZGLEnumBigViewState state) {
        // Reload is hidden again on every call, so a state without it never keeps an earlier
        // VISIBLE. Only NOT, ERROR and unmatched values show it.
        mTvReload.setVisibility(GONE);
        switch (state) {
            case NOT:
                mTvState.setText("直播未开始");
                mTvReload.setVisibility(VISIBLE);
                break;
            case OUT:
                mTvState.setText("您已在其他设备进入直播间");
                break;
            case INVALID:
                mTvState.setText("直播已过期");
                break;
            case ERROR:
            // The default case shares the ERROR branch, so any unlisted state shows the
            // load-failed text together with reload.
            default:
                mTvState.setText("加载失败");
                mTvReload.setVisibility(VISIBLE);
                break;
        }
    }
}
