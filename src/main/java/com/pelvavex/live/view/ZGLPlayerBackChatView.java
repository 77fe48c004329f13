/*
 * Builds the replay panel: a title, a row of three tabs and a container holding three fragments
 * for chat, public chat and announcements. The fragments are created with the view and added once
 * to the activity's support FragmentManager on first attach. After that, showTab shows one
 * fragment and hides the others. The public chat tab stays hidden until showChatPublic is called.
 * The setIs* methods pass local database paths to the matching fragment.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvavex.live.biz.announce.ui.ZGLPlayBackAnnounceFragment;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 回放下方的标签页：聊天、公开聊天（有公开聊天时才显示）、公告
 */
public class ZGLPlayerBackChatView extends LinearLayout {

    /**
     * Chat and public chat are two separate instances of the same fragment type; they differ only
     * in the settings forwarded to each.
     */
    public ZGLPlayBackChatFragment mChatFragment = ZGLPlayBackChatFragment.newInstance();
    public ZGLPlayBackChatFragment mChatPublicFragment = ZGLPlayBackChatFragment.newInstance();
    public ZGLPlayBackAnnounceFragment mAnnounceFragment = ZGLPlayBackAnnounceFragment.newInstance();
    public TextView mTvTitle;
    public TextView[] mTabs = new TextView[3];
    /**
     * Order matches mTabs and the tab names: 0 is chat, 1 is public chat and 2 is announcements.
     */
    public Fragment[] mFragments = {mChatFragment, mChatPublicFragment, mAnnounceFragment};
    public FrameLayout mContainer;
    /**
     * Starts at 0 and is remembered, so a tab chosen before attach is applied once the fragments
     * exist.
     */
    public int mCurTab;
    /**
     * Keeps the fragments from being added again when the view is detached and reattached.
     */
    public boolean mAdded;

    public ZGLPlayerBackChatView(Context context) {
        this(context, null);
    }

    public ZGLPlayerBackChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setPadding(pad, pad, pad, pad);
        addView(mTvTitle);
        LinearLayout tabs = new LinearLayout(context);
        String[] names = {"聊天", "公开聊天", "公告"};
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView tv = new TextView(context);
            tv.setText(names[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            mTabs[i] = tv;
            tabs.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The public chat tab starts hidden; showChatPublic reveals it.
        mTabs[1].setVisibility(GONE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContainer = new FrameLayout(context);
        // Fragment transactions need a container id, and generateViewId supplies a unique one at
        // runtime.
        mContainer.setId(View.generateViewId());
        // A height of 0 with weight 1 makes the container take all the space below the title and
        // tabs.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mAdded) {
            mAdded = true;
            // The context must resolve to a FragmentActivity, or the cast throws.
            FragmentActivity activity = (FragmentActivity) ZGLUtils.getActivity(getContext());
            activity.getSupportFragmentManager().beginTransaction()
                    .add(mContainer.getId(), mChatFragment)
                    .add(mContainer.getId(), mChatPublicFragment)
                    .add(mContainer.getId(), mAnnounceFragment)
                    .commitAllowingStateLoss(); // attached while the room fragment itself is being added: a synchronous commit would re-enter its FragmentManager
            // Applies the remembered tab; a showTab call made before attach only coloured the
            // labels.
            showTab(mCurTab);
        }
    }

    /**
     * Labels are recoloured at once, but fragment visibility changes only after the fragments have
     * been added.
     */
    public void showTab(int index) {
        mCurTab = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(i == index ? Color.parseColor("#FF6A00") : Color.GRAY);
        }
        if (!mAdded) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) ZGLUtils.getActivity(getContext());
        androidx.fragment.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        // The commit is queued rather than run at once, so visibility changes on a later pass.
        ft.commitAllowingStateLoss();
    }

    public void setRoomTitle(String title) {
        mTvTitle.setText(title);
    }

    public ZGLPlayBackChatFragment getPlayBackChatFragment() {
        return mChatFragment;
    }

    public ZGLPlayBackChatFragment getPlayBackChatPublicFragment() {
        return mChatPublicFragment;
    }

    public ZGLPlayBackAnnounceFragment getPlayBackAnnounceFragment() {
        return mAnnounceFragment;
    }

    public void setIsChatLocal(boolean isLocal, String localDBPath) {
        mChatFragment.setChatDBPath(isLocal, localDBPath);
    }

    public void setIsChatPublicLocal(boolean isLocal, String localDBPath) {
        mChatPublicFragment.setChatDBPath(isLocal, localDBPath);
    }

    public void setIsAnnounceLocal(boolean isLocal, String localDBPath) {
        mAnnounceFragment.setChatDBPath(isLocal, localDBPath);
    }

    /**
     * 有公开聊天记录时显示“公开聊天”标签；isTurned 时默认切到该标签
     */
    public void showChatPublic(String roomCode, boolean isTurned) {
        // The room code reaches the public chat fragment before its tab becomes visible.
        mChatPublicFragment.setRoomCode(roomCode);
        mTabs[1].setVisibility(VISIBLE);
        // If isTurned is false, the current tab stays selected.
        if (isTurned) {
            showTab(1);
        }
    }
}
