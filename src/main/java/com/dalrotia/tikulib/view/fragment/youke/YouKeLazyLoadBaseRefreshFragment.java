/*
 * Base for refreshable fragments that defer their first data load until the fragment is shown to
 * the user. The root view is inflated from fragment_base_refresh once and reused across view
 * recreations. setUserVisibleHint calls load once; if the view is not inflated yet, it polls every
 * DELAY_DURATION ms on the handler until onCreateView marks it done. Subclasses supply load, and
 * the other lifecycle hooks are left empty.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseRefreshFragment;

public abstract class YouKeLazyLoadBaseRefreshFragment extends BaseRefreshFragment {

    public View rootView;
    public Handler handler = new Handler();
    public boolean haveLoad = false;//标志位，已经加载
    public static final int DELAY_DURATION = 50;//延迟加载时常


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing rootView keeps the same views when the view is recreated; initRefresh and the
        // ButterKnife binding run only on the first inflation.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_base_refresh,container,false);
            initRefresh(rootView);
            unbinder = ButterKnife.bind(this, rootView);
        }
        viewInflateDone = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending inflate check, so load cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // haveLoad makes load run at most once per instance, however often the page becomes
        // visible.
        if (isVisibleToUser && !haveLoad) {
            if (viewInflateDone) {
                haveLoad = true;
                load();
            } else {
                handler.postDelayed(checkViewInflateStatus, DELAY_DURATION);
            }
        }
    }

    public boolean viewInflateDone = false;

    public Runnable checkViewInflateStatus = new Runnable() {
        @Override
        public void run() {
            if (viewInflateDone) {
                // Clears duplicate checks posted by repeated visibility calls, so load runs only
                // once.
                handler.removeCallbacksAndMessages(null);
                haveLoad = true;
                load();
            } else {
                // Reposts itself every 50 ms until onCreateView has set viewInflateDone.
                handler.postDelayed(this, DELAY_DURATION);
            }
        }
    };

    public abstract void load();

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void firstInit() {

    }
}
