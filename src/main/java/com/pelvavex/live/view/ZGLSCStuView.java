/*
 * Lays out one equal-width tile per student in mItems, each holding a ZGLSCCallView and a name
 * label. Every change, through addItem, removeItem, clear or an equipment update, calls refresh.
 * refresh grows or shrinks the tiles to match the list, always keeping the first one, attaches or
 * detaches each student's render view, and writes names with a mute mark taken from mEquips. Only
 * the first tile, mCallView, has click handling: a double click asks for full screen and a single
 * click is forwarded. mTiles, mNames and the child views are parallel, so index i in each refers
 * to the same tile.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLSCCallBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;

/**
 * 小班课上台学生区：每个上台学生一格画面（第一格常驻），可双击全屏，人数受 maxPush 限制
 */
public class ZGLSCStuView extends LinearLayout {

    /**
     * List order decides which tile a student occupies; matching uses ZGLSCCallBean's equals.
     */
    public List<ZGLSCCallBean> mItems = new ArrayList<>();
    /**
     * Latest equipment states, matched to students by client id during refresh.
     */
    public List<ZGLSCEquipGetBean> mEquips = new ArrayList<>();
    public List<ZGLSCCallView> mTiles = new ArrayList<>();
    public List<TextView> mNames = new ArrayList<>();
    public ZGLSCCallView mCallView;
    public ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;
    /**
     * Flipped by resetState and passed to onFull, so the listener can tell which way to switch.
     */
    public boolean mIsFullNow;
    /**
     * 0, the default, means there is no limit.
     */
    public int mMaxPush;

    public ZGLSCStuView(Context context) {
        this(context, null);
    }

    public ZGLSCStuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The first tile is created here and is never removed by refresh, because the shrink loop
        // always keeps at least one tile.
        mCallView = addTile();
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // A double click acts only if it is not a fast repeat, the first tile has a render
                // view and a listener is set.
                if (!AppUtils3.isFastClick() && mCallView.hasSurfaceRenderView() && mClickListener != null) {
                    mClickListener.onFull(mIsFullNow);
                }
            }

            @Override
            public void onSingleClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });
    }

    private ZGLSCCallView addTile() {
        FrameLayout tile = new FrameLayout(getContext());
        ZGLSCCallView callView = new ZGLSCCallView(getContext());
        tile.addView(callView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView tvName = new TextView(getContext());
        tvName.setTextColor(Color.WHITE);
        tile.addView(tvName, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Width 0 with weight 1 splits the width equally; for example, 3 tiles in a 900px row get
        // 300px each.
        addView(tile, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTiles.add(callView);
        mNames.add(tvName);
        return callView;
    }

    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener) {
        this.mClickListener = listener;
    }

    public ZGLSCCallCoverView getCallCoverView() {
        return mCallView.getCoverView();
    }

    public void addItem(ZGLSCCallBean bean) {
        // An equal bean replaces the old one in place, so the student keeps the same tile.
        int index = mItems.indexOf(bean);
        if (index >= 0) {
            mItems.set(index, bean);
        } else {
            mItems.add(bean);
        }
        refresh();
    }

    public void removeItem(ZGLSCCallBean bean) {
        mItems.remove(bean);
        refresh();
    }

    public int getCount() {
        return mItems.size();
    }

    public void clear() {
        mItems.clear();
        refresh();
    }

    public void setMaxPush(int maxPush) {
        this.mMaxPush = maxPush;
    }

    /**
     * 上台人数已满（maxPush 未设置时不限）
     */
    public boolean isOverMaxPush() {
        return mMaxPush > 0 && mItems.size() >= mMaxPush;
    }

    public void updateEquipState(List<ZGLSCEquipGetBean> list) {
        // Copies the list, so later changes to the caller's list do not affect the names shown.
        mEquips = new ArrayList<>(list);
        refresh();
    }

    public void updateEquipStateBean(ZGLSCEquipGetBean bean) {
        // Removing and then adding replaces an equal entry and moves it to the end of the list.
        mEquips.remove(bean);
        mEquips.add(bean);
        refresh();
    }

    public void resetState() {
        // Only flips the flag; no layout changes here.
        mIsFullNow = !mIsFullNow;
    }

    /**
     * 按学生顺序把画面放进各格，多余的格子移除，第一格无人时显示无流封面
     */
    private void refresh() {
        while (mTiles.size() < mItems.size()) {
            addTile();
        }
        // Shrinks from the end but never below one tile. Each removed tile is destroyed and its
        // child view removed at the same index. Example: 3 tiles and 1 student removes indexes 2
        // and then 1.
        while (mTiles.size() > Math.max(1, mItems.size())) {
            int last = mTiles.size() - 1;
            mTiles.remove(last).onDestroy();
            mNames.remove(last);
            removeViewAt(last);
        }
        // With no students, the first tile goes back to the no-stream cover and a blank name.
        if (mItems.isEmpty()) {
            mCallView.removeSurfaceViewRender();
            mCallView.setSurfaceViewNull();
            mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
            mNames.get(0).setText("");
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            ZGLSCCallBean bean = mItems.get(i);
            ZGLSCCallView tile = mTiles.get(i);
            // Attaches only when the tile holds a different view, so the same render view is not
            // added again on every refresh.
            if (bean.callRender != null && tile.getAddedView() != bean.callRender) {
                tile.getCoverView().hideStateCover();
                tile.addSurfaceViewRender(bean.callRender, true);
            } else if (bean.callRender == null && tile.getAddedView() != null) {
                tile.removeSurfaceViewRender();
                tile.setSurfaceViewNull();
                tile.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
            }
            String name = bean.getCallName() == null ? "" : bean.getCallName();
            // Appends the mute mark for each equipment entry with this student's client id whose
            // microphone is off.
            for (ZGLSCEquipGetBean equip : mEquips) {
                if (equip.equipment != null && bean.callUuid.equals(equip.equipment.getClientid())
                        && !equip.equipment.isMicrophoneEnabled()) {
                    name += "(静音)";
                }
            }
            mNames.get(i).setText(name);
        }
    }

    public void onDestroy() {
        // Destroys every tile, including the permanent first one.
        for (ZGLSCCallView tile : mTiles) {
            tile.onDestroy();
        }
    }
}
