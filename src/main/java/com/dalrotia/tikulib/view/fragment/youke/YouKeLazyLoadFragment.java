/*
 * Base for fragments that defer their first data load until the fragment is shown to the user. The
 * root view is inflated from the subclass's getLayout once and reused. setUserVisibleHint calls
 * load once; if the view is not inflated yet, it polls every DELAY_DURATION ms on the handler
 * until onCreateView sets viewInflateDone. Subclasses supply load, and the other hooks are left
 * empty.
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

import com.dalrotia.tikulib.base.BaseFragment;

public abstract class YouKeLazyLoadFragment extends BaseFragment{

    public View rootView;
    public Handler handler = new Handler();
    public boolean haveLoad = false;//标志位，已经加载
    public static final int DELAY_DURATION = 50;//延迟加载时常


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing rootView keeps the same views when the view is recreated, so binding happens
        // only on the first inflation.
        if (rootView==null){
            rootView = inflater.inflate(getLayout(),container,false);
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
        // haveLoad limits load to the first time the page becomes visible.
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
                // Clears duplicate checks posted by repeated visibility calls before loading.
                handler.removeCallbacksAndMessages(null);
                haveLoad = true;
                load();
            } else {
                // Reposts itself every 50 ms until the view exists.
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
    public void initData() {

    }
}
