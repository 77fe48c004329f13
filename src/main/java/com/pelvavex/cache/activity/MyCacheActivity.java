/*
 * Hosts the cache list screen. initView supplies the layout, and initData sets up the status bar
 * and a back button that finishes the activity, then places one CacheFragment in the frame
 * container.
 */
package com.pelvavex.cache.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.fragment.CacheFragment;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import unnamed.ActivityComponent;

@Route(path = "/course_cache/MyCacheActivity")
public class MyCacheActivity extends BaseActivity {
    /**
     * Held so that later showCacheFragment calls show this same fragment instead of adding
     * another.
     */
    public CacheFragment cacheFragment;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.module_cache_activity_my_cache;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showCacheFragment();
    }

    /**
     * The first call creates the fragment and adds it to the container, unless the fragment manager
     * has already restored one there. Later calls reuse the held
     * instance and only show it.
     */
    private void showCacheFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated this field starts null while the fragment manager has
        // already restored the fragment, so the restored one is adopted. Adding a new one would
        // put a second copy in the container.
        if (cacheFragment == null && getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof CacheFragment) {
            cacheFragment = (CacheFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        }
        if (cacheFragment == null) {
            cacheFragment = CacheFragment.newInstance();
            ft.add(R.id.framelayout, cacheFragment);
        } else {
            ft.show(cacheFragment);
        }
        // commit is asynchronous, so the add or show takes effect only when the main thread runs
        // the pending transaction.
        ft.commit();
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull ActivityComponent di) {
    }
}
