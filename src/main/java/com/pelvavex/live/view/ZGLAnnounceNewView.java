/*
 * Inline panel that shows the newest announcements in a vertical list with its height capped at
 * 100dp. Each constructor inflates the layout into this RelativeLayout and sets the adapter to the
 * new-announcement type, and setData replaces the list contents. Tapping the close icon only
 * notifies an OnNewAnnounceCloseListener, if one is set, leaving any hiding to the listener.
 * isGone is a flag that callers set and read; the view itself never changes it. Clicks are
 * reported to the AspectJ click aspect in a finally block.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLLiveAnnounceAdapter;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AppUtils3;

public class ZGLAnnounceNewView extends RelativeLayout implements View.OnClickListener {
    /**
     * Join-point description of onClick, built once in the static initializer and shared by every
     * click.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public boolean isGone;

    static {
        initStaticParts();
    }

    public void setOnNewAnnounceCloseListener(OnNewAnnounceCloseListener onNewAnnounceCloseListener) {
        mOnNewAnnounceCloseListener = onNewAnnounceCloseListener;
    }

    /**
     * May stay null, in which case tapping close does nothing visible.
     */
    public OnNewAnnounceCloseListener mOnNewAnnounceCloseListener;

    public ZGLAnnounceNewView(Context context) {
        super(context);
        init(context);
    }

    public ZGLAnnounceNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ZGLAnnounceNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLAnnounceNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    // 点击切面所需的 onClick 方法签名
    public static void initStaticParts() {
        Factory factory = new Factory("ZGLAnnounceNewView.java", ZGLAnnounceNewView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLAnnounceNewView", "android.view.View",
                        "view", "", "void"), 86);
    }

    public RecyclerView mRecyclerView;
    public ImageView mIvClose;
    public ZGLLiveAnnounceAdapter mAdapter;

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.zgl_view_annouce_new, null);
        // Added without layout params, so RelativeLayout's default wrap-content params apply to
        // the inflated child.
        addView(inflate);

        mRecyclerView = inflate.findViewById(R.id.recycler_view);
        mIvClose = inflate.findViewById(R.id.iv_close);

        mIvClose.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new ZGLLinearLayoutManagerWrapper(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ZGLLiveAnnounceAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // Set after the adapter is created and attached, before any data arrives.
        mAdapter.setEnumMqttType(ZGLEnumMqttType.NEWAnnounce);
    }

    public void setData(List<ZGLAnnounceBean> data) {
        // Clearing first makes each call replace the list rather than append to it.
        mAdapter.clear();
        mAdapter.addAll(data);

    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            int id = v.getId();
            if (id == R.id.iv_close) {
                // The null check allows the view to be used without a listener.
                if (mOnNewAnnounceCloseListener != null) {
                    mOnNewAnnounceCloseListener.onClose();
                }
            }
        } finally {
            // 通知点击切面
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public interface OnNewAnnounceCloseListener {
        void onClose();

    }

    /**
     * Holds only what setGone last stored, false by default; visibility is not consulted.
     */
    public boolean isGone() {
        return isGone;
    }

    public void setGone(boolean gone) {
        isGone = gone;
    }

    /**
     * The width spec passes through unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大高度限制为100dp
        int maxHeight = AppUtils3.dp2px(getContext(), 100.0F);
        // The height is measured as AT_MOST maxHeight whatever the parent offered, so even an
        // exact larger height is capped. For example, if dp2px returns 300, the panel is never
        // taller than 300px and shrinks when its content is shorter.
        if (maxHeight > -1) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
