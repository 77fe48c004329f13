/*
 * Keeps a vertical RecyclerView list of lottery entries, with no two sharing an id. addLottery and
 * addWaitingLotteryList add entries. cancelLottery removes one, as does a dismiss event from the
 * adapter. joinedLottery marks an entry joined, posting the change to the UI thread. A click on a
 * row hands the bean at that position to LotteryListener. Every change edits the adapter's own
 * list and then notifies the adapter, so that list is the only state.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.adapter.ZGLLotteryAnimationAdapter;
import com.pelvavex.live.bean.lotterybean.ZGLLotteryBean;

import java.util.List;

/**
 * 进行中的抽奖浮标列表：点击打开抽奖，倒计时结束或关闭后移除
 */
public class ZGLLotteryAnimationView extends FrameLayout {

    public interface LotteryListener {
        void lotteryClick(ZGLLotteryBean.LotteryBean bean);
    }

    public LotteryListener mLotteryListener;
    public ZGLLotteryAnimationAdapter mAdapter;

    public ZGLLotteryAnimationView(Context context) {
        this(context, null);
    }

    public ZGLLotteryAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ZGLLotteryAnimationAdapter(context);
        rv.setAdapter(mAdapter);
        mAdapter.setLotteryClickListener(new ZGLLotteryAnimationAdapter.LotteryClickListener() {
            @Override
            public void lotteryViewClick(int position) {
                // Checks the position against the current count, so a position past the end of the
                // list is ignored.
                if (mLotteryListener != null && position < mAdapter.getItemCount()) {
                    mLotteryListener.lotteryClick(mAdapter.getItem(position));
                }
            }

            @Override
            public void lotteryViewDismiss(int position) {
                if (position < mAdapter.getItemCount()) {
                    // Removes by index straight from the adapter's list and then rebinds every
                    // row.
                    mAdapter.getList().remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        addView(rv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLotteryListener(LotteryListener listener) {
        this.mLotteryListener = listener;
    }

    public void addWaitingLotteryList(List<ZGLLotteryBean.LotteryBean> list) {
        // Duplicates are filtered one by one in addLottery, both within the list and against
        // entries already shown.
        for (ZGLLotteryBean.LotteryBean bean : list) {
            addLottery(getContext(), bean);
        }
    }

    public void addLottery(Context context, ZGLLotteryBean.LotteryBean bean) {
        // A bean whose id is already listed is dropped, not merged, so the existing entry keeps
        // its fields.
        if (indexOf(bean.getId()) < 0) {
            mAdapter.getList().add(bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An unknown id is ignored.
     */
    public void cancelLottery(int id) {
        int index = indexOf(id);
        if (index >= 0) {
            mAdapter.getList().remove(index);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面内参与了抽奖（JS 回调，非主线程）
     */
    public void joinedLottery(final int id) {
        // post runs the update on the view's UI thread, where the adapter may be touched.
        // notifyItemChanged then rebinds just that row.
        post(new Runnable() {
            @Override
            public void run() {
                int index = indexOf(id);
                if (index >= 0) {
                    mAdapter.getItem(index).setJoined(1);
                    mAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no entry has the id.
     */
    private int indexOf(int id) {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
