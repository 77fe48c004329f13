/*
 * Lazy loading for pages in a pager. loadData runs once the fragment is both created and marked
 * visible, either from setUserVisibleHint or from onActivityCreated. isOnCreated stays true after
 * onCreate, so every later switch to visible calls loadData again. If the hint arrives between
 * onCreate and onActivityCreated, loadData runs twice. The page index is read from the arguments
 * in onCreate.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class BaseViewPagerFragment extends BaseFragment {
    public static final String BUNDLE_FRAGMENT_INDEX = "BUNDLE_FRAGMENT_INDEX";
    public boolean isVisible;// Fragment是否处于可见状态.
    public boolean isOnCreated;// 标志位，是否已执行onCreate。
    public int mFragmentIndex;

    /**
     * 可见时加载数据
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a visible hint that arrived before the view existed.
        if (isVisible) {
            loadData();
        }
    }

    /**
     * 标记已创建，并读取当前Fragment的下标
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnCreated = true;
        Bundle args = getArguments();
        if (args != null) {
            // Defaults to 0 when the argument is absent; with no arguments Bundle at all, the
            // field keeps its default of 0.
            mFragmentIndex = args.getInt(BUNDLE_FRAGMENT_INDEX, 0);
        }
    }

    /**
     * 更新isVisible状态，已创建且可见时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // A hint set before onCreate only records visibility; that load is then done by
        // onActivityCreated.
        if (isOnCreated && isVisible) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract void loadData();
}
