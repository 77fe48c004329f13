package com.dalrotia.exercise.base;

import com.umeng.analytics.MobclickAgent;

/**
 * Fragment that reports its page start and end to the statistics service, under its class name.
 */
public abstract class EStatisticsFragment extends EHttpCompatFragment {

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
