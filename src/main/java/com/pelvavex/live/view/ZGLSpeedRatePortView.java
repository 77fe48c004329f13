/*
 * Builds a vertical white panel for the portrait bottom sheet, with a list of playback speeds
 * above a cancel text. The speed list comes from ZGLUtils.getSpeedRateList and is handed to the
 * adapter, so adapter positions index the same list. Tapping a row marks it current in the
 * adapter, then reports its rate and description to the listener and asks it to close. Tapping
 * cancel only asks the listener to close.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.adapter.ZGLSpeedRatePortAdapter;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.util.ZGLUtils;

import java.util.List;

/**
 * 竖屏倍速选择（底部弹窗内容）
 */
public class ZGLSpeedRatePortView extends LinearLayout {

    public interface OnSpeedRatePortViewClickListener {
        void onCancel();

        void onSpeedRate(int pos, float rate, String desc);
    }

    public OnSpeedRatePortViewClickListener mListener;
    public ZGLSpeedRatePortAdapter mAdapter;
    public List<ZGLSpeedRateBean> mList;

    public ZGLSpeedRatePortView(Context context) {
        this(context, null);
    }

    public ZGLSpeedRatePortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mList = ZGLUtils.getSpeedRateList();
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ZGLSpeedRatePortAdapter(context, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the list first, since it is used below to read
                // mList.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                // The row is highlighted even when no listener is set.
                mAdapter.setCurPosition(position);
                if (mListener != null) {
                    // The rate is reported before onCancel, so the host has the chosen rate when
                    // the close request arrives.
                    mListener.onSpeedRate(position, mList.get(position).speedRateNo, mList.get(position).speedRateDesc);
                    mListener.onCancel();
                }
            }
        });
        addView(rv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        // This converts 14 dp to pixels with the screen density; for example, density 3.0 gives 42
        // px of top and bottom padding.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tvCancel.setPadding(0, pad, 0, pad);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        addView(tvCancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSpeedRatePortViewClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Marks a row as current without calling the listener, for example to show the speed already
     * in use; pos goes to the adapter unchecked.
     */
    public void setCurPos(int pos) {
        mAdapter.setCurPosition(pos);
    }
}
